/*
 * Splits a subscription history read by Gson into active and inactive subscription lists. Each
 * list stays null when its JSON key is missing, so callers must check for null before iterating.
 */
package com.obneto.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionHistory {

    @SerializedName("active_subscription")
    @Expose
    private List<ActiveSubscription> activeSubscription= null;

    @SerializedName("inactive_subscription")
    @Expose
    private List<InactiveSubscription> inactiveSubscription=null;

    public List<ActiveSubscription> getActiveSubscription() {
        return activeSubscription;
    }

    public List<InactiveSubscription> getInactiveSubscription() {
        return inactiveSubscription;
    }

    public void setActiveSubscription(List<ActiveSubscription> activeSubscription) {
        this.activeSubscription = activeSubscription;
    }

    public void setInactiveSubscription(List<InactiveSubscription> inactiveSubscription) {
        this.inactiveSubscription = inactiveSubscription;
    }
}
