// Stand-in for the ad library's ad request: it carries nothing, since no ad service is rebuilt.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
