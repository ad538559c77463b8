/*
 * Binds a text-field layout whose views are inflated straight into a caller's container: a hint
 * row with its text, and a text input inside its layout. This layout has no root of its own here.
 * inflate adds its views to the parent, and bind then treats the parent as the root, so getRoot
 * returns the caller's container. There is only this one inflate, and it always needs a parent.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.qualenix.app.R;

public final class LayoutTextFieldBinding implements ViewBinding {
  /**
   * Typed as View because it is the container the fields were added to, not a view created by this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout hintContainer;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final TextInputLayout textInputLayout;

  private LayoutTextFieldBinding(@NonNull View rootView, @NonNull LinearLayout hintContainer,
      @NonNull TextView hintTextView, @NonNull TextInputEditText textInput,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.hintContainer = hintContainer;
    this.hintTextView = hintTextView;
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with
    // the message "parent" before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. No addView step follows, so
    // the views are attached as soon as this line returns.
    inflater.inflate(R.layout.layout_text_field, parent);
    // Binds the parent and not the inflate result, because the fields now sit directly under the
    // parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutTextFieldBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.hintContainer;
      LinearLayout hintContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintContainer == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The root is kept exactly as passed in, with no cast, so any view type can be bound.
      return new LayoutTextFieldBinding(rootView, hintContainer, hintTextView, textInput,
          textInputLayout);
    }
    // Names the first of the four ids that could not be found below rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
