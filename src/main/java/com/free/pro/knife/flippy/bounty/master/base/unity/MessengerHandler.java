/*
 * Receives JSON strings in msg.obj under message codes 0 to 4, parses them with Gson and routes
 * each result. Money results go to a cached CashBean and to shared preferences. Level results
 * update the stored level and the boss or cash counters. Upgrade data goes to UserManager, and the
 * shown inner-ad URL goes to UnityHelper. The Looper constructor immediately asks the Unity
 * "Messenger" object for the current money. All handling runs on this handler's looper thread,
 * which is why the fields have no locking.
 */
package com.free.pro.knife.flippy.bounty.master.base.unity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.free.pro.knife.flippy.bounty.master.base.reward.RewardManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.user.UserManager;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.UnityUpgradeBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Type;

public class MessengerHandler extends Handler {

    /**
     * The what codes handleMessage switches on; any other code is ignored.
     */
    private static final int MESSENGER_INITED = 0;

    private static final int GET_CURRENT_MONEY_RESULT = 1;

    private static final int LEVEL_PASS_RESULT = 2;//关卡通关回调

    private static final int UPGRADE_REWARD_RESULT = 3;

    private static final int INTER_AD_IMG_URL = 4;//推出广告url

    /**
     * Set to true by a MESSENGER_INITED message and never reset; getCurrentMoney reports it.
     */
    private boolean isMessengerInited;

    private Gson gson;

    private CashBean cashBean;

    private LevelUntiyBean levelUntiyBean;

    private UnityUpgradeBean unityUpgradeBean;

    private InterImageAd interImageAd;

    /* 写入游戏每天等级 */
    private void addNormalLevel() {
        // Adds one to the stored level, turning 4 into 5, whereas saveNormalLevel writes an
        // absolute level to the same key.
        int level = SharedPreferencesDataManager.getInstance().getInt("key_level", 0) + 1;
        SharedPreferencesDataManager.getInstance().putInt("key_level", level);
    }

    private void handleLevel(LevelUntiyBean levelUntiyBean) {
        // The reward reset and update run before parsing, so they happen even when the message
        // turns out to be unusable.
        RewardManager.resetDailyRewardsIfNeeded();
        RewardManager.updateRewardState();

        int type;
        int level;
        // Type and level arrive as strings. A non-numeric value, or a null bean, throws inside the
        // try and ends handling here.
        try {
            type = Integer.parseInt(levelUntiyBean.getType());
            level = Integer.parseInt(levelUntiyBean.getLevel());
        } catch (Exception e) {
            return;
        }

        // Type 1 only stores the level, 2 also counts a boss level, 3 also counts a cash level,
        // and other types do nothing. For example, type 2 with level 7 and a stored boss count of
        // 3 gives a boss count of 4 and a level of 7.
        switch (type) {
            case 1:
                saveNormalLevel(level);
                break;
            case 2:
                int countBoss = SharedPreferencesDataManager.getInstance().getInt("key_boss_level", 0) + 1;
                SharedPreferencesDataManager.getInstance().putInt("key_boss_level", countBoss);
                saveNormalLevel(level);
                break;
            case 3:
                int countCash = SharedPreferencesDataManager.getInstance().getInt("key_cash_level", 0) + 1;
                SharedPreferencesDataManager.getInstance().putInt("key_cash_level", countCash);
                saveNormalLevel(level);
                break;

        }
    }

    private static float firstDollors;

    //保存是否新增了
    private float saveDorrarFromUnityByUpdate(float savedDollors) {
        // Keeps the larger of the stored and passed amounts: with 2.5 stored, passing 3.0 stores
        // and returns 3.0, while passing 1.0 returns 2.5 unchanged.
        float getDorrar = SharedPreferencesDataManager.getInstance().getFloat("current_count_from_unity", 0f);
        if (savedDollors > getDorrar) {
            //新增
            SharedPreferencesDataManager.getInstance().putFloat("current_count_from_unity", savedDollors);
            return savedDollors;
        }
        return getDorrar;
    }

