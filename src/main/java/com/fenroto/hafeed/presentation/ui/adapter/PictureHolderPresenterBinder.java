/*
 * Creates a PicturePresenter for each PictureViewHolder through a single LOCAL binding on the
 * holder's field named "presenter". Because each holder registers under its own delegate id, every
 * holder gets its own presenter.
 */
package com.fenroto.hafeed.presentation.ui.adapter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.binder.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.fenroto.hafeed.presentation.login.PicturePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Attaches a PicturePresenter to each PictureViewHolder's public presenter field.
 */
public class PictureHolderPresenterBinder extends PresenterBinder<PictureViewHolder> {
    public class PictureHolderPresenterBinding extends PresenterField {

        public PictureHolderPresenterBinding() {
            // The tag "presenter" must match the public field on PictureViewHolder.
            super("presenter", PresenterType.LOCAL, null, PicturePresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(Object objT) {
            // The target is not used, because PicturePresenter is built with no arguments.
            return new PicturePresenter();
        }

        @Override
        public void bind(Object targetT, MvpPresenter presenter) {
            PictureViewHolder target = (PictureViewHolder) targetT;
            // The cast assumes the target is a PictureViewHolder; any other target throws
            // ClassCastException.
            target.presenter = (PicturePresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<PictureViewHolder>> getPresenterFields() {
        // Returns one binding per call, in a newly created list.
        List<PresenterField<PictureViewHolder>> binders = new ArrayList<>(1);
        binders.add(new PictureHolderPresenterBinding());
        return binders;
    }
}
