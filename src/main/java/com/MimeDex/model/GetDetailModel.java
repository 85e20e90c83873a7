/*
 * Holds the fields of one record as a plain data object. These include int IDs paired with display
 * strings (message type, timeframe, report, segment, complex, script, action), price levels and
 * amounts as floats, notification and audience flags, and assorted text. Every getter and setter
 * only reads or writes its own field, and nothing validates, converts or links fields. Whoever
 * fills the object must keep an ID consistent with its paired name. Unset fields keep Java
 * defaults: null for strings, 0 for numbers, false for booleans.
 */
package com.MimeDex.model;

public class GetDetailModel {
    String Title;
    /**
     * An int, so an unset value reads as 0 rather than null.
     */
    int CallID;
    String Date;
    /**
     * Each ID here pairs with a same-named String below (MessageTypeID with MessageType, and so
     * on). The two are set independently, and nothing keeps them in step.
     */
    int MessageTypeID;
    int TimeframeID;
    int ReportID;
    int SegmentID;
    int ComplexID;
    int ScriptID;
    int ActionID;
    String MessageType;
    String Timeframe;
    String Report;
    String Segment;
    String Complex;
    String Script;
    String Action;
    /**
     * Entry, Target1, Target2, StopLoss, Exit and ProfitLoss are floats with about seven
     * significant digits; e.g. 123456.789 is stored as 123456.7890625 and prints as 123456.79.
     */
    float Entry;
    float Target1;
    float Target2;
    float StopLoss;
    float Exit;
    float ProfitLoss;
    /**
     * A float, while the similar UpdateBy is an int. Whatever fills the object must supply each
     * field in its own type.
     */
    float AddedBy;
    String AddedByUser;
    String ImageUrl;
    String Description;
    String ShortDescription;
    int UpdateBy;
    String UpdateByUser;
    /**
     * These four booleans default to false, so an object built without them reports false for all
     * four.
     */
    boolean SmsNotification;
    boolean EmailNotification;
    boolean SendToFreeUsers;
    boolean SendToPaidSubscriber;
    String CallCode;
    String Time;
    /**
     * GroupID and Gruop are separate fields. getGruop and setGruop read and write only Gruop.
     */
    String GroupID;
    String Gruop;
    String UpdateStatus;
    /**
     * A float, so it has the same precision limits as the price fields above.
     */
    float ClosingAmount;
    String ImageLockUnlock;
    /**
     * Held as text, unlike Entry and the other price floats, so it must be parsed before any
     * arithmetic with them.
     */
    String CMP;
    /**
     * Text even though it is named as an ID, so it cannot be compared with the int IDs above
     * without parsing.
     */
    String SubReportID;
    String SubReport;
    String DisableStatus;
    boolean RecentPick;
    boolean Flag;
    String Comment;
    /**
     * Day and Month are kept as separate strings with no check that they form a valid date.
     */
    String Day;
    String Month;
    /**
     * Separate from CallID; setting one leaves the other unchanged.
     */
    int DrecCallID;
    String UpdatedDate;
    int PlanID;

    public int getPlanID() {
        return PlanID;
    }

    public void setPlanID(int planID) {
        PlanID = planID;
    }

    /**
     * Flag is read through the boolean getter form isFlag, not getFlag.
     */
    public boolean isFlag() {
        return Flag;
    }

    public void setFlag(boolean flag) {
        Flag = flag;
    }

    public String getTitle() {
        return Title;
    }

    /**
     * Setters store the value as given, including null for String fields.
     */
    public void setTitle(String value) {
        this.Title = value;
    }

    public int getCallID() {
        return CallID;
    }

    public void setCallID(int value) {
        this.CallID = value;
    }

    /**
     * Date is kept as text, and no parsing or format check happens here.
     */
    public String getDate() {
        return Date;
    }

    public void setDate(String value) {
        this.Date = value;
    }

    public int getMessageTypeID() {
        return MessageTypeID;
    }

    public void setMessageTypeID(int value) {
        this.MessageTypeID = value;
    }

    public int getTimeframeID() {
        return TimeframeID;
    }

    public void setTimeframeID(int value) {
        this.TimeframeID = value;
    }

    public int getReportID() {
        return ReportID;
    }

    public void setReportID(int value) {
        this.ReportID = value;
    }

    public int getSegmentID() {
        return SegmentID;
    }

    public void setSegmentID(int value) {
        this.SegmentID = value;
    }

    public int getComplexID() {
        return ComplexID;
    }

    public void setComplexID(int value) {
        this.ComplexID = value;
    }

    public int getScriptID() {
        return ScriptID;
    }

    public void setScriptID(int value) {
        this.ScriptID = value;
    }

    public int getActionID() {
        return ActionID;
    }

    public void setActionID(int value) {
        this.ActionID = value;
    }

    public String getMessageType() {
        return MessageType;
    }

    public void setMessageType(String value) {
        this.MessageType = value;
    }

    public String getTimeframe() {
        return Timeframe;
    }

    public void setTimeframe(String value) {
        this.Timeframe = value;
    }

    public String getReport() {
        return Report;
    }

    public void setReport(String value) {
        this.Report = value;
    }

    public String getSegment() {
        return Segment;
    }

