/*
 * Shows one reward box icon in one of four states chosen by setStatus, and in the claimed state
 * can run a countdown to the next local midnight. In the lit state the background ring spins, and
 * a click records the claim in shared preferences and then calls setStatus again to switch the box
 * to claimed. A claimed box with isFirst set creates a SpinTimesHandler that ticks once a second,
 * decrementing mInterTime and redrawing the text through changeTime. When the count reaches zero
 * the listener receives onLayoutAction(1) and ticking stops; a click on a lit box sends
 * onLayoutAction(0).
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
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

public class SpinTimesBoxView extends RelativeLayout {
    private   int           mImageIconRes;
    private ImageView spinBg;
    private ImageView spinIc;
    private TextView mSpinTime;

    /**
     * Message code for every countdown tick; the handler ignores any other code.
     */
    private static final int ANIN = 1001;
    public static final int LUCKY_NORMAL = 0;
    public static final int LUCKY_LIGHT = 1;
    public static final int LUCKY_NO_REACH = 2;
    public static final int LUCKY_HAS_GET = 3;
    private boolean mIsFirst = false;
    /**
     * Seconds left in the countdown. Integer.MIN_VALUE means not yet computed, and setStatus
     * restores it so the next claimed state measures again from now.
     */
    private long mInterTime = Integer.MIN_VALUE;
    private static int innerAnniTime = 1000;
    /**
     * Created only by hasGet and null until then, so the null checks elsewhere skip scheduling
     * until a claimed state has been shown.
     */
    private SpinTimesHandler mHandler;
    private volatile boolean isNeedUpdate = false;
    /**
     * Box index used to build preference keys and the 1-based stat value in the lit click handler.
     */
    private int mIndex;

    public void setClickListener(onClickListener listener) {
        this.mListener = listener;
    }

    private onClickListener mListener;

    /**
     * Also drops queued ticks and the handler, which stops a running countdown; a later claimed
     * state creates a new handler.
     */
    public void removeClickListener() {
        this.mListener = null;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    public interface onClickListener {
        void onLayoutAction(int s);
    }

    public SpinTimesBoxView(Context context) {
        this(context, null);
    }

    public SpinTimesBoxView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinTimesBoxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without the box_icon attribute the lucky_times5_icon drawable is used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, free.pro.knife.flippy.bounty.master.R.styleable.lucky_times_box);
        mImageIconRes = typedArray.getResourceId(
                free.pro.knife.flippy.bounty.master.R.styleable.lucky_times_box_box_icon, R.drawable.lucky_times5_icon);
        typedArray.recycle();
        // Inflating with this as parent attaches the layout, so the findViewById calls below find
        // its children.
        LayoutInflater.from(getContext()).inflate(R.layout.spin_times_box_view, this);
        spinBg = findViewById(R.id.spin_bg);
        spinIc = findViewById(R.id.spin_selector);
        mSpinTime = findViewById(R.id.spin_time);
        spinIc.setImageResource(mImageIconRes);
    }

    private Animation animation;

    /**
     * Spins the background one full turn every 2000 ms about its center at a linear rate,
     * repeating Integer.MAX_VALUE times. It does nothing unless the background is visible, which
     * is why light shows it before calling this.
     */
    private void anniLight() {
        if (spinBg != null && spinBg.getVisibility() == VISIBLE) {
            animation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(2000);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(Integer.MAX_VALUE);
            animation.setFillAfter(true);
            spinBg.startAnimation(animation);
        }
    }

    /**
     * Three cases keyed on mInterTime. With the sentinel it computes the seconds to next midnight
     * and posts an immediate tick, whose decrement happens before the first draw. At zero or less
     * it hides the text. Otherwise it draws the text and posts the next tick after innerAnniTime.
     * Example: at 23:00:00 the first branch sets 3600, the tick makes 3599, and the text shows
     * 00:59:59.
     */
    private void changeTime() {
        if (mInterTime == Integer.MIN_VALUE) {
            mInterTime = (getTomorrowBeginTime() - System.currentTimeMillis()) / 1000;
            if (mHandler != null) {
                // Removing pending ticks before posting keeps a single tick chain running.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.sendEmptyMessage(ANIN);
            }
        } else if (mInterTime <= 0) {
            mSpinTime.setVisibility(View.INVISIBLE);
        } else {
            if (mSpinTime != null) {
                String showTime = changeTimeToShowTime(mInterTime);
                mSpinTime.setText(showTime);
                mSpinTime.setVisibility(VISIBLE);
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.sendEmptyMessageDelayed(ANIN, innerAnniTime);
                }
            }
        }
    }

    /**
     * Splits seconds into zero-padded hours, minutes and seconds: 3725 gives 1 hour with 125 left
     * over, then 2 minutes and 5 seconds, so "01:02:05". Hours are not capped, and zero or less
     * returns null.
     */
    private String changeTimeToShowTime(long time) {
        if (time <= 0) return null;
        int hour;
        int minute;
        int second;
        hour = (int) (time / 3600);
        long temp = time % 3600;
        minute = (int) (temp / 60);
        second = (int) (temp % 60);

        String tempTimeShow = "";
        if (hour < 10) {
            tempTimeShow = tempTimeShow + "0" + hour + ":";
        } else {
            tempTimeShow = tempTimeShow + hour + ":";
        }

        if (minute < 10) {
            tempTimeShow = tempTimeShow + "0" + minute + ":";
        } else {
            tempTimeShow = tempTimeShow + minute + ":";
        }

        if (second < 10) {
            tempTimeShow = tempTimeShow + "0" + second;
        } else {
            tempTimeShow = tempTimeShow + second;
        }
        return tempTimeShow;
    }

    /**
     * Clears today's time fields in a default Calendar to get local midnight in epoch
     * milliseconds, then adds TimeUtils.ONE_DAY.
     */
    public static long getTomorrowBeginTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long millisecond = calendar.getTimeInMillis();
        long tomorrow = millisecond + TimeUtils.ONE_DAY;
        return tomorrow;
    }

    private void notifyAllData() {
        if (mListener != null) {
            mListener.onLayoutAction(1);
        }
    }

    /**
     * Holds the view weakly, so a queued tick does not keep the view reachable, and it does
     * nothing once the view is collected.
     */
    public static class SpinTimesHandler extends Handler {
        public WeakReference<SpinTimesBoxView> viewRef;

        public SpinTimesHandler(SpinTimesBoxView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ANIN:
                    if (viewRef != null && viewRef.get() != null) {
                        // The first tick after a claim leaves the sentinel alone so changeTime can
                        // compute the real value.
                        if (viewRef.get().mInterTime != Integer.MIN_VALUE)
                            --viewRef.get().mInterTime;
                        // A value from -9 to 0 ends the countdown: the listener is told and
                        // nothing is rescheduled, so ticking stops, and without a listener it
                        // simply stops. Any other value, the sentinel included, goes to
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

    /**
     * Resets the countdown so a later claimed state recomputes it, and drops a pending tick so the
     * countdown runs only in the state that started it. A null listener keeps the current one.
     */
    public void setStatus(int type, int index, boolean isFirst, onClickListener listener) {
        this.mIsFirst = isFirst;
        this.mIndex = index;
        mInterTime = Integer.MIN_VALUE;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (listener != null) {
            this.mListener = listener;
        }
        // Clears leftover countdown text from the previous state.
        mSpinTime.setText("");
        switch (type) {
            case LUCKY_NORMAL:
                normal(isFirst);
                break;
            case LUCKY_LIGHT:
                light(isFirst);
                break;
            case LUCKY_NO_REACH:
                noReach(isFirst);
                break;
            case LUCKY_HAS_GET:
                hasGet(isFirst);
                break;
            default:
                break;
        }
    }

    private void hasGet(boolean isFirst) {
        spinBg.setVisibility(View.INVISIBLE);
        stopAnni();
        // A fresh handler each time; setStatus already removed the old one's messages.
        mHandler = new SpinTimesHandler(this);
        spinIc.setAlpha(0.2f);
        // Only the first claim shows and runs the countdown; later claims leave the box dimmed
        // with the text hidden.
        if (isFirst) {
            mSpinTime.setVisibility(VISIBLE);
        } else {
            mSpinTime.setVisibility(View.INVISIBLE);
        }
        if (mHandler != null && isFirst) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessage(ANIN);
        }
        // Removes the click handling a lit state installed, as the other non-lit states also do.
        setOnClickListener(null);
    }

    /**
     * Acts only once anniLight has created an animation; before that, callers hide the background
     * themselves.
     */
    private void stopAnni() {
        if (animation != null && spinBg != null) {
            spinBg.clearAnimation();
            spinBg.setVisibility(View.INVISIBLE);
        }
    }

    private void noReach(boolean isFirst) {
        spinIc.setAlpha(1f);
        spinBg.setVisibility(View.INVISIBLE);
        mSpinTime.setVisibility(View.INVISIBLE);
        setOnClickListener(null);
    }

    private void normal(boolean isFirst) {
        spinIc.setAlpha(1f);
        spinBg.setVisibility(View.INVISIBLE);
        mSpinTime.setVisibility(View.INVISIBLE);
        setOnClickListener(null);
    }

    private void light(boolean isFirst) {
        spinIc.setAlpha(1f);
        spinBg.setVisibility(VISIBLE);
        anniLight();
        mSpinTime.setVisibility(View.INVISIBLE);
        // Clicks do nothing without a listener, which setStatus or setClickListener supplies.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLayoutAction(0);
                    // -1 means no box has yet been recorded as the first claimed one.
                    int has = SharedPreferencesDataManager.getInstance().getInt("key_lucky_has_got_index", -1);
                    SharedPreferencesDataManager.getInstance().putBoolean("key_lucky_reward_level_" + mIndex, true);
                    // Only the first claimed box stores its index and switches with isFirst true,
                    // which starts the countdown. Later clicks still mark their reward level but
                    // get no countdown.
                    if (has < 0) {
                        SharedPreferencesDataManager.getInstance().putInt("key_lucky_has_got_index", mIndex);
                        // Passing null keeps mListener, and the countdown starts through hasGet.
                        setStatus(LUCKY_HAS_GET, mIndex, true, null);
                    } else {
                        setStatus(LUCKY_HAS_GET, mIndex, false, null);
                    }

                    // Sends the box position counted from 1, so index 0 is reported as "1".
                    StatisticsManager.setStatWithInfo("lucky_box_click", (mIndex + 1) + "");
                }
            }
        });
    }
}
