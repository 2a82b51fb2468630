/*
 * Stores two boolean flags in the app's private SharedPreferences file: whether this is the first
 * launch and whether night mode is on. The constructor opens the file and creates one editor.
 * Setters write through that editor and commit synchronously, and getters read each flag with a
 * default.
 */
package com.belsaza.ChagantigariRamayanamu.beans;

import android.content.Context;
import android.content.SharedPreferences;

import com.belsaza.ChagantigariRamayanamu.constants.ApplicationConstants;

public class PrefManager {

    Context _context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    public PrefManager(Context _context) {
        this._context = _context;
        pref = _context.getSharedPreferences(ApplicationConstants.SHARED_PREFERENCE_NAME, PRIVATE_MODE);
        editor = pref.edit();

    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(ApplicationConstants.IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so a fresh install counts as a first launch until false is saved.
        return pref.getBoolean(ApplicationConstants.IS_FIRST_TIME_LAUNCH, true);
    }

    public void setTheme(boolean enable_night) {
        editor.putBoolean(ApplicationConstants.IS_NIGHT_MODE_ENABLED, enable_night);
        editor.commit();
    }

    public boolean isNightModeEnable() {
        return pref.getBoolean(ApplicationConstants.IS_NIGHT_MODE_ENABLED, false);
    }
}
