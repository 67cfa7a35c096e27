/*
 * Shows one task row from a ModuleTaskCard and handles its taps. updateViews takes the card's
 * TaskBean and calls refreshView, which draws the icon, the title, a clamped "done/target" count,
 * a progress bar sized to that ratio and a button in one of three states. The target comes from
 * the task code in getTaskTargetNum, not from the bean. A tap on the row or the button does one of
 * two things: when the count has reached the target it claims the reward, otherwise it asks the
 * DataResponseListener to show status 0 or 1. Claims are stored in SharedPreferencesDataManager
 * under the upper-cased task code, so the done state survives rebinding, and the button pulses
 * only while a claim is waiting.
 */
package com.free.pro.knife.flippy.bounty.master.base.recycler.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.free.pro.knife.flippy.bounty.master.base.listener.DataResponseListener;
import com.free.pro.knife.flippy.bounty.master.base.recycler.constants.TaskCodes;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule.TaskBean;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskcard.ModuleTaskCard;
import com.free.pro.knife.flippy.bounty.master.base.reward.RewardManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.StatisticsManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.DisplayUtils;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardConfigBean;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.RewardDialog;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.TaskPbView;
import com.luckyknifetwo.reward.bounty.R;

public class LKTaskInfoViewHolder extends BaseViewHolder<ModuleTaskCard> implements View.OnClickListener {
	private TaskBean taskBean;
	private int taskId = 0;
	private int allComNum = 0;
	private DataResponseListener mDataResponseListener;
	private boolean isCanGetCoin = false;
	/**
	 * Read by the animator set's end listener; while true, each finished pulse starts the next
	 * one.
	 */
	private boolean isShouldAnni = false;
	/**
	 * Passed as-is to RewardManager.getTaskCenterReward when a claim is made.
	 */
	private boolean mIsBonusShow;

	private LKTaskInfoViewHolder(ViewGroup container) {
		super(container, R.layout.task_item);
	}

	/**
	 * The listener may be null; goToDiffTask checks it before each call, and in that case a tap on
	 * an unfinished task only logs a stat.
	 */
	public LKTaskInfoViewHolder(ViewGroup container, DataResponseListener listener, boolean show) {
		super(container, R.layout.task_item);
		mDataResponseListener = listener;
		mIsBonusShow = show;
	}

	private ImageView taskBg;
	private ImageView taskIcon;
	private TextView taskTitle;
	private TaskPbView taskPb;
	private TextView taskContent;
	private CheckBox chxEarn;

	/**
	 * initAnni builds these again each time the row is drawn as claimable; animatorSet stays null
	 * until then, and btnGetAnni checks for that.
	 */
	private ObjectAnimator coinScaleX;
	private ObjectAnimator coinScaleY;
	private AnimatorSet animatorSet;

	@Override
	public void initViews() {
		taskBg = findViewById(R.id.task_bg);
		taskIcon = findViewById(R.id.task_icon);
		taskTitle = findViewById(R.id.task_title);
		taskPb = findViewById(R.id.task_pb);
		taskContent = findViewById(R.id.task_content);
		chxEarn = findViewById(R.id.btn_earn);
	}

	@Override
	public void updateViews(ModuleTaskCard taskCard, int position) {
		taskBean = taskCard.getTaskModuleItem();
		refreshView();
		taskBg.setOnClickListener(this);
		chxEarn.setOnClickListener(this);
	}

	/**
	 * Each scale runs from 0.95 to 1.05 in 500 ms and then reverses once, so one pulse lasts 1000
	 * ms; the set plays both scales together so the button grows evenly.
	 */
	private void initAnni() {
		coinScaleX = ObjectAnimator.ofFloat(chxEarn, "scaleX", 0.95f, 1.05f);
		coinScaleX.setRepeatMode(ObjectAnimator.REVERSE);
		coinScaleX.setDuration(500);
		coinScaleX.setRepeatCount(1);
		coinScaleY = ObjectAnimator.ofFloat(chxEarn, "scaleY", 0.95f, 1.05f);
		coinScaleY.setRepeatMode(ObjectAnimator.REVERSE);
		coinScaleY .setDuration(500);
		coinScaleY.setRepeatCount(1);

		animatorSet = new AnimatorSet();
		animatorSet.play(coinScaleX).with(coinScaleY);

		// Restart the pulse for as long as the reward is waiting to be collected
		animatorSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);

