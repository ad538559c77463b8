/*
 * Binds the layout_basic_info_fields layout, a LinearLayout root that holds four TextInputEditText
 * fields for email, first name, last name and password, plus a TextInputLayout for the password.
 * bind finds the five children in constructor order and throws a NullPointerException naming the
 * first one absent, so an instance exists only with all five set. Both inflate overloads end in
 * bind.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.qualenix.app.R;

public final class LayoutBasicInfoFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText createAccountEmailTextInput;

  @NonNull
  public final TextInputEditText createAccountFirstNameTextInput;

  @NonNull
  public final TextInputEditText createAccountLastNameTextInput;

  @NonNull
  public final TextInputEditText createAccountPasswordTextInput;

  @NonNull
  public final TextInputLayout createAccountPasswordTextInputLayout;

  /**
   * Four parameters share the TextInputEditText type, so swapping two still compiles yet binds,
   * for example, the email field to the first-name slot. This list, the fields and the final
   * constructor call in bind must stay aligned.
   */
  private LayoutBasicInfoFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText createAccountEmailTextInput,
      @NonNull TextInputEditText createAccountFirstNameTextInput,
      @NonNull TextInputEditText createAccountLastNameTextInput,
      @NonNull TextInputEditText createAccountPasswordTextInput,
      @NonNull TextInputLayout createAccountPasswordTextInputLayout) {
    this.rootView = rootView;
    this.createAccountEmailTextInput = createAccountEmailTextInput;
    this.createAccountFirstNameTextInput = createAccountFirstNameTextInput;
    this.createAccountLastNameTextInput = createAccountLastNameTextInput;
    this.createAccountPasswordTextInput = createAccountPasswordTextInput;
    this.createAccountPasswordTextInputLayout = createAccountPasswordTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBasicInfoFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root LinearLayout's XML layout attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBasicInfoFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root by itself; when attachToParent is true, addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_basic_info_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBasicInfoFieldsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the error names the first missing view
    int id;
    missingId: {
      id = R.id.createAccount_email_textInput;
      TextInputEditText createAccountEmailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (createAccountEmailTextInput == null) {
        break missingId;
      }

      id = R.id.createAccount_firstName_textInput;
      TextInputEditText createAccountFirstNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (createAccountFirstNameTextInput == null) {
        break missingId;
      }

      id = R.id.createAccount_lastName_textInput;
      TextInputEditText createAccountLastNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (createAccountLastNameTextInput == null) {
        break missingId;
      }

      // password_textInput and password_textInputLayout are separate IDs with separate lookups, so
      // a layout that has only one of them fails either here or at the next lookup.
      id = R.id.createAccount_password_textInput;
      TextInputEditText createAccountPasswordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (createAccountPasswordTextInput == null) {
        break missingId;
      }

      id = R.id.createAccount_password_textInputLayout;
      TextInputLayout createAccountPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (createAccountPasswordTextInputLayout == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout throws ClassCastException for any other root type.
      return new LayoutBasicInfoFieldsBinding((LinearLayout) rootView, createAccountEmailTextInput,
          createAccountFirstNameTextInput, createAccountLastNameTextInput,
          createAccountPasswordTextInput, createAccountPasswordTextInputLayout);
    }
    // For example, a layout that lacks the last-name field produces a message ending in
    // id/createAccount_lastName_textInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
