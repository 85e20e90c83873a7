/*
 * Describes the result of an app version check: version text, an integer update type and a status
 * flag, with plain accessors.
 */
package com.MimeDex.model;

public class VersionUpdateModel {

    /**
     * These fields are public, so callers can read or change them without going through the
     * accessors.
     */
    public String AppVersion;
    public int UpdateType;
    public boolean Status;

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public int getUpdateType() {
        return UpdateType;
    }

    public void setUpdateType(int updateType) {
        UpdateType = updateType;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean status) {
        Status = status;
    }
}