				if(isShouldAnni) {
					animatorSet.start();
				}
			}
		});
		animatorSet.start();
	}

	private void btnGetAnni(boolean isAnni) {
		// The flag must be cleared before the cancel below, because AnimatorSet.cancel also calls
		// onAnimationEnd, and with the flag still true the listener would restart the pulse.
		isShouldAnni = isAnni;

		if(isAnni) {
			if(animatorSet != null) {
				animatorSet.start();
			}
		} else {
			if(animatorSet != null && chxEarn != null) {
				coinScaleX.cancel();
				coinScaleY.cancel();
				animatorSet.cancel();
				coinScaleX.end();
				coinScaleY.end();
				animatorSet.end();
				// Cancelling leaves the button at whatever scale the pulse had reached, so this
				// brings it back to normal size over 10 ms.
				chxEarn.animate().scaleX(1f).scaleY(1f).setDuration(10).start();
			}
		}
	}

	private float getTaskRealValue(int value) {
		return -1;
	}

	private String formatTaskValue(int value){
		return "";
	}

	@Override
	public void onClick(View v) {
		// The row background and the button share one path, so a tap anywhere on the row acts like
		// the button.
		switch (v.getId()){
			case R.id.btn_earn:
			case R.id.task_bg:
				clickItem();
				break;
		}


	}

	private void clickItem() {
		if(isCom(allComNum)){
			showDiffDialog();
		}else{
			goToDiffTask();
		}
	}

	/**
	 * True when the bean's completed count is at or above the code-derived target; for example, 10
	 * completed on TEN_STEP_TASK (target 10) gives true and 9 gives false.
	 */
	private boolean isCom(int completedNum){
		int targetNum = getTaskTargetNum();
		if(taskBean.getCompletedNumber() >= targetNum){
			return true;
		}else{
			return false;
		}
	}

	private void changeTaskStatus() {

	}

	private void refreshView(){
		int targetNum = getTaskTargetNum();
		Glide.with(getContext()).load(taskBean.getIcon()).into(taskIcon);

		String title = taskBean.getTitle();
		taskTitle.setText(title);

		// Clamped so the text and the bar never go past full; for example, 12 completed with a
		// target of 10 shows 10/10.
		int completedNum = taskBean.getCompletedNumber();
		if(completedNum > getTaskTargetNum()){
			completedNum = getTaskTargetNum();
		}
		String numText = String.format(completedNum +"/" + targetNum);
		taskContent.setText(numText);
		// The bar length is the done fraction of 117 dp, so 1 of 10 gives 11.7 dp.
		// getTaskTargetNum never returns 0, so this division is defined.
		float width = (completedNum * 1f / targetNum) * DisplayUtils.dip2px(getContext(), 117);
		ViewGroup.LayoutParams pbParams = taskPb.getLayoutParams();
		// An empty bar is hidden, and a nonzero bar shorter than 14 dp is widened to 14 dp, so the
		// 11.7 dp case draws at 14 dp.
		if(width == 0){
			taskPb.setVisibility(View.GONE);
		}else if(width < DisplayUtils.dip2px(getContext(), 14)){
			width = (int)DisplayUtils.dip2px(getContext(), 14);
			taskPb.setVisibility(View.VISIBLE);
		}else{
			taskPb.setVisibility(View.VISIBLE);
		}
		pbParams.width = (int)width;
		taskPb.setLayoutParams(pbParams);

		// Below target the button is the go button. At target and already claimed it is a disabled
		// done button. At target and unclaimed it is the get-coin button and the pulse starts.
		if(completedNum < targetNum){
			chxEarn.setEnabled(true);
			chxEarn.setBackgroundResource(R.drawable.task_bg_go);
			chxEarn.setText(getContext().getString(R.string.task_goto_com));
			chxEarn.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
			btnGetAnni(false);
		}else{
			if(hasRewardGet()){
				chxEarn.setEnabled(false);
				chxEarn.setBackgroundResource(R.drawable.task_bg_done);
				chxEarn.setText(getContext().getString(R.string.task_completed));
				chxEarn.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
				btnGetAnni(false);
			}else{
				chxEarn.setEnabled(true);
				chxEarn.setBackgroundResource(R.drawable.task_bg_get);
				chxEarn.setText(getContext().getString(R.string.task_goto_get_coin));
				chxEarn.setTextColor(getContext().getResources().getColor(R.color.task_get));
				initAnni();
				btnGetAnni(true);
			}
		}
	}

	/**
	 * Reads the claim flag that showDialog writes under the same upper-cased task code; it is
	 * false when nothing is stored.
	 */
	private boolean hasRewardGet(){
		String key = taskBean.getTaskCode();
		return SharedPreferencesDataManager.getInstance().getBoolean(key.toUpperCase(), false);
	}

	/**
	 * STATUS_TASK asks the listener for status 0 and every other code asks for 1; the click stat
	 * is logged whether or not a listener is set.
	 */
	private void goToDiffTask() {
		String key = taskBean.getTaskCode();
		if(TaskCodes.STATUS_TASK.equalsIgnoreCase(key)){
			if (mDataResponseListener != null) {
				mDataResponseListener.showDiffStatus(0);
			}
		}else{
			if (mDataResponseListener != null) {
				mDataResponseListener.showDiffStatus(1);
			}
		}
		StatisticsManager.setStatWithInfo("task_btn_go_click", key);
	}

	private void showDiffDialog() {
		// Guards against paying twice on repeated taps. showDialog stores the flag before
		// refreshView, so the row redraws as done and stops the pulse.
		if(!hasRewardGet()){
			showDialog();
			refreshView();
			StatisticsManager.setStatWithInfo("task_btn_get_click", taskBean.getTaskCode());
		}
	}

	private void showNewUserOpenDialog() {

	}

	private void showDialog(){
		// With no config the dialog is skipped and the task stays unclaimed.
		RewardConfigBean reward = RewardManager.getInstance().getTaskCenterReward(mIsBonusShow);
		if (reward != null) {
			// Upper-casing matches the lookup in hasRewardGet, so the flag is found whatever case
			// the task code arrives in.
			SharedPreferencesDataManager.getInstance().putBoolean(taskBean.getTaskCode().toUpperCase(), true);
			RewardDialog dialog = new RewardDialog(getContext(), reward);
			dialog.show();
		}
	}

	/**
	 * Codes match ignoring case. The two three-step codes give 3, TEN_STEP_TASK and STATUS_TASK
	 * give 10, and any unlisted or null code falls back to 3.
	 */
	private int getTaskTargetNum() {
		String key = taskBean.getTaskCode();
		if(TaskCodes.THREE_STEP_TASK.equalsIgnoreCase(key)){
			return 3;
		}else if(TaskCodes.SECOND_THREE_STEP_TASK.equalsIgnoreCase(key)){
			return 3;
		}else if(TaskCodes.TEN_STEP_TASK.equalsIgnoreCase(key)){
			return 10;
		}else if(TaskCodes.TWO_STEP_TASK.equalsIgnoreCase(key)){
			return 2;
		}else if(TaskCodes.TWENTY_STEP_TASK.equalsIgnoreCase(key)){
			return 20;
		}else if(TaskCodes.STATUS_TASK.equalsIgnoreCase(key)){
			return 10;
		}
		return 3;
	}

}
