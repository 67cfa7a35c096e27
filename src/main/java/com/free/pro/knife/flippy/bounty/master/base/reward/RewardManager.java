/*
 * Chooses which configured reward a player gets in each scene and keeps the per-day counters
 * behind that choice in SharedPreferencesDataManager. Every scene lookup first calls
 * resetDailyRewardsIfNeeded, which clears daily state once per day as judged by
 * TimeUtils.isSameDay. Candidates from UserManager then go through filterAvailableReward, which
 * checks the bonus preference, the stored remaining count for the level and RewardLimitChecker.
 * Lookups return new RewardConfigBean objects but first write the request id onto the listed
 * config. The task-center path takes a remaining time itself, while consumeRewardTimes is a
 * separate take-and-record step.
 */
package com.free.pro.knife.flippy.bounty.master.base.reward;

import com.free.pro.knife.flippy.bounty.master.base.recycler.constants.AchievementKeys;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.GameSharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityHelper;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityTool;
import com.free.pro.knife.flippy.bounty.master.base.user.UserManager;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardConfigBean;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardScene;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardSceneConst;
import com.free.pro.knife.flippy.bounty.master.base.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 统一奖励决策入口，负责：
 * - 任务中心奖励
 * - 幸运转盘奖励
 * - 签到奖励
 * - 每日重置
 * - 奖励限制检查（委托给 RewardLimitChecker）
 */
public class RewardManager {

    // 任务中心奖励等级列表
    public static ArrayList<RewardBean> taskRewardBeans = new ArrayList<>();

    // 幸运转盘奖励等级列表
    public static ArrayList<RewardBean> luckyRewardBeans = new ArrayList<>();

    /**
     * Set once by getInstance; building it also fills the static level lists.
     */
    public static RewardManager instance = null;

    /**
     * Checks the field before and after taking the class lock, so concurrent first callers through
     * this method construct at most one instance.
     */
    public static RewardManager getInstance() {
        if (instance == null) {
            synchronized (RewardManager.class) {
                if (instance == null) {
                    instance = new RewardManager();
                    SharedPreferencesDataManager.getInstance().getInt("key_task_reward_times", 0);
                }
            }
        }
        return instance;
    }

    /**
     * Appends to the static lists instead of replacing them, so each construction adds another
     * full set: a second RewardManager would leave 24 task entries and 28 lucky entries.
     */
    public RewardManager() {
        initTaskRewardBeans();
        initLuckyRewardBeans();
    }

    /**
     * 初始化任务中心奖励等级列表
     */
    public final void initTaskRewardBeans() {
        // Twelve levels, 1 to 12 in order; the arguments are level, cashValue, dayTimes and
        // allTimes. In this class only the levels are read, by resetDailyRewardState, to build
        // per-level keys.
        taskRewardBeans.add(new OneTypeRewardBean(1, 0.03f, 2, 2));
        taskRewardBeans.add(new OneTypeRewardBean(2, 0.02f, 6, 6));
        taskRewardBeans.add(new OneTypeRewardBean(3, 0.01f, 1, 1));
        taskRewardBeans.add(new ZeroTypeRewardBean(4, 87.0f, 1, 2));
        taskRewardBeans.add(new OneTypeRewardBean(5, 0.01f, 3, 3));
        taskRewardBeans.add(new ZeroTypeRewardBean(6, 66.0f, 1, 5));
        taskRewardBeans.add(new OneTypeRewardBean(7, 0.01f, 2, 2));
        taskRewardBeans.add(new OneTypeRewardBean(8, 0.01f, 2, 2));
        taskRewardBeans.add(new ZeroTypeRewardBean(9, 100f, 1, 5));
        taskRewardBeans.add(new ZeroTypeRewardBean(10, 33.0f, 50, 100));
        taskRewardBeans.add(new ZeroTypeRewardBean(11, 26.0f, 30, 200));
        taskRewardBeans.add(new ZeroTypeRewardBean(12, 18.0f, 200, 10000));
    }

