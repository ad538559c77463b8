/*
 * Binds the fragment_onboard layout to typed fields: a background image, a ViewPager2 of slides
 * with a dots indicator, and login, register and skip buttons. inflate creates the layout and
 * passes the root to bind. bind checks six ids in a fixed order and only builds the object when
 * each is found. A missing view ends the checks with a NullPointerException naming it.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.qualenix.app.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Holds the FrameLayout root of fragment_onboard: the background image, the slide pager, its dots
 * and the three buttons.
 */
public final class FragmentOnboardBinding implements ViewBinding {
  /**
   * The FrameLayout root, returned by getRoot for the caller to place or display.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final MaterialButton skipButton;

  /**
   * Reachable only from bind, so every final field refers to a view already found in the same
   * tree.
   */
  private FragmentOnboardBinding(@NonNull FrameLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull ImageView image,
      @NonNull MaterialButton loginButton, @NonNull ViewPager2 pager,
      @NonNull MaterialButton registerButton, @NonNull MaterialButton skipButton) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.image = image;
    this.loginButton = loginButton;
    this.pager = pager;
    this.registerButton = registerButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root carries no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params because attach is false; attaching is
    // handled just below.
    View root = inflater.inflate(R.layout.fragment_onboard, parent, false);
    // Attaching requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dots_indicator;
      // The id dots_indicator becomes the field dotsIndicator; image, pager and the buttons keep
      // their id names.
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.pager;
      // The pager is found with a ViewPager2 type; a view of another type under this id would fail
      // at this assignment.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.registerButton;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws if the layout's top view is of another type.
      return new FragmentOnboardBinding((FrameLayout) rootView, dotsIndicator, image, loginButton,
          pager, registerButton, skipButton);
    }
    // Only the first missing id is reported; for example, an absent skipButton is named only when
    // the five earlier views all exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
