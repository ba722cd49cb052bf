/*
 * Supplies the Moxy binding for PictureAdapter. It gets the presenter from the adapter's own
 * createPresenter, so the adapter's liked flag reaches the new PictureListPresenter, and then
 * stores the result in the adapter's public presenter field.
 */
package com.fenroto.hafeed.presentation.ui.adapter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.binder.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.fenroto.hafeed.presentation.login.PictureListPresenter;

import java.util.ArrayList;
import java.util.List;

public class PictureAdapterPresenterBinder extends PresenterBinder<PictureAdapter> {
    public class PictureAdapterPresenterBinding extends PresenterField {

        public PictureAdapterPresenterBinding() {
            // The tag "presenter" must match the public field name on PictureAdapter. The
            // presenter is LOCAL in scope.
            super("presenter", PresenterType.LOCAL, null, PictureListPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(Object objT) {
            // Unlike the activity and holder bindings, this uses the target, because the presenter
            // needs the adapter's state.
            PictureAdapter target = (PictureAdapter) objT;
            return target.createPresenter();
        }

        @Override
        public void bind(Object targetT, MvpPresenter presenter) {
            PictureAdapter target = (PictureAdapter) targetT;
            // Both casts fail if the binding is used with any other target or presenter type.
            target.presenter = (PictureListPresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<PictureAdapter>> getPresenterFields() {
        List<PresenterField<PictureAdapter>> binders = new ArrayList<>(1);
        binders.add(new PictureAdapterPresenterBinding());
        return binders;
    }
}
