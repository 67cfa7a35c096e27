/*
 * Shows a full-screen popup for a daily sign-in reward with the day number and, for phone-chip
 * rewards, the amount. It extends Dialog directly, so it inflates getLayoutId itself and keeps its
 * own context field. The constructor first stores the day, type and amount, which bindViews reads.
 * It then binds views, starts the light animations, plays a sound and logs a sign-in statistic
 * with the day. The confirm button and the back key close it.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.free.pro.knife.flippy.bounty.master.base.stat.StatisticsManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityHelper;
import com.free.pro.knife.flippy.bounty.master.base.util.AppUtils;
import com.luckyknifetwo.reward.bounty.R;

import java.io.IOException;

public class SignRewardDialog extends Dialog{

    public TextView contentText;
    public TextView rewardTitleView;
    public TextView rewardContentView;
    public ImageView light1View;
    public ImageView light2View;
    public ImageView typeIconView;
    public AnimationSet animationSet;

    /**
     * The context given to the constructor; nothing else in this class reads it.
     */
    public Context context;
    public int signDay;
    public String signType; //item type
    public int rewardAmount;


    public SignRewardDialog(Context context, int signDay, String signType, int rewardAmount) {
        super(context, R.style.reward_dialog);
        this.context = context;
        this.signDay = signDay;
        this.signType = signType;
        this.rewardAmount = rewardAmount;
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Uses getLayoutId through inflateLayout; it has to run before bindViews, whose
        // findViewById calls read this view.
        this.setContentView(this.inflateLayout(layoutInflater));
        // Stretches the window to fill the screen.
        this.getWindow().setLayout(-1, -1);
        bindViews();
        startAnimations();
        playSignSound();
        // Logged each time the dialog is constructed, whether or not it is shown, with the day
        // number as text, for example "3".
        StatisticsManager.setStatWithInfo("cp_signin", String.valueOf(signDay));
    }

    public static void dismissFromClick(final SignRewardDialog dialog) {
        dialog.dismissSafely();
    }

    // Dismisses only when attached to an activity; errors from a finishing or destroyed activity are ignored
    public final void dismissSafely() {
        if (this.isShowing()) {
            // Unwraps the dialog's context to reach the Activity it was built with.
            Context baseContext = ((ContextWrapper)this.getContext()).getBaseContext();
            if (baseContext instanceof Activity) {
                if (!((Activity)baseContext).isFinishing() && !((Activity)baseContext).isDestroyed()) {
                    this.dismiss();
                } else {
                    try {
                        this.dismiss();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Inflated with no parent, so the root's layout params are not applied.
     */
    public final View inflateLayout(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(this.getLayoutId(), null);
    }

    public void bindViews(){
        setCanceledOnTouchOutside(false);
        contentText = findViewById(R.id.sign_content);
        rewardTitleView = findViewById(R.id.sign_reward_title);
        rewardContentView = findViewById(R.id.sign_reward_content);
        light1View = findViewById(R.id.sign_reward_light_1);
        light2View = findViewById(R.id.sign_reward_light_2);
        typeIconView = findViewById(R.id.sign_reward_type_icon);

        // The day goes into the sign-in title format, so day 3 fills its placeholder with 3.
        contentText.setText(String.format(getContext().getString(R.string.sign_reward_dialog_title), signDay));
        // Lottery-times rewards and any other type leave the icon and reward texts as the layout
        // defines them. Only phone chips fill them in.
        if(UnityHelper.LUCKY_CARD_LOTTERY_TIMES.equalsIgnoreCase(signType)){
        }else if(UnityHelper.LUCKY_CARD_PHONE_CHIP.equalsIgnoreCase(signType)){
            typeIconView.setImageResource(R.drawable.reward_phone_ic);
            // Reuses the phone-reward title from the lottery dialog, with the amount as text.
            rewardTitleView.setText(String.format(getContext().getString(R.string.reward_dialog_phone_title), String.valueOf(rewardAmount)));
            rewardContentView.setText(getContext().getString(R.string.sign_reward_dialog_content));
        }
        findViewById(R.id.sign_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that AppUtils.isFastDoubleClick flags are ignored.
                if(!AppUtils.isFastDoubleClick()) {
                    dismissFromClick(SignRewardDialog.this);
                }
            }
        });
    }

    public final void playSignSound() {
        // No player is created when the user has turned game music off.
        if(!SharedPreferencesDataManager.getUserGameMusicStatus())
            return;
        final MediaPlayer player = new MediaPlayer();
        player.reset();
        player.setAudioStreamType(3);
        // Builds a resource URI from the app's package name and the raw sound's id.
        Uri uri = Uri.parse("android.resource://" + AppUtils.getAppContext().getPackageName() + "/" + R.raw.chacha);
        try {
            player.setDataSource(AppUtils.getAppContext(), uri);
            // prepare() blocks until the player is ready. An IOException is printed and the dialog
            // carries on without sound. The player is released once it is done, or at once when it
            // could not load.
            player.prepare();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
        } catch (IOException exception) {
            exception.printStackTrace();
            player.release();
        }
    }

    public final void startAnimations(){
        // Turns about the view's centre, one turn every 3000 ms at a linear pace.
        Animation rotateAnimation1 = new RotateAnimation(0.0f, 359.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation1.setDuration(3000);
        rotateAnimation1.setInterpolator(new LinearInterpolator());
        rotateAnimation1.setRepeatCount(Integer.MAX_VALUE);
        rotateAnimation1.setFillAfter(true);
        light1View.setAnimation(rotateAnimation1);

        // Same speed in the opposite direction, so the two lights turn against each other.
        Animation rotateAnimation2 = new RotateAnimation(359.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation2.setDuration(3000);
        rotateAnimation2.setInterpolator(new LinearInterpolator());
        rotateAnimation2.setRepeatCount(Integer.MAX_VALUE);
        rotateAnimation2.setFillAfter(true);
        light2View.setAnimation(rotateAnimation2);

        // setAnimation above only attaches the animations; starting this set, which holds both, is
        // what sets them going.
        animationSet = new AnimationSet(true);
        animationSet.addAnimation(rotateAnimation1);
        animationSet.addAnimation(rotateAnimation2);
        animationSet.setFillAfter(true);
        animationSet.setRepeatMode(Animation.RESTART);
        animationSet.setRepeatCount(-1);
        animationSet.setDuration(3000);
        animationSet.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Back dismisses at once, without the activity checks in dismissSafely.
            dismiss();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Not an override, since this class extends Dialog directly; inflateLayout calls it.
     */
    public int getLayoutId(){
        return R.layout.dialog_sign_reward;
    }
}
