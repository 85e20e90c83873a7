/*
 * Holds one user's account, subscription and contact details as fields, each behind a plain getter
 * and setter that copy values with no checks. Most values are Strings, including dates and the
 * AddedBy and UpdateBy fields. Numeric fields are int or float, and booleans default to false. The
 * PlanRightsGrid list is held by reference, so the getter returns the very list the setter
 * received, and edits made through it show in this object. Fields are package-private, so other
 * classes in this package can bypass the accessors.
 */
package com.MimeDex.model;

import java.util.ArrayList;

public class LoginModel {
    String Name;
    String EmailID;
    String ContactNo1;
    String ContactNo2;
    String LocationCity;
    String Country;
    String State;
    String ReferedBy;
    /**
     * AddedBy and UpdateBy are Strings here, while LiveModel keeps fields of the same names as
     * ints. Moving a value between the two needs a conversion, and Integer.parseInt throws
     * NumberFormatException on non-numeric text.
     */
    String AddedBy;
    String ClientCode;
    /**
     * The three Is-prefixed booleans get accessors without the prefix (isVerify/setVerify,
     * isActive/setActive, isAuthenticated/setAuthenticated). Bean tools therefore name these
     * properties verify, active and authenticated.
     */
    boolean IsVerify;
    boolean IsActive;
    boolean IsAuthenticated;
    String Username;
    String UpdateBy;
    String SubscriptionCode;
    String Time;
    String PaymentStatus;
    String PlanName;
    /**
     * Amount is a float, so a value such as 0.1 is held only approximately. Sums of amounts can
     * drift by small fractions.
     */
    float Amount;
    String SubCallType;
    String SubEndDate;
    int DrecSubscriptionID;
    String ExchangeID;
    String GroupID;
    int PackageID;
    /**
     * Date, StartDate, EndDate and SubEndDate are unparsed text. Nothing checks that StartDate
     * comes before EndDate or that the formats match.
     */
    String Date;
    String StartDate;
    String EndDate;
    int SubscriptionID;
    int PlanID;
    /**
     * RMUserID and RMName are stored separately, and setting one does not change the other.
     */
    int RMUserID;
    String RMName;
    String TransactionID;
    /**
     * The value is stored and returned exactly as passed in. This class applies no hashing or
     * masking.
     */
    String Password;
    String Subject;
    /**
     * This field alone starts with a lowercase letter, so anything that matches fields by exact
     * name sees department rather than Department.
     */
    String department;
    String Post;
    String Comment;
    String Attachment;
    /**
     * ExpiryDays reads 0 when never set, the same as a real value of zero days.
     */
    int ExpiryDays;
    /**
     * The list is null until setPlanRightsGrid is called, so callers must check for null before
     * iterating it.
     */
    ArrayList<PlanRightsGridModel> PlanRightsGrid;
    String PackageName;

    public int getSubscriptionID() {
        return SubscriptionID;
    }

    public void setSubscriptionID(int subscriptionID) {
        SubscriptionID = subscriptionID;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public int getPackageID() {
        return PackageID;
    }

    public void setPackageID(int packageID) {
        PackageID = packageID;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public int getPlanID() {
        return PlanID;
    }

    public void setPlanID(int planID) {
        PlanID = planID;
    }

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String planName) {
        PlanName = planName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String emailID) {
        EmailID = emailID;
    }

    public String getContactNo1() {
        return ContactNo1;
    }

    public void setContactNo1(String contactNo1) {
        ContactNo1 = contactNo1;
    }

    public String getContactNo2() {
        return ContactNo2;
    }

    public void setContactNo2(String contactNo2) {
        ContactNo2 = contactNo2;
    }

    public String getLocationCity() {
        return LocationCity;
    }

    public void setLocationCity(String locationCity) {
        LocationCity = locationCity;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public int getRMUserID() {
        return RMUserID;
    }

    /**
     * The parameter has the same name as the field, so this. is needed. Without it, the parameter
     * would be assigned to itself and the field would stay unchanged. The same applies to
     * setRMName and setDepartment.
     */
    public void setRMUserID(int RMUserID) {
        this.RMUserID = RMUserID;
    }

    public String getRMName() {
        return RMName;
    }

    public void setRMName(String RMName) {
        this.RMName = RMName;
    }

    public String getReferedBy() {
        return ReferedBy;
    }

    public void setReferedBy(String referedBy) {
        ReferedBy = referedBy;
    }

    public String getAddedBy() {
        return AddedBy;
    }

    public void setAddedBy(String addedBy) {
        AddedBy = addedBy;
    }

    public boolean isVerify() {
        return IsVerify;
    }

    public void setVerify(boolean verify) {
        IsVerify = verify;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getUpdateBy() {
        return UpdateBy;
    }

    public void setUpdateBy(String updateBy) {
        UpdateBy = updateBy;
    }

    public String getSubscriptionCode() {
        return SubscriptionCode;
    }

    public void setSubscriptionCode(String subscriptionCode) {
        SubscriptionCode = subscriptionCode;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getPaymentStatus() {
        return PaymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public void setTransactionID(String transactionID) {
        TransactionID = transactionID;
    }

    public boolean isAuthenticated() {
        return IsAuthenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        IsAuthenticated = authenticated;
    }

    public String getExchangeID() {
        return ExchangeID;
    }

    public void setExchangeID(String exchangeID) {
        ExchangeID = exchangeID;
    }

    public String getGroupID() {
        return GroupID;
    }

    public void setGroupID(String groupID) {
        GroupID = groupID;
    }

    public String getSubCallType() {
        return SubCallType;
    }

    public void setSubCallType(String subCallType) {
        SubCallType = subCallType;
    }

    public String getSubEndDate() {
        return SubEndDate;
    }

    public void setSubEndDate(String subEndDate) {
        SubEndDate = subEndDate;
    }

    public int getDrecSubscriptionID() {
        return DrecSubscriptionID;
    }

    public void setDrecSubscriptionID(int drecSubscriptionID) {
        DrecSubscriptionID = drecSubscriptionID;
    }

    public float getAmount() {
        return Amount;
    }

    public void setAmount(float amount) {
        Amount = amount;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getPost() {
        return Post;
    }

    public void setPost(String post) {
        Post = post;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getAttachment() {
        return Attachment;
    }

    public void setAttachment(String attachment) {
        Attachment = attachment;
    }

    public String getClientCode() {
        return ClientCode;
    }

    public void setClientCode(String clientCode) {
        ClientCode = clientCode;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this model.
     */
    public ArrayList<PlanRightsGridModel> getPlanRightsGrid() {
        return PlanRightsGrid;
    }

    public void setPlanRightsGrid(ArrayList<PlanRightsGridModel> planRightsGrid) {
        PlanRightsGrid = planRightsGrid;
    }

    public int getExpiryDays() {
        return ExpiryDays;
    }

    public void setExpiryDays(int expiryDays) {
        ExpiryDays = expiryDays;
    }
}
