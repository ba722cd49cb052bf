/*
 * Takes a Throwable and does nothing with it; INSTANCE is one shared stateless object.
 */
package com.fenroto.hafeed.presentation.login;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer implements Consumer<Throwable> {
	public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

	@Override
	public final void accept(Throwable it) {
	}
}
