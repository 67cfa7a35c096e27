/*
 * Declares the Retrofit HTTP endpoints for reward, scratch, redeem, user, cash-out and lottery
 * calls, and each one sends the mobile id as the "mobile" query parameter. Methods returning Call
 * send nothing until the caller runs execute or enqueue on the result. Methods returning
 * Observable use RxJava 1 and need an RxJava call adapter on the Retrofit instance that builds
 * this interface.
 */
package com.free.pro.knife.flippy.bounty.master.base.user;

import com.free.pro.knife.flippy.bounty.master.base.stat.bean.ResponseDTO;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.AddressBean;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.CashOutAccount;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.UpgradeRewardItem;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.UserRewardRecord;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IUserService {

    /**
     * Get reward config
     */
    @GET("rest/v2/user_reward_config")
    Call<ResponseDTO> getRewardChart(@Query("mobile") String mobileId);

    /**
     * Get a slot config
     */
    @GET("rest/v2/scratch")
    Call<ResponseDTO> getSlotChart(@Query("mobile") String mobileId);

    /**
     * Same GET as getSlotChart, but the request is made only when the Observable is subscribed to.
     */
    @GET("rest/v2/scratch")
    Observable<ResponseDTO> getSlotChartByObs(@Query("mobile") String mobileId);

    /**
     * Get redeem config chart
     */
    @GET("rest/v2/redeem")
    Call<ResponseDTO> getRedeemChart(@Query("mobile") String mobileId);


    /**
     * The whole list goes as one JSON array body in a single POST.
     */
    @POST("rest/v2/user_reward_record")
    Call<ResponseDTO> submitReward(@Query("mobile") String mobileId, @Body List<UserRewardRecord> userRewardRecords);


    @POST("rest/v2/old_user_reward/upgrade")
    Call<ResponseDTO> submitRewardByOldUser(@Query("mobile") String mobileId, @Body UpgradeRewardItem upgradeRewardItem);


    /**
     * Carries no body, so the mobile id in the query is the only input.
     */
    @POST("rest/v2/user/add")
    Call<ResponseDTO> addUser(@Query("mobile") String mobileId);


    @POST("rest/v2/cash_out/apply")
    Observable<ResponseDTO> apply(@Query("mobile") String mobileId, @Body CashOutAccount cashOutAccount);



    @POST("rest/v2/lottery/apply")
    Observable<ResponseDTO> lotteryApply(@Query("mobile") String mobileId, @Body AddressBean addressJson);

}
