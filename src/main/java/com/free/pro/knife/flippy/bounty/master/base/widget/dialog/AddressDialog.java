/*
 * Collects a name, phone number and address for a physical reward and submits them through a view
 * model scoped to the host activity. The constructor inflates the layout, stretches the window
 * over the screen and then wires the views. initViews maps the reward type to an address type and
 * title. Confirm runs submitAddress, which checks the fields, sends an AddressBean and watches a
 * success flag. On success it stores a per-reward flag in shared preferences and closes. Any
 * close, whether by success or by the back key, opens AddressFollowUpDialog.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.free.pro.knife.flippy.bounty.master.base.net.http.viewModel.CashOutConfigViewModel;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityHelper;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.AddressBean;
import com.luckyknifetwo.reward.bounty.R;

public class AddressDialog extends Dialog {

    public AppCompatActivity activity;
    public EditText nameEdit, phoneEdit, addressEdit;
    public TextView rewardContent;
    public String rewardType;
    /**
     * Stays 0 unless initViews matches rewardType to one of the two chip constants, which set 1 or
     * 2; it becomes the first field of the submitted AddressBean.
     */
    public int addressType = 0;
    /**
     * Assigned in initViews; submitAddress returns before sending anything while it is null.
     */
    public CashOutConfigViewModel viewModel;

    public AddressDialog(AppCompatActivity context, String rewardType) {
        super(context, R.style.reward_dialog);
        this.activity = context;
        this.rewardType = rewardType;
        // The content must be set before initViews, because every findViewById there reads this
        // inflated layout.
        setContentView(createContentView(LayoutInflater.from(context)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setupWindow();
        initViews();
    }

    public final void submitAddress() {
        String name = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String address = addressEdit.getText().toString().trim();
        // If any field is blank after trimming, the tap does nothing and no message is shown; a
        // phone entry of only spaces trims to "" and returns here.
        if(TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) return;
        AddressBean addressBean = new AddressBean(addressType,name,phone,address);
        if(viewModel == null) return;
        // One observer at a time, for this submission only: the earlier taps' observers go, and
        // the result of an earlier submission no longer reads as this one's.
        viewModel.getIsLotteryRewardApplySucc().removeObservers(activity);
        viewModel.getIsLotteryRewardApplySucc().setValue(false);
        viewModel.lotteryRewardAddress(addressBean);
        // LiveData hands an active observer the current value when it attaches, so this first sees
        // false unless the request has already changed it.
        viewModel.getIsLotteryRewardApplySucc().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isAddressSucc) {
                // Only true acts; false keeps the dialog open so the user can submit again.
                if(isAddressSucc){
                    if(UnityHelper.LUCKY_CARD_PHONE_CHIP.equalsIgnoreCase(rewardType)){
                        // The two keys mark which reward was obtained; a rewardType matching
                        // neither constant stores nothing but still closes.
                        SharedPreferencesDataManager.getInstance().putBoolean("key_p40_reward_has_got",true);
                    }else  if(UnityHelper.LUCKY_CARD_PACKAGE_CHIP.equalsIgnoreCase(rewardType)){
                        SharedPreferencesDataManager.getInstance().putBoolean("key_package_reward_has_got",true);
                    }
                    dismissIfActive();
                }
            }
        });
    }

    public final View createContentView(LayoutInflater layoutInflater) {
        // A null parent means the root's own layout_ attributes are ignored; the constructor's
        // setLayout call sizes the window instead.
        @SuppressLint("InflateParams") final View root = layoutInflater.inflate(getLayoutId(), null);
        return root;
    }

    public final void setupWindow() {
    }

    public int getLayoutId() {
        return R.layout.dialog_address;
    }

    public void initViews() {
        // Touching outside does not close the dialog; it closes only through success or the back
        // key.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.confirm).setOnClickListener(v->{
            submitAddress();
        });
        rewardContent = findViewById(R.id.reward_content);
        if(UnityHelper.LUCKY_CARD_PHONE_CHIP.equalsIgnoreCase(rewardType)){
            rewardContent.setText(getContext().getString(R.string.address_phone_title));
            addressType = 1;
        }else if(UnityHelper.LUCKY_CARD_PACKAGE_CHIP.equalsIgnoreCase(rewardType)){
            rewardContent.setText(getContext().getString(R.string.address_package_title));
            addressType = 2;
        }else{
            rewardContent.setText("");
        }
        nameEdit = findViewById(R.id.name_et);
        phoneEdit = findViewById(R.id.phone_et);
        addressEdit = findViewById(R.id.address_et);
        // ViewModelProviders.of(activity) returns the instance kept by the activity, so it
        // outlives this dialog and is shared with other users of CashOutConfigViewModel in that
        // activity.
        viewModel = ViewModelProviders.of(activity).get(CashOutConfigViewModel.class);
    }


    public final void dismissIfActive() {
        if (isShowing()) {
            // Dialog wraps a themed context in a ContextThemeWrapper, so getBaseContext gives back
            // the activity passed to the constructor.
            Context context = ((android.content.ContextWrapper) getContext()).getBaseContext();
            // If the base context is not an Activity, nothing is dismissed.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dismiss();
                } else {
                    // Once the activity is finishing or destroyed, its window may already be gone
                    // and dismiss can throw; the exception is dropped so the close attempt cannot
                    // crash.
                    try {
                        dismiss();
                    } catch (Exception ignored) {}
                }
            }
        }
    }

    // Every close of this dialog opens the follow-up dialog.
    @Override
    public void dismiss() {
        super.dismiss();
        new AddressFollowUpDialog(activity).show();
    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            // The dialog is already closed, but false reports the key as not handled by this
            // method.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

}
