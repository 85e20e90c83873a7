/*
 * Carries the reply to an update request: a message, login id, password and code, each kept as
 * text behind a plain getter and setter, with the same fields and accessors as signupresponce.
 */
package com.MimeDex.model;

public class UpdateResponceModel {
    String Message;
    String LoginId;
    String Password;
    String Code;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getLoginId() {
        return LoginId;
    }

    public void setLoginId(String loginId) {
        LoginId = loginId;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
