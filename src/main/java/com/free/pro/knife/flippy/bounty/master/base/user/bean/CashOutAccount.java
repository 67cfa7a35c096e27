/*
 * Request body for IUserService.apply, holding a cash-out config id, a bonus amount, a cash-out
 * type, and an Alipay account and name under their snake_case JSON keys.
 */
package com.free.pro.knife.flippy.bounty.master.base.user.bean;

import com.google.gson.annotations.SerializedName;

public class CashOutAccount {

    /**
     * Stored as a primitive long although the constructor, getter and setter use Long. Passing
     * null to either of them throws NullPointerException on unboxing, and the getter never returns
     * null.
     */
    @SerializedName("cash_out_config_id")
    private long cashOutConfigId;

    @SerializedName("bonus")
    private Float bonus;

    @SerializedName("cash_out_type")
    private Integer cashOutType;

    @SerializedName("alipay_account")
    private String alipayAccount;

    @SerializedName("alipay_name")
    private String alipayName;

    /**
     * The other arguments are boxed or String, so they may be null and are stored as given.
     */
    public CashOutAccount(Long cashOutConfigId, Float bonus, Integer cashOutType, String alipayAccount, String alipayName) {
        this.cashOutConfigId = cashOutConfigId;
        this.bonus = bonus;
        this.cashOutType = cashOutType;
        this.alipayAccount = alipayAccount;
        this.alipayName = alipayName;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public Float getBonus() {
        return bonus;
    }

    public Long getCashOutConfigId() {
        return cashOutConfigId;
    }

    public Integer getCashOutType() {
        return cashOutType;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public void setBonus(Float bonus) {
        this.bonus = bonus;
    }

    public void setCashOutConfigId(Long cashOutConfigId) {
        this.cashOutConfigId = cashOutConfigId;
    }

    public void setCashOutType(Integer cashOutType) {
        this.cashOutType = cashOutType;
    }
}
