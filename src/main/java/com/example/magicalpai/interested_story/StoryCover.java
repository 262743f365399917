/*
 * Value holding one story card that cannot change after construction: the number that picks the
 * story screen, the title shown on the card, and the drawable resource id of its image.
 */
package com.example.magicalpai.interested_story;

public class StoryCover {
    private int uniqueIdentification;
    private String name;
    private int imageId;

    public StoryCover(int uniqueIdentification, String name, int imageId) {
        this.uniqueIdentification = uniqueIdentification;
        this.name = name;
        this.imageId = imageId;
    }

    public int getUniqueIdentification() {
        return uniqueIdentification;
    }

    public String getName() {
        return name;
    }

    public int getImageId() {
        return imageId;
    }
}
