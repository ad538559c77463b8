/*
 * Bundles the create-account form's button, privacy text and five MPTextInput fields under a
 * ConstraintLayout root. inflate builds the layout and forwards its root to bind. bind checks
 * seven ids in a fixed order and either returns a holder with every reference set or throws a
 * NullPointerException for the first id not found. Nothing is looked up again later, so the fields
 * keep the views that existed when bind ran.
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
import com.qualenix.myprice.ui.common.MPTextInput;

public final class FragmentCreateAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton createAccountButton;

  @NonNull
  public final TextView createAccountPrivacyDescription;

  @NonNull
  public final MPTextInput emailTextInput;

  @NonNull
  public final MPTextInput firstNameTextInput;

  @NonNull
  public final MPTextInput lastNameTextInput;

  @NonNull
  public final MPTextInput passwordTextInput;

  @NonNull
  public final MPTextInput referralCodeTextInput;

  /**
   * Only bind calls this, after all seven lookups succeed, so no field of a built instance is
   * null.
   */
  private FragmentCreateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton createAccountButton,
      @NonNull TextView createAccountPrivacyDescription, @NonNull MPTextInput emailTextInput,
      @NonNull MPTextInput firstNameTextInput, @NonNull MPTextInput lastNameTextInput,
      @NonNull MPTextInput passwordTextInput, @NonNull MPTextInput referralCodeTextInput) {
    this.rootView = rootView;
    this.createAccountButton = createAccountButton;
    this.createAccountPrivacyDescription = createAccountPrivacyDescription;
    this.emailTextInput = emailTextInput;
    this.firstNameTextInput = firstNameTextInput;
    this.lastNameTextInput = lastNameTextInput;
    this.passwordTextInput = passwordTextInput;
    this.referralCodeTextInput = referralCodeTextInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. When attachToParent is true, addView attaches it, and a
    // null parent then fails at that call.
    View root = inflater.inflate(R.layout.fragment_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If both the button and
      // referralCodeTextInput are absent, the message names createAccountButton.
      id = R.id.createAccountButton;
      MaterialButton createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.createAccount_privacy_description;
      TextView createAccountPrivacyDescription = ViewBindings.findChildViewById(rootView, id);
      if (createAccountPrivacyDescription == null) {
        break missingId;
      }

      id = R.id.emailTextInput;
      // The generic lookup result is typed by this assignment. A view with this id that is not an
      // MPTextInput fails with ClassCastException rather than the missing-view error.
      MPTextInput emailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.firstNameTextInput;
      MPTextInput firstNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextInput == null) {
        break missingId;
      }

      id = R.id.lastNameTextInput;
      MPTextInput lastNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextInput == null) {
        break missingId;
      }

      id = R.id.passwordTextInput;
      MPTextInput passwordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInput == null) {
        break missingId;
      }

      id = R.id.referralCodeTextInput;
      MPTextInput referralCodeTextInput = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeTextInput == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every lookup passed.
      return new FragmentCreateAccountBinding((ConstraintLayout) rootView, createAccountButton,
          createAccountPrivacyDescription, emailTextInput, firstNameTextInput, lastNameTextInput,
          passwordTextInput, referralCodeTextInput);
    }
    // id is left at the lookup that failed, and getResourceName turns it into a readable
    // package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
