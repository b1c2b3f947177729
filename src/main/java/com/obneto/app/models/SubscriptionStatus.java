/*
 * Holds a subscription's status, package title, expire date and a list of event strings that Gson
 * fills from JSON. It can be passed around through Serializable. The event list stays null when
 * the JSON has no event_list key, so callers must check it before use.
 */
package com.obneto.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubscriptionStatus implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("package_title")
    @Expose
    private String packageTitle;

    @SerializedName("expire_date")
    @Expose
    private String expireDate;

    @SerializedName("event_list")
    @Expose
    private List<String> eventList = null;

    /**
     * Returns the stored list itself, so changes made by the caller are seen by this object.
     */
    public List<String> getEventList() {
        return eventList;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getPackageTitle() {
        return packageTitle;
    }

    public String getStatus() {
        return status;
    }

    public void setEventList(List<String> eventList) {
        this.eventList = eventList;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setPackageTitle(String packageTitle) {
        this.packageTitle = packageTitle;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
