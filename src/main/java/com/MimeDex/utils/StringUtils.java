/*
 * Small null-tolerant checks: connectivity, blank text and substring presence.
 */
package com.MimeDex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class StringUtils {

    public static boolean isInternetOn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // False when the service or the active network is missing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNullOrEmpty(String value) {
        // Trims first, so "  " counts as empty.
        return value == null || value.trim().isEmpty();
    }

    public static boolean checkcontains(String text, String part) {
        // Either null gives false; an empty part matches any non-null text.
        return text != null && part != null && text.contains(part);
    }
}
