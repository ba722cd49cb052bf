/*
 * Dagger factory for TabManager: one shared provider instance, whose get() builds a new TabManager
 * with the no-argument constructor on each call.
 */
package com.fenroto.hafeed.presentation.ui.tabs;

public final class TabManagerProvider implements dagger.internal.Factory<TabManager> {
    private static final TabManagerProvider instance = new TabManagerProvider();

    public static TabManagerProvider getInstance() {
        return instance;
    }

    public TabManager createTabManager() {
        return new TabManager();
    }

    @Override
    public TabManager get() {
        return this.createTabManager();
    }
}
