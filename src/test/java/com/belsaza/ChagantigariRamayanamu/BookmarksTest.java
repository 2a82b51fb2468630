/*
 * Drives bookmarking end to end on Robolectric. It covers toggling the button on an entry screen,
 * opening entries from the bookmark list and from the main screen, the empty-state text, and the
 * DataBaseHelper calls underneath them.
 */
package com.belsaza.ChagantigariRamayanamu;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.belsaza.ChagantigariRamayanamu.ui.activity.BookmarkActivity;
import com.belsaza.ChagantigariRamayanamu.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BookmarksTest extends AppTestBase {

    @Test
    public void bookmarkButtonAddsAndRemovesTheEntry() throws Exception {
        // Type position 1 and card position 2 are the same pair that isBookMarked(1, 2) checks
        // below.
        Activity types = openType(main(), 1);
        Activity detail = openCard(types, 2);
        click(detail, R.id.bookmark);
        assertEquals("Bookmark Added", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_bookmark, icon(detail));
        // isBookMarked gives 1 while the entry is stored and 0 otherwise.
        assertEquals(1, new DataBaseHelper(detail).isBookMarked(1, 2));

        // Opening the same card again creates a new entry screen, so its icon must come from the
        // stored state, not from the first screen.
        Activity again = openCard(types, 2);
        assertEquals(R.drawable.ic_bookmark, icon(again));
        click(again, R.id.bookmark);
        assertEquals("Bookmark Removed", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_un_bookmark, icon(again));
        assertEquals(0, new DataBaseHelper(detail).isBookMarked(1, 2));
    }

    @Test
    public void bookmarkListOpensTheEntryAndGoesUpToItsCaller() throws Exception {
        // The bookmark is stored before the app starts, so the list screen finds it when it is
        // created.
        new DataBaseHelper(RuntimeEnvironment.getApplication()).addBookMark(5);
        Activity main = main();
        shadowOf(main).clickMenuItem(R.id.action_bookmarks_list);
        BookmarkActivity bookmarks = (BookmarkActivity) next(main);
        ListView cards = (ListView) bookmarks.findViewById(R.id.card_listView);
        assertEquals("కైకేయి వరాలు", text(cards.getChildAt(0), R.id.line1));
        // Up navigation from the list must lead back to MainActivity, the screen that opened it.
        assertEquals(MainActivity.class.getName(), bookmarks.getSupportParentActivityIntent().getComponent().getClassName());
        assertEquals("కైకేయి వరాలు", title(openCard(bookmarks, 0)));
    }

    @Test
    public void mainScreenBookmarksOpenTheEntry() throws Exception {
        new DataBaseHelper(RuntimeEnvironment.getApplication()).addBookMark(14);
        Activity main = main();
        ListView cards = (ListView) main.findViewById(R.id.card_listView);
        assertEquals("అశోకవనంలో సీత", text(cards.getChildAt(0), R.id.line1));
        assertEquals("అశోకవనంలో సీత", title(openCard(main, 0)));
    }

    @Test
    public void withoutBookmarksBothListsSayThereAreNone() throws Exception {
        Activity main = main();
        // Without bookmarks no card list is inflated at all, so the lookup returns null and
        // exactly one no_bookmark line shows instead.
        assertNull(main.findViewById(R.id.card_listView));
        assertEquals(1, shown(main.findViewById(R.id.bookmarks)));
        shadowOf(main).clickMenuItem(R.id.action_bookmarks_list);
        Activity bookmarks = next(main);
        assertNull(bookmarks.findViewById(R.id.card_listView));
        assertEquals(1, shown(bookmarks.getWindow().getDecorView()));
    }

    @Test
    public void bookmarksAreKeptByEntryAndFoundByZeroBasedType() {
        DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        assertEquals(1, helper.addBookMark(5));
        assertEquals(1, helper.isBookMarked(1, 2));
        // The same sub-type under another type is not found, so both positions take part in the
        // lookup.
        assertEquals(0, helper.isBookMarked(2, 2));
        assertEquals(1, helper.getAllBookMarks().getCount());
        assertEquals(1, helper.removeBookmark(5));
        assertEquals(0, helper.isBookMarked(1, 2));
        assertEquals(0, helper.getAllBookMarks().getCount());
        // An id with no matching entry changes no row, so addBookMark returns 0 without throwing.
        assertEquals(0, helper.addBookMark(99));
    }

    /*how many views show the no_bookmark line*/
    private static int shown(View root) {
        ArrayList<View> found = new ArrayList<>();
        // TextViews match when their text contains the string, ignoring case.
        root.findViewsWithText(found, root.getContext().getString(R.string.no_bookmark), View.FIND_VIEWS_WITH_TEXT);
        return found.size();
    }
}
