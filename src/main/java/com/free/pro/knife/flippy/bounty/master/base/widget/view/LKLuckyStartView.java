/*
 * A tappable button that shows either a start panel or a watch-video panel. The choice comes from
 * two counters kept in SharedPreferencesDataManager: a times count under key_lucky_reward_times
 * and an allowance under key_lucky_reward_day_all_times, which defaults to 10. refreshView picks
 * the panel and prints "times/allowance". A click anywhere on the view goes to action, which reads
 * the times count again and calls one of four methods on the registered LuckyClickListener.
 * Nothing here increments the times count or resets either counter, so callers must update them
 * and then call refreshView.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.util.ToolUtil;
import com.luckyknifetwo.reward.bounty.R;

public class LKLuckyStartView extends ConstraintLayout {
    /**
     * Hard cap for both counters: the allowance never grows past it, and at this many times a
     * click reports depletion.
     */
    private final int MAX_TIMES = 20;
    /**
     * Allowance assumed when none is stored yet.
     */
    private final int MAX_FREE_TIMES = 10;
    /**
     * Every third nonzero times value routes a click to the interstitial callback.
     */
    private final int INTER_TIMES = 3;
    private ConstraintLayout startAll;
    private TextView startTitle;
    private TextView startContent;
    private LuckyClickListener mListener;

    private Typeface mTypeface;
    private ConstraintLayout luckyVedioAll;
    private TextView luckyVedioContent;

    public LKLuckyStartView(Context context) {
        this(context, null);
    }

    public LKLuckyStartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LKLuckyStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_lucky_btn,this);
        startAll = findViewById(R.id.start_all);
        startTitle = findViewById(R.id.start_title);
        startContent = findViewById(R.id.start_content);
        mTypeface = ToolUtil.getTypeFaceSwiss(getContext());
        luckyVedioAll = findViewById(R.id.lucky_vedio_all);
        luckyVedioContent = findViewById(R.id.lucky_vedio_double);
        startTitle.setTypeface(mTypeface);
        luckyVedioContent.setTypeface(mTypeface);
        // Draws the first panel from the stored counters before any listener can be set.
        refreshView(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action();
            }
        });
    }
    /**
     * Example: times 0, 1 or 2 call luckyGo; times 3, 6 up to 18 call goToInterAd; times 20 or
     * more call todayLuckyDeplete. While the video panel shows, any click calls goToWatchAd. With
     * no listener set, a click does nothing.
     */
    private void action() {
        int times = SharedPreferencesDataManager.getInstance().getInt("key_lucky_reward_times", 0);
        if (startAll.getVisibility() == View.VISIBLE) {
            if (mListener != null && times < MAX_TIMES) {
                if (times > 0) {
                    boolean isInterRate = times % INTER_TIMES == 0;
                    if (isInterRate) {
                        mListener.goToInterAd();
                    } else {
                        mListener.luckyGo();
                    }
                } else {
                    mListener.luckyGo();
                }
            } else if (mListener != null && times >= MAX_TIMES) {
                mListener.todayLuckyDeplete();
            }
        } else {
            if (mListener != null) {
                mListener.goToWatchAd();
            }
        }
    }

    /**
     * With plus true, the stored allowance rises by 2, is capped at MAX_TIMES and is saved back
     * before redrawing. Example: times 10 with allowance 10 shows the video panel;
     * refreshView(true) makes the allowance 12, shows the start panel and prints 10/12.
     */
    public void refreshView(boolean plus) {
        int times = SharedPreferencesDataManager.getInstance().getInt("key_lucky_reward_times", 0);
        int allTimes = SharedPreferencesDataManager.getInstance().getInt("key_lucky_reward_day_all_times", MAX_FREE_TIMES);
        if (plus) {
            allTimes += 2;
            if (allTimes >= MAX_TIMES) {
                allTimes = MAX_TIMES;
            }
            SharedPreferencesDataManager.getInstance().putInt("key_lucky_reward_day_all_times", allTimes);
        }
        if (times < allTimes) {
            startAll.setVisibility(View.VISIBLE);
            luckyVedioAll.setVisibility(View.INVISIBLE);
        } else if (times >= allTimes) {
            // At the cap the start panel stays up, so a click reaches todayLuckyDeplete rather
            // than offering another video.
            if (times == MAX_TIMES) {
                startAll.setVisibility(View.VISIBLE);
                luckyVedioAll.setVisibility(View.INVISIBLE);
            } else {
                startAll.setVisibility(View.INVISIBLE);
                luckyVedioAll.setVisibility(View.VISIBLE);
            }
        }
        startContent.setText(times+"/"+allTimes);
    }

    public void setClickListener(LuckyClickListener listener) {
        mListener = listener;
    }
    public interface LuckyClickListener {
        void todayLuckyDeplete();
        void luckyGo();
        void goToInterAd();
        void goToWatchAd();
    }
}
