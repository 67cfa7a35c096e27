/*
 * Runs a prize-wheel screen that ties a spin wheel view to a per-second cooldown, a seven-day
 * sign-in row, two chip-collection progress bars and a scrolling text strip. onCreate builds the
 * views and posts the sign-in dialog. The first onResume fills the sign, marquee and progress
 * data, while later resumes and each rewarded-ad close call initHandler to restart the cooldown.
 * The cooldown lives in mInterTime and is ticked by LotteryCountDownHandler, which calls back into
 * countDown until it reaches zero. The wheel view reports back through the
 * LotteryView.ActionListener methods, and the chip, sign-in and reward dialogs all redraw the
 * progress bars when dismissed.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.common.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.free.pro.knife.flippy.bounty.master.base.ad.common.adListener.RewardAdCloseListener;
import com.free.pro.knife.flippy.bounty.master.base.audio.BgMusicPlayer;
import com.free.pro.knife.flippy.bounty.master.base.listener.BtnClickListener;
import com.free.pro.knife.flippy.bounty.master.base.reward.RewardManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.StatisticsManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityHelper;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityTool;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardConfigBean;
import com.free.pro.knife.flippy.bounty.master.base.util.AppUtils;
import com.free.pro.knife.flippy.bounty.master.base.util.LogUtil;
import com.free.pro.knife.flippy.bounty.master.base.util.TaskManager;
import com.free.pro.knife.flippy.bounty.master.base.util.ToastUtils;
import com.free.pro.knife.flippy.bounty.master.base.util.ToolUtil;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.AddressDialog;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.RewardDialog2;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.SignRewardDialog;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.LotteryPbView;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.LotteryRewardBtnView;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.LotterySignView;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.lottery.CustomLotteryView;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.lottery.LotteryView;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.lottery.LotteryViewHelper;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.marquee.MarqueeView;
import com.luckyknifetwo.reward.bounty.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @desc: 转盘
 */
public class LotteryActivity extends AppCompatActivity implements BtnClickListener, LotteryView.ActionListener {

    /**
     * The one message kind the handler acts on; messages with any other what value are ignored.
     */
    private static final int COUNT_DOWN = 10001;

    private MarqueeView marqueeView;
    private LotterySignView sign1, sign2, sign3, sign4, sign5, sign6, sign7;
    private LotteryRewardBtnView mP40Btn;
    private LotteryPbView mP40Pb;
    private LotteryRewardBtnView mPackageBtn;
    private LotteryPbView mPackagePb;
    private CustomLotteryView mCustomLotteryView;
    private int maxMergeLevel = 0;

    private LotteryCountDownHandler mHandler;
    /**
     * Seconds left in the spin cooldown, kept at zero or above by countDown and initHandler and
     * pushed to the wheel view after each change.
     */
    private int mInterTime = 0;
    /**
     * True only until the first onResume, which loads the page data once instead of restarting the
     * cooldown.
     */
    private boolean isOpenNow = true;

    /**
     * Holds the activity through a weak reference, so a pending delayed message does not keep a
     * finished activity reachable.
     */
    public static class LotteryCountDownHandler extends Handler {
        private WeakReference<LotteryActivity> weakReference;