    private void saveNormalLevel(int level) {
        SharedPreferencesDataManager.getInstance().putInt("key_level", level);
        int levelYestoday = SharedPreferencesDataManager.getInstance().getInt("key_level_yesterday", 0);
        // Reaching level 1 while a nonzero yesterday level is stored resets that value to 0.
        if (level == 1 && levelYestoday != 0)
            SharedPreferencesDataManager.getInstance().putInt("key_level_yesterday", 0);
    }

    /**
     * Handler() binds to the calling thread's looper; unlike the other constructor, it does not
     * ask Unity for money.
     */
    public MessengerHandler() {
        isMessengerInited = false;
        gson = new Gson();
    }

    public MessengerHandler(Looper looper) {
        super(looper);
        isMessengerInited = false;
        gson = new Gson();
        getCurrentMoney();
    }

    public boolean getCurrentMoney() {
        UnityPlayer.UnitySendMessage("Messenger", "GetCurrentMoney", "");
        // Returns the init flag, not money; the amount arrives later as a GET_CURRENT_MONEY_RESULT
        // message.
        return isMessengerInited;
    }

    /**
     * 获取unity的美元
     */
    public String getDollars() {
        if (cashBean != null) {
            // The float is turned into text, so 1.5f gives "1.5"; it is an empty string until a
            // CashBean has been parsed.
            return cashBean.getDollars() + "";
        }
        return "";
    }

    public float getLocalCurrency() {
        if (cashBean != null) {
            return cashBean.getLocalCurrency();
        }
        return 0f;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case MESSENGER_INITED: {
                isMessengerInited = true;
                break;
            }
            case GET_CURRENT_MONEY_RESULT: {
                // msg.obj must be a String, or the cast throws before parsing.
                Log.i("getCurrentMoney", (String) msg.obj);
                Type infoType = new TypeToken<CashBean>() {
                }.getType();
                // The field is overwritten even when Gson returns null, for example for an empty
                // string, so getDollars returns "" afterwards while the stored preferences keep
                // their old values.
                cashBean = gson.fromJson(msg.obj.toString(), infoType);
                if (cashBean == null) {
                    return;
                }
                try {
                    // Amounts are stored as float text, and the symbol falls back to "$".
                    SharedPreferencesDataManager.getInstance().putFloat("trans_rate", cashBean.getRate());
                    SharedPreferencesDataManager.getInstance().putString("current_count", cashBean.getLocalCurrency() + "");
                    SharedPreferencesDataManager.getInstance().putString("trans_count", cashBean.getDollars() + "");
                    SharedPreferencesDataManager.getInstance().putString("current_symbol", cashBean.getCurrencySymbol());
                } catch (Exception e) {

                }

                break;
            }
            case LEVEL_PASS_RESULT:
                Log.i("levelPass", (String) msg.obj);
                Type infoTypePass = new TypeToken<LevelUntiyBean>() {
                }.getType();
                // A null result is still passed on, and handleLevel then returns right after its
                // reward calls.
                levelUntiyBean = gson.fromJson(msg.obj.toString(), infoTypePass);
                handleLevel(levelUntiyBean);
                break;
            case UPGRADE_REWARD_RESULT:
                Log.i("upgrade", (String) msg.obj);
                unityUpgradeBean = gson.fromJson(msg.obj.toString(), UnityUpgradeBean.class);
                UserManager.addUpgradeDataByUnity(unityUpgradeBean);
                break;
            case INTER_AD_IMG_URL:
                Log.i("innerAd", (String) msg.obj);
                interImageAd = gson.fromJson(msg.obj.toString(), InterImageAd.class);
                // setLastInnerAd ignores a null ad or one without a URL.
                UnityHelper.getInstance().setLastInnerAd(interImageAd);
                break;
        }
    }
}
