// Stand-in for the Places SDK's TimeOfWeek (Google's place server can't be had): a day and time, compared by value.
package com.google.android.libraries.places.api.model;

import java.util.Objects;

public final class TimeOfWeek {
    private final DayOfWeek day;
    private final LocalTime time;

    private TimeOfWeek(DayOfWeek day, LocalTime time) {
        this.day = day;
        this.time = time;
    }

    public static TimeOfWeek newInstance(DayOfWeek day, LocalTime time) {
        return new TimeOfWeek(day, time);
    }

    public DayOfWeek getDay() {
        return day;
    }

    public LocalTime getTime() {
        return time;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TimeOfWeek && ((TimeOfWeek) o).day == day && ((TimeOfWeek) o).time.equals(time);
    }

    @Override
    public int hashCode() {
        return Objects.hash(day, time);
    }
}
