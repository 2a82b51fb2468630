/*
 * Checks the night-mode menu item. One tap flips the PrefManager flag and the stored theme,
 * finishes the screen and starts a new one. The new screen's theme then resolves the dark or light
 * primary colour. A screen left below another restarts itself when it is next resumed.
 */
package com.belsaza.ChagantigariRamayanamu;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

import com.belsaza.ChagantigariRamayanamu.beans.PrefManager;
import com.belsaza.ChagantigariRamayanamu.beans.Utility;
import com.belsaza.ChagantigariRamayanamu.ui.activity.MainActivity;
import com.belsaza.ChagantigariRamayanamu.ui.activity.TypesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NightModeTest extends AppTestBase {

    @Test
    public void modeItemSwitchesThemeAndRestartsScreens() throws Exception {
        Activity main = main();
        // Nothing is stored yet, so the default 0 is read; the app starts in light colours.
        assertEquals(0, Utility.getTheme(main));
        assertEquals(color(main, R.color.primary_light), primary(main));

        shadowOf(main).clickMenuItem(R.id.action_mode);
        assertTrue(new PrefManager(main).isNightModeEnable());
        assertEquals(2, Utility.getTheme(main));
        // The switch finishes this screen, and next() builds the MainActivity it started, so
        // colours are read from a newly created activity.
        assertTrue(main.isFinishing());
        Activity dark = next(main);
        assertEquals(color(dark, R.color.primary_dark), primary(dark));
        RecyclerView types = (RecyclerView) dark.findViewById(R.id.types_list);
        // The first row of the types list also takes the dark row colour from the new theme.
        assertEquals(color(dark, R.color.row_dark), ((ColorDrawable) types.getChildAt(0).getBackground()).getColor());

        shadowOf(dark).clickMenuItem(R.id.action_mode);
        assertFalse(new PrefManager(dark).isNightModeEnable());
        assertEquals(1, Utility.getTheme(dark));
        // Switching back stores 1 rather than the unset 0, and the restarted screen is light
        // again.
        assertEquals(color(dark, R.color.primary_light), primary(next(dark)));
    }

    @Test
    public void screensBelowRestartOnTheirNextResume() throws Exception {
        // Built directly, without the splash, and then stopped, to stand for a screen left under
        // another one.
        ActivityController<MainActivity> below = Robolectric.buildActivity(MainActivity.class).setup();
        frame();
        below.pause().stop();
        shadowOf(below.get()).clickMenuItem(R.id.action_bookmarks_list);
        Activity top = next(below.get());
        shadowOf(top).clickMenuItem(R.id.action_mode);
        assertTrue(top.isFinishing());

        // Coming back to the front, the stopped screen finds the theme changed; it finishes itself
        // and starts a fresh MainActivity.
        below.restart().start().resume();
        assertTrue(below.get().isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(below.get()).getNextStartedActivity().getComponent().getClassName());
    }

    private static int primary(Activity activity) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, any reference is followed, so value.data holds the final colour
        // int to compare with the resource colour.
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    private static int color(Activity activity, int color) {
        return activity.getResources().getColor(color);
    }
}
