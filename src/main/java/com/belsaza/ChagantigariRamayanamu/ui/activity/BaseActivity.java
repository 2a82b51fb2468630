/*
 * Shared base for the app's screens: it applies the stored light or dark theme before each screen
 * is created, inflates the common menu, and handles the bookmarks and mode menu items. Switching
 * mode saves the new theme through Utility and PrefManager, then restarts the current screen
 * without animation. The static THEME_CHANGED flag and createdTheme let other screens in the back
 * stack notice the switch on their next resume and restart too.
 */
package com.belsaza.ChagantigariRamayanamu.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.belsaza.ChagantigariRamayanamu.R;
import com.belsaza.ChagantigariRamayanamu.beans.PrefManager;
import com.belsaza.ChagantigariRamayanamu.beans.Utility;
import com.belsaza.ChagantigariRamayanamu.constants.ApplicationConstants;

public class BaseActivity extends AppCompatActivity {
    /**
     * True from onCreate until the first onResume, which lets that first resume be told apart from
     * later ones.
     */
    boolean activityStarted;
    /**
     * The saved theme that this instance was created with.
     */
    private int createdTheme;

    private MenuItem item;
    private static final int THEME_LIGHT = 1;
    private static final int THEME_DARK = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the window and any views created later use the chosen
        // theme.
        updateTheme();
        super.onCreate(savedInstanceState);
        activityStarted = true;
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        this.item = item;

        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_bookmarks_list:
                Intent intent = new Intent();
                // ACTIVITYNAME is the caller's name as set by a screen such as DetailActivity;
                // BookmarkActivity turns it back into a class for its up navigation.
                intent.putExtra("ParentClassName", ApplicationConstants.ACTIVITYNAME);
                startActivity(intent.setClass(this, BookmarkActivity.class));
                break;
            case R.id.action_mode:
                changeMode();
                ApplicationConstants.THEME_CHANGED = true;
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void changeMode() {

        PrefManager manager = new PrefManager(this);

        // Toggles the mode: with night mode off it selects the dark theme and saves true, with it
        // on it selects light and saves false.
        if (!manager.isNightModeEnable()) {

            Utility.setTheme(getApplicationContext(), THEME_DARK);

            recreateActivity();

            manager.setTheme(true);

        } else {
            Utility.setTheme(getApplicationContext(), THEME_LIGHT);
            recreateActivity();
            manager.setTheme(false);
        }
    }

    private void recreateActivity() {

        // Reuses the launching intent so its extras survive the restart; the no-animation flag and
        // both zero transitions hide the swap.
        Intent intent = getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();

        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void updateTheme() {
        createdTheme = Utility.getTheme(getApplicationContext());

        // Any value at or below 1 gives the light theme and 2 gives the dark one; other values
        // leave the current theme unchanged.
        if (createdTheme <= THEME_LIGHT) {

            setTheme(R.style.ActivityTheme_Primary_Base_Light);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }

        } else if (createdTheme == THEME_DARK) {

            setTheme(R.style.ActivityTheme_Primary_Base_Dark);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the first resume after onCreate; later resumes recreate the activity if the theme
        // changed elsewhere since it was created.
        if (activityStarted) {
            activityStarted = false;
        } else {
            if (ApplicationConstants.THEME_CHANGED && createdTheme != Utility.getTheme(getApplicationContext())) {
                recreateActivity();
            }
        }
    }
}
