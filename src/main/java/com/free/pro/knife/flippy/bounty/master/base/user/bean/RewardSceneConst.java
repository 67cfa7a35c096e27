/*
 * String keys naming reward scenes: lottery, lucky wheel, task center, scratch card, level pass
 * and new user, plus four lottery wheel variants.
 */
package com.free.pro.knife.flippy.bounty.master.base.user.bean;

public class RewardSceneConst {

    /**
     * These fields are not final, so reassigning one changes the value for every reader.
     */
    public static String Lottery = "lottery";
    public static String LuckyWheel = "lucky_wheel";
    public static String TaskCenter = "task_center";
    public static String ScratchCard = "scratch_card";
    public static String PassLevel = "pass_level";
    public static String NewUser = "new_user";

    public static String LotteryWheelGreater70 = "lottery_wheel_70_greater_1";
    public static String LotteryWheelLess70 = "lottery_wheel_70_less_1";
    public static String LotteryWheelSignIn = "lottery_wheel_sign_in_1";
    public static String LotteryWheelTask = "lottery_wheel_task_1";

}
