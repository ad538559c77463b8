/*
 * Binds the home list screen. Its SwipeRefreshLayout root holds an app bar with tabs, a card
 * include, a RecyclerView, an empty-state block, a logged-out include, a Group and a Guideline.
 * bind walks the ids in a fixed order and binds the two includes through their own holders. It
 * reuses the root as swipeView instead of looking it up. The first missing id stops the walk with
 * a NullPointerException; otherwise the holder comes back with every field set.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.qualenix.app.R;

public final class FragmentHomeListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Nested holder for the card include, built in bind from the include's root view.
   */
  @NonNull
  public final ItemHomeCardBinding card;

  @NonNull
  public final MaterialButton emptyCTAButton;

  @NonNull
  public final TextView emptyDescription;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final LinearLayoutCompat emptyView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView homeRecyclerView;

  /**
   * Group and Guideline are ConstraintLayout helpers rather than visible content, yet both are
   * required ids here, and a missing one fails bind like any other.
   */
  @NonNull
  public final Group loggedInContainer;

  /**
   * Nested holder for the logged-out include, built the same way as card.
   */
  @NonNull
  public final ItemLoggedOutBinding loggedOutContainer;

  @NonNull
  public final SwipeRefreshLayout swipeView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialCardView tabsContainer;

  /**
   * Private. Only bind calls it, passing the same root object twice, once as rootView and once as
   * swipeView.
   */
  private FragmentHomeListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ItemHomeCardBinding card,
      @NonNull MaterialButton emptyCTAButton, @NonNull TextView emptyDescription,
      @NonNull TextView emptyTitle, @NonNull LinearLayoutCompat emptyView,
      @NonNull Guideline guideline, @NonNull RecyclerView homeRecyclerView,
      @NonNull Group loggedInContainer, @NonNull ItemLoggedOutBinding loggedOutContainer,
      @NonNull SwipeRefreshLayout swipeView, @NonNull TabLayout tabs,
      @NonNull MaterialCardView tabsContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.card = card;
    this.emptyCTAButton = emptyCTAButton;
    this.emptyDescription = emptyDescription;
    this.emptyTitle = emptyTitle;
    this.emptyView = emptyView;
    this.guideline = guideline;
    this.homeRecyclerView = homeRecyclerView;
    this.loggedInContainer = loggedInContainer;
    this.loggedOutContainer = loggedOutContainer;
    this.swipeView = swipeView;
    this.tabs = tabs;
    this.tabsContainer = tabsContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached. The parent, when given, only supplies layout
    // params until addView attaches the view.
    View root = inflater.inflate(R.layout.fragment_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.card;
      // The card include root is fetched as a plain View and handed to ItemHomeCardBinding.bind
      // for its inner lookups.
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      // The nested bind runs before emptyCTAButton is looked up, so a failure inside the card
      // surfaces at this point.
      ItemHomeCardBinding binding_card = ItemHomeCardBinding.bind(card);

      id = R.id.emptyCTAButton;
      MaterialButton emptyCTAButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyCTAButton == null) {
        break missingId;
      }

      id = R.id.emptyDescription;
      TextView emptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescription == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayoutCompat emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.homeRecyclerView;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.loggedInContainer;
      // The Group is required as a view with this id even though it holds no children of its own.
      Group loggedInContainer = ViewBindings.findChildViewById(rootView, id);
      if (loggedInContainer == null) {
        break missingId;
      }

      id = R.id.loggedOutContainer;
      View loggedOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (loggedOutContainer == null) {
        break missingId;
      }
      // The logged-out include is bound through its own holder. Any failure in it happens before
      // the tabs lookup.
      ItemLoggedOutBinding binding_loggedOutContainer = ItemLoggedOutBinding.bind(loggedOutContainer);

      // The root view itself is the swipe view.
      SwipeRefreshLayout swipeView = (SwipeRefreshLayout) rootView;

      // After the swipe view step, id still holds R.id.loggedOutContainer. It is overwritten here,
      // so the error path never reports the swipe view, which has no lookup.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabsContainer;
      MaterialCardView tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      // The earlier cast to SwipeRefreshLayout would already have thrown ClassCastException if the
      // root were another type, so this cast cannot fail.
      return new FragmentHomeListBinding((SwipeRefreshLayout) rootView, appBarLayout, binding_card,
          emptyCTAButton, emptyDescription, emptyTitle, emptyView, guideline, homeRecyclerView,
          loggedInContainer, binding_loggedOutContainer, swipeView, tabs, tabsContainer);
    }
    // For example, with tabs absent, id is R.id.tabs and the message ends in that resource name;
    // with both tabs and tabsContainer absent, only tabs is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
