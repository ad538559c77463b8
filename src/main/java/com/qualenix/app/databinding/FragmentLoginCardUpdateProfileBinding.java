/*
 * Binds the fragment_login_card_update_profile layout to typed fields: six text inputs and the
 * save button. Both inflate overloads create the layout and hand its root to bind. bind checks the
 * seven ids one after another and builds the binding only if all are present. The first one absent
 * stops the checks and becomes the subject of a NullPointerException.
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
 * Holds the FrameLayout root of fragment_login_card_update_profile, its six text fields and the
 * save button.
 */
public final class FragmentLoginCardUpdateProfileBinding implements ViewBinding {
  /**
   * The FrameLayout that bind received, handed back unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MPTextInput birthdayTextInput;

  @NonNull
  public final MPTextInput emailTextInput;

  @NonNull
  public final MPTextInput fullNameTextInput;

  @NonNull
  public final MPTextInput genderTextInput;

  @NonNull
  public final MPTextInput passwordTextInput;

  @NonNull
  public final MPTextInput regionTextInput;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Only bind calls this, after confirming each of the seven views exists, so no field is ever
   * null.
   */
  private FragmentLoginCardUpdateProfileBinding(@NonNull FrameLayout rootView,
      @NonNull MPTextInput birthdayTextInput, @NonNull MPTextInput emailTextInput,
      @NonNull MPTextInput fullNameTextInput, @NonNull MPTextInput genderTextInput,
      @NonNull MPTextInput passwordTextInput, @NonNull MPTextInput regionTextInput,
      @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.birthdayTextInput = birthdayTextInput;
    this.emailTextInput = emailTextInput;
    this.fullNameTextInput = fullNameTextInput;
    this.genderTextInput = genderTextInput;
    this.passwordTextInput = passwordTextInput;
    this.regionTextInput = regionTextInput;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginCardUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCardUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens separately so the flag below
    // controls it.
    View root = inflater.inflate(R.layout.fragment_login_card_update_profile, parent, false);
    // A true flag with a null parent fails at addView, so callers attaching must pass a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCardUpdateProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.birthdayTextInput;
      // The order of lookups sets which id is reported. If both genderTextInput and saveButton are
      // missing, the break after the gender lookup reports only genderTextInput.
      MPTextInput birthdayTextInput = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTextInput == null) {
        break missingId;
      }

      id = R.id.emailTextInput;
      MPTextInput emailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.fullNameTextInput;
      MPTextInput fullNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextInput == null) {
        break missingId;
      }

      id = R.id.genderTextInput;
      MPTextInput genderTextInput = ViewBindings.findChildViewById(rootView, id);
      if (genderTextInput == null) {
        break missingId;
      }

      id = R.id.passwordTextInput;
      MPTextInput passwordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInput == null) {
        break missingId;
      }

      id = R.id.regionTextInput;
      MPTextInput regionTextInput = ViewBindings.findChildViewById(rootView, id);
      if (regionTextInput == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other view type fails this cast after the
      // lookups succeed.
      return new FragmentLoginCardUpdateProfileBinding((FrameLayout) rootView, birthdayTextInput,
          emailTextInput, fullNameTextInput, genderTextInput, passwordTextInput, regionTextInput,
          saveButton);
    }
    // Here id still holds the value set just before the failed lookup, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
