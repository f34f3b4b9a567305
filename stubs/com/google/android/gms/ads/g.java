// Stand-in for the ad library's interstitial ad: no ad service is rebuilt, so every load is told
// that no ad was filled, a() answers false and b() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class g {

    private static final int ERROR_CODE_NO_FILL = 3;

    private AdListener listener;

    public g(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(AdListener adListener) {
        listener = adListener;
    }

    public void a(AdRequest request) {
        if (listener != null) {
            listener.a(ERROR_CODE_NO_FILL);
        }
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }
}
