/*
 * Holds the signed-in user, the session credentials and a cross-site token, read and written by
 * Gson under "user_info" and "session_info". AuthDeserializer first reads the standard shape with
 * a plain Gson. Only when the user or the session info is missing does it fall back to the
 * alternative "session_key" and "_user_info" fields. Any result still lacking either part becomes
 * null.
 */
package com.qualenix.myprice.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

public class Auth
{
    @SerializedName("user_info")
    private User user;
    @SerializedName("session_info")
    private SessionInfo sessionInfo;
    private Token crossSiteToken;

    public Auth()
    {
    }

    public Auth(User user, SessionInfo sessionInfo)
    {
        this.user = user;
        this.sessionInfo = sessionInfo;
    }

    public SessionInfo getSessionInfo()
    {
        return sessionInfo;
    }

    public void setSessionInfo(SessionInfo sessionInfo)
    {
        this.sessionInfo = sessionInfo;
    }

    public User getUser()
    {
        return user;
    }

    public void setUser(User user)
    {
        this.user = user;
    }

    public Token getCrossSiteToken()
    {
        return crossSiteToken;
    }

    public void setCrossSiteToken(Token token)
    {
        this.crossSiteToken = token;
    }

    // Custom deserializer. Accepts auth in the standard form:
    // {
    //      "user_info" : { ... },
    //      "session_info": { ... },
    //      "success": true
    // }
    // as well as in this alternative form:
    // {
    //      success: true,
    //      session_key: "authjson.session_key",
    //      _user_info: { ... },
    // }
    public static class AuthDeserializer implements JsonDeserializer<Auth>
    {
        @Override
        public Auth deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
        {
            // A separate Gson without AuthDeserializer is used, so fromJson below does not call
            // back into this method.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setDateFormat("yyyy-MM-dd");
            gsonBuilder.registerTypeAdapter(User.class, new User.UserDeserializer());

            Gson gson = gsonBuilder.create();

            // Standard format works fine
            Auth auth = gson.fromJson(json, Auth.class);
            if (auth != null && (auth.getSessionInfo() == null || auth.getUser() == null))
            {
                JsonObject authJSON = (JsonObject) json;

                // Check for the alternative format's fields
                if (authJSON.has("session_key") && authJSON.has("_user_info"))
                {
                    // Construct auth manually
                    SessionInfo sessionInfo = new SessionInfo();
                    // Example: {"session_key":"k","_user_info":{...}} gives session key "k", plus
                    // a session user id copied from the parsed user, since this form has no
                    // session_user_id.
                    sessionInfo.setSessionKey(authJSON.get("session_key").getAsString());
                    auth.setSessionInfo(sessionInfo);

                    User user = gson.fromJson(authJSON.get("_user_info").getAsJsonObject(), User.class);
                    auth.setUser(user);

                    // Get the user id
                    auth.getSessionInfo().setSessionUserId(user.getUserId());
                }
                else
                {
                    // Invalid, return null
                    return null;
                }
            }

            // Also covers a JSON null, for which fromJson returns a null auth.
            if (auth == null || auth.getSessionInfo() == null || auth.getUser() == null)
            {
                return null;
            }

            return auth;
        }
    }
}
