/*
 * Binds the rewards opt-in prompt, whose only required child is the opt-in button. inflate builds
 * the tree and calls bind. bind finds the button under the root and wraps it with the LinearLayout
 * root, or throws if the button is absent.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.qualenix.app.R;

public final class LayoutNotOptinRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOptIn;

  private LayoutNotOptinRewardsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOptIn) {
    this.rootView = rootView;
    this.btnOptIn = btnOptIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotOptinRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotOptinRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is a separate step below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_not_optin_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotOptinRewardsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_opt_in;
      MaterialButton btnOptIn = ViewBindings.findChildViewById(rootView, id);
      if (btnOptIn == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new LayoutNotOptinRewardsBinding((LinearLayout) rootView, btnOptIn);
    }
    // With only one lookup, the id reported can only be btn_opt_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
