/*
 * Defines the BundleData wrapper plus click, long-click and focus callbacks, as in MainAdapter,
 * but for Video.Stream items. Interact combines the three so a single listener can receive every
 * event with the stream, its view, position and parent position.
 */
package com.obneto.app.adapters.tools;

import android.view.View;

import com.obneto.app.models.Video;

public interface Temporadas2Adapter {

    interface BundleData<DataType> {

        DataType getData();

        View getView();

        int getPosition();

        int getParentPos();
    }

    interface Interact extends Temporadas2Adapter.ClickVideo, Temporadas2Adapter.LongClickVideo, Temporadas2Adapter.FocusVideo {
    }

    interface ClickVideo {
        void click(BundleData<Video.Stream> data, boolean longClick);
    }

    interface LongClickVideo {
        boolean longClick(BundleData<Video.Stream> data, boolean longClick);
    }

    interface FocusVideo {
        void focus(BundleData<Video.Stream> data, boolean hasFocus);
    }

}
