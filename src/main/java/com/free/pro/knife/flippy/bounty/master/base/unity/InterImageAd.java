package com.free.pro.knife.flippy.bounty.master.base.unity;

/**
 * The inner ad image of a message from Unity, filled by Gson: {"url":"https://..."}, the URL of the
 * image or video that the game shows.
 */
public class InterImageAd {
    private String url;

    public String getUrl() {
        return url;
    }
}
