/*
 * Holds typed references to the change-password screen's button and its two text fields, which sit
 * under a RelativeLayout root. Callers get an instance through inflate or bind. inflate builds the
 * layout and passes its root to bind. bind looks up the three views in a fixed order and either
 * returns a holder or throws, naming the first id it could not find.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.qualenix.app.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton changePasswordBtn;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etVerifyPassword;

  /**
   * Private, so bind is the only place instances come from, and it runs only after all three
   * lookups return non-null views.
   */
  private FragmentChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton changePasswordBtn, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etVerifyPassword) {
    this.rootView = rootView;
    this.changePasswordBtn = changePasswordBtn;
    this.etPassword = etPassword;
    this.etVerifyPassword = etVerifyPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that builds a detached root with no parent layout params; the caller attaches it
    // later, for example as a fragment's view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout params
    // without adding the view. The addView call below does the adding, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.change_password_btn;
      MaterialButton changePasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordBtn == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_verify_password;
      TextInputEditText etVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyPassword == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException after the
      // lookups pass.
      return new FragmentChangePasswordBinding((RelativeLayout) rootView, changePasswordBtn,
          etPassword, etVerifyPassword);
    }
    // id still holds the last lookup tried, so the message names the first absent view. If both
    // password fields are missing, it reads "Missing required view with ID: " followed by a name
    // of the form package:id/et_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
