/*
 * Connects the fragment_rewards layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up each required child by id, wraps the two included sub-layouts in
 * their own binding classes, and passes everything to the private constructor. The root stays
 * private behind getRoot, while the children are public final fields fixed at construction.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenix.app.R;
import com.qualenix.myprice.ui.common.TopCropImageView;

public final class FragmentRewardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnLearnMore;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TopCropImageView imageViewRewardsBackground;

  /**
   * Holds a binding object for an included sub-layout, not a raw view; bind builds it from the
   * view found under layout_rewards_not_logged.
   */
  @NonNull
  public final LayoutNotLoggedRewardsBinding layoutRewardsNotLogged;

  @NonNull
  public final LayoutNotOptinRewardsBinding layoutRewardsNotOptin;

  @NonNull
  public final ScrollView scrollViewRewards;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvPromoDescription;

  /**
   * Private, so instances come only from bind after every child lookup has succeeded; no argument
   * is checked again here.
   */
  private FragmentRewardsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnLearnMore, @NonNull ImageView imageView3,
      @NonNull TopCropImageView imageViewRewardsBackground,
      @NonNull LayoutNotLoggedRewardsBinding layoutRewardsNotLogged,
      @NonNull LayoutNotOptinRewardsBinding layoutRewardsNotOptin,
      @NonNull ScrollView scrollViewRewards, @NonNull TextView textView3,
      @NonNull TextView tvPromoDescription) {
    this.rootView = rootView;
    this.btnLearnMore = btnLearnMore;
    this.imageView3 = imageView3;
    this.imageViewRewardsBackground = imageViewRewardsBackground;
    this.layoutRewardsNotLogged = layoutRewardsNotLogged;
    this.layoutRewardsNotOptin = layoutRewardsNotOptin;
    this.scrollViewRewards = scrollViewRewards;
    this.textView3 = textView3;
    this.tvPromoDescription = tvPromoDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created detached and without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, so the inflater never attaches; the parent, if
    // given, still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_rewards, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its resource id in id before searching, so a break leaves id
    // naming the first missing child, in the order written below.
    missingId: {
      id = R.id.btn_learn_more;
      // The result type is inferred from the variable, so a view found under this id that is not
      // an AppCompatButton fails with ClassCastException rather than returning null.
      AppCompatButton btnLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView_rewards_background;
      TopCropImageView imageViewRewardsBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRewardsBackground == null) {
        break missingId;
      }

      id = R.id.layout_rewards_not_logged;
      View layoutRewardsNotLogged = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardsNotLogged == null) {
        break missingId;
      }
      // The found view is handed to the included layout's own bind; anything that call throws is
      // not caught here.
      LayoutNotLoggedRewardsBinding binding_layoutRewardsNotLogged = LayoutNotLoggedRewardsBinding.bind(layoutRewardsNotLogged);

      id = R.id.layout_rewards_not_optin;
      View layoutRewardsNotOptin = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardsNotOptin == null) {
        break missingId;
      }
      LayoutNotOptinRewardsBinding binding_layoutRewardsNotOptin = LayoutNotOptinRewardsBinding.bind(layoutRewardsNotOptin);

      id = R.id.scrollView_rewards;
      ScrollView scrollViewRewards = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewRewards == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_promo_description;
      TextView tvPromoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDescription == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another class throws ClassCastException here
      // even after all children were found.
      return new FragmentRewardsBinding((FrameLayout) rootView, btnLearnMore, imageView3,
          imageViewRewardsBackground, binding_layoutRewardsNotLogged,
          binding_layoutRewardsNotOptin, scrollViewRewards, textView3, tvPromoDescription);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing btn_learn_more
    // is reported with a message ending in :id/btn_learn_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
