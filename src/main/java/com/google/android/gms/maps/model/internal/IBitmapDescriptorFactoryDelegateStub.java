package com.google.android.gms.maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.BaseStub;

public abstract class IBitmapDescriptorFactoryDelegateStub extends BaseStub implements IBitmapDescriptorFactoryDelegate {

    /**
     * Null binder gives null. A same-process object implementing the interface is returned as is;
     * otherwise a new proxy is built around the binder.
     */
    public static IBitmapDescriptorFactoryDelegate asInterface(IBinder ibinder) {
        if (ibinder == null) {
            return null;
        }
        IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
        if (iinterface instanceof IBitmapDescriptorFactoryDelegate) {
            return (IBitmapDescriptorFactoryDelegate) iinterface;
        } else {
            return new IBitmapDescriptorFactoryDelegateProxy(ibinder);
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        throw new NoSuchMethodError();
    }
}
