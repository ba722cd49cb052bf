package com.fenroto.hafeed.presentation.login;

import b.b.d.f;

final class IgnoreErrorConsumer<T> implements f<Throwable> {
	/**
	 * Stateless, so one shared instance serves every chain.
	 */
	public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

	/**
	 * The Throwable is discarded, so callers get no error signal.
	 */
	@Override
	public final void a(Throwable it) {
	}
}
