/*
 * Holds one subscription plan as a mutable bean. Each field has a getter and a setter that only
 * read or assign it, with no validation, defaults or computed values. Feature switches are
 * booleans, prices are floats, and most descriptive values are kept as text. Until a setter runs,
 * strings read back as null, numbers as zero and switches as false.
 */
package com.MimeDex.model;

public class SubscriptionModel {

    /**
     * Fields have no access modifier, so other classes in this package can read and write them
     * directly without going through the accessors.
     */
    int intPlanID;
    String PlanName;
    String MessageType;
    String vcrTimeFrame;
    String vcrPeriod;
    /**
     * Price fields use float, which keeps about seven significant decimal digits, so a value such
     * as 0.1 is stored as the nearest binary fraction rather than exactly.
     */
    float PlanAmount;


    String vcrPackageName;
    String Period;
    /**
     * Feature flags; each defaults to false, so a plan built without setting a flag reports that
     * feature as absent.
     */
    boolean btMobileApp;
    boolean btWhatsappCall;
    boolean btWhatsappNews;
    boolean btWhatsappSupport;
    boolean btPhoneSupport;
    /**
     * Held as an int here, unlike the text ExchangeAvail of plainlistdetailsModel.
     */
    int vcrExchangeAvail;
    String vcrPattern;
    String vcrRatioCalls;
    String vcrDetailedReport;
    boolean btDailyReportMail;
    boolean btSpotMarketUpdate;
    /**
     * Discount and net amount are stored apart from PlanAmount, and nothing in this class derives
     * one from the others, so a caller that sets the discount must also set the net amount itself.
     */
    float numDiscAmt;
    float numNetAmt;
    public int getIntPlanID() {
        return intPlanID;
    }

    public void setIntPlanID(int intPlanID) {
        this.intPlanID = intPlanID;
    }

    public String getPlanName() {
        return PlanName;
    }

    /**
     * Parameter and field differ only in case, so plain assignment reaches the field without this;
     * setters whose parameter has the field's exact name use this instead.
     */
    public void setPlanName(String planName) {
        PlanName = planName;
    }

    public String getMessageType() {
        return MessageType;
    }

    public void setMessageType(String messageType) {
        MessageType = messageType;
    }

    public String getVcrTimeFrame() {
        return vcrTimeFrame;
    }

    public void setVcrTimeFrame(String vcrTimeFrame) {
        this.vcrTimeFrame = vcrTimeFrame;
    }

    public String getVcrPeriod() {
        return vcrPeriod;
    }

    public void setVcrPeriod(String vcrPeriod) {
        this.vcrPeriod = vcrPeriod;
    }

    public float getPlanAmount() {
        return PlanAmount;
    }

    public void setPlanAmount(float planAmount) {
        PlanAmount = planAmount;
    }

    public String getVcrPackageName() {
        return vcrPackageName;
    }

    public void setVcrPackageName(String vcrPackageName) {
        this.vcrPackageName = vcrPackageName;
    }

    public String getPeriod() {
        return Period;
    }

    public void setPeriod(String period) {
        Period = period;
    }

    public boolean isBtMobileApp() {
        return btMobileApp;
    }

    public void setBtMobileApp(boolean btMobileApp) {
        this.btMobileApp = btMobileApp;
    }

    public boolean isBtWhatsappCall() {
        return btWhatsappCall;
    }

    public void setBtWhatsappCall(boolean btWhatsappCall) {
        this.btWhatsappCall = btWhatsappCall;
    }

    public boolean isBtWhatsappNews() {
        return btWhatsappNews;
    }

    public void setBtWhatsappNews(boolean btWhatsappNews) {
        this.btWhatsappNews = btWhatsappNews;
    }

    public boolean isBtWhatsappSupport() {
        return btWhatsappSupport;
    }

    public void setBtWhatsappSupport(boolean btWhatsappSupport) {
        this.btWhatsappSupport = btWhatsappSupport;
    }

    public boolean isBtPhoneSupport() {
        return btPhoneSupport;
    }

    public void setBtPhoneSupport(boolean btPhoneSupport) {
        this.btPhoneSupport = btPhoneSupport;
    }

    public int getVcrExchangeAvail() {
        return vcrExchangeAvail;
    }

    public void setVcrExchangeAvail(int vcrExchangeAvail) {
        this.vcrExchangeAvail = vcrExchangeAvail;
    }

    public String getVcrPattern() {
        return vcrPattern;
    }

    public void setVcrPattern(String vcrPattern) {
        this.vcrPattern = vcrPattern;
    }

    public String getVcrRatioCalls() {
        return vcrRatioCalls;
    }

    public void setVcrRatioCalls(String vcrRatioCalls) {
        this.vcrRatioCalls = vcrRatioCalls;
    }

    public String getVcrDetailedReport() {
        return vcrDetailedReport;
    }

    public void setVcrDetailedReport(String vcrDetailedReport) {
        this.vcrDetailedReport = vcrDetailedReport;
    }

    public boolean isBtDailyReportMail() {
        return btDailyReportMail;
    }

    public void setBtDailyReportMail(boolean btDailyReportMail) {
        this.btDailyReportMail = btDailyReportMail;
    }

    public boolean isBtSpotMarketUpdate() {
        return btSpotMarketUpdate;
    }

    public void setBtSpotMarketUpdate(boolean btSpotMarketUpdate) {
        this.btSpotMarketUpdate = btSpotMarketUpdate;
    }

    public float getNumDiscAmt() {
        return numDiscAmt;
    }

    public void setNumDiscAmt(float numDiscAmt) {
        this.numDiscAmt = numDiscAmt;
    }

    public float getNumNetAmt() {
        return numNetAmt;
    }

    public void setNumNetAmt(float numNetAmt) {
        this.numNetAmt = numNetAmt;
    }
}
