/*
 * Stand-in for the ad SDK's banner listener (com.kuaiyou.open.interfaces).
 */
package com.kuaiyou.open.interfaces;

public interface AdViewBannerListener {
    void onAdClicked();

    void onAdClosed();

    void onAdDisplayed();

    void onAdFailedReceived(String reason);

    void onAdReceived();
}
