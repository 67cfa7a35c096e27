/*
 * Shows a daily task screen with a progress bar, five cash milestones driven by today's completed
 * level, and a list of five achievement tasks whose counts come from shared preferences. onCreate
 * reads the bonus flag and today's level (capped at 50). initView then binds the views and sets
 * the milestone states, and loadData reads the task counts, sizes the bar and fills the
 * RecyclerView. Cash views call back through onLayoutAction: type 0 opens the reward dialog, and
 * type 1 reloads the level and rebuilds everything. They also call showDiffStatus, which leaves
 * the screen. completeLevel and completeCounts are shared between these steps and must be filled
 * before the bar and the beans are built.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.free.pro.knife.flippy.bounty.master.base.listener.DataResponseListener;
import com.free.pro.knife.flippy.bounty.master.base.recycler.adapter.LKTaskItemAdapter;
import com.free.pro.knife.flippy.bounty.master.base.recycler.constants.AchievementKeys;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule.TaskBean;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskcard.ModuleTaskCard;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskcard.ModuleTaskCardImpl;
import com.free.pro.knife.flippy.bounty.master.base.reward.RewardManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.StatisticsManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.DisplayUtils;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityTool;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardConfigBean;
import com.free.pro.knife.flippy.bounty.master.base.util.ToolUtil;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.RewardDialog;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.LevelCashView;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.LevelPbView;
import com.luckyknifetwo.reward.bounty.R;

import java.util.ArrayList;
import java.util.List;

public class TaskActivity extends Activity implements DataResponseListener, LevelCashView.onClickListener, View.OnClickListener {

    /**
     * Swiss typeface from ToolUtil, applied to the five milestone labels in initView.
     */
    private Typeface mTypeFace;

    private ImageView mBack;
    private RecyclerView taskRcyView;
    private LKTaskItemAdapter taskItemAdapter;
    /**
     * Rebuilt on every loadData call, so each bean's count reflects the preferences at that
     * moment.
     */
    private List<TaskBean> taskBeanList;

    private LevelCashView levelCashView1;
    private LevelCashView levelCashView2;
    private LevelCashView levelCashView3;
    private LevelCashView levelCashView4;
    private LevelCashView levelCashView5;

    private LevelPbView levelPbView;

    private TextView level5, level15, level25, level35, level50;

    private RewardDialog mLKRewardDialog;

    /**
     * Task progress counts; indexes 0 to 4 feed the five beans in the order loadData adds them.
     */
    private int[] completeCounts = {0, 0, 0, 0, 0, 0};

    /**
     * Today's level. onCreate caps it at ALL_LEVEL, while the reload for type 1 in onLayoutAction
     * takes the stored value as it is.
     */
    private int completeLevel = 0;
    /**
     * Level that fills the progress bar and unlocks the last milestone.
     */
    private final int ALL_LEVEL = 50;

    /**
     * Read once in onCreate, then passed to the adapter, the cash views and the reward lookup.
     */
    private boolean isBonusShow = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        mTypeFace = ToolUtil.getTypeFaceSwiss(this);
        isBonusShow = UnityTool.isBonusShowLK();
        RewardManager.getInstance();
        // The daily reset runs before today's level is read on the next line.
        RewardManager.resetDailyRewardsIfNeeded();
        completeLevel = SharedPreferencesDataManager.getInstance().getTodayLevel();
        // Caps the level at 50, so a stored 63 becomes 50 and the bar fraction never exceeds one.
        completeLevel = completeLevel > ALL_LEVEL ? ALL_LEVEL : completeLevel;
        // loadData uses levelPbView, taskItemAdapter and taskRcyView, which are created here, so
        // it must come after this call.
        initView();
        loadData();

        StatisticsManager.setStatWithInfo("task_page_show");
    }

    private void initView() {
        mBack = findViewById(R.id.iv_back);
        mBack.setOnClickListener(this);


        taskRcyView = findViewById(R.id.task_rcyview);
        taskRcyView.setLayoutManager(new LinearLayoutManager(this));
        // Built once here; showTaskRcy swaps its data on each reload.
        taskItemAdapter = new LKTaskItemAdapter(this, isBonusShow);

        levelCashView1 = findViewById(R.id.cash_view_1);
        levelCashView2 = findViewById(R.id.cash_view_2);
        levelCashView3 = findViewById(R.id.cash_view_3);
        levelCashView4 = findViewById(R.id.cash_view_4);
        levelCashView5 = findViewById(R.id.cash_view_5);


        levelPbView = findViewById(R.id.level_pb);

        level5 = findViewById(R.id.level5);
        level15 = findViewById(R.id.level15);
        level25 = findViewById(R.id.level25);
        level35 = findViewById(R.id.level35);
        level50 = findViewById(R.id.level50);

        level5.setTypeface(mTypeFace);
        level15.setTypeface(mTypeFace);
        level25.setTypeface(mTypeFace);
        level35.setTypeface(mTypeFace);
        level50.setTypeface(mTypeFace);

        // Milestone states are set as soon as the cash views are bound, before the task data is
        // loaded.
        loadTaskData(completeLevel);
    }

    /**
     * Width is completeLevel out of 50 of a 318dp track, so level 10 gives 10/50 × 318 = 63.6dp.
     * Level 0 hides the bar, and any nonzero width below 14dp is raised to 14dp (level 1 gives
     * 6.36dp, shown as 14dp). Widths at or past 318dp are held to 318dp, which matters when
     * completeLevel was reloaded without the cap.
     */
    private void initPbView() {
        ViewGroup.LayoutParams layoutParams = levelPbView.getLayoutParams();
        float levelWidth = DisplayUtils.dip2px(this, 318);
        float widthPx = completeLevel * 1f / ALL_LEVEL * levelWidth;
        if (widthPx == 0) {
            levelPbView.setVisibility(View.GONE);
        } else if (widthPx < DisplayUtils.dip2px(this, 14)) {
            widthPx = DisplayUtils.dip2px(this, 14);
            levelPbView.setVisibility(View.VISIBLE);
        } else if (widthPx >= DisplayUtils.dip2px(this, 318)) {
            widthPx = DisplayUtils.dip2px(this, 318);
            levelPbView.setVisibility(View.VISIBLE);
        } else {
            levelPbView.setVisibility(View.VISIBLE);
        }

        // At level 0 the width is still set, to 0, while the view is gone.
        layoutParams.width = (int) widthPx;
        levelPbView.setLayoutParams(layoutParams);

    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    private void loadData() {
        // Must run before the beans are built, since each TaskBean takes its completeCounts value
        // at construction.
        getLevelData();
        initPbView();
        taskBeanList = new ArrayList<>();

        // Each key, title and count pair up by position with completeCounts; for example, index 2
        // is the ten-level task.
        taskBeanList.add(new TaskBean(AchievementKeys.achievementWinBossFight, getString(R.string.win_boss_fight), R.drawable.task_icon, completeCounts[0]));
        taskBeanList.add(new TaskBean(AchievementKeys.achievementReviveThreeTimes, getString(R.string.revive_three_times), R.drawable.task_icon, completeCounts[1]));
        taskBeanList.add(new TaskBean(AchievementKeys.achievementCompleteTenLevels, getString(R.string.complete_ten_levels), R.drawable.task_icon, completeCounts[2]));
        taskBeanList.add(new TaskBean(AchievementKeys.achievementCompleteTwoCashLevel, getString(R.string.complete_two_cash_level), R.drawable.task_icon, completeCounts[3]));
        taskBeanList.add(new TaskBean(AchievementKeys.achievementCompleteTwentyLevel, getString(R.string.complete_twenty_level), R.drawable.task_icon, completeCounts[4]));

        changeView();
    }

    private void changeView() {
        showTaskRcy(taskBeanList);
    }

    /**
     * Reads progress from preferences, with 0 for missing keys. Indexes 2 and 4 both take today's
     * level, so the ten-level and twenty-level tasks share one count.
     */
    private void getLevelData() {
        completeCounts[0] = SharedPreferencesDataManager.getInstance().getInt("key_boss_level", 0);
        completeCounts[1] = SharedPreferencesDataManager.getInstance().getInt("key_revive_level", 0);
        completeCounts[2] = SharedPreferencesDataManager.getInstance().getTodayLevel();
        completeCounts[3] = SharedPreferencesDataManager.getInstance().getInt("key_cash_level", 0);
        completeCounts[4] = SharedPreferencesDataManager.getInstance().getTodayLevel();
        completeCounts[5] = SharedPreferencesDataManager.getInstance().getInt("key_lucky_reward_times", 0);
    }


    /**
     * Wraps each bean in a ModuleTaskCardImpl, hands the cards to the adapter and sets the adapter
     * on the list again, which happens on every reload.
     */
    private void showTaskRcy(List<TaskBean> taskBeanList) {
        List<ModuleTaskCard> taskCards = new ArrayList<>();

        for (TaskBean itemBean : taskBeanList) {
            ModuleTaskCardImpl taskItemImpl = new ModuleTaskCardImpl();
            taskItemImpl.setTaskModuleItem(itemBean);
            taskCards.add(taskItemImpl);
        }

        taskItemAdapter.setDatas(taskCards);
        taskRcyView.setAdapter(taskItemAdapter);
    }


    /**
     * Milestones sit at levels 5, 15, 25, 35 and 50, matching the labels. Views not yet reached
     * get CASH_NO_REACH, and reached ones go through checkStatus. For example, level 20 checks views 0
     * and 1 and leaves views 2 to 4 at status 2.
     */
    private void loadTaskData(int level) {
        // The ranges are checked in order, so a negative level also falls into this first branch.
        if (level < 5) {
            levelCashView1.setStatus(LevelCashView.CASH_NO_REACH, 0, false, this, isBonusShow);
            levelCashView2.setStatus(LevelCashView.CASH_NO_REACH, 1, false, this, isBonusShow);
            levelCashView3.setStatus(LevelCashView.CASH_NO_REACH, 2, false, this, isBonusShow);
            levelCashView4.setStatus(LevelCashView.CASH_NO_REACH, 3, false, this, isBonusShow);
            levelCashView5.setStatus(LevelCashView.CASH_NO_REACH, 4, false, this, isBonusShow);
        } else if (level >= 5 && level < 15) {
            checkStatus(levelCashView1, 0);
            levelCashView2.setStatus(LevelCashView.CASH_NO_REACH, 1, false, this, isBonusShow);
            levelCashView3.setStatus(LevelCashView.CASH_NO_REACH, 2, false, this, isBonusShow);
            levelCashView4.setStatus(LevelCashView.CASH_NO_REACH, 3, false, this, isBonusShow);
            levelCashView5.setStatus(LevelCashView.CASH_NO_REACH, 4, false, this, isBonusShow);
        } else if (level >= 15 && level < 25) {
            checkStatus(levelCashView1, 0);
            checkStatus(levelCashView2, 1);
            levelCashView3.setStatus(LevelCashView.CASH_NO_REACH, 2, false, this, isBonusShow);
            levelCashView4.setStatus(LevelCashView.CASH_NO_REACH, 3, false, this, isBonusShow);
            levelCashView5.setStatus(LevelCashView.CASH_NO_REACH, 4, false, this, isBonusShow);
        } else if (level >= 25 && level < 35) {
            checkStatus(levelCashView1, 0);
            checkStatus(levelCashView2, 1);
            checkStatus(levelCashView3, 2);
            levelCashView4.setStatus(LevelCashView.CASH_NO_REACH, 3, false, this, isBonusShow);
            levelCashView5.setStatus(LevelCashView.CASH_NO_REACH, 4, false, this, isBonusShow);
        } else if (level >= 35 && level < 50) {
            checkStatus(levelCashView1, 0);
            checkStatus(levelCashView2, 1);
            checkStatus(levelCashView3, 2);
            checkStatus(levelCashView4, 3);
            levelCashView5.setStatus(LevelCashView.CASH_NO_REACH, 4, false, this);
        } else if (level >= 50) {
            checkStatus(levelCashView1, 0);
            checkStatus(levelCashView2, 1);
            checkStatus(levelCashView3, 2);
            checkStatus(levelCashView4, 3);
            checkStatus(levelCashView5, 4);
        }

    }

    private void checkStatus(LevelCashView levelCashView, int index) {
        // CASH_HAS_GET when the per-index reward flag is set, otherwise CASH_LIGHT.
        boolean isGoted = SharedPreferencesDataManager.getInstance().getBoolean("key_task_reward_level_" + index, false);
        // hasGot is true only for the view whose index equals the stored key_cash_has_got_index,
        // and the default -1 matches none of 0 to 4. For example, a stored 2 marks only view 2.
        boolean hasGot = index == SharedPreferencesDataManager.getInstance().getInt("key_cash_has_got_index", -1);
        if (isGoted) {
            levelCashView.setStatus(LevelCashView.CASH_HAS_GET, index, hasGot, this, isBonusShow);
        } else {
            levelCashView.setStatus(LevelCashView.CASH_LIGHT, index, hasGot, this, isBonusShow);
        }
    }

    private void checkTaskData() {
    }

    /**
     * Called back by a cash view. Type 0 shows the reward dialog. Type 1 reruns the daily reset,
     * reloads the level from key_level, resets the milestones and rebuilds the task list and bar.
     * Other types are ignored.
     */
    @Override
    public void onLayoutAction(int type) {
        if (type == 0) {
            showDialog();
        } else if (type == 1) {
            RewardManager.resetDailyRewardsIfNeeded();
            completeLevel = SharedPreferencesDataManager.getInstance().getInt("key_level", 0);
            loadTaskData(completeLevel);
            loadData();
        }
    }

    /**
     * Shows the task center reward for the current bonus flag and credits its bonus to local
     * currency as soon as the dialog is shown. A null config does nothing.
     */
    private void showDialog() {
        RewardConfigBean config = RewardManager.getInstance().getTaskCenterReward(isBonusShow);
        if (config != null) {
            mLKRewardDialog = new RewardDialog(this, config);
            mLKRewardDialog.show();
            SharedPreferencesDataManager.getInstance().addLocalCurrency(config.getBonus());
        }
    }

    /**
     * Status 0 opens LKLuckyActivity and closes this screen, status 1 only closes it, and any
     * other value is ignored.
     */
    @Override
    public void showDiffStatus(int status) {
        if (status == 0) {
            Intent intent = new Intent(TaskActivity.this, LKLuckyActivity.class);
            startActivity(intent);
            finish();
        } else if (status == 1) {
            finish();
        }
    }

    /**
     * Each cash view was given this activity as its listener in setStatus. The null checks cover
     * views that were never bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (levelCashView1 != null) {
            levelCashView1.removeClickListener();
        }

        if (levelCashView2 != null) {
            levelCashView2.removeClickListener();
        }

        if (levelCashView3 != null) {
            levelCashView3.removeClickListener();
        }

        if (levelCashView4 != null) {
            levelCashView4.removeClickListener();
        }

        if (levelCashView5 != null) {
            levelCashView5.removeClickListener();
        }
    }
}
