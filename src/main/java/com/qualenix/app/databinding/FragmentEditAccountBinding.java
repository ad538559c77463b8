/*
 * Binds the edit-account screen, which combines three included field groups with a phone input, a
 * SwipeRefreshLayout and an update button under a FrameLayout root. bind resolves ids in order.
 * For each include, it finds the include's root view and passes it to that group's own binding, so
 * this holder exposes nested holders rather than raw views. The first id not found ends binding
 * with a NullPointerException that names it.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.qualenix.app.R;

public final class FragmentEditAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested holder for the address_info include; its own fields reach the views inside that
   * include.
   */
  @NonNull
  public final LayoutUserAddressFieldsBinding addressInfo;

  @NonNull
  public final LayoutBasicInfoFieldsBinding basicInfo;

  @NonNull
  public final LinearLayout editUserPhoneContainer;

  @NonNull
  public final LayoutUserExtraInfoFieldsBinding extraInfo;

  @NonNull
  public final SwipeRefreshLayout swipeView;

  @NonNull
  public final TextInputEditText textInputPhone;

  @NonNull
  public final MaterialButton updateAccountBtn;

  /**
   * Private. Instances come only from bind, which supplies a built nested holder for each of the
   * three includes.
   */
  private FragmentEditAccountBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutUserAddressFieldsBinding addressInfo,
      @NonNull LayoutBasicInfoFieldsBinding basicInfo,
      @NonNull LinearLayout editUserPhoneContainer, @NonNull LayoutUserExtraInfoFieldsBinding extraInfo,
      @NonNull SwipeRefreshLayout swipeView, @NonNull TextInputEditText textInputPhone,
      @NonNull MaterialButton updateAccountBtn) {
    this.rootView = rootView;
    this.addressInfo = addressInfo;
    this.basicInfo = basicInfo;
    this.editUserPhoneContainer = editUserPhoneContainer;
    this.extraInfo = extraInfo;
    this.swipeView = swipeView;
    this.textInputPhone = textInputPhone;
    this.updateAccountBtn = updateAccountBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; it is attached through addView only when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.address_info;
      // The include root is fetched as a plain View because only the nested binding needs its
      // concrete type.
      View addressInfo = ViewBindings.findChildViewById(rootView, id);
      if (addressInfo == null) {
        break missingId;
      }
      // The nested bind runs before basic_info is looked up, so any failure inside it surfaces
      // here rather than through the message below.
      LayoutUserAddressFieldsBinding binding_addressInfo = LayoutUserAddressFieldsBinding.bind(addressInfo);

      id = R.id.basic_info;
      View basicInfo = ViewBindings.findChildViewById(rootView, id);
      if (basicInfo == null) {
        break missingId;
      }
      LayoutBasicInfoFieldsBinding binding_basicInfo = LayoutBasicInfoFieldsBinding.bind(basicInfo);

      id = R.id.edit_user_phone_container;
      // The phone container and textInput_phone are looked up separately from the root, so the
      // field is reached without going through its container.
      LinearLayout editUserPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (editUserPhoneContainer == null) {
        break missingId;
      }

      id = R.id.extra_info;
      View extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }
      LayoutUserExtraInfoFieldsBinding binding_extraInfo = LayoutUserExtraInfoFieldsBinding.bind(extraInfo);

      id = R.id.swipe_view;
      // swipe_view is found by lookup here, as a child of the FrameLayout root, unlike the home
      // list screen where the root itself fills that field.
      SwipeRefreshLayout swipeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      id = R.id.textInput_phone;
      TextInputEditText textInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.update_account_btn;
      MaterialButton updateAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateAccountBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout. The nested holders, not the include root views, are what
      // go to the constructor.
      return new FragmentEditAccountBinding((FrameLayout) rootView, binding_addressInfo,
          binding_basicInfo, editUserPhoneContainer, binding_extraInfo, swipeView, textInputPhone,
          updateAccountBtn);
    }
    // If extra_info is missing while the earlier ids are present, id is R.id.extra_info and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
