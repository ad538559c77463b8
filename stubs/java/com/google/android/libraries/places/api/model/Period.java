// Stand-in for the Places SDK's Period (Google's place server can't be had): an opening; no close means open
// 24 hours.
package com.google.android.libraries.places.api.model;

public final class Period {
    private final TimeOfWeek open;
    private final TimeOfWeek close;

    private Period(TimeOfWeek open, TimeOfWeek close) {
        this.open = open;
        this.close = close;
    }

    public static Builder builder() {
        return new Builder();
    }

    public TimeOfWeek getOpen() {
        return open;
    }

    public TimeOfWeek getClose() {
        return close;
    }

    public static final class Builder {
        private TimeOfWeek open;
        private TimeOfWeek close;

        public Builder setOpen(TimeOfWeek open) {
            this.open = open;
            return this;
        }

        public Builder setClose(TimeOfWeek close) {
            this.close = close;
            return this;
        }

        public Period build() {
            return new Period(open, close);
        }
    }
}
