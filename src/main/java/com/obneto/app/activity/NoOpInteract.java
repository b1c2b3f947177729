/*
 * Interact callback that ignores clicks and focus and returns false for every long click;
 * onTvHomeReady hands it to NewVistatvAdapter in the newer TV view.
 */
package com.obneto.app.activity;

import com.obneto.app.adapters.tools.MainAdapter;
import com.obneto.app.models.Video;

public final class NoOpInteract implements MainAdapter.Interact {

    @Override
    public void click(MainAdapter.BundleData<Video> data, boolean isLastRow) {

    }

    @Override
    public boolean longClick(MainAdapter.BundleData<Video> data, boolean isLastRow) {
        return false;
    }

    @Override
    public void focus(MainAdapter.BundleData<Video> data, boolean isLastRow) {

    }
}
