/*
 * Finds the public methods of its owner marked with StageTag, sorts them once in the constructor
 * and runs them one at a time on the main thread. A stage moves on when next or next(index) is
 * called; both post the run, so it happens after the caller returns. end replaces the shown text
 * of the stage in progress, and exit drops all posted work. current and exited are shared by these
 * calls and are read when each posted task runs.
 */
package com.obneto.app.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.StringRes;

import com.obneto.app.tools.annotation.StageTag;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.network.SampleIndexComparator;

/**
 * Runs the owner's @StageTag methods in index order. Each stage shows its string and progress
 * through the ProgressManager; stages run on the main thread.
 */
public class StageTool<T extends Context> {
    public final T owner;
    public final ProgressManager progressManager;
    public final List<StageEntry> stages = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This is a position in the sorted list, not a tag index; it stays -1 until the first stage
     * runs.
     */
    public int current = -1;
    public boolean exited;

    @SuppressWarnings("unchecked")
    public StageTool(T owner, ProgressManager progressManager) {
        this.owner = owner;
        this.progressManager = progressManager;
        // getMethods lists only public methods, inherited ones included, in no set order, hence
        // the sort below. Stage methods must also take no arguments, since invoke passes none.
        for (Method method : owner.getClass().getMethods()) {
            StageTag tag = method.getAnnotation(StageTag.class);
            if (tag != null) stages.add(new StageEntry(tag, method));
        }
        Collections.sort(stages, new SampleIndexComparator(1));
    }

    /**
     * Runs the stage after the current one.
     */
    public StageTool<T> next() {
        // current is read when the task runs, so two next calls posted in a row advance two
        // stages.
        handler.post(() -> run(current + 1));
        return this;
    }

    /**
     * Runs the stage with the given index.
     */
    public StageTool<T> next(int index) {
        handler.post(() -> {
            for (int i = 0; i < stages.size(); i++) {
                // Matches on the tag's index. With no match nothing runs; with equal indexes the
                // first in sorted order wins.
                if (stages.get(i).stage.index() == index) {
                    run(i);
                    return;
                }
            }
        });
        return this;
    }

    /**
     * Shows the final text of the current stage.
     */
    public StageTool<T> end(@StringRes int msg) {
        handler.post(() -> {
            if (exited || current < 0) return;
            StageTag tag = stages.get(current).stage;
            progressManager.update(owner.getString(msg), tag.progress(), tag.index(), true);
        });
        return this;
    }

    /**
     * Stops the stages: nothing pending or later runs.
     */
    public void exit() {
        exited = true;
        // A null token removes every callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null);
    }

    private void run(int position) {
        // Calling next after the last stage, or after exit, does nothing.
        if (exited || position < 0 || position >= stages.size()) return;
        current = position;
        StageEntry entry = stages.get(position);
        progressManager.update(owner.getString(entry.stage.string()), entry.stage.progress(), entry.stage.index(), true);
        try {
            entry.method.invoke(owner);
        } catch (InvocationTargetException e) {
            // The stage method's own exception is rethrown on the main thread as the cause.
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public interface ProgressManager {
        void update(String text, int progress, int stage, boolean visible);
    }

    public static class StageEntry {
        public final StageTag stage;
        public final Method method;

        public StageEntry(StageTag stage, Method method) {
            this.stage = stage;
            this.method = method;
        }
    }
}
