/*
 * Binds the fragment_receipt_list layout to the receipts RecyclerView and an empty view holding a
 * call-to-action button. The inflate overloads build the layout and give its root to bind. bind
 * requires the list, the empty view and the button all to exist. It stops at the first missing one
 * and throws with its name.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.qualenix.app.R;

/**
 * Holds the FrameLayout root of fragment_receipt_list: the receipts list and the empty view with
 * its button.
 */
public final class FragmentReceiptListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton emptyCTAButton;

  @NonNull
  public final LinearLayoutCompat emptyView;

  @NonNull
  public final RecyclerView receiptsRv;

  private FragmentReceiptListBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton emptyCTAButton, @NonNull LinearLayoutCompat emptyView,
      @NonNull RecyclerView receiptsRv) {
    this.rootView = rootView;
    this.emptyCTAButton = emptyCTAButton;
    this.emptyView = emptyView;
    this.receiptsRv = receiptsRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiptListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching waits for the flag below.
    View root = inflater.inflate(R.layout.fragment_receipt_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emptyCTAButton;
      // The button is checked before the empty view and the list, so it is the one reported if
      // several are missing.
      MaterialButton emptyCTAButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyCTAButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayoutCompat emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The snake_case id receipts_rv maps to the camelCase field receiptsRv.
      id = R.id.receipts_rv;
      RecyclerView receiptsRv = ViewBindings.findChildViewById(rootView, id);
      if (receiptsRv == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if the root view is of another type.
      return new FragmentReceiptListBinding((FrameLayout) rootView, emptyCTAButton, emptyView,
          receiptsRv);
    }
    // id still holds the value of the lookup that failed, so the message names the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
