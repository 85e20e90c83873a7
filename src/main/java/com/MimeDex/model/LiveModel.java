/*
 * Holds a single call record as a flat set of fields, each with a plain getter and setter that
 * copy the value in or out with no validation, conversion or cross-field checks. Calls can come in
 * any order, and the last setter called for a field wins. Numeric IDs sit beside separate name
 * fields, such as MessageTypeID and MessageType or SegmentID and Segment, and nothing here keeps
 * each pair in step. Prices and amounts are floats, while dates, times and CMP are text, so any
 * arithmetic or date logic happens outside this class.
 */
package com.MimeDex.model;

/**
 * Mutable holder for one call record. Fields are package-private, so code in
 * com.MimeDex.model can read and write them directly without the setters. The numeric and
 * boolean fields are primitives. An unset value reads as 0, 0.0f or false and cannot be told apart
 * from a real zero or false.
 */
public class LiveModel {
    int CallID;
    /**
     * Date, Time, Day and Month are plain text with no parsing, so their format is whatever the
     * source supplied. Comparing them as Strings orders by characters, not by time:
     * "9:30".compareTo("10:00") is positive because '9' sorts after '1'.
     */
    String Date;
    String Time;
    String CallCode;
    /**
     * GroupID is a String, unlike the int ID fields, so it can hold non-numeric text and must be
     * compared with equals rather than ==.
     */
    String GroupID;
    String Gruop;
    /**
     * Each int ID here is followed by its own String name field. A record filled with only one of
     * the two leaves the other at 0 or null, and changing one does not update the other.
     */
    int MessageTypeID;
    String MessageType;
    int TimeframeID;
    String Timeframe;
    int ReportID;
    String Report;
    String Comment;
    int SegmentID;
    String Segment;
    int ComplexID;
    String Complex;
    int ScriptID;
    String Script;
    String ShortDescription;
    String Description;
    String ImageUrl;
    String ImageLockUnlock;
    int ActionID;
    String Action;
    /**
     * Entry, both targets, StopLoss and Exit are floats, so decimals are kept as the nearest float
     * value: 0.1f is not exactly 0.1, and above 16,777,216 not every whole number can be held.
     * Compare prices with a tolerance rather than ==.
     */
    float Entry;
    float Target1;
    float Target2;
    float StopLoss;
    float Exit;
    /**
     * ClosingAmount and ProfitLoss are kept exactly as set. Nothing here derives them from Entry
     * and Exit, so they can disagree with those fields.
     */
    float ClosingAmount;
    float ProfitLoss;
    /**
     * AddedBy and UpdateBy are int IDs, each stored beside a separate user-name String. The two
     * are set independently and are not checked against each other.
     */
    int AddedBy;
    String AddedByUser;
    /**
     * The four delivery flags are independent of one another. Setting SendToFreeUsers leaves
     * SendToPaidSubscriber unchanged, so both, either or neither may be true.
     */
    boolean SmsNotification;
    boolean EmailNotification;
    boolean SendToFreeUsers;
    boolean SendToPaidSubscriber;
    /**
     * UpdateStatus and DisableStatus are free text. No allowed set of values is enforced here.
     */
    String UpdateStatus;
    int UpdateBy;
    String UpdateByUser;
    /**
     * CMP is text, unlike the float price fields, so arithmetic with it needs a parse first.
     * Float.parseFloat throws NumberFormatException on empty or non-numeric text and
     * NullPointerException on null.
     */
    String CMP;
    int SubReportID;
    String SubReport;
    String DisableStatus;
    boolean RecentPick;
    String Day;
    String Month;
    int DrecCallID;
    int PlanID;
    boolean Flag;

    public int getCallID() {
        return CallID;
    }

    public void setCallID(int callID) {
        CallID = callID;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public int getMessageTypeID() {
        return MessageTypeID;
    }

    public void setMessageTypeID(int messageTypeID) {
        MessageTypeID = messageTypeID;
    }

    public int getTimeframeID() {
        return TimeframeID;
    }

    public void setTimeframeID(int timeframeID) {
        TimeframeID = timeframeID;
    }

    public int getReportID() {
        return ReportID;
    }

    public void setReportID(int reportID) {
        ReportID = reportID;
    }

    public int getSegmentID() {
        return SegmentID;
    }

    public void setSegmentID(int segmentID) {
        SegmentID = segmentID;
    }

    public int getComplexID() {
        return ComplexID;
    }

    public void setComplexID(int complexID) {
        ComplexID = complexID;
    }

    public int getScriptID() {
        return ScriptID;
    }

    public void setScriptID(int scriptID) {
        ScriptID = scriptID;
    }

    public int getActionID() {
        return ActionID;
    }

    public void setActionID(int actionID) {
        ActionID = actionID;
    }

    public String getMessageType() {
        return MessageType;
    }

    public void setMessageType(String messageType) {
        MessageType = messageType;
    }

    public String getTimeframe() {
        return Timeframe;
    }

    public void setTimeframe(String timeframe) {
        Timeframe = timeframe;
    }

    public String getReport() {
        return Report;
    }

    public void setReport(String report) {
        Report = report;
    }

    public String getSegment() {
        return Segment;
    }

    public void setSegment(String segment) {
        Segment = segment;
    }

    public String getComplex() {
        return Complex;
    }

    public void setComplex(String complex) {
        Complex = complex;
    }

    public String getScript() {
        return Script;
    }

    public void setScript(String script) {
        Script = script;
    }

    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        Action = action;
    }

