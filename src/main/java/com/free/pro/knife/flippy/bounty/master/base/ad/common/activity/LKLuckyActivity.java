/*
 * Runs a lucky-wheel screen. A spin, started directly, after an interstitial, or through an
 * ad-close callback, first fetches a reward from RewardManager, then picks a stop position, with a
 * 60% prize chance only when a reward exists. When the wheel stops, rotateEnd bumps the spin count
 * kept in shared preferences, redraws the four milestone boxes and the progress bar, and shows the
 * prize or a no-reward toast. The isAnni flag blocks overlapping spins, and box clicks arrive
 * through onLayoutAction to claim a milestone reward or refresh after a daily reset.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.common.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.free.pro.knife.flippy.bounty.master.base.ad.common.adListener.AdCloseListener;
import com.free.pro.knife.flippy.bounty.master.base.ad.common.adListener.RewardAdCloseListener;
import com.free.pro.knife.flippy.bounty.master.base.reward.RewardManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.StatisticsManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.DisplayUtils;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityTool;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardConfigBean;
import com.free.pro.knife.flippy.bounty.master.base.util.ToastUtils;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.RewardDialog;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.LKLuckyStartView;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.NoRewardToast;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.SpinTimesBoxView;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.lucky.RotateListener;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.lucky.WheelSurfView;
import com.luckyknifetwo.reward.bounty.R;

import java.util.Random;

public class LKLuckyActivity extends Activity implements LKLuckyStartView.LuckyClickListener, RotateListener,
        SpinTimesBoxView.onClickListener, RewardAdCloseListener, View.OnClickListener, AdCloseListener {

    private ImageView close;
    private WheelSurfView wheelSurfView;
    private LKLuckyStartView luckyStartView;

    private SpinTimesBoxView spinBox1, spinBox2, spinBox3, spinBox4;

    private View pbBg, pbFg;
    private ViewGroup.LayoutParams pbFgParams;

    /**
     * Both are pixel widths set in onCreate: the smallest visible foreground bar and the full
     * track width.
     */
    private float minPbW;
    private float mPbBgW;

    private RewardConfigBean mLKRewardBean;
    private RewardDialog mLKRewardDialog;

    private int mLuckyTimes;

    /**
     * Set from the start of a spin until rotateEnd or adClose(boolean, int) clears it; while it is
     * set, luckyGo, goToWatchAd and todayLuckyDeplete return early.
     */
    private boolean isAnni = false;
    /**
     * Written by createPosition and read by showReward after the wheel stops; it ends up true only
     * when the roll wins and a reward bean is present.
     */
    private boolean gotPrize = false;
    private Random random;
    /**
     * Taken from the clock, so each new instance of this activity draws its own sequence of
     * outcomes.
     */
    private long seed = System.nanoTime();

    /**
     * Both position arrays are indexed by the same random 0..3 value in createPosition, so each
     * must keep four entries.
     */
    private int[] rewardPosition = {2, 4, 6, 8};//抽到好奖的位置

    private int[] noRewardPosition = {1, 3, 5, 7};//没奖位置
    /**
     * Last stop position passed to startRotate, set in luckyGo.
     */
    private int mPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky);


        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        wheelSurfView = findViewById(R.id.wheelSurfView);
        wheelSurfView.setRotateListener(this);
        luckyStartView = findViewById(R.id.lucky_btn_all);
        luckyStartView.setClickListener(this);
        spinBox1 = findViewById(R.id.spin_box1);
        spinBox2 = findViewById(R.id.spin_box2);
        spinBox3 = findViewById(R.id.spin_box3);
        spinBox4 = findViewById(R.id.spin_box4);
        pbBg = findViewById(R.id.lucky_spin_pb_bg);
        pbFg = findViewById(R.id.lucky_spin_pb_fg);


        random = new Random();
        random.setSeed(seed);

        // changeView has to run before changePbView, because it loads the mLuckyTimes value that
        // the bar width is computed from.
        changeView();
        pbFgParams = pbFg.getLayoutParams();
        minPbW = DisplayUtils.dip2px(this, 6);
        // The track width is the screen width minus 38dp of margin on each side.
        mPbBgW = DisplayUtils.getScreenWidth(this) - 2 * DisplayUtils.dip2px(this, 38);


        changePbView();
        StatisticsManager.setStatWithInfo("lucky_page_show");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wheelSurfView != null) {
            wheelSurfView.setRotateListener(null);
        }
        if (spinBox1 != null) {
            spinBox1.removeClickListener();
        }
        if (spinBox2 != null) {
            spinBox2.removeClickListener();
        }
        if (spinBox3 != null) {
            spinBox3.removeClickListener();
        }
        if (spinBox4 != null) {
            spinBox4.removeClickListener();
        }
        if (mLKRewardDialog != null) {
            mLKRewardDialog.dismiss();
        }
        StatisticsManager.setStatWithInfo("lucky_page_close");
    }

    private void changeView() {
        // With nothing stored, the count defaults to 0, and all boxes start locked.
        mLuckyTimes = SharedPreferencesDataManager.getInstance().getInt("key_lucky_reward_times", 0);
        loadTaskData(mLuckyTimes);
    }

    /**
     * 任务进度
     */
    private void loadTaskData(int times) {
        // Box i unlocks at 5 * (i + 1) spins; for example, 12 spins unlock boxes 0 and 1. Locked
        // boxes get LUCKY_NO_REACH, and negative counts also land here.
        if (times < 5) {
            spinBox1.setStatus(SpinTimesBoxView.LUCKY_NO_REACH, 0, false, this);
            spinBox2.setStatus(SpinTimesBoxView.LUCKY_NO_REACH, 1, false, this);
            spinBox3.setStatus(SpinTimesBoxView.LUCKY_NO_REACH, 2, false, this);
            spinBox4.setStatus(SpinTimesBoxView.LUCKY_NO_REACH, 3, false, this);
        } else if (times >= 5 && times < 10) {
            checkStatus(spinBox1, 0);
            spinBox2.setStatus(SpinTimesBoxView.LUCKY_NO_REACH, 1, false, this);
            spinBox3.setStatus(SpinTimesBoxView.LUCKY_NO_REACH, 2, false, this);
            spinBox4.setStatus(SpinTimesBoxView.LUCKY_NO_REACH, 3, false, this);
        } else if (times >= 10 && times < 15) {
            checkStatus(spinBox1, 0);
            checkStatus(spinBox2, 1);
            spinBox3.setStatus(SpinTimesBoxView.LUCKY_NO_REACH, 2, false, this);
            spinBox4.setStatus(SpinTimesBoxView.LUCKY_NO_REACH, 3, false, this);
        } else if (times >= 15 && times < 20) {
            checkStatus(spinBox1, 0);
            checkStatus(spinBox2, 1);
            checkStatus(spinBox3, 2);
            spinBox4.setStatus(SpinTimesBoxView.LUCKY_NO_REACH, 3, false, this);
        } else if (times >= 20) {
            checkStatus(spinBox1, 0);
            checkStatus(spinBox2, 1);
            checkStatus(spinBox3, 2);
            checkStatus(spinBox4, 3);
        }

    }

    /**
     * isCurrent compares boxIndex with a stored index that defaults to -1, so with nothing stored
     * no box is marked current.
     */
    private void checkStatus(SpinTimesBoxView spinTimesBoxView, int boxIndex) {
        boolean hasGot = SharedPreferencesDataManager.getInstance().getBoolean("key_lucky_reward_level_" + boxIndex, false);
        boolean isCurrent = boxIndex == SharedPreferencesDataManager.getInstance().getInt("key_lucky_has_got_index", -1);
        // LUCKY_HAS_GET means this level's reward is stored as claimed; LUCKY_LIGHT means it is
        // unlocked but unclaimed.
        if (hasGot) {
            spinTimesBoxView.setStatus(SpinTimesBoxView.LUCKY_HAS_GET, boxIndex, isCurrent, this);
        } else {
            spinTimesBoxView.setStatus(SpinTimesBoxView.LUCKY_LIGHT, boxIndex, isCurrent, this);
        }
    }

    /**
     * 按抽奖次数更新进度条宽度
     */
    private void changePbView() {
        // The bar fills linearly over 20 spins; for example, 5 spins on an 852px track give 852 *
        // 5 / 20 = 213px. Zero spins hide the bar entirely.
        float pbFgW = mPbBgW * mLuckyTimes * 1f / 20;
        if (pbFgW == 0) {
            pbFg.setVisibility(View.GONE);
            return;
        }
        pbFg.setVisibility(View.VISIBLE);
        // Small nonzero widths are raised to minPbW, so a single spin still shows a visible
        // sliver.
        if (pbFgW < minPbW) pbFgW = minPbW;
        pbFgParams.width = (int) pbFgW;
        pbFg.setLayoutParams(pbFgParams);
    }

    @Override
    public void rotateBefore(ImageView goImg) {

    }

    @Override
    public void rotating(ValueAnimator valueAnimator) {

    }

    @Override
    public void rotateEnd(int position, String des) {

        // The stored count is re-read and incremented rather than mLuckyTimes, then written back
        // so the progress survives restarts.
        mLuckyTimes = SharedPreferencesDataManager.getInstance().getInt("key_lucky_reward_times", 0) + 1;
        SharedPreferencesDataManager.getInstance().putInt("key_lucky_reward_times", mLuckyTimes);

        luckyStartView.refreshView(false);

        // Clearing isAnni here, before the boxes and result are shown, lets the next spin start.
        isAnni = false;

        loadTaskData(mLuckyTimes);
        showReward();
        changePbView();


    }

    @Override
    public void goToWatchAd() {
        if (isAnni)
            return;
        if (UnityTool.isRewardReadyLK(this, false, "reward_type_lucky_wheel")) {
            UnityTool.showRewardADLK(this, "reward_type_lucky_wheel", false, this);
        }
    }

    @Override
    public void goToInterAd() {
        if (UnityTool.isInterReadyLK(this, false, "inter_type_lucky_wheel")) {
            UnityTool.showInterADLK(this, "inter_type_lucky_wheel", false, this);
        } else {
            luckyGo();
        }
    }

    @Override
    public void luckyGo() {
        if (isAnni)
            return;
        isAnni = true;
        mLKRewardBean = RewardManager.getInstance().getLuckyWheelReward(getIsBonusShow());
        int position = createPosition();
        mPosition = position;

        wheelSurfView.startRotate(position);
        StatisticsManager.setStatWithInfo("lucky_start_click");
    }

    @Override
    public void todayLuckyDeplete() {
        if (isAnni)
            return;
        ToastUtils.showBottomLongToast(getResources().getString(R.string.reward_limit));
    }

    @Override
    public void adClose(boolean isStartAd, int times) {
        isAnni = false;
        if (isStartAd && times > 0) {
            luckyStartView.refreshView(true);
        }
    }

    @Override
    public void adClose(boolean isStartAd) {
        luckyGo();
    }

    private void showReward() {
        // On a win with a bean, the dialog is shown, one reward use is consumed, the bonus is
        // added to local currency, and the bean is cleared so it pays once; any other case shows
        // the no-reward toast.
        if (gotPrize) {
            if (mLKRewardBean != null) {
                mLKRewardDialog = new RewardDialog(this, mLKRewardBean);
                mLKRewardDialog.show();
                RewardManager.consumeRewardTimes(mLKRewardBean);
                SharedPreferencesDataManager.getInstance().addLocalCurrency(mLKRewardBean.getBonus());
                mLKRewardBean = null;
            } else {
                NoRewardToast.showNoReward(this);
            }
        } else {
            NoRewardToast.showNoReward(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private int createPosition() {
        // randomRate ranges over 1..100, and values up to 60 win, so 60 wins and 61 misses, a 60%
        // chance before the null-bean check.
        int randomRate = random.nextInt(100) + 1;
        if (randomRate <= 60) {
            gotPrize = true;
        } else {
            gotPrize = false;
        }

        if (mLKRewardBean == null) {
            gotPrize = false;
        }

        // One index picks from whichever array applies, so each of the four prize or miss slots is
        // equally likely.
        int rewardIndex = random.nextInt(4);
        if (gotPrize) {
            return rewardPosition[rewardIndex];
        } else {
            return noRewardPosition[rewardIndex];
        }
    }

    @Override
    public void onLayoutAction(int type) {
        switch (type) {
            case 0:
                mLKRewardBean = RewardManager.getInstance().getLuckyWheelReward(getIsBonusShow());

                if (mLKRewardDialog != null) {
                    mLKRewardDialog.dismiss();
                    mLKRewardDialog = null;
                }

                if (mLKRewardBean != null) {
                    mLKRewardDialog = new RewardDialog(this, mLKRewardBean);
                    mLKRewardDialog.show();
                    RewardManager.consumeRewardTimes(mLKRewardBean);
                    SharedPreferencesDataManager.getInstance().addLocalCurrency(mLKRewardBean.getBonus());
                    mLKRewardBean = null;
                }
                break;
            case 1:
                RewardManager.resetDailyRewardsIfNeeded();
                changeView();
                changePbView();
                luckyStartView.refreshView(false);
                break;
            default:
                break;
        }
    }

    /**
     * Without the wheel view, rewards are requested with the bonus flag false.
     */
    private boolean getIsBonusShow() {
        if (wheelSurfView != null) {
            return wheelSurfView.isBonusShowLK();
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // Only the close button is handled; finishing the activity leads to onDestroy and its
        // listener cleanup.
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            default:

        }
    }
}
