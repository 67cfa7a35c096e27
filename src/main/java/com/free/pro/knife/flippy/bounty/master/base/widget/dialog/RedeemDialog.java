/*
 * Shows a redeem offer from a RedeemBean: a background and title chosen by its type, the coin
 * cost, the remaining count, and how many coins the user still needs compared with the stored
 * balance. Everything is set up in the constructor, after BaseDialog has inflated the layout and
 * run initDialog. The close icon dismisses directly. The confirm button and the back key dismiss
 * only while the host context is still valid.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule.RedeemBean;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.DisplayUtils;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.Machine;
import com.free.pro.knife.flippy.bounty.master.base.util.DecimalFormatUtils;
import com.free.pro.knife.flippy.bounty.master.base.util.ToolUtil;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.LilitaTextView;
import com.luckyknifetwo.reward.bounty.R;

public class RedeemDialog extends BaseDialog {

    public RedeemDialog(Context context, RedeemBean redeemBean) {
        super(context);
        ConstraintLayout dialogAll = findViewById(R.id.dialog_all);
        // this.context is the BaseDialog field, which holds the same object as the parameter.
        int screenWidth = DisplayUtils.getScreenWidth(this.context);
        FrameLayout.LayoutParams cl = (FrameLayout.LayoutParams) dialogAll.getLayoutParams();
        // The box spans the screen width less 20 dp; if 20 dp came to 60 px on a 1080 px screen,
        // it would be 1020 px wide.
        cl.width = screenWidth - DisplayUtils.dip2px(this.context , 20);

        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        Button btnBuy = findViewById(R.id.amazon_ok);
        // Here context is the constructor parameter, which shadows the field and holds the same
        // object.
        btnBuy.setTypeface(ToolUtil.getTypeFaceLilita(context));
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Over a finishing or destroyed activity the tap does nothing, and the dialog stays
               // open.
               if(!isContextInvalid()) dismiss();
            }
        });
        ImageView promiseBg = findViewById(R.id.promise_bg);
        LilitaTextView promiseTitle = findViewById(R.id.promise_title);
        LilitaTextView count = findViewById(R.id.count);
        LilitaTextView left = findViewById(R.id.promise_left);
        LilitaTextView amazonRemark = findViewById(R.id.amazon_remark);
        String curLanguage = Machine.getLanguage(getContext());
        // Smaller title text for languages with longer titles
        if("ru".equals(curLanguage) || "pt".equals(curLanguage) || "es".equals(curLanguage) || "uk".equals(curLanguage)){
            // The size goes through TextView.setTextSize, which treats 16 as sp.
            promiseTitle.setTextSize(16);
        }
        // The type is matched ignoring case; a type matching neither string leaves the layout's
        // default background and title.
        if("amazon".equalsIgnoreCase(redeemBean.getType())){
            promiseBg.setImageResource(R.drawable.dialog_amazon);
            // The (int) cast drops any fraction of winBonus before formatting.
            promiseTitle.setText(String.format(getContext().getString(R.string.redeem_title_ama),DecimalFormatUtils.parseToNoDigitFloor((int) redeemBean.getWinBonus())));
        }else if("google".equalsIgnoreCase(redeemBean.getType())){
            promiseBg.setImageResource(R.drawable.dialog_goog);
            promiseTitle.setText(String.format(getContext().getString(R.string.redeem_title_goo),DecimalFormatUtils.parseToNoDigitFloor((int) redeemBean.getWinBonus())));
        }
        count.setText(String.valueOf(redeemBean.getNeedGoldCoin()));
        left.setText(String.format(getContext().getString(R.string.redeem_title_left),redeemBean.getLimitCount()));
        int currentCoin = SharedPreferencesDataManager.getInstance().getCoinNum();
        // The shortfall is cost minus balance: a cost of 5000 with 3200 coins gives 1800. It is
        // zero or negative when the balance already covers the cost.
        String diffCoin = DecimalFormatUtils.parseToNoDigitFloor( redeemBean.getNeedGoldCoin() - currentCoin);
        amazonRemark.setText(String.format(getContext().getString(R.string.redeem_remark), diffCoin));
    }

    @Override
    public void initDialog() {
        // Runs inside super(), before the constructor body above fills in the views.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(!isContextInvalid()) dismiss();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_promise_amazon;
    }

}
