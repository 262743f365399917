package com.example.magicalpai;

import android.app.Application;
import android.content.Context;

/**
 * The application named in the manifest. It keeps the application context so that the lookup
 * tasks, which hold no activity, can open the raw data.
 */
public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
