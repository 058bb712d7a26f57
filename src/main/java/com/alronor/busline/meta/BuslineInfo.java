/*
 * Holds one bus line's fields and carries them across an Android Parcel. The Parcel constructor
 * reads the eight fields in the order writeToParcel writes them (id as an int, then seven
 * strings), so the two must change together. Several getters are second names for the same field:
 * getName reads line, getMark reads remark, and getStations and getStartRoute both read startLine.
 */
package com.alronor.busline.meta;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One bus line: number, type, service time, company, mark and fare, and its outbound and return
 * stops ("A-B-C-").
 */
public final class BuslineInfo implements Parcelable {

    /**
     * A raw Creator, so callers must cast what createFromParcel returns, as the test does.
     */
    public static final Parcelable.Creator CREATOR = new BuslineInfoCreator();

    private int id;

    private String line;

    private String type;

    private String time;

    private String company;

    private String remark;

    private String startLine;

    private String endLine;


    public BuslineInfo() {
    }


    /**
     * Reads back in exactly writeToParcel's order; moving one read shifts every later string into
     * the wrong field without any error.
     */
    public BuslineInfo(Parcel in) {
        id = in.readInt();
        line = in.readString();
        type = in.readString();
        time = in.readString();
        company = in.readString();
        remark = in.readString();
        startLine = in.readString();
        endLine = in.readString();
    }


    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(line);
        dest.writeString(type);
        dest.writeString(time);
        dest.writeString(company);
        dest.writeString(remark);
        dest.writeString(startLine);
        dest.writeString(endLine);
    }


    @Override
    public final int describeContents() {
        // No field is a file descriptor, so there are no content flags to report.
        return 0;
    }


    public final int getId() {
        return id;
    }


    public final void setId(int id) {
        this.id = id;
    }


    public final String getLine() {
        return line;
    }


    public final void setLine(String line) {
        this.line = line;
    }


    /** The line number, as QueryResult shows it. */
    public final String getName() {
        // Reads the same field as getLine, so setLine changes both.
        return line;
    }


    public final String getType() {
        return type;
    }


    public final void setType(String type) {
        this.type = type;
    }


    public final String getTime() {
        return time;
    }


    public final void setTime(String time) {
        this.time = time;
    }


    public final String getCompany() {
        return company;
    }


    public final void setCompany(String company) {
        this.company = company;
    }


    public final String getMark() {
        // Backed by remark, which only setRemark writes.
        return remark;
    }


    public final void setRemark(String remark) {
        this.remark = remark;
    }


    public final String getStartRoute() {
        return startLine;
    }


    public final void setStartLine(String startLine) {
        this.startLine = startLine;
    }


    public final String getEndRoute() {
        return endLine;
    }


    public final void setEndLine(String endLine) {
        this.endLine = endLine;
    }


    /** The outbound stops, which findTransfers splits on "-". */
    public final String getStations() {
        // Reads the same field as getStartRoute, so the return stops in endLine never reach a
        // caller of this method.
        return startLine;
    }


}
