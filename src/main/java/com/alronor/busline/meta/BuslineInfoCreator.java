/*
 * Parcelable.Creator that rebuilds a BuslineInfo through its Parcel constructor and allocates
 * BuslineInfo arrays of the requested size.
 */
package com.alronor.busline.meta;

import android.os.Parcel;
import android.os.Parcelable;

final class BuslineInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new BuslineInfo(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BuslineInfo[size];
    }
}