        public LotteryCountDownHandler(LotteryActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == COUNT_DOWN) {
                if (weakReference != null && weakReference.get() != null) {
                    // Clears every queued message and callback first, so at most one tick is
                    // pending once countDown schedules the next one.
                    removeCallbacksAndMessages(null);
                    weakReference.get().countDown();
                }
            }
        }
    }

    /**
     * Lowers the cooldown by one second per tick. Starting from 3, the ticks give 2 and then 1,
     * each scheduling another tick 1000 ms later, and then 0, which removes pending ticks and
     * drops the handler so a later start builds a new one. The wheel view is refreshed with each
     * value. When the wheel view is null the value still drops, but no further tick is scheduled.
     */
    private void countDown() {
        mInterTime--;
        if (mCustomLotteryView != null) {
            if (mInterTime <= 0) {
                mInterTime = 0;
                if (mHandler != null) {
                    mHandler.removeMessages(COUNT_DOWN);
                    mHandler = null;
                }
            } else {
                if (mHandler != null) {
                    mHandler.removeMessages(COUNT_DOWN);
                    mHandler.sendEmptyMessageDelayed(COUNT_DOWN, 1000);
                }
            }
            changeInterTimeView();
        }
    }

    private void changeInterTimeView() {
        if (mCustomLotteryView != null) {
            mCustomLotteryView.refreshLotteryTime(mInterTime);
        }
    }

    private void initRewardView() {
        mP40Btn = findViewById(R.id.p40_btn);
        mP40Pb = findViewById(R.id.p40_pb);
        mPackageBtn = findViewById(R.id.package_btn);
        mPackagePb = findViewById(R.id.package_pb);
    }

    /**
     * Maps a null view to -1 instead of throwing.
     */
    private int getId(View btn) {
        if (btn == null) return -1;
        return btn.getId();
    }

    /**
     * Opens the claim dialog for the given chip type and redraws the progress bars and buttons
     * when it is dismissed, so a completed claim shows at once.
     */
    private void goToAddressDialog(String type) {
        AddressDialog dialog = new AddressDialog(this, type);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                refreshRewardView();
            }
        });
        dialog.show();
    }

    /**
     * Called back by the two reward buttons, which receive this activity through setConversion in
     * refreshRewardView. The id selects the phone-chip or package-chip claim, and other ids are
     * ignored.
     */
    @Override
    public void onBtnClick(int id) {
        if (id == getId(mP40Btn)) {
            goToAddressDialog(UnityHelper.LUCKY_CARD_PHONE_CHIP);
        } else if (id == getId(mPackageBtn)) {
            goToAddressDialog(UnityHelper.LUCKY_CARD_PACKAGE_CHIP);
        }
    }

    /**
     * Shows the sign-in reward only when UnityHelper.signDay returns 0 through 7. A positive count
     * from RewardManager.claimSignInPhoneReward is shown as that many phone chips; otherwise the
     * dialog shows 5 spins. For example, 0 gives lottery-times with 5, and 3 gives phone-chip with
     * 3. Dismissing it redraws the progress bars, the sign row and the cooldown text.
     */
    private void showSignDialog() {
        int signDay = UnityHelper.signDay();
        if (signDay >= 0 && signDay <= 7) {
            String signType = UnityHelper.LUCKY_CARD_LOTTERY_TIMES;
            int cardNum = RewardManager.claimSignInPhoneReward();
            if (cardNum > 0) {
                signType = UnityHelper.LUCKY_CARD_PHONE_CHIP;
            }
            SignRewardDialog signRewardDialog = new SignRewardDialog(LotteryActivity.this, signDay, signType, cardNum <= 0 ? 5 : cardNum);
            signRewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    refreshRewardView();
                    initSignData();
                    changeInterTimeView();
                }
            });
            signRewardDialog.show();
        }
    }

    /**
     * Converts stored chip counts to a fraction of a full set: phone chips over 100 and package
     * chips over 200. For example, 50 phone chips give 0.5 and 200 package chips give 1.0. A
     * fraction of 1 or more marks the button as ready to convert, together with whether that
     * reward was already taken.
     */
    private void refreshRewardView() {
        float p40Progress = SharedPreferencesDataManager.getInstance().getNewPhoneChipCount() / 100.0f;
        mP40Pb.setFgPercent(UnityHelper.LUCKY_CARD_PHONE_CHIP, p40Progress);
        float packageProgress = SharedPreferencesDataManager.getInstance().getNewPackageChipCount() / 200.0f;
        mPackagePb.setFgPercent(UnityHelper.LUCKY_CARD_PACKAGE_CHIP, packageProgress);
        mP40Btn.setConversion(SharedPreferencesDataManager.isP40RewardGot(), p40Progress >= 1, this);
        mPackageBtn.setConversion(SharedPreferencesDataManager.isPackageRewardGot(), packageProgress >= 1, this);
    }

    private void initMarqueeView() {
        marqueeView = findViewById(R.id.marqueeView);
        marqueeView.setTypeface(ToolUtil.getTypeFaceCircleBold(this));
    }

    private void initSignView() {
        sign1 = findViewById(R.id.sign_1);
        sign2 = findViewById(R.id.sign_2);
        sign3 = findViewById(R.id.sign_3);
        sign4 = findViewById(R.id.sign_4);
        sign5 = findViewById(R.id.sign_5);
        sign6 = findViewById(R.id.sign_6);
        sign7 = findViewById(R.id.sign_7);
    }

    /**
     * Each of the seven cells gets its own day number plus the stored sign day, from which it
     * draws its state.
     */
    private void initSignData() {
        int signDay = SharedPreferencesDataManager.getSignDay();
        sign1.setDay(1, signDay);
        sign2.setDay(2, signDay);
        sign3.setDay(3, signDay);
        sign4.setDay(4, signDay);
        sign5.setDay(5, signDay);
        sign6.setDay(6, signDay);
        sign7.setDay(7, signDay);
    }

    /**
     * Feeds the marquee two strings, each from a separate ToolUtil.getPhoneString call.
     */
    private void initMarqueeData() {
        List<String> list = new ArrayList<>();
        list.add(ToolUtil.getPhoneString(this));
        list.add(ToolUtil.getPhoneString(this));
        marqueeView.startWithList(list);
    }

    /**
     * Removes all pending ticks and nulls the handler, so countDown and initHandler stop using it;
     * called from onDestroy.
     */
    public void handlerDestory() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Wires the back button and the wheel view listener, then runs the other view lookups. Data is
     * loaded later, in onResume.
     */
    private void initView() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCustomLotteryView = findViewById(R.id.lottery_view);
        mCustomLotteryView.setActionListener(this);
        initTitleView();
        initRewardView();
        initMarqueeView();
        initSignView();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery);
        BgMusicPlayer.getInstance().prepare();
        maxMergeLevel = SharedPreferencesDataManager.getMergeMaxLevel();
        initView();
        StatisticsManager.setStatWithInfo("lottery_page_show");
        // The sign-in dialog is posted to the UI thread 200 ms later rather than shown inline.
        TaskManager.execTaskOnUIThreadDelay(new Runnable() {
            @Override
            public void run() {
                showSignDialog();
            }
        }, 200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ticks are removed here so none reaches countDown after the activity ends, and the music
        // player prepared in onCreate is released next.
        handlerDestory();

        BgMusicPlayer.getInstance().release();
    }

    private void initAllData() {
        initSignData();
        initMarqueeData();
        refreshRewardView();
    }

    /**
     * Reads the remaining seconds from LotteryViewHelper.checkOneMinuteInter. A positive value
     * starts one-second ticks, reusing the handler if one exists, and any other value is stored as
     * 0. The wheel view is updated in both cases.
     */
    private void initHandler() {
        mInterTime = LotteryViewHelper.checkOneMinuteInter();
        if (mInterTime > 0) {
            if (mHandler == null) {
                mHandler = new LotteryCountDownHandler(this);
            }
            mHandler.sendEmptyMessageDelayed(COUNT_DOWN, 1000);
            changeInterTimeView();
        } else {
            mInterTime = 0;
            changeInterTimeView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume loads the page data; later ones, such as returning from an ad, restart
        // the cooldown from the stored value.
        if (isOpenNow) {
            isOpenNow = false;
            initAllData();
        } else {
            initHandler();
        }

        if (mCustomLotteryView != null) {
            mCustomLotteryView.onAnniResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCustomLotteryView != null) {
            mCustomLotteryView.onAnniPause();
        }
    }

    /**
     * Picks a drawable named lottery_title_ plus the device language code, e.g. lottery_title_en
     * for English. getIdentifier returns 0 when no such drawable exists, which leaves the layout's
     * default title, and any exception also leaves the title unchanged.
     */
    private void initTitleView() {
        try {
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            int identifier = getResources().getIdentifier("lottery_title_" + language, "drawable", getPackageName());
            if (identifier != 0) {
                ImageView titleImg = findViewById(R.id.iv_lottery_title);
                titleImg.setImageResource(identifier);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Called by the wheel view to request a rewarded ad.
     */
    @Override
    public void vedio() {
        handleVedio();
    }

    /**
     * Shows the result last stored in LotteryViewHelper.
     */
    @Override
    public void showRewardDialog() {
        showRewardDialog(LotteryViewHelper.getmLotteryRewardBean());
    }

    @Override
    public void todayNoChance() {

    }

    /**
     * Mutes Unity music while the rewarded ad plays and turns it back on when the ad closes. A
     * completed ad with a positive reward count adds one spin, counts the ad view and stores the
     * close time under key_lottery_task_vedio_time before restarting the cooldown. Otherwise a
     * loading toast appears if the ad did not finish, and the cooldown restarts either way. When
     * AppUtils.isFastDoubleClick reports true, the callback returns before music is restored.
     */
    private void handleVedio() {
        StatisticsManager.setStatWithInfo("lottery_ad_btn_click");
        UnityHelper.setUnityMusicState(false);
        UnityTool.showRewardADLK(this, "reward_type_lottery", false, new RewardAdCloseListener() {
            @Override
            public void adClose(boolean isRewardAdFullySuccess, int rewardCount) {
                if (AppUtils.isFastDoubleClick()) return;
                UnityHelper.setUnityMusicState(true);
                if (isRewardAdFullySuccess && rewardCount > 0) {
                    LogUtil.e("cqw", "task1 != null");
                    SharedPreferencesDataManager.getInstance().incPhoneLotteryTimes(1);
                    SharedPreferencesDataManager.getInstance().incPhoneLotteryRewardAdTimes();
                    SharedPreferencesDataManager.getInstance().putLong("key_lottery_task_vedio_time", System.currentTimeMillis());
                    initHandler();
                } else {
                    if (!isRewardAdFullySuccess) ToastUtils.showCenterShortToast(getString(R.string.ad_loading_tips));
                    initHandler();
                }
            }
        });
    }

    /**
     * Shows a toast instead of a dialog when both the phone and gift fragments are zero; otherwise
     * opens RewardDialog2 and redraws the progress bars when it is dismissed.
     */
    public void showRewardDialog(RewardConfigBean rewardConfigBean) {
        if (rewardConfigBean.getPhoneFragment().intValue() == 0 && rewardConfigBean.getGiftFragment().intValue() == 0) {
            ToastUtils.showBottomShortToast(getString(R.string.reward_nothing));
            return;
        }
        RewardDialog2 rewardDialog2 = new RewardDialog2(this, rewardConfigBean);
        rewardDialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                refreshRewardView();
            }
        });
        rewardDialog2.show();
    }

    @Override
    public void finish() {
        super.finish();
    }

}
