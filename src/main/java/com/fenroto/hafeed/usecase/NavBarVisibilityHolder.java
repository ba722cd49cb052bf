package com.fenroto.hafeed.usecase;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class NavBarVisibilityHolder {
    private final io.reactivex.subjects.BehaviorSubject<Boolean> visibility;

    public io.reactivex.subjects.BehaviorSubject<Boolean> getVisibility() {
        return visibility;
    }

    public void setVisibility(boolean newValue) {
        visibility.onNext(newValue);

    }

    @Inject
    public NavBarVisibilityHolder() {
        // Starts with true. setVisibility pushes each new value into this same subject.
        visibility = io.reactivex.subjects.BehaviorSubject.createDefault(true);
    }
}
