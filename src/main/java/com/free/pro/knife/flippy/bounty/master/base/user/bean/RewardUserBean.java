/*
 * Holds a user's numeric id, mobile id, token, bonus and gold coin under snake_case JSON keys.
 */
package com.free.pro.knife.flippy.bounty.master.base.user.bean;

import com.google.gson.annotations.SerializedName;

public class RewardUserBean {

    @SerializedName("user_id")
    private long userId;

    @SerializedName("mobile_id")
    private String mobileId;

    @SerializedName("user_token")
    private String userToken;

    @SerializedName("bonus")
    private float bonus;

    /**
     * Boxed with no default, so it is null when gold_coin is missing, unlike bonus, which reads 0.
     */
    @SerializedName("gold_coin")
    private Integer goldCoin;

    public RewardUserBean() {
    }

    public float getBonus() {
        return bonus;
    }

    public Integer getGoldCoin() {
        return goldCoin;
    }

    public String getMobileId() {
        return mobileId;
    }

    /**
     * Boxes the primitive userId, so the result is never null and is 0 when user_id was absent.
     */
    public Long getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setBonus(float bonus) {
        this.bonus = bonus;
    }

    public void setGoldCoin(Integer goldCoin) {
        this.goldCoin = goldCoin;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
