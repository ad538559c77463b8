/*
 * Binds the layout_user_extra_info_fields layout to two TextInputEditText fields, one for the
 * birthday and one for the gender. The inflate overloads create the layout and pass the root to
 * bind. bind checks both ids and throws naming the first absent one.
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
import com.qualenix.app.R;

/**
 * Holds the LinearLayout root of layout_user_extra_info_fields and its gender and birthday fields.
 */
public final class LayoutUserExtraInfoFieldsBinding implements ViewBinding {
  /**
   * A LinearLayout, unlike most of the fragment bindings, which use FrameLayout roots.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText textInputAboutYouBirthday;

  @NonNull
  public final TextInputEditText textInputAboutYouGender;

  private LayoutUserExtraInfoFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText textInputAboutYouBirthday,
      @NonNull TextInputEditText textInputAboutYouGender) {
    this.rootView = rootView;
    this.textInputAboutYouBirthday = textInputAboutYouBirthday;
    this.textInputAboutYouGender = textInputAboutYouGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserExtraInfoFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserExtraInfoFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only provides layout params; the flag below decides attaching.
    View root = inflater.inflate(R.layout.layout_user_extra_info_fields, parent, false);
    // A true flag needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserExtraInfoFieldsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id textInput_aboutYou_birthday maps to the field textInputAboutYouBirthday. The
      // birthday field is checked before the gender one, so if both are missing only the birthday
      // id is named.
      id = R.id.textInput_aboutYou_birthday;
      TextInputEditText textInputAboutYouBirthday = ViewBindings.findChildViewById(rootView, id);
      if (textInputAboutYouBirthday == null) {
        break missingId;
      }

      id = R.id.textInput_aboutYou_gender;
      TextInputEditText textInputAboutYouGender = ViewBindings.findChildViewById(rootView, id);
      if (textInputAboutYouGender == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws, even if both fields were found.
      return new LayoutUserExtraInfoFieldsBinding((LinearLayout) rootView,
          textInputAboutYouBirthday, textInputAboutYouGender);
    }
    // Reached only by a break, with id set to the field that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
