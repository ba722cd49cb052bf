/*
 * Supplies ProfileFragment with a ProfilePresenter through Moxy. getPresenterFields lists one
 * binding, providePresenter creates the presenter, and bind stores it in the fragment's public
 * presenter field. ProfileFragment calls the presenter in onCreateView, so this binding has to run
 * before the fragment's view is created.
 */
package com.fenroto.hafeed.presentation.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.binder.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.fenroto.hafeed.presentation.login.ProfilePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Moxy binder that supplies a ProfilePresenter to ProfileFragment.
 */
public class ProfilePresenterBinder extends PresenterBinder<ProfileFragment> {
    @Override
    public List<PresenterField<ProfileFragment>> getPresenterFields(){
        List<PresenterField<ProfileFragment>> binders = new ArrayList<PresenterField<ProfileFragment>>(1);
        binders.add(new ProfilePresenterBinding());
        return binders;
    }

    public class ProfilePresenterBinding extends PresenterField<ProfileFragment> {

        public ProfilePresenterBinding(){
            // The tag "presenter" matches the fragment field's name. LOCAL scope keeps a presenter
            // for this fragment instead of a shared one, and no presenter id is given.
            super("presenter", PresenterType.LOCAL,null, ProfilePresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileFragment objectFromActivity){
            // No fragment arguments are read. Each binding gets a new ProfilePresenter.
            return new ProfilePresenter();
        }

        @Override
        public void bind(ProfileFragment objectFromActivity, MvpPresenter presenter){
            objectFromActivity.presenter=(ProfilePresenter)presenter;
        }
    }
}
