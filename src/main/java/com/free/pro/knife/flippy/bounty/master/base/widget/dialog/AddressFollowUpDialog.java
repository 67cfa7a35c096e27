package com.free.pro.knife.flippy.bounty.master.base.widget.dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.luckyknifetwo.reward.bounty.R;

/**
 * The notice that follows the prize address dialog: the address has arrived.
 */
public class AddressFollowUpDialog extends BaseDialog {

    public AddressFollowUpDialog(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void initDialog() {
        findViewById(R.id.confirm).setOnClickListener(v -> dismiss());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_address_follow_up;
    }
}
