package com.obneto.app.models;

/**
 * Item of SubscriptionHistory.inactive_subscription. No code reads its fields, so none are mapped.
 */
public class InactiveSubscription {
}
