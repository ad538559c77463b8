/*
 * Binds the two text views of one opening-hours row, so callers can fill in its days and times
 * without looking up ids. Either inflate builds the view tree and passes it to bind, or bind is
 * called on a tree that is already inflated. In both cases bind resolves each required id once and
 * fails at once if one is absent.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenix.app.R;

/**
 * Each reference is final and is set only after bind has found every required view, so none of
 * them is ever null.
 */
public final class LayoutHoursItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView textViewStoreHoursDays;

  @NonNull
  public final TextView textViewStoreHoursTime;

  private LayoutHoursItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView textViewStoreHoursDays, @NonNull TextView textViewStoreHoursTime) {
    this.rootView = rootView;
    this.textViewStoreHoursDays = textViewStoreHoursDays;
    this.textViewStoreHoursTime = textViewStoreHoursTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHoursItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params for the root, and attaching is done by
    // addView below when asked. A true attachToParent with a null parent throws a
    // NullPointerException at that call.
    View root = inflater.inflate(R.layout.layout_hours_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHoursItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.textView_store_hours_days;
      TextView textViewStoreHoursDays = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoreHoursDays == null) {
        break missingId;
      }

      id = R.id.textView_store_hours_time;
      TextView textViewStoreHoursTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoreHoursTime == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new LayoutHoursItemBinding((LinearLayoutCompat) rootView, textViewStoreHoursDays,
          textViewStoreHoursTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
