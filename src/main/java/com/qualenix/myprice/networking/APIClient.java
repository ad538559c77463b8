/*
 * Builds OkHttp requests against one base URL and delivers parsed results to an APICallback. send
 * queues the call and turns a non-2xx reply into an Exception carrying the server's message. On a
 * refused session call it also closes the session; other replies are parsed with a Gson that knows
 * User and Auth, or with a caller's Parser. before wraps a callback so session bookkeeping runs
 * first.
 */
package com.qualenix.myprice.networking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.qualenix.app.R;
import com.qualenix.myprice.data.utils.AuthInterceptor;
import com.qualenix.myprice.managers.SessionsManager;
import com.qualenix.myprice.model.Auth;
import com.qualenix.myprice.model.User;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP and JSON plumbing shared by QualenixAPI and QualenixServicesAPI. Requests carry the app and
 * session headers; replies are read on OkHttp's thread and handed to the callback on the main
 * thread.
 */
class APIClient
{
    /**
     * Turns a successful body into the model on OkHttp's thread; it may block or throw, and a null
     * result counts as unreadable.
     */
    interface Parser<T>
    {
        T parse(ResponseBody body) throws Exception;
    }

    interface Action<T>
    {
        void run(T model);
    }

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    final SessionsManager sessionsManager;
    final Gson gson;
    private final OkHttpClient client;
    private final String baseUrl;
    /**
     * Every callback result goes through this handler, so callers may touch views and
     * SessionsManager directly.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    APIClient(Context context, String baseUrl)
    {
        this.baseUrl = baseUrl;
        sessionsManager = SessionsManager.shared(context);
        client = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(context.getString(R.string.myprice_app_hostname), sessionsManager))
                .build();
        // The two type adapters only affect reading. setDateFormat sets how Dates such as
        // User.birthday are written, and how Dates without their own adapter are read.
        gson = new GsonBuilder()
                .registerTypeAdapter(User.class, new User.UserDeserializer())
                .registerTypeAdapter(Auth.class, new Auth.AuthDeserializer())
                .setDateFormat("yyyy-MM-dd")
                .create();
    }

    Request get(String path)
    {
        // Plain concatenation, so baseUrl must end with "/" when paths do not start with one, and
        // callers encode path and query values themselves.
        return new Request.Builder().url(baseUrl + path).build();
    }

    Request post(String path, Object body)
    {
        // Written with the same Gson, so null fields are left out and dates use "yyyy-MM-dd".
        return new Request.Builder().url(baseUrl + path).post(RequestBody.create(gson.toJson(body), JSON)).build();
    }

    Request put(String path, Object body)
    {
        return new Request.Builder().url(baseUrl + path).put(RequestBody.create(gson.toJson(body), JSON)).build();
    }

    /**
     * Runs action on the main thread with the model before the callback sees it.
     */
    static <T> APICallback<T> before(final Action<T> action, final APICallback<T> callback)
    {
        return new APICallback<T>()
        {
            @Override
            public void onSuccess(T model)
            {
                action.run(model);
                callback.onSuccess(model);
            }

            @Override
            public void onFailure(Exception exception)
            {
                callback.onFailure(exception);
            }
        };
    }

    <T> void send(Request request, final Type type, boolean sessionCall, APICallback<T> callback)
    {
        // Gson gives null for an empty body, which the Parser overload then reports as unreadable.
        send(request, body -> gson.fromJson(body.charStream(), type), sessionCall, callback);
    }

    /**
     * A 401 on a call that needs the session closes the session before the callback hears of it.
     */
    <T> void send(Request request, final Parser<T> parser, final boolean sessionCall, final APICallback<T> callback)
    {
        // enqueue returns at once; for each call exactly one branch below posts a single result to
        // the main thread.
        client.newCall(request).enqueue(new Callback()
        {
            @Override
            public void onFailure(Call call, IOException e)
            {
                mainHandler.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response)
            {
                try (ResponseBody body = response.body())
                {
                    if (!response.isSuccessful())
                    {
                        final Exception error = new Exception(errorMessage(response, body));
                        // Decided here but acted on in the posted task, where the session is
                        // checked on the main thread; calls made with sessionCall false, such as
                        // login, leave an open session alone on 401.
                        final boolean refused = sessionCall && response.code() == 401;
                        mainHandler.post(() -> {
                            if (refused && sessionsManager.getSession() != null)
                            {
                                sessionsManager.closeSession();
                            }
                            callback.onFailure(error);
                        });
                        return;
                    }
                    final T model = parser.parse(body);
                    if (model == null)
                    {
                        // Goes to the catch below, so an empty reply from "get-user" becomes a
                        // failure naming that URL.
                        throw new IOException("Unreadable response from " + call.request().url());
                    }
                    mainHandler.post(() -> callback.onSuccess(model));
                }
                catch (Exception e)
                {
                    // Also catches parser errors, such as Gson's JsonSyntaxException or an
                    // IOException from writing a file.
                    mainHandler.post(() -> callback.onFailure(e));
                }
            }
        });
    }

    /**
     * The server's "error" text, else the status line.
     */
    private static String errorMessage(Response response, ResponseBody body)
    {
        try
        {
            // Reads the whole body. For {"error":"Card not found"} the message is "Card not
            // found", while a non-JSON page or an error that is an object falls through to e.g.
            // "HTTP 502 Bad Gateway".
            JsonElement error = JsonParser.parseString(body.string()).getAsJsonObject().get("error");
            if (error != null && error.isJsonPrimitive())
            {
                return error.getAsString();
            }
        }
        catch (Exception ignored)
        {
        }
        return "HTTP " + response.code() + " " + response.message();
    }
}
