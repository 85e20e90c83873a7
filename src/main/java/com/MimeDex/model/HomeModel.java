/*
 * Mutable pair of an image resource ID and a title; both stay 0 and null until set.
 */
package com.MimeDex.model;

public class HomeModel {
    int image;
    String title;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
