/*
 * Holds the cash-out configuration: availability flags for the two payout channels, a bonus, a
 * gold coin count, two rate values and the list of cash-out items. Primitive fields sit behind
 * boxed getters and setters.
 */
package com.free.pro.knife.flippy.bounty.master.base.user.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class CashOutConfigBean {
    @SerializedName("alipay_available")
    private boolean alipayAvailable;

    @SerializedName("bonus")
    private float bonus;

    @SerializedName("gold_coin")
    private int goldCoin;

    @SerializedName("item_list")
    private List<CashOutConfigItemBean> itemList;

    @SerializedName("rate")
    private float rate;

    @SerializedName("rate_int")
    private int rateInt;

    @SerializedName("wechat_available")
    private boolean wechatAvailable;

    public CashOutConfigBean() {
    }

    public Boolean getAlipayAvailable() {
        return alipayAvailable;
    }

    public Float getBonus() {
        return bonus;
    }

    public Integer getGoldCoin() {
        return goldCoin;
    }

    public List<CashOutConfigItemBean> getItemList() {
        // Sorts the stored list in place on each call, by winBonus ascending through
        // CashOutConfigItemBean.compareTo, and returns that same list. A null list, or an item
        // with a null winBonus, throws NullPointerException.
        Collections.sort(itemList);
        return itemList;
    }

    public Float getRate() {
        return rate;
    }

    public int getRateInt() {
        return rateInt;
    }

    public Boolean getWechatAvailable() {
        return wechatAvailable;
    }

    /**
     * The boxed setters unbox into primitive fields, so a null argument to any of them throws
     * NullPointerException.
     */
    public void setAlipayAvailable(Boolean alipayAvailable) {
        this.alipayAvailable = alipayAvailable;
    }

    public void setBonus(Float bonus) {
        this.bonus = bonus;
    }

    public void setGoldCoin(Integer goldCoin) {
        this.goldCoin = goldCoin;
    }

    public void setItemList(List<CashOutConfigItemBean> itemList) {
        this.itemList = itemList;
    }

    public void setRate(Float rate) {
        this.rate = rate;
    }

    public void setRateInt(int rateInt) {
        this.rateInt = rateInt;
    }

    public void setWechatAvailable(Boolean wechatAvailable) {
        this.wechatAvailable = wechatAvailable;
    }
}
