/*
 * Holds one plan title, null until setTitle is called.
 */
package com.MimeDex.model;

public class PlanlistModel {
    String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
