package com.google.android.gms.maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.BaseStub;

public abstract class IMarkerDelegateStub extends BaseStub implements IMarkerDelegate {

    /**
     * Null binder gives null. A same-process object implementing IMarkerDelegate is returned as is;
     * otherwise an IMarkerDelegateProxy forwards every call over the binder.
     */
    public static IMarkerDelegate asInterface(IBinder ibinder) {
        if (ibinder == null) {
            return null;
        }
        IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        if (iinterface instanceof IMarkerDelegate) {
            return (IMarkerDelegate) iinterface;
        } else {
            return new IMarkerDelegateProxy(ibinder);
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        throw new NoSuchMethodError();
    }
}
