package com.free.pro.knife.flippy.bounty.master.base.widget.view.lottery;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import com.free.pro.knife.flippy.bounty.master.base.audio.BgMusicPlayer;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.luckyknifetwo.reward.bounty.R;

/**
 * The lottery board: eight cells around a centre button. A tap on the centre draws when a chance is
 * left (the highlight runs round the cells and stops on the cell LotteryViewHelper picked), asks
 * for a video or reports the day's end as LotteryVeiwUtil says, and does nothing during the
 * countdown or a round.
 */
public class LotteryView extends GridLayout {

    /** Cells in board order, clockwise from the top left; indexes as LotteryViewHelper.getIndex gives. */
    private static final int[][] CELLS = {{0, 0}, {0, 1}, {0, 2}, {1, 2}, {2, 2}, {2, 1}, {2, 0}, {1, 0}};

    private static final String[] PRIZES = {"Phone x2", "Gift x4", "Phone x1", "Gift x2", "Phone x10", "Gift x1", "Thanks", "Thanks"};

    private static final int ROUNDS = 2;

    private static final long STEP_MS = 80;

    private final TextView[] cells = new TextView[CELLS.length];

    private final TextView centre;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private ActionListener actionListener;

    private int countDownRemainder;

    private boolean running;

    public LotteryView(Context context) {
        this(context, null);
    }

    public LotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRowCount(3);
        setColumnCount(3);
        for (int i = 0; i < CELLS.length; i++) {
            cells[i] = cell(CELLS[i][0], CELLS[i][1], PRIZES[i]);
            cells[i].setBackgroundResource(R.drawable.lottery_cell);
        }
        centre = cell(1, 1, "");
        centre.setBackgroundColor(Color.parseColor("#FFE53935"));
        centre.setTextColor(Color.WHITE);
        centre.setOnClickListener(v -> onCentreClick());
        refreshLotteryTime(0);
    }

    private TextView cell(int row, int column, String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(Color.parseColor("#FF3E2723"));
        LayoutParams params = new LayoutParams(spec(row, 1f), spec(column, 1f));
        params.width = 0;
        params.height = 0;
        params.setMargins(4, 4, 4, 4);
        addView(view, params);
        return view;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /** The seconds left before the next video may be asked for; the centre label follows. */
    public void refreshLotteryTime(int secondsLeft) {
        countDownRemainder = secondsLeft;
        if (!running) {
            centre.setText(LotteryVeiwUtil.getLotteryContent(getContext(), secondsLeft));
        }
    }

    private void onCentreClick() {
        if (running) return;
        int type = LotteryVeiwUtil.getType(countDownRemainder);
        if (type == LotteryVeiwUtil.TYPE_CAN_LOTTERY) {
            SharedPreferencesDataManager.incPhoneLotteryTimes(-1);
            int stop = LotteryViewHelper.getIndex();
            SharedPreferencesDataManager.getInstance().putInt("key_times_lottery_phone_total_done",
                    SharedPreferencesDataManager.getPhoneLotteryTotalDoneTimes() + 1);
            running = true;
            BgMusicPlayer.getInstance().play();
            step(0, ROUNDS * CELLS.length + stop);
        } else if (type == LotteryVeiwUtil.TYPE_VEDIO) {
            if (actionListener != null) actionListener.vedio();
        } else if (type == LotteryVeiwUtil.TYPE_TIMES_EMPTY) {
            if (actionListener != null) actionListener.todayNoChance();
        }
    }

    /** Lights cell (step % 8); the round ends when step reaches last. */
    private void step(int step, int last) {
        for (int i = 0; i < cells.length; i++) {
            cells[i].setBackgroundResource(i == step % cells.length ? R.drawable.lottery_cell_on : R.drawable.lottery_cell);
        }
        if (step < last) {
            handler.postDelayed(() -> step(step + 1, last), STEP_MS);
            return;
        }
        running = false;
        refreshLotteryTime(countDownRemainder);
        if (actionListener != null) actionListener.showRewardDialog();
    }

    public interface ActionListener {
        void vedio();

        void showRewardDialog();

        void todayNoChance();
    }
}
