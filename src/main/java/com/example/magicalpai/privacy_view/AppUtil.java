/*
 * Reads this package's version code from PackageManager as a long, with PackageInfoCompat joining
 * the major and minor parts.
 */
package com.example.magicalpai.privacy_view;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

public class AppUtil {
    //获取当前安装包的版本号
    public static long getAppVersionCode(Context context) {
        try {
            return PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed lookup of the app's own package gives 0 instead of throwing.
            return 0;
        }
    }
}
