package com.obneto.app.models.panel;

/**
 * Body of the panel "test" call; status "success" means the server is up.
 */
public class RawResponse {
    public String status;
}
