/*
 * Packs a login id and password for sending; Gson writes them under the keys LoginId and Password.
 */
package com.MimeDex.model;

import com.google.gson.annotations.SerializedName;

public class sentloginmodel {

    @SerializedName("LoginId")
    String LoginId;

    @SerializedName("Password")
    String Password;

    public sentloginmodel(String loginId, String password) {
        LoginId = loginId;
        Password = password;
    }
}
