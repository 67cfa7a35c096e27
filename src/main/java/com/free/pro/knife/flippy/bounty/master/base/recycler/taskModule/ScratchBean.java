/*
 * Holds one scratch-card entry (coin amount, bonus, title, count, type and rate), mapped by Gson
 * from each field's JSON key and carried between Android components as a Parcelable. The Parcel
 * constructor reads the fields back in exactly the order that writeToParcel writes them.
 */
package com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScratchBean implements Parcelable {
    public Long scratchId;
    @SerializedName("gold_coin")
    private int goldCoin = 0;
    @SerializedName("bonus")
    private Float bonus = 0F;
    @SerializedName("title")
    private String title;
    @SerializedName("count")
    private Integer count = 0;
    @SerializedName("type")
    private String type;
    @SerializedName("rate")
    private float rate;

    public Float getBonus() {
        return bonus;
    }

    public Integer getCount() {
        return count;
    }

    public int getGoldCoin() {
        return goldCoin;
    }

    public float getRate() {
        return rate;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // bonus and count are boxed and written with writeValue, so a null survives the parcel;
        // goldCoin and rate use writeInt and writeFloat, which hold only plain numbers.
        parcel.writeValue(this.scratchId);
        parcel.writeInt(this.goldCoin);
        parcel.writeValue(this.bonus);
        parcel.writeString(this.title);
        parcel.writeValue(this.count);
        parcel.writeString(this.type);
        parcel.writeFloat(this.rate);
    }

    public static final Creator<ScratchBean> CREATOR = new Creator<ScratchBean>() {
        @Override
        public ScratchBean createFromParcel(Parcel source) {
            return new ScratchBean(source);
        }

        @Override
        public ScratchBean[] newArray(int size) {
            return new ScratchBean[size];
        }
    };

    /**
     * Order and method must mirror writeToParcel, because swapping readInt for readValue or moving
     * a line would shift every later field.
     */
    public ScratchBean(Parcel parcel) {
        this.scratchId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.goldCoin = parcel.readInt();
        this.bonus = (Float) parcel.readValue(Float.class.getClassLoader());
        this.title = parcel.readString();
        this.count = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.type = parcel.readString();
        this.rate = parcel.readFloat();
    }
}
