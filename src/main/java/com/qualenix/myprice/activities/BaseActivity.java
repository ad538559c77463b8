package com.qualenix.myprice.activities;

import android.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.qualenix.app.R;
import com.qualenix.myprice.Application;
import com.qualenix.myprice.managers.SessionsManager;
import com.qualenix.myprice.model.Auth;
import com.qualenix.myprice.networking.APICallback;
import com.qualenix.myprice.networking.QualenixAPI;

/**
 * Gives activities the API client of the process and the current session.
 */
public class BaseActivity extends AppCompatActivity {

    public QualenixAPI getApi() {
        return Application.get(this).getQualenixAPIClient();
    }

    /**
     * Null when nobody is signed in.
     */
    public Auth getSession() {
        return SessionsManager.shared(this).getSession();
    }

    /**
     * Shows the error in a dialog on this activity; subclasses add onSuccess.
     */
    public abstract class DefaultAPICallback<T> implements APICallback<T> {
        @Override
        public void onFailure(Exception exception) {
            String message = exception != null ? exception.getMessage() : null;
            new AlertDialog.Builder(BaseActivity.this)
                    .setTitle(R.string.all_alert_error_title)
                    .setMessage(message == null || message.isEmpty() ? getString(R.string.all_generic_alert_error_msg) : message)
                    .setPositiveButton(R.string.all_alert_default_btn_title, null)
                    .show();
        }
    }
}
