/*
 * Registers in onCreate and unregisters in onDestroy, so while this screen is open it is among
 * those that ActivityCollector.finishAll closes from the exit dialog.
 */
package com.example.magicalpai.introduction_picture;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.magicalpai.ActivityCollector;
import com.example.magicalpai.R;

/**
 * The "explore pi" screen: an introduction picture and a line of text.
 */
public class BabyBorn extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityCollector.addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_born);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }
}
