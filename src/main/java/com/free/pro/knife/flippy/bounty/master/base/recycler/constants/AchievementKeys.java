/*
 * Holds the string keys of six achievements as public static fields.
 */
package com.free.pro.knife.flippy.bounty.master.base.recycler.constants;

public class AchievementKeys {

    /**
     * These fields are not final, so any code can reassign a key at run time.
     */
    public static String
            achievementWinBossFight = "win_boss_fight",
            achievementReviveThreeTimes = "revive_three_times",
            achievementCompleteTenLevels = "complete_ten_levels",
            achievementCompleteTwoCashLevel = "complete_two_cash_level",
            achievementCompleteTwentyLevel = "complete_twenty_level",
            achievementLuckySpinTenTimes = "lucky_spin_ten_times";

}
