package com.free.pro.knife.flippy.bounty.master.base.netConfig;

import android.text.TextUtils;

import com.free.pro.knife.flippy.bounty.master.base.net.MobileInfoUtil;
import com.free.pro.knife.flippy.bounty.master.base.stat.bean.ResponseDTO;
import com.free.pro.knife.flippy.bounty.master.base.stat.retrofit.BaseRetrofit;
import com.free.pro.knife.flippy.bounty.master.base.stat.retrofit.service.StatService;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.ResponseUtil;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Which ad placements the server switches on. The stored config answers until the server's
 * arrives; with none, every placement is open.
 */
public class AdConfigManager {

    private static final String KEY_AD_CONFIG = "key_config_ad_info";
    private static AdConfigManager sInstance;
    private volatile HashMap<String, List<LKAdConfigDTO>> mConfig;

    private AdConfigManager() {
        String stored = SharedPreferencesDataManager.getInstance().getString(KEY_AD_CONFIG, "");
        if (!TextUtils.isEmpty(stored)) {
            mConfig = ResponseUtil.getAdConfig(stored);
        }
        BaseRetrofit.getStatisticsRetrofit().create(StatService.class)
                .adConfig(MobileInfoUtil.getEncryptedMobile()).enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> response) {
                ResponseDTO body = response.body();
                if (body != null && body.isSuccess() && ResponseUtil.getAdConfig(body.getContent()) != null) {
                    SharedPreferencesDataManager.getInstance().putString(KEY_AD_CONFIG, body.getContent());
                    mConfig = ResponseUtil.getAdConfig(body.getContent());
                }
            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {
            }
        });
    }

    public static synchronized AdConfigManager getInstance() {
        if (sInstance == null)
            sInstance = new AdConfigManager();
        return sInstance;
    }

    public boolean isConfigOpen(String placement) {
        HashMap<String, List<LKAdConfigDTO>> config = mConfig;
        List<LKAdConfigDTO> entries = config == null ? null : config.get(placement);
        return entries == null || entries.isEmpty() || entries.get(0).isOpen();
    }
}
