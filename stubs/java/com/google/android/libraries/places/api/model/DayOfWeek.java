// Stand-in for the Places SDK's DayOfWeek (Google's place server can't be had); Sunday comes first.
package com.google.android.libraries.places.api.model;

public enum DayOfWeek {
    SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
}
