/*
 * Wraps a list-item layout whose MaterialCardView root contains one required ImageView. inflate
 * builds the card, and bind checks for the image, returning the holder or throwing a
 * NullPointerException that names the id.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.qualenix.app.R;

public final class FragmentHomeListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageViewHomeLink;

  /**
   * Private; bind calls it only after the image lookup succeeds.
   */
  private FragmentHomeListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageViewHomeLink) {
    this.rootView = rootView;
    this.imageViewHomeLink = imageViewHomeLink;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, only supplies layout params here. Attaching happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With one required view, the only id this error path can report is imageView_home_link.
    missingId: {
      id = R.id.imageView_home_link;
      ImageView imageViewHomeLink = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHomeLink == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new FragmentHomeListItemBinding((MaterialCardView) rootView, imageViewHomeLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
