/*
 * Describes one in-house ad from the inner-ad config JSON. UnityHelper.setLastInnerAd matches the
 * URL the game shows against imageUrl or videoUrl. getAdTargetUrl then returns either
 * targetOrganicUrl or targetMediumUrl. compareTo lets a list of these be sorted by descending
 * priority.
 */
package com.free.pro.knife.flippy.bounty.master.base.unity;

import com.google.gson.annotations.SerializedName;

public class InnerAdBean implements Comparable<InnerAdBean> {
    /**
     * id and priority are primitives and read as 0 when their keys are missing from the JSON.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("priority")
    private int priority;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("video_url")
    private String videoUrl;

    @SerializedName("target_organic_url")
    private String targetOrganicUrl;
    @SerializedName("target_medium_url")
    private String targetMediumUrl;

    @SerializedName("target_package_name")
    private String targetPackageName;

    /**
     * When the JSON has no source_medium key, the 0 default holds, because Gson builds the object
     * through its no-argument constructor.
     */
    @SerializedName("source_medium")
    private Integer sourceMedium = 0;



    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getPriority() {
        return priority;
    }

    public Integer getSourceMedium() {
        return sourceMedium;
    }

    public String getTargetMediumUrl() {
        return targetMediumUrl;
    }

    public String getTargetOrganicUrl() {
        return targetOrganicUrl;
    }

    public String getTargetPackageName() {
        return targetPackageName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setId(int i) {
        id = i;
    }

    public void setImageUrl(String imgUrl) {
        imageUrl = imgUrl;
    }

    /**
     * setProtity is the only setter for priority.
     */
    public void setProtity(int i) {
        priority = i;
    }

    public void setSourceMedium(Integer sourceMedium) {
        this.sourceMedium = sourceMedium;
    }

    public void setTargetMediumUrl(String targetMediumUrl) {
        this.targetMediumUrl = targetMediumUrl;
    }

    public void setTargetOrganicUrl(String targetOrganicUrl) {
        this.targetOrganicUrl = targetOrganicUrl;
    }

    public void setTargetPackageName(String targetPackageName) {
        this.targetPackageName = targetPackageName;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Higher priority sorts first, e.g. priorities 2 and 5 order as 5, 2; equal priorities compare
     * as equal.
     */
    @Override
    public int compareTo(InnerAdBean other) {
        // Integer.compare instead of subtraction keeps extreme priorities from overflowing and
        // flipping the order.
        return Integer.compare(other.priority, priority);
    }
}
