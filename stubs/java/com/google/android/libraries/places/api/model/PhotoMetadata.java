// Stand-in for the Places SDK's PhotoMetadata (Google's place server can't be had): a photo's attributions and
// the colour the local client paints it in.
package com.google.android.libraries.places.api.model;

public final class PhotoMetadata {
    private final String attributions;
    private final int color;

    public PhotoMetadata(String attributions, int color) {
        this.attributions = attributions;
        this.color = color;
    }

    public String getAttributions() {
        return attributions;
    }

    public int getColor() {
        return color;
    }
}
