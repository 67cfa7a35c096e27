/*
 * Describes one task in the list: its code, title, icon resource id, completed and target counts,
 * an availability flag and a coin reward, with JSON keys mapped by Gson.
 */
package com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule;

import com.google.gson.annotations.SerializedName;

public class TaskBean {
    @SerializedName("task_code")
    private String taskCode;//任务id
    @SerializedName("title")
    private String title;//标题
    @SerializedName("icon")
    private int icon;//任务的图标
    @SerializedName("completed_number")
    private int completedNumber = 1;//完成数量
    @SerializedName("target_number")
    private int targetNumber = 3;//目标数量
    @SerializedName("complete_available")
    private boolean completeAvailable = true;//可否完成
    @SerializedName("gold_coin")
    private int goldCoin;//奖励coin

    /**
     * Sets only four fields, so targetNumber stays 3, completeAvailable stays true and goldCoin
     * stays 0.
     */
    public TaskBean(String taskCode, String title, int icon, int completedNumber) {
        this.taskCode = taskCode;
        this.title = title;
        this.icon = icon;
        this.completedNumber = completedNumber;
    }

    public int getCompletedNumber() {
        return completedNumber;
    }

    public int getIcon() {
        return icon;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public String getTitle() {
        return title;
    }
}
