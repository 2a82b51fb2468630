/*
 * Walks the reading path of the app on Robolectric. It covers the seven types on the main screen,
 * one type's cards and thumbnails, and an entry's title, description and Glide-loaded image. It
 * also checks text zoom limits, paging between entries, sharing, and interstitial ad requests
 * counted through the log.
 */
package com.belsaza.ChagantigariRamayanamu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belsaza.ChagantigariRamayanamu.ui.activity.Splashscreen;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReadingTest extends AppTestBase {

    @Test
    public void mainScreenListsTheSevenTypes() throws Exception {
        RecyclerView types = (RecyclerView) main().findViewById(R.id.types_list);
        assertEquals(7, types.getAdapter().getItemCount());
        // Cards and rows are read by child index, which equals the adapter position only while the
        // list is still at its top.
        assertEquals("బాలకాండ", text(types.getChildAt(0), R.id.itemName));
    }

    @Test
    public void typeShowsItsNameAndEntriesWithThumbnails() throws Exception {
        Activity types = openType(main(), 2);
        assertEquals("అరణ్యకాండ", text(types, R.id.textView));
        ListView cards = (ListView) types.findViewById(R.id.card_listView);
        assertEquals("పంచవటి", text(cards.getChildAt(1), R.id.line1));
        assertEquals("సీతాపహరణం", text(cards.getChildAt(3), R.id.line1));
        // getCreatedFromResId reports which drawable resource the thumbnail was made from, here
        // the type's own image.
        assertEquals(R.drawable.aranya, thumbnail(cards, 1));
    }

    @Test
    public void cardOpensTheEntry() throws Exception {
        Activity detail = openCard(openType(main(), 0), 1);
        assertEquals("శ్రీరామ జననం", title(detail));
        assertTrue(text(detail, R.id.desc).startsWith("King Dasaratha of Ayodhya"));
        // Loaded images are compared by pixel size, because Glide shows its own bitmap drawable,
        // which carries no resource id.
        assertEquals(size(R.drawable.bala), loadedImage(detail));
    }

    @Test
    public void entryWithoutImageShowsLogoAndBanner() throws Exception {
        Activity types = openType(main(), 6);
        // An entry with no image falls back to the logo in its thumbnail and to the app banner on
        // its screen.
        assertEquals(R.drawable.logo, thumbnail((ListView) types.findViewById(R.id.card_listView), 3));
        Activity detail = openCard(types, 3);
        assertEquals("సీతా భూప్రవేశం", title(detail));
        assertEquals(size(R.drawable.app_banner), loadedImage(detail));
    }

    @Test
    public void zoomChangesTextSizeWithinBounds() throws Exception {
        Activity detail = openCard(openType(main(), 0), 1);
        TextView desc = (TextView) detail.findViewById(R.id.desc);
        // One click changes the text size by one unit. Twenty clicks each way overshoot both ends,
        // so the size settles at its bounds: 31 times the density at most and 19 times at least.
        float density = detail.getResources().getDisplayMetrics().density;
        float size = desc.getTextSize();
        click(detail, R.id.zoom_in);
        assertEquals(size + 1, desc.getTextSize(), 0.01);
        for (int i = 0; i < 20; i++) {
            click(detail, R.id.zoom_in);
        }
        assertEquals(31 * density, desc.getTextSize(), 0.01);
        for (int i = 0; i < 20; i++) {
            click(detail, R.id.zoom_out);
        }
        assertEquals(19 * density, desc.getTextSize(), 0.01);
    }

    @Test
    public void pagingStopsAtTheEdgesOnTheEntryShown() throws Exception {
        Activity detail = openCard(openType(main(), 0), 1);
        click(detail, R.id.previous);
        // Paging before the first entry only shows a toast and keeps the entry shown.
        assertEquals("First Item", ShadowToast.getTextOfLatestToast());
        assertEquals("శ్రీరామ జననం", title(detail));
        click(detail, R.id.next);
        assertEquals("యాగ రక్షణ", title(detail));
        click(detail, R.id.next);
        // The first of these two presses reaches the last entry; the second finds none, so only a
        // toast appears and that entry stays.
        click(detail, R.id.next);
        assertEquals("Last Item", ShadowToast.getTextOfLatestToast());
        assertEquals("సీతా కళ్యాణం", title(detail));
        assertTrue(text(detail, R.id.desc).startsWith("In Mithila"));

        // the bookmark button and its icon still tell of the entry shown
        click(detail, R.id.bookmark);
        assertEquals("Bookmark Added", ShadowToast.getTextOfLatestToast());
        // Re-running onResume reads the bookmark state again, so the icon then reflects the entry
        // paged to.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        assertEquals(R.drawable.ic_bookmark, icon(detail));
        click(detail, R.id.bookmark);
        assertEquals("Bookmark Removed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsNameAndDescription() throws Exception {
        Activity detail = openCard(openType(main(), 3), 2);
        click(detail, R.id.fab);
        // Sharing goes through a chooser, whose wrapped intent carries the text in EXTRA_TEXT.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // contains is used because the shared text may hold more around the name, colon, newline
        // and description.
        assertTrue(shared.contains("సుగ్రీవ మైత్రి:\n" + text(detail, R.id.desc)));
    }

    @Test
    public void interstitialLoadsAgainOnTheFifthNextAndBackPressesAreCounted() throws Exception {
        Activity detail = openCard(openType(main(), 4), 1);
        // The entry screen requests one interstitial as it opens.
        assertEquals(1, adRequests());
        for (int i = 0; i < 5; i++) {
            click(detail, R.id.next);
        }
        // The fifth press of next loads the ad again, giving two requests in all.
        assertEquals(2, adRequests());
        detail.onBackPressed();
        // A back press raises the shared counter, which newProcess resets before each test, and it
        // still finishes the screen.
        assertEquals(1, Splashscreen.adcount);
        assertTrue(detail.isFinishing());
    }

    private static int thumbnail(ListView cards, int position) {
        ImageView thumbnail = (ImageView) cards.getChildAt(position).findViewById(R.id.thumbnail);
        return shadowOf(thumbnail.getDrawable()).getCreatedFromResId();
    }

    private static int adRequests() {
        int requests = 0;
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Ads")) {
            // Only INFO lines that begin a request are counted, so other lines under the Ads tag
            // add nothing.
            if (log.type == Log.INFO && log.msg.startsWith("Starting ad request")) {
                requests++;
            }
        }
        return requests;
    }

    private static String size(int drawable) {
        Bitmap bitmap = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable);
        // The result reads as width, "x", then height, so two images compare by their dimensions
        // alone.
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    /*the size of what Glide has shown in the entry's image, once it has loaded*/
    private static String loadedImage(Activity detail) throws InterruptedException {
        ImageView image = (ImageView) detail.findViewById(R.id.content_image);
        // Glide loads off the main thread, so this waits up to 200 rounds, about four seconds of
        // real sleep. Each round also advances the main looper by 50 ms so the result can be
        // posted, and the loop stops once a drawable is set.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            frame();
        }
        // If nothing loaded in time, the drawable is still null and this line throws, failing the
        // test.
        Bitmap bitmap = ((GlideBitmapDrawable) image.getDrawable()).getBitmap();
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }
}