    public void setSegment(String value) {
        this.Segment = value;
    }

    public String getComplex() {
        return Complex;
    }

    public void setComplex(String value) {
        this.Complex = value;
    }

    public String getScript() {
        return Script;
    }

    public void setScript(String value) {
        this.Script = value;
    }

    public String getAction() {
        return Action;
    }

    public void setAction(String value) {
        this.Action = value;
    }

    /**
     * Returns 0.0f when never set, which reads the same as a real zero entry.
     */
    public float getEntry() {
        return Entry;
    }

    public void setEntry(float value) {
        this.Entry = value;
    }

    public float getTarget1() {
        return Target1;
    }

    public void setTarget1(float value) {
        this.Target1 = value;
    }

    public float getTarget2() {
        return Target2;
    }

    public void setTarget2(float value) {
        this.Target2 = value;
    }

    public float getStopLoss() {
        return StopLoss;
    }

    public void setStopLoss(float value) {
        this.StopLoss = value;
    }

    public float getExit() {
        return Exit;
    }

    public void setExit(float value) {
        this.Exit = value;
    }

    /**
     * The sign is not enforced, so negative, zero and positive values are all stored as given.
     */
    public float getProfitLoss() {
        return ProfitLoss;
    }

    public void setProfitLoss(float value) {
        this.ProfitLoss = value;
    }

    public float getAddedBy() {
        return AddedBy;
    }

    public void setAddedBy(float value) {
        this.AddedBy = value;
    }

    public String getAddedByUser() {
        return AddedByUser;
    }

    public void setAddedByUser(String value) {
        this.AddedByUser = value;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String value) {
        this.ImageUrl = value;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String value) {
        this.Description = value;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public void setShortDescription(String value) {
        this.ShortDescription = value;
    }

    public int getUpdateBy() {
        return UpdateBy;
    }

    public void setUpdateBy(int value) {
        this.UpdateBy = value;
    }

    public String getUpdateByUser() {
        return UpdateByUser;
    }

    public void setUpdateByUser(String value) {
        this.UpdateByUser = value;
    }

    public boolean isSmsNotification() {
        return SmsNotification;
    }

    public void setSmsNotification(boolean value) {
        this.SmsNotification = value;
    }

    public boolean isEmailNotification() {
        return EmailNotification;
    }

    public void setEmailNotification(boolean value) {
        this.EmailNotification = value;
    }

    public boolean isSendToFreeUsers() {
        return SendToFreeUsers;
    }

    public void setSendToFreeUsers(boolean value) {
        this.SendToFreeUsers = value;
    }

    public boolean isSendToPaidSubscriber() {
        return SendToPaidSubscriber;
    }

    public void setSendToPaidSubscriber(boolean value) {
        this.SendToPaidSubscriber = value;
    }

    public String getCallCode() {
        return CallCode;
    }

    public void setCallCode(String value) {
        this.CallCode = value;
    }

    /**
     * Time is stored apart from Date, and nothing combines or checks the two.
     */
    public String getTime() {
        return Time;
    }

    public void setTime(String value) {
        this.Time = value;
    }

    public String getGroupID() {
        return GroupID;
    }

    public void setGroupID(String value) {
        this.GroupID = value;
    }

    public String getGruop() {
        return Gruop;
    }

    public void setGruop(String value) {
        this.Gruop = value;
    }

    public String getUpdateStatus() {
        return UpdateStatus;
    }

    public void setUpdateStatus(String value) {
        this.UpdateStatus = value;
    }

    public float getClosingAmount() {
        return ClosingAmount;
    }

    public void setClosingAmount(float value) {
        this.ClosingAmount = value;
    }

    public String getImageLockUnlock() {
        return ImageLockUnlock;
    }

    public void setImageLockUnlock(String value) {
        this.ImageLockUnlock = value;
    }

    /**
     * Returns null when unset, whereas the float price getters return 0.0f.
     */
    public String getCMP() {
        return CMP;
    }

    public void setCMP(String value) {
        this.CMP = value;
    }

    public String getSubReportID() {
        return SubReportID;
    }

    public void setSubReportID(String value) {
        this.SubReportID = value;
    }

    public String getSubReport() {
        return SubReport;
    }

    public void setSubReport(String value) {
        this.SubReport = value;
    }

    public String getDisableStatus() {
        return DisableStatus;
    }

    public void setDisableStatus(String value) {
        this.DisableStatus = value;
    }

    /**
     * Returns false until setRecentPick(true) is called.
     */
    public boolean isRecentPick() {
        return RecentPick;
    }

    public void setRecentPick(boolean value) {
        this.RecentPick = value;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String value) {
        this.Comment = value;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String value) {
        this.Day = value;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String value) {
        this.Month = value;
    }

    public int getDrecCallID() {
        return DrecCallID;
    }

    public void setDrecCallID(int value) {
        this.DrecCallID = value;
    }

    /**
     * UpdatedDate is independent of Date; setting one leaves the other unchanged.
     */
    public String getUpdatedDate() {
        return UpdatedDate;
    }

    /**
     * Accepts any string, including null, with no format check.
     */
    public void setUpdatedDate(String value) {
        this.UpdatedDate = value;
    }
}
