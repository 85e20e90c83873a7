/*
 * GETs v2/payments/, sending the given token unchanged as the Authorization header.
 */
package com.MimeDex.network;

import com.MimeDex.model.PaymentsModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface MyBackendService {
    @GET("v2/payments/")
    Call<PaymentsModel> payments(@Header("Authorization") String token);
}
