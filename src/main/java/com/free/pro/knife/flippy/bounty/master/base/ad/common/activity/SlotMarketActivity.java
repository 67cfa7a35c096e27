/*
 * Runs a screen that pairs a slot machine, played once per rewarded ad, with a list of
 * scratch-card tasks, and keeps both on cooldowns stored in SharedPreferencesDataManager so they
 * survive restarts. A spin starts only from the ad close callback: the prize is chosen first, the
 * reel is told whether to land on a win, and when it stops the spin count goes up and the prize
 * dialog opens. After 20 spins the count resets and a three-hour lock starts. Once every scratch
 * type reaches its stored limit, the counts reset and a four-hour lock starts. One Handler ticks
 * both countdowns once a second and restores the button or the list when each ends.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.common.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.free.pro.knife.flippy.bounty.master.base.entity.viewmodel.ScratchViewModel;
import com.free.pro.knife.flippy.bounty.master.base.listener.ScratchFinishListener;
import com.free.pro.knife.flippy.bounty.master.base.recycler.adapter.LKScratchItemAdapter;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule.ScratchBean;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskcard.ScratchTaskCard;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskcard.ScratchTaskCardImpl;
import com.free.pro.knife.flippy.bounty.master.base.reward.RewardManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.StatisticsManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.DisplayUtils;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.ResponseUtil;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityTool;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardConfigBean;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardSceneConst;
import com.free.pro.knife.flippy.bounty.master.base.util.TaskManager;
import com.free.pro.knife.flippy.bounty.master.base.util.ToastUtils;
import com.free.pro.knife.flippy.bounty.master.base.util.ToolUtil;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.ScratchDialog;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.LilitaTextView;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.NoRewardToast;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.slot.SlotMachineView;
import com.luckyknifetwo.reward.bounty.R;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * goToScratchAct is the ScratchFinishListener callback, the way a scratch card tap reaches this
 * screen.
 */
public class SlotMarketActivity extends AppCompatActivity implements ScratchFinishListener {
    /**
     * Scratch cooldown: 2*2*60*60*1000 = 14,400,000 ms, four hours counted from
     * time_last_scratch_time.
     */
    private final long Inter_Scratch_Time = 2 * 2 * 60 * 60 * 1000;
    /**
     * Slot lock of three hours, 10,800,000 ms, counted from time_last_slot_machine_time, which is
     * stamped when the spin count reaches MAX_MACHINE_COUNT.
     */
    private final long Inter_Machine_Time = 3 * 60 * 60 * 1000;
    private final long ONE_HOUR_TIME = 60 * 60 * 1000;
    private final long ONE_MIMUES_TIME = 60 * 1000;
    private final long ONE_SEC_TIME = 1000;
    /**
     * Static, so scratch types gathered by checkScratchData stay across instances of this screen
     * in the same process; clearTypeTimesData resets the stored count of each type in it.
     */
    private static Set<String> scratchTypeSet = Collections.synchronizedSet(new LinkedHashSet<String>());

    public RecyclerView slotRcyView;
    public SlotMachineView mMachineView;

    public ImageView back;
    public TextView coinTv;
    public TextView moneyTv;
    private ConstraintLayout topCoinCons;
    private ConstraintLayout topBonusCons;

    private ConstraintLayout scratchEmpty;
    private LilitaTextView scratchLeft;
    private ConstraintLayout noNetCos;
    private RelativeLayout refeshNetwork;

    private LilitaTextView mSlotBtnText;

    public LKScratchItemAdapter scratchItemAdapter;
    /**
     * Scratch tasks on screen; checkScratchData removes finished ones from it in place, and it is
     * null during the scratch cooldown.
     */
    private ArrayList<ScratchBean> mScratchBeanList;

    /**
     * Milliseconds left on each cooldown, truncated to whole seconds plus one; set by
     * isScratchShowTime and isMachineClickTime and lowered by scratchCountDown on every tick. Zero
     * or less means ready.
     */
    private long scratchCountDownNum = 0;
    private long machineCountDownNum = 0;
    /**
     * Created lazily by handleCountDown and set back to null when both countdowns finish or the
     * screen is destroyed.
     */
    private ScratchHandler mHandler = null;


