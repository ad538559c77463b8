/*
 * Binds the fragment_address layout, a ConstraintLayout root with seven required children: five
 * address inputs, a register MaterialButton and a ScrollView. inflate produces the tree and bind
 * resolves each child by id, either returning a complete binding or throwing with the first
 * missing id.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.qualenix.app.R;
import com.qualenix.myprice.ui.common.MPTextInput;

public final class FragmentAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MPTextInput addressTwoTextInput;

  @NonNull
  public final MPTextInput cityTextInput;

  @NonNull
  public final MPTextInput postalCodeTextInput;

  /**
   * Unlike the four MPTextInput address fields, the region field is a plain TextInputLayout, so
   * code using it cannot rely on MPTextInput members.
   */
  @NonNull
  public final TextInputLayout regionTextInput;

  @NonNull
  public final MaterialButton registerButton;

  /**
   * The ScrollView is a child found by id, not the root; the root remains the ConstraintLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MPTextInput streetTextInput;

  private FragmentAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MPTextInput addressTwoTextInput, @NonNull MPTextInput cityTextInput,
      @NonNull MPTextInput postalCodeTextInput, @NonNull TextInputLayout regionTextInput,
      @NonNull MaterialButton registerButton, @NonNull ScrollView scrollView,
      @NonNull MPTextInput streetTextInput) {
    this.rootView = rootView;
    this.addressTwoTextInput = addressTwoTextInput;
    this.cityTextInput = cityTextInput;
    this.postalCodeTextInput = postalCodeTextInput;
    this.regionTextInput = regionTextInput;
    this.registerButton = registerButton;
    this.scrollView = scrollView;
    this.streetTextInput = streetTextInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent builds a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching follows the flag, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field name order, so with both streetTextInput and cityTextInput missing,
      // the error names cityTextInput.
      id = R.id.addressTwoTextInput;
      MPTextInput addressTwoTextInput = ViewBindings.findChildViewById(rootView, id);
      if (addressTwoTextInput == null) {
        break missingId;
      }

      id = R.id.cityTextInput;
      MPTextInput cityTextInput = ViewBindings.findChildViewById(rootView, id);
      if (cityTextInput == null) {
        break missingId;
      }

      id = R.id.postalCodeTextInput;
      MPTextInput postalCodeTextInput = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeTextInput == null) {
        break missingId;
      }

      id = R.id.regionTextInput;
      // The result is assigned to TextInputLayout, so a view of another class under this id throws
      // ClassCastException here instead of being reported missing.
      TextInputLayout regionTextInput = ViewBindings.findChildViewById(rootView, id);
      if (regionTextInput == null) {
        break missingId;
      }

      id = R.id.registerButton;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.streetTextInput;
      MPTextInput streetTextInput = ViewBindings.findChildViewById(rootView, id);
      if (streetTextInput == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens last, after all seven lookups succeed.
      return new FragmentAddressBinding((ConstraintLayout) rootView, addressTwoTextInput,
          cityTextInput, postalCodeTextInput, regionTextInput, registerButton, scrollView,
          streetTextInput);
    }
    // id still holds the first id whose lookup returned null, named through getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
