/*
 * Immutable pair of a text line and an image name, built per bookmark to fill one card list row.
 */
package com.belsaza.ChagantigariRamayanamu.model;

public class Card {

    private String line1;
    private String imageName;

    public Card  (String line1,String imageName){
        super();
        this.line1=line1;
        this.imageName=imageName;
    }

    public String getLine1() {
        return line1;
    }

    public String getImageName() {
        return imageName;
    }
}
