package com.free.pro.knife.flippy.bounty.master.base.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;

import com.luckyknifetwo.reward.bounty.R;

public class ScratchTextViewHelper {

    /**
     * The text must start with scratch_img_title_matcher. The span covers the one character that
     * follows the title, after the two added spaces.
     */
    public static SpannableString setLeftImage(Context context,String imgName,String text){
        SpannableString spannableString = new SpannableString("  "+text);
        Drawable drawable ;
        // An empty name uses the default cup; otherwise the drawable named "sm_" plus imgName is
        // looked up, and a name with no such drawable uses the cup too.
        if("".equals(imgName)){
            drawable  = context.getResources().getDrawable(R.drawable.sm_cup);
        }else {
            Resources resources = context.getResources();
            try {
                int id = resources.getIdentifier("sm_" + imgName,"drawable",context.getPackageName());
                drawable = resources.getDrawable(id);
            }catch (Exception e){
                drawable = resources.getDrawable(R.drawable.sm_cup);
            }
        }

        // MyImageSpan reads size and position from these bounds, so they must be set before the
        // span is made.
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
        String title = context.getString(R.string.scratch_img_title_matcher);
        spannableString.setSpan(new MyImageSpan(drawable),title.length()+2,title.length()+3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}
