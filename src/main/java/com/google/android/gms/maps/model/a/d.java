package com.google.android.gms.maps.model.a;

import android.os.IInterface;

/**
 * f implements these methods by sending each call as a binder transaction.
 */
public interface d extends IInterface {
    String a();

    void a(com.google.android.gms.a.a wrapper);

    boolean a(d other);

    String b();

    int c();

    com.google.android.gms.a.a d();
}
