package com.belsaza.ChagantigariRamayanamu.model;

import android.database.Cursor;

import com.belsaza.ChagantigariRamayanamu.DataBaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a type, read from a cursor with the ID, NAME, DESCRIPTION and IMAGE columns.
 */
public class Remedies {
    private int id;
    private String name;
    private String description;
    private String imageName;

    private Remedies(Cursor c) {
        // The cursor must carry all four columns; getColumnIndex gives -1 for a missing one.
        id = c.getInt(c.getColumnIndex(DataBaseHelper.COLUMN_ID));
        name = c.getString(c.getColumnIndex(DataBaseHelper.REMEDIES_NAME));
        description = c.getString(c.getColumnIndex(DataBaseHelper.DESCRIPTION));
        imageName = c.getString(c.getColumnIndex(DataBaseHelper.IMAGE));
    }

    /*all entries of the cursor, null without a cursor*/
    public static List<Remedies> fromCursor(Cursor c) {
        if (c == null) {
            return null;
        }
        List<Remedies> remedies = new ArrayList<>();
        // Reads from the current position onward; an empty cursor gives an empty list, not null.
        while (c.moveToNext()) {
            remedies.add(new Remedies(c));
        }
        // The cursor is closed here, so the caller must not use it afterwards.
        c.close();
        return remedies;
    }

    /*the first entry of the cursor, null when it has none*/
    public static Remedies getRemedie(Cursor c) {
        // moveToFirst rewinds whatever the position. Unlike fromCursor, there is no null check, so
        // a null cursor throws.
        Remedies remedie = c.moveToFirst() ? new Remedies(c) : null;
        c.close();
        return remedie;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageName() {
        return imageName;
    }
}
