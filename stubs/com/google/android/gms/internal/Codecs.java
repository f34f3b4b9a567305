// Stand-in for the Play Services parcel helpers.
package com.google.android.gms.internal;

import android.os.IInterface;
import android.os.Parcel;

public final class Codecs {

    /** Writes the interface's binder, or null for a null interface. */
    public static void writeStrongInterface(Parcel parcel, IInterface iinterface) {
        parcel.writeStrongBinder(iinterface == null ? null : iinterface.asBinder());
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
