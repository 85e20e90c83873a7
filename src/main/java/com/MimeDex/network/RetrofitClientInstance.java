/*
 * Caches one Retrofit client and rebuilds it whenever the "Base_URL" system property, or
 * BuildConfig's value when it is unset, differs from the URL it was built with.
 */
package com.MimeDex.network;

import com.MimeDex.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {
    private static Retrofit retrofit;
    private static String baseUrl;

    public static synchronized Retrofit getRetrofitInstance() {
        String url = System.getProperty("Base_URL", BuildConfig.Base_URL);
        if (retrofit == null || !url.equals(baseUrl)) {
            // Retrofit rejects a base URL that does not end in "/".
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            baseUrl = url;
        }
        return retrofit;
    }
}
