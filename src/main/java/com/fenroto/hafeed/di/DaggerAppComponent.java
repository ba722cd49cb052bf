/*
 * Wires the whole object graph by hand. Each field holds a provider built from a factory, and
 * every provider is wrapped in DoubleCheck, so its first get creates the object and every later
 * get returns that same object. initialize links the providers once, in dependency order, and the
 * getters only call get on the matching field. Nothing is created until a getter first asks for
 * it, so the database and API client are built on the first request that needs them. Builder
 * requires an AppModule before construction.
 */
package com.fenroto.hafeed.di;

import com.fenroto.hafeed.data.database.AppDatabase;
import com.fenroto.hafeed.data.network.IPicturesFeedAPI;
import com.fenroto.hafeed.domain.network.ConnectionState;
import com.fenroto.hafeed.domain.network.ConnectionStateFactory;
import com.fenroto.hafeed.feed.AuthRepository;
import com.fenroto.hafeed.feed.AuthRepository_Factory;
import com.fenroto.hafeed.feed.CommentsRepository;
import com.fenroto.hafeed.feed.FeedRepositoryFactory;
import com.fenroto.hafeed.feed.LikeStore;
import com.fenroto.hafeed.feed.LikeStoreFactory;
import com.fenroto.hafeed.feed.LikedPicturesStore;
import com.fenroto.hafeed.feed.LikedPicturesStoreFactory;
import com.fenroto.hafeed.feed.PictureFeedStore;
import com.fenroto.hafeed.feed.PictureFeedStoreFactory;
import com.fenroto.hafeed.presentation.login.AuthUseCase;
import com.fenroto.hafeed.presentation.login.AuthUseCaseFactory;
import com.fenroto.hafeed.presentation.login.ProfilePresenter;
import com.fenroto.hafeed.presentation.login.ProfilePresenterInjector;
import com.fenroto.hafeed.presentation.ui.tabs.TabManager;
import com.fenroto.hafeed.presentation.ui.tabs.TabManagerProvider;
import com.fenroto.hafeed.usecase.CommentsInteractor;
import com.fenroto.hafeed.usecase.CommentsInteractorFactory;
import com.fenroto.hafeed.usecase.FeedInteractor;
import com.fenroto.hafeed.usecase.FeedInteractorFactory;
import com.fenroto.hafeed.usecase.LikedFeedInteractor;
import com.fenroto.hafeed.usecase.LikedFeedInteractor_Factory;
import com.fenroto.hafeed.usecase.LikeUseCase;
import com.fenroto.hafeed.usecase.LikeUseCase_Factory;
import com.fenroto.hafeed.usecase.NavBarVisibilityHolder;
import com.fenroto.hafeed.usecase.NavBarVisibilityHolder_Factory;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    /**
     * The database and API providers feed every store and repository below; because both are
     * wrapped in DoubleCheck, all stores share one database and one API client.
     */
    private Provider<AppDatabase> databaseProvider;
    private Provider<IPicturesFeedAPI> picturesApiProvider;
    private Provider<PictureFeedStore> pictureFeedStoreProvider;
    /**
     * One instance reaches all four use-case objects, AuthUseCase and ProfilePresenter.
     */
    private Provider<AuthRepository> authRepositoryProvider;
    private Provider<FeedInteractor> feedInteractorProvider;
    private Provider<LikedPicturesStore> likedPicturesStoreProvider;
    private Provider<LikedFeedInteractor> likedFeedInteractorProvider;
    private Provider<TabManager> tabManagerProvider;
    private Provider<LikeStore> likeStoreProvider;
    private Provider<LikeUseCase> likeUseCaseProvider;
    private Provider<CommentsRepository> commentsRepositoryProvider;
    private Provider<CommentsInteractor> commentsInteractorProvider;
    private Provider<NavBarVisibilityHolder> navBarVisibilityHolderProvider;
    /**
     * ConnectionStateFactory makes a new ConnectionState on every get. The DoubleCheck wrapper
     * makes the stores, the comments repository and callers of getConnectionState all observe one
     * shared error flag.
     */
    private Provider<ConnectionState> connectionStateProvider;
    private Provider<AuthUseCase> authUseCaseProvider;

    /**
     * Private: instances come only from Builder.build, which has already checked appModule.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each create(...) receives the provider objects held in the fields at
     * that moment. A field must therefore be assigned before any line that passes it; moving a
     * line above its dependency hands null to the factory. For example, pictureFeedStoreProvider
     * needs databaseProvider, picturesApiProvider and connectionStateProvider, so those three come
     * first.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck.provider caches the first value, so AppModule.provideDatabase runs at most
        // once per component.
        this.databaseProvider = dagger.internal.DoubleCheck.provider(AppDatabaseProvider.create(builder.appModule));
        this.picturesApiProvider = dagger.internal.DoubleCheck.provider(PicturesFeedApiProvider.create(builder.appModule));
        this.connectionStateProvider = dagger.internal.DoubleCheck.provider(ConnectionStateFactory.getInstance());
        this.pictureFeedStoreProvider = dagger.internal.DoubleCheck.provider(
                PictureFeedStoreFactory.create(databaseProvider, picturesApiProvider,
                        connectionStateProvider));
        // Must come before every interactor and before authUseCaseProvider, since they all
        // receive authRepositoryProvider.
        this.authRepositoryProvider = dagger.internal.DoubleCheck.provider(AuthRepository_Factory.create(databaseProvider, picturesApiProvider));
        this.feedInteractorProvider = dagger.internal.DoubleCheck.provider(
                FeedInteractorFactory.create(pictureFeedStoreProvider, authRepositoryProvider));
        this.likedPicturesStoreProvider = dagger.internal.DoubleCheck.provider(
                LikedPicturesStoreFactory.create(databaseProvider, picturesApiProvider,
                        connectionStateProvider));
        this.likedFeedInteractorProvider = dagger.internal.DoubleCheck.provider(
                LikedFeedInteractor_Factory.create(
                        likedPicturesStoreProvider, authRepositoryProvider));
        // TabManager and NavBarVisibilityHolder take no providers from here, so their place in
        // this sequence does not matter.
        this.tabManagerProvider = dagger.internal.DoubleCheck.provider(TabManagerProvider.getInstance());
        this.likeStoreProvider = dagger.internal.DoubleCheck.provider(
                LikeStoreFactory.create(databaseProvider, picturesApiProvider, connectionStateProvider));
        this.likeUseCaseProvider = dagger.internal.DoubleCheck.provider(
                LikeUseCase_Factory.create(likeStoreProvider, authRepositoryProvider));
        // The comments repository comes from FeedRepositoryFactory and takes the same database,
        // API and connection providers as the stores.
        this.commentsRepositoryProvider = dagger.internal.DoubleCheck.provider(
                FeedRepositoryFactory.create(databaseProvider, picturesApiProvider,
                        connectionStateProvider));
        this.commentsInteractorProvider = dagger.internal.DoubleCheck.provider(
                CommentsInteractorFactory.create(commentsRepositoryProvider, authRepositoryProvider));
        this.navBarVisibilityHolderProvider = dagger.internal.DoubleCheck.provider(NavBarVisibilityHolder_Factory.create());
        // Depends only on authRepositoryProvider, so any position after that assignment works.
        this.authUseCaseProvider = dagger.internal.DoubleCheck.provider(AuthUseCaseFactory.create(authRepositoryProvider));
    }

    @Override
    public FeedInteractor getFeedInteractor() {
        // Every getter returns the cached instance, so repeated calls share one object; for
        // example, two calls to getFeedInteractor return the same FeedInteractor.
        return feedInteractorProvider.get();
    }

    @Override
    public LikeUseCase getLikeUseCase() {
        return likeUseCaseProvider.get();
    }

    @Override
    public LikedFeedInteractor getLikedFeedInteractor() {
        return likedFeedInteractorProvider.get();
    }

    @Override
    public CommentsInteractor getCommentsInteractor() {
        return commentsInteractorProvider.get();
    }

    @Override
    public TabManager getTabManager() {
        return tabManagerProvider.get();
    }

    @Override
    public void inject(ProfilePresenter profilePresenter) {
        // Delegates to injectProfilePresenter; the presenter is created elsewhere and only
        // receives fields here.
        injectProfilePresenter(profilePresenter);
    }

    @Override
    public NavBarVisibilityHolder getNavBarVisibilityHolder() {
        return navBarVisibilityHolderProvider.get();
    }

    @Override
    public ConnectionState getConnectionState() {
        return connectionStateProvider.get();
    }

    @Override
    public AuthUseCase getAuthUseCase() {
        return authUseCaseProvider.get();
    }

    private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
        // Gives the presenter the same AuthRepository instance that the interactors use.
        ProfilePresenterInjector.injectAuthRepository(instance, this.authRepositoryProvider.get());
        return instance;
    }

    /**
     * Collects the AppModule and checks it before any provider is built.
     */
    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public AppComponent build() {
            // Without this check, initialize would pass a null module into the database and API
            // factories, and the failure would show only later, on the first get.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            // Rejects null immediately with a NullPointerException; calling it again replaces the
            // earlier module.
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
