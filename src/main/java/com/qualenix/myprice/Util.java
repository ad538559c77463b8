/*
 * Static helpers for screens. They open a url in the in-app web view through the navigation
 * controller of the main host, and build a user-agent string ending in the app's version name.
 * They also turn a Places DayOfWeek into a localized day name. findActivity walks a wrapped
 * context down to its Activity, so callers may pass themed or other wrapper contexts.
 */
package com.qualenix.myprice;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.navigation.Navigation;

import com.google.android.libraries.places.api.model.DayOfWeek;
import com.qualenix.app.BuildConfig;
import com.qualenix.app.R;

public class Util {

    public static void showWebContent(Uri uri, Context context) {
        // The uri is turned into text and handled by showInternalWebBrowser, including its null
        // and no-activity checks.
        showInternalWebBrowser(uri.toString(), context);
    }

    /**
     * Opens the url in the app's own web view on the main navigation graph. Does nothing when the
     * url is null or the context has no activity.
     */
    public static void showInternalWebBrowser(String url, Context context) {
        // The activity is needed because the nav controller is looked up by the host fragment's id
        // inside that activity.
        Activity activity = findActivity(context);
        if (url == null || activity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        // The url travels under the key "url" in the arguments bundle for the webviewFragment
        // destination.
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(R.id.webviewFragment, bundle);
    }

    public static String getUserAgent(Activity activity) {
        String agent = null;
        try {
            // Can throw when no WebView is available on the device, so the system property below
            // is used instead.
            agent = WebSettings.getDefaultUserAgent(activity);
        } catch (RuntimeException e) {
            // No WebView provider: the JVM's agent is used instead.
        }
        if (agent == null) {
            agent = System.getProperty("http.agent");
        }
        // Appends the app's version name; for example, the default agent followed by "
        // QualenixAndroid/" and BuildConfig.VERSION_NAME.
        return agent + " QualenixAndroid/" + BuildConfig.VERSION_NAME;
    }

    public static String weekDayString(Context context, DayOfWeek day) {
        switch (day) {
            case MONDAY:
                return context.getString(R.string.monday);
            case TUESDAY:
                return context.getString(R.string.tuesday);
            case WEDNESDAY:
                return context.getString(R.string.wednesday);
            case THURSDAY:
                return context.getString(R.string.thursday);
            case FRIDAY:
                return context.getString(R.string.friday);
            case SATURDAY:
                return context.getString(R.string.saturday);
            // Covers SUNDAY and any value not listed above.
            default:
                return context.getString(R.string.sunday);
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps each ContextWrapper until an Activity is found. An application context ends at a
        // base context that is not a wrapper, so the result is null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
