/*
 * Exposes each backend endpoint as a method that builds the request, chooses whether a 401 should
 * end the session, and wraps the caller's callback. storingSession, updatingSession and the
 * actions in crossSiteToken and updateUserAsPrivileged write results into SessionsManager before
 * the caller's onSuccess runs. Token replies use their own Gson because their dates differ from
 * the "yyyy-MM-dd" used elsewhere.
 */
package com.qualenix.myprice.networking;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.qualenix.app.R;
import com.qualenix.myprice.managers.SessionsManager;
import com.qualenix.myprice.model.Auth;
import com.qualenix.myprice.model.Business;
import com.qualenix.myprice.model.Token;
import com.qualenix.myprice.model.User;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Callback client of the backend at api_url. Calls keep SessionsManager current: sign-in stores
 * the Auth, user replies replace the session user, the cross-site token is kept on the Auth, and a
 * refused session is closed.
 */
public class QualenixAPI
{
    // Token expirations come as "yyyy-MM-dd'T'HH:mm:ss" in UTC.
    private static final Gson TOKEN_GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> {
                // Built per call because replies are parsed on OkHttp's threads. parse(String)
                // needs only a matching prefix, so text after the seconds, such as fractions or a
                // zone suffix, is ignored.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                try
                {
                    return format.parse(json.getAsString());
                }
                catch (ParseException e)
                {
                    // Gson's caller sees a JsonParseException, which send reports through
                    // onFailure.
                    throw new JsonParseException(e);
                }
            })
            .create();

    private final APIClient client;
    private final SessionsManager sessionsManager;

    public QualenixAPI(Context context)
    {
        client = new APIClient(context, context.getString(R.string.api_url));
        // The same SessionsManager that the client's 401 handling closes.
        sessionsManager = client.sessionsManager;
    }

    public void login(String email, String password, APICallback<Auth> callback)
    {
        JsonObject body = new JsonObject();
        body.addProperty("username", email);
        body.addProperty("password", password);
        // false, so a 401 for a wrong password does not close a session that is already open.
        client.send(client.post("login", body), Auth.class, false, storingSession(callback));
    }

    public void createAccount(User user, String referralCode, APICallback<Auth> callback)
    {
        // The client's Gson leaves unset fields and flags out and writes birthday as "yyyy-MM-dd";
        // referral_code is added only when given.
        JsonObject body = client.gson.toJsonTree(user).getAsJsonObject();
        if (referralCode != null)
        {
            body.addProperty("referral_code", referralCode);
        }
        client.send(client.post("create-account", body), Auth.class, false, storingSession(callback));
    }

    public void validateSession(APICallback<User> callback)
    {
        client.send(client.get("validate-session"), User.class, true, updatingSession(callback));
    }

    /**
     * The token still lands on the Auth through crossSiteToken's action; a failure is dropped
     * without notice.
     */
    public void refreshCrossSiteToken()
    {
        crossSiteToken(new APICallback<Token>()
        {
            @Override
            public void onSuccess(Token model)
            {
            }

            @Override
            public void onFailure(Exception exception)
            {
            }
        });
    }

    public void crossSiteToken(APICallback<Token> callback)
    {
        client.send(client.post("cross-site-token", new JsonObject()),
                body -> TOKEN_GSON.fromJson(body.charStream(), Token.class),
                true,
                APIClient.before(token -> {
                    // Read when the reply arrives. If the user signed out meanwhile, the token is
                    // not stored but the callback still gets it; setSession writes the changed
                    // Auth back.
                    Auth auth = sessionsManager.getSession();
                    if (auth != null)
                    {
                        auth.setCrossSiteToken(token);
                        sessionsManager.setSession(auth);
                    }
                }, callback));
    }

    public void registerPushToken(String token, String version, APICallback<Object> callback)
    {
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.addProperty("version", version);
        body.addProperty("platform", "android");
        // With Object.class any JSON reply is accepted as Gson's generic maps and lists; an empty
        // body fails as unreadable.
        client.send(client.post("register-push-token", body), Object.class, true, callback);
    }

    public void updateUser(User user, APICallback<User> callback)
    {
        client.send(client.put("update-user", user), User.class, true, updatingSession(callback));
    }

    public void updateUser(HashMap<String, String> params, APICallback<User> callback)
    {
        // Sends only the keys in params, while the User overload sends every field that is not
        // null.
        client.send(client.put("update-user", params), User.class, true, updatingSession(callback));
    }

    public void getUser(APICallback<User> callback)
    {
        client.send(client.get("get-user"), User.class, true, updatingSession(callback));
    }

    public void searchUserByCardNumber(String cardNumber, APICallback<User> callback)
    {
        // Uri.encode stops characters such as "&" or "+" in the card number from splitting the
        // query; this call changes no session.
        client.send(client.get("search-user-by-card?card_number=" + Uri.encode(cardNumber)), User.class, false, callback);
    }

    /**
     * Needs no session; only when the updated user is the signed-in one is the session user
     * replaced.
     */
    public void updateUserAsPrivileged(HashMap<String, String> params, APICallback<User> callback)
    {
        // Not a session call, so a 401 here leaves the session open.
        client.send(client.put("update-user-privileged", params), User.class, false, APIClient.before(user -> {
            Auth auth = sessionsManager.getSession();
            // Comparing ids keeps an edit of another user from replacing the session user; a reply
            // without an id changes nothing.
            if (auth != null && user.getId() != null && user.getId().equals(auth.getUser().getId()))
            {
                sessionsManager.updateUserSession(user);
            }
        }, callback));
    }

    public void getStores(APICallback<List<Business>> callback)
    {
        // The TypeToken carries the element type past erasure, so Gson builds Business objects
        // rather than maps.
        client.send(client.get("stores"), new TypeToken<List<Business>>() {}.getType(), false, callback);
    }

    public void getStoreInfo(String storeId, APICallback<Business> callback)
    {
        // Uri.encode turns "/" in the id into %2F, keeping it one path segment.
        client.send(client.get("stores/" + Uri.encode(storeId)), Business.class, false, callback);
    }

    private APICallback<Auth> storingSession(APICallback<Auth> callback)
    {
        return APIClient.before(sessionsManager::setSession, callback);
    }

    private APICallback<User> updatingSession(APICallback<User> callback)
    {
        return APIClient.before(user -> {
            // With no session, as when a reply arrives after sign-out, nothing is written.
            if (sessionsManager.getSession() != null)
            {
                sessionsManager.updateUserSession(user);
            }
        }, callback);
    }
}
