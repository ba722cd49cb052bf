package com.fenroto.hafeed.usecase;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class TokenValidityHolder {
    private final io.reactivex.subjects.BehaviorSubject<Boolean> validity;

    public io.reactivex.subjects.BehaviorSubject<Boolean> getValidity() {
        return validity;
    }

    public void setValidity(boolean newValue) {
        validity.onNext(newValue);

    }

    @Inject
    public TokenValidityHolder() {
        super();
        // Starts with true. setValidity pushes each new value into this same subject.
        io.reactivex.subjects.BehaviorSubject<Boolean> subject = io.reactivex.subjects.BehaviorSubject.createDefault(true);
        
        validity = subject;
    }
}
