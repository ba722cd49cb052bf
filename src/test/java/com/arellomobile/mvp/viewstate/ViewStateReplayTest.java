/*
 * Issues commands to LikesViewState and MainViewState while no view, or a detached one, is
 * present, then attaches a Recorder and compares the calls it received, in order. One Recorder
 * implements both view interfaces so it can attach to either state.
 */
package com.arellomobile.mvp.viewstate;

import com.fenroto.hafeed.presentation.view.LikesView;
import com.fenroto.hafeed.presentation.view.LikesViewState;
import com.fenroto.hafeed.presentation.view.MainView;
import com.fenroto.hafeed.presentation.view.MainViewState;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/**
 * What a view gets replayed on attach: per strategy (add-to-end-single keeps the latest of each
 * command, at the end; single-state keeps only the last command) and only what it missed.
 */
public class ViewStateReplayTest {
    @Test
    public void addToEndSingleKeepsTheLatestOfEachCommandAtTheEnd() {
        LikesViewState state = new LikesViewState();
        state.updateLikesCount(1);
        state.updateLike(true);
        // The repeated count drops the earlier 1 and places this one after like true.
        state.updateLikesCount(2);
        Recorder view = new Recorder();
        state.attachView(view);
        assertEquals(asList("like true", "count 2"), view.got);
    }

    @Test
    public void singleStateClearsEverythingBefore() {
        MainViewState state = new MainViewState();
        state.toggleNavBarVisibility(false);
        state.superOnBackPressed();
        // showError's strategy drops the nav and back commands queued before it.
        state.showError();
        Recorder view = new Recorder();
        state.attachView(view);
        assertEquals(asList("error"), view.got);
    }

    @Test
    public void reattachedViewGetsOnlyWhatItMissed() {
        LikesViewState state = new LikesViewState();
        Recorder view = new Recorder();
        // Attached while count 5 is issued, so it arrives live and is not replayed; only like
        // true, issued while detached, is replayed on reattach.
        state.attachView(view);
        state.updateLikesCount(5);
        state.detachView(view);
        state.updateLike(true);
        state.attachView(view);
        assertEquals(asList("count 5", "like true"), view.got);
    }

    /** Notes each call it receives. */
    private static final class Recorder implements LikesView, MainView {
        /**
         * Calls in arrival order.
         */
        final List<String> got = new ArrayList<>();

        @Override public void updateLikesCount(int newValue) { got.add("count " + newValue); }
        @Override public void updateLike(boolean liked) { got.add("like " + liked); }
        @Override public void toggleNavBarVisibility(boolean visible) { got.add("nav " + visible); }
        @Override public void showError() { got.add("error"); }
        @Override public void superOnBackPressed() { got.add("back"); }
    }
}
