/*
 * Binds fragment_store_list_item, a CardView-rooted layout with two image views and five text
 * views. bind looks up all seven children by id and builds the binding only when each is present.
 * inflate creates the tree from the layout resource and then calls bind. The three-argument
 * inflate lets a caller pass the container so the card gets its layout parameters, while attaching
 * stays optional.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenix.app.R;

public final class FragmentStoreListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewStoreContact;

  @NonNull
  public final ImageView imageViewStoreHoursTime;

  @NonNull
  public final TextView textViewStoreDistance;

  @NonNull
  public final TextView textViewStoreHoursTime;

  @NonNull
  public final TextView textViewStoreLocation;

  @NonNull
  public final TextView textViewStoreName;

  @NonNull
  public final TextView textViewStorePhone;

  /**
   * Private; bind is the sole caller, so every field is non-null and correctly typed once
   * construction happens.
   */
  private FragmentStoreListItemBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewStoreContact, @NonNull ImageView imageViewStoreHoursTime,
      @NonNull TextView textViewStoreDistance, @NonNull TextView textViewStoreHoursTime,
      @NonNull TextView textViewStoreLocation, @NonNull TextView textViewStoreName,
      @NonNull TextView textViewStorePhone) {
    this.rootView = rootView;
    this.imageViewStoreContact = imageViewStoreContact;
    this.imageViewStoreHoursTime = imageViewStoreHoursTime;
    this.textViewStoreDistance = textViewStoreDistance;
    this.textViewStoreHoursTime = textViewStoreHoursTime;
    this.textViewStoreLocation = textViewStoreLocation;
    this.textViewStoreName = textViewStoreName;
    this.textViewStorePhone = textViewStorePhone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but false for attaching, so the parent sizes the card through layout
    // parameters while the inflater does not add it.
    View root = inflater.inflate(R.layout.fragment_store_list_item, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreListItemBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup. A null result breaks to the code after the block,
    // where id is the first missing child in the order imageView_store_contact through
    // textView_store_phone.
    missingId: {
      id = R.id.imageView_store_contact;
      // Each found view is cast to the declared variable type at assignment, so a view of the
      // wrong class under a matching id throws ClassCastException.
      ImageView imageViewStoreContact = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStoreContact == null) {
        break missingId;
      }

      id = R.id.imageView_store_hours_time;
      ImageView imageViewStoreHoursTime = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStoreHoursTime == null) {
        break missingId;
      }

      id = R.id.textView_store_distance;
      TextView textViewStoreDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoreDistance == null) {
        break missingId;
      }

      id = R.id.textView_store_hours_time;
      TextView textViewStoreHoursTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoreHoursTime == null) {
        break missingId;
      }

      id = R.id.textView_store_location;
      TextView textViewStoreLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoreLocation == null) {
        break missingId;
      }

      id = R.id.textView_store_name;
      TextView textViewStoreName = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoreName == null) {
        break missingId;
      }

      id = R.id.textView_store_phone;
      TextView textViewStorePhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewStorePhone == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root itself is cast to CardView.
      return new FragmentStoreListItemBinding((CardView) rootView, imageViewStoreContact,
          imageViewStoreHoursTime, textViewStoreDistance, textViewStoreHoursTime,
          textViewStoreLocation, textViewStoreName, textViewStorePhone);
    }
    // Only reached via break; the id's resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