    public float getEntry() {
        return Entry;
    }

    public void setEntry(float entry) {
        Entry = entry;
    }

    public float getTarget1() {
        return Target1;
    }

    public void setTarget1(float target1) {
        Target1 = target1;
    }

    public float getTarget2() {
        return Target2;
    }

    public void setTarget2(float target2) {
        Target2 = target2;
    }

    public float getStopLoss() {
        return StopLoss;
    }

    public void setStopLoss(float stopLoss) {
        StopLoss = stopLoss;
    }

    public float getExit() {
        return Exit;
    }

    public void setExit(float exit) {
        Exit = exit;
    }

    public float getProfitLoss() {
        return ProfitLoss;
    }

    public void setProfitLoss(float profitLoss) {
        ProfitLoss = profitLoss;
    }

    public int getAddedBy() {
        return AddedBy;
    }

    public void setAddedBy(int addedBy) {
        AddedBy = addedBy;
    }

    public String getAddedByUser() {
        return AddedByUser;
    }

    public void setAddedByUser(String addedByUser) {
        AddedByUser = addedByUser;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getUpdateBy() {
        return UpdateBy;
    }

    public void setUpdateBy(int updateBy) {
        UpdateBy = updateBy;
    }

    public String getUpdateByUser() {
        return UpdateByUser;
    }

    public void setUpdateByUser(String updateByUser) {
        UpdateByUser = updateByUser;
    }

    /**
     * Boolean accessors use the is- prefix, so JavaBeans tools see the property smsNotification.
     * The same holds for the other boolean getters below.
     */
    public boolean isSmsNotification() {
        return SmsNotification;
    }

    public void setSmsNotification(boolean smsNotification) {
        SmsNotification = smsNotification;
    }

    public boolean isEmailNotification() {
        return EmailNotification;
    }

    public void setEmailNotification(boolean emailNotification) {
        EmailNotification = emailNotification;
    }

    public boolean isSendToFreeUsers() {
        return SendToFreeUsers;
    }

    public void setSendToFreeUsers(boolean sendToFreeUsers) {
        SendToFreeUsers = sendToFreeUsers;
    }

    public boolean isSendToPaidSubscriber() {
        return SendToPaidSubscriber;
    }

    public void setSendToPaidSubscriber(boolean sendToPaidSubscriber) {
        SendToPaidSubscriber = sendToPaidSubscriber;
    }

    public String getCallCode() {
        return CallCode;
    }

    public void setCallCode(String callCode) {
        CallCode = callCode;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getGroupID() {
        return GroupID;
    }

    public void setGroupID(String groupID) {
        GroupID = groupID;
    }

    /**
     * The accessor keeps the field's spelling Gruop, so bean-style tools expose the property as
     * gruop.
     */
    public String getGruop() {
        return Gruop;
    }

    public void setGruop(String gruop) {
        Gruop = gruop;
    }

    public String getUpdateStatus() {
        return UpdateStatus;
    }

    public void setUpdateStatus(String updateStatus) {
        UpdateStatus = updateStatus;
    }

    public float getClosingAmount() {
        return ClosingAmount;
    }

    public void setClosingAmount(float closingAmount) {
        ClosingAmount = closingAmount;
    }

    public String getImageLockUnlock() {
        return ImageLockUnlock;
    }

    public void setImageLockUnlock(String imageLockUnlock) {
        ImageLockUnlock = imageLockUnlock;
    }

    /**
     * Because the name starts with two capitals, JavaBeans decapitalization leaves it unchanged,
     * and the property is named CMP rather than cMP.
     */
    public String getCMP() {
        return CMP;
    }

    public void setCMP(String cmp) {
        CMP = cmp;
    }

    public int getSubReportID() {
        return SubReportID;
    }

    public void setSubReportID(int subReportID) {
        SubReportID = subReportID;
    }

    public String getSubReport() {
        return SubReport;
    }

    public void setSubReport(String subReport) {
        SubReport = subReport;
    }

    public String getDisableStatus() {
        return DisableStatus;
    }

    public void setDisableStatus(String disableStatus) {
        DisableStatus = disableStatus;
    }

    public boolean isRecentPick() {
        return RecentPick;
    }

    public void setRecentPick(boolean recentPick) {
        RecentPick = recentPick;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public int getDrecCallID() {
        return DrecCallID;
    }

    public void setDrecCallID(int drecCallID) {
        DrecCallID = drecCallID;
    }

    public int getPlanID() {
        return PlanID;
    }

    public void setPlanID(int planID) {
        PlanID = planID;
    }

    public boolean isFlag() {
        return Flag;
    }

    public void setFlag(boolean flag) {
        Flag = flag;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public void setShortDescription(String shortDescription) {
        ShortDescription = shortDescription;
    }
}
