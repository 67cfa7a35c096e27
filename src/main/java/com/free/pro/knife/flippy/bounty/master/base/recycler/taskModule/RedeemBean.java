/*
 * Holds one redeem option, mapped by Gson from the snake_case JSON keys and passed between Android
 * components as a Parcelable. It carries the coin cost, the bonus it yields, a count limit and a
 * type string. writeToParcel and the Parcel constructor must keep the same field order, because
 * values are read back by position.
 */
package com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RedeemBean implements Parcelable {
    public Long redeemId;
    @SerializedName("need_gold_coin")
    private int needGoldCoin = 0;//需要的coin
    @SerializedName("win_bonus")
    private float winBonus = 0;//兑换出的bonus
    @SerializedName("limit_count")
    private int limitCount = 0;//兑换次数限制
    @SerializedName("type")
    private String type;

    public float getWinBonus() {
        return winBonus;
    }

    public int getNeedGoldCoin() {
        return needGoldCoin;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public RedeemBean() {

    }

    public String getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Every field goes through writeValue, which records its type; the three numbers are boxed
        // first so the reader can cast them back to Integer and Float.
        parcel.writeValue(this.redeemId);
        parcel.writeValue(Integer.valueOf(this.needGoldCoin));
        parcel.writeValue(Float.valueOf(this.winBonus));
        parcel.writeValue(Integer.valueOf(this.limitCount));
        parcel.writeString(this.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RedeemBean> CREATOR = new Creator<RedeemBean>() {
        @Override
        public RedeemBean createFromParcel(Parcel source) {
            return new RedeemBean(source);
        }

        @Override
        public RedeemBean[] newArray(int size) {
            return new RedeemBean[size];
        }
    };

    public RedeemBean(Parcel parcel) {
        // Reads in write order. redeemId may come back null, but the numeric casts are unboxed
        // into primitives, which works because the writer never sends null for them.
        this.redeemId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.needGoldCoin = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.winBonus = (Float) parcel.readValue(Float.class.getClassLoader());
        this.limitCount = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.type = parcel.readString();
    }
}
