/*
 * Inflates the network error layout and wires its retry control to a NetworkErrorPresenter. The
 * binder writes the presenter field, and getPresenter reads it when a tap arrives. A tap therefore
 * goes from the fragment straight to the presenter, and the fragment keeps no other state.
 */
package com.fenroto.hafeed.presentation.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.fenroto.hafeed.presentation.login.NetworkErrorPresenter;
import com.fenroto.hafeed.presentation.view.PlainView;
import com.fenroto.optimist.R;

/**
 * Error screen with one retry control. Its NetworkErrorPresenter is assigned by
 * NetworkErrorPresenterBinder.
 */
public final class NetworkErrorFragment extends MvpAppCompatFragment implements PlainView {

    /**
     * Public so the binder in this package can assign it. It holds null until the binder has run.
     */
    public NetworkErrorPresenter presenter;

    public final NetworkErrorPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_network_error, container, false);
        view.findViewById(R.id.tvRetry).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Retry calls retry() on the presenter the binder assigned.
                getPresenter().retry();
            }
        });
        return view;
    }
}
