/*
 * Binds the store details content: a scrolling root holding sections for the address, open status,
 * hours list, phone, website and home store. inflate produces the tree and calls bind. bind
 * resolves thirteen child views by id in a fixed order and builds the binding only after all of
 * them are found, so every public reference is non-null. Callers then fill these views in and
 * react to them through the public fields.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.qualenix.app.R;

public final class LayoutStoreDetailsContentBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns the scroll container without the caller needing
   * a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout containerHomeStore;

  @NonNull
  public final LinearLayout containerHours;

  @NonNull
  public final MaterialCardView containerPhone;

  @NonNull
  public final LinearLayout containerWebsite;

  /**
   * This binding sets neither a layout manager nor an adapter on the list. The code that uses this
   * binding has to supply both before any hour rows can appear.
   */
  @NonNull
  public final RecyclerView hoursRecyclerview;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayoutCompat linearLayoutStoreAddress;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textViewHomeStore;

  @NonNull
  public final TextView textViewStoreAddress;

  @NonNull
  public final TextView textViewStoreOpen;

  @NonNull
  public final TextView textViewStorePhone;

  @NonNull
  public final TextView textViewStoreWeb;

  /**
   * Private. Its parameters follow the same order as the lookups in bind, which is alphabetical by
   * id.
   */
  private LayoutStoreDetailsContentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerHomeStore, @NonNull LinearLayout containerHours,
      @NonNull MaterialCardView containerPhone, @NonNull LinearLayout containerWebsite,
      @NonNull RecyclerView hoursRecyclerview, @NonNull ImageView imageView,
      @NonNull LinearLayoutCompat linearLayoutStoreAddress, @NonNull TextView textView12,
      @NonNull TextView textViewHomeStore, @NonNull TextView textViewStoreAddress,
      @NonNull TextView textViewStoreOpen, @NonNull TextView textViewStorePhone,
      @NonNull TextView textViewStoreWeb) {
    this.rootView = rootView;
    this.containerHomeStore = containerHomeStore;
    this.containerHours = containerHours;
    this.containerPhone = containerPhone;
    this.containerWebsite = containerWebsite;
    this.hoursRecyclerview = hoursRecyclerview;
    this.imageView = imageView;
    this.linearLayoutStoreAddress = linearLayoutStoreAddress;
    this.textView12 = textView12;
    this.textViewHomeStore = textViewHomeStore;
    this.textViewStoreAddress = textViewStoreAddress;
    this.textViewStoreOpen = textViewStoreOpen;
    this.textViewStorePhone = textViewStorePhone;
    this.textViewStoreWeb = textViewStoreWeb;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent supplies the root's layout params. Attaching is left to
    // addView, and only happens when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_store_details_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreDetailsContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each failed lookup breaks out of this block. That skips the constructor call and reaches the
    // throw with id still holding the id that was just tried.
    missingId: {
      id = R.id.container_home_store;
      LinearLayout containerHomeStore = ViewBindings.findChildViewById(rootView, id);
      if (containerHomeStore == null) {
        break missingId;
      }

      id = R.id.container_hours;
      LinearLayout containerHours = ViewBindings.findChildViewById(rootView, id);
      if (containerHours == null) {
        break missingId;
      }

      id = R.id.container_phone;
      // findChildViewById is generic, so the view is cast to MaterialCardView at this assignment.
      // A view of another class under this id would throw ClassCastException here rather than take
      // the missing-id path.
      MaterialCardView containerPhone = ViewBindings.findChildViewById(rootView, id);
      if (containerPhone == null) {
        break missingId;
      }

      id = R.id.container_website;
      LinearLayout containerWebsite = ViewBindings.findChildViewById(rootView, id);
      if (containerWebsite == null) {
        break missingId;
      }

      id = R.id.hours_recyclerview;
      // The list is looked up like any other view. A missing list stops binding just as a missing
      // text view does.
      RecyclerView hoursRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (hoursRecyclerview == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout_store_address;
      LinearLayoutCompat linearLayoutStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStoreAddress == null) {
        break missingId;
      }

      // Lookups continue in a fixed order. If both textView12 and textView_store_web are absent,
      // the exception names textView12, because the break stops the lookups there.
      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView_home_store;
      TextView textViewHomeStore = ViewBindings.findChildViewById(rootView, id);
      if (textViewHomeStore == null) {
        break missingId;
      }

      id = R.id.textView_store_address;
      TextView textViewStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoreAddress == null) {
        break missingId;
      }

      id = R.id.textView_store_open;
      TextView textViewStoreOpen = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoreOpen == null) {
        break missingId;
      }

      id = R.id.textView_store_phone;
      TextView textViewStorePhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewStorePhone == null) {
        break missingId;
      }

      id = R.id.textView_store_web;
      TextView textViewStoreWeb = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoreWeb == null) {
        break missingId;
      }

      // The layout's root must be a NestedScrollView, or this cast throws ClassCastException.
      return new LayoutStoreDetailsContentBinding((NestedScrollView) rootView, containerHomeStore,
          containerHours, containerPhone, containerWebsite, hoursRecyclerview, imageView,
          linearLayoutStoreAddress, textView12, textViewHomeStore, textViewStoreAddress,
          textViewStoreOpen, textViewStorePhone, textViewStoreWeb);
    }
    // The int id is converted to its full resource name, so the message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
