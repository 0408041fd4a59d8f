package com.tornevo.core.adapter;

/**
 * What a subscription offer tells its screen: a lead the user left (with its message), or that
 * there is nothing to offer.
 */
public interface SubscriptionListener {
    void insertLead(String message);

    void noData();
}
