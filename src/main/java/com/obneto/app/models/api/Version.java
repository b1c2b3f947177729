package com.obneto.app.models.api;

/**
 * Payload of the "version" endpoint. No code reads its fields, so none are mapped.
 */
public class Version {
}
