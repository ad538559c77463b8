/*
 * Binds the fragment_card_login layout, a ConstraintLayout root with a card number MPTextInput, a
 * LinearLayout, two MaterialButtons and an included top bar. bind finds each child by id in order,
 * wraps the top bar view in its own LayoutTopBarLoginBinding, and returns a complete binding or
 * throws naming the first missing id.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.qualenix.app.R;
import com.qualenix.myprice.ui.common.MPTextInput;

public final class FragmentCardLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MPTextInput cardNumberTextInput;

  @NonNull
  public final LinearLayout inputFieldContainer;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialButton loginWithEmailButton;

  /**
   * Unlike the other fields this holds a nested binding rather than a view, so the top bar's own
   * children are reached through it.
   */
  @NonNull
  public final LayoutTopBarLoginBinding topBar;

  private FragmentCardLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MPTextInput cardNumberTextInput, @NonNull LinearLayout inputFieldContainer,
      @NonNull MaterialButton loginButton, @NonNull MaterialButton loginWithEmailButton,
      @NonNull LayoutTopBarLoginBinding topBar) {
    this.rootView = rootView;
    this.cardNumberTextInput = cardNumberTextInput;
    this.inputFieldContainer = inputFieldContainer;
    this.loginButton = loginButton;
    this.loginWithEmailButton = loginWithEmailButton;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent builds a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_card_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardNumberTextInput;
      MPTextInput cardNumberTextInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextInput == null) {
        break missingId;
      }

      id = R.id.inputFieldContainer;
      LinearLayout inputFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldContainer == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginWithEmailButton;
      MaterialButton loginWithEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (loginWithEmailButton == null) {
        break missingId;
      }

      // The included top bar is fetched as a plain View, so only its presence is checked here; its
      // type and contents are left to LayoutTopBarLoginBinding.bind.
      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a non-null view; anything
      // it throws passes out of this bind unchanged.
      LayoutTopBarLoginBinding binding_topBar = LayoutTopBarLoginBinding.bind(topBar);

      return new FragmentCardLoginBinding((ConstraintLayout) rootView, cardNumberTextInput,
          inputFieldContainer, loginButton, loginWithEmailButton, binding_topBar);
    }
    // id holds the first lookup that returned null; for a missing top bar it names topBar itself,
    // not any view inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
