/*
 * Small UI helpers: short toasts, the current local time as text, and Glide image loading in which
 * both public loaders share one private load step.
 */
package com.MimeDex.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.MimeDex.activity.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static String getcurrentDateAndTime() {
        // Uses the device's default time zone, and HH gives 24-hour time.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    public static void getFullPic(Context context, String url, ImageView imageView, int placeholder, String signature, boolean circle) {
        // Circle crop when circle is true, otherwise center crop; getwithoutFullPic differs only
        // by leaving non-circular images untransformed.
        load(context, url, imageView, placeholder, signature, circle ? RequestOptions.circleCropTransform() : RequestOptions.centerCropTransform());
    }

    public static void getwithoutFullPic(Context context, String url, ImageView imageView, int placeholder, String signature, boolean circle) {
        load(context, url, imageView, placeholder, signature, circle ? RequestOptions.circleCropTransform() : RequestOptions.noTransformation());
    }

    private static void load(Context context, String url, ImageView imageView, int placeholder, String signature, RequestOptions options) {
        Glide.with(context)
                .load(url)
                .apply(options.placeholder(placeholder).error(placeholder).signature(new ObjectKey(signature)))
                .into(imageView);
    }

    public static boolean exitdate(Context context, int days) {
        // Only delegates to BaseActivity.exitdate.
        return BaseActivity.exitdate(context, days);
    }
}
