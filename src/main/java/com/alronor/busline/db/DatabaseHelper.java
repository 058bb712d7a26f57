/*
 * SQLiteOpenHelper for version 1 of a database file named "lib.so". Its onCreate and onUpgrade do
 * nothing because the content comes from copying a raw resource into the database path. The
 * one-argument constructor stores its Context in a static field. The no-argument constructor and
 * copyDatabaseFile read that field, so a one-argument construction must come first.
 * DatabaseManager keeps that order.
 */
package com.alronor.busline.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alronor.busline.cyrevan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class DatabaseHelper extends SQLiteOpenHelper {


    /**
     * Shared by all instances and overwritten by each one-argument construction.
     */
    private static Context appContext = null;

    public DatabaseHelper(Context context) {
        super(context, "lib.so", null, 1);
        DatabaseHelper.appContext = context;
    }

    /**
     * Uses whatever Context was stored last, which is null if none was.
     */
    public DatabaseHelper() {
        super(appContext, "lib.so", null, 1);
    }


    /** Copies the bundled database from the raw resources if it is not there yet. */
    public static void copyDatabaseFile() {
        try {
            // mkdir creates only the final directory, not missing parents.
            File dir = DatabaseHelper.appContext.getDatabasePath("lib.so").getParentFile();
            if (!dir.exists()) {
                dir.mkdir();
            }
            File destFile = DatabaseHelper.appContext.getDatabasePath("lib.so");
            // An existing file is never replaced, so once a copy exists a changed resource is not
            // picked up.
            if (!destFile.exists()) {
                InputStream is = DatabaseHelper.appContext.getResources().openRawResource(R.raw.lib);
                FileOutputStream fos = new FileOutputStream(destFile);
                byte[] buffer = new byte[1024];
                int count = 0;
                // Copies in chunks of up to 1024 bytes until read returns -1 at the end of the
                // stream.
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.close();
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A copy that failed part way is removed, so the next call copies again.
            DatabaseHelper.appContext.getDatabasePath("lib.so").delete();
        }
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


    /**
     * Queries can fail before rawQuery assigns a cursor, so null is accepted here.
     */
    protected static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

}
