/*
 * Turns the rows of a bookmark query into read-only value objects. fromCursor steps through the
 * cursor from just after its current position to the end, so a fresh cursor yields every row. It
 * builds one Bookmark per row with the private constructor and then closes the cursor.
 */
package com.belsaza.ChagantigariRamayanamu.model;

import android.database.Cursor;

import com.belsaza.ChagantigariRamayanamu.DataBaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One bookmarked entry, read from a cursor with the TYPE_ID, SUB_TYPE_ID, NAME and IMAGE columns.
 */
public class Bookmark {
    private int type_id;
    private int sub_type_id;
    private String name;
    private String imageName;

    /**
     * Each column is looked up by name for every row, so the cursor must carry all four columns.
     */
    private Bookmark(Cursor c) {
        type_id = c.getInt(c.getColumnIndex(DataBaseHelper.REMEDIES_TYPE_ID));
        sub_type_id = c.getInt(c.getColumnIndex(DataBaseHelper.REMEDIES_SUB_TYPE_ID));
        name = c.getString(c.getColumnIndex(DataBaseHelper.REMEDIES_NAME));
        imageName = c.getString(c.getColumnIndex(DataBaseHelper.IMAGE));
    }

    /*all bookmarks of the cursor, null without a cursor*/
    public static List<Bookmark> fromCursor(Cursor c) {
        if (c == null) {
            return null;
        }
        List<Bookmark> bookmarks = new ArrayList<>();
        // An empty cursor skips the loop and gives an empty list, not null.
        while (c.moveToNext()) {
            bookmarks.add(new Bookmark(c));
        }
        // The cursor is closed here, so the caller must not read it after this call.
        c.close();
        return bookmarks;
    }

    public int getType_id() {
        return type_id;
    }

    public int getSub_type_id() {
        return sub_type_id;
    }

    public String getName() {
        return name;
    }

    public String getImageName() {
        return imageName;
    }
}
