/*
 * A five-star rating prompt. Building it counts one more display, stores the time in shared
 * preferences and logs a stat event. Stars one to three fill up to the tapped star, tell the
 * listener and close at once. Stars four and five clear the should-show flag, then after 500 ms
 * close, open the store page or a browser, and show a toast if neither opens. The delayed step is
 * posted on a RateHandler, which keeps only a weak reference to the dialog.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.pro.knife.flippy.bounty.master.base.listener.RateDialogListener;
import com.free.pro.knife.flippy.bounty.master.base.stat.StatisticsManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.DisplayUtils;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.PackageUtil;
import com.free.pro.knife.flippy.bounty.master.base.util.ToastUtils;
import com.luckyknifetwo.reward.bounty.R;

import java.lang.ref.WeakReference;

public class RateDialog extends BaseDialog implements View.OnClickListener {

    /**
     * updateStars fills these left to right; nothing here turns a star back to unselected.
     */
    public ImageView star1, star2, star3, star4, star5;

    /**
     * Every close path passes true, the back key included, so the flag does not tell a low rating
     * from a high one.
     */
    public RateDialogListener listener;

    public RateHandler handler;

    public RateDialog(Context context) {
        super(context);
    }

    public RateDialog(Context context, RateDialogListener listener) {
        this(context);
        this.listener = listener;
    }

    @Override
    public void initDialog() {
        setCanceledOnTouchOutside(false);
        ConstraintLayout dialogAll = findViewById(R.id.dialog_all);
        int screenWidth = DisplayUtils.getScreenWidth(context);
        FrameLayout.LayoutParams cl = (FrameLayout.LayoutParams) dialogAll.getLayoutParams();
        // A fixed 252 by 176 dp box, set on the existing params object before the first layout
        // pass; the cast requires dialog_all to sit in a FrameLayout.
        cl.width = DisplayUtils.dip2px(context, 252);
        cl.height = DisplayUtils.dip2px(context, 176);
        star1 = findViewById(R.id.rate_confirm_start1);
        star2 = findViewById(R.id.rate_confirm_start2);
        star3 = findViewById(R.id.rate_confirm_start3);
        star4 = findViewById(R.id.rate_confirm_start4);
        star5 = findViewById(R.id.rate_confirm_start5);
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);

        // The no-argument Handler constructor binds to the looper of the thread building the
        // dialog, normally the main thread.
        handler = new RateHandler(this);

        // Counted at construction, not on show, so it still rises if BaseDialog.show later refuses
        // to show; a stored 2 becomes 3.
        int showTimes = SharedPreferencesDataManager.getInstance().getInt("key_rate_show_times", 0);
        showTimes = showTimes + 1;
        SharedPreferencesDataManager.getInstance().putInt("key_rate_show_times", showTimes);

        long curTime = System.currentTimeMillis();
        // Wall-clock milliseconds since the epoch.
        SharedPreferencesDataManager.getInstance().putLong("key_rate_pre_show_time", curTime);

        StatisticsManager.setStatWithInfo("rate_dialog_show");
    }


    public final void onLowRatingClick() {
        StatisticsManager.setStatWithInfo("rate_low_click");
        // A low star cancels the store step that an earlier high star posted.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (listener != null) {
            listener.finish(true);
        }
        // Closes at once, so the stars filled just before may not be seen.
        dismiss();
    }

    public final void onHighRatingClick() {
        StatisticsManager.setStatWithInfo("rate_high_show");
        if (handler == null) {
            return;
        }
        // Cleared on the first high tap, before the delay runs.
        SharedPreferencesDataManager.getInstance().putBoolean("key_rate_should_show", false);
        // The 500 ms delay keeps the filled stars visible before the dialog closes and the store
        // opens. A second high star within it replaces the step, so the store opens once.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.finish(true);
                }
                dismiss();
                String market_url = "market://details?id=com.luckyknifetwo.reward.bounty";
                String others_url = "https://play.google.com/store/apps/details?id=com.luckyknifetwo.reward.bounty";
                // Going by its use, true means no activity could open either URL, which leads to
                // the toast.
                boolean activityNotFound = PackageUtil.goToMarketOrBrowser(context, market_url, others_url);
                if (activityNotFound) {
                    ToastUtils.showBottomShortToast(R.string.no_googlemarket_tip);
                }
            }
        }, 500);
    }

    /**
     * Fills stars 1 through count: 3 fills the first three and leaves four and five unchanged.
     * Zero or a negative count changes nothing, and any count above 5 fills all five.
     */
    public final void updateStars(int count) {
        if (count > 0) {
            star1.setImageResource(R.drawable.rate_guide_star_select);
        }
        if (count > 1) {
            star2.setImageResource(R.drawable.rate_guide_star_select);
        }
        if (count > 2) {
            star3.setImageResource(R.drawable.rate_guide_star_select);
        }
        if (count > 3) {
            star4.setImageResource(R.drawable.rate_guide_star_select);
        }
        if (count > 4) {
            star5.setImageResource(R.drawable.rate_guide_star_select);
        }
    }

    @Override
    public void onClick(View v) {
        // Stars 1 to 3 take the low path and stars 4 and 5 the high path; any other view id falls
        // through and does nothing.
        switch (v.getId()) {
            case R.id.rate_confirm_start1:
                updateStars(1);
                onLowRatingClick();
                break;
            case R.id.rate_confirm_start2:
                updateStars(2);
                onLowRatingClick();
                break;
            case R.id.rate_confirm_start3:
                updateStars(3);
                onLowRatingClick();
                break;
            case R.id.rate_confirm_start4:
                updateStars(4);
                onHighRatingClick();
                break;
            case R.id.rate_confirm_start5:
                updateStars(5);
                onHighRatingClick();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                listener.finish(true);
            }
            dismiss();
            // The dialog is closed, yet false reports the key as not handled here.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rate_guide;
    }

    /**
     * Carries the delayed store step on the dialog's thread; the weak reference means a queued
     * message does not keep a closed dialog alive.
     */
    public static class RateHandler extends Handler {

        public WeakReference<RateDialog> dialogRef;

        public RateHandler(RateDialog dialog) {
            super();
            dialogRef = new WeakReference<RateDialog>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            // Runnables posted with postDelayed run directly and never reach handleMessage; only
            // messages with what 1 or 2 resolve the reference here.
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    RateDialog dialog = null;
                    if (dialogRef != null) {
                        dialog = dialogRef.get();
                    }
                    if (dialog == null) {
                        return;
                    }
                    break;
                case 2:
                    RateDialog dialog1 = null;
                    if (dialogRef != null) {
                        dialog1 = dialogRef.get();
                    }
                    if (dialog1 == null) {
                        return;
                    }
                    break;
            }
        }

    }


}
