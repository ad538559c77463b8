// Stand-in for the Places SDK's Place (Google's place server can't be had): the requested details of a place.
package com.google.android.libraries.places.api.model;

import java.util.Calendar;
import java.util.List;

public final class Place {
    private static final int DAY = 24 * 60;
    private static final int WEEK = 7 * DAY;

    private final OpeningHours openingHours;
    private final String phoneNumber;
    private final List<PhotoMetadata> photoMetadatas;

    public Place(OpeningHours openingHours, String phoneNumber, List<PhotoMetadata> photoMetadatas) {
        this.openingHours = openingHours;
        this.phoneNumber = phoneNumber;
        this.photoMetadatas = photoMetadatas;
    }

    public OpeningHours getOpeningHours() {
        return openingHours;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public List<PhotoMetadata> getPhotoMetadatas() {
        return photoMetadatas;
    }

    /** Whether the place is open now by its periods, or null without opening hours. */
    public Boolean isOpen() {
        if (openingHours == null) return null;
        Calendar now = Calendar.getInstance();
        int minute = (now.get(Calendar.DAY_OF_WEEK) - 1) * DAY + now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        for (Period period : openingHours.getPeriods()) {
            if (period.getClose() == null) return true;
            int open = minuteOfWeek(period.getOpen());
            int close = minuteOfWeek(period.getClose());
            // A period closing at or before its opening minute runs over the end of the week.
            if (close <= open) close += WEEK;
            if ((minute >= open && minute < close) || (minute + WEEK >= open && minute + WEEK < close)) return true;
        }
        return false;
    }

    private static int minuteOfWeek(TimeOfWeek time) {
        return time.getDay().ordinal() * DAY + time.getTime().getHours() * 60 + time.getTime().getMinutes();
    }

    public enum Field {
        OPENING_HOURS, UTC_OFFSET, PHONE_NUMBER, PHOTO_METADATAS
    }
}
