package com.free.pro.knife.flippy.bounty.master.base.unity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import com.free.pro.knife.flippy.bounty.master.base.recycler.constants.AchievementKeys;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.GameSharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessengerHandlerTest {

    private final MessengerHandler handler = new MessengerHandler(Looper.getMainLooper());
    private final SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();

    private void post(int what, String json) {
        handler.sendMessage(Message.obtain(handler, what, json));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMoneyResultStoresRateAndSymbolAndPassedLevelsCountByType() {
        post(1, "{\"code\":\"DE\",\"currencySymbol\":\"€\",\"dollars\":2.0,\"localCurrency\":1.8,\"rate\":0.9}");
        assertEquals(0.9f, store.getFloat("trans_rate", 0f), 0.001f);
        assertEquals("€", store.getString("current_symbol", ""));

        GameSharedPreferencesDataManager.getInstance().getSharedPreferences().edit()
                .putInt(AchievementKeys.achievementReviveThreeTimes, 2).commit();
        post(2, "{\"type\":\"1\",\"level\":\"6\"}");
        post(2, "{\"type\":\"2\",\"level\":\"7\"}");
        post(2, "{\"type\":\"3\",\"level\":\"8\"}");
        post(2, "{\"type\":\"9\",\"level\":\"9\"}");
        post(2, "{\"type\":\"x\",\"level\":\"10\"}");
        assertEquals(8, store.getInt("key_level", 0));
        assertEquals(1, store.getInt("key_boss_level", 0));
        assertEquals(1, store.getInt("key_cash_level", 0));
        assertEquals(2, store.getInt("key_revive_level", 0));
    }
}
