/*
 * Stand-in for the ad SDK's splash ad (com.kuaiyou.open). A load fails, as there is no ad service
 * here.
 */
package com.kuaiyou.open;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kuaiyou.open.interfaces.AdViewSpreadListener;

public class SpreadManager {
    public void loadSpreadAd(Activity activity, String appId, String posId, final AdViewSpreadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedReceived(AdManager.NO_AD_SERVICE);
            }
        });
    }
}
