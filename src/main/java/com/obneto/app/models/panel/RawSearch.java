package com.obneto.app.models.panel;

import java.util.List;

/**
 * Body of "search" and "allcontenido": the matches split by kind.
 */
public class RawSearch {
    public List<RawVideo> movies, series, tv;
}
