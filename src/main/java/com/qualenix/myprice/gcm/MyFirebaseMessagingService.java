/*
 * Turns incoming Firebase data messages into a system notification that opens MainActivity.
 * onMessageReceived keeps only payloads with a "body" entry. showNotification hands
 * createNotification a listener that posts the result, and createNotification builds it from the
 * "title", "body" and JSON "appdata" entries. The appdata map can supply an "action", passed to
 * MainActivity as the "deeplink" extra, and an "image_url" that fetchImageForMessage downloads,
 * waiting up to five seconds, to show as a big picture. Every notification is posted under id 1 on
 * the one channel QUALENIX_CHANNEL_ID, so a newer one replaces the one already shown.
 */
package com.qualenix.myprice.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualenix.app.R;
import com.qualenix.myprice.activities.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    public static final String PUSH_MESSAGE = "pushMessage";

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Channel id used both by the builder and by createNotificationChannel; on API 26+ the two
     * must match or the notification goes to an unregistered channel.
     */
    public static final String QUALENIX_CHANNEL_ID = "qualenix_channel";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        // Messages with an empty data map, or data without "body", are dropped here, so a payload
        // needs at least a "body" entry to show anything.
        if (remoteMessage.getData().size() > 0 && remoteMessage.getData().get("body") != null)
        {
            showNotification(remoteMessage);
        }

    }

    private void showNotification(RemoteMessage pushMessage)
    {
        createNotification(pushMessage, new NotificationListener()
        {
            @Override
            public void onSuccess(Notification notification)
            {
                NotificationManager manager = (NotificationManager) MyFirebaseMessagingService.this.getSystemService(Context.NOTIFICATION_SERVICE);
                // The fixed id 1 makes each new push replace the previous notification instead of
                // stacking beside it.
                manager.notify(1, notification);
            }

            @Override
            public void onError()
            {
                System.out.println("Error creating notification.");
            }
        });

    }

    private void createNotification(RemoteMessage remoteMessage, final NotificationListener listener)
    {
        // Falls back to the app name when the payload has no title; the body is known to be
        // non-null because onMessageReceived checked it.
        final String title = remoteMessage.getData().get("title") != null ? remoteMessage.getData().get("title") : getString(R.string.app_name);
        final String messageBody = remoteMessage.getData().get("body");
        // Null when there is no "appdata" key; a malformed appdata string makes Gson throw here,
        // before any notification is built.
        final Map<String, String> extraDataMap = parseNotificationAppData(remoteMessage);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, QUALENIX_CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setSound(defaultSoundUri)
                        .setAutoCancel(true)
                        .setPriority(5)
                        .setContentIntent(getNotificationIntent(extraDataMap));


        // The channel is registered before the notification is built and posted, because on API
        // 26+ a notification on a missing channel is not shown.
        createNotificationChannel(QUALENIX_CHANNEL_ID);

        // Check for a image
        if (extraDataMap == null)
        {
            listener.onSuccess(notificationBuilder.build());
            return;
        }

        final String imageUrl = extraDataMap.get("image_url");

        if (imageUrl != null) {
            // Blocks this thread until the image arrives or five seconds pass. The bitmap is null
            // after a bad URL, a timeout or undecodable data, and a 1x1 placeholder after an IO
            // error.
            Bitmap bitmap = fetchImageForMessage(imageUrl);

            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();

            notificationBuilder.setLargeIcon(bitmap);
            // Passing null hides the large icon while the notification is expanded, so only the
            // big picture shows then.
            bigPictureStyle.bigLargeIcon(null);
            bigPictureStyle.bigPicture(bitmap);
            notificationBuilder.setStyle(bigPictureStyle);
        }

        listener.onSuccess(notificationBuilder.build());
    }

    private Map<String, String> parseNotificationAppData(RemoteMessage remoteMessage)
    {
        if (remoteMessage.getData().get("appdata") == null)
        {
            return null;
        }

        Type type = new TypeToken<Map<String, String>>()
        {
        }.getType();
        // Example: appdata {"action":"offers"} becomes a map whose "action" key holds "offers",
        // which getNotificationIntent then passes on as the deeplink.
        return new Gson().fromJson(remoteMessage.getData().get("appdata"), type);
    }

    private PendingIntent getNotificationIntent(Map<String, String> extraDataMap)
    {
        Intent startIntent = new Intent(this, MainActivity.class);
        // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK makes
        // MainActivity the only activity in that new task.
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        String action = extraDataMap != null ? extraDataMap.get("action") : null;
        if (action != null)
        {
            startIntent.putExtra("deeplink", action);
        }

        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its deeplink extra
        // is overwritten by the latest notification. FLAG_IMMUTABLE stops the launched side from
        // filling in the intent.
        return PendingIntent.getActivity(this, 1, startIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }


    /**
     * Callback through which createNotification delivers the built notification to
     * showNotification.
     */
    private interface NotificationListener
    {
        void onSuccess(Notification notification);

        void onError();
    }

    private Bitmap fetchImageForMessage(String imageUrlString)
    {
        URL url;
        try
        {
            url = new URL(imageUrlString);
        }
        catch (MalformedURLException e)
        {
            Log.e(TAG, "Malformed image URL in Push Payload: " + e.getLocalizedMessage());
            return null;
        }

        // The download runs on an AsyncTask worker, off the calling thread, while task.get below
        // still makes the whole call synchronous.
        AsyncTask<URL, Void, Bitmap> task = new AsyncTask<URL, Void, Bitmap>()
        {
            @Override
            protected Bitmap doInBackground(URL... urls)
            {
                try
                {
                    HttpURLConnection connection = (HttpURLConnection) urls[0].openConnection();
                    // The stream is closed and the connection released once the image is read.
                    try
                    {
                        connection.setDoInput(true);
                        connection.connect();
                        try (InputStream input = connection.getInputStream())
                        {
                            return BitmapFactory.decodeStream(input);
                        }
                    }
                    finally
                    {
                        connection.disconnect();
                    }
                }
                catch (IOException e)
                {
                    Log.e(TAG, "IO Error loading Message image:" + e.getLocalizedMessage());

                }
                // Reached only after an IOException: a blank 1x1 ALPHA_8 bitmap is returned
                // instead of null.
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            }
        }.execute(url);

        Bitmap result = null;
        try
        {
            // Waits at most 5 seconds; a timeout, an interruption or a failure inside the task is
            // logged and leaves result null.
            result = task.get(5, TimeUnit.SECONDS);
        }
        catch (Exception e)
        {
            Log.e(TAG, "Failed to wait for Message Image in RichPushNotificationExtender: " + e.getMessage());
        }

        return result;
    }

    private void createNotificationChannel(String channelId)
    {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            String name = getString(R.string.app_name);
            // IMPORTANCE_HIGH lets notifications on this channel make sound and appear as heads-up
            // alerts.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, name, importance);
            notificationChannel.setDescription("Push Notifications");

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }
}
