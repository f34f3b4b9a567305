package com.google.android.gms.maps.model.a;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.bfm;
import com.google.android.gms.internal.bfo;

/**
 * Transaction codes: a() 6, a(wrapper) 29, a(other) 16, b() 8, c() 17, d() 30. They must match the
 * IMarkerDelegate receiver.
 */
public final class f extends bfm implements d {

    f(IBinder ibinder) {
        super(ibinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    @Override
    public final String a() {
        // Every reply parcel is recycled once its value has been read.
        Parcel parcel = a(6, t());
        String s = parcel.readString();
        parcel.recycle();
        return s;
    }

    @Override
    public final void a(com.google.android.gms.a.a wrapper) {
        Parcel parcel = t();
        bfo.a(parcel, wrapper);
        b(29, parcel);
    }

    @Override
    public final boolean a(d other) {
        Parcel parcel = t();
        bfo.a(parcel, other);
        // From here parcel holds the reply, which is read and then recycled.
        parcel = a(16, parcel);
        boolean flag = bfo.a(parcel);
        parcel.recycle();
        return flag;
    }

    @Override
    public final String b() {
        Parcel parcel = a(8, t());
        String s = parcel.readString();
        parcel.recycle();
        return s;
    }

    @Override
    public final int c() {
        Parcel parcel = a(17, t());
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    @Override
    public final com.google.android.gms.a.a d() {
        Parcel parcel = a(30, t());
        com.google.android.gms.a.a wrapper = com.google.android.gms.a.a.a_2.a(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }
}
