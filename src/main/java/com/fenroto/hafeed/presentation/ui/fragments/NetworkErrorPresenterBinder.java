package com.fenroto.hafeed.presentation.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.binder.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.fenroto.hafeed.presentation.login.NetworkErrorPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Moxy binder that supplies a NetworkErrorPresenter to NetworkErrorFragment.
 */
public class NetworkErrorPresenterBinder extends PresenterBinder<NetworkErrorFragment> {
    @Override
    public List<PresenterField<NetworkErrorFragment>> getPresenterFields(){
        List<PresenterField<NetworkErrorFragment>> binders = new ArrayList<PresenterField<NetworkErrorFragment>>(1);
        binders.add(new NetworkErrorPresenterBinding());
        return binders;
    }

    public class NetworkErrorPresenterBinding extends PresenterField<NetworkErrorFragment> {

        public NetworkErrorPresenterBinding(){
            // LOCAL type keeps the presenter tied to this fragment rather than shared.
            super("presenter", PresenterType.LOCAL,null, NetworkErrorPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(NetworkErrorFragment objectFromActivity){
            // No fragment arguments are read. Every binding gets a plain new NetworkErrorPresenter.
            return new NetworkErrorPresenter();
        }

        @Override
        public void bind(NetworkErrorFragment objectFromActivity, MvpPresenter presenter){
            // The cast requires the fragment field to stay typed NetworkErrorPresenter.
            objectFromActivity.presenter=(NetworkErrorPresenter)presenter;
        }
    }
}
