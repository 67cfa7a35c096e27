/*
 * Holds the string tags that label log lines. StatisticsManager passes TagConst.STATISTICS as the
 * first argument to LogUtil, so its output can be grouped under one tag.
 */
package com.free.pro.knife.flippy.bounty.master.base.stat;

public class TagConst {
    public final static String STATISTICS = "statistics";
    public final static String FIREBASE = "firebase";
    public final static String TENJIN = "tenjin";
    public final static String NET_TIME = "net_time";
    public final static String APPLOVIN = "applovin";
    public final static String APPLOVIN_INTER = "applovin_inter";
    public final static String APPLOVIN_REWARD = "applovin_reward";

    public final static String EMAIL = "email";
    public final static String SHOT = "shot";
    public final static String USER = "user_kinfe";
    public final static String FEED_BACK = "feed_back";
    public final static String LOTTERY = "lottery";
    public final static String INNER_AD = "inner_ad";
}
