/*
 * Session credentials that Gson maps from "session_key" and "session_user_id"; SessionsManager
 * writes both into WebView cookies.
 */
package com.qualenix.myprice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionInfo
{
    @SerializedName("session_key")
    @Expose
    private String sessionKey;
    @SerializedName("session_user_id")
    @Expose
    private String sessionUserId;

    public String getSessionKey()
    {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey)
    {
        this.sessionKey = sessionKey;
    }

    public String getSessionUserId()
    {
        return sessionUserId;
    }

    public void setSessionUserId(String sessionUserId)
    {
        this.sessionUserId = sessionUserId;
    }
}
