/*
 * Binds the layout_account_logged layout, a ScrollView root over seventeen views: texts, buttons,
 * three RelativeLayouts, three SwitchCompat toggles and several wrapper layouts. inflate creates
 * the tree and passes it to bind. bind runs seventeen lookups in the constructor's parameter order
 * and throws on the first view absent; otherwise it builds the binding through the private
 * constructor. Each public field is final and non-null once an instance exists, so callers can
 * reach any of them without null checks.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenix.app.R;

public final class LayoutAccountLoggedBinding implements ViewBinding {
  /**
   * The root is a ScrollView, and getRoot returns it with that type, so callers can use ScrollView
   * methods on it without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout cardviewAccountUser;

  @NonNull
  public final AppCompatButton changePasswordBtn;

  @NonNull
  public final AppCompatTextView emailTv;

  @NonNull
  public final RelativeLayout layoutEmailSubscription;

  @NonNull
  public final RelativeLayout layoutLoyaltyProgramSubscription;

  @NonNull
  public final RelativeLayout layoutPrintedMailSubscription;

  @NonNull
  public final LinearLayout loggedContainerLl;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatButton purchasesBtn;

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

  /**
   * Eighteen positional parameters with repeated types (three LinearLayouts, two AppCompatButtons,
   * four AppCompatTextViews, three RelativeLayouts, two ConstraintLayouts and three SwitchCompats
   * besides the root) mean a swapped argument still compiles but binds a view to the wrong field.
   * This list, the fields and the call at the end of bind must stay in one order.
   */
  private LayoutAccountLoggedBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout cardviewAccountUser, @NonNull AppCompatButton changePasswordBtn,
      @NonNull AppCompatTextView emailTv, @NonNull RelativeLayout layoutEmailSubscription,
      @NonNull RelativeLayout layoutLoyaltyProgramSubscription,
      @NonNull RelativeLayout layoutPrintedMailSubscription, @NonNull LinearLayout loggedContainerLl,
      @NonNull AppCompatTextView nameTv, @NonNull AppCompatButton purchasesBtn,
      @NonNull ConstraintLayout subscribeLl, @NonNull ConstraintLayout subscribeLoyaltyLl,
      @NonNull SwitchCompat subscribeLoyaltySwitch,
      @NonNull AppCompatTextView subscribeLoyaltyTitle,
      @NonNull LinearLayout subscribeMagazineLl, @NonNull SwitchCompat subscribeMailingListSwitch,
      @NonNull SwitchCompat subscribePrintedMailingListSwitch,
      @NonNull AppCompatTextView subscribeTitle) {
    this.rootView = rootView;
    this.cardviewAccountUser = cardviewAccountUser;
    this.changePasswordBtn = changePasswordBtn;
    this.emailTv = emailTv;
    this.layoutEmailSubscription = layoutEmailSubscription;
    this.layoutLoyaltyProgramSubscription = layoutLoyaltyProgramSubscription;
    this.layoutPrintedMailSubscription = layoutPrintedMailSubscription;
    this.loggedContainerLl = loggedContainerLl;
    this.nameTv = nameTv;
    this.purchasesBtn = purchasesBtn;
    this.subscribeLl = subscribeLl;
    this.subscribeLoyaltyLl = subscribeLoyaltyLl;
    this.subscribeLoyaltySwitch = subscribeLoyaltySwitch;
    this.subscribeLoyaltyTitle = subscribeLoyaltyTitle;
    this.subscribeMagazineLl = subscribeMagazineLl;
    this.subscribeMailingListSwitch = subscribeMailingListSwitch;
    this.subscribePrintedMailingListSwitch = subscribePrintedMailingListSwitch;
    this.subscribeTitle = subscribeTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountLoggedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent type to build layout params for, so the
    // ScrollView's XML layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountLoggedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView, not by the inflater, so a true value with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_account_logged, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountLoggedBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the error names the first missing view
    int id;
    missingId: {
      // Each lookup searches below the ScrollView, not the ScrollView itself. The assignment casts
      // the result to the declared class and throws ClassCastException if the view with this ID is
      // of another type.
      id = R.id.cardview_account_user;
      LinearLayout cardviewAccountUser = ViewBindings.findChildViewById(rootView, id);
      if (cardviewAccountUser == null) {
        break missingId;
      }

      id = R.id.change_password_btn;
      AppCompatButton changePasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordBtn == null) {
        break missingId;
      }

      id = R.id.email_tv;
      AppCompatTextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.layout_email_subscription;
      RelativeLayout layoutEmailSubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailSubscription == null) {
        break missingId;
      }

      id = R.id.layout_loyalty_program_subscription;
      RelativeLayout layoutLoyaltyProgramSubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoyaltyProgramSubscription == null) {
        break missingId;
      }

      id = R.id.layout_printed_mail_subscription;
      RelativeLayout layoutPrintedMailSubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrintedMailSubscription == null) {
        break missingId;
      }

      // A lookup returns the first view with the ID in child order, so an ID repeated in the
      // layout binds only its first occurrence.
      id = R.id.logged_container_ll;
      LinearLayout loggedContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (loggedContainerLl == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.purchases_btn;
      AppCompatButton purchasesBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchasesBtn == null) {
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
      // If a layout variant lacks one of the switch IDs, bind fails here rather than yielding a
      // binding with a null switch.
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

      // Reached only after all seventeen lookups succeed; the ScrollView cast throws
      // ClassCastException if the layout root is another type.
      return new LayoutAccountLoggedBinding((ScrollView) rootView, cardviewAccountUser,
          changePasswordBtn, emailTv, layoutEmailSubscription, layoutLoyaltyProgramSubscription,
          layoutPrintedMailSubscription, loggedContainerLl, nameTv, purchasesBtn, subscribeLl,
          subscribeLoyaltyLl, subscribeLoyaltySwitch, subscribeLoyaltyTitle, subscribeMagazineLl,
          subscribeMailingListSwitch, subscribePrintedMailingListSwitch, subscribeTitle);
    }
    // getResourceName turns the failing numeric ID into its package:id/name form, so a missing
    // email_tv gives a message ending in id/email_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
