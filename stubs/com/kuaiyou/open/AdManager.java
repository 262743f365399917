/*
 * Stand-in for the ad SDK (com.kuaiyou.open), which no registry here serves. There is no ad
 * service to reach, so every load ends in the listener's onAdFailedReceived.
 */
package com.kuaiyou.open;

public class AdManager {
    static final String NO_AD_SERVICE = "no ad service";

    public static BannerManager createBannerAd() {
        return new BannerManager();
    }

    public static SpreadManager createSpreadAd() {
        return new SpreadManager();
    }
}
