/*
 * Binds the fragment_login layout to typed fields: the email and password inputs and the four
 * buttons. Both inflate overloads build the layout and pass its root to bind. bind looks up each
 * view by id in a fixed order. It builds the object only when all six views are found; otherwise
 * it throws naming the first missing id.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.qualenix.app.R;
import com.qualenix.myprice.ui.common.MPTextInput;

/**
 * Holds the FrameLayout root of fragment_login, its two text fields and its four buttons.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot as the top of the bound tree; it is set once and never replaced.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MPTextInput emailTextInput;

  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialButton loginWithCardButton;

  @NonNull
  public final MPTextInput passwordTextInput;

  @NonNull
  public final MaterialButton registerButton;

  /**
   * Private, so every instance comes through bind, which has already checked that no argument is
   * null.
   */
  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull MPTextInput emailTextInput,
      @NonNull MaterialButton forgotPasswordButton, @NonNull MaterialButton loginButton,
      @NonNull MaterialButton loginWithCardButton, @NonNull MPTextInput passwordTextInput,
      @NonNull MaterialButton registerButton) {
    this.rootView = rootView;
    this.emailTextInput = emailTextInput;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.loginWithCardButton = loginWithCardButton;
    this.passwordTextInput = passwordTextInput;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false, so the inflater still makes layout params from
    // it while attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When attachToParent is true the parent must not be null, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emailTextInput;
      // For example, if loginButton is absent, the email and forgot-password lookups succeed, the
      // third fails, and the exception names loginButton.
      MPTextInput emailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      MaterialButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginWithCardButton;
      MaterialButton loginWithCardButton = ViewBindings.findChildViewById(rootView, id);
      if (loginWithCardButton == null) {
        break missingId;
      }

      id = R.id.passwordTextInput;
      MPTextInput passwordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInput == null) {
        break missingId;
      }

      id = R.id.registerButton;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout, even if every child
      // was found.
      return new FragmentLoginBinding((FrameLayout) rootView, emailTextInput, forgotPasswordButton,
          loginButton, loginWithCardButton, passwordTextInput, registerButton);
    }
    // Reached only by a break; getResourceName gives the id's package:type/name text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
