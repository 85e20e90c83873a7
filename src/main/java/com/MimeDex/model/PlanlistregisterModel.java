/*
 * Pairs a plan's int ID with its name through plain accessors. An unset ID reads 0 and an unset
 * name reads null.
 */
package com.MimeDex.model;

public class PlanlistregisterModel {
    int intPlanID;
    String vcrPlanName;

    public int getIntPlanID() {
        return intPlanID;
    }

    public void setIntPlanID(int intPlanID) {
        this.intPlanID = intPlanID;
    }

    public String getVcrPlanName() {
        return vcrPlanName;
    }

    public void setVcrPlanName(String vcrPlanName) {
        this.vcrPlanName = vcrPlanName;
    }
}
