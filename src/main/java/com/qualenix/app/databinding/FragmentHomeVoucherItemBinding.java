/*
 * Holds a voucher item's claim button and four text views under a ConstraintLayout root. inflate
 * creates the layout and hands its root to bind. bind checks claimButton, description, duration,
 * expiryDate and title in that order. The first one not found throws a NullPointerException naming
 * it; otherwise the holder is returned with all five set.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.qualenix.app.R;

public final class FragmentHomeVoucherItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton claimButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller, after all five lookups succeed.
   */
  private FragmentHomeVoucherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton claimButton, @NonNull TextView description,
      @NonNull TextView duration, @NonNull TextView expiryDate, @NonNull TextView title) {
    this.rootView = rootView;
    this.claimButton = claimButton;
    this.description = description;
    this.duration = duration;
    this.expiryDate = expiryDate;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. attachToParent then decides whether addView is called,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_voucher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeVoucherItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.claimButton;
      MaterialButton claimButton = ViewBindings.findChildViewById(rootView, id);
      if (claimButton == null) {
        break missingId;
      }

      id = R.id.description;
      // If more than one descendant carries this id, the lookup returns the first one it reaches
      // in the view tree; duplicates are not reported.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.expiryDate;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups pass.
      return new FragmentHomeVoucherItemBinding((ConstraintLayout) rootView, claimButton,
          description, duration, expiryDate, title);
    }
    // If both duration and expiryDate are missing, the walk stops at duration, so only
    // R.id.duration's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
