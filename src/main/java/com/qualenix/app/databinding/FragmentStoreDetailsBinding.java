/*
 * Binds fragment_store_details, whose root is a CoordinatorLayout. bind finds the app bar, store
 * image, scrim view and collapsing toolbar by id, and wraps the included store_details layout in
 * LayoutStoreDetailsContentBinding. inflate only adds the step of creating the view tree first,
 * and any absent child aborts with a NullPointerException that names it.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualenix.app.R;

public final class FragmentStoreDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView imageViewStore;

  /**
   * Typed as plain View, so whatever widget carries scrim_view is accepted without a cast failure.
   */
  @NonNull
  public final View scrimView;

  /**
   * A nested binding object built from the view with id store_details, not that view itself.
   */
  @NonNull
  public final LayoutStoreDetailsContentBinding storeDetails;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private FragmentStoreDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView imageViewStore, @NonNull View scrimView,
      @NonNull LayoutStoreDetailsContentBinding storeDetails,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imageViewStore = imageViewStore;
    this.scrimView = scrimView;
    this.storeDetails = storeDetails;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching, leaving the root without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach flag fixed at false; the parent only shapes layout parameters, and the addView below
    // attaches when asked, needing a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_store_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still holding that view's id. Lookups run
    // app_bar, imageView_store, scrim_view, store_details, toolbar_layout, so this order decides
    // which one is reported when several are absent.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.imageView_store;
      ImageView imageViewStore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStore == null) {
        break missingId;
      }

      id = R.id.scrim_view;
      View scrimView = ViewBindings.findChildViewById(rootView, id);
      if (scrimView == null) {
        break missingId;
      }

      id = R.id.store_details;
      View storeDetails = ViewBindings.findChildViewById(rootView, id);
      if (storeDetails == null) {
        break missingId;
      }
      // Runs only after store_details was found; a failure inside the nested bind propagates
      // uncaught.
      LayoutStoreDetailsContentBinding binding_storeDetails = LayoutStoreDetailsContentBinding.bind(storeDetails);

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Requires the root to be a CoordinatorLayout, else the cast throws ClassCastException.
      return new FragmentStoreDetailsBinding((CoordinatorLayout) rootView, appBar, imageViewStore,
          scrimView, binding_storeDetails, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
