package com.fenroto.hafeed.presentation.login;

import b.b.d.f;

final class IgnoreErrorConsumerAlt<T> implements f<Throwable> {
	/**
	 * Stateless, so one shared instance serves every chain.
	 */
	public static final IgnoreErrorConsumerAlt INSTANCE = new IgnoreErrorConsumerAlt();

	/**
	 * The Throwable is discarded, so callers get no error signal.
	 */
	@Override
	public final void a(Throwable it) {
	}
}
