/*
 * Sends the signed-in user's requests through its own APIClient: a receipt list read as JSON, and
 * HTML sent off and returned as a PDF file.
 */
package com.qualenix.myprice.networking;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.qualenix.app.R;
import com.qualenix.myprice.model.Receipt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Callback client of the services at service_url; both calls need the session.
 */
public class QualenixServicesAPI
{
    private final APIClient client;
    private final File cacheDir;

    public QualenixServicesAPI(Context context)
    {
        client = new APIClient(context, context.getString(R.string.service_url));
        cacheDir = context.getCacheDir();
    }

    public void getUserReceipts(APICallback<List<Receipt>> callback)
    {
        // The TypeToken keeps the element type, so Gson builds Receipt objects.
        client.send(client.get("receipts"), new TypeToken<List<Receipt>>() {}.getType(), true, callback);
    }

    /**
     * The PDF the server makes of the HTML is saved as fileName in the cache directory.
     */
    public void exportHTMLAsPDF(String html, String fileName, APICallback<File> callback)
    {
        JsonObject body = new JsonObject();
        body.addProperty("html", html);
        body.addProperty("file_name", fileName);
        // Runs on OkHttp's thread. bytes() loads the whole PDF into memory, and FileOutputStream
        // replaces any earlier file of that name; a write error goes to onFailure.
        client.send(client.post("html-to-pdf", body), responseBody -> {
            File file = new File(cacheDir, fileName);
            try (OutputStream out = new FileOutputStream(file))
            {
                out.write(responseBody.bytes());
            }
            return file;
        }, true, callback);
    }
}
