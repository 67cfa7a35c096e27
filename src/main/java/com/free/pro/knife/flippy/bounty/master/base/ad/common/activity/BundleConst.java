/*
 * Holds two constants, an int request code and a string bundle key.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.common.activity;

public class BundleConst {

    public static final int REQUEST_CODE_SCRATCH = 10001;

    public static final String SLOT_BEAN = "slot_bean";

}