    /**
     * 初始化幸运转盘奖励等级列表
     */
    public final void initLuckyRewardBeans() {

        // Fourteen levels, 1 to 14, used the same way: resetDailyRewardState reads only getLevel
        // from each.
        luckyRewardBeans.add(new OneTypeRewardBean(1, 0.02f, 2, 2));
        luckyRewardBeans.add(new ZeroTypeRewardBean(2, 88.0f, 1, 6));
        luckyRewardBeans.add(new OneTypeRewardBean(3, 0.01f, 1, 1));
        luckyRewardBeans.add(new OneTypeRewardBean(4, 0.02f, 1, 24));
        luckyRewardBeans.add(new OneTypeRewardBean(5, 0.01f, 3, 3));
        luckyRewardBeans.add(new ZeroTypeRewardBean(6, 50.0f, 1, 10));
        luckyRewardBeans.add(new OneTypeRewardBean(7, 0.01f, 2, 2));
        luckyRewardBeans.add(new OneTypeRewardBean(8, 0.01f, 2, 2));
        luckyRewardBeans.add(new ZeroTypeRewardBean(9, 100f, 1, 5));
        luckyRewardBeans.add(new OneTypeRewardBean(10, 0.01f, 2, 2));
        luckyRewardBeans.add(new ZeroTypeRewardBean(11, 50.0f, 5, 10));
        luckyRewardBeans.add(new ZeroTypeRewardBean(12, 33.0f, 50, 100));
        luckyRewardBeans.add(new ZeroTypeRewardBean(13, 26.0f, 30, 200));
        luckyRewardBeans.add(new ZeroTypeRewardBean(14, 18.0f, 200, 10000));

    }

    /**
     * 检查奖励配置是否可用。
     * 排除奖金奖励（如果 isNeedBonus 为 false），检查每日剩余次数和所有限制。
     *
     * @param rewardConfigBean 奖励配置
     * @param isNeedBonus 是否需要奖金类型的奖励
     * @return 符合条件时返回该配置，否则返回 null
     */
    public static RewardConfigBean filterAvailableReward(RewardConfigBean rewardConfigBean, boolean isNeedBonus) {
        // Needs a non-null config, because its level is read on every path and its bonus whenever
        // isNeedBonus is false. The same instance is returned, not a copy, so callers that set
        // fields on the result change the listed config.
        if (!isNeedBonus && rewardConfigBean.getBonus() > 0) {
            return null;
        }
        int dayRemainTimes = SharedPreferencesDataManager.getInstance().getInt(
                "key_reward_day_remain_time_by_level_" + rewardConfigBean.getRewardLevel(), 0);
        // A level with no stored count reads 0, and counts at or below 0 fail, which also covers
        // the negative values consumeRewardTimes can write.
        if (dayRemainTimes <= 0) {
            return null;
        }
        if (!RewardLimitChecker.isConfigWithinAllLimits(rewardConfigBean)) {
            return null;
        }
        return rewardConfigBean;
    }

    /**
     * 检查今日是否首次调用奖励接口，如果是则清空旧数据、重置所有次数。
     */
    public static void resetDailyRewardsIfNeeded() {
        // The stored date is written only when a reset happens, so it marks the last reset day.
        // Example: with 23:50 stored on one day, a call at 00:10 the next day is not the same day,
        // so the state resets and 00:10 is stored.
        long currentTimeMillis = System.currentTimeMillis();
        long time = SharedPreferencesDataManager.getInstance().getLong(
                "key_reward_get_newest_date", 0L);
        // First run: with nothing stored, reset and store now; setting time to now makes the
        // same-day test below pass, so the reset is not repeated.
        if (time == 0) {
            resetDailyRewardState();
            SharedPreferencesDataManager.getInstance().putLong(
                    "key_reward_get_newest_date", currentTimeMillis);
            time = currentTimeMillis;
        }

        if (!TimeUtils.isSameDay(new Date(currentTimeMillis), new Date(time))) {
            resetDailyRewardState();
            SharedPreferencesDataManager.getInstance().putLong(
                    "key_reward_get_newest_date", currentTimeMillis);
        }
    }

