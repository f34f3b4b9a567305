package com.google.android.gms.maps.model.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.bfn;

public abstract class e extends bfn implements d {

    /**
     * Null binder gives null. A same-process object implementing d is returned as is; otherwise f
     * forwards every call over the binder.
     */
    public static d a(IBinder ibinder) {
        if (ibinder == null) {
            return null;
        }
        IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        if (iinterface instanceof d) {
            return (d) iinterface;
        } else {
            return new f(ibinder);
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        throw new NoSuchMethodError();
    }
}
