/*
 * Holds one plan detail row: exchange availability, duration and price, all as strings with plain
 * accessors.
 */
package com.MimeDex.model;

public class plainlistdetailsModel {

    String ExchangeAvail;
    String Duration;
    /**
     * Price is text, so any arithmetic needs it parsed first.
     */
    String Price;

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getExchangeAvail() {
        return ExchangeAvail;
    }

    public void setExchangeAvail(String exchangeAvail) {
        ExchangeAvail = exchangeAvail;
    }
}
