package com.obneto.app.models.panel;

import java.util.List;

/**
 * Body of "home_content" when the WATCHED header is sent: the home rows and the watched videos.
 */
public class RawHome {
    public List<RawVideo.Home> reciente;
    public List<RawVideo> watched;
}
