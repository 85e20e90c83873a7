/*
 * Represents one market news or update entry as a mutable bean, with one getter and one setter per
 * field; none of them validates or converts its value. Many categories appear twice, as a numeric
 * ID and as display text, and the class stores both without linking them. Dates and times stay as
 * strings, so any parsing or formatting is left to callers.
 */
package com.MimeDex.model;

public class latestMarketModel {



    /**
     * Fields have no access modifier, so classes in this package can read or change them without
     * the accessors; unset ints read as 0, strings as null and booleans as false.
     */
    int DailyNewsID;
    /**
     * Date, Time, AddedDate and UpdateDate are kept as raw strings, so comparing two of them
     * compares text, not moments in time.
     */
    String Date;
    /**
     * Each ID here is paired with a text field below it. Setting MessageTypeID, for example,
     * leaves MessageType unchanged, so both must be set together to stay consistent.
     */
    int MessageTypeID;
    String MessageType;
    int TimeframeID;
    String Timeframe;
    int ReportTypeID;
    String ReportType;
    int SegmentID;
    String Segment;
    int ComplexID;
    String Complex;
    String ImageUrl;
    String Description;
    /**
     * AddWebsite is a flag kept apart from the link text and URL, so a URL can be present while
     * the flag is false.
     */
    boolean AddWebsite;
    String WebsiteVisitText;
    String WebsiteURL;
    /**
     * Audience flags, both false by default; the class allows both to be false or both to be true.
     */
    boolean SendToFreeUsers;
    boolean SendToPaidSubscriber;
    /**
     * GroupID is text, unlike the other IDs in this class, which are ints.
     */
    String GroupID;
    String Group;
    /**
     * AddedBy and UpdatedBy are numeric user IDs, each paired with a name string; the members of
     * each pair are independent fields.
     */
    int AddedBy;
    String AddedByUser;
    String AddedDate;
    String UpdateDate;
    int UpdatedBy;
    String UpdatedByUser;
    String DailyNewUpdateCode;
    String Time;
    String ShortDescription;
    /**
     * ImageLockUnlock is a string set beside ImageUrl; this class does not interpret its value.
     */
    String ImageLockUnlock;
    String Title;
    /**
     * A second integer ID beside DailyNewsID; the two are separate fields, and nothing here
     * relates them.
     */
    int DrecDailyNewsUpdateID;
    int PlanID;
    boolean Flag;


    public int getDailyNewsID() {
        return DailyNewsID;
    }

    /**
     * Setters assign the argument as given, so a null string or a negative ID is stored unchanged.
     */
    public void setDailyNewsID(int dailyNewsID) {
        DailyNewsID = dailyNewsID;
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

    public String getMessageType() {
        return MessageType;
    }

    public void setMessageType(String messageType) {
        MessageType = messageType;
    }

    public int getTimeframeID() {
        return TimeframeID;
    }

    public void setTimeframeID(int timeframeID) {
        TimeframeID = timeframeID;
    }

    public String getTimeframe() {
        return Timeframe;
    }

    public void setTimeframe(String timeframe) {
        Timeframe = timeframe;
    }

    public int getReportTypeID() {
        return ReportTypeID;
    }

    public void setReportTypeID(int reportTypeID) {
        ReportTypeID = reportTypeID;
    }

    public String getReportType() {
        return ReportType;
    }

    public void setReportType(String reportType) {
        ReportType = reportType;
    }

    public int getSegmentID() {
        return SegmentID;
    }

    public void setSegmentID(int segmentID) {
        SegmentID = segmentID;
    }

    public String getSegment() {
        return Segment;
    }

    public void setSegment(String segment) {
        Segment = segment;
    }

    public int getComplexID() {
        return ComplexID;
    }

    public void setComplexID(int complexID) {
        ComplexID = complexID;
    }

    public String getComplex() {
        return Complex;
    }

    public void setComplex(String complex) {
        Complex = complex;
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

    public boolean isAddWebsite() {
        return AddWebsite;
    }

    public void setAddWebsite(boolean addWebsite) {
        AddWebsite = addWebsite;
    }

    public String getWebsiteVisitText() {
        return WebsiteVisitText;
    }

    public void setWebsiteVisitText(String websiteVisitText) {
        WebsiteVisitText = websiteVisitText;
    }

    public String getWebsiteURL() {
        return WebsiteURL;
    }

    public void setWebsiteURL(String websiteURL) {
        WebsiteURL = websiteURL;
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

    public String getGroupID() {
        return GroupID;
    }

    public void setGroupID(String groupID) {
        GroupID = groupID;
    }

    public String getGroup() {
        return Group;
    }

    public void setGroup(String group) {
        Group = group;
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

    public String getAddedDate() {
        return AddedDate;
    }

    public void setAddedDate(String addedDate) {
        AddedDate = addedDate;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }

    public int getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(int updatedBy) {
        UpdatedBy = updatedBy;
    }

    public String getUpdatedByUser() {
        return UpdatedByUser;
    }

    public void setUpdatedByUser(String updatedByUser) {
        UpdatedByUser = updatedByUser;
    }

    public String getDailyNewUpdateCode() {
        return DailyNewUpdateCode;
    }

    public void setDailyNewUpdateCode(String dailyNewUpdateCode) {
        DailyNewUpdateCode = dailyNewUpdateCode;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public void setShortDescription(String shortDescription) {
        ShortDescription = shortDescription;
    }

    public String getImageLockUnlock() {
        return ImageLockUnlock;
    }

    public void setImageLockUnlock(String imageLockUnlock) {
        ImageLockUnlock = imageLockUnlock;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getDrecDailyNewsUpdateID() {
        return DrecDailyNewsUpdateID;
    }

    public void setDrecDailyNewsUpdateID(int drecDailyNewsUpdateID) {
        DrecDailyNewsUpdateID = drecDailyNewsUpdateID;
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
}
