// Stand-in for the Play Services bitmap descriptor factory proxy, over the remote binder.
package com.google.android.gms.maps.model.a;

import android.os.IBinder;

import com.google.android.gms.internal.bfm;

public final class c extends bfm implements a {

    c(IBinder ibinder) {
        super(ibinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }
}
