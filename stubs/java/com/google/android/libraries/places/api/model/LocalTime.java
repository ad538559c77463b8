// Stand-in for the Places SDK's LocalTime (Google's place server can't be had): a time of day, compared by value.
package com.google.android.libraries.places.api.model;

public final class LocalTime {
    private final int hours;
    private final int minutes;

    private LocalTime(int hours, int minutes) {
        this.hours = hours;
        this.minutes = minutes;
    }

    public static LocalTime newInstance(int hours, int minutes) {
        return new LocalTime(hours, minutes);
    }

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LocalTime && ((LocalTime) o).hours == hours && ((LocalTime) o).minutes == minutes;
    }

    @Override
    public int hashCode() {
        return hours * 60 + minutes;
    }
}
