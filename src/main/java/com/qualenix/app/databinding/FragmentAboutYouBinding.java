/*
 * Holds typed references to the four required children of the fragment_about_you layout, which are
 * three MPTextInput fields and a MaterialButton under a ConstraintLayout root. inflate builds the
 * view tree and hands its root to bind, which looks up each child by id and either returns a fully
 * populated instance or throws, so a caller never gets a partly filled binding.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.qualenix.app.R;
import com.qualenix.myprice.ui.common.MPTextInput;

public final class FragmentAboutYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MPTextInput birthdayTextInput;

  @NonNull
  public final MPTextInput genderTextInput;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MPTextInput phoneTextInput;

  private FragmentAboutYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull MPTextInput birthdayTextInput, @NonNull MPTextInput genderTextInput,
      @NonNull MaterialButton nextButton, @NonNull MPTextInput phoneTextInput) {
    this.rootView = rootView;
    this.birthdayTextInput = birthdayTextInput;
    this.genderTextInput = genderTextInput;
    this.nextButton = nextButton;
    this.phoneTextInput = phoneTextInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent builds a detached root, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutYouBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if several ids are missing the error names only the
      // first, e.g. birthdayTextInput before genderTextInput.
      id = R.id.birthdayTextInput;
      // findChildViewById searches each direct child's subtree, not the root itself, and returns
      // null when rootView is not a ViewGroup, which would report birthdayTextInput as missing.
      MPTextInput birthdayTextInput = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTextInput == null) {
        break missingId;
      }

      id = R.id.genderTextInput;
      MPTextInput genderTextInput = ViewBindings.findChildViewById(rootView, id);
      if (genderTextInput == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.phoneTextInput;
      MPTextInput phoneTextInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextInput == null) {
        break missingId;
      }

      return new FragmentAboutYouBinding((ConstraintLayout) rootView, birthdayTextInput,
          genderTextInput, nextButton, phoneTextInput);
    }
    // id still holds the last id tried, and getResourceName turns it into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
