package com.fenroto.hafeed.usecase;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class TokenValidityHolder {
    private final b.b.j.a_2<Boolean> validity;

    public b.b.j.a_2<Boolean> getValidity() {
        return validity;
    }

    public void setValidity(boolean newValue) {
        validity.onNext(newValue);

    }

    @Inject
    public TokenValidityHolder() {
        super();
        // Starts with true. setValidity pushes each new value into this same subject.
        b.b.j.a_2<Boolean> subject = b.b.j.a_2.a(true);
        
        validity = subject;
    }
}
