/*
 * Holds one page of a payments listing. count, next and previous are boxed Floats, which stay null
 * until set, and payments is a list of paymentslistModel entries that is returned by reference.
 */
package com.MimeDex.model;

import java.util.ArrayList;

public class PaymentsModel {
    /**
     * Because these are Float objects, unboxing an unset value into a primitive float throws
     * NullPointerException.
     */
    Float count;
    Float next;
    Float previous;
    ArrayList<paymentslistModel> payments;

    public Float getCount() {
        return count;
    }

    public void setCount(Float count) {
        this.count = count;
    }

    public Float getNext() {
        return next;
    }

    public void setNext(Float next) {
        this.next = next;
    }

    public Float getPrevious() {
        return previous;
    }

    public void setPrevious(Float previous) {
        this.previous = previous;
    }

    public ArrayList<paymentslistModel> getPayments() {
        return payments;
    }

    public void setPayments(ArrayList<paymentslistModel> payments) {
        this.payments = payments;
    }
}
