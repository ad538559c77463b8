/*
 * Binds the signed-out rewards layout and exposes its login and create-account buttons. inflate
 * creates the view tree, attaches it on request, and passes it to bind. bind resolves both buttons
 * by id and wraps them together with the LinearLayout root.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.qualenix.app.R;

public final class LayoutNotLoggedRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton createAccountBtn;

  /**
   * Private, so a binding exists only once both buttons have been found.
   */
  private LayoutNotLoggedRewardsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull MaterialButton createAccountBtn) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.createAccountBtn = createAccountBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotLoggedRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotLoggedRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, so a true value with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.layout_not_logged_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotLoggedRewardsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // This id is searched for only within this root, so the same id used in another layout does
      // not clash here.
      id = R.id.create_account_btn;
      MaterialButton createAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (createAccountBtn == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutNotLoggedRewardsBinding((LinearLayout) rootView, btnLogin, createAccountBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
