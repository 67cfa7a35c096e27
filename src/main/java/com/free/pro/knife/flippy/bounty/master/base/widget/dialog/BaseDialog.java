/*
 * Base for dialogs that inflate a subclass-chosen layout and refuse to show over a dead activity.
 * The constructor calls getLayoutId and initDialog during super(), so both run before the
 * subclass's own constructor body and field initializers.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.luckyknifetwo.reward.bounty.R;

public abstract class BaseDialog extends Dialog {

    public Context context;

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialog);
        this.context = context;
        setContentView(inflateContent(LayoutInflater.from(context)));
        initDialog();
    }

    public abstract void initDialog();

    public abstract int getLayoutId();

    public final View inflateContent(LayoutInflater inflater) {
        return inflater.inflate(getLayoutId(), null);
    }

    // True when the dialog must not be shown: no context, or a finishing/destroyed activity.
    public boolean isContextInvalid() {
        if (context != null) {
            if (context instanceof Activity) {
                return ((Activity) context).isDestroyed() || ((Activity) context).isFinishing();
            } else if (context instanceof ContextThemeWrapper) {
                // Checked after Activity because Activity is itself a ContextThemeWrapper; any
                // other non-null context, such as an application context, falls through to true.
                return false;
            }
        }
        return true;
    }

    @Override
    public void show() {
        // Showing is silently skipped rather than attempted on a dead window.
        if (isContextInvalid()) return;
        super.show();
    }
}
