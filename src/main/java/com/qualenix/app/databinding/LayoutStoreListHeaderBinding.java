/*
 * Binds the store list header, whose only required child is its title text view. inflate builds
 * the tree and calls bind. bind finds the title under the LinearLayout root, wraps the two
 * together, or throws with the missing id.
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

public final class LayoutStoreListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewHeaderTitle;

  /**
   * Private, so a binding exists only once the title has been found.
   */
  private LayoutStoreListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewHeaderTitle) {
    this.rootView = rootView;
    this.textViewHeaderTitle = textViewHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its layout params. Attaching needs attachToParent to be true
    // and a non-null parent.
    View root = inflater.inflate(R.layout.layout_store_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreListHeaderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that breaking out of the block can report it by name.
    int id;
    missingId: {
      id = R.id.textView_header_title;
      TextView textViewHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutStoreListHeaderBinding((LinearLayout) rootView, textViewHeaderTitle);
    }
    // Only the title is looked up, so it is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
