/*
 * Binds fragment_validate_user, a RelativeLayout root with a toolbar, two text inputs, two text
 * views and two buttons. bind finds all seven children by id, in the order they are declared, and
 * builds the binding only if none is missing. inflate creates the tree from the layout resource
 * first. The resulting object only holds references; it reads no input and sets no listeners.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.qualenix.app.R;

public final class FragmentValidateUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final MaterialButton btnUpgrade;

  @NonNull
  public final TextInputEditText textInputCardNumber;

  @NonNull
  public final TextInputEditText textInputPostcode;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only through bind, so all seven children are known to be present when the fields are
   * set.
   */
  private FragmentValidateUserBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSkip, @NonNull MaterialButton btnUpgrade,
      @NonNull TextInputEditText textInputCardNumber,
      @NonNull TextInputEditText textInputPostcode, @NonNull TextView textView,
      @NonNull TextView textView6, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnUpgrade = btnUpgrade;
    this.textInputCardNumber = textInputCardNumber;
    this.textInputPostcode = textInputPostcode;
    this.textView = textView;
    this.textView6 = textView6;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach flag fixed at false; when attachToParent is true, the addView below does the
    // attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_validate_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateUserBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out leaves it naming the first
    // absent child. With btn_skip and toolbar both missing, btn_skip is reported because it is
    // checked first.
    missingId: {
      id = R.id.btn_skip;
      // findChildViewById returns null when no child matches; a matching view of another class
      // fails the assignment cast with ClassCastException instead.
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_upgrade;
      MaterialButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.textInput_card_number;
      TextInputEditText textInputCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputCardNumber == null) {
        break missingId;
      }

      id = R.id.textInput_postcode;
      TextInputEditText textInputPostcode = ViewBindings.findChildViewById(rootView, id);
      if (textInputPostcode == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout with another root class throws
      // ClassCastException here.
      return new FragmentValidateUserBinding((RelativeLayout) rootView, btnSkip, btnUpgrade,
          textInputCardNumber, textInputPostcode, textView, textView6, toolbar);
    }
    // Builds the message from the resource name, not the number, so it ends in a form like
    // :id/btn_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
