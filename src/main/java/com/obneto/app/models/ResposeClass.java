/*
 * Carries three string values, encoders, index and tipo, that Gson fills from the JSON keys of the
 * same names. It can be passed around through Serializable; its fields are public and also
 * reachable through getters and setters.
 */
package com.obneto.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResposeClass implements Serializable {
    @SerializedName("encoders")
    @Expose
    public String encoders;
    @SerializedName("index")
    @Expose
    public String index;
    @SerializedName("tipo")
    @Expose
    public String tipo;

    public String getEncoders() {
        return this.encoders;
    }

    public String getIndex() {
        return this.index;
    }

    public String getTipo() {
        return this.tipo;
    }

    public void setEncoders(String encoders) {
        this.encoders = encoders;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
}
