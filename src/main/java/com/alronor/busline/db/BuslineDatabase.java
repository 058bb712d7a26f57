/*
 * SQLite queries over a busline table and a station table whose rows carry line_id, type,
 * station_index and a station name. Each query method opens the database, reads its cursor into a
 * string, array or list, closes the database and closes the cursor in finally. Every exception is
 * swallowed, and the method then returns whatever default or partly filled value it holds.
 * queryBuslineInfo joins a busline row with two station strings from queryStationNames.
 * queryBuslinesByStation chains queryLinesByStation and queryBuslineInfo.
 */
package com.alronor.busline.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alronor.busline.meta.BuslineInfo;

import java.util.ArrayList;

public final class BuslineDatabase extends DatabaseHelper {

    public BuslineDatabase(Context context) {
        super(context);
    }

    /**
     * Joins the station names of one line and one direction type in station_index order, each
     * followed by "-". For example, A, B, C gives "A-B-C-". The result is an empty string when
     * there are no rows or the query fails.
     */
    private String queryStationNames(String lineId, String type) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        String allStationName = "";
        try {
            db = this.getWritableDatabase();
            String stationNameSql = "select station from station where line_id= ? and type = ? order by station.station_index asc";
            cursor = db.rawQuery(stationNameSql, new String[]{lineId, type});
            while (cursor.moveToNext()) {
                allStationName += cursor.getString(0) + "-";
            }
            db.close();
        } catch (Exception ex) {
        } finally {
            DatabaseHelper.closeCursor(cursor);
        }
        return allStationName;
    }

    /**
     * If several rows share the line name, each pass overwrites the fields, so the last row wins.
     * If none match, no setter runs and the station lookups use whatever id a new BuslineInfo
     * starts with.
     */
    public final BuslineInfo queryBuslineInfo(String line) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        BuslineInfo busline = new BuslineInfo();
        try {
            db = this.getWritableDatabase();
            String linesql = "select busline.id,busline.line,busline.type,busline.time, busline.company,busline.mark,busline.ticket from busline  where busline.line= ? ";
            cursor = db.rawQuery(linesql, new String[]{line});

            while (cursor.moveToNext()) {
                busline.setId(cursor.getInt(0));
                busline.setLine(cursor.getString(1));
                busline.setType(cursor.getString(2));
                busline.setTime(cursor.getString(3));
                busline.setCompany(cursor.getString(4));
                // mark and ticket are joined with a space; a null column appears as the text
                // "null" through string concatenation.
                busline.setRemark(cursor.getString(5) + " " + cursor.getString(6));
            }
            db.close();
            // Runs after db.close. Each station lookup opens the database again itself, with type
            // 1 filling the start line and type 2 the end line.
            String startLine = queryStationNames(String.valueOf(busline.getId()), String.valueOf(1));
            busline.setStartLine(startLine);
            String endLine = queryStationNames(String.valueOf(busline.getId()), String.valueOf(2));
            busline.setEndLine(endLine);
        } catch (Exception ex) {
        } finally {
            DatabaseHelper.closeCursor(cursor);
        }
        return busline;
    }

    public final String[] queryCommonLines(String startStationName,
                                           String endStationName) {
        SQLiteDatabase db;
        Cursor cursor = null;
        String[] lines = null;
        try {
            db = this.getReadableDatabase();
            // intersect keeps only the line names found for both stations and also drops
            // duplicates.
            String sql = "select distinct busline.line from busline LEFT JOIN station ON "
                    + "busline.id = station.line_id where station.station=? intersect select "
                    + "distinct busline.line from busline LEFT JOIN station ON "
                    + "busline.id = station.line_id where station.station=? ";
            cursor = db.rawQuery(sql, new String[]{startStationName,
                    endStationName});
            // The array is sized from getCount before reading, so each row fills one slot. It
            // stays null if anything before this line throws.
            lines = new String[cursor.getCount()];
            int i = 0;
            while (cursor.moveToNext()) {
                lines[i] = cursor.getString(0);
                i++;
            }
            db.close();
        } catch (Exception ex) {
        } finally {
            DatabaseHelper.closeCursor(cursor);
        }
        return lines;
    }


    /**
     * Rows with a null line are skipped; the list is empty on failure.
     */
    public final ArrayList queryAllLines() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        ArrayList<String> line_list = new ArrayList<>();
        try {
            db = this.getReadableDatabase();
            String ls = "SELECT line FROM busline";
            cursor = db.rawQuery(ls, null);
            while (cursor.moveToNext()) {
                String line = cursor.getString(0);
                if (line != null) {
                    line_list.add(line);
                }
            }
            db.close();
        } catch (Exception ex) {
        } finally {
            DatabaseHelper.closeCursor(cursor);
        }
        return line_list;
    }

    /**
     * One BuslineInfo per line through the station, each costing three further queries. Gives null
     * when queryLinesByStation does, that is when its query throws.
     */
    public final ArrayList queryBuslinesByStation(String station) {
        // Each line name costs one queryBuslineInfo call, which opens the database three times.
        ArrayList<BuslineInfo> buslineList = new ArrayList<>();
        String[] lines = queryLinesByStation(station);
        if (lines == null) {
            return null;
        }
        for (int i = 0; i < lines.length; i++) {
            buslineList.add(queryBuslineInfo(lines[i]));
        }
        return buslineList;
    }

    /**
     * Each station name appears once because of DISTINCT, nulls are skipped, and the list is empty
     * on failure.
     */
    public final ArrayList queryAllStations() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        ArrayList<String> stations = new ArrayList<>();
        try {
            db = this.getReadableDatabase();
            String ls = "SELECT DISTINCT station FROM station";
            cursor = db.rawQuery(ls, null);
            while (cursor.moveToNext()) {
                String station = cursor.getString(0);
                if (station != null) {
                    stations.add(station);
                }
            }
            db.close();
        } catch (Exception ex) {
        } finally {
            DatabaseHelper.closeCursor(cursor);
        }
        return stations;
    }

    /**
     * The result is null if the query throws before the array exists, and an empty array when no
     * line stops at the station.
     */
    public final String[] queryLinesByStation(String station) {
        SQLiteDatabase db;
        Cursor cursor = null;
        String lines[] = null;
        try {
            db = this.getReadableDatabase();
            String sql = "select distinct busline.line from busline LEFT JOIN station ON busline.id = station.line_id where station.station=? ";
            cursor = db.rawQuery(sql, new String[]{station});
            lines = new String[cursor.getCount()];
            int i = 0;
            while (cursor.moveToNext()) {
                lines[i] = cursor.getString(0);
                i++;
            }
            db.close();
        } catch (Exception ex) {
        } finally {
            DatabaseHelper.closeCursor(cursor);
        }
        return lines;
    }


}
