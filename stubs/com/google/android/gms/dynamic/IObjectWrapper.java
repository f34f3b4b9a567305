// Stand-in for the Play Services object wrapper interface and its binder conversion.
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.BaseProxy;
import com.google.android.gms.internal.BaseStub;

public interface IObjectWrapper extends IInterface {

    abstract class Stub extends BaseStub implements IObjectWrapper {

        static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

        /** Null gives null, a local wrapper is returned as is, anything else gets a proxy. */
        public static IObjectWrapper asInterface(IBinder ibinder) {
            if (ibinder == null) {
                return null;
            }
            IInterface iinterface = ibinder.queryLocalInterface(DESCRIPTOR);
            if (iinterface instanceof IObjectWrapper) {
                return (IObjectWrapper) iinterface;
            }
            return new Proxy(ibinder);
        }

        static final class Proxy extends BaseProxy implements IObjectWrapper {
            Proxy(IBinder ibinder) {
                super(ibinder, DESCRIPTOR);
            }
        }
    }
}
