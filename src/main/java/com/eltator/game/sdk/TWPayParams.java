/*
 * Immutable pair of an order id and an integer price, passed to the report hooks for order and
 * payment events.
 */
package com.eltator.game.sdk;

public class TWPayParams {
    private final String orderID;
    private final int price;

    public TWPayParams(String orderID, int price) {
        this.orderID = orderID;
        this.price = price;
    }

    public String getOrderID() {
        return orderID;
    }

    public int getPrice() {
        return price;
    }
}
