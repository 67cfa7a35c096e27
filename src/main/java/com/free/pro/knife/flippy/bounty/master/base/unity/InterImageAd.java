package com.free.pro.knife.flippy.bounty.master.base.unity;

/**
 * The inner ad image of a message from Unity.
 */
public class InterImageAd {
}
