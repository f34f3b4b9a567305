// Stand-in for the Play Services bitmap descriptor factory delegate interface.
package com.google.android.gms.maps.model.internal;

import android.os.IInterface;

public interface IBitmapDescriptorFactoryDelegate extends IInterface {
}
