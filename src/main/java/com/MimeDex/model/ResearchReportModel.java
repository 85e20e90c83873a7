/*
 * Read-only report record with no setters, so its fields are filled by Gson from JSON keys that
 * match the field names exactly; absent keys stay null.
 */
package com.MimeDex.model;

public class ResearchReportModel {
    String vcrReportName;
    String dtDate;
    String vcrSegmentName;
    String vcrReportImage;
    String vcrImageUrl;

    public String getVcrReportName() {
        return vcrReportName;
    }

    public String getDtDate() {
        return dtDate;
    }

    public String getVcrSegmentName() {
        return vcrSegmentName;
    }

    public String getVcrReportImage() {
        return vcrReportImage;
    }

    public String getVcrImageUrl() {
        return vcrImageUrl;
    }
}
