/*
 * Holds one filter entry made of segment, complex, sub-report and script IDs, each with a name,
 * plus a check flag, all behind plain accessors with no validation. Unset int IDs read 0 and unset
 * names read null.
 */
package com.MimeDex.model;

public class SegimentFilterModel {
    int intSegmentID;
    String vcrSegmentName;
    /**
     * The complex, sub-report and script pairs carry no link to the segment pair. Any grouping
     * among them is left to the code that fills them.
     */
    int intComplexID;
    String vcrComplexName;
    int intSubReportID;
    String vcrSubReportName;
    int intScriptID;
    String vcrScriptName;
    /**
     * check is public and also has isCheck and setCheck, so code can change it either way, and
     * both routes see the same field. It starts false.
     */
    public boolean check;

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

    public int getIntComplexID() {
        return intComplexID;
    }

    public void setIntComplexID(int intComplexID) {
        this.intComplexID = intComplexID;
    }

    public int getIntSubReportID() {
        return intSubReportID;
    }

    public void setIntSubReportID(int intSubReportID) {
        this.intSubReportID = intSubReportID;
    }

    public int getIntScriptID() {
        return intScriptID;
    }

    public void setIntScriptID(int intScriptID) {
        this.intScriptID = intScriptID;
    }

    public String getVcrScriptName() {
        return vcrScriptName;
    }

    public void setVcrScriptName(String vcrScriptName) {
        this.vcrScriptName = vcrScriptName;
    }

    public String getVcrSubReportName() {
        return vcrSubReportName;
    }

    public void setVcrSubReportName(String vcrSubReportName) {
        this.vcrSubReportName = vcrSubReportName;
    }

    public String getVcrComplexName() {
        return vcrComplexName;
    }

    public void setVcrComplexName(String vcrComplexName) {
        this.vcrComplexName = vcrComplexName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
