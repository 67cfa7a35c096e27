/*
 * Holds the event names used by the statistics code as public string constants, grouped by
 * feature: app start and install, attribution, ads, rating dialogs, and the lottery, machine,
 * scratch, lucky and task pages. The class has no state or methods, and each constant's value is
 * the name that gets reported. Every value is the constant name in lower case except FIRST_OPEN.
 */
package com.free.pro.knife.flippy.bounty.master.base.stat.bean;

/**
 * All members are compile-time String constants, so Java copies their values into the classes that
 * use them. After changing a value, rebuild every module that refers to it, or that module keeps
 * sending the old name.
 */
public class StatEvent {

    // app启动统计
    public static final String APP_START        = "app_start";
    // 归因上传
    public static final String ATTRIBUTION_COLLECTION = "attribution_collection";
    // 安装天数
    public static final String INSTALL_DAYS    = "install_days";
    /**
     * The value adds a _self suffix to the constant name, so the reported event is
     * first_open_self, not first_open.
     */
    public static final String FIRST_OPEN   = "first_open_self";

    // 初始化统计
    public static final String TENJIN_INIT = "tenjin_init";
    public static final String TENJIN_GET_DEEPLINK_SUCCESS = "tenjin_get_deeplink_success";
    public static final String TENJIN_CHANNEL_CHANGE_FROM_ORGANIC = "tenjin_channel_change_from_organic";


    public static final String BUY_CHANNEL_ALL        = "buy_channel_all";

    //=============================广告相关===============================
    // 广告请求统计
    public static final String AD_REQUEST      = "ad_request";
    // 广告load成功统计
    public static final String AD_LOADED      = "ad_loaded";
    // 广告点击统计
    public static final String AD_CLICK = "ad_click";
    // 广告显示成功统计
    public static final String AD_SHOW = "ad_show";
    // 广告关闭统计
    public static final String AD_CLOSE        = "ad_close";
    public static final String AD_OBTAIN_TIME = "ad_obtain_time";
    // 广告load失败
    public static final String AD_FAILED = "ad_failed";
    // 广告请求异常
    public static final String AD_ERROR = "ad_error";
    public static final String CP_SIGNIN = "cp_signin";
    public static final String BONUS_SHOW = "bonus_show";
    public static final String ONE_DAY_INTER_KEEP = "one_day_inter_keep";


    /**
     * The lottery, rate, machine, scratch, slot market, lucky and task groups below have no
     * comments. Every value in them ends in click, show, back, close, cancel or sure, so follow
     * that pattern when adding events.
     */
    public static final String LOTTERY_BTN_CLICK = "lottery_btn_click";
    public static final String LOTTERY_PAGE_SHOW = "lottery_page_show";
    public static final String LOTTERY_AD_BTN_CLICK = "lottery_ad_btn_click";

    public static final String RATE_FEEDBACK_DIALOG_BACK = "rate_feedback_dialog_back";
    public static final String RATE_FEEDBACK_DIALOG_CANCEL = "rate_feedback_dialog_cancel";
    public static final String RATE_FEEDBACK_DIALOG_SURE = "rate_feedback_dialog_sure";
    public static final String RATE_FEEDBACK_DIALOG_SHOW = "rate_feedback_dialog_show";
    public static final String RATE_DIALOG_SHOW = "rate_dialog_show";
    public static final String RATE_LOW_CLICK = "rate_low_click";
    public static final String RATE_HIGH_SHOW = "rate_high_show";

    public static final String MACHINE_PAGE_BACK = "machine_page_back";
    public static final String MACHINE_MONEY_CLICK = "machine_money_click";
    public static final String MACHINE_COIN_CLICK = "machine_coin_click";
    public static final String MACHINE_BTN_CLICK = "machine_btn_click";
    public static final String MACHINE_REWARD_CONTINUE_CLICK = "machine_reward_continue_click";

    public static final String SCRATCH_PAGE_BACK = "scratch_page_back";
    public static final String SCRATCH_PAGE_SHOW = "scratch_page_show";
    public static final String SCRATCH_REWARD_CONTINUE_CLICK = "scratch_reward_continue_click";

    public static final String SLOT_MARKET_PAGE_SHOW = "slot_market_page_show";

    public static final String LUCKY_BOX_CLICK = "lucky_box_click";
    public static final String LUCKY_PAGE_SHOW = "lucky_page_show";
    public static final String LUCKY_START_CLICK = "lucky_start_click";
    public static final String LUCKY_PAGE_CLOSE = "lucky_page_close";

    public static final String TASK_BTN_GET_CLICK = "task_btn_get_click";
    public static final String TASK_BTN_GO_CLICK = "task_btn_go_click";
    public static final String TASK_LEVEL_REWARD_BTN_CLICK = "task_level_reward_btn_click";

    /**
     * Order carries no meaning among these constants, so new events can go in any group.
     */
    public static final String TASK_PAGE_SHOW = "task_page_show";

}
