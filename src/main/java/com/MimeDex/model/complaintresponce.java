/*
 * Holds a single URL string returned for a complaint, with a getter and setter.
 */
package com.MimeDex.model;

public class complaintresponce {

    String URL;

    public String getURL() {
        return URL;
    }

    public void setURL(String url) {
        URL = url;
    }
}
