/*
 * Wraps the login top bar layout, which exposes no child views, only its LinearLayout root.
 * inflate builds the tree and calls bind. bind checks the root for null and casts it.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualenix.app.R;

public final class LayoutTopBarLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutTopBarLoginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopBarLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopBarLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_top_bar_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopBarLoginBinding bind(@NonNull View rootView) {
    // With no ids to look up, this null check takes the place of the missing-id path. A null root
    // throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LayoutTopBarLoginBinding((LinearLayout) rootView);
  }
}
