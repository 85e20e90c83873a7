/*
 * Holds a single URL string behind a plain getter and setter.
 */
package com.MimeDex.model;

public class SignupModel {
    String URL;

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
}
