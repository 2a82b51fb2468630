package com.belsaza.ChagantigariRamayanamu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belsaza.ChagantigariRamayanamu.constants.ApplicationConstants;
import com.belsaza.ChagantigariRamayanamu.ui.activity.Splashscreen;
import com.bumptech.glide.Glide;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Method;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts screens as the app starts them, one after another; the app's statics live on between
 * tests, so each test begins with them as a new process has them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void newProcess() throws Exception {
        // Glide keeps one instance, with the last test's loads still in it.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        // tearDown is not public, hence setAccessible; invoke gets null for the instance, as the
        // method is static.
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        // Screens invalidate their menu while preparing it: frames come only as time passes.
        ShadowChoreographer.setPaused(true);
        // Reset to what a new process has; any other mutable static the app gains belongs here
        // too.
        ApplicationConstants.type_id = 0;
        ApplicationConstants.sub_type_id = 0;
        ApplicationConstants.ACTIVITYNAME = null;
        ApplicationConstants.THEME_CHANGED = false;
        Splashscreen.adcount = 0;
    }

    /*the main screen, as the launcher's splash hands over to it*/
    static Activity main() throws ClassNotFoundException {
        // The splash only starts MainActivity and finishes, so the screen returned is that
        // MainActivity.
        return next(start(new Intent(RuntimeEnvironment.getApplication(), Splashscreen.class)));
    }

    /*taps a type on the main screen*/
    static Activity openType(Activity main, int position) throws ClassNotFoundException {
        RecyclerView types = (RecyclerView) main.findViewById(R.id.types_list);
        // RecyclerView only makes holders for rows laid out on screen; without the scroll and a
        // frame, findViewHolderForAdapterPosition gives null.
        types.scrollToPosition(position);
        frame();
        types.findViewHolderForAdapterPosition(position).itemView.performClick();
        return next(main);
    }

    /*taps a card of a list of entries*/
    static Activity openCard(Activity list, int position) throws ClassNotFoundException {
        ListView cards = (ListView) list.findViewById(R.id.card_listView);
        // getChildAt counts visible children, so it matches the adapter position only while the
        // list sits at the top.
        cards.performItemClick(cards.getChildAt(position), position, cards.getItemIdAtPosition(position));
        return next(list);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static CharSequence title(Activity detail) {
        return ((CollapsingToolbarLayout) detail.findViewById(R.id.toolbar_layout)).getTitle();
    }

    /*the drawable that the bookmark button shows*/
    static int icon(Activity detail) {
        return shadowOf(((ImageView) detail.findViewById(R.id.bookmark)).getDrawable()).getCreatedFromResId();
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws ClassNotFoundException {
        // Only explicit intents work: an intent without a component throws here.
        Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity started = Robolectric.buildActivity(activity, intent).setup().get();
        // The choreographer is paused, so layout and posted work wait for this frame.
        frame();
        return started;
    }

    /*the screen that the given one started last*/
    static Activity next(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity consumes the intent; with none left it gives null and start
        // throws.
        return start(shadowOf(from).getNextStartedActivity());
    }

    static void frame() {
        // Advances the looper clock by 50 ms, running the tasks and frames due in that time; no
        // real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
