/*
 * Gives PictureCommentsFragment its CommentsPresenter through Moxy. getPresenterFields lists one
 * binding, providePresenter asks the fragment to build the presenter, and bind writes the result
 * into the fragment's public presenter field. Creation is left to createPresenter so the post id
 * in the fragment's arguments reaches the presenter.
 */
package com.fenroto.hafeed.presentation.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.binder.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.fenroto.hafeed.presentation.login.CommentsPresenter;

import java.util.ArrayList;
import java.util.List;

public class PictureCommentsPresenterBinder extends PresenterBinder<PictureCommentsFragment> {
    @Override
    public List<PresenterField<PictureCommentsFragment>> getPresenterFields(){
        List<PresenterField<PictureCommentsFragment>> binders = new ArrayList<PresenterField<PictureCommentsFragment>>(1);
        binders.add(new PictureCommentsPresenterBinding());
        return binders;
    }

    public class PictureCommentsPresenterBinding extends PresenterField<PictureCommentsFragment> {

        public PictureCommentsPresenterBinding(){
            // Passes the tag "presenter", LOCAL scope, no presenter id, and the presenter class.
            super("presenter", PresenterType.LOCAL,null, CommentsPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(PictureCommentsFragment objectFromActivity){
            return objectFromActivity.createPresenter();
        }

        @Override
        public void bind(PictureCommentsFragment objectFromActivity, MvpPresenter presenter){
            objectFromActivity.presenter=(CommentsPresenter)presenter;
        }
    }
}
