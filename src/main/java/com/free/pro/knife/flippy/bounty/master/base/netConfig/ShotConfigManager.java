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
 * Whether cash rewards show: the shot/new config switches them on per media source and campaign of
 * the stored attribution (shot_ms, shot_adc). Organic and unknown users read false.
 */
public class ShotConfigManager {

    private static final String KEY_SHOT_CONFIG = "key_config_shot_info";
    private static ShotConfigManager sInstance;
    private volatile HashMap<String, List<ShotConfigDTO>> mConfig;

    private ShotConfigManager() {
        String stored = SharedPreferencesDataManager.getInstance().getString(KEY_SHOT_CONFIG, "");
        if (!TextUtils.isEmpty(stored)) {
            mConfig = ResponseUtil.getShotConfig(stored);
        }
        BaseRetrofit.getStatisticsRetrofit().create(StatService.class)
                .shot(MobileInfoUtil.getEncryptedMobile()).enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> response) {
                ResponseDTO body = response.body();
                if (body != null && body.isSuccess() && ResponseUtil.getShotConfig(body.getContent()) != null) {
                    SharedPreferencesDataManager.getInstance().putString(KEY_SHOT_CONFIG, body.getContent());
                    mConfig = ResponseUtil.getShotConfig(body.getContent());
                }
            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {
            }
        });
    }

    public static synchronized ShotConfigManager getInstance() {
        if (sInstance == null)
            sInstance = new ShotConfigManager();
        return sInstance;
    }

    public boolean isBonusShow() {
        String mediaSource = SharedPreferencesDataManager.getInstance().getString("shot_ms", "");
        String campaign = SharedPreferencesDataManager.getInstance().getString("shot_adc", "");
        HashMap<String, List<ShotConfigDTO>> config = mConfig;
        List<ShotConfigDTO> entries = config == null || TextUtils.isEmpty(mediaSource) ? null : config.get(mediaSource);
        if (entries != null) {
            for (ShotConfigDTO entry : entries) {
                if (entry.matches(campaign)) {
                    return entry.isBonusShow();
                }
            }
        }
        return false;
    }
}
