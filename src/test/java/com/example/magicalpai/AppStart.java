/*
 * Boots the app under Robolectric through the manifest's launcher intent and prints the visible
 * text, asserting nothing. start resolves the launcher class by name, runs it through setup, and
 * picks the latest dialog's window if that dialog is showing, otherwise the activity's window.
 * print then walks that view tree depth first.
 */
package com.example.magicalpai;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start under Robolectric, its host here (see README): launches the manifest's launcher
 * activity and prints the texts of the first screen, or of the dialog shown over it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass fails at once if the launcher named in the manifest is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog raised during setup, such as the consent dialog, covers the activity, so its
        // window holds what a user sees.
        View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        System.out.println("Started " + launcher.getName() + ". It shows:");
        print(screen);
    }

    private static void print(View view) {
        // isShown also checks the ancestors' visibility, so text in hidden branches is skipped. A
        // TextView subclass such as a Button is printed, not descended into.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