    /**
     * 重置每日奖励相关状态。
     */
    public static void resetDailyRewardState() {
        // These loops walk the static lists, which stay empty until a RewardManager has been
        // built, so a reset before getInstance clears no per-level counts. The
        // key_reward_day_remain_time_by_level_ counts read by filterAvailableReward use another
        // prefix and are not written here.
        for (int i = 0; i < taskRewardBeans.size(); i++) {
            SharedPreferencesDataManager.getInstance().putInt(
                    "key_task_reward_day_time_by_level_" + taskRewardBeans.get(i).getLevel(), 0);
        }

        for (int i = 0; i < luckyRewardBeans.size(); i++) {
            SharedPreferencesDataManager.getInstance().putInt(
                    "key_lucky_reward_day_time_by_level_" + luckyRewardBeans.get(i).getLevel(), 0);
        }

        // Clears the flags for task indexes 0 to 4 and, below, for lucky indexes 0 to 3.
        for (int i = 0; i < 5; i++) {
            SharedPreferencesDataManager.getInstance().putBoolean(
                    "key_task_reward_level_" + i, false);
        }

        for (int i = 0; i < 4; i++) {
            SharedPreferencesDataManager.getInstance().putBoolean(
                    "key_lucky_reward_level_" + i, false);
        }
        // Both got-indexes are reset to -1, below any valid list index.
        SharedPreferencesDataManager.getInstance().putInt(
                "key_cash_has_got_index", -1);
        SharedPreferencesDataManager.getInstance().putInt(
                "key_lucky_has_got_index", -1);


        // 重置 Boss 挑战等级
        SharedPreferencesDataManager.getInstance().putInt(
                "key_boss_level", 0);

        // key_revive_level starts the day at 0; updateRewardState later overwrites it with the
        // game's stored revive count.
        SharedPreferencesDataManager.getInstance().putInt(
                "key_revive_level", 0);

        SharedPreferencesDataManager.getInstance().putInt(
                "key_cash_level", 0);


        //初始化幸运转盘每日次数
        int allTimesToday = 10;
        // The lucky wheel gets 10 total daily times, and its used count returns to 0.
        SharedPreferencesDataManager.getInstance().putInt(
                "key_lucky_reward_day_all_times", allTimesToday);
        SharedPreferencesDataManager.getInstance().putInt(
                "key_lucky_reward_times", 0);

        // Achievement flags are written under the upper-cased key, so readers must use
        // key.toUpperCase() to see the reset.
        String[] booleanValuesKey = {AchievementKeys.achievementWinBossFight,
                AchievementKeys.achievementReviveThreeTimes, AchievementKeys.achievementCompleteTenLevels, AchievementKeys.achievementCompleteTwoCashLevel
                , AchievementKeys.achievementCompleteTwentyLevel, AchievementKeys.achievementLuckySpinTenTimes
        };

        int booleanValuesKeyLen = booleanValuesKey.length;
        for (int i = 0; i < booleanValuesKeyLen; i++) {
            String key = booleanValuesKey[i];
            SharedPreferencesDataManager.getInstance().putBoolean(key.toUpperCase(), false);
        }
        // Today's level is copied to key_level_yesterday before the day's counters change;
        // key_level itself is kept.
        int levelToday = SharedPreferencesDataManager.getInstance().getInt("key_level", 0);
        SharedPreferencesDataManager.getInstance().putInt("key_level_yesterday", levelToday);
        // The ad-lottery count returns to 0 and the phone lottery count is set to 3.
        SharedPreferencesDataManager.getInstance().putInt("key_times_lottery_phone_for_reward_ad", 0);
        SharedPreferencesDataManager.getInstance().putInt("key_times_lottery_phone", 3);
    }

    /**
     * After a passed level: the revive counter that the task center reads, which only the game
     * keeps, is taken from the game's own store under its achievement key.
     */
    public static void updateRewardState() {
        int revives = GameSharedPreferencesDataManager.getInstance().getInt(AchievementKeys.achievementReviveThreeTimes, 0);
        // Copies the count unchanged, replacing the 0 written by resetDailyRewardState.
        SharedPreferencesDataManager.getInstance().putInt("key_revive_level", revives);
    }

