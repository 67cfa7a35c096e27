/*
 * Declares the Retrofit endpoints for email and feedback posts, rating feedback, event upload, and
 * ad and shot fetches. Every method sends a mobile query parameter and returns a Call of
 * ResponseDTO. Callers run it with execute or enqueue, and parsing is done by the converter on the
 * Retrofit instance that creates the service.
 */
package com.free.pro.knife.flippy.bounty.master.base.stat.retrofit.service;

import com.free.pro.knife.flippy.bounty.master.base.stat.bean.ContentBean;
import com.free.pro.knife.flippy.bounty.master.base.stat.bean.ResponseDTO;
import com.free.pro.knife.flippy.bounty.master.base.stat.bean.Stat;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 统计上传
 */
public interface StatService {

    /**
     * 邮箱收集上传
     */
    @POST("rest/v1/email")
    Call<ResponseDTO> email(
            @Query("mobile") String mobile,
            @Query("email") String account);

    //反馈
    @POST("rest/v1/feedback")
    Call<ResponseDTO> feedback(
            @Query("mobile") String mobile,
            @Body ContentBean contentBean);

    /**
     * Each boolean becomes a query parameter valued true or false. Primitives cannot be null, so
     * all five are always sent, including those that are false.
     */
    @POST("rest/v1/unlike_feedback")
    Call<ResponseDTO> feedbackFromRate(
            @Query("mobile") String mobile,
            @Query("dont_want_pay") boolean dontWantPay,
            @Query("price_expensive") boolean priceExpensive,
            @Query("result_not_good") boolean resultNotGood,
            @Query("feature_boring") boolean featureBoring,
            @Query("other") boolean other);

    /**
     * 统计事件上传
     */
    @POST("rest/v1/stat/collect")
    Call<ResponseDTO> statistic(
            @Query("mobile") String mobile,
            @Body Stat content_json);

    /**
     * 广告配置
     */
    @GET("rest/v1/shot/ad")
    Call<ResponseDTO> adConfig(
            @Query("mobile") String mobile
    );

    @GET("rest/v1/shot/new")
    Call<ResponseDTO> shot(
            @Query("mobile") String mobile
    );

    @GET("rest/v1/inner_ad")
    Call<ResponseDTO> innerAd(
            @Query("mobile") String mobile
    );

}
