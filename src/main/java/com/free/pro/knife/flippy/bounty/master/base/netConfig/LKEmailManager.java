package com.free.pro.knife.flippy.bounty.master.base.netConfig;

import com.free.pro.knife.flippy.bounty.master.base.net.MobileInfoUtil;
import com.free.pro.knife.flippy.bounty.master.base.stat.bean.ResponseDTO;
import com.free.pro.knife.flippy.bounty.master.base.stat.retrofit.BaseRetrofit;
import com.free.pro.knife.flippy.bounty.master.base.stat.retrofit.service.StatService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the e-mail address the player typed in the game to the server.
 */
public class LKEmailManager {

    private static LKEmailManager sInstance;

    public static synchronized LKEmailManager getInstance() {
        if (sInstance == null)
            sInstance = new LKEmailManager();
        return sInstance;
    }

    public void email(String title, EmailResponseListener listener) {
        BaseRetrofit.getStatisticsRetrofit().create(StatService.class)
                .email(MobileInfoUtil.getEncryptedMobile(), title).enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> response) {
                if (listener != null) {
                    listener.onResponse(response.body() != null && response.body().isSuccess());
                }
            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {
                if (listener != null) {
                    listener.onResponse(false);
                }
            }
        });
    }

    /**
     * Implemented by the game.
     */
    public interface EmailResponseListener {
        void onResponse(boolean success);
    }
}
