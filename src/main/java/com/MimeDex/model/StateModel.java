/*
 * Holds a single state name string behind plain accessors.
 */
package com.MimeDex.model;

public class StateModel {
    String vcrState;

    public String getVcrState() {
        return vcrState;
    }

    public void setVcrState(String vcrState) {
        this.vcrState = vcrState;
    }
}
