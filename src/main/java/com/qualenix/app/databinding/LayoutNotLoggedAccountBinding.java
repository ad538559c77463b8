/*
 * Binds the signed-out account layout: its create-account and login buttons, its title text and
 * its container. inflate builds the tree and hands it to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when all of them are present, so a returned binding
 * holds no null views.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.qualenix.app.R;

public final class LayoutNotLoggedAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton createAccountBtn;

  @NonNull
  public final MaterialButton loginBtn;

  /**
   * Refers to the same LinearLayout as rootView, because the container is the layout's root.
   */
  @NonNull
  public final LinearLayout notLoggedContainerLl;

  @NonNull
  public final AppCompatTextView tvAccountSignupTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private LayoutNotLoggedAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton createAccountBtn, @NonNull MaterialButton loginBtn,
      @NonNull LinearLayout notLoggedContainerLl,
      @NonNull AppCompatTextView tvAccountSignupTitle) {
    this.rootView = rootView;
    this.createAccountBtn = createAccountBtn;
    this.loginBtn = loginBtn;
    this.notLoggedContainerLl = notLoggedContainerLl;
    this.tvAccountSignupTitle = tvAccountSignupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotLoggedAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotLoggedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. Attaching happens in the next step, and
    // only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_not_logged_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotLoggedAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.create_account_btn;
      MaterialButton createAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (createAccountBtn == null) {
        break missingId;
      }

      id = R.id.login_btn;
      MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // The container is the root itself, so it is taken by a cast and not looked up.
      // findChildViewById searches only the views below rootView and would not match the root.
      LinearLayout notLoggedContainerLl = (LinearLayout) rootView;

      // The order of the lookups decides which id the exception names. If both login_btn and
      // tv_account_signup_title are missing, the message names login_btn, because the first break
      // skips the remaining lookups.
      id = R.id.tv_account_signup_title;
      AppCompatTextView tvAccountSignupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSignupTitle == null) {
        break missingId;
      }

      return new LayoutNotLoggedAccountBinding((LinearLayout) rootView, createAccountBtn, loginBtn,
          notLoggedContainerLl, tvAccountSignupTitle);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a
    // readable id and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
