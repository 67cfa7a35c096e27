/*
 * A full-screen popup that grants a reward from a RewardConfigBean and displays it. The
 * constructor inflates and stretches the window, binds the views, and then bindReward picks one
 * reward kind. Points are passed to the Unity side, a bonus goes into local currency and is shown
 * after conversion, and gold coins are added locally. While the dialog shows, a light spins and
 * the icon pulses in a loop. A UI-thread task closes it after three seconds, and the back key
 * closes it sooner. The reward is granted when the dialog is constructed, whether or not it is
 * shown.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardConfigBean;
import com.free.pro.knife.flippy.bounty.master.base.util.TaskManager;
import com.free.pro.knife.flippy.bounty.master.base.util.ToolUtil;
import com.luckyknifetwo.reward.bounty.R;
import com.unity3d.player.UnityPlayer;

public class RewardDialog extends Dialog {

    public TextView rewardText;

    public ImageView rewardLight, rewardTypeIcon;

    /**
     * Holds the context passed in; dismissIfActive works from getContext()'s base context instead.
     */
    public Context context;

    public RotateAnimation rotateAnimation;

    public AnimatorSet animatorSet;

    public ObjectAnimator scaleXAnimator, scaleYAnimator;

    public RewardConfigBean rewardConfig;

    public RewardDialog(Context context, RewardConfigBean rewardConfig) {
        super(context, R.style.reward_dialog);
        this.context = context;
        setContentView(createContentView(LayoutInflater.from(context)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // initViews must run before bindReward, which writes to rewardText and rewardTypeIcon;
        // rewardConfig is set just before it for the same reason.
        initViews();
        this.rewardConfig = rewardConfig;
        bindReward();
        startRotation();
        startPulse();
    }

    public final void dismissIfActive() {
        if (isShowing()) {
            // Dialog wraps a themed context in a ContextThemeWrapper; unwrapping it gives the
            // activity. A base context that is not an Activity means the automatic close does
            // nothing.
            Context context = ((android.content.ContextWrapper) getContext()).getBaseContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dismiss();
                } else {
                    try {
                        // On a dead activity dismiss can throw, so the exception is dropped.
                        dismiss();
                    } catch (Exception ignored) {}
                }
            }
        }
    }

    // Grants the reward locally (points, bonus or gold coins) and shows it.
    public final void bindReward() {
        // With no config, nothing is granted and the text keeps its layout value.
        if (this.rewardConfig == null) return;
        String reward_content = "";
        // Points come first, then bonus, then gold coins: points 0, bonus 0.5 and coins 100 take
        // only the bonus branch.
        if (rewardConfig.getPoints() > 0) {
            reward_content = reward_content + "x " + rewardConfig.getPoints();
            rewardTypeIcon.setImageResource(R.drawable.reward_apple);
            // UnitySendMessage calls the AddApple method on the Messenger object, with the points
            // as a string.
            UnityPlayer.UnitySendMessage("Messenger", "AddApple",String.valueOf(rewardConfig.getPoints()));
        } else if (rewardConfig.getBonus() > 0) {
            SharedPreferencesDataManager.getInstance().addLocalCurrency(rewardConfig.getBonus() );
            String currencySymbol = SharedPreferencesDataManager.getInstance().getString("current_symbol", "$");
            float trans_rate = SharedPreferencesDataManager.getInstance().getFloat("trans_rate", 1.0f);
            // The shown amount is bonus times trans_rate, while the stored currency is the raw
            // bonus; bonus 0.5 at rate 2.0 with symbol "$" shows "+$1.0". The symbol defaults to
            // "$" and the rate to 1.0 when unset.
            reward_content = reward_content + "+" + currencySymbol + rewardConfig.getBonus() * trans_rate;
            rewardTypeIcon.setImageResource(R.drawable.reward_money);
            // AddMoney is sent "0", not the bonus amount.
            UnityPlayer.UnitySendMessage("Messenger", "AddMoney",String.valueOf(0));
        } else {
            // Reached whenever points and bonus are both not positive, so an all-zero config adds
            // 0 coins and shows "+0".
            SharedPreferencesDataManager.getInstance().addLocalGoldCoin(rewardConfig.getGoldCoin());
            reward_content = reward_content + "+" + rewardConfig.getGoldCoin();
            rewardTypeIcon.setImageResource(R.drawable.reward_gold_coin);
        }
        rewardText.setText(reward_content);
    }

    public final View createContentView(LayoutInflater layoutInflater) {
        @SuppressLint("InflateParams") final View root = layoutInflater.inflate(getLayoutId(), null);
        return root;
    }

    public int getLayoutId() {
        return R.layout.dialog_reward;
    }

    public void initViews() {
        setCanceledOnTouchOutside(false);
        rewardText = findViewById(R.id.reward_content);
        rewardText.setTypeface(ToolUtil.getTypeFaceSwiss(getContext()));
        rewardLight = findViewById(R.id.reward_light);
        rewardTypeIcon = findViewById(R.id.reward_type_icon);
    }


    // Spins the light and closes the dialog after three seconds.
    public final void startRotation() {
        // Turns 0 to 359 degrees about the view's centre, once every 3000 ms at a steady speed,
        // repeating up to Integer.MAX_VALUE times.
        rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(3000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Integer.MAX_VALUE);
        rotateAnimation.setFillAfter(true);
        rewardLight.startAnimation(rotateAnimation);

        // The timer starts at construction, not on show; if the dialog is not showing when it
        // fires, dismissIfActive does nothing.
        TaskManager.execTaskOnUIThreadDelay(new Runnable() {
            @Override
            public void run() {
                dismissIfActive();
            }
        },3000);
    }

    /**
     * One pulse is 500 ms out and 500 ms back (one REVERSE repeat). The end listener restarts the
     * set while the dialog shows, so the pulse loops until it is dismissed.
     */
    public final void startPulse() {
        scaleXAnimator = ObjectAnimator.ofFloat(rewardTypeIcon, "scaleX", 0.95f, 1.05f);
        scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleXAnimator.setDuration(500);
        scaleXAnimator.setRepeatCount(1);
        scaleYAnimator = ObjectAnimator.ofFloat(rewardTypeIcon, "scaleY", 0.95f, 1.05f);
        scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleYAnimator.setDuration(500);
        scaleYAnimator.setRepeatCount(1);
        animatorSet = new AnimatorSet();
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Checking isShowing ends the loop: once the dialog is dismissed, the set stops
                // restarting.
                if (isShowing()) {
                    animatorSet.start();
                }
            }
        });
        animatorSet.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Closes before the three-second task, which later finds the dialog not showing.
            dismiss();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

}
