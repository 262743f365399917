/*
 * Stand-in for the ad SDK's banner (com.kuaiyou.open). The banner is a plain strip; with the close
 * button shown, a click on it reports onAdClosed. A load fails, as there is no ad service here.
 */
package com.kuaiyou.open;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.kuaiyou.open.interfaces.AdViewBannerListener;

public class BannerManager {
    private LinearLayout bannerLayout;
    private AdViewBannerListener bannerListener;

    public void loadBannerAd(Context context, String appId, String posId, int adSize) {
        bannerLayout = new LinearLayout(context);
        bannerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerLayout.setGravity(Gravity.END);
        bannerLayout.setBackgroundColor(Color.LTGRAY);
        // Posted, so the failure arrives after the caller has set its listener.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (bannerListener != null) {
                    bannerListener.onAdFailedReceived(AdManager.NO_AD_SERVICE);
                }
            }
        });
    }

    public void setShowCloseBtn(boolean show) {
        if (!show) {
            return;
        }
        Button closeButton = new Button(bannerLayout.getContext());
        closeButton.setText("×");
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bannerListener != null) {
                    bannerListener.onAdClosed();
                }
            }
        });
        bannerLayout.addView(closeButton);
    }

    // Without an ad service there is nothing to refresh.
    public void setRefreshTime(int seconds) {
    }

    public void setBannerListener(AdViewBannerListener listener) {
        bannerListener = listener;
    }

    public View getBannerLayout() {
        return bannerLayout;
    }
}
