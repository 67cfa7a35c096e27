/*
 * Runs a scratch-card screen with two cards. The image card has six tiles, and a win shows the
 * target symbol on three of them. The optional text card shows one prize value. onCreate reads the
 * card definition, decides the outcome up front in ramdomBingoReward, then lays out the tiles
 * through initScratchImg, so scratching only reveals what was already decided. Each card's
 * listener sets a scratched flag, which hides and blocks back, and a cleared flag; once both
 * cleared flags hold, checkScratchClear pays the summed reward. The back button and the back key
 * share back(), which returns result 10001 only after both cards are cleared.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.common.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.free.pro.knife.flippy.bounty.master.base.ad.common.adListener.AdCloseListener;
import com.free.pro.knife.flippy.bounty.master.base.recycler.constants.SlotSymbols;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule.ScratchBean;
import com.free.pro.knife.flippy.bounty.master.base.reward.RewardManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.StatisticsManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityTool;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardConfigBean;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardSceneConst;
import com.free.pro.knife.flippy.bounty.master.base.util.LogUtil;
import com.free.pro.knife.flippy.bounty.master.base.util.ScratchTextViewHelper;
import com.free.pro.knife.flippy.bounty.master.base.util.ToolUtil;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.ScratchDialog;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.LilitaTextView;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.NoRewardToast;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.ScratchCardView;
import com.luckyknifetwo.reward.bounty.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;

public class ScratchActivity extends Activity {
    private ImageView back;
    private LilitaTextView scratchImgTitle;
    private ImageView winType;
    private LilitaTextView winNum;
    private ScratchCardView mScratchImageView;
    private ScratchCardView mScratchTextView;
    /**
     * Overwritten by ramdomBingoReward whenever a card definition is present; initScratchImg reads
     * it to choose the winning or losing tile layout.
     */
    public boolean isImgBingo = true;

    private RewardConfigBean mScratchImgRewardBean;
    private RewardConfigBean mScratchTextRewardBean;


    private ConstraintLayout mScratchTextCos;
    private ImageView mScratchTextImageView;
    private LilitaTextView mScratchTextTextView;

    private ImageView scratchImg1;
    private ImageView scratchImg2;
    private ImageView scratchImg3;
    private ImageView scratchImg4;
    private ImageView scratchImg5;
    private ImageView scratchImg6;

    /**
     * Empty until initScratchImg fills it with the six tile views in position order, so the values
     * 0 to 5 in imgIndex map to these tiles.
     */
    private ImageView[] imageViews = new ImageView[]{};

    /**
     * Scratched flags turn true on the first stroke and gate leaving the page; cleared flags turn
     * true when a card is fully revealed and gate the payout.
     */
    private boolean isImageScratch = false;
    private boolean isTextScratch = false;
    private boolean isImageScratchClear = false;
    private boolean isTextScratchClear = false;

    private ScratchBean mBean;

    /**
     * Symbol names used to build drawable names; initScratchImg removes the card's own symbol so
     * filler tiles never show the target.
     */
    public ArrayList<String> imgRess = new ArrayList<>(Arrays.asList(new String[]{SlotSymbols.symbolCup, SlotSymbols.symbolDonut,
            SlotSymbols.symbolStrawberryIce, SlotSymbols.symbolIceCream, SlotSymbols.symbolLollipop, SlotSymbols.symbolMarcaroon, SlotSymbols.symbolOrange,
            SlotSymbols.symbolPineapple, SlotSymbols.symbolTape, SlotSymbols.symbolWatermelon}));

    /**
     * Tile positions not yet given an image; picking a position removes it, so each tile is
     * assigned once.
     */
    private ArrayList<Integer> imgIndex = new ArrayList<>(Arrays.asList(new Integer[]{0, 1, 2, 3, 4, 5}));

    private void back() {
        // canBack keeps the page open while a card is partly scratched.
        if (canBack()) {
            // 10001 tells the caller the card was played to the end; an early exit finishes
            // without setting a result.
            if (isImageScratchClear && isTextScratchClear) {
                setResult(10001);
            }
            finish();
            StatisticsManager.setStatWithInfo("scratch_page_back");
        }
    }

    private boolean canBack() {
        // With the text card hidden (no lottery reward), only the image card's progress counts;
        // otherwise both cards must be untouched, and any started but unfinished card refuses
        // leaving.
        if (isImageScratchClear && isTextScratchClear) {
            return true;
        } else if (mScratchTextCos != null) {
            if (mScratchTextCos.getVisibility() == View.GONE) {
                if (!isImageScratch) {
                    return true;
                }
            } else {
                if (!isImageScratch && !isTextScratch) {
                    return true;
                }
            }
        }
        return false;
    }

    private void checkScratchClear() {
        // Both clear listeners call this, so the payout runs only when the second card finishes; a
        // hidden text card is already marked cleared, so then the image card alone triggers it.
        if (isImageScratchClear && isTextScratchClear) {
            //返回修改为可用
            if (back != null) {
                back.setVisibility(View.VISIBLE);
            }

            float bonus = 0.00f;
            int goldcoin = 0;

            // A null bean means that card won nothing; e.g. an image bonus of 0.5 and a text gold
            // of 20 sum to bonus 0.5 and goldcoin 20.
            if (mScratchImgRewardBean != null) {
                bonus += mScratchImgRewardBean.getBonus();
                goldcoin += mScratchImgRewardBean.getGoldCoin();
                RewardManager.consumeRewardTimes(mScratchImgRewardBean);
            }

            if (mScratchTextRewardBean != null) {
                bonus += mScratchTextRewardBean.getBonus();
                goldcoin += mScratchTextRewardBean.getGoldCoin();
                RewardManager.consumeRewardTimes(mScratchTextRewardBean);
            }

            // Per-symbol play counter in shared preferences, bumped on every finished card whether
            // it paid or not; mBean is non-null here because onCreate returns before the listeners
            // are set when it is null.
            int tempcount = SharedPreferencesDataManager.getInstance().getInt("count_scratch_" + mBean.getType(), 0);
            SharedPreferencesDataManager.getInstance().putInt("count_scratch_" + mBean.getType(), tempcount + 1);

            if (bonus > 0 || goldcoin > 0) {
                ScratchDialog mScratchDialog = new ScratchDialog(this, bonus, goldcoin, "scratch_reward_continue_click");
                mScratchDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // After the reward dialog closes, an interstitial is shown if one is
                        // ready, and the page closes only when its close callback reports ready;
                        // with no ad ready the page stays open with back visible again.
                        if (UnityTool.isInterReadyLK(ScratchActivity.this, false, "inter_type_scratch")) {
                            UnityTool.showInterADLK(ScratchActivity.this, "inter_type_scratch", false, new AdCloseListener() {
                                @Override
                                public void adClose(boolean ready) {
                                    if (ready) {
                                        back();
                                    }
                                }
                            });
                        }
                    }
                });
                mScratchDialog.show();
                // Balances are credited right after the dialog is shown, not on its dismissal, so
                // however the dialog is closed the reward is already kept.
                if (bonus > 0) {
                    SharedPreferencesDataManager.getInstance().addLocalCurrency(bonus);
                }
                if (goldcoin > 0) {
                    SharedPreferencesDataManager.getInstance().addLocalGoldCoin(goldcoin);
                }
            } else {
                //没有获得奖励，停留在当前页面
                NoRewardToast.showNoReward(this);
            }
        }
    }

    private void initScratchImg(
    ) {
        scratchImg1 = findViewById(R.id.scratch_img_1).findViewById(R.id.scratch_img_iv);
        scratchImg2 = findViewById(R.id.scratch_img_2).findViewById(R.id.scratch_img_iv);
        scratchImg3 = findViewById(R.id.scratch_img_3).findViewById(R.id.scratch_img_iv);
        scratchImg4 = findViewById(R.id.scratch_img_4).findViewById(R.id.scratch_img_iv);
        scratchImg5 = findViewById(R.id.scratch_img_5).findViewById(R.id.scratch_img_iv);
        scratchImg6 = findViewById(R.id.scratch_img_6).findViewById(R.id.scratch_img_iv);

        imageViews = new ImageView[]{scratchImg1, scratchImg2, scratchImg3, scratchImg4, scratchImg5, scratchImg6};

        // Removal goes through the iterator so the list can shrink while being walked; matching
        // ignores case.
        for (Iterator<String> iterator = imgRess.iterator(); iterator.hasNext(); ) {
            String item = iterator.next();
            if (item.equalsIgnoreCase(mBean.getType())) {
                iterator.remove();
            }
        }

        // The winning layout puts the target on exactly three tiles and the losing one on zero to
        // two, so a losing card never shows three targets. ramdomSeleBingoIndex must run first,
        // leaving exactly three entries in imgIndex for ramdomUnseleBingoImg.
        if (isImgBingo) {
            //命中
            ramdomSeleBingoIndex();
            ramdomUnseleBingoImg();
        } else {
            //没中
            ramdomUnBingoImg();
        }
    }

    /**
     * 摇奖，包括剩下的3个
     */
    private void ramdomBingoReward() {
        ///收集文本内容
        mScratchTextCos = findViewById(R.id.scratch_text);
        mScratchTextImageView = findViewById(R.id.scratch_text_icon);
        mScratchTextTextView = findViewById(R.id.scratch_text_content);

        Random random = new Random();
        if (mBean != null) {
            //根据概率判断是否命中
            int bingoDis = (int) (mBean.getRate() * 100);
            int temp = random.nextInt(100) + 1;
            if (temp <= bingoDis) {
                isImgBingo = true;
                //命中,拿到奖励，需要判断bonus是否确定获奖概率
                mScratchImgRewardBean = RewardManager.getInstance().getRewardForSceneMatching(UnityTool.isBonusShowLK(), RewardSceneConst.ScratchCard, mBean.getBonus(), mBean.getGoldCoin());
                // A hit still counts as a loss when no matching reward is returned, so the tile
                // layout never shows three targets without a prize to pay.
                if (mScratchImgRewardBean == null) {
                    isImgBingo = false;
                }
            } else {
                isImgBingo = false;
                mScratchImgRewardBean = null;
            }
        }

        // The text card prize is drawn independently of the image card outcome.
        mScratchTextRewardBean = RewardManager.getInstance().getRewardForScene(UnityTool.isBonusShowLK(), RewardSceneConst.Lottery);

        // No lottery reward hides the text card and marks it already scratched and cleared, so
        // canBack and checkScratchClear treat it as done.
        if (mScratchTextRewardBean == null) {
            mScratchTextCos.setVisibility(View.GONE);
            isTextScratch = true;
            isTextScratchClear = true;
        } else {
            mScratchTextCos.setVisibility(View.VISIBLE);
            // Bonus takes precedence; a bean with neither bonus nor gold keeps the layout's
            // default text and icon.
            if (mScratchTextRewardBean.getBonus() > 0) {
                mScratchTextTextView.setText(String.valueOf(mScratchTextRewardBean.getBonus()));
                mScratchTextImageView.setImageResource(R.drawable.slot_money_icon);
            } else if (mScratchTextRewardBean.getGoldCoin() > 0) {
                mScratchTextTextView.setText(String.valueOf(mScratchTextRewardBean.getGoldCoin()));
                mScratchTextImageView.setImageResource(R.drawable.slot_coin_icon);
            }
        }


    }

    private void ramdomSeleBingoIndex() {
        Random random = new Random();
        // Each draw removes the picked position, so the three target tiles are distinct and three
        // positions remain in imgIndex.
        int i1 = random.nextInt(imgIndex.size());
        int seleIndex1 = imgIndex.get(i1);
        imgIndex.remove(i1);
        int i2 = random.nextInt(imgIndex.size());
        int seleIndex2 = imgIndex.get(i2);
        imgIndex.remove(i2);
        int i3 = random.nextInt(imgIndex.size());
        int seleIndex3 = imgIndex.get(i3);
        imgIndex.remove(i3);


        String seleRes = mBean.getType();

        setSeleImgInIv(seleRes, imageViews[seleIndex1]);
        setSeleImgInIv(seleRes, imageViews[seleIndex2]);
        setSeleImgInIv(seleRes, imageViews[seleIndex3]);
        LogUtil.e("dev", "seleIndex1:" + seleIndex1 + " seleIndex2:" + seleIndex2 + " seleIndex3:" + seleIndex3 + " list:" + imgIndex.toString());
    }

    private void ramdomUnBingoImg() {
        Random random = new Random();
        // Gives 0, 1 or 2 target tiles on a losing card, each equally likely, drawn from imgIndex
        // without repeats.
        int result = random.nextInt(3);
        if (result > 0) {
            //设置unBingo文件
            for (int i = 0; i < result; i++) {
                int i1 = random.nextInt(imgIndex.size());
                int seleIndex1 = imgIndex.get(i1);
                imgIndex.remove(i1);
                setSeleImgInIv(mBean.getType(), imageViews[seleIndex1]);
            }
        }
        //从imgRess中随机获取，设置到剩余的位置上
        for (int i = 0; i < imgIndex.size(); i++) {
            int i1 = random.nextInt(imgRess.size());
            String res = imgRess.get(i1);
            setUnSeleImgInIv(res, imageViews[imgIndex.get(i)]);
        }
    }

    private void ramdomUnseleBingoImg() {
        Random random = new Random();
        // The three symbol indexes are drawn independently, so filler symbols can repeat; they go
        // to the three positions still left in imgIndex.
        int i1 = random.nextInt(imgRess.size());
        int i2 = random.nextInt(imgRess.size());
        int i3 = random.nextInt(imgRess.size());

        String seleRes1 = imgRess.get(i1);
        String seleRes2 = imgRess.get(i2);
        String seleRes3 = imgRess.get(i3);

        setUnSeleImgInIv(seleRes1, imageViews[imgIndex.get(0)]);
        setUnSeleImgInIv(seleRes2, imageViews[imgIndex.get(1)]);
        setUnSeleImgInIv(seleRes3, imageViews[imgIndex.get(2)]);
    }

    private void setSeleImgInIv(String seleRes, ImageView imageview) {
        // The drawable is resolved by name, e.g. a symbol s becomes big_s_on; a -1 result leaves
        // the tile with its layout image.
        int seleId = ToolUtil.getDrawableRes(ScratchActivity.this, "big_" + seleRes + "_on");
        if (seleId == -1) {
            //暂时不排除某些图片没有，其他图片是不允许的
            return;
        } else {
            imageview.setImageResource(seleId);
        }
    }

    private void setUnSeleImgInIv(String unSeleRes, ImageView imageview) {
        // Same name lookup with the _off suffix, used for non-target filler tiles.
        int unSeleId = ToolUtil.getDrawableRes(ScratchActivity.this, "big_" + unSeleRes + "_off");
        if (unSeleId == -1) {
            return;
        } else {
            imageview.setImageResource(unSeleId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch);
        NestedScrollView nestedScrollView = findViewById(R.id.nested_scrollview);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        winType = findViewById(R.id.win_type);
        winNum = findViewById(R.id.win_num);

        // The card definition arrives as a Parcelable extra under BundleConst.SLOT_BEAN.
        mBean = getIntent().getExtras().getParcelable(BundleConst.SLOT_BEAN);

        // Runs before the null check because it also sets up the text card, which does not depend
        // on the card definition.
        ramdomBingoReward();

        if (mBean == null) {
            return;
        }

        // Gold takes precedence over bonus in the header that shows the card's prize value.
        if (mBean.getGoldCoin() > 0) {
            winType.setImageResource(R.drawable.item_coin);
            winNum.setText(String.valueOf(mBean.getGoldCoin()));
        } else {
            winType.setImageResource(R.drawable.slot_money_icon);
            winNum.setText("$" + String.valueOf(mBean.getBonus()));
        }

        //标题
        scratchImgTitle = findViewById(R.id.scratch_img_title);
        SpannableString spannableString = ScratchTextViewHelper.setLeftImage(this, mBean.getType(), getString(R.string.scratch_img_title));
        scratchImgTitle.setText(spannableString);

        // Must follow ramdomBingoReward, since the tile layout depends on the isImgBingo it sets.
        initScratchImg();

        mScratchImageView = findViewById(R.id.scratch_image_view);
        mScratchImageView.setClearListener(new ScratchCardView.ClearListener() {
            @Override
            public void clearNotify() {
                //进行清除后的动作执行
                isImageScratchClear = true;
                checkScratchClear();
            }

            @Override
            public void scratchNotify() {
                // The first stroke hides back, and canBack also refuses while a card is scratched,
                // so the page cannot be left mid-card.
                isImageScratch = true;
                if (back != null) {
                    back.setVisibility(View.GONE);
                }
            }
        });


        mScratchTextView = findViewById(R.id.scratch_text_view);
        mScratchTextView.setClearListener(new ScratchCardView.ClearListener() {
            @Override
            public void clearNotify() {
                //进行清除后的动作执行
                isTextScratchClear = true;
                checkScratchClear();
            }

            @Override
            public void scratchNotify() {
                isTextScratch = true;
                if (back != null) {
                    back.setVisibility(View.GONE);
                }
            }
        });
        StatisticsManager.setStatWithInfo("scratch_page_show", mBean.getType());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through back() and is not passed to the superclass, so canBack decides
        // whether the page closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
