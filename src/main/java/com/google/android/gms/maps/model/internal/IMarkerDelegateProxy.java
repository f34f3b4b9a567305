/*
 * Turns each IMarkerDelegate call into a binder transaction on the wrapped binder. A request
 * parcel starts with the interface token, takes the call's argument if there is one, and is sent
 * under the method's code. For calls with a result, the reply parcel is read for the value and
 * then recycled. The two calls without a result use the void transaction helper and read nothing
 * back.
 */
package com.google.android.gms.maps.model.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.BaseProxy;
import com.google.android.gms.internal.Codecs;

/**
 * Transaction codes: a() 6, a(wrapper) 29, a(other) 16, b() 8, c() 17, d() 30. They must match the
 * IMarkerDelegate receiver.
 */
public final class IMarkerDelegateProxy extends BaseProxy implements IMarkerDelegate {

    /**
     * Package-private, so callers outside the package get a proxy through
     * IMarkerDelegateStub.asInterface. The descriptor passed up must equal the one the remote side
     * enforces, as RemoteMarker in the tests does with enforceInterface.
     */
    IMarkerDelegateProxy(IBinder ibinder) {
        super(ibinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    @Override
    public final String a() {
        // Every reply parcel is recycled once its value has been read.
        Parcel parcel = transactAndReadException(6, obtainAndWriteInterfaceToken());
        String s = parcel.readString();
        parcel.recycle();
        return s;
    }

    @Override
    public final void a(IObjectWrapper wrapper) {
        Parcel parcel = obtainAndWriteInterfaceToken();
        // The wrapper goes into the request as a binder reference, and no reply value is read for
        // this call.
        Codecs.writeStrongInterface(parcel, wrapper);
        transactAndReadExceptionReturnVoid(29, parcel);
    }

    @Override
    public final boolean a(IMarkerDelegate other) {
        Parcel parcel = obtainAndWriteInterfaceToken();
        // The other marker travels as its binder, so a remote side can compare it by identity; a
        // proxy and the local object behind the same binder therefore send the same reference.
        Codecs.writeStrongInterface(parcel, other);
        // From here parcel holds the reply, which is read and then recycled.
        parcel = transactAndReadException(16, parcel);
        // Codecs.readBoolean reads the value the receiver wrote, which the test receiver writes as
        // an int 1 or 0.
        boolean flag = Codecs.readBoolean(parcel);
        parcel.recycle();
        return flag;
    }

    @Override
    public final String b() {
        Parcel parcel = transactAndReadException(8, obtainAndWriteInterfaceToken());
        String s = parcel.readString();
        parcel.recycle();
        return s;
    }

    @Override
    public final int c() {
        Parcel parcel = transactAndReadException(17, obtainAndWriteInterfaceToken());
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    @Override
    public final IObjectWrapper d() {
        Parcel parcel = transactAndReadException(30, obtainAndWriteInterfaceToken());
        // The binder is read and wrapped before the reply is recycled, so the returned wrapper
        // does not depend on the parcel.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }
}