    /**
     * 消耗一次指定等级奖励的每日剩余次数，并提交奖励记录。
     *
     * @param rewardConfigBean 已发放的奖励配置
     */
    public static void consumeRewardTimes(RewardConfigBean rewardConfigBean) {
        // There is no floor: a count of 0 becomes -1, which filterAvailableReward still rejects. A
        // task-center reward has already had one time taken by getRewardForScene, so calling this
        // as well takes two.
        int dayReaminCount = SharedPreferencesDataManager.getInstance().getInt(
                "key_reward_day_remain_time_by_level_" + rewardConfigBean.getRewardLevel(), 0);
        dayReaminCount = dayReaminCount - 1;
        SharedPreferencesDataManager.getInstance().putInt(
                "key_reward_day_remain_time_by_level_" + rewardConfigBean.getRewardLevel(), dayReaminCount);
        UserManager.submitRewardRecord(rewardConfigBean.convertToRewardRecord());
    }

    /**
     * 领取签到（登录）奖励。
     *
     * @return 实际获得的电话碎片数
     */
    public static int claimSignInPhoneReward() {
        // Only a reward with fragments counts as granted. Otherwise, with no sign-in reward or
        // one of 0 fragments, day 3 adds 5 lottery times and returns 0. Day 8 adds nothing and
        // returns 0.
        int signDay = SharedPreferencesDataManager.getSignDay();
        // getSignInReward runs the daily reset and picks the first available config whose stage
        // equals signDay.
        RewardConfigBean signReward = RewardManager.getInstance().getSignInReward(UnityTool.isBonusShowLK(), signDay);
        if (signReward != null && signReward.getPhoneFragment() > 0) {
            UnityHelper.incPhoneChipReward(signReward);
            return signReward.getPhoneFragment();
        } else {
            // 未获得碎片时，签到前7天补发5次抽奖次数
            if (signDay <= 7) {
                SharedPreferencesDataManager.incPhoneLotteryTimes(5);
            }
            return 0;
        }
    }

    /**
     * 获取幸运转盘奖励配置（简单委托）
     *
     * @param isNeedBonus 是否需要奖金
     * @return 奖励配置
     */
    public RewardConfigBean getLuckyWheelReward(boolean isNeedBonus) {
        // Passes the scene result through unchanged; for this scene getRewardForScene neither
        // takes a remaining time nor submits a record.
        RewardConfigBean rewardSceneBean = getRewardForScene(isNeedBonus, RewardSceneConst.LuckyWheel);
        if (rewardSceneBean != null) {
            return rewardSceneBean;
        } else {
            return null;
        }
    }

    /**
     * 获取任务中心奖励计划
     *
     * @param isNeedBonus 是否需要奖金
     * @return 奖励配置
     */
    public RewardConfigBean getTaskCenterReward(boolean isNeedBonus) {
        RewardConfigBean rewardSceneBean = getRewardForScene(isNeedBonus, RewardSceneConst.TaskCenter);
        if (rewardSceneBean != null) {
            // getRewardForScene has already taken one remaining time for this scene; this step
            // adds the record submission.
            UserManager.submitRewardRecord(rewardSceneBean.convertToRewardRecord());
            return rewardSceneBean;
        } else {
            return null;
        }
    }

    /**
     * 获取转盘奖励计划
     *
     * @param isNeedBonus 是否需要奖金
     * @return 奖励配置（或空配置）
     */
    public RewardConfigBean getLotteryWheelReward(boolean isNeedBonus) {
        // Unlike getRewardForScene, every miss here returns an empty RewardConfigBean rather than
        // null, and no remaining time is taken.
        resetDailyRewardsIfNeeded();
        int phoneLotteryTotalDoneTimes = SharedPreferencesDataManager.getPhoneLotteryTotalDoneTimes();

        // Exactly 70 still uses the LotteryWheelLess70 list; only 71 and above use the Greater70
        // list.
        if (phoneLotteryTotalDoneTimes > 70) {
            List<RewardConfigBean> stageRewards = UserManager.getRewardConfigsByScene(RewardSceneConst.LotteryWheelGreater70);


            if (stageRewards == null || stageRewards.size() <= 0) {
                return new RewardConfigBean();
            }

            Random random = new Random();
            // nextInt(10) yields 0 to 9, so on average only 1 call in 10 goes on to look for a
            // reward.
            int nextInt = random.nextInt(10);
            if (nextInt != 0) {
                return new RewardConfigBean();
            }

            // Takes the first config in list order that passes the filter; stage is not checked in
            // this branch.
            for (RewardConfigBean rewardConfigBean : stageRewards) {
                RewardConfigBean availableReward = filterAvailableReward(rewardConfigBean, isNeedBonus);
                if (availableReward != null) {
                    // The request id is written on the listed config before the copy is made, so
                    // the listed config keeps it.
                    availableReward.setRequestId(UserManager.getInstance().getRequestId());
                    return new RewardConfigBean(availableReward);
                }
            }

        } else {
            List<RewardConfigBean> stageRewards = UserManager.getRewardConfigsByScene(RewardSceneConst.LotteryWheelLess70);

            if (stageRewards == null || stageRewards.size() <= 0) {
                return new RewardConfigBean();
            }
            for (RewardConfigBean rewardConfigBean : stageRewards) {
                // Only a config whose stage equals the current total done count qualifies; for
                // example, a total of 5 selects stage 5 configs.
                if (rewardConfigBean.getStage() != phoneLotteryTotalDoneTimes) {
                    continue;
                }
                RewardConfigBean availableReward = filterAvailableReward(rewardConfigBean, isNeedBonus);
                if (availableReward != null) {
                    availableReward.setRequestId(UserManager.getInstance().getRequestId());
                    return new RewardConfigBean(availableReward);
                }

            }
        }
        return new RewardConfigBean();
    }

