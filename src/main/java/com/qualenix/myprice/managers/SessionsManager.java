/*
 * Keeps the signed-in Auth session as a process-wide singleton. It exposes the session through
 * LiveData, stores it as JSON under "auth" in the "Preferences" SharedPreferences, and copies its
 * session user id and key into WebView cookies. The constructor restores any saved session.
 * setSession updates observers, then storage, then cookies. closeSession clears the session, every
 * cookie and the stored push token. An admin session is kept separately, in memory only.
 */
package com.qualenix.myprice.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.qualenix.app.R;
import com.qualenix.myprice.Application;
import com.qualenix.myprice.model.Auth;
import com.qualenix.myprice.model.User;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SessionsManager
{
    /**
     * volatile lets the double-checked locking in shared() see a fully built instance.
     */
    private static volatile SessionsManager INSTANCE = null;
    private MutableLiveData<Auth> _session = new MutableLiveData<>();
    private Auth adminSession;
    private SharedPreferences sharedPreferences;
    private Gson gson;

    public static SessionsManager shared(Context context)
    {
        if (INSTANCE == null)
        {
            synchronized (SessionsManager.class)
            {
                if (INSTANCE == null)
                {
                    // Using the application context keeps the singleton from holding an Activity.
                    // The first call restores the saved session into LiveData via setValue, so it
                    // must run on the main thread.
                    SharedPreferences sp = context.getApplicationContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);

                    INSTANCE = new SessionsManager(sp);
                }
            }
        }
        return INSTANCE;
    }

    public SessionsManager(SharedPreferences sharedPreferences)
    {
        this.sharedPreferences = sharedPreferences;

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(User.class, new User.UserDeserializer());
        // Dates are written in the same pattern that AuthDeserializer uses when reading them back.
        gsonBuilder.setDateFormat("yyyy-MM-dd");
        gson = gsonBuilder.create();

        loadSavedSession();
    }

    public LiveData<Auth> getSessionLiveData()
    {
        return _session;
    }

    public void closeSession()
    {
        setSession(null);
        // Logging out also drops the WebView's cookies, the session key among them, so web pages are
        // signed out too.
        CookieManager.getInstance().removeAllCookies(null);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Also forgets the stored push token, which lives in the same preferences file.
        editor.remove("com.qualenix.myprice.gcm-token");
        editor.apply();
    }

    public void setSession(Auth newAuth)
    {
        // setValue must run on the main thread; observers see the new value before it is written
        // to disk.
        _session.setValue(newAuth);
        // For null, Gson writes the string "null", which loadSavedSession later reads back as a
        // null session.
        saveSession(newAuth);

        if (newAuth != null)
        {
            // Cookies are written only for a non-null session; setSession(null) leaves existing
            // cookies in place, and closeSession removes them.
            setCookiesFromAuth(newAuth);
        }
    }

    public Auth getSession()
    {
        return getSessionLiveData().getValue();
    }

    public void updateUserSession(User user)
    {
        // Precondition: a session must exist; without one, auth is null and setUser throws
        // NullPointerException.
        Auth auth = _session.getValue();
        auth.setUser(user);
        setSession(auth);
    }

    private void saveSession(Auth auth)
    {
        String authJSON = gson.toJson(auth);
        // commit writes synchronously, so the session is on disk by the time setSession returns.
        sharedPreferences.edit().putString("auth", authJSON).commit();
    }

    private void loadSavedSession()
    {
        String serializedAuth = sharedPreferences.getString("auth", null);

        if (serializedAuth != null)
        {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Reading goes through AuthDeserializer, which also accepts the alternative form and
            // yields null when user or session info is missing.
            gsonBuilder.registerTypeAdapter(Auth.class, new Auth.AuthDeserializer());
            Gson gson = gsonBuilder.create();

            Auth auth = gson.fromJson(serializedAuth, Auth.class);
            _session.setValue(auth);

            return;
        }

        // With nothing saved, a null session is stored, so the next load finds "null" instead of
        // no key.
        setSession(null);
    }

    public Auth getAdminSession()
    {
        return adminSession;
    }

    public void setAdminSession(Auth auth)
    {
        // Held in memory only; it is lost when the process ends.
        adminSession = auth;
    }

    private void setCookiesFromAuth(Auth auth)
    {
        Context appContext = Application.getAppContext();

        CookieSyncManager.createInstance(appContext);
        CookieManager cookieManager = CookieManager.getInstance();

        String qualenixBaseUrl = appContext.getString(R.string.base_url);
        Uri baseUri = Uri.parse(qualenixBaseUrl);

        try
        {
            // Example: a user id "a b" is encoded as "a+b", and the cookie is scoped to the host
            // of base_url. Both ids must be non-null, since URLEncoder.encode cannot encode null.
            String sessionUserId = "session_user_id=" + URLEncoder.encode(auth.getSessionInfo().getSessionUserId(), "UTF-8") + "; domain=" + baseUri.getHost();
            cookieManager.setCookie(qualenixBaseUrl, sessionUserId);

            String sessionKey = "session_key=" + URLEncoder.encode(auth.getSessionInfo().getSessionKey(), "UTF-8") + "; domain=" + baseUri.getHost();
            cookieManager.setCookie(qualenixBaseUrl, sessionKey);
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        // Asks CookieSyncManager to sync the cookies just set.
        CookieSyncManager.getInstance().sync();
    }
}
