/*
 * Lists locally stored redeem entries in a vertical RecyclerView and opens a RedeemDialog for the
 * entry the user taps. onCreate loads the entries from ResponseUtil, wraps each one in a
 * RedeemTaskCardImpl and hands the list to LKRedeemItemAdapter, which is built with this activity.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.free.pro.knife.flippy.bounty.master.base.listener.RedeemClickListener;
import com.free.pro.knife.flippy.bounty.master.base.recycler.adapter.LKRedeemItemAdapter;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule.RedeemBean;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskcard.RedeemTaskCard;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskcard.RedeemTaskCardImpl;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.ResponseUtil;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.RedeemDialog;
import com.luckyknifetwo.reward.bounty.R;

import java.util.ArrayList;
import java.util.List;

public class RedeemActivity extends Activity implements RedeemClickListener {

    /**
     * Replaced in onCreate by the stored list, which may be null or empty.
     */
    private List<RedeemBean> redeemBeans = new ArrayList<>();
    public RecyclerView redeemRecyclerView;
    public LKRedeemItemAdapter redeemItemAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        redeemBeans = ResponseUtil.getLocalRedeemBeans();
        redeemRecyclerView = findViewById(R.id.redeem_rcyview);
        redeemRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        redeemItemAdapter = new LKRedeemItemAdapter(this);
        redeemRecyclerView.setAdapter(redeemItemAdapter);
        // A null or empty list leaves the adapter without data, so no rows show; otherwise the
        // cards keep the order of the stored list.
        if (null != redeemBeans && redeemBeans.size() > 0) {
            List<RedeemTaskCard> cardItems = new ArrayList<>();
            for (RedeemBean bean : redeemBeans) {
                RedeemTaskCard redeemTaskCard = new RedeemTaskCardImpl();
                redeemTaskCard.setRedeemBean(bean);
                cardItems.add(redeemTaskCard);
            }
            redeemItemAdapter.setDatas(cardItems);
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Opens a RedeemDialog for the clicked entry, built from that entry alone.
     */
    @Override
    public void click(RedeemBean redeemBean, int what) {
        RedeemDialog dialog = new RedeemDialog(this, redeemBean);
        dialog.show();
    }
}
