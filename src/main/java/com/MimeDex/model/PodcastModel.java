/*
 * Holds one video entry: an int ID, a date, a link, a title, an image reference, a segment ID and
 * a show-on-website flag. Each value sits behind a plain getter and setter with no checks.
 */
package com.MimeDex.model;

public class PodcastModel {
    int intVideoID;
    /**
     * The date is kept as unparsed text, so its format is whatever the source supplied.
     */
    String dtDate;
    String vcrVideoLink;
    String vcrTitle;
    String vcrVideoImage;
    /**
     * Reads 0 when never set, the same as a real segment ID of zero.
     */
    int intSegmentID;
    /**
     * An entry built without calling setBtShowOnWebsite reads false here.
     */
    boolean btShowOnWebsite;

    public int getIntVideoID() {
        return intVideoID;
    }

    public void setIntVideoID(int intVideoID) {
        this.intVideoID = intVideoID;
    }

    public boolean isBtShowOnWebsite() {
        return btShowOnWebsite;
    }

    public void setBtShowOnWebsite(boolean btShowOnWebsite) {
        this.btShowOnWebsite = btShowOnWebsite;
    }

    public String getDtDate() {
        return dtDate;
    }

    public void setDtDate(String dtDate) {
        this.dtDate = dtDate;
    }

    public String getVcrVideoLink() {
        return vcrVideoLink;
    }

    public void setVcrVideoLink(String vcrVideoLink) {
        this.vcrVideoLink = vcrVideoLink;
    }

    public String getVcrTitle() {
        return vcrTitle;
    }

    public void setVcrTitle(String vcrTitle) {
        this.vcrTitle = vcrTitle;
    }

    public String getVcrVideoImage() {
        return vcrVideoImage;
    }

    public void setVcrVideoImage(String vcrVideoImage) {
        this.vcrVideoImage = vcrVideoImage;
    }

    public int getIntSegmentID() {
        return intSegmentID;
    }

    public void setIntSegmentID(int intSegmentID) {
        this.intSegmentID = intSegmentID;
    }
}
