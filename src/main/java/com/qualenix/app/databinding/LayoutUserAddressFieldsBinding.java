/*
 * Binds the six text inputs of the address form: street, house number, extension, postcode, city
 * and country. inflate builds the tree and calls bind. bind looks up the inputs in a fixed order
 * and returns a binding only once all six are found, so callers can read and write every field
 * through the public references without null checks.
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
 * The field order is alphabetical by id, not the order the inputs appear in the form.
 */
public final class LayoutUserAddressFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final TextInputEditText countryEditText;

  @NonNull
  public final TextInputEditText extensionEditText;

  @NonNull
  public final TextInputEditText houseNumberEditText;

  @NonNull
  public final TextInputEditText postcodeEditText;

  @NonNull
  public final TextInputEditText streetEditText;

  /**
   * Private, so instances come only from bind. The parameters follow the same alphabetical order
   * as the lookups.
   */
  private LayoutUserAddressFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText cityEditText, @NonNull TextInputEditText countryEditText,
      @NonNull TextInputEditText extensionEditText, @NonNull TextInputEditText houseNumberEditText,
      @NonNull TextInputEditText postcodeEditText, @NonNull TextInputEditText streetEditText) {
    this.rootView = rootView;
    this.cityEditText = cityEditText;
    this.countryEditText = countryEditText;
    this.extensionEditText = extensionEditText;
    this.houseNumberEditText = houseNumberEditText;
    this.postcodeEditText = postcodeEditText;
    this.streetEditText = streetEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserAddressFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the form detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserAddressFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params. Attaching is done by the addView below when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_user_address_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserAddressFieldsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups start with city and end with street. If postcode and street are both absent, the
      // exception names postcode_EditText, because the break at the first miss stops the lookups.
      id = R.id.city_EditText;
      TextInputEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.country_EditText;
      TextInputEditText countryEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryEditText == null) {
        break missingId;
      }

      id = R.id.extension_EditText;
      TextInputEditText extensionEditText = ViewBindings.findChildViewById(rootView, id);
      if (extensionEditText == null) {
        break missingId;
      }

      // Every input must exist, including extension. A form without it cannot be bound at all,
      // even though extension lies between the other fields in lookup order.
      id = R.id.houseNumber_EditText;
      TextInputEditText houseNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberEditText == null) {
        break missingId;
      }

      id = R.id.postcode_EditText;
      TextInputEditText postcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (postcodeEditText == null) {
        break missingId;
      }

      id = R.id.street_EditText;
      TextInputEditText streetEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetEditText == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutUserAddressFieldsBinding((LinearLayout) rootView, cityEditText,
          countryEditText, extensionEditText, houseNumberEditText, postcodeEditText, streetEditText);
    }
    // getResourceName turns the numeric id into its full name, so the exception shows which input
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
