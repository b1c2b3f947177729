/*
 * Holds the account fields and converts them to a single line of text and back. toString writes
 * each non-null field as key=value, with the value percent-encoded and the pairs joined by ", ".
 * fromString splits on that separator, decodes each value and assigns it by key, so both methods
 * must list the same keys. status, header1 and header2 have no setters; in the code here only
 * fromString assigns them.
 */
package com.obneto.app.models;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * The account as the login calls return it; the JSON keys are the field names. pass is set only by
 * the app (the encrypted password). The whole object is kept in SharedPreferences as toString()
 * and read back with fromString.
 */
public class User {

    /**
     * Every field starts null. toString skips null fields, so they stay null after a round trip.
     */
    private String status;
    private String data;
    private String userId;
    private String name;
    private String email;
    private String pass;
    private String gender;
    private String phone;
    private String imageUrl;
    private String token;
    private String nombres;
    private String header1;
    private String header2;

    /**
     * Rebuilds an instance from toString() output ("key=value, key=value"). Values are
     * percent-decoded, and a key that is absent leaves its field null.
     */
    public static User fromString(String input) {
        User user = new User();
        // Splitting on the separator works because Uri.encode turns commas and spaces inside
        // values into %2C and %20. For example, name "Ana, Bo" is stored as name=Ana%2C%20Bo.
        String[] parts = input.split(", ");

        for (String part : parts) {
            // The limit of 2 cuts only at the first '='. A part with no '=' gives one element and
            // is skipped. An empty value such as "phone=" still gives two elements, so it comes
            // back as an empty string rather than null.
            String[] keyValue = part.split("=", 2);
            if (keyValue.length == 2) {
                // trim removes stray spaces around the key. An unknown key matches no case and is
                // ignored, and a repeated key keeps its last value. Empty input gives one empty
                // part, which yields a User with every field null.
                String key = keyValue[0].trim();
                String value = Uri.decode(keyValue[1]);
                switch (key) {
                    case "status":
                        user.status = value;
                        break;
                    case "data":
                        user.data = value;
                        break;
                    case "userId":
                        user.userId = value;
                        break;
                    case "name":
                        user.name = value;
                        break;
                    case "email":
                        user.email = value;
                        break;
                    case "pass":
                        user.pass = value;
                        break;
                    case "gender":
                        user.gender = value;
                        break;
                    case "phone":
                        user.phone = value;
                        break;
                    case "imageUrl":
                        user.imageUrl = value;
                        break;
                    case "token":
                        user.token = value;
                        break;
                    case "nombres":
                        user.nombres = value;
                        break;
                    case "header1":
                        user.header1 = value;
                        break;
                    case "header2":
                        user.header2 = value;
                        break;
                }
            }
        }
        return user;
    }

    @NonNull
    @Override
    public String toString() {
        // Must stay in step with fromString: values are percent-encoded so that "=", ", " and line
        // breaks inside them survive, and null fields are left out.
        StringBuilder out = new StringBuilder();
        append(out, "status", status);
        append(out, "data", data);
        append(out, "userId", userId);
        append(out, "name", name);
        append(out, "email", email);
        append(out, "pass", pass);
        append(out, "gender", gender);
        append(out, "phone", phone);
        append(out, "imageUrl", imageUrl);
        append(out, "token", token);
        append(out, "nombres", nombres);
        append(out, "header1", header1);
        append(out, "header2", header2);
        return out.toString();
    }

    private static void append(StringBuilder out, String key, String value) {
        // A null field writes nothing at all, not even a separator.
        if (value == null) return;
        // The separator goes only before the second and later pairs, so the output never starts
        // with ", ".
        if (out.length() > 0) out.append(", ");
        out.append(key).append('=').append(Uri.encode(value));
    }

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPass() {
        return pass;
    }

    public String getGender() {
        return gender;
    }

    public String getPhone() {
        return phone;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getToken() {
        return token;
    }

    public String getNombres() {
        return nombres;
    }

    public String getHeader1() {
        return header1;
    }

    public String getHeader2() {
        return header2;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setNombres(String nombres) {
        this.nombres = nombres;
    }
}
