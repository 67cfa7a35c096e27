/*
 * Stand-in for the game: the activity that a Unity export puts in the app's package. The real one
 * hosts the Unity player; this one is a plain screen built in code, with one button for each call
 * that the game makes into the project (UnityTool, UnityHelper, and the messages it posts to
 * MessengerHandler), a field for the e-mail that the player types (android:id/edit) and a line with
 * the balances that the game reads. Each value that a button reads is printed ("game: ...").
 */
package com.free.pro.knife.flippy.bounty.master;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.free.pro.knife.flippy.bounty.master.base.ad.applovin.AppLovinAdHelper;
import com.free.pro.knife.flippy.bounty.master.base.unity.MessengerHandler;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityHelper;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityTool;

public class UnityPlayerActivity extends Activity {

    private LinearLayout buttons;

    private TextView balances;

    /** Where the game posts its replies: 1 money, 2 level passed, 3 an old user's upgrade, 4 the inner ad shown. */
    private final MessengerHandler messenger = new MessengerHandler(Looper.getMainLooper());

    private int level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        balances = new TextView(this);
        buttons.addView(balances);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(buttons);
        setContentView(scroll);
        // the game starts the ad SDK at launch; its ad units are made once it is ready
        AppLovinAdHelper.INSTANCE.initSdk(this);

        addButton("Task center", () -> UnityTool.openTaskActivityLK(this));
        addButton("Lucky wheel", () -> UnityTool.openLuckyActivityLK(this));
        addButton("Lottery", () -> UnityTool.openLotteryPage(this));
        addButton("Slot market", () -> UnityTool.openMarketActivityLK(this));
        addButton("Market guide", () -> UnityHelper.showMarketGuideDialog(this, shown -> say("guide closed: " + shown)));
        addButton("Interstitial", () -> {
            if (UnityTool.isInterReadyLK(this, false, UnityTool.INTER_TYPE_LUCKY_WHEEL)) {
                UnityTool.showInterADLK(this, UnityTool.INTER_TYPE_LUCKY_WHEEL, false, shown -> say("interstitial closed: " + shown));
            } else {
                say("interstitial not ready");
            }
        });
        addButton("Rewarded ad", () -> {
            UnityTool.isRewardReadyLK(this, false, UnityTool.REWARD_TYPE_LUCKY_WHEEL);
            UnityTool.showRewardADLK(this, UnityTool.REWARD_TYPE_LUCKY_WHEEL, false,
                    (full, count) -> say("rewarded ad closed: " + full + ", reward " + count));
        });
        addButton("Coin reward", () -> {
            int coins = UnityTool.getCoinRewardValue();
            say("coin reward: " + coins);
            UnityTool.consumeCoinReward(coins);
        });
        addButton("Cash reward", () -> {
            float cash = UnityTool.getMoneyRewardValueLK();
            say("cash reward: " + cash);
            UnityTool.consumeMoneyRewardLK(cash);
        });
        addButton("New-user gift", () -> {
            float gift = UnityTool.getGiveawayMoneyLK();
            say("new-user gift: " + gift);
            UnityTool.consumeRewardLK(gift, 0);
        });
        addButton("Level reward", () -> {
            int levels = UnityTool.getAllPassLevelLK();
            say("level reward: " + UnityTool.getLevelRewardValueLK(UnityTool.isBonusShowLK()));
            if (UnityTool.isLevelRewardGotLK(levels)) {
                say("level reward for " + levels + " levels already got");
                return;
            }
            UnityTool.setLevelRewardGotLK(levels);
            UnityTool.showRewardDialogLK(this);
        });
        addButton("Facts", () -> say("country " + UnityTool.getCountryLK() + ", net time " + UnityTool.getNetTimeStamp()
                + ", old data to push " + UnityTool.isNeedUpdatePush() + ", cash limit " + UnityTool.getCashLimitLK()
                + ", apples " + UnityTool.currentAppleLK() + ", local money " + UnityTool.currentLocalMoneyLK()
                + ", bonus shown " + UnityTool.isBonusShowLK()
                + ", market after a cash level " + UnityHelper.shouldShowMarket(UnityTool.INTER_TYPE_CASH_PAGE_NEXT_LEVEL)
                + ", sign day " + UnityHelper.signDay()));
        addButton("Rate us", () -> UnityTool.showRateDialogLK(this, shown -> say("rate dialog: " + shown)));
        EditText email = new EditText(this);
        email.setId(android.R.id.edit);
        email.setHint("e-mail");
        buttons.addView(email);
        addButton("E-mail", () -> UnityTool.emailLK(email.getText().toString(), ok -> say("e-mail sent: " + ok)));
        addButton("Money result", () -> post(1, "{\"code\":\"US\",\"currencySymbol\":\"$\",\"dollars\":1.5,\"localCurrency\":1.5,\"rate\":1.0}"));
        addButton("Level passed", () -> post(2, "{\"type\":\"1\",\"level\":\"" + (++level) + "\"}"));
        addButton("Old user upgrade", () -> post(3, "{\"dollars\":\"3.5\",\"life_time_usage\":\"[4,2]\",\"last_day_usage\":\"[1]\","
                + "\"reward_level\":2,\"apples\":40,\"did_reward_welcome\":true}"));
        addButton("Inner ad", () -> {
            post(4, "{\"url\":\"https://cdn.example/inner_ad/blade_tower.png\"}");
            messenger.post(() -> say("inner ad leads to " + UnityTool.getAdTargetUrlLK(this, "inner_ad_pic")));
        });
    }

    private void post(int what, String json) {
        messenger.sendMessage(Message.obtain(messenger, what, json));
    }

    private void say(String line) {
        System.out.println("game: " + line);
    }

    private void addButton(String text, Runnable action) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> {
            action.run();
            showBalances();
        });
        buttons.addView(button);
    }

    /** The balances as the game reads them. */
    private void showBalances() {
        balances.setText("cash " + UnityTool.currentMoneyLK() + "  coins " + UnityTool.currentCoin()
                + "  levels today " + UnityTool.getAllPassLevelLK());
    }

    /** Public: UnityTool calls it from another package. */
    @Override
    public void onResume() {
        super.onResume();
        showBalances();
    }

    /** Public: UnityTool calls it from another package. */
    @Override
    public void onPause() {
        super.onPause();
    }
}
