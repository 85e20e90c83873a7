/*
 * Holds one trading call record: date, time, instrument text, position, price levels and a
 * profit-or-loss result, each with a plain getter and setter. Price levels and the numeric result
 * are doubles while the rest is text, and no method computes one value from another.
 */
package com.MimeDex.model;

public class performanceModel {

    /**
     * Date and time stay as strings, so ordering records by them compares text rather than time.
     */
    String dtDate;
    String Time;
    int intCallID;
    String Type;
    String Base;
    String Commodity;
    String Position;
    /**
     * Entry, stop-loss and both targets are independent doubles; nothing checks their order, so
     * values set here come back exactly as given.
     */
    double Entry;
    double StopLoss;
    double Target1;
    double Target2;
    /**
     * numProfitLoss and ProfitLoss hold the result twice, as a number and as text; setting one
     * leaves the other as it was.
     */
    double numProfitLoss;
    String ProfitLoss;

    /**
     * Exit is text, not a double like the other price fields.
     */
    String Exit;
    String vcrSubReportName;
    String vcrImageUrl;

    public int getIntCallID() {
        return intCallID;
    }

    public void setIntCallID(int intCallID) {
        this.intCallID = intCallID;
    }

    public String getDtDate() {
        return dtDate;
    }

    public void setDtDate(String dtDate) {
        this.dtDate = dtDate;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getBase() {
        return Base;
    }

    public void setBase(String base) {
        Base = base;
    }

    public String getCommodity() {
        return Commodity;
    }

    public void setCommodity(String commodity) {
        Commodity = commodity;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public double getEntry() {
        return Entry;
    }

    public void setEntry(double entry) {
        Entry = entry;
    }

    public double getStopLoss() {
        return StopLoss;
    }

    public void setStopLoss(double stopLoss) {
        StopLoss = stopLoss;
    }

    public double getTarget1() {
        return Target1;
    }

    public void setTarget1(double target1) {
        Target1 = target1;
    }

    public double getTarget2() {
        return Target2;
    }

    public void setTarget2(double target2) {
        Target2 = target2;
    }

    public double getNumProfitLoss() {
        return numProfitLoss;
    }

    public void setNumProfitLoss(double numProfitLoss) {
        this.numProfitLoss = numProfitLoss;
    }

    public String getProfitLoss() {
        return ProfitLoss;
    }

    public void setProfitLoss(String profitLoss) {
        ProfitLoss = profitLoss;
    }

    public String getExit() {
        return Exit;
    }

    public void setExit(String exit) {
        Exit = exit;
    }

    public String getVcrImageUrl() {
        return vcrImageUrl;
    }

    public void setVcrImageUrl(String vcrImageUrl) {
        this.vcrImageUrl = vcrImageUrl;
    }

    public String getVcrSubReportName() {
        return vcrSubReportName;
    }

    public void setVcrSubReportName(String vcrSubReportName) {
        this.vcrSubReportName = vcrSubReportName;
    }
}
