/*
 * Pairs a segment's int ID with its name through plain accessors. An unset ID reads 0 and an unset
 * name reads null.
 */
package com.MimeDex.model;

public class SegmentFilterModel {
    int intSegmentID;
    String vcrSegmentName;

    public int getIntSegmentID() {
        return intSegmentID;
    }

    public void setIntSegmentID(int intSegmentID) {
        this.intSegmentID = intSegmentID;
    }

    public String getVcrSegmentName() {
        return vcrSegmentName;
    }

    public void setVcrSegmentName(String vcrSegmentName) {
        this.vcrSegmentName = vcrSegmentName;
    }
}
