/*
 * Supplies the Moxy binding that creates a MainPresenter and assigns it to HomeActivity's public
 * presenter field. getPresenterFields returns that single binding, and bind casts the target and
 * presenter to their concrete types.
 */
package com.fenroto.hafeed.presentation.ui.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.binder.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.fenroto.hafeed.presentation.login.MainPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Attaches a MainPresenter to the activity's public presenter field.
 */
public class HomeActivityPresenterBinder extends PresenterBinder<HomeActivity> {
    public class HomeActivityPresenterBinding extends PresenterField {

        public HomeActivityPresenterBinding() {
            // The tag "presenter" names the HomeActivity field that gets the presenter, and the
            // presenter is LOCAL in scope.
            super("presenter", PresenterType.LOCAL, null, MainPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(Object objT) {
            // Ignores the target, so each binding creates a fresh MainPresenter.
            return new MainPresenter();
        }

        @Override
        public void bind(Object targetT, MvpPresenter presenter) {
            // Both casts assume this binding is used only for a HomeActivity with a MainPresenter;
            // any other target fails with ClassCastException.
            HomeActivity target = (HomeActivity) targetT;
            target.presenter = (MainPresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<HomeActivity>> getPresenterFields() {
        List<PresenterField<HomeActivity>> binders = new ArrayList<>(1);
        binders.add(new HomeActivityPresenterBinding());
        return binders;
    }
}
