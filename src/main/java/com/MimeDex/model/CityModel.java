/*
 * Holds a city name and its state as two strings, read and written through plain getters and
 * setters with no checks.
 */
package com.MimeDex.model;

public class CityModel {
    String vcrCity;
    String vcrState;

    public String getVcrCity() {
        return vcrCity;
    }

    public void setVcrCity(String vcrCity) {
        this.vcrCity = vcrCity;
    }

    public String getVcrState() {
        return vcrState;
    }

    public void setVcrState(String vcrState) {
        this.vcrState = vcrState;
    }
}
