/*
 * Wraps the fragment_calendar layout, whose FrameLayout root has no bound children, so bind only
 * null-checks and casts its argument and getRoot is the sole accessor.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualenix.app.R;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCalendarBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding around null, so this check makes a null
    // argument fail at once with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCalendarBinding((FrameLayout) rootView);
  }
}
