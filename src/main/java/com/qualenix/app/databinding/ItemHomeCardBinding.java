/*
 * Binds the item_home_card layout, a ConstraintLayout that holds a barcode image and its
 * container, tier texts with a ProgressBar, and title, username, value and member ID texts.
 * inflate creates the tree and passes it to bind. bind finds eleven child views one at a time and
 * stops at the first one missing with a NullPointerException that names its resource. Otherwise it
 * hands all eleven to the private constructor, so the public final fields are set once and are
 * never null.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenix.app.R;

public final class ItemHomeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final LinearLayoutCompat barcodeContainer;

  @NonNull
  public final TextView currentTier;

  @NonNull
  public final TextView memberId;

  @NonNull
  public final TextView nextTier;

  @NonNull
  public final LinearLayoutCompat tierDescription;

  @NonNull
  public final ProgressBar tierProgress;

  @NonNull
  public final TextView tierValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView value;

  /**
   * Parameters are positional and eight of them are TextViews, so swapping two arguments still
   * compiles but binds the wrong view; this list, the field list and the argument list at the end
   * of bind must stay in the same order.
   */
  private ItemHomeCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView barcode,
      @NonNull LinearLayoutCompat barcodeContainer, @NonNull TextView currentTier,
      @NonNull TextView memberId, @NonNull TextView nextTier,
      @NonNull LinearLayoutCompat tierDescription, @NonNull ProgressBar tierProgress,
      @NonNull TextView tierValue, @NonNull TextView title, @NonNull TextView username,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.barcodeContainer = barcodeContainer;
    this.currentTier = currentTier;
    this.memberId = memberId;
    this.nextTier = nextTier;
    this.tierDescription = tierDescription;
    this.tierProgress = tierProgress;
    this.tierValue = tierValue;
    this.title = title;
    this.username = username;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView rather than by the inflater, so parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.item_home_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the error names the first missing view
    int id;
    missingId: {
      // Lookups run in constructor-parameter order, so for a layout that lacks both tier_progress
      // and title, the message names tier_progress.
      id = R.id.barcode;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view carries the ID. The declared type is checked only by the assignment cast, so a view
      // of another class with this ID throws ClassCastException.
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.barcode_container;
      LinearLayoutCompat barcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (barcodeContainer == null) {
        break missingId;
      }

      id = R.id.current_tier;
      TextView currentTier = ViewBindings.findChildViewById(rootView, id);
      if (currentTier == null) {
        break missingId;
      }

      id = R.id.member_id;
      TextView memberId = ViewBindings.findChildViewById(rootView, id);
      if (memberId == null) {
        break missingId;
      }

      id = R.id.next_tier;
      TextView nextTier = ViewBindings.findChildViewById(rootView, id);
      if (nextTier == null) {
        break missingId;
      }

      id = R.id.tier_description;
      LinearLayoutCompat tierDescription = ViewBindings.findChildViewById(rootView, id);
      if (tierDescription == null) {
        break missingId;
      }

      id = R.id.tier_progress;
      ProgressBar tierProgress = ViewBindings.findChildViewById(rootView, id);
      if (tierProgress == null) {
        break missingId;
      }

      id = R.id.tier_value;
      TextView tierValue = ViewBindings.findChildViewById(rootView, id);
      if (tierValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only after every child was found; the cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new ItemHomeCardBinding((ConstraintLayout) rootView, barcode, barcodeContainer,
          currentTier, memberId, nextTier, tierDescription, tierProgress, tierValue, title,
          username, value);
    }
    // getResourceName yields the full package:id/name form, so a missing member ID gives a message
    // ending in id/member_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
