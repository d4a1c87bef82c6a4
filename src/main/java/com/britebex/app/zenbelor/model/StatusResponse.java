/*
 * Reads service status flags for the Android platform and turns them into one status code and a
 * matching message. getStatus checks down, then maintenance, then whether the client version is at
 * or below the required one; getDialogMessage and isStatusOk build on the same flags, so android_2
 * must be non-null before any call.
 */
package com.britebex.app.zenbelor.model;

import android.util.Log;

import java.io.Serializable;

public class StatusResponse implements Serializable {

    private static final int MINOR = 1;
    private static final int MAJOR = 0;
    public static final int STATUS_OK = 0;
    public static final int STATUS_DOWN = 1;
    public static final int STATUS_MAINTENANCE_MODE = 2;
    public static final int STATUS_CLIENT_VERSION_DEPRECATED = 3;
    private Platform android_2;

    public String getDialogMessage() {
        // STATUS_OK gives an empty string; each other status returns the platform's message for
        // it.
        switch (getStatus()) {
            case STATUS_DOWN:
                return android_2.down_msg;
            case STATUS_MAINTENANCE_MODE:
                return android_2.maintenance_mode_msg;
            case STATUS_CLIENT_VERSION_DEPRECATED:
                return android_2.min_version_msg;
            default:
                return "";
        }
    }

    public int getStatus() {

        if (android_2.down) {
            return STATUS_DOWN;
        }

        if (android_2.maintenance_mode) {
            return STATUS_MAINTENANCE_MODE;
        }

        if (isVersionDeprecated()) {
            return STATUS_CLIENT_VERSION_DEPRECATED;
        }
        return STATUS_OK;
    }

    public boolean isStatusOk() {
        return (!android_2.down &&
                !android_2.maintenance_mode && !isVersionDeprecated());
    }

    public boolean isVersionDeprecated() {
        String currentVersion = "9.4.3-ar";
        Log.d("Version Check", "Current Version " + currentVersion +
                " Deprecated Version " + android_2.min_version);

        // Only the first two dot-separated parts are compared, so min_version needs at least two
        // numeric parts, e.g. "9.4", or parsing throws.
        String[] majMinDepr = android_2.min_version.split("\\.");
        String[] majMinCurr = currentVersion.split("\\.");

        // With "9.4": majors 9 and 9 match and minor 4 >= 4, so the result is true; "9.3" gives
        // false.
        return Integer.valueOf(majMinDepr[MAJOR]) > Integer.valueOf(majMinCurr[MAJOR]) ||
                Integer.valueOf(majMinDepr[MAJOR]) == Integer.valueOf(majMinCurr[MAJOR]) &&
                        Integer.valueOf(majMinDepr[MINOR]) >= Integer.valueOf(majMinCurr[MINOR]);

    }

    private class Platform {
        boolean down;
        boolean maintenance_mode;
        String min_version;
        String down_msg;
        String maintenance_mode_msg;
        String min_version_msg;
    }
}
