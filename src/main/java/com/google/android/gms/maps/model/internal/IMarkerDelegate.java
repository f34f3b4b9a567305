package com.google.android.gms.maps.model.internal;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * IMarkerDelegateProxy implements these methods by sending each call as a binder transaction.
 */
public interface IMarkerDelegate extends IInterface {
    String a();

    void a(IObjectWrapper wrapper);

    boolean a(IMarkerDelegate other);

    String b();

    int c();

    IObjectWrapper d();
}
