/*
 * Static helpers that write and read a single int theme value under the THEME key of the app's
 * private shared preferences.
 */
package com.belsaza.ChagantigariRamayanamu.beans;

import android.content.Context;

import com.belsaza.ChagantigariRamayanamu.constants.ApplicationConstants;

/**
 * Keeps the chosen theme in the app's preference file; an unset theme reads 0.
 */
public class Utility {

    public static void setTheme(Context context, int theme) {
        // commit() writes before returning, so a screen created right after this call already
        // reads the new value through getTheme.
        context.getSharedPreferences(ApplicationConstants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit().putInt(ApplicationConstants.THEME, theme).commit();
    }

    public static int getTheme(Context context) {
        // NightModeTest expects 0 before any switch, 2 for night and 1 after switching back, so
        // the default 0 stays apart from both stored themes.
        return context.getSharedPreferences(ApplicationConstants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
                .getInt(ApplicationConstants.THEME, 0);
    }
}
