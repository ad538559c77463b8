// Stand-in for the Places SDK's client (Google's place server can't be had): place details come from the
// places.json resource by place id; tasks complete on the main thread.
package com.google.android.libraries.places.api.net;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.DayOfWeek;
import com.google.android.libraries.places.api.model.LocalTime;
import com.google.android.libraries.places.api.model.OpeningHours;
import com.google.android.libraries.places.api.model.Period;
import com.google.android.libraries.places.api.model.PhotoMetadata;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TimeOfWeek;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlacesClient {
    private static final int MAX_PHOTO_SIZE = 1600;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private JsonObject places;

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        TaskCompletionSource<FetchPlaceResponse> source = new TaskCompletionSource<>();
        mainHandler.post(() -> {
            JsonObject data = places().getAsJsonObject(request.getPlaceId());
            if (data == null) {
                source.setException(new ApiException(new Status(CommonStatusCodes.ERROR,
                        "NOT_FOUND: no place with id " + request.getPlaceId())));
                return;
            }
            List<Place.Field> fields = request.getPlaceFields();
            // UTC_OFFSET in the requested fields is ignored, since this Place carries no offset;
            // the real SDK returns one when it is asked for.
            Place place = new Place(
                    fields.contains(Place.Field.OPENING_HOURS) ? openingHours(data) : null,
                    fields.contains(Place.Field.PHONE_NUMBER) ? data.get("phone").getAsString() : null,
                    fields.contains(Place.Field.PHOTO_METADATAS) ? photoMetadatas(data) : null);
            source.setResult(FetchPlaceResponse.newInstance(place));
        });
        return source.getTask();
    }

    /** A plain image in the photo's colour, as large as asked up to 1600 pixels a side. */
    public Task<FetchPhotoResponse> fetchPhoto(FetchPhotoRequest request) {
        TaskCompletionSource<FetchPhotoResponse> source = new TaskCompletionSource<>();
        mainHandler.post(() -> {
            int width = request.getMaxWidth() == null ? MAX_PHOTO_SIZE : Math.min(request.getMaxWidth(), MAX_PHOTO_SIZE);
            int height = request.getMaxHeight() == null ? MAX_PHOTO_SIZE : Math.min(request.getMaxHeight(), MAX_PHOTO_SIZE);
            // The bitmap has exactly the capped width and height that were asked for. The real
            // client returns the actual photo scaled down within those limits, keeping its aspect
            // ratio.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(request.getPhotoMetadata().getColor());
            source.setResult(FetchPhotoResponse.newInstance(bitmap));
        });
        return source.getTask();
    }

    private JsonObject places() {
        if (places == null) {
            places = JsonParser.parseReader(new InputStreamReader(
                    PlacesClient.class.getResourceAsStream("/places.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        return places;
    }

    /** Each entry of "hours" reads "MONDAY 08:00-18:00"; without a closing time the day is open 24 hours. */
    private static OpeningHours openingHours(JsonObject data) {
        List<Period> periods = new ArrayList<>();
        for (JsonElement entry : data.getAsJsonArray("hours")) {
            String[] dayAndTimes = entry.getAsString().split(" ");
            String[] times = dayAndTimes[1].split("-", -1);
            DayOfWeek day = DayOfWeek.valueOf(dayAndTimes[0]);
            TimeOfWeek open = TimeOfWeek.newInstance(day, time(times[0]));
            TimeOfWeek close = null;
            if (!times[1].isEmpty()) {
                LocalTime closeTime = time(times[1]);
                // A closing time not after the opening time falls on the next day.
                DayOfWeek closeDay = minutes(closeTime) > minutes(open.getTime())
                        ? day : DayOfWeek.values()[(day.ordinal() + 1) % 7];
                close = TimeOfWeek.newInstance(closeDay, closeTime);
            }
            periods.add(Period.builder().setOpen(open).setClose(close).build());
        }
        return new OpeningHours(periods);
    }

    private static LocalTime time(String text) {
        String[] parts = text.split(":");
        return LocalTime.newInstance(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
    }

    private static int minutes(LocalTime time) {
        return time.getHours() * 60 + time.getMinutes();
    }

    private static List<PhotoMetadata> photoMetadatas(JsonObject data) {
        JsonObject photo = data.getAsJsonObject("photo");
        return Collections.singletonList(
                new PhotoMetadata(photo.get("attributions").getAsString(), Color.parseColor(photo.get("color").getAsString())));
    }
}
