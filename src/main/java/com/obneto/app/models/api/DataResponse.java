package com.obneto.app.models.api;

/**
 * Envelope of the update API: the payload sits under "content".
 */
public class DataResponse<T> {
    private T content;

    public T getContent() {
        return content;
    }
}
