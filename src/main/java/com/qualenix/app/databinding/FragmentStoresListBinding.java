/*
 * Binds fragment_stores_list, a SwipeRefreshLayout root with one RecyclerView child found by id;
 * inflate builds the tree and then calls bind.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenix.app.R;

public final class FragmentStoresListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView storesList;

  /**
   * Same object as the root view, exposed under a second name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeView;

  private FragmentStoresListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView storesList, @NonNull SwipeRefreshLayout swipeView) {
    this.rootView = rootView;
    this.storesList = storesList;
    this.swipeView = swipeView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoresListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoresListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below attaches only when asked and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_stores_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoresListBinding bind(@NonNull View rootView) {
    int id;
    // Only stores_list is looked up, so it is the only id this method can report as missing.
    missingId: {
      id = R.id.stores_list;
      RecyclerView storesList = ViewBindings.findChildViewById(rootView, id);
      if (storesList == null) {
        break missingId;
      }

      // Not searched: the root is cast to SwipeRefreshLayout, throwing ClassCastException if it is
      // another class.
      SwipeRefreshLayout swipeView = (SwipeRefreshLayout) rootView;

      return new FragmentStoresListBinding((SwipeRefreshLayout) rootView, storesList, swipeView);
    }
    // Reached only when stores_list was absent; its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
