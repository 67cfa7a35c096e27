package com.free.pro.knife.flippy.bounty.master.base.netConfig;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of an ad placement in the shot/ad config: {"placement":[{"is_open":false}]}.
 */
public class LKAdConfigDTO {

    @SerializedName("is_open")
    private boolean isOpen;

    public boolean isOpen() {
        return isOpen;
    }
}
