package com.qualenix.myprice.ui.common;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.qualenix.app.R;
import com.qualenix.myprice.Application;
import com.qualenix.myprice.managers.SessionsManager;
import com.qualenix.myprice.model.Auth;
import com.qualenix.myprice.networking.APICallback;
import com.qualenix.myprice.networking.QualenixAPI;
import com.qualenix.myprice.networking.QualenixServicesAPI;

/**
 * Base of the screens that use the callback API clients. The toolbar and the bottom navigation
 * belong to the MainFragment found above this fragment (or this fragment itself); without one they
 * are null and the show methods do nothing.
 */
public class BaseFragmentOld extends Fragment {

    public QualenixAPI getApi() {
        return Application.get(requireActivity()).getQualenixAPIClient();
    }

    public QualenixServicesAPI getServicesAPI() {
        return Application.get(requireActivity()).getQualenixServicesAPI();
    }

    /**
     * Null when nobody is signed in.
     */
    public Auth getSession() {
        return SessionsManager.shared(requireContext()).getSession();
    }

    public MaterialToolbar getToolbar() {
        MainFragment mainFragment = findMainFragment();
        return mainFragment != null ? mainFragment.getMToolbar() : null;
    }

    public void showToolbar(boolean show) {
        MaterialToolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void showBottomNavigationView(boolean show) {
        MainFragment mainFragment = findMainFragment();
        View bottomNavigation = mainFragment != null && mainFragment.getView() != null
                ? mainFragment.getView().findViewById(R.id.bottom_navigation) : null;
        if (bottomNavigation != null) {
            bottomNavigation.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void dismissKeyboard(View view) {
        if (view != null) {
            ExtensionsKt.hideKeyboard(view);
        }
    }

    /**
     * Unlike the Fragment extensions, these do nothing once the view is gone, so late API replies
     * are safe.
     */
    public void showLoader() {
        if (getView() != null) {
            ExtensionsKt.showLoader(this);
        }
    }

    public void hideLoader() {
        if (getView() != null) {
            ExtensionsKt.hideLoader(this);
        }
    }

    protected void showErrorDialog(Throwable error) {
        if (getContext() == null) {
            return;
        }
        String message = error != null ? error.getMessage() : null;
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.all_alert_error_title)
                .setMessage(message == null || message.isEmpty() ? getString(R.string.all_generic_alert_error_msg) : message)
                .setPositiveButton(R.string.all_alert_default_btn_title, null)
                .show();
    }

    /**
     * Walks up the parent fragments, so pages of a pager inside a tab find it too.
     */
    private MainFragment findMainFragment() {
        Fragment fragment = this;
        while (fragment != null && !(fragment instanceof MainFragment)) {
            fragment = fragment.getParentFragment();
        }
        return (MainFragment) fragment;
    }

    /**
     * Subclasses add onSuccess; a failure hides the loader and shows the error dialog.
     */
    public abstract class DefaultAPICallback<T> implements APICallback<T> {
        @Override
        public void onFailure(Exception exception) {
            hideLoader();
            showErrorDialog(exception);
        }
    }
}
