/*
 * Writes a fully set BuslineInfo to a Parcel, rewinds it and rebuilds it through CREATOR, then
 * checks that each getter gives back its own value.
 */
package com.alronor.busline.meta;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuslineInfoTest {

    /** On a phone the line reaches QueryResult parcelled: every field must come back in its place. */
    @Test
    public void parcelRoundTripKeepsEveryField() {
        BuslineInfo info = new BuslineInfo();
        info.setId(7);
        info.setLine("5");
        info.setType("type");
        info.setTime("time");
        info.setCompany("company");
        info.setRemark("mark");
        // Every field gets a distinct value, so any swap in the read or write order fails one of
        // the assertions below.
        info.setStartLine("A-B-");
        info.setEndLine("B-A-");

        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data; without rewinding, the reads would
        // start past it.
        parcel.setDataPosition(0);
        BuslineInfo copy = (BuslineInfo) BuslineInfo.CREATOR.createFromParcel(parcel);

        assertEquals(7, copy.getId());
        // getName reads the line field, so this checks what setLine stored.
        assertEquals("5", copy.getName());
        assertEquals("type", copy.getType());
        assertEquals("time", copy.getTime());
        assertEquals("company", copy.getCompany());
        assertEquals("mark", copy.getMark());
        assertEquals("A-B-", copy.getStartRoute());
        assertEquals("B-A-", copy.getEndRoute());
    }
}
