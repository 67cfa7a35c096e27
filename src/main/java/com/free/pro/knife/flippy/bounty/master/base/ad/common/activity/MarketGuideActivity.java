/*
 * Full-screen guide page with two exits. The close icon just finishes it, while a tap anywhere on
 * the dialog area logs a statistics event, opens SlotMarketActivity and then finishes, so the
 * guide does not stay on the back stack.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.free.pro.knife.flippy.bounty.master.base.stat.StatisticsManager;
import com.luckyknifetwo.reward.bounty.R;

public class MarketGuideActivity extends BaseFullScreenActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_slot);
        ImageView guideClose = findViewById(R.id.guide_close);
        guideClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.dialog_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page-show event is logged here, before the slot market activity starts.
                StatisticsManager.setStatWithInfo("slot_market_page_show","Reward Level");
                Intent intent = new Intent(MarketGuideActivity.this, SlotMarketActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

}
