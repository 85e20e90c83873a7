/*
 * Holds the reply to a sign-up request: a message, login id, password and code as text, with the
 * same shape as UpdateResponceModel.
 */
package com.MimeDex.model;

public class signupresponce {

    /**
     * Unset fields read back as null, since no constructor or setter supplies a default.
     */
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
