// Stand-in for the Play Services object wrapper interface and its binder conversion.
package com.google.android.gms.a;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.bfm;
import com.google.android.gms.internal.bfn;

public interface a extends IInterface {

    abstract class a_2 extends bfn implements a {

        static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

        /** Null gives null, a local wrapper is returned as is, anything else gets a proxy. */
        public static a a(IBinder ibinder) {
            if (ibinder == null) {
                return null;
            }
            IInterface iinterface = ibinder.queryLocalInterface(DESCRIPTOR);
            if (iinterface instanceof a) {
                return (a) iinterface;
            }
            return new Proxy(ibinder);
        }

        static final class Proxy extends bfm implements a {
            Proxy(IBinder ibinder) {
                super(ibinder, DESCRIPTOR);
            }
        }
    }
}