    /**
     * 按场景获取奖励（通用入口）
     *
     * @param isNeedBonus 是否需要奖金
     * @param sceneName 场景名称
     * @return 奖励配置，或 null
     */
    public RewardConfigBean getRewardForScene(boolean isNeedBonus, String sceneName) {
        // Uses the level list of the first scene whose name matches, ignoring case. Levels are
        // 1-based into userRewardConfig, so level 3 reads index 2. A level past the list size is
        // skipped; a level of 0 or a null level throws.
        resetDailyRewardsIfNeeded();
        List<RewardConfigBean> userRewardConfig = UserManager.getUserRewardConfig();
        List<RewardScene> rewardSceneConfig = UserManager.getRewardSceneConfig();
        List<Integer> rewardLevelList = new ArrayList<>();
        // Any null or empty config list returns null at once.
        if (userRewardConfig != null && (rewardSceneConfig != null && userRewardConfig.size() > 0 && rewardSceneConfig.size() > 0)) {
            for (RewardScene rewardScene : rewardSceneConfig) {
                // If no scene matches, rewardLevelList stays the empty list and the method returns
                // null; a matched scene with a null list also returns null.
                if (sceneName.equalsIgnoreCase(rewardScene.getForScene())) {
                    rewardLevelList = rewardScene.getRewardLevelList();
                    break;
                }
            }
            if (rewardLevelList != null && rewardLevelList.size() > 0) {
                for (Integer rewardLevel : rewardLevelList) {
                    if (rewardLevel - 1 >= userRewardConfig.size()) {
                        continue;
                    }
                    // Walks the levels in scene order and stops at the first one that passes the
                    // filter.
                    RewardConfigBean availableReward = filterAvailableReward(userRewardConfig.get(rewardLevel - 1), isNeedBonus);
                    if (availableReward != null) {
                        availableReward.setRequestId(UserManager.getInstance().getRequestId());
                        // Only the task-center scene takes a remaining time here. The filter
                        // required at least 1, so the stored count drops to 0 or more: a remaining
                        // count of 1 becomes 0, and the next lookup skips that level.
                        if (RewardSceneConst.TaskCenter.equalsIgnoreCase(sceneName)) {
                            int dayReaminCount = SharedPreferencesDataManager.getInstance().getInt("key_reward_day_remain_time_by_level_" + availableReward.getRewardLevel(), 0);
                            dayReaminCount = dayReaminCount - 1;
                            SharedPreferencesDataManager.getInstance().putInt("key_reward_day_remain_time_by_level_" + availableReward.getRewardLevel(), dayReaminCount);
                        }
                        // Built from six fields rather than the copy constructor used by the
                        // lottery and sign-in lookups.
                        return new RewardConfigBean(availableReward.getRewardLevel(), availableReward.getBonus(), availableReward.getGoldCoin(), availableReward.getDayLimit(), availableReward.getRequestId(), availableReward.getPoints());
                    }
                }
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * 按场景获取奖励并做值匹配（金币或红包必须相符）
     *
     * @param isNeedBonus 是否需要奖金
     * @param sceneName 场景名称
     * @param bonus 期望的红包金额
     * @param coins 期望的金币数量
     * @return 奖励配置，或 null
     */
    public RewardConfigBean getRewardForSceneMatching(boolean isNeedBonus, String sceneName, float bonus, int coins) {
        // Same lookup as getRewardForScene, but a level is kept only if its value matches: bonus
        // is compared when it is nonzero, otherwise coins when they are nonzero, and with both 0
        // any available level matches.
        resetDailyRewardsIfNeeded();
        List<RewardConfigBean> userRewardConfig = UserManager.getUserRewardConfig();
        List<RewardScene> rewardSceneConfig = UserManager.getRewardSceneConfig();
        List<Integer> rewardLevelList = new ArrayList<>();
        if (userRewardConfig != null && (rewardSceneConfig != null && userRewardConfig.size() > 0 && rewardSceneConfig.size() > 0)) {
            for (RewardScene rewardScene : rewardSceneConfig) {
                if (sceneName.equalsIgnoreCase(rewardScene.getForScene())) {
                    rewardLevelList = rewardScene.getRewardLevelList();
                    break;
                }
            }
            if (rewardLevelList != null && rewardLevelList.size() > 0) {
                for (Integer rewardLevel : rewardLevelList) {
                    // The catch skips levels that throw, such as a level of 0 or null, which would
                    // otherwise end the method with an exception.
                    try {
                        if (rewardLevel - 1 >= userRewardConfig.size()) {
                            continue;
                        }
                        RewardConfigBean availableReward = filterAvailableReward(userRewardConfig.get(rewardLevel - 1), isNeedBonus);
                        // A level the filter rejected leaves availableReward null. With a nonzero
                        // bonus or coins, the comparison then throws and the catch skips the
                        // level; with both 0, the null check below skips it. Example: bonus 0 and
                        // coins 50 keep a level worth 50 coins and skip one worth 30.
                        if (bonus != 0) {
                            if (availableReward.getBonus() != bonus) {
                                continue;
                            }
                        } else {
                            if (coins != 0) {
                                // The coin count is compared as a float against the int argument.
                                if ((float) availableReward.getGoldCoin().intValue() != coins) {
                                    continue;
                                }
                            }
                        }
                        if (availableReward != null) {
                            availableReward.setRequestId(UserManager.getInstance().getRequestId());
                            // Task-center matches take one remaining time, as in
                            // getRewardForScene.
                            if (RewardSceneConst.TaskCenter.equalsIgnoreCase(sceneName)) {
                                int dayReaminCount = SharedPreferencesDataManager.getInstance().getInt("key_reward_day_remain_time_by_level_" + availableReward.getRewardLevel(), 0);
                                dayReaminCount = dayReaminCount - 1;
                                SharedPreferencesDataManager.getInstance().putInt("key_reward_day_remain_time_by_level_" + availableReward.getRewardLevel(), dayReaminCount);
                            }
                            return new RewardConfigBean(availableReward.getRewardLevel(), availableReward.getBonus(), availableReward.getGoldCoin(), availableReward.getDayLimit(), availableReward.getRequestId(), availableReward.getPoints());
                        }
                    } catch (Exception e) {
                        continue;
                    }
                }
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * 获取签到奖励计划
     *
     * @param isNeedBonus 是否需要奖金
     * @param day 签到天数
     * @return 奖励配置，或 null
     */
    public RewardConfigBean getSignInReward(boolean isNeedBonus, int day) {
        resetDailyRewardsIfNeeded();
        List<RewardConfigBean> stageRewards = UserManager.getRewardConfigsByScene(RewardSceneConst.LotteryWheelSignIn);
        if (stageRewards != null && stageRewards.size() > 0) {
            for (RewardConfigBean rewardConfigBean : stageRewards) {
                // Returns the first available config whose stage equals day, as a copy after the
                // listed config's request id is set; returns null when none matches or passes the
                // filter.
                if (rewardConfigBean.getStage() != day) {
                    continue;
                }
                RewardConfigBean availableReward = filterAvailableReward(rewardConfigBean, isNeedBonus);
                if (availableReward != null) {
                    availableReward.setRequestId(UserManager.getInstance().getRequestId());
                    return new RewardConfigBean(availableReward);
                }

            }
        }
        return null;
    }
}
