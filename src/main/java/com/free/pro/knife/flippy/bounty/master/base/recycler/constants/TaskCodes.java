package com.free.pro.knife.flippy.bounty.master.base.recycler.constants;

/**
 * The task center's task codes, each the AchievementKeys value of its task.
 */
public class TaskCodes {

    public static final String THREE_STEP_TASK = AchievementKeys.achievementWinBossFight;
    public static final String SECOND_THREE_STEP_TASK = AchievementKeys.achievementReviveThreeTimes;
    public static final String TEN_STEP_TASK = AchievementKeys.achievementCompleteTenLevels;
    public static final String TWO_STEP_TASK = AchievementKeys.achievementCompleteTwoCashLevel;
    public static final String TWENTY_STEP_TASK = AchievementKeys.achievementCompleteTwentyLevel;
    public static final String STATUS_TASK = AchievementKeys.achievementLuckySpinTenTimes;
}
