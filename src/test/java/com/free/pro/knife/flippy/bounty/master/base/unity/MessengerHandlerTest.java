/*
 * Drives MessengerHandler on the main looper with messages whose what picks the action and whose
 * obj is JSON, then reads the results from the stores and UnityTool. Message 4 records the inner
 * ad image that was shown, 1 stores a currency result, and 2 records a passed level by type.
 */
package com.free.pro.knife.flippy.bounty.master.base.unity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.base.recycler.constants.AchievementKeys;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.GameSharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.ResponseUtil;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessengerHandlerTest {

    /**
     * The handler is bound to the main looper, so messages run only when the test idles it.
     */
    private final MessengerHandler handler = new MessengerHandler(Looper.getMainLooper());
    private final SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();

    private void post(int what, String json) {
        // Message.obtain sets the handler as target, the what code and the JSON as obj; idling
        // straight after makes handling finish before the assertions.
        handler.sendMessage(Message.obtain(handler, what, json));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @BeforeClass
    public static void serverUp() throws Exception {
        StandIn.server();
    }

    @Test
    public void theInnerAdShownLeadsToTheTargetOfTheServedAdWithThatImage() throws Exception {
        // Waits until the served inner ad list is stored, since the image URL is matched against
        // it.
        StandIn.await(() -> ResponseUtil.getLocalInnerAdBeans() != null);
        post(4, "{\"url\":\"https://cdn.example/inner_ad/blade_tower.png\"}");
        String target = "https://play.google.com/store/apps/details?id=com.example.bladetower";
        // The shown image maps to the target of the served ad that carries that picture.
        assertEquals(target, UnityTool.getAdTargetUrlLK(RuntimeEnvironment.getApplication(), "inner_ad_pic"));

        // An image that matches no served ad leaves the stored target as it was.
        post(4, "{\"url\":\"https://cdn.example/inner_ad/unknown.png\"}");
        assertEquals(target, UnityTool.getAdTargetUrlLK(RuntimeEnvironment.getApplication(), "inner_ad_pic"));
    }

    @Test
    public void theMoneyResultStoresRateAndSymbolAndPassedLevelsCountByType() {
        post(1, "{\"code\":\"DE\",\"currencySymbol\":\"€\",\"dollars\":2.0,\"localCurrency\":1.8,\"rate\":0.9}");
        // rate 0.9 goes to trans_rate and the symbol to current_symbol.
        assertEquals(0.9f, store.getFloat("trans_rate", 0f), 0.001f);
        assertEquals("€", store.getString("current_symbol", ""));

        // Seeds the revive achievement counter with 2, the value key_revive_level is expected to
        // hold after the type 3 message.
        GameSharedPreferencesDataManager.getInstance().getSharedPreferences().edit()
                .putInt(AchievementKeys.achievementReviveThreeTimes, 2).commit();
        post(2, "{\"type\":\"1\",\"level\":\"6\"}");
        post(2, "{\"type\":\"2\",\"level\":\"7\"}");
        post(2, "{\"type\":\"3\",\"level\":\"8\"}");
        post(2, "{\"type\":\"9\",\"level\":\"9\"}");
        post(2, "{\"type\":\"x\",\"level\":\"10\"}");
        // key_level ends at 8, the level of the type 3 message, so type 9 and the non-numeric type
        // x change nothing. The boss and cash levels count one message each.
        assertEquals(8, store.getInt("key_level", 0));
        assertEquals(1, store.getInt("key_boss_level", 0));
        assertEquals(1, store.getInt("key_cash_level", 0));
        assertEquals(2, store.getInt("key_revive_level", 0));
    }
}
