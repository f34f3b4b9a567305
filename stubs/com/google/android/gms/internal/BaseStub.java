// Stand-in for the Play Services stub base: an android.os.Binder that is its own IInterface.
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BaseStub extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }
}
