/*
 * Uses one private preferences file and picks the typed accessor from the runtime type of the
 * default or value: a Boolean goes to the boolean accessors, and anything else is cast to Long.
 */
package com.example.magicalpai.privacy_view;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the privacy flag (boolean) and the version code (long) in one preferences file.
 */
public class SPUtil {
    private static final String FILE_NAME = "privacy_data";

    //未保存时返回默认值
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Read a key with a default of the type it was written with. get(ctx, "sp_version_code",
        // 0L) reads a long, but an Integer 0 fails the Long cast.
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        return sp.getLong(key, (Long) defaultObject);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            editor.putLong(key, (Long) object);
        }
        // apply updates the in-memory copy at once, so a get that follows sees the value.
        editor.apply();
    }
}
