// Stand-in for the Play Services bitmap descriptor factory proxy, over the remote binder.
package com.google.android.gms.maps.model.internal;

import android.os.IBinder;

import com.google.android.gms.internal.BaseProxy;

public final class IBitmapDescriptorFactoryDelegateProxy extends BaseProxy
        implements IBitmapDescriptorFactoryDelegate {

    IBitmapDescriptorFactoryDelegateProxy(IBinder ibinder) {
        super(ibinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }
}
