/*
 * Declares the Retrofit endpoints of the app's backend. Each method only builds a Call, and no
 * request is sent until enqueue or execute runs it, once per Call. Paths are relative, so they
 * resolve against the base URL of the Retrofit instance that created the service. Responses are
 * parsed by that instance's converter, Gson in RetrofitClientInstance. Most GET calls take the
 * stored login and subscription IDs as LoginID and SubscriptionID query values, all as strings. A
 * null value is left out of the URL rather than sent empty. POST calls serialize their body object
 * into the request.
 */
package com.MimeDex.network;

import com.MimeDex.model.CityModel;
import com.MimeDex.model.CountryModel;
import com.MimeDex.model.GetDetailModel;
import com.MimeDex.model.LiveModel;
import com.MimeDex.model.LoginModel;
import com.MimeDex.model.PaymentDetailModel;
import com.MimeDex.model.PlanlistregisterModel;
import com.MimeDex.model.PodcastModel;
import com.MimeDex.model.RegisterModel;
import com.MimeDex.model.RegisterupdateModel;
import com.MimeDex.model.ResearchReportModel;
import com.MimeDex.model.SegimentFilterModel;
import com.MimeDex.model.SignupSocialModel;
import com.MimeDex.model.StateModel;
import com.MimeDex.model.SubscriptionModel;
import com.MimeDex.model.UpdateResponceModel;
import com.MimeDex.model.VersionUpdateModel;
import com.MimeDex.model.complaintmodel;
import com.MimeDex.model.complaintresponce;
import com.MimeDex.model.latestMarketModel;
import com.MimeDex.model.performanceModel;
import com.MimeDex.model.plainlistdetailsModel;
import com.MimeDex.model.privacypolicyModel;
import com.MimeDex.model.sentloginmodel;
import com.MimeDex.model.signupresponce;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetDataService {

    /**
     * Sends the device ID and version code as query strings; the reply parses into
     * VersionUpdateModel.
     */
    @GET("GetVersionStatus")
    Call<VersionUpdateModel> getversionstatus(@Query("DeviceID") String deviceId, @Query("VersionCode") String versionCode);

    /**
     * Posts the credentials object and parses the answer into LoginModel, the same type
     * paymentdetail returns.
     */
    @POST("Login")
    Call<LoginModel> login(@Body sentloginmodel model);

    @POST("SignupSocial")
    Call<signupresponce> signupsocial(@Body SignupSocialModel model);

    @POST("Signup")
    Call<signupresponce> signup(@Body RegisterModel model);

    @POST("UpdateProfile")
    Call<UpdateResponceModel> update(@Body RegisterupdateModel model);

    @GET("GetCountry")
    Call<ArrayList<CountryModel>> getcountry(@Query("LoginID") String loginId, @Query("SubscriptionID") String subscriptionId);

    /**
     * Each lookup narrows the previous one: states need a Country, and cities need both Country
     * and State.
     */
    @GET("GetState")
    Call<ArrayList<StateModel>> getstate(@Query("LoginID") String loginId, @Query("SubscriptionID") String subscriptionId,
                                         @Query("Country") String country);

    @GET("GetCity")
    Call<ArrayList<CityModel>> getcity(@Query("LoginID") String loginId, @Query("SubscriptionID") String subscriptionId,
                                       @Query("Country") String country, @Query("State") String state);

    @GET("GetPlanList")
    Call<ArrayList<PlanlistregisterModel>> getplanlist(@Query("LoginID") String loginId, @Query("SubscriptionID") String subscriptionId);

    @GET("GetPlanDetails")
    Call<plainlistdetailsModel> getplainlistdetails(@Query("LoginID") String loginId, @Query("SubscriptionID") String subscriptionId,
                                                    @Query("PlanID") String planId);

    @GET("GetSegmentFilter")
    Call<ArrayList<SegimentFilterModel>> GetSegimentFilter(@Query("LoginID") String loginId);

    @GET("GetLiveCalls")
    Call<ArrayList<LiveModel>> livecall(@Query("LoginID") String loginId, @Query("SubscriptionID") String subscriptionId,
                                        @Query("Segment") String segment);

    /**
     * Records and PageNo are plain strings, so the caller formats the numbers itself, e.g. "10"
     * and "1".
     */
    @GET("GetLatestNews")
    Call<ArrayList<latestMarketModel>> GetlatestNews(@Query("LoginID") String loginId, @Query("SubscriptionID") String subscriptionId,
                                                     @Query("Segment") String segment, @Query("Records") String records,
                                                     @Query("PageNo") String pageNo);

    /**
     * Takes search text, segment, report type and page number together; any null one is omitted
     * from the query.
     */
    @GET("GetResearchReports")
    Call<ArrayList<ResearchReportModel>> researchReport(@Query("LoginID") String loginId, @Query("SubscriptionID") String subscriptionId,
                                                        @Query("SearchText") String searchText, @Query("Segment") String segment,
                                                        @Query("ReportType") String reportType, @Query("PageNo") String pageNo);

    @GET("GetPodcasts")
    Call<ArrayList<PodcastModel>> getpodcastReport(@Query("LoginID") String loginId, @Query("SubscriptionID") String subscriptionId);

    /**
     * Identifies the item by ID and Type together.
     */
    @GET("GetDetail")
    Call<GetDetailModel> GetDetail(@Query("LoginID") String loginId, @Query("SubscriptionID") String subscriptionId,
                                   @Query("ID") String id, @Query("Type") String type);

    @GET("GetSiteData")
    Call<privacypolicyModel> getgetsitedata(@Query("LoginID") String loginId, @Query("SubscriptionID") String subscriptionId);

    /**
     * Posts a complaint body and parses the reply into complaintresponce.
     */
    @POST("Complaint")
    Call<complaintresponce> Complaint(@Body complaintmodel model);

    @POST("PaymentDetail")
    Call<LoginModel> paymentdetail(@Body PaymentDetailModel model);

    /**
     * Period comes from the caller; SubscriptionDetails passes its "title" extra here.
     */
    @GET("GetSubscriptionPlans")
    Call<ArrayList<SubscriptionModel>> getsubscriptionplan(@Query("LoginID") String loginId, @Query("SubscriptionID") String subscriptionId,
                                                          @Query("Period") String period);

    /**
     * PerformanceReportsActivity passes "ALL" as SegmentID.
     */
    @GET("GetPerformanceReport")
    Call<ArrayList<performanceModel>> getperformanceReport(@Query("LoginID") String loginId, @Query("SubscriptionID") String subscriptionId,
                                                          @Query("SegmentID") String segmentId);
}
