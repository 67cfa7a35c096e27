/*
 * Builds short or long text toasts at the top, centre or bottom of the screen and restyles each
 * one before showing it. Each show method makes a new Toast, places it through the two position
 * lookups, styles its view, then shows it; no toast is kept or cancelled here.
 */
package com.free.pro.knife.flippy.bounty.master.base.util;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.free.pro.knife.flippy.bounty.master.LuckyKnifeApp;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.DrawUtils;
import com.luckyknifetwo.reward.bounty.R;

/**
 * All toasts use the app context from LuckyKnifeApp.getAppContext() and share one restyled look.
 */
public class ToastUtils {

    /**
     * Position codes, read only by getToastGravity and getToastShowYPostion.
     */
    private static final int TOAST_AT_TOP = 0;
    private static final int TOAST_AT_BOTTOM = 1;
    private static final int TOAST_AT_CENTER = 2;

    /**
     * Y offsets in pixels from the edge the gravity picks; the centre position gets none.
     */
    private static final int TOAST_TOP_Y_OFFSET = 40;
    private static final int TOAST_BOTTOM_Y_OFFSET = 40;
    private static final int TOAST_CENTER_Y_OFFSET = 0;

    /**
     * isShort picks LENGTH_SHORT, otherwise LENGTH_LONG; gravity and offset come from the same
     * position code, so they always match.
     */
    private static Toast generateToast(CharSequence txt, int position, boolean isShort) {
        Toast toast = Toast.makeText(LuckyKnifeApp.getAppContext(), txt, isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        toast.setGravity(getToastGravity(position), 0, getToastShowYPostion(position));
        return toast;
    }

    private static void setToastView(View view) {
        // getView can return null, and the toast then keeps the system's own look.
        if (view == null) {
            return;
        }
        // Restyles the platform's message TextView with 14sp white text and 10dp side padding
        // converted by DrawUtils.dip2px, then sets a drawable background on the whole toast view.
        TextView v = view.findViewById(android.R.id.message);
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        v.setTextColor(Color.WHITE);
        int paddingLR = DrawUtils.dip2px(10f);
        v.setPadding(paddingLR, 0, paddingLR, 0);
        view.setBackgroundResource(R.drawable.shape_toast_bg);
    }

    public static void showTopShortToast(CharSequence txt) {
        Toast toast = generateToast(txt, TOAST_AT_TOP, true);
        // Styling follows makeText because makeText is what builds the view being restyled.
        setToastView(toast.getView());
        toast.show();
    }

    public static void showTopLongToast(CharSequence txt) {
        Toast toast = generateToast(txt, TOAST_AT_TOP, false);
        setToastView(toast.getView());
        toast.show();
    }

    public static void showBottomShortToast(CharSequence txt) {
        Toast toast = generateToast(txt, TOAST_AT_BOTTOM, true);
        setToastView(toast.getView());
        toast.show();
    }

    public static void showBottomShortToast(int txtRes) {
        CharSequence txt = LuckyKnifeApp.getAppContext().getResources().getText(txtRes);
        // toString drops any styling spans in the resource text.
        Toast toast = generateToast(txt.toString(), TOAST_AT_BOTTOM, true);
        setToastView(toast.getView());
        toast.show();
    }

    public static void showBottomLongToast(CharSequence txt) {
        Toast toast = generateToast(txt, TOAST_AT_BOTTOM, false);
        setToastView(toast.getView());
        toast.show();
    }

    public static void showCenterShortToast(CharSequence txt) {
        Toast toast = generateToast(txt, TOAST_AT_CENTER, true);
        setToastView(toast.getView());
        toast.show();
    }

    public static void showCenterLongToast(CharSequence txt) {
        Toast toast = generateToast(txt, TOAST_AT_CENTER, false);
        setToastView(toast.getView());
        toast.show();
    }

    public static void showCenterLongToast(int txtRes) {
        CharSequence txt = LuckyKnifeApp.getAppContext().getResources().getText(txtRes);
        Toast toast = generateToast(txt.toString(), TOAST_AT_CENTER, false);
        setToastView(toast.getView());
        toast.show();
    }

    /**
     * Any code other than top or centre, bottom included, gives bottom centre.
     */
    private static int getToastGravity(int position) {
        switch (position) {
            case TOAST_AT_TOP:
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case TOAST_AT_CENTER:
                return Gravity.CENTER;
            default:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
    }

    /**
     * Unknown codes fall to the bottom offset in the same way.
     */
    private static int getToastShowYPostion(int position) {
        switch (position) {
            case TOAST_AT_TOP:
                return TOAST_TOP_Y_OFFSET;
            case TOAST_AT_CENTER:
                return TOAST_CENTER_Y_OFFSET;
            default:
                return TOAST_BOTTOM_Y_OFFSET;
        }
    }
}
