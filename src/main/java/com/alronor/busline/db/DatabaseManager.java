/*
 * Singleton that hands out BuslineDatabase objects. With cacheEnabled false, as initialised, each
 * call builds a new BuslineDatabase and then copies the database file if it is absent. When it is
 * true, one helper is kept and reused without the copy step. appContext is never assigned in this
 * class, so resolveContext returns its argument.
 */
package com.alronor.busline.db;

import android.content.Context;

public final class DatabaseManager {

    private static DatabaseManager instance = null;
    private Context appContext = null;
    private boolean cacheEnabled = false;
    private BuslineDatabase helper = null;

    private DatabaseManager() {

    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    private Context resolveContext(Context context) {
        return appContext != null ? appContext : context;
    }

    public final BuslineDatabase getDatabase(Context context) {
        BuslineDatabase database;
        if (cacheEnabled) {
            if (helper == null) {
                helper = new BuslineDatabase(resolveContext(context));
            }
            database = helper;
        } else {
            database = new BuslineDatabase(resolveContext(context));
            // Must follow the constructor, which stores the Context in the static field that
            // copyDatabaseFile reads.
            BuslineDatabase.copyDatabaseFile();
        }
        return database;
    }

}
