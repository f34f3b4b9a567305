package com.google.android.gms.maps.model.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.bfn;

public abstract class b extends bfn implements a {

    /**
     * Null binder gives null. A same-process object implementing a is returned as is; otherwise a
     * new c is built around the binder.
     */
    public static a a(IBinder ibinder) {
        if (ibinder == null) {
            return null;
        }
        IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
        if (iinterface instanceof a) {
            return (a) iinterface;
        } else {
            return new c(ibinder);
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        throw new NoSuchMethodError();
    }
}
