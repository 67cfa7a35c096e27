/*
 * One cash-out option with its id, win bonus, icon and availability, fast-item and stage-limit
 * values. It sorts by win bonus through compareTo, which CashOutConfigBean.getItemList relies on.
 * It can pass between Android components as a Parcelable: writeToParcel writes it, and CREATOR
 * rebuilds it through the Parcel constructor.
 */
package com.free.pro.knife.flippy.bounty.master.base.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CashOutConfigItemBean implements Comparable<CashOutConfigItemBean>, Parcelable {

    /**
     * These defaults apply only when a constructor runs. The class has no no-argument constructor,
     * so if Gson deserializes it, Gson allocates the object without running initializers, and a
     * missing key leaves the field null.
     */
    @SerializedName("available")
    private Boolean available = false;

    @SerializedName("fast_item")
    private Boolean fastItem = false;

    @SerializedName("limit_stage")
    private Integer limitStage = 0;

    @SerializedName("id")
    private long id;

    @SerializedName("win_bonus")
    private Float winBonus;

    @SerializedName("icon")
    private String icon;

    /**
     * Leaves id at 0, icon null and available false.
     */
    public CashOutConfigItemBean(Float winBonus, Boolean fastItem, Integer limitStage) {
        this.winBonus = winBonus;
        this.fastItem = fastItem;
        this.limitStage = limitStage;
    }

    public Boolean getAvailable() {
        return available;
    }

    public Boolean getFastItem() {
        return fastItem;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public Integer getLimitStage() {
        return limitStage;
    }

    public Float getWinBonus() {
        return winBonus;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public void setFastItem(Boolean fastItem) {
        this.fastItem = fastItem;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLimitStage(Integer limitStage) {
        this.limitStage = limitStage;
    }

    public void setWinBonus(Float winBonus) {
        this.winBonus = winBonus;
    }

    public static final Creator<CashOutConfigItemBean> CREATOR = new Creator<CashOutConfigItemBean>() {
        @Override
        public CashOutConfigItemBean createFromParcel(Parcel source) {
            return new CashOutConfigItemBean(source);
        }

        @Override
        public CashOutConfigItemBean[] newArray(int size) {
            return new CashOutConfigItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is id, winBonus, available, icon, fastItem, limitStage, and it must
        // match the read order in the Parcel constructor. writeValue stores a type tag, so a null
        // boxed field comes back as null.
        dest.writeLong(this.id);
        dest.writeValue(this.winBonus);
        dest.writeValue(this.available);
        dest.writeString(this.icon);
        dest.writeValue(this.fastItem);
        dest.writeValue(this.limitStage);
    }

    @Override
    public int compareTo(CashOutConfigItemBean o) {
        // Orders by winBonus ascending; equal bonuses compare as equal. A null winBonus on either
        // side throws NullPointerException.
        return Float.compare(winBonus, o.winBonus);
    }

    /**
     * Reads fields in the order writeToParcel writes them. Changing one side alone shifts every
     * later value.
     */
    public CashOutConfigItemBean(Parcel in) {
        this.id = in.readLong();
        this.winBonus = (Float) in.readValue(Float.class.getClassLoader());
        this.available = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.icon = in.readString();
        this.fastItem = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.limitStage = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
