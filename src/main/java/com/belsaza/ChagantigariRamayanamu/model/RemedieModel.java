/*
 * Data holder for one remedy row: id, type name, image name and status, with getters and setters.
 * Two static factories build an instance from a database Cursor by looking up the REMEDIE_NAME and
 * IMAGE_NAME columns. Both fill only the name and image, leaving id at zero and status null.
 */
package com.belsaza.ChagantigariRamayanamu.model;

import android.content.Context;
import android.database.Cursor;

public class RemedieModel {
    private int Id;
    private String remedieType;
    private String Image_name;
    private String status;
    private Context ctx;

    public RemedieModel(String remedieType, String image_name) {
        this.remedieType = remedieType;
        Image_name = image_name;
    }

    public RemedieModel(String remedieType) {
        this.remedieType = remedieType;
    }

    public RemedieModel() {
    }

    /**
     * The only constructor that sets id and status.
     */
    public RemedieModel(int id, String remedieType, String image_name, String status) {
        Id = id;
        this.remedieType = remedieType;
        Image_name = image_name;
        this.status = status;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getRemedieType() {
        return remedieType;
    }

    public void setRemedieType(String remedieType) {
        this.remedieType = remedieType;
    }

    public String getImage_name() {
        return Image_name;
    }

    public void setImage_name(String image_name) {
        Image_name = image_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /*to get All type of remedie*/
    public static RemedieModel fromCursor(Cursor c) {
        // Reads the row the cursor is already on, so the caller must position it first, unlike
        // fromCursorId.
        int colRemedieName = c.getColumnIndex("REMEDIE_NAME");
        int colImageName = c.getColumnIndex("IMAGE_NAME");

        String remedieName = c.getString(colRemedieName);
        String imageName = c.getString(colImageName);

        return new RemedieModel(remedieName, imageName);
    }

    /*to get desc based on id*/
    public static RemedieModel fromCursorId(Cursor c) {

        if (c != null) {
            // Moves to the first row itself, so only the first result of the query is used.
            c.moveToFirst();
        }
        int colRemedieName = c.getColumnIndex("REMEDIE_NAME");
        int colImageName = c.getColumnIndex("IMAGE_NAME");

        String remedieName = c.getString(colRemedieName);
        String imageName = c.getString(colImageName);

        return new RemedieModel(remedieName,imageName);
    }
}
