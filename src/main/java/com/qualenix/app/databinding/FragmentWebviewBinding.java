/*
 * Binds the fragment_webview layout, whose FrameLayout root holds a SwipeRefreshLayout and a
 * WebView. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so an instance exists only when all three views are non-null.
 */
package com.qualenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenix.app.R;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  @NonNull
  public final WebView webview;

  private FragmentWebviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutRoot,
      @NonNull SwipeRefreshLayout layoutSwipe, @NonNull WebView webview) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.layoutSwipe = layoutSwipe;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for, so the root's XML
    // layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; addView does that below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // layoutRoot is the root itself, so it comes from a cast rather than a lookup; a root that is
    // not a FrameLayout throws ClassCastException.
    FrameLayout layoutRoot = (FrameLayout) rootView;

    // id keeps the last looked-up ID so the error names the first missing view
    int id;
    missingId: {
      id = R.id.layoutSwipe;
      SwipeRefreshLayout layoutSwipe = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipe == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentWebviewBinding((FrameLayout) rootView, layoutRoot, layoutSwipe, webview);
    }
    // getResourceName gives the package:id/name form of the ID, so a missing WebView yields a
    // message ending in id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