    /**
     * Spins allowed before the three-hour lock; count_slot_machine counts up to it.
     */
    private final int MAX_MACHINE_COUNT = 20;

    private final static int COUNT_DOWN = 1001;
    /**
     * Makes handleCountDown start only one tick chain at a time.
     */
    private boolean isCountDownNow = false;

    /**
     * True from a rewarded ad close that starts a spin until 100 ms after the reel stops; while
     * set, back, the bonus panel, refresh and scratch cards do nothing.
     */
    private boolean isMachineAnni = false;


    /**
     * Prize chosen before the spin and read by showRewardDialog after it; null means no prize.
     */
    private RewardConfigBean rewardConfigBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtils.hideSystemUI(this);
        setContentView(R.layout.activity_slot_market);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping queued ticks stops scratchCountDown from running after the screen is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and on each return, e.g. from RedeemActivity or ScratchActivity, so
        // the balances shown carry the conversion rate and current symbol.
        setTopCoinCount();
    }

    /**
     * Drives the once-a-second countdown; the weak reference lets the activity be collected while
     * a tick is queued, and a tick for a collected activity is dropped.
     */
    public static class ScratchHandler extends Handler {
        private WeakReference<SlotMarketActivity> weakReference;

        public ScratchHandler(SlotMarketActivity activity) {
            weakReference = new WeakReference(activity);
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case COUNT_DOWN:
                    if (weakReference != null && weakReference.get() != null) {
                        // Clearing other queued ticks leaves at most the one that scratchCountDown
                        // queues next.
                        removeCallbacksAndMessages(null);
                        SlotMarketActivity activity = weakReference.get();
                        activity.scratchCountDown();
                    }
                    break;
            }
        }


    }


    private void initView() {
        UnityTool.isRewardReadyLK(this, false, "inter_type_machine");
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a spin plays the back arrow does nothing, so the stop follow-up that
                // counts the spin and shows the prize still runs on this screen.
                if (isMachineAnni) {
                    return;
                }
                StatisticsManager.setStatWithInfo("machine_page_back");
                finish();
            }
        });
        // These first balances are unconverted; onResume replaces the money text with the
        // rate-converted amount and symbol.
        float money = SharedPreferencesDataManager.getInstance().getNewBonus();

        int goldCount = SharedPreferencesDataManager.getInstance().getCoinNum();
        coinTv = findViewById(R.id.top_coin_tx);
        moneyTv = findViewById(R.id.top_money_tx);
        coinTv.setText(ToolUtil.formatNumNoDigitFloor(goldCount));
        moneyTv.setText(ToolUtil.formatNumTwoDigitFloor(money));

        mMachineView = findViewById(R.id.slot_machine);
        mSlotBtnText = findViewById(R.id.slot_btn_text);
        topCoinCons = findViewById(R.id.top_coin_cons);
        topBonusCons = findViewById(R.id.top_money_cons);
        topCoinCons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsManager.setStatWithInfo("machine_money_click");
                goToRedeem();
            }
        });
        topBonusCons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMachineAnni) {
                    return;
                }
                StatisticsManager.setStatWithInfo("machine_coin_click");
                goToRedeem();
            }
        });

        // At startup the stored timestamp decides whether the button shows the spin count or a
        // disabled reel with a running countdown.
        setSlotMachineBtn(true);
        mMachineView.setOnScrollListener(new SlotMachineView.OnScrollListener() {
            @Override
            public void onStop(int mType) {
                // The 100 ms delay runs the follow-up on the UI thread after the stop;
                // isMachineAnni is cleared first, then the spin is counted, then the prize is
                // shown.
                TaskManager.execTaskOnUIThreadDelay(new Runnable() {
                    @Override
                    public void run() {
                        isMachineAnni = false;
                        incMachineTime();
                        showRewardDialog(rewardConfigBean);
                    }
                }, 100);

            }

            @Override
            public void onBtnClick() {
                if (isMachineAnni) {
                    return;
                }

                // During the three-hour lock a tap does nothing; the check also refreshes
                // machineCountDownNum.
                if (!isMachineClickTime()) {
                    return;
                }
                StatisticsManager.setStatWithInfo("machine_btn_click");
                boolean isReady = UnityTool.isRewardReadyLK(SlotMarketActivity.this, false, "inter_type_machine");
                if (isReady) {
                    // The spin itself starts only from the ad close callback, in rewardAdClose.
                    UnityTool.showRewardADLK(SlotMarketActivity.this, "inter_type_machine", false, (isRewarded, count) -> handleRewardAdClose(isRewarded, count));
                } else {
                    ToastUtils.showCenterShortToast(getString(R.string.machine_content_no_ad));
                }
            }

            private void handleRewardAdClose(boolean isRewarded, int num) {
                rewardAdClose(isRewarded, num);
            }
        });
        scratchEmpty = findViewById(R.id.slot_empty);
        scratchLeft = findViewById(R.id.scratch_left);
        noNetCos = findViewById(R.id.no_network);
        refeshNetwork = findViewById(R.id.refresh_network);
        refeshNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMachineAnni) {
                    return;
                }

                clickRefeshNetwork();
            }
        });

        slotRcyView = findViewById(R.id.slot_rcyview);
        slotRcyView.setLayoutManager(new LinearLayoutManager(this));
        scratchItemAdapter = new LKScratchItemAdapter(this);
        // Starts with the locally stored scratch list, since null makes changeView fall back to
        // ResponseUtil.getLocalScratchBeans.
        changeView(null);
    }

    private void clickRefeshNetwork() {


        // The ViewModel is scoped to this activity; the observer only fills the list when nothing
        // is shown yet, so a reload never replaces a list on screen.
        ScratchViewModel scratchViewModel = ViewModelProviders.of(this).get(ScratchViewModel.class);
        scratchViewModel.loadScratchData();
        scratchViewModel.getScratchBeans().observe(this, new Observer<ArrayList<ScratchBean>>() {
            @Override
            public void onChanged(ArrayList<ScratchBean> scratchBeanArrayList) {
                if (mScratchBeanList == null || mScratchBeanList.size() <= 0) {
                    changeView(scratchBeanArrayList);
                }
            }
        });

    }

    /**
     * Uses the given list when non-empty, otherwise the local one; with neither, the no-network
     * panel with its refresh button is shown. E.g. changeView(null) with an empty local list ends
     * on that panel.
     */
    private void changeView(ArrayList<ScratchBean> scratchBeans) {
        if (scratchBeans != null && scratchBeans.size() > 0) {
            mScratchBeanList = scratchBeans;
        } else {
            mScratchBeanList = ResponseUtil.getLocalScratchBeans();
        }

        if (mScratchBeanList != null && mScratchBeanList.size() > 0) {
            checkScratchData();
        } else {
            scratchEmpty.setVisibility(View.GONE);
            slotRcyView.setVisibility(View.GONE);
            noNetCos.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Filters the task list against stored per-type counts. Outside the cooldown each type is
     * recorded in scratchTypeSet and a bean is dropped once count_scratch_<type> reaches its
     * getCount. If every bean is dropped, the recorded counts go to zero and
     * time_last_scratch_time is stamped, so showTaskRcy finds the cooldown active and shows the
     * empty panel with its countdown. Inside the cooldown the list becomes null with the same
     * result. A null or empty list does nothing.
     */
    private void checkScratchData() {
        if (mScratchBeanList != null && mScratchBeanList.size() > 0) {
            if (isScratchShowTime()) {
                // The iterator lets beans be removed while the list is walked.
                Iterator<ScratchBean> it = mScratchBeanList.iterator();
                while (it.hasNext()) {
                    ScratchBean scratchBean = it.next();
                    scratchTypeSet.add(scratchBean.getType());
                    int nowCount = SharedPreferencesDataManager.getInstance().getInt("count_scratch_" + scratchBean.getType(), 0);
                    if (nowCount >= scratchBean.getCount()) {
                        it.remove();
                    }
                }
                if (mScratchBeanList.size() == 0) {
                    clearTypeTimesData();
                    SharedPreferencesDataManager.getInstance().putLong("time_last_scratch_time", System.currentTimeMillis());
                }
                showTaskRcy(mScratchBeanList);
            } else {
                mScratchBeanList = null;
                showTaskRcy(null);
            }
        }
    }

    private void goToRedeem() {
        Intent redeemIntent = new Intent(this, RedeemActivity.class);
        startActivityLogged(this, redeemIntent);
    }

    /**
     * True while fewer than MAX_MACHINE_COUNT spins are stored.
     */
    private boolean isMachineCanStart() {
        return SharedPreferencesDataManager.getInstance().getInt("count_slot_machine", 0) < MAX_MACHINE_COUNT;
    }

    /**
     * With update true the button follows the stored timestamp: ready shows the count over the
     * maximum, locked disables the reel and starts the countdown. With false, used when the lock
     * has just run out, the reel is enabled and the count shown without a time check.
     */
    private void setSlotMachineBtn(boolean update) {
        if (mSlotBtnText == null) {
            return;
        }

        if (update) {
            boolean isCountTime = isMachineClickTime();
            if (isCountTime) {
                int dayCount = SharedPreferencesDataManager.getInstance().getInt("count_slot_machine", 0);
                mSlotBtnText.setText(String.format(getString(R.string.machine_content), dayCount, MAX_MACHINE_COUNT));
            } else {
                mMachineView.setEnable(false);
                handleCountDown();
            }
        } else {
            mMachineView.setEnable(true);
            int dayClickCount = SharedPreferencesDataManager.getInstance().getInt("count_slot_machine", 0);
            mSlotBtnText.setText(String.format(getString(R.string.machine_content), dayClickCount, MAX_MACHINE_COUNT));
        }
    }

    private boolean getMachineBingo() {
        // nextInt(100) + 1 gives 1 to 100 and only 1 to 54 win, so a spin wins 54 times in 100.
        int random = new Random().nextInt(100) + 1;
        if (random < 55) {
            return true;
        }
        return false;
    }


    /**
     * Plays a spin only when the ad reports a reward with a positive count. On a win the prize
     * comes from RewardManager for the Lottery scene, and the reel gets type 0 for a bonus prize
     * or 1 for coins. A miss, a null prize or a prize with neither amount plays a losing spin, and
     * showRewardDialog then shows the no-reward toast.
     */
    public void rewardAdClose(boolean isSuc, int num) {
        if (isSuc && num > 0) {
            // Set before the reel starts so taps and back stay blocked until the onStop follow-up
            // clears it.
            isMachineAnni = true;
            rewardConfigBean = null;
            boolean bingo = getMachineBingo();
            if (bingo) {
                boolean isBonus = UnityTool.isBonusShowLK();
                rewardConfigBean = RewardManager.getInstance().getRewardForScene(isBonus, RewardSceneConst.Lottery);
                if (rewardConfigBean != null) {
                    if (rewardConfigBean.getBonus() > 0) {
                        mMachineView.startSm(true, 0);
                    } else if (rewardConfigBean.getGoldCoin() > 0) {
                        mMachineView.startSm(true, 1);
                    } else {
                        mMachineView.startSm(false, 1);
                    }
                } else {
                    mMachineView.startSm(false, 1);
                }
            } else {
                mMachineView.startSm(false, 1);
            }
        }
    }

    /**
     * Counts a finished spin. At MAX_MACHINE_COUNT, e.g. the 20th, the count resets to 0 and the
     * lock is stamped before handleCountDown, so machineCountDownNum already holds about three
     * hours for the ticker; otherwise the label shows the new count.
     */
    private void incMachineTime() {
        int machineCount = SharedPreferencesDataManager.getInstance().getInt("count_slot_machine", 0);
        machineCount++;
        SharedPreferencesDataManager.getInstance().putInt("count_slot_machine", machineCount);
        if (machineCount >= MAX_MACHINE_COUNT) {
            clearMachineTimesData();
            mMachineView.setEnable(false);
            handleCountDown();
        } else {
            mSlotBtnText.setText(String.format(getString(R.string.machine_content), machineCount, MAX_MACHINE_COUNT));
        }
    }

    /**
     * Stores the ms left on the slot lock, truncated to whole seconds and raised by one second, in
     * machineCountDownNum; ready only when that is zero or less, i.e. once at least 3 h plus 1 s
     * has passed. 500 ms before the end gives 0 + 1000 = 1000, not ready; 1000 ms past gives -1000
     * + 1000 = 0, ready. With no stored time (0) the elapsed time is huge and the result is ready.
     */
    private boolean isMachineClickTime() {
        long machineTime = SharedPreferencesDataManager.getInstance().getLong("time_last_slot_machine_time", 0);
        machineCountDownNum = Inter_Machine_Time - (System.currentTimeMillis() - machineTime);
        machineCountDownNum = (machineCountDownNum / ONE_SEC_TIME) * ONE_SEC_TIME;
        machineCountDownNum += ONE_SEC_TIME;
        if (machineCountDownNum <= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stamps the lock start, resets the spin count and recomputes machineCountDownNum, which then
     * holds 10,800,000 + 1000 ms.
     */
    private void clearMachineTimesData() {
        SharedPreferencesDataManager.getInstance().putLong("time_last_slot_machine_time", System.currentTimeMillis());
        SharedPreferencesDataManager.getInstance().putInt("count_slot_machine", 0);
        isMachineClickTime();
    }

    /**
     * Resets count_scratch_<type> for each type recorded in scratchTypeSet; an exception for one
     * type moves on to the next.
     */
    private void clearTypeTimesData() {
        Iterator<String> it = scratchTypeSet.iterator();
        while (it.hasNext()) {
            try {
                String type = it.next();
                SharedPreferencesDataManager.getInstance().putInt("count_scratch_" + type, 0);
            } catch (Exception e) {
                // ignore and continue with the next type
            }
        }
    }

    /**
     * Same rounding as isMachineClickTime but over four hours from time_last_scratch_time; stores
     * the result in scratchCountDownNum.
     */
    private boolean isScratchShowTime() {
        long machineTime = SharedPreferencesDataManager.getInstance().getLong("time_last_scratch_time", 0);
        scratchCountDownNum = Inter_Scratch_Time - (System.currentTimeMillis() - machineTime);
        scratchCountDownNum = (scratchCountDownNum / ONE_SEC_TIME) * ONE_SEC_TIME;
        scratchCountDownNum += ONE_SEC_TIME;
        if (scratchCountDownNum <= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Formats ms as HH:MM:SS with a 0 put before the hour digit. E.g. 3,725,000 ms gives 01:02:05
     * (1 h; 125,000 ms left gives 2 min; 5,000 ms gives 5 s), and 10,801,000 gives 03:00:01.
     */
    private String formatLeftTime(long countDownLeft) {
        StringBuilder builder = new StringBuilder();
        builder.append(String.valueOf(0));
        if (countDownLeft >= ONE_HOUR_TIME) {
            builder.append(String.valueOf((int) (countDownLeft / ONE_HOUR_TIME)));
        } else {
            builder.append(String.valueOf(0));
        }
        builder.append(":");
        if (countDownLeft >= ONE_MIMUES_TIME) {
            int mins = (int) (countDownLeft % ONE_HOUR_TIME / ONE_MIMUES_TIME);
            if (mins >= 10) {
                builder.append(String.valueOf(mins));
            } else {
                builder.append(String.valueOf(0));
                builder.append(String.valueOf(mins));
            }

        } else {
            builder.append("00");
        }
        builder.append(":");
        int secs = (int) (countDownLeft % ONE_HOUR_TIME % ONE_MIMUES_TIME / ONE_SEC_TIME);
        if (secs >= 10) {
            builder.append(String.valueOf(secs));
        } else {
            builder.append(String.valueOf(0));
            builder.append(String.valueOf(secs));
        }
        return builder.toString();

    }

    /**
     * Starts the one-second ticker unless one runs already; the first tick is sent at once, so
     * labels update straight away.
     */
    private void handleCountDown() {
        if (mHandler == null) {
            mHandler = new ScratchHandler(SlotMarketActivity.this);
        }
        if (mHandler == null) {
            return;
        }
        if (isCountDownNow) {
            return;
        }
        isCountDownNow = true;
        mHandler.sendEmptyMessage(COUNT_DOWN);
    }

    /**
     * One tick for both cooldowns. Each positive count drops by a second, and a flag marks a count
     * that reached zero on this tick. When both are done the handler is stopped and nulled, so
     * handleCountDown builds a new one later, and the button or list is restored for whichever
     * just ended. Otherwise each running cooldown shows its time left, one that just ended is
     * restored, and the next tick is queued a second later.
     */
    private void scratchCountDown() {
        boolean machineChange = false;
        boolean scratchChange = false;

        if (machineCountDownNum > 0) {
            machineCountDownNum -= ONE_SEC_TIME;
            if (machineCountDownNum <= 0) {
                machineCountDownNum = 0;
                machineChange = true;
            }
        }

        if (scratchCountDownNum > 0) {

            scratchCountDownNum -= ONE_SEC_TIME;
            if (scratchCountDownNum <= 0) {
                scratchCountDownNum = 0;
                scratchChange = true;
            }
        }

        // Also true when one cooldown ended on an earlier tick; its flag is false now, so only the
        // one ending on this tick is restored.
        if (machineCountDownNum <= 0 && scratchCountDownNum <= 0) {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
            isCountDownNow = false;
            if (machineChange) {
                setSlotMachineBtn(false);
            }
            if (scratchChange) {
                // Rebuilds the list from the local data through changeView.
                changeView(null);
            }
            return;
        }

        if (machineCountDownNum > 0) {
            mSlotBtnText.setText(formatLeftTime(machineCountDownNum));
        } else {
            if (machineChange) {
                setSlotMachineBtn(false);
            }
        }

        if (scratchCountDownNum > 0) {
            scratchLeft.setText(formatLeftTime(scratchCountDownNum));
        } else {
            if (scratchChange) {
                // The scratch lock ended while the slot lock still runs, so the local task list is
                // shown directly.
                scratchEmpty.setVisibility(View.GONE);
                slotRcyView.setVisibility(View.VISIBLE);
                mScratchBeanList = ResponseUtil.getLocalScratchBeans();
                showTaskRcy(mScratchBeanList);
            }
        }

        if (mHandler != null) {
            // Removing first keeps a single pending tick.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessageDelayed(COUNT_DOWN, ONE_SEC_TIME);
        }
    }

    @Override
    public void goToScratchAct(ScratchBean scratchBean, int time) {
        // Ignored during a spin. The bean travels as a Parcelable under BundleConst.SLOT_BEAN, and
        // the result comes back to onActivityResult.
        if (isMachineAnni) {
            return;
        }

        Intent intent = new Intent(this, ScratchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(BundleConst.SLOT_BEAN, scratchBean);
        intent.putExtras(bundle);
        // The request code must match the check in onActivityResult.
        startActivityForResultLogged(this, intent, BundleConst.REQUEST_CODE_SCRATCH);
    }

    /**
     * Turns each bean into a ScratchTaskCardImpl and binds the cards to the adapter. With no
     * beans, the no-network panel shows if the scratch cooldown is over, else the empty panel with
     * its countdown.
     */
    private void showTaskRcy(List<ScratchBean> scratchBeans) {
        if (scratchBeans != null && scratchBeans.size() > 0) {
            List<ScratchTaskCard> cardList = new ArrayList<>();
            for (ScratchBean bean : scratchBeans) {
                ScratchTaskCardImpl cardImpl = new ScratchTaskCardImpl();
                cardImpl.setScratchBean(bean);
                cardList.add(cardImpl);
            }
            if (cardList.size() >= 0) {
                noNetCos.setVisibility(View.GONE);
                scratchEmpty.setVisibility(View.GONE);
                slotRcyView.setVisibility(View.VISIBLE);
                scratchItemAdapter.setDatas(cardList);
                slotRcyView.setAdapter(scratchItemAdapter);
            }
        } else {
            if (isScratchShowTime()) {
                noNetCos.setVisibility(View.VISIBLE);
                scratchEmpty.setVisibility(View.GONE);
                slotRcyView.setVisibility(View.GONE);
            } else {
                noNetCos.setVisibility(View.GONE);
                scratchEmpty.setVisibility(View.VISIBLE);
                slotRcyView.setVisibility(View.GONE);
                handleCountDown();
            }
        }
    }


    /**
     * Money shown is the stored bonus times trans_rate with current_symbol in front; e.g. bonus
     * 2.5 and rate 2 gives 5.0 passed to formatNumTwoDigitFloor. Defaults are a rate of 1 and "$";
     * if a read throws, whatever was read before stays.
     */
    private void setTopCoinCount() {
        float gold = SharedPreferencesDataManager.getInstance().getNewBonus();
        float rate = 1;
        String symbo = "$";
        try {
            rate = SharedPreferencesDataManager.getInstance().getFloat("trans_rate", 1);
            symbo = SharedPreferencesDataManager.getInstance().getString("current_symbol", "$");
        } catch (Exception e) {
            // keep whatever rate and symbol were read so far
        }
        float money = gold * rate;
        int goldCount = SharedPreferencesDataManager.getInstance().getCoinNum();
        coinTv.setText(ToolUtil.formatNumNoDigitFloor(goldCount));
        moneyTv.setText(symbo + ToolUtil.formatNumTwoDigitFloor(money));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the scratch request re-filters the list, which drops cards whose type reached its
        // limit and may start the scratch lock.
        if (BundleConst.REQUEST_CODE_SCRATCH == requestCode) {
            if (scratchItemAdapter != null) {
                checkScratchData();
                scratchItemAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here without super: it finishes the screen unless a spin plays,
        // and during a spin nothing happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isMachineAnni) {
                return false;
            }
            StatisticsManager.setStatWithInfo("machine_page_back");
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only a prize with a positive bonus or coin amount is shown: it uses up one reward use, opens
     * the dialog and adds the amounts to the local stores. The top balances refresh when the
     * dialog is dismissed, after the amounts were added.
     */
    private void showRewardDialog(RewardConfigBean rewardConfigBean) {
        if (rewardConfigBean != null) {
            if (rewardConfigBean.getBonus() > 0 || rewardConfigBean.getGoldCoin() > 0) {
                RewardManager.consumeRewardTimes(rewardConfigBean);
                ScratchDialog scratchDialog = new ScratchDialog(this, rewardConfigBean.getBonus(), rewardConfigBean.getGoldCoin(), "machine_reward_continue_click");
                scratchDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        setTopCoinCount();
                    }
                });
                scratchDialog.show();
                //update to local
                if (rewardConfigBean.getBonus() > 0) {
                    SharedPreferencesDataManager.getInstance().addLocalCurrency(rewardConfigBean.getBonus());
                }
                if (rewardConfigBean.getGoldCoin() > 0) {
                    SharedPreferencesDataManager.getInstance().addLocalGoldCoin(rewardConfigBean.getGoldCoin());

                }
            } else {
                NoRewardToast.showNoReward(this);
            }
        } else {
            NoRewardToast.showNoReward(this);
        }
    }

    // Logs the call and starts the activity unless the intent is null
    public static void startActivityLogged(Activity activity, Intent intent) {
        // The log line is written even for a null intent.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    // Logs the call and starts the activity for a result unless the intent is null
    public static void startActivityForResultLogged(FragmentActivity activity, Intent intent, int requestCode) {
        // As in startActivityLogged, the log line comes before the null check.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/FragmentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
