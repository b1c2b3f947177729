/*
 * Callback contracts for Video cards. A holder wraps an item with its view, its position and its
 * parent position in a BundleData and passes it to the click, long-click or focus callbacks;
 * Interact joins all three for one implementer.
 */
package com.obneto.app.adapters.tools;

import android.view.View;

import com.obneto.app.models.Video;

public interface MainAdapter {

    interface BundleData<DataType> {

        DataType getData();

        View getView();

        int getPosition();

        int getParentPos();
    }

    interface Interact extends MainAdapter.ClickVideo, MainAdapter.LongClickVideo, MainAdapter.FocusVideo {
    }

    interface ClickVideo {
        void click(BundleData<Video> data, boolean longClick);
    }

    interface LongClickVideo {
        boolean longClick(BundleData<Video> data, boolean longClick);
    }

    interface FocusVideo {
        void focus(BundleData<Video> data, boolean hasFocus);
    }

}
