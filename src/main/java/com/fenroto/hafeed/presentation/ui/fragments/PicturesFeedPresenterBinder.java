/*
 * Moxy calls getPresenterFields to find the one binding, then providePresenter to have
 * PicturesFeedFragment build its RefreshingPresenter from its own arguments. Last, bind stores
 * that presenter in the fragment's presenter field. The fragment, not this class, decides the
 * liked flag.
 */
package com.fenroto.hafeed.presentation.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.binder.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.fenroto.hafeed.presentation.login.RefreshingPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Moxy binder that creates the RefreshingPresenter for PicturesFeedFragment.
 */
public class PicturesFeedPresenterBinder extends PresenterBinder<PicturesFeedFragment> {
    @Override
    public List<PresenterField<PicturesFeedFragment>> getPresenterFields(){
        List<PresenterField<PicturesFeedFragment>> binders = new ArrayList<PresenterField<PicturesFeedFragment>>(1);
        binders.add(new PicturesFeedPresenterBinding());
        return binders;
    }

    public class PicturesFeedPresenterBinding extends PresenterField<PicturesFeedFragment> {

        public PicturesFeedPresenterBinding(){
            // LOCAL scope keeps the presenter for this fragment rather than sharing it across
            // views.
            super("fragmentPresenter", PresenterType.LOCAL,null, RefreshingPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(PicturesFeedFragment objectFromActivity){
            // Delegating to createPresenter lets the presenter see the fragment's "isLiked"
            // argument.
            return objectFromActivity.createPresenter();
        }

        @Override
        public void bind(PicturesFeedFragment objectFromActivity, MvpPresenter presenter){
            // The cast requires the fragment field to stay typed RefreshingPresenter.
            objectFromActivity.presenter=(RefreshingPresenter)presenter;
        }
    }
}
