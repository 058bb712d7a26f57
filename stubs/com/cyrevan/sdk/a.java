package com.cyrevan.sdk;

import android.util.Log;

/**
 * Stand-in for the advertising SDK, which is not part of this project: it holds one instance and
 * writes each reported event to the log.
 */
public class a {

    private static a instance;

    /** Releases the instance. */
    public static void a() {
        instance = null;
    }

    /** Gives the instance, making it when there is none. */
    public static a b() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    /** Reports an event. */
    public void a(int action, String packageName, int eventType, int eventCode, int flag, int eventValue) {
        Log.i("cyrevan", action + " " + packageName + " " + eventType + " " + eventCode + " " + flag + " " + eventValue);
    }
}
