/*
 * Drawer row: icon resource ID and label, which also selects its action.
 */
package com.MimeDex.model;

public class DataModel {
    public int icon;
    public String name;

    public DataModel(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
