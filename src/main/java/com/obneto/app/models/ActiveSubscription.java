package com.obneto.app.models;

/**
 * Item of SubscriptionHistory.active_subscription. No code reads its fields, so none are mapped.
 */
public class ActiveSubscription {
}
