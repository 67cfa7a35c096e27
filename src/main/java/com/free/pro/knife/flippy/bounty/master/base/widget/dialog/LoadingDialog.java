/*
 * A loading indicator that cannot be closed by touching outside; the back key tells an optional
 * listener and then closes it.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.free.pro.knife.flippy.bounty.master.base.listener.LoadingDialogListener;
import com.luckyknifetwo.reward.bounty.R;

public class LoadingDialog extends BaseDialog {

    /**
     * May stay null; callers assign it directly after construction.
     */
    public LoadingDialogListener listener;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void initDialog() {
        setCanceledOnTouchOutside(false);
        ProgressBar progressBar = findViewById(R.id.progressBar);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                // The listener is told before dismiss, while the dialog is still showing.
                listener.finish();
            }
            dismiss();
            // Returning true marks the back key as consumed here.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_loading;
    }

}
