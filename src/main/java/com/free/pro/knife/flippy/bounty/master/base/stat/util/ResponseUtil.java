/*
 * Turns encrypted server payloads into typed beans: each string goes through DESUtils.decrypt and
 * is parsed by one shared Gson instance with a TypeToken for the target type. The methods that
 * take a ResponseDTO check isSuccess first, then parse and cache the still-encrypted content
 * string in SharedPreferences. The matching getLocal* methods read that string back, decrypt it
 * again and reparse it, so they return null until something has been stored under their key.
 * getRewardConfigBean and getSuccRewardRequestIds also write derived values (limits, per-level day
 * counts, reward counters) into the same preferences store as a side effect of parsing.
 */
package com.free.pro.knife.flippy.bounty.master.base.stat.util;

import android.text.TextUtils;

import com.free.pro.knife.flippy.bounty.master.base.netConfig.LKAdConfigDTO;
import com.free.pro.knife.flippy.bounty.master.base.netConfig.ShotConfigDTO;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule.RedeemBean;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule.ScratchBean;
import com.free.pro.knife.flippy.bounty.master.base.stat.bean.ResponseDTO;
import com.free.pro.knife.flippy.bounty.master.base.stat.retrofit.encrypt.DESUtils;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.tenjin.net.TenjinInstallDTO;
import com.free.pro.knife.flippy.bounty.master.base.unity.InnerAdBean;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardConfigBean;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardReturnBean;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardUserBean;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.UserRewardConfigBean;
import com.free.pro.knife.flippy.bounty.master.base.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ResponseUtil {
    /**
     * Shared by every parser; each anonymous TypeToken subclass captures the full generic type so
     * Gson builds lists and maps of the named beans rather than untyped maps.
     */
    private static Gson gson = new Gson();

    /**
     * Returns null when decryption yields null, otherwise whatever Gson parses from the decrypted
     * JSON, keyed by string to lists of ad configs.
     */
    public static HashMap<String, List<LKAdConfigDTO>> getAdConfig(String response) {
        HashMap<String, List<LKAdConfigDTO>> result = null;
        String rawContent = DESUtils.decrypt(response);
        if (rawContent != null) {
            Type type = new TypeToken<HashMap<String, List<LKAdConfigDTO>>>() {
            }.getType();
            result = gson.fromJson(rawContent, type);
        }
        return result;
    }

    /**
     * Starts from an empty list so a null decryption gives an empty list, but a Gson result
     * replaces it and may itself be null.
     */
    public static List<InnerAdBean> getInnerAdBeans(String response) {
        List<InnerAdBean> adBeanList = new ArrayList<>();
        String rawContent = DESUtils.decrypt(response);
        if (rawContent != null) {
            Type type = new TypeToken<List<InnerAdBean>>() {
            }.getType();
            adBeanList = gson.fromJson(rawContent, type);
        }

        // Collections.sort needs InnerAdBean to be Comparable and sorts the parsed list in place
        // by that natural order; null or empty results are returned as they are.
        if (adBeanList != null && adBeanList.size() > 0) {
            Collections.sort(adBeanList);
        }

        return adBeanList;
    }

    /**
     * Reads the cached encrypted string under key_config_inner_ad_info and returns null when
     * nothing non-empty is stored, otherwise parses it like getInnerAdBeans.
     */
    public static ArrayList<InnerAdBean> getLocalInnerAdBeans() {
        String response = SharedPreferencesDataManager.getInstance().getString("key_config_inner_ad_info", "");
        if (TextUtils.isEmpty(response)) {
            return null;
        }

        String rawContent = getRawContent(response);
        ArrayList<InnerAdBean> adBeanList = new ArrayList<>();
        // TextUtils.isEmpty has already returned for a null string, so this branch always runs and
        // parsing always uses rawContent.
        if (response != null) {
            Type type = new TypeToken<ArrayList<InnerAdBean>>() {
            }.getType();
            adBeanList = gson.fromJson(rawContent, type);
        }

        if (adBeanList != null && adBeanList.size() > 0) {
            Collections.sort(adBeanList);
        }

        return adBeanList;
    }

    /**
     * Reads back the content that getRedeemChart caches under key_redeem_config_data; unlike the
     * inner-ad readers it does not sort the result.
     */
    public static ArrayList<RedeemBean> getLocalRedeemBeans() {
        String response = SharedPreferencesDataManager.getInstance().getString("key_redeem_config_data", "");
        if (TextUtils.isEmpty(response)) {
            return null;
        }

        String rawContent = getRawContent(response);
        ArrayList<RedeemBean> redeemBeans = new ArrayList<>();
        if (response != null) {
            Type type = new TypeToken<ArrayList<RedeemBean>>() {
            }.getType();
            redeemBeans = gson.fromJson(rawContent, type);
        }

        return redeemBeans;
    }

    /**
     * Reparses the content that getRewardConfigBean caches; the limit values and per-level day
     * counts written there are not rewritten here.
     */
    public static UserRewardConfigBean getLocalRewardConfigBean() {
        String response = SharedPreferencesDataManager.getInstance().getString("key_user_reward_config_data", "");
        if (TextUtils.isEmpty(response)) {
            return null;
        }

        String rawContent = getRawContent(response);
        UserRewardConfigBean rewardConfigBean = new UserRewardConfigBean();
        if (response != null) {
            Type type = new TypeToken<UserRewardConfigBean>() {
            }.getType();
            rewardConfigBean = gson.fromJson(rawContent, type);
        }

        List<RewardConfigBean> rewardConfigBeans = rewardConfigBean.getConfigList();

        return rewardConfigBean;
    }

    /**
     * Reads back the content that getScratchChart caches under key_scratch_config_data and parses
     * it unsorted.
     */
    public static ArrayList<ScratchBean> getLocalScratchBeans() {
        String response = SharedPreferencesDataManager.getInstance().getString("key_scratch_config_data", "");
        if (TextUtils.isEmpty(response)) {
            return null;
        }

        String rawContent = getRawContent(response);
        ArrayList<ScratchBean> scratchBeans = new ArrayList<>();
        if (response != null) {
            Type type = new TypeToken<ArrayList<ScratchBean>>() {
            }.getType();
            scratchBeans = gson.fromJson(rawContent, type);
        }

        return scratchBeans;
    }

    /**
     * Single decryption point for ResponseDTO content and for strings read back from preferences.
     */
    public static String getRawContent(String response) {
        return DESUtils.decrypt(response);
    }

    /**
     * Returns null for an unsuccessful response without touching the cache; otherwise parses the
     * decrypted content into redeem beans.
     */
    public static ArrayList<RedeemBean> getRedeemChart(ResponseDTO responseDTO) {
        if (!responseDTO.isSuccess()) {
            return null;
        }

        String content = responseDTO.getContent();
        String rawContent = getRawContent(content);
        ArrayList<RedeemBean> redeemList = new ArrayList<>();
        if (content != null) {
            Type type = new TypeToken<List<RedeemBean>>() {
            }.getType();
            redeemList = gson.fromJson(rawContent, type);
        }
        // Stores the content as received, still encrypted, after parsing and whatever the parse
        // returned, so getLocalRedeemBeans must decrypt it again.
        SharedPreferencesDataManager.getInstance().putString("key_redeem_config_data", content);
        return redeemList;
    }

    /**
     * On a successful response, parses the decrypted content and stores five limit values under
     * fixed keys, then caches the encrypted content and resets every per-level day count through
     * storeRemainAllLevel before returning the bean.
     */
    public static UserRewardConfigBean getRewardConfigBean(ResponseDTO responseDTO) {
        if (!responseDTO.isSuccess()) {
            return null;
        }

        String content = responseDTO.getContent();
        String rawContent = getRawContent(content);
        UserRewardConfigBean rewardConfigBean = new UserRewardConfigBean();
        if (content != null) {
            Type type = new TypeToken<UserRewardConfigBean>() {
            }.getType();
            rewardConfigBean = gson.fromJson(rawContent, type);
            // The limits are stored only when parsing gave a bean; coin, phone fragment and gift
            // fragment limits are ints, while the two bonus limits are floats.
            if(rewardConfigBean != null){
                LogUtil.e("cqw", rewardConfigBean.toString());
                int coinGeneralLimit = rewardConfigBean.getGoldCoinGeneralLimit();
                SharedPreferencesDataManager.getInstance().putInt("key_gold_coin_general_limit", coinGeneralLimit);

                int phoneFragmentGeneralLimit = rewardConfigBean.getPhoneFragmentGeneralLimit();
                SharedPreferencesDataManager.getInstance().putInt("key_phone_fragment_general_limit", phoneFragmentGeneralLimit);

                int giftGeneralLimit = rewardConfigBean.getGiftFragmentGeneralLimit();
                SharedPreferencesDataManager.getInstance().putInt("key_gift_fragment_general_limit", giftGeneralLimit);

                float bonusGeneralLimit = rewardConfigBean.getBonusGeneralLimit();
                SharedPreferencesDataManager.getInstance().putFloat("key_bonus_general_limit", bonusGeneralLimit);

                float bonusCashOutLimit = rewardConfigBean.getBonusCashOutLimit();
                SharedPreferencesDataManager.getInstance().putFloat("key_bonus_cash_out_limit", bonusCashOutLimit);
            }
        }
        // A null parse result ends here, so the cached config and the per-level counts keep their
        // earlier values.
        if (rewardConfigBean == null) {
            return null;
        }

        List<RewardConfigBean> rewardConfigBeanList = rewardConfigBean.getConfigList();
        // The encrypted string cached here is what getLocalRewardConfigBean later decrypts and
        // parses.
        SharedPreferencesDataManager.getInstance().putString("key_user_reward_config_data", content);

        // Runs on every successful fetch, so each level's remaining count is reset to its
        // configured day limit.
        storeRemainAllLevel(rewardConfigBeanList);

        return rewardConfigBean;
    }

    /**
     * Same flow as getRedeemChart, but for scratch beans under key_scratch_config_data; the local
     * list variable holds ScratchBean entries.
     */
    public static ArrayList<ScratchBean> getScratchChart(ResponseDTO responseDTO) {
        if (!responseDTO.isSuccess()) {
            return null;
        }

        String content = responseDTO.getContent();
        String rawContent = getRawContent(content);
        ArrayList<ScratchBean> redeemList = new ArrayList<>();
        if (content != null) {
            Type type = new TypeToken<List<ScratchBean>>() {
            }.getType();
            redeemList = gson.fromJson(rawContent, type);
        }
        SharedPreferencesDataManager.getInstance().putString("key_scratch_config_data", content);
        return redeemList;
    }

    /**
     * Same decrypt-then-parse pattern as getAdConfig, producing lists of shot configs per string
     * key.
     */
    public static HashMap<String, List<ShotConfigDTO>> getShotConfig(String response) {
        HashMap<String, List<ShotConfigDTO>> result = null;
        String rawContent = DESUtils.decrypt(response);
        if (rawContent != null) {
            Type type = new TypeToken<HashMap<String, List<ShotConfigDTO>>>() {
            }.getType();
            result = gson.fromJson(rawContent, type);
        }
        return result;
    }

    /**
     * Returns null for an unsuccessful response, an empty list when decryption yields null, and
     * otherwise the ids from the parsed RewardReturnBean, after updating the cached reward
     * counters.
     */
    public static List<Integer> getSuccRewardRequestIds(ResponseDTO responseDTO) {
        List<Integer> rewardRequestIdList = new ArrayList<>();
        if (!responseDTO.isSuccess()) {
            return null;
        }

        String content = responseDTO.getContent();
        String rawContent = getRawContent(content);
        if (rawContent != null) {
            Type type = new TypeToken<RewardReturnBean>() {
            }.getType();

            RewardReturnBean rewardReturnBean = gson.fromJson(rawContent, type);
            if (rewardReturnBean.getSuccRequestIdList() != null) {
                rewardRequestIdList = rewardReturnBean.getSuccRequestIdList();
            }

            // The bonus only moves upward: with 5.0 cached, a server bonus of 4.5 leaves 5.0,
            // while 6.0 is stored; the default 0 lets the first non-negative value through.
            float oldBonus = SharedPreferencesDataManager.getInstance().getFloat("current_count_from_server", 0);
            float bonus = rewardReturnBean.getBonus();
            if(bonus >= oldBonus){
                SharedPreferencesDataManager.getInstance().putFloat("current_count_from_server", bonus);
            }

            // Points and gold coins are overwritten unconditionally, unlike bonus and the two
            // fragment counts.
            int points = rewardReturnBean.getPoints();
            SharedPreferencesDataManager.getInstance().putInt("points_count_from_server", points);

            int coins = rewardReturnBean.getGoldCoin();
            SharedPreferencesDataManager.getInstance().putInt("coin_count_from_server", coins);

            // Phone and gift fragment counts follow the same no-decrease rule as the bonus: a
            // server value below the cached one is ignored.
            int oldPhoneFragment = SharedPreferencesDataManager.getInstance().getInt("phone_chip_count_from_server", 0);
            int phoneFragment = rewardReturnBean.getPhoneFragment();
            if(phoneFragment >= oldPhoneFragment){
                SharedPreferencesDataManager.getInstance().putInt("phone_chip_count_from_server", phoneFragment);
            }

            int oldGiftFragment = SharedPreferencesDataManager.getInstance().getInt("package_chip_count_from_server", 0);
            int giftFragment = rewardReturnBean.getGiftFragment();
            if(giftFragment >= oldGiftFragment){
                SharedPreferencesDataManager.getInstance().putInt("package_chip_count_from_server", giftFragment);
            }
        }

        // Sorts the ids ascending in place; when the bean supplied the list, that list itself is
        // reordered.
        Collections.sort(rewardRequestIdList);
        return rewardRequestIdList;
    }

    /**
     * Returns null when decryption yields null, otherwise the Gson-parsed install config.
     */
    public static TenjinInstallDTO getTenjinConfig(String response) {
        TenjinInstallDTO result = null;
        String rawContent = DESUtils.decrypt(response);
        if (rawContent != null) {
            Type type = new TypeToken<TenjinInstallDTO>() {
            }.getType();
            result = gson.fromJson(rawContent, type);
        }
        return result;
    }

    /**
     * Caches the encrypted content under key_user_data after parsing; when content is null, the
     * default-constructed bean is returned instead of a parsed one.
     */
    public static RewardUserBean getUser(ResponseDTO responseDTO) {
        if (!responseDTO.isSuccess()) {
            return null;
        }

        String content = responseDTO.getContent();
        String rawContent = getRawContent(content);
        RewardUserBean rewardUserBean = new RewardUserBean();
        if (content != null) {
            Type type = new TypeToken<RewardUserBean>() {
            }.getType();
            rewardUserBean = gson.fromJson(rawContent, type);
        }

        SharedPreferencesDataManager.getInstance().putString("key_user_data", content);
        return rewardUserBean;
    }

    /**
     * Gives the same result as responseDTO.isSuccess().
     */
    public static boolean isResponseSucc(ResponseDTO responseDTO) {
        if (!responseDTO.isSuccess()) {
            return false;
        }

        return true;
    }

    /**
     * Writes each entry's dayLimit under a key ending in its rewardLevel, for example level 3 with
     * limit 10 stores 10 under key_reward_day_remain_time_by_level_3. When levels repeat, the
     * later entry wins, and the first null entry ends the loop, so entries after it are not
     * written.
     */
    private static void storeRemainAllLevel(List<RewardConfigBean> rewardConfigBeanList){
        if (rewardConfigBeanList == null) {
            return;
        }
        for (RewardConfigBean bean :
                rewardConfigBeanList) {
            if(bean == null){
                return;
            }
            int level = bean.getRewardLevel();
            int dayLimit = bean.getDayLimit();
            SharedPreferencesDataManager.getInstance().putInt("key_reward_day_remain_time_by_level_" + level, dayLimit);
        }

    }
}
