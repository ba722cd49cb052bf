/*
 * Same empty Throwable consumer, with its own shared INSTANCE; any error passed in is dropped.
 */
package com.fenroto.hafeed.presentation.login;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumerAlt implements Consumer<Throwable> {
	public static final IgnoreErrorConsumerAlt INSTANCE = new IgnoreErrorConsumerAlt();

	@Override
	public final void accept(Throwable it) {
	}
}
