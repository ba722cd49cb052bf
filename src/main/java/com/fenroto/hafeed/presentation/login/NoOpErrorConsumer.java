/*
 * Error consumer that ignores its throwable; PicturePresenter passes the shared instance to
 * doOnError.
 */
package com.fenroto.hafeed.presentation.login;

import io.reactivex.functions.Consumer;

final class NoOpErrorConsumer implements Consumer<Throwable> {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    @Override
    public final void accept(Throwable it) {
    }
}
