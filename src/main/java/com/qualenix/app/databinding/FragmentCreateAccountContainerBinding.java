/*
 * Gathers the create-account container's back button, top bar, ViewPager and three-segment
 * progress indicator under a ConstraintLayout root. inflate produces the root view, and bind
 * resolves the seven child ids in order. bind stops at the first miss and throws with that id's
 * resource name. The holder's fields are final once constructed, so callers read them directly.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.qualenix.app.R;

public final class FragmentCreateAccountContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ConstraintLayout createAccountTopBar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ConstraintLayout progressBar;

  /**
   * progressBar1 to progressBar3 are held as plain View, so only View methods are reachable
   * without a cast.
   */
  @NonNull
  public final View progressBar1;

  @NonNull
  public final View progressBar2;

  @NonNull
  public final View progressBar3;

  private FragmentCreateAccountContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull ConstraintLayout createAccountTopBar,
      @NonNull ViewPager pager, @NonNull ConstraintLayout progressBar, @NonNull View progressBar1,
      @NonNull View progressBar2, @NonNull View progressBar3) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.createAccountTopBar = createAccountTopBar;
    this.pager = pager;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only on request. Either way, bind runs on
    // the newly created root.
    View root = inflater.inflate(R.layout.fragment_create_account_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return. The code after the
    // block therefore runs only on a miss.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.createAccountTopBar;
      ConstraintLayout createAccountTopBar = ViewBindings.findChildViewById(rootView, id);
      if (createAccountTopBar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // progressBar and its three segments are separate ids, each searched from the root rather
      // than from progressBar, so a segment is found wherever it sits under the root.
      id = R.id.progressBar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      View progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      View progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      View progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null views.
      return new FragmentCreateAccountContainerBinding((ConstraintLayout) rootView, backButton,
          createAccountTopBar, pager, progressBar, progressBar1, progressBar2, progressBar3);
    }
    // For example, with pager absent but the back button and top bar present, id is R.id.pager
    // here and the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
