package com.obneto.app.models;

import java.io.Serializable;

/**
 * One row of the local favourites table: only the video id. Serializable because Video, which is
 * Serializable, holds one.
 */
public record Favourite(String id) implements Serializable {
}
