/*
 * Binds the history_list_item layout, a LinearLayout row that holds a title TextView and a detail
 * TextView. inflate builds the view tree and hands it to bind, which looks up both text views and
 * throws on the first one absent. Only after both are found does it call the private constructor,
 * so neither public field is ever null.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenix.app.R;

public final class HistoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyDetail;

  @NonNull
  public final TextView historyTitle;

  private HistoryListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView historyDetail,
      @NonNull TextView historyTitle) {
    this.rootView = rootView;
    this.historyDetail = historyDetail;
    this.historyTitle = historyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent, so the row root's XML layout attributes
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the row; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryListItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the error names the first missing view
    int id;
    missingId: {
      id = R.id.history_detail;
      TextView historyDetail = ViewBindings.findChildViewById(rootView, id);
      if (historyDetail == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type throws
      // ClassCastException.
      return new HistoryListItemBinding((LinearLayout) rootView, historyDetail, historyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
