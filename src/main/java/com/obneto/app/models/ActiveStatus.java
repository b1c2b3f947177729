/*
 * Holds a subscription summary read by Gson from JSON fields status, package_title, expire_date
 * and dispositivos, plus an expireTime number that has no JSON name. toString and fromString form
 * a text round trip: toString writes each field as key=value joined by a comma and space, and
 * fromString splits that text back into a new instance. The camelCase keys in toString must stay
 * the same as the case labels in fromString, or the matching field is lost when read back.
 */
package com.obneto.app.models;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveStatus {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("package_title")
    @Expose
    private String packageTitle;

    @SerializedName("expire_date")
    @Expose
    private String expireDate;


    @SerializedName("dispositivos")
    @Expose
    private String dispositivos;

    private long expireTime;


    /**
     * Builds a fresh instance from text shaped like toString output, such as "status=active,
     * expireTime=1700", which sets status to active and expireTime to 1700. A null input throws on
     * split.
     */
    public static ActiveStatus fromString(String input) {
        ActiveStatus status = new ActiveStatus();
        // A value that itself contains a comma and space is cut into separate parts here.
        String[] parts = input.split(", ");

        for (String part : parts) {
            String[] keyValue = part.split("=");
            // Parts with no "=" or with more than one "=" are skipped, so an empty input leaves
            // every field at its default.
            if (keyValue.length == 2) {
                String key = keyValue[0].trim();
                String value = keyValue[1].trim();
                // Unknown keys fall through the switch and are ignored.
                switch (key) {
                    case "status":
                        status.setStatus(value);
                        break;
                    case "packageTitle":
                        status.setPackageTitle(value);
                        break;
                    case "expireDate":
                        status.setExpireDate(value);
                        break;
                    case "dispositivos":
                        status.setDispositivos(value);
                        break;
                    case "expireTime":
                        // Throws NumberFormatException when the value is not a whole number, which
                        // aborts the whole parse.
                        status.setExpireTime(Long.parseLong(value));
                        break;
                }
            }
        }
        return status;
    }

    @NonNull
    @Override
    public String toString() {
        return "status=" + status +
                ", packageTitle=" + packageTitle +
                ", expireDate=" + expireDate +
                ", dispositivos=" + dispositivos +
                ", expireTime=" + expireTime;
    }

    public String getDispositivos() {
        return dispositivos;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getPackageTitle() {
        return packageTitle;
    }

    public String getStatus() {
        return status;
    }

    public void setDispositivos(String dispositivos) {
        this.dispositivos = dispositivos;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setPackageTitle(String packageTitle) {
        this.packageTitle = packageTitle;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
