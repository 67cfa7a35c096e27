/*
 * A LinearLayout that inflates a three-reel slot machine, sizes square reel images from the screen
 * width, and spins each reel to a chosen stop index. startSm picks the stop indices, either all
 * equal or random ones kept from all matching, then starts the reels one after another with
 * wheelDelayMillis between them. The running flag is set when the first reel starts scrolling and
 * cleared when the third finishes; that moment also reports bingoIndex, the value given to
 * setBingoIndex rather than the indices passed to startSm, to OnScrollListener.onStop. Reel images
 * come from ImageWheelAdapter, which keeps scaled bitmaps behind soft references.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view.slot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.pro.knife.flippy.bounty.master.base.stat.util.DisplayUtils;
import com.free.pro.knife.flippy.bounty.master.base.util.LogUtil;
import com.free.pro.knife.flippy.bounty.master.base.util.ToolUtil;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.slot.adapters.AbstractWheelAdapter;
import com.luckyknifetwo.reward.bounty.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SlotMachineView extends LinearLayout {

    private ImageView slotBtn;
    private TextView slotTv;

    /**
     * These values match positions in imageItems: money 0, coin 1, radish 2, cherry 3.
     */
    public static final int INDEX_GIFT_MONEY = 0;
    public static final int INDEX_GIFT_COIN = 1;
    public static final int INDEX_GIFT_RADISH = 2;
    public static final int INDEX_GIFT_CHERRY = 3;

    private OnScrollListener onScrollListener;

    /**
     * 三个转轮
     */
    private WheelView wheel1, wheel2, wheel3;

    /**
     * The order here fixes every item index; the 0..3 range check in startSm(int, int, int) relies
     * on there being four entries.
     */
    private final int[] imageItems = new int[]{R.drawable.slot_money, R.drawable.slot_coin, R.drawable.slot_radish, R.drawable.slot_cherry};

    private Random random;

    /**
     * Set by the first reel's start callback and cleared by the third reel's finish callback;
     * startSm refuses to start while it is true.
     */
    private boolean running;

    private boolean isBingo;

    private int bingoIndex = 0;

    private long wheelDelayMillis = 200;
    private int wheelTime = 3000;
    /**
     * Evaluates to 4 * (3000 / 15) = 800 items, a whole number of cycles, so each spin travels a
     * long way and still lands on the requested picture.
     */
    private int wheelBaseIndex = imageItems.length * (wheelTime / 15);
    /**
     * Applied to random in initView, so every new instance produces the same sequence of
     * non-winning results.
     */
    private long seed = 283838383894912L;

    /**
     * The first reel starts scrolling first, so its start marks the whole machine as running.
     */
    private OnWheelScrollListener scrolledListener1 = new OnWheelScrollListener() {

        @Override
        public void onScrollingStarted(WheelView wheel) {
            running = true;
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
        }
    };

    private OnWheelScrollListener scrolledListener2 = new OnWheelScrollListener() {

        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
        }
    };


    /**
     * The third reel starts last and all reels scroll for the same wheelTime, so its finish stands
     * for the end of the whole spin.
     */
    private OnWheelScrollListener scrolledListener3 = new OnWheelScrollListener() {

        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            running = false;
            if (onScrollListener != null) {
                onScrollListener.onStop(bingoIndex);
            }
        }
    };

    private boolean isClickEnable = true;

    /**
     * Each constructor runs initData and then initView, so the reels, button and random exist
     * before any public method is used.
     */
    public SlotMachineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
        initView();
    }

    public SlotMachineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
        initView();
    }

    public SlotMachineView(Context context) {
        super(context);
        initData();
        initView();
    }

    /**
     * 将dp转换为与之相等的px
     */
    public static int dip2px(Context context, float dipValue) {
        // With no context the value comes back unscaled; otherwise adding 0.5 rounds to nearest,
        // e.g. 16dp at density 2.75 gives 44 + 0.5, truncated to 44.
        if (context == null)
            return (int) dipValue;
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    private int IMAGE_WIDTH;
    private int IMAGE_HEIGHT;

    private void initData() {
    }

    private void initView() {
        // Inflated without a parent, so the MATCH_PARENT params set next are the ones used when it
        // is added at the end of this method.
        ViewGroup view = (ConstraintLayout) View.inflate(getContext(), R.layout.layout_slot_machine, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        int ratio = getResources().getInteger(R.integer.slot_content_weight);

        DisplayUtils.dip2px(getContext(), 3);
        final int levelPadding = DisplayUtils.dip2px(getContext(), 16);
        int levelMeasuredWidth = DisplayUtils.getScreenWidth(getContext()) - levelPadding;
        // 根据内容区域的宽度和权重计算每个图片的边长
        IMAGE_WIDTH = (int) (levelMeasuredWidth * 774 * ratio / 1028.0F / (ratio * 3 + 4.0F));
        IMAGE_HEIGHT = IMAGE_WIDTH;
        wheel1 = view.findViewById(R.id.slot_1);
        wheel2 = view.findViewById(R.id.slot_2);
        wheel3 = view.findViewById(R.id.slot_3);
        wheel1.addScrollingListener(scrolledListener1);
        wheel2.addScrollingListener(scrolledListener2);
        wheel3.addScrollingListener(scrolledListener3);

        // All three reels start on the same item, taken from 0..9.
        int currentItem1 = (int) (Math.random() * 10);
        initWheel(wheel1, currentItem1);
        initWheel(wheel2, currentItem1);
        initWheel(wheel3, currentItem1);

        slotBtn = view.findViewById(R.id.slot_btn);
        slotBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onScrollListener != null) {
                    onScrollListener.onBtnClick();
                }
            }
        });
        slotTv = view.findViewById(R.id.slot_btn_text);
        slotTv.setTypeface(ToolUtil.getTypeFaceLilita(getContext()));

        addView(view);
        random = new Random();
        random.setSeed(seed);
    }

    /**
     * Each reel gets its own adapter, so each keeps its own bitmap cache; cyclic lets the scroll
     * in moveWheel run past the last item and wrap around.
     */
    private void initWheel(WheelView wheel, int currentItem1) {
        wheel.setViewAdapter(new ImageWheelAdapter(getContext()));
        wheel.setCurrentItem(currentItem1);
        wheel.setCyclic(true);
        wheel.setEnabled(false);
    }

    /**
     * 移动wheel 加上checkIndex等于倒计时结束时转到确定的那个位置
     */
    private void moveWheel(WheelView wheel) {
        if (wheel != null) {
            int wheel1Current = wheel.getCurrentItem();
            int checkIndex = wheelBaseIndex + imageItems.length - wheel1Current + bingoIndex;
            wheel.scroll(checkIndex, wheelTime);
        }
    }

    /**
     * 测试用方法
     */
    private void testRamdom() {
        int imageItemLength = imageItems.length;
        int index1 = random.nextInt(imageItemLength);
        int index2 = random.nextInt(imageItemLength);
        int index3 = random.nextInt(imageItemLength);
        if (index1 == index2 && index2 == index3) {
            index1 = random.nextInt(imageItemLength);
            index2 = random.nextInt(imageItemLength);
            index3 = random.nextInt(imageItemLength);
        }
        if (index1 == index2 && index2 == index3) {
            index3 = (index2 + 1) % imageItemLength;
        }
        LogUtil.e("cqw", "index1:" + index1 + " index2:" + index2 + " index3:" + index3);
    }

    /**
     * Returns the flag stored by setBingo, which is separate from where the reels actually
     * stopped.
     */
    public boolean getBingo() {
        return isBingo;
    }

    /**
     * 判断三个转轮上所有的当中显示位置的图片的类型是否相同
     */
    public boolean isBingo() {
        int wheel1Current = wheel1.getCurrentItem();
        int wheel2Current = wheel2.getCurrentItem();
        int wheel3Current = wheel3.getCurrentItem();
        if (wheel1Current == wheel2Current && wheel1Current == wheel3Current) {
            return true;
        }
        return false;
    }

    public boolean isClickEnable() {
        return isClickEnable;
    }

    public boolean isRunning() {
        return running;
    }

    public void setBingo(boolean bingo) {
        isBingo = bingo;
    }

    public void setBingoIndex(int bingoIndex) {
        this.bingoIndex = bingoIndex;
    }

    /**
     * The flag is stored even before the button exists; only the button image depends on slotBtn
     * being present.
     */
    public void setEnable(boolean enable) {
        this.isClickEnable = enable;
        if (slotBtn == null) {
            return;
        }
        if (enable) {
            slotBtn.setImageResource(R.drawable.slot_btn);
        } else {
            slotBtn.setImageResource(R.drawable.slot_btn_unselect);
        }
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public class ImageWheelAdapter extends AbstractWheelAdapter {

        public Context context;

        public ImageWheelAdapter(Context context) {
            this.context = context;
            // One square params object is shared by every item view this adapter builds.
            itemLayoutParams = new LinearLayout.LayoutParams(IMAGE_WIDTH, IMAGE_HEIGHT);
            itemLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;

            // All four images are decoded and scaled up front, one soft reference per item index.
            bitmapCache = new ArrayList<>(imageItems.length);
            for (int i = 0; i < imageItems.length; i++) {
                SoftReference<Bitmap> bitmapRef = new SoftReference<>(
                        decodeScaledBitmap(imageItems[i]));
                bitmapCache.add(bitmapRef);
            }
        }

        public LinearLayout.LayoutParams itemLayoutParams;

        public List<SoftReference<Bitmap>> bitmapCache;

        @Override
        public int getItemsCount() {
            return imageItems.length;
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            LinearLayout view;
            // A reused view is assumed to have been inflated from the item layout, so it is cast
            // to LinearLayout and searched for sm_image.
            if (convertView != null) {
                view = (LinearLayout) convertView;
            } else {
                view = (LinearLayout) View.inflate(context, R.layout.layout_slot_machine_item, null);
            }
            ImageView image = view.findViewById(R.id.sm_image);
            image.setLayoutParams(itemLayoutParams);

            // If the soft reference was cleared under memory pressure, the image is decoded again
            // and the entry replaced, so index must be in 0..3.
            Bitmap imageBitmap = bitmapCache.get(index).get();
            if (imageBitmap == null) {
                imageBitmap = decodeScaledBitmap(imageItems[index]);
                bitmapCache.set(index, new SoftReference<>(imageBitmap));
            }
            image.setImageBitmap(imageBitmap);

            return view;
        }

        public final Bitmap decodeScaledBitmap(int resId) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, IMAGE_WIDTH, IMAGE_HEIGHT, true);
            // Only the scaled copy is kept; the full-size decode is recycled right away, unless it
            // already had the size and is itself the copy.
            if (scaledBitmap != bitmap) {
                bitmap.recycle();
            }
            return scaledBitmap;
        }
    }

    public interface OnScrollListener {
        void onStop(int index);

        void onBtnClick();
    }

    /**
     * 启动转动动画
     *
     * @param bingo 是否中奖
     * @param index 停转的index
     */
    public void startSm(boolean bingo, int index) {
        // A win stops all three reels on the same index.
        if (bingo) {
            startSm(index, index, index);
        } else {
            int imageItemLength = imageItems.length;
            int index1 = random.nextInt(imageItemLength);
            int index2 = random.nextInt(imageItemLength);
            int index3 = random.nextInt(imageItemLength);
            // One redraw when all three match; if they still match, the third is moved to the next
            // item, e.g. 3,3,3 becomes 3,3,0, so a non-winning spin never shows three equal
            // pictures.
            if (index1 == index2 && index2 == index3) {
                index1 = random.nextInt(imageItemLength);
                index2 = random.nextInt(imageItemLength);
                index3 = random.nextInt(imageItemLength);
            }
            if (index1 == index2 && index2 == index3) {
                index3 = (index2 + 1) % imageItemLength;
            }
            LogUtil.e("cqw", "index1:" + index1 + " index2:" + index2 + " index3:" + index3);
            startSm(index1, index2, index3);
        }

    }

    /**
     * 移动wheel 加上checkIndex等于倒计时结束时转到确定的那个位置
     *
     * @param index wheel停转时的index
     */
    private void moveWheel(WheelView wheel, int index) {
        if (wheel != null) {
            int wheel1Current = wheel.getCurrentItem();
            // Example: current item 2 and target 1 give 800 + 4 - 2 + 1 = 803; the current item
            // plus that distance is 805, which is 1 modulo 4. The added length keeps the distance
            // positive for any current item below 804.
            int checkIndex = wheelBaseIndex + imageItems.length - wheel1Current + index;
            wheel.scroll(checkIndex, wheelTime);
        }
    }

    private void startSm(int index1, int index2, int index3) {
        // Returns with no callback while a spin is running or if any index is outside 0..3.
        if (running || index1 < 0 || index1 > 3 || index2 < 0 || index2 > 3 || index3 < 0 || index3 > 3) {
            return;
        }
        moveWheel(wheel1, index1);
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one; reel 2 starts 200ms after reel 1 and reel 3 200ms after reel 2.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                moveWheel(wheel2, index2);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        moveWheel(wheel3, index3);
                    }
                }, wheelDelayMillis);
            }
        }, wheelDelayMillis);
    }
}
