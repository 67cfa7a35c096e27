/*
 * Retrofit GET to rest/v1/tenjin/match with mobile and advertising_id query parameters;
 * requestAttribution calls it through the statistics Retrofit instance.
 */
package com.free.pro.knife.flippy.bounty.master.base.tenjin.net;

import com.free.pro.knife.flippy.bounty.master.base.stat.bean.ResponseDTO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TenjinMatchApi {

    @GET("rest/v1/tenjin/match")
    Call<ResponseDTO> fetchMatch(@Query("mobile") String mobile, @Query("advertising_id") String gaid);

}
