/*
 * Shows a full-screen reward popup for a lottery result and credits the reward as it opens. The
 * constructor runs in a fixed order. It inflates and sets the layout, stretches the window, and
 * picks the reward type and amount from the RewardConfigBean. It then binds views and credits the
 * reward in initDialog, starts the light animations and plays a sound. resolveRewardType has to
 * run before initDialog, because initDialog and incrementReward both branch on rewardType and
 * rewardAmount. The confirm button and the back key close the dialog.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.dialog;

import android.app.Activity;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityHelper;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardConfigBean;
import com.free.pro.knife.flippy.bounty.master.base.util.AppUtils;
import com.luckyknifetwo.reward.bounty.R;

import java.io.IOException;

public class RewardDialog2 extends BaseDialog{

    public TextView titleView;
    public TextView contentView;
    public TextView remarkView;
    public ImageView light1View;
    public ImageView light2View;
    public ImageView rewardTypeIcon;
    public AnimationSet animationSet;
    public FrameLayout adContainer;

    /**
     * Set only by resolveRewardType. It stays null when the config is null, and then no branch in
     * initDialog or incrementReward matches.
     */
    public String rewardType; //item type
    /**
     * Fragment count put into the title; stays 0 for the diamond case.
     */
    public long rewardAmount;

    public Activity activity;
    public RewardConfigBean rewardConfig;

    public RewardDialog2(Activity activity, RewardConfigBean rewardConfig) {
        super(activity);
        this.activity = activity;
        // The content view must be set before initDialog, since every findViewById there reads
        // from it.
        setContentView(inflateLayout(LayoutInflater.from(activity)));
        getWindow().setLayout(-1, -1);
        this.rewardConfig = rewardConfig;
        // Must run before initDialog, which reads rewardType. startAnimations needs the light
        // views that initDialog binds, so it has to come after initDialog.
        resolveRewardType();
        initDialog();
        startAnimations();
        playRewardSound();
    }

    private View inflateLayout(LayoutInflater layoutInflater){
        // Inflated with no parent, so the root's own layout params are not applied; the window
        // size is set in the constructor instead.
        return layoutInflater.inflate(getLayoutId(), null);
    }

    @Override
    public int getLayoutId(){
        return R.layout.dialog_lottery_reward;
    }

    @Override
    public void initDialog() {
        setCanceledOnTouchOutside(false);
        titleView = findViewById(R.id.reward_title);
        contentView = findViewById(R.id.reward_content);
        remarkView = findViewById(R.id.reward_remark);
        light1View = findViewById(R.id.reward_light_1);
        light2View = findViewById(R.id.reward_light_2);
        rewardTypeIcon = findViewById(R.id.reward_type_icon);
        // Package and phone chips each set the icon, a title holding the amount, the content and
        // the remark. The diamond type changes nothing, so the layout's own views stay as they
        // are.
        if(UnityHelper.LUCKY_CARD_PACKAGE_CHIP.equalsIgnoreCase(rewardType)){
            rewardTypeIcon.setImageResource(R.drawable.reward_package_ic);
            titleView.setText(String.format(getContext().getString(R.string.reward_dialog_package_title), String.valueOf(rewardAmount)));
            contentView.setText(getContext().getString(R.string.reward_dialog_package_content));
            remarkView.setText(getContext().getString(R.string.reward_dialog_package_remark));
        }else if(UnityHelper.LUCKY_CARD_PHONE_CHIP.equalsIgnoreCase(rewardType)){
            rewardTypeIcon.setImageResource(R.drawable.reward_phone_ic);
            titleView.setText(String.format(getContext().getString(R.string.reward_dialog_phone_title), String.valueOf(rewardAmount)));
            contentView.setText(getContext().getString(R.string.reward_dialog_phone_content));
            remarkView.setText(getContext().getString(R.string.reward_dialog_phone_remark));
        }else if(UnityHelper.LUCKY_CARD_DIAMOND.equalsIgnoreCase(rewardType)){
        }
        // Credits the reward each time initDialog runs, so binding the dialog is what grants it,
        // whether or not the user taps confirm.
        incrementReward();

        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that AppUtils.isFastDoubleClick flags are ignored.
                if(!AppUtils.isFastDoubleClick()) {
                    dismissFromClick(RewardDialog2.this);
                }
            }
        });
        adContainer = findViewById(R.id.ad_container);
        adContainer.setVisibility(View.GONE);
    }

    public static void dismissFromClick(final RewardDialog2 dialog) {
        dialog.dismissSafely();
    }

    // Dismisses only when attached to an activity; errors from a finishing or destroyed activity are ignored
    public final void dismissSafely() {
        if (isShowing()) {
            // Unwraps the dialog's context to reach the Activity it was built with.
            Context context = ((ContextWrapper) getContext()).getBaseContext();
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                    dismiss();
                } else {
                    try {
                        dismiss();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    public final void incrementReward(){
        // Phone and package chips are credited through UnityHelper with the whole config. The
        // diamond type credits nothing here.
        if(UnityHelper.LUCKY_CARD_PHONE_CHIP.equalsIgnoreCase(rewardType)){
            UnityHelper.incPhoneChipReward(rewardConfig);
        }else if(UnityHelper.LUCKY_CARD_PACKAGE_CHIP.equalsIgnoreCase(rewardType)){
            UnityHelper.incPackageChipReward(rewardConfig);
        }else if(UnityHelper.LUCKY_CARD_DIAMOND.equalsIgnoreCase(rewardType)){

        }
    }

    public final void resolveRewardType(){
        if(rewardConfig == null){
            return;
        }
        // Phone fragments win over gift fragments. For example, phone 3 and gift 5 gives the phone
        // chip with amount 3, and gift 5 alone gives the package chip with amount 5.
        if(rewardConfig.getPhoneFragment() > 0){
            rewardType = UnityHelper.LUCKY_CARD_PHONE_CHIP;
            rewardAmount = rewardConfig.getPhoneFragment();
        }else if(rewardConfig.getGiftFragment() > 0){
            rewardType = UnityHelper.LUCKY_CARD_PACKAGE_CHIP;
            rewardAmount = rewardConfig.getGiftFragment();
        }else {
            // Reached when neither fragment count is positive; rewardAmount keeps its default of
            // 0.
            rewardType = UnityHelper.LUCKY_CARD_DIAMOND;
        }
    }

    public final void playRewardSound() {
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
            // prepare() is synchronous, so start() can follow at once. An IOException is only
            // printed, and the dialog still shows without sound. The player is released once it
            // is done, or at once when it could not load.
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
        // Rotates about the view's centre (0.5 of its width and height), one turn every 3000 ms,
        // about 120 degrees per second at a linear pace.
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

        // setAnimation above only attaches the animations. Starting this set, which holds both, is
        // what sets them going together.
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
}
