/*
 * Sits between the consent gate and the main screen. onCreate registers the screen with
 * ActivityCollector and passes itself to the splash loader as the listener. Both listener
 * callbacks lead to jumpToMainInterface, and onDestroy unregisters the screen.
 */
package com.example.magicalpai.adview_package;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.example.magicalpai.ActivityCollector;
import com.example.magicalpai.introduction_picture.MainInterface;
import com.kuaiyou.open.AdManager;
import com.kuaiyou.open.interfaces.AdViewSpreadListener;

/**
 * Splash ad shown after the privacy check. When the ad is closed or fails to load, it opens the
 * main screen and finishes.
 */
public class AdSpreadActivity extends AppCompatActivity implements AdViewSpreadListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityCollector.addActivity(this);
        super.onCreate(savedInstanceState);
        // SpreadManager posts onAdFailedReceived to the main looper, so the jump happens only
        // after onCreate returns and the looper runs.
        AdManager.createSpreadAd().loadSpreadAd(this, MainInterface.APPID, MainInterface.SPREADPOSID, this);
    }

    @Override
    public void onAdClosed() {
        Log.i("AdViewDemo", "onAdClosedAd");
        jumpToMainInterface();
    }

    @Override
    public void onAdFailedReceived(String s) {
        Log.i("AdViewDemo", "onAdRecieveFailed");
        jumpToMainInterface();
    }

    private void jumpToMainInterface() {
        startActivity(new Intent(AdSpreadActivity.this, MainInterface.class));
        // Finishing takes the splash off the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }
}
