/*
 * Holds the preference file and key names, the rate prompt threshold and the package name. It also
 * holds mutable static fields that screens use to pass the selected entry, the calling screen's
 * name and a theme change flag between each other.
 */
package com.belsaza.ChagantigariRamayanamu.constants;

public class ApplicationConstants {

    public static final String APP_PNAME = "com.belsaza.ChagantigariRamayanamu";

    public static final String SHARED_PREFERENCE_NAME = "remdSharedPref";
    public static final String LAUNCHES = "LAUNCHES";
    public static final String RATE_DISABLED = "DISABLED";
    public static final String DISABLED = "DISABLED";
    public static final int LAUNCHES_UNTIL_PROMPT = 2;

    public static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    public static final String IS_NIGHT_MODE_ENABLED = "IsNightModeEnabled";
    public static final String THEME = "Theme";
    public static final String DEVICE_DENSITY_TYPE = "devicedensity";

    public static int LANGUAGE;
    public static int sub_type_id;
    /**
     * Zero-based: BookmarkActivity subtracts 1 when storing it and DetailActivity adds 1 before
     * querying.
     */
    public static int type_id;
    public static int id;
    public static String ACTIVITYNAME;
    public static boolean THEME_CHANGED = false;
}
