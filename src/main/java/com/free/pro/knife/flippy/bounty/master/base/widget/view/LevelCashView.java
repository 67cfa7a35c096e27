/*
 * One reward cell in a row of level rewards, drawn by setStatus in one of four states: normal, not
 * reached, lit or already claimed. A lit cell spins its background. When clicked it reports action
 * 0, stores the claim in SharedPreferencesDataManager and redraws itself as claimed. A cell
 * claimed with isFirst true runs a once-a-second countdown to the start of the next day on a
 * CashHandler, which shares mInterTime with the view; when the count reaches zero the listener
 * gets action 1. Each setStatus call cancels any pending tick and resets the countdown, so only
 * the latest state drives the display.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.free.pro.knife.flippy.bounty.master.base.stat.StatisticsManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.util.TimeUtils;
import com.luckyknifetwo.reward.bounty.R;

import java.lang.ref.WeakReference;
import java.util.Calendar;

public class LevelCashView extends RelativeLayout {
    /**
     * Status codes taken by setStatus; any other value only clears the time text and resets the
     * countdown.
     */
    public static final int CASH_NORMAL = 0;
    public static final int CASH_LIGHT = 1;
    public static final int CASH_NO_REACH = 2;
    public static final int CASH_HAS_GET = 3;
    /**
     * Delay in milliseconds between countdown ticks.
     */
    private static int innerAnniTime = 1000;
    private ImageView cashBg,cashIc;
    private TextView cashTime;
    private Animation animation;
    private boolean mIsFirst = false;

    private CashHandler mHandler;
    /**
     * Sentinel meaning the countdown has not been computed yet. Both setStatus overloads reset it
     * and drop a pending tick, so a countdown runs only in the state that started it.
     */
    private long mInterTime = Integer.MIN_VALUE;
    /**
     * Message code for a countdown tick, the only code CashHandler handles.
     */
    private static final int ANIN = 1001;
    /**
     * Position of this cell, used in the stored claim key and, one-based, in the click statistic.
     */
    private int mIndex;
    private onClickListener mListener;

    public LevelCashView(Context context) {
        this(context, null);
    }

    public LevelCashView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelCashView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.level_cash_view,this);
        cashBg = findViewById(R.id.cash_bg);
        cashIc = findViewById(R.id.cash_selector);
        cashTime = findViewById(R.id.cash_time);
    }

    private void normal(boolean isFirst) {
        cashBg.setVisibility(View.INVISIBLE);
        if(isBonusShow)
            cashIc.setImageResource(R.drawable.cash_ic_select);
        else
            cashIc.setImageResource(R.drawable.icon_ic_select);
        cashTime.setVisibility(View.INVISIBLE);
        // Only a lit cell claims, so a click handler from an earlier light state goes.
        setOnClickListener(null);
    }
    /**
     * Start of today plus a fixed 24 hours, in the default time zone.
     */
    public  static  long getTomorrowBeginTime(){
        Calendar calendar= Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);
        return calendar.getTimeInMillis()+TimeUtils.ONE_DAY;
    }

    private void noReach(boolean isFirst) {
        cashBg.setVisibility(View.INVISIBLE);
        if(isBonusShow)
            cashIc.setImageResource(R.drawable.cash_ic_select);
        else
            cashIc.setImageResource(R.drawable.icon_ic_select);
        cashTime.setVisibility(View.INVISIBLE);
        // This clears the stored callback mListener, not the view's click handler, so later claims
        // and the end of a countdown report nothing until a listener is passed again.
        setClickListener(null);
    }

    private void light(boolean isFirst) {
        cashBg.setVisibility(View.VISIBLE);
        if(isBonusShow)
            cashIc.setImageResource(R.drawable.cash_ic_select);
        else
            cashIc.setImageResource(R.drawable.icon_ic_select);
        anniLight();
        cashTime.setVisibility(View.INVISIBLE);
        // Example: clicking cell 2 with no index stored saves 2 under key_cash_has_got_index and
        // redraws as claimed with isFirst true, which starts the countdown; a later claim of
        // another cell redraws without one. The level key is set true either way, and the
        // statistic records "3".
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLayoutAction(0);
                    int hasGotIndex = SharedPreferencesDataManager.getInstance().getInt("key_cash_has_got_index", -1);
                    SharedPreferencesDataManager.getInstance().putBoolean("key_task_reward_level_" + mIndex, true);
                    if (hasGotIndex < 0) {
                        SharedPreferencesDataManager.getInstance().putInt("key_cash_has_got_index", mIndex);
                        setStatus(CASH_HAS_GET, mIndex, true, null);

                    } else {
                        setStatus(CASH_HAS_GET, mIndex, false, null);
                    }
                    StatisticsManager.setStatWithInfo("task_level_reward_btn_click", (mIndex + 1) + "");
                }
            }
        });
    }

    private void hasGet(boolean isFirst) {
        cashBg.setVisibility(View.INVISIBLE);
        stopAnni();
        // A fresh handler bound to the current thread's Looper replaces any earlier one; the
        // countdown is started only for the first claim.
        mHandler = new CashHandler(this);
        if(isBonusShow)
            cashIc.setImageResource(R.drawable.cash_ic_unselect);
        else
            cashIc.setImageResource(R.drawable.icon_ic_unselect);
        if (isFirst) {
            cashTime.setVisibility(View.VISIBLE);
        } else {
            cashTime.setVisibility(View.INVISIBLE);
        }
        if (mHandler != null && isFirst) {
            mHandler.removeCallbacksAndMessages(null);
            // The first tick runs at once and, finding mInterTime at its sentinel, has changeTime
            // compute the remaining seconds.
            mHandler.sendEmptyMessage(ANIN);
        }
        // A claimed cell no longer claims; the listener stays for the countdown's end.
        setOnClickListener(null);
    }

    private void anniLight() {
        // Spins the background only while it is visible; light makes it visible just before
        // calling this.
        if (cashBg == null || cashBg.getVisibility() != View.VISIBLE) {
            return;
        }
        // One full turn about the centre every 2000 ms, at a constant rate, repeated without end.
        animation = new RotateAnimation(
                0f, 359f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        animation.setDuration(2000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setFillAfter(true);
        cashBg.startAnimation(animation);
    }

    private void stopAnni() {
        // Does nothing until anniLight has run once; after that the field keeps the last
        // animation.
        if (animation != null && cashBg != null) {
            cashBg.clearAnimation();
            cashBg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Drops the callback and cancels queued ticks, so no further countdown messages reach this
     * view; hasGet creates a new handler if the cell is claimed again.
     */
    public void removeClickListener() {
        mListener = null;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    public void setClickListener(LevelCashView.onClickListener listener) {
        mListener = listener;
    }

    public void setStatus(int status, int index, boolean isFirst, LevelCashView.onClickListener listener) {
        mIsFirst = isFirst;
        mIndex = index;
        mInterTime = Integer.MIN_VALUE;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (listener != null) {
            mListener = listener;
        }
        cashTime.setText("");
        switch (status) {
            case CASH_NORMAL:
                normal(isFirst);
                break;
            case CASH_LIGHT:
                light(isFirst);
                break;
            case CASH_NO_REACH:
                noReach(isFirst);
                break;
            case CASH_HAS_GET:
                hasGet(isFirst);
                break;
            default:
                break;
        }
    }

    private boolean isBonusShow = false;
    private int[] levelArr = {0, 1, 2, 3, 4, 5};

    /**
     * Works like the four-argument setStatus but also stores isBonusShow, which picks the cash or
     * icon drawables in every state method until it is set again; the other overload keeps the
     * last value.
     */
    public void setStatus(int status, int index, boolean isFirst, LevelCashView.onClickListener listener, boolean isBonusShow) {
        mIsFirst = isFirst;
        mIndex = index;
        mInterTime = Integer.MIN_VALUE;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        this.isBonusShow = isBonusShow;
        if (listener != null) {
            mListener = listener;
        }
        // Each state method sets its own drawable afterwards, so this selector stays only for
        // status codes outside the four.
        if(isBonusShow)
            cashIc.setImageResource(R.drawable.cash_selector);
        else
            cashIc.setImageResource(R.drawable.icon_selector);
        cashTime.setText("");
        switch (status) {
            case CASH_NORMAL:
                normal(isFirst);
                break;
            case CASH_LIGHT:
                light(isFirst);
                break;
            case CASH_NO_REACH:
                noReach(isFirst);
                break;
            case CASH_HAS_GET:
                hasGet(isFirst);
                break;
            default:
                break;
        }
    }


    private volatile boolean isNeedUpdate = false;

    /**
     * Runs one countdown step. At the sentinel it computes the seconds until tomorrow's start and
     * ticks again at once. At zero or below it hides the text. Otherwise it shows the remaining
     * time and ticks again after innerAnniTime. Example: at 23:00 it computes 3600, the next tick
     * decrements to 3599 and shows 00:59:59.
     */
    private void changeTime() {
        if (mInterTime == Integer.MIN_VALUE) {
            mInterTime = (getTomorrowBeginTime() - System.currentTimeMillis()) / 1000;
            if (mHandler != null) {
                // Clearing first keeps a single tick pending.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.sendEmptyMessage(ANIN);
            }
        } else if (mInterTime <= 0) {
            cashTime.setVisibility(View.INVISIBLE);
        } else if (cashTime != null) {
            cashTime.setText(changeTimeToShowTime(mInterTime));
            cashTime.setVisibility(View.VISIBLE);
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler.sendEmptyMessageDelayed(ANIN, innerAnniTime);
            }
        }
    }

    public interface onClickListener {
        void onLayoutAction(int action);
    }

    /**
     * Holds the view weakly, so a queued delayed tick does not keep a detached view in memory;
     * ticks that arrive after the view is collected are dropped.
     */
    public static class CashHandler extends Handler {
        public WeakReference<LevelCashView> viewRef;

        public CashHandler(LevelCashView viewRef) {
            this.viewRef = new WeakReference<LevelCashView>(viewRef);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ANIN:
                    if (viewRef != null && viewRef.get() != null) {
                        // The sentinel is left as it is, so changeTime can recognise it and
                        // compute the start value.
                        if (viewRef.get().mInterTime != Integer.MIN_VALUE) {
                            viewRef.get().mInterTime--;
                        }
                        // Reaching 0 ends the countdown: the listener gets action 1 and no further
                        // tick is posted. The sentinel, far below -10, falls through to
                        // changeTime.
                        if (viewRef.get().mInterTime <= 0 && viewRef.get().mInterTime > -10) {
                            if (viewRef.get().mListener != null) {
                                viewRef.get().notifyAllData();
                            }
                        } else {
                            viewRef.get().changeTime();
                        }
                    }
                    break;
            }
        }
    }

    private void notifyAllData() {
        if (mListener != null){
            mListener.onLayoutAction(1);
        }
    }

    /**
     * Formats seconds as zero-padded HH:MM:SS and returns null for negative input. Example: 3725
     * gives hour 1, remainder 125, minute 2 and second 5, so "01:02:05". Hours of 100 or more
     * print with three digits.
     */
    private String changeTimeToShowTime(long second) {
        if (second < 0) {
            return null;
        }
        String time = "";
        int hour = (int) (second / 60 / 60);
        long leaveTime = second % (60 * 60);
        int minute = (int) (leaveTime / 60);
        int second1 = (int) (leaveTime % 60);
        if (hour < 10) {
            time = "0" + hour + ":";
        } else {
            time = hour + ":";
        }
        if (minute < 10) {
            time += "0" + minute + ":";
        } else {
            time += minute + ":";
        }
        if (second1 < 10) {
            time += "0" + second1;
        } else {
            time += second1;
        }
        return time;
    }

}
