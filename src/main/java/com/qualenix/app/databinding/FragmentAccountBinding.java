/*
 * Binds the fragment_account layout, a LinearLayout root with 23 required children: ten card
 * views, five text views, three switches, four subscription containers and a SwipeRefreshLayout.
 * inflate creates the tree and passes its root to bind, which resolves every child by id in a
 * fixed order and calls the private constructor only once all are found. The instance keeps
 * nothing but these references, and each one is final, so a field always returns the view found
 * when bind ran. Any missing child stops binding with an exception naming that child's id.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.qualenix.app.R;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the argument that bind cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView accountTiersCardView;

  @NonNull
  public final AppCompatTextView buildTextView;

  @NonNull
  public final MaterialCardView emailSubscriptionCardView;

  @NonNull
  public final AppCompatTextView emailTextView;

  @NonNull
  public final MaterialCardView faqCardView;

  /**
   * Bound from the snake_case id layout_printed_mail_subscription; several fields below also come
   * from underscore ids such as subscribe_ll, so searching the layout for the field name will not
   * find them.
   */
  @NonNull
  public final RelativeLayout layoutPrintedMailSubscription;

  @NonNull
  public final MaterialCardView loyaltyProgramSubscriptionCardView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final MaterialCardView privacyCardView;

  @NonNull
  public final MaterialCardView profileCardView;

  @NonNull
  public final MaterialCardView purchasesCardView;

  @NonNull
  public final MaterialCardView shopOnlineCardView;

  /**
   * subscribeLl and subscribeLoyaltyLl are ConstraintLayouts while subscribeMagazineLl is a
   * LinearLayout, so the suffix says nothing about the class; if a view of another class sits
   * under the id, bind throws ClassCastException on assignment instead of reporting it missing.
   */
  @NonNull
  public final ConstraintLayout subscribeLl;

  @NonNull
  public final ConstraintLayout subscribeLoyaltyLl;

  @NonNull
  public final SwitchCompat subscribeLoyaltySwitch;

  @NonNull
  public final AppCompatTextView subscribeLoyaltyTitle;

  @NonNull
  public final LinearLayout subscribeMagazineLl;

  @NonNull
  public final SwitchCompat subscribeMailingListSwitch;

  @NonNull
  public final SwitchCompat subscribePrintedMailingListSwitch;

  @NonNull
  public final AppCompatTextView subscribeTitle;

  @NonNull
  public final SwipeRefreshLayout swipeView;

  @NonNull
  public final MaterialCardView termsCardView;

  @NonNull
  public final MaterialCardView userAccountCardView;

  /**
   * Callers must pass the 23 children in parameter order; many share a type, so swapping two card
   * views or two switches would still compile and bind the wrong views.
   */
  private FragmentAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView accountTiersCardView, @NonNull AppCompatTextView buildTextView,
      @NonNull MaterialCardView emailSubscriptionCardView, @NonNull AppCompatTextView emailTextView,
      @NonNull MaterialCardView faqCardView, @NonNull RelativeLayout layoutPrintedMailSubscription,
      @NonNull MaterialCardView loyaltyProgramSubscriptionCardView,
      @NonNull AppCompatTextView nameTextView, @NonNull MaterialCardView privacyCardView,
      @NonNull MaterialCardView profileCardView, @NonNull MaterialCardView purchasesCardView,
      @NonNull MaterialCardView shopOnlineCardView, @NonNull ConstraintLayout subscribeLl,
      @NonNull ConstraintLayout subscribeLoyaltyLl, @NonNull SwitchCompat subscribeLoyaltySwitch,
      @NonNull AppCompatTextView subscribeLoyaltyTitle,
      @NonNull LinearLayout subscribeMagazineLl,
      @NonNull SwitchCompat subscribeMailingListSwitch,
      @NonNull SwitchCompat subscribePrintedMailingListSwitch,
      @NonNull AppCompatTextView subscribeTitle, @NonNull SwipeRefreshLayout swipeView,
      @NonNull MaterialCardView termsCardView, @NonNull MaterialCardView userAccountCardView) {
    this.rootView = rootView;
    this.accountTiersCardView = accountTiersCardView;
    this.buildTextView = buildTextView;
    this.emailSubscriptionCardView = emailSubscriptionCardView;
    this.emailTextView = emailTextView;
    this.faqCardView = faqCardView;
    this.layoutPrintedMailSubscription = layoutPrintedMailSubscription;
    this.loyaltyProgramSubscriptionCardView = loyaltyProgramSubscriptionCardView;
    this.nameTextView = nameTextView;
    this.privacyCardView = privacyCardView;
    this.profileCardView = profileCardView;
    this.purchasesCardView = purchasesCardView;
    this.shopOnlineCardView = shopOnlineCardView;
    this.subscribeLl = subscribeLl;
    this.subscribeLoyaltyLl = subscribeLoyaltyLl;
    this.subscribeLoyaltySwitch = subscribeLoyaltySwitch;
    this.subscribeLoyaltyTitle = subscribeLoyaltyTitle;
    this.subscribeMagazineLl = subscribeMagazineLl;
    this.subscribeMailingListSwitch = subscribeMailingListSwitch;
    this.subscribePrintedMailingListSwitch = subscribePrintedMailingListSwitch;
    this.subscribeTitle = subscribeTitle;
    this.swipeView = swipeView;
    this.termsCardView = termsCardView;
    this.userAccountCardView = userAccountCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is left to the flag, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup so a break leaves id naming the view not found;
    // e.g. if only termsCardView is absent, the 21 earlier lookups succeed and the message names
    // termsCardView.
    missingId: {
      id = R.id.accountTiersCardView;
      // findChildViewById looks only below rootView, through each direct child's subtree, and
      // returns null if rootView is not a ViewGroup, in which case this first lookup already
      // fails.
      MaterialCardView accountTiersCardView = ViewBindings.findChildViewById(rootView, id);
      if (accountTiersCardView == null) {
        break missingId;
      }

      id = R.id.buildTextView;
      AppCompatTextView buildTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildTextView == null) {
        break missingId;
      }

      id = R.id.emailSubscriptionCardView;
      MaterialCardView emailSubscriptionCardView = ViewBindings.findChildViewById(rootView, id);
      if (emailSubscriptionCardView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      AppCompatTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.faqCardView;
      MaterialCardView faqCardView = ViewBindings.findChildViewById(rootView, id);
      if (faqCardView == null) {
        break missingId;
      }

      id = R.id.layout_printed_mail_subscription;
      RelativeLayout layoutPrintedMailSubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrintedMailSubscription == null) {
        break missingId;
      }

      id = R.id.loyaltyProgramSubscriptionCardView;
      MaterialCardView loyaltyProgramSubscriptionCardView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyProgramSubscriptionCardView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.privacyCardView;
      MaterialCardView privacyCardView = ViewBindings.findChildViewById(rootView, id);
      if (privacyCardView == null) {
        break missingId;
      }

      id = R.id.profileCardView;
      MaterialCardView profileCardView = ViewBindings.findChildViewById(rootView, id);
      if (profileCardView == null) {
        break missingId;
      }

      id = R.id.purchasesCardView;
      MaterialCardView purchasesCardView = ViewBindings.findChildViewById(rootView, id);
      if (purchasesCardView == null) {
        break missingId;
      }

      id = R.id.shopOnlineCardView;
      MaterialCardView shopOnlineCardView = ViewBindings.findChildViewById(rootView, id);
      if (shopOnlineCardView == null) {
        break missingId;
      }

      id = R.id.subscribe_ll;
      ConstraintLayout subscribeLl = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLl == null) {
        break missingId;
      }

      id = R.id.subscribe_loyalty_ll;
      ConstraintLayout subscribeLoyaltyLl = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLoyaltyLl == null) {
        break missingId;
      }

      id = R.id.subscribe_loyalty_switch;
      SwitchCompat subscribeLoyaltySwitch = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLoyaltySwitch == null) {
        break missingId;
      }

      id = R.id.subscribe_loyalty_title;
      AppCompatTextView subscribeLoyaltyTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLoyaltyTitle == null) {
        break missingId;
      }

      id = R.id.subscribe_magazine_ll;
      LinearLayout subscribeMagazineLl = ViewBindings.findChildViewById(rootView, id);
      if (subscribeMagazineLl == null) {
        break missingId;
      }

      id = R.id.subscribe_mailing_list_switch;
      SwitchCompat subscribeMailingListSwitch = ViewBindings.findChildViewById(rootView, id);
      if (subscribeMailingListSwitch == null) {
        break missingId;
      }

      // subscribe_printed_mailing_list_switch and subscribe_mailing_list_switch are separate ids
      // and both are required, so removing either switch from the layout makes bind throw.
      id = R.id.subscribe_printed_mailing_list_switch;
      SwitchCompat subscribePrintedMailingListSwitch = ViewBindings.findChildViewById(rootView, id);
      if (subscribePrintedMailingListSwitch == null) {
        break missingId;
      }

      id = R.id.subscribe_title;
      AppCompatTextView subscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTitle == null) {
        break missingId;
      }

      // The SwipeRefreshLayout is a required child like the rest, not the root, so the root stays
      // the LinearLayout cast below.
      id = R.id.swipe_view;
      SwipeRefreshLayout swipeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      id = R.id.termsCardView;
      MaterialCardView termsCardView = ViewBindings.findChildViewById(rootView, id);
      if (termsCardView == null) {
        break missingId;
      }

      id = R.id.userAccountCardView;
      MaterialCardView userAccountCardView = ViewBindings.findChildViewById(rootView, id);
      if (userAccountCardView == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentAccountBinding((LinearLayout) rootView, accountTiersCardView, buildTextView,
          emailSubscriptionCardView, emailTextView, faqCardView, layoutPrintedMailSubscription,
          loyaltyProgramSubscriptionCardView, nameTextView, privacyCardView, profileCardView,
          purchasesCardView, shopOnlineCardView, subscribeLl, subscribeLoyaltyLl,
          subscribeLoyaltySwitch, subscribeLoyaltyTitle, subscribeMagazineLl,
          subscribeMailingListSwitch, subscribePrintedMailingListSwitch, subscribeTitle, swipeView,
          termsCardView, userAccountCardView);
    }
    // Only reached through a break, so id is the first missing view's id, and getResourceName
    // gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
