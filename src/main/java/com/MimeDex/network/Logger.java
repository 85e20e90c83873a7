/*
 * Debug log; String.valueOf turns a null msg into "null".
 */
package com.MimeDex.network;

import android.util.Log;

public class Logger {
    public static void printLog(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
