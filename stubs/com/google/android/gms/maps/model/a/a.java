// Stand-in for the Play Services bitmap descriptor factory delegate interface.
package com.google.android.gms.maps.model.a;

import android.os.IInterface;

public interface a extends IInterface {
}
