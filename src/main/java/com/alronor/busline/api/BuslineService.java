/*
 * Static entry points that answer bus line questions by asking the shared DatabaseManager for a
 * BuslineDatabase on every call. Five of the methods pass a query straight through and return its
 * result. findTransfers instead loads every line through the start station and every line through
 * the end station. It then compares their dash-separated station lists and builds one TransferInfo
 * per line pair that shares a station. When one pair shares several stations, they are merged into
 * a single entry.
 */
package com.alronor.busline.api;

import android.content.Context;

import com.alronor.busline.db.DatabaseManager;
import com.alronor.busline.meta.BuslineInfo;
import com.alronor.busline.meta.TransferInfo;

import java.util.ArrayList;

/**
 * 公交线路服务,根据公交线路号返回线路数据
 */

public final class BuslineService {

    /**
     * Taken once when the class loads; every method goes through it, so whether a database object
     * is reused or rebuilt is decided in DatabaseManager, not here.
     */
    private static DatabaseManager manager = DatabaseManager.getInstance();


    /**
     * The result comes back even when nothing matches, because queryBuslineInfo always returns a
     * BuslineInfo object.
     */
    public static BuslineInfo getBusline(Context context, String lineNo) {
        return manager.getDatabase(context)
                .queryBuslineInfo(lineNo);
    }

    /**
     * Builds the multi-line plan text: both end stations, then the first line to ride as far as
     * middle, then the second line to ride to end. Here middle may hold several stations joined by
     * " 或者 " once findTransfers has merged them.
     */
    private static String formatRoute(String start, String end,
                                      String startLine, String endLine, String middle) {
        return "首末站      \n" + start + " -----> " + end + " \n先乘坐      \n" + startLine + "  到达  " + middle + " 站 \n再乘坐      \n" + endLine
                + "  到达  " + end;
    }

    public static ArrayList getAllLines(Context context) {
        return manager.getDatabase(context)
                .queryAllLines();
    }

    /**
     * The result is null when the query throws before the result array is made, and an empty array
     * when no line serves both stations.
     */
    public static String[] getCommonLines(Context context, String start,
                                          String end) {
        return manager.getDatabase(context)
                .queryCommonLines(start, end);
    }

    public static ArrayList getAllStations(Context context) {
        return manager.getDatabase(context)
                .queryAllStations();
    }

    /**
     * Returns null when either station lookup fails, and an empty list when no start line shares a
     * station with any end line.
     */
    public static ArrayList findTransfers(Context context,
                                          String start, String end) {
        ArrayList<BuslineInfo> startBuslines = manager.getDatabase(context)
                .queryBuslinesByStation(start);

        ArrayList<BuslineInfo> endBuslines = manager.getDatabase(context)
                .queryBuslinesByStation(end);

        if (startBuslines == null || endBuslines == null) {
            return null;
        }
        ArrayList<TransferInfo> transfers = new ArrayList<TransferInfo>();
        int startLineCount = startBuslines.size();
        int endLineCount = endBuslines.size();

        // Four nested loops run over each start line i, each end line j, each station k of line i
        // and each station l of line j. The work therefore grows with the product of all four
        // counts.
        for (int i = 0; i < startLineCount; i++) {
            String[] startStations = startBuslines.get(i).getStations()
                    .split("-");
            int startStationCount = startStations.length;
            for (int j = 0; j < endLineCount; j++) {
                String[] endStations = endBuslines.get(j).getStations()
                        .split("-");
                int endStationCount = endStations.length;
                for (int k = 0; k < startStationCount; k++) {
                    for (int l = 0; l < endStationCount; l++) {
                        if (startStations[k].trim()
                                .equals(endStations[l].trim())) {
                            // n indexes the entry added last. Only that entry is checked for
                            // merging, which works because every match for one pair (i, j) is
                            // produced in a row inside the k loop.
                            int n = transfers.size() - 1;
                            TransferInfo transferInfo;
                            String transferStation = startStations[k].trim();
                            final String transferName = startBuslines.get(i).getLine() + "换乘" + endBuslines.get(j).getLine();

                            // For example, say line A through the start and line B through the end
                            // share stations X then Y. The match at X adds "A换乘B" with station X.
                            // The match at Y finds that same name last in the list, so it sets the
                            // station to "X 或者 Y" and rebuilds the plan.
                            if (transfers.size() > 0
                                    && (transfers.get(n)
                                    .getTransferName()
                                    .equals(transferName))) {
                                transferInfo = transfers.get(n);
                                transferInfo.setStation(transferInfo
                                        .getStation() + " 或者 "
                                        + transferStation);
                                transferInfo.setPlan(formatRoute(start, end,
                                        startBuslines.get(i).getLine(), endBuslines.get(j)
                                                .getLine(), transferInfo.getStation()));
                                transfers.set(n, transferInfo);
                                // After a merge this stops scanning the end line for the current
                                // station and moves k on; after a new entry is added, the scan
                                // over l continues.
                                break;
                            } else {
                                transferInfo = new TransferInfo();
                                transferInfo.setTransferName(transferName);
                                transferInfo.setStation(transferStation);
                                transferInfo.setPlan(formatRoute(start, end,
                                        startBuslines.get(i).getLine(), endBuslines.get(j)
                                                .getLine(), startStations[k].trim()));
                                transfers.add(transferInfo);
                            }
                        }
                    }
                }
            }
        }
        return transfers;
    }

    public static String[] getLinesByStationArray(Context context, String station) {
        return manager.getDatabase(context)
                .queryLinesByStation(station);
    }

}
