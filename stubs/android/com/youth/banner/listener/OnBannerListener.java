package com.youth.banner.listener;

/** Stand-in for youth Banner 1.4 OnBannerListener: told which slide was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
