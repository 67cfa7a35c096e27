package com.free.pro.knife.flippy.bounty.master.base.stat.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The body of a feedback request.
 */
public class ContentBean {

    @SerializedName("content")
    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
