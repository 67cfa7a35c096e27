package com.free.pro.knife.flippy.bounty.master.base.ad.common.adListener;

public interface BannerAdsListener {
}
