/*
 * Opens the packaged ramayanam.db SQLite database through SQLiteAssetHelper and serves queries and
 * bookmark updates over two tables, REMEDIE_TYPE and REMEDIES. Most methods fetch a database from
 * the helper and store it in the shared mDB field, and every method that returns a Cursor leaves
 * closing it to the caller. Bookmark state lives in the REMEDIES STATUS column: addBookMark writes
 * 2, removeBookmark writes 1, and getAllBookMarks and isBookMarked match rows whose STATUS is 2.
 */
package com.belsaza.ChagantigariRamayanamu;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DataBaseHelper extends SQLiteAssetHelper {
    private static final String DB_NAME = "ramayanam.db";
    /**
     * Together with setForcedUpgrade in the constructor, raising this number makes the helper
     * replace the installed database with the packaged asset copy.
     */
    private static final int DB_VERSION = 1;

    // Table Names
    public static final String TABLE_REMEDIES = "REMEDIES";
    public static final String TABLE_REMEDIE_TYPE = "REMEDIE_TYPE";

    // column names of Remedie type table
    public static final String REMEDIE_NAME = "REMEDIE_NAME";

    // column names of Remedie table
    public static final String REMEDIES_ID = "ID";
    /**
     * Same column as REMEDIES_ID; removeBookmark filters on this name while addBookMark uses
     * REMEDIES_ID, and both resolve to ID.
     */
    public static final String COLUMN_ID = "ID";
    /**
     * Holds bookmark state, where 2 marks a bookmarked row and 1 a cleared one.
     */
    public static final String STATUS = "STATUS";
    public static final String DESCRIPTION = "DESCRIPTION";
    public static final String IMAGE = "IMAGE";
    public static final String REMEDIES_NAME = "NAME";
    public static final String REMEDIES_TYPE_ID = "TYPE_ID";
    public static final String REMEDIES_SUB_TYPE_ID = "SUB_TYPE_ID";
    public static final String IMAGE_NAME = "IMAGE_NAME";

    /**
     * Reassigned by each method that uses it and never closed in this class.
     */
    private SQLiteDatabase mDB;
    private Context mContext;
    /**
     * Ascending ID order, used only by getRemedieById.
     */
    private static final String orderBy = COLUMN_ID + " ASC";

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.mContext = context;
        // A forced upgrade overwrites the whole database file, so STATUS values written by the
        // bookmark methods would be replaced as well.
        setForcedUpgrade();
    }

    /**
     * Get Remedie by id
     */
    public Cursor getRemedieById(int _id) {
        mDB = this.getReadableDatabase();
        // Binds the id as a ? parameter against the ID column of REMEDIE_TYPE and returns all of
        // its columns.
        Cursor mCursor = mDB.query(TABLE_REMEDIE_TYPE, null, REMEDIES_ID
                        + " = ?", new String[]{String.valueOf(_id)}, null, null,
                orderBy);

        if (mCursor != null) {
            return mCursor;
        }
        return null;
    }

    /**
     * Get All Remedies
     */
    public Cursor getAllRemedies() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Reads every row and column of REMEDIE_TYPE with no ordering clause.
        String selectQuery = "SELECT  * FROM " + TABLE_REMEDIE_TYPE;
        return db.rawQuery(selectQuery, null);
    }

    /**
     * Get id, name, description and image of the remedies of a type
     */
    public Cursor getNameAndImageByTypeId(int typeId) {
        mDB = this.getReadableDatabase();
        // Filters REMEDIES on TYPE_ID and returns only ID, NAME, DESCRIPTION and IMAGE, with no
        // ordering.
        Cursor mCursor = mDB.query(TABLE_REMEDIES, new String[]{
                        REMEDIES_ID, REMEDIES_NAME, DESCRIPTION, IMAGE},
                REMEDIES_TYPE_ID + " = ?",
                new String[]{String.valueOf(typeId)}, null, null,
                null);
        if (mCursor != null) {
            return mCursor;
        }
        return null;
    }

    /**
     * Get Description by ids
     */
    public Cursor getDescByIds(int remedie_id, int remedie_sub_type) {
        mDB = this.getReadableDatabase();
        // Both arguments are bound parameters: for example (3, 5) returns rows with TYPE_ID 3 and
        // SUB_TYPE_ID 5.
        String selectQuery = "select " + COLUMN_ID + "," + REMEDIES_NAME + "," + DESCRIPTION + "," + IMAGE + " from " + DataBaseHelper.TABLE_REMEDIES + " where " + REMEDIES_TYPE_ID + "=? and " + REMEDIES_SUB_TYPE_ID + "=?";
        Cursor cursor = mDB.rawQuery(selectQuery, new String[]{String.valueOf(remedie_id), String.valueOf(remedie_sub_type)});
        if (cursor != null) {
            return cursor;
        }
        return null;
    }

    /**
     * Adding Bookmarks
     */
    public int addBookMark(int id) {
        mDB = this.getWritableDatabase();
        ContentValues args = new ContentValues();
        args.put(STATUS, 2);
        // Returns the number of rows changed, which is 0 when no row has that ID.
        return mDB.update(TABLE_REMEDIES, args, REMEDIES_ID + " = ?",
                new String[]{String.valueOf(id)});
    }

    /**
     * Getting All BookMarks
     */
    public Cursor getAllBookMarks() {
        mDB = this.getReadableDatabase();
        Cursor mCursor = mDB.query(TABLE_REMEDIES, new String[]{REMEDIES_ID,
                        REMEDIES_TYPE_ID, REMEDIES_SUB_TYPE_ID, REMEDIES_NAME, IMAGE},
                STATUS + " = ?", new String[]{String.valueOf(2)}, null, null,
                null);
        if (mCursor != null) {
            return mCursor;
        }
        return null;
    }

    /**
     * Method to check whether that bookmark was already present or not
     */
    public int isBookMarked(int type_id, int sub_id) {
        mDB = this.getReadableDatabase();
        String selectQuery = "select * from " + TABLE_REMEDIES + " where " + REMEDIES_TYPE_ID + "=? and " + REMEDIES_SUB_TYPE_ID + "=? and " + STATUS + "=?";
        // type_id is raised by one before matching while sub_id is used as given, so (0, 4) looks
        // for TYPE_ID 1 and SUB_TYPE_ID 4.
        Cursor cursor = mDB.rawQuery(selectQuery, new String[]{String.valueOf(type_id + 1), String.valueOf(sub_id), String.valueOf(2)});
        // Only the row count is needed, so the cursor is closed here; several matching rows still
        // give 1.
        int count = cursor.getCount();
        cursor.close();
        if (count != 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Sets STATUS back to 1 and returns the updated row count, after which getAllBookMarks no
     * longer lists that row.
     */
    public int removeBookmark(int id) {
        mDB = this.getWritableDatabase();
        ContentValues args = new ContentValues();
        args.put(STATUS, 1);
        return mDB.update(TABLE_REMEDIES, args, COLUMN_ID + " = ?",
                new String[]{String.valueOf(id)});
    }

}
