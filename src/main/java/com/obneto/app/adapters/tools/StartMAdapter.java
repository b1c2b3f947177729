/*
 * Gives the same BundleData shape and click, long-click and focus callbacks as MainAdapter, but
 * typed to RawVideo.Starts items. Interact lets one object take all three kinds of event, each
 * receiving the item with its view, position and parent position.
 */
package com.obneto.app.adapters.tools;

import android.view.View;

import com.obneto.app.models.panel.RawVideo;

public interface StartMAdapter {

    interface BundleData<DataType> {

        DataType getData();

        View getView();

        int getPosition();

        int getParentPos();
    }

    interface Interact extends StartMAdapter.ClickVideo, StartMAdapter.LongClickVideo, StartMAdapter.FocusVideo {
    }

    interface ClickVideo {
        void click(BundleData<RawVideo.Starts> data, boolean longClick);
    }

    interface LongClickVideo {
        boolean longClick(BundleData<RawVideo.Starts> data, boolean longClick);
    }

    interface FocusVideo {
        void focus(BundleData<RawVideo.Starts> data, boolean hasFocus);
    }

}
