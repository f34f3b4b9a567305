// Stand-in for the ad library's listener base: a() the ad closed, a(int) it failed to load.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    public void a(int errorCode) {
    }
}
