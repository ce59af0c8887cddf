package com.google.android.gms.ads.reward;

/** Stand-in for the Google Mobile Ads SDK (AdMob, legacy API): RewardItem. */
public interface RewardItem {
}
