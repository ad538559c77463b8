/*
 * Binds the layout_account_useful_link layout, keeping only its ConstraintLayout root. No child is
 * looked up, so bind cannot fail on a missing view; unlike the other bindings, it checks for a
 * null root instead.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualenix.app.R;

public final class LayoutAccountUsefulLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutAccountUsefulLinkBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountUsefulLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountUsefulLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_account_useful_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountUsefulLinkBinding bind(@NonNull View rootView) {
    // Casting null to ConstraintLayout succeeds in Java, so without this check a binding with a
    // null root could be built; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutAccountUsefulLinkBinding((ConstraintLayout) rootView);
  }
}
