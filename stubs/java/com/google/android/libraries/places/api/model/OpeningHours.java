// Stand-in for the Places SDK's OpeningHours (Google's place server can't be had): a place's weekly periods.
package com.google.android.libraries.places.api.model;

import java.util.List;

public final class OpeningHours {
    private final List<Period> periods;

    public OpeningHours(List<Period> periods) {
        this.periods = periods;
    }

    public List<Period> getPeriods() {
        return periods;
    }
}
