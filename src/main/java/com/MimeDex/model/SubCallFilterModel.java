/*
 * Pairs a sub-report's int ID with its name through plain accessors. An unset ID reads 0 and an
 * unset name reads null.
 */
package com.MimeDex.model;

public class SubCallFilterModel {
    int intSubReportID;
    String vcrSubReportName;

    public int getIntSubReportID() {
        return intSubReportID;
    }

    public void setIntSubReportID(int intSubReportID) {
        this.intSubReportID = intSubReportID;
    }

    public String getVcrSubReportName() {
        return vcrSubReportName;
    }

    public void setVcrSubReportName(String vcrSubReportName) {
        this.vcrSubReportName = vcrSubReportName;
    }
}
