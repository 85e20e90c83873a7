// Stand-in for the Instamojo billing SDK's Bank model.
package com.instamojo.android.models;

public class Bank {
    private String name;

    public String getName() {
        return name;
    }
}
