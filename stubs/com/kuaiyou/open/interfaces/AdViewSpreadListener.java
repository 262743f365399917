/*
 * Stand-in for the ad SDK's splash-ad listener (com.kuaiyou.open.interfaces).
 */
package com.kuaiyou.open.interfaces;

public interface AdViewSpreadListener {
    void onAdClosed();

    void onAdFailedReceived(String reason);
}
