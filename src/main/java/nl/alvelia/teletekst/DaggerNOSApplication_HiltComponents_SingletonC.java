/*
 * Wires the app's dependency graph in the shape Hilt's components take: one SingletonCImpl built
 * from four modules, an activity-retained component per retained scope, an activity component per
 * activity, and fragment, view, view-model and service components below those. Each child holds
 * references to its parents so its inject methods can pull from the singleton providers. Bindings
 * wrapped in DoubleCheck are created on the first get() and returned unchanged afterwards; the
 * others are created anew on every get(). Each builder's build() throws unless its required
 * instance was set first.
 */
package nl.alvelia.teletekst;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.time.Instant;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import nl.alvelia.analytics.Tracker;
import nl.alvelia.teletekst.activities.AddBookmark;
import nl.alvelia.teletekst.activities.AddBookmark_MembersInjector;
import nl.alvelia.teletekst.activities.Bookmarks;
import nl.alvelia.teletekst.activities.Bookmarks_MembersInjector;
import nl.alvelia.teletekst.activities.Main;
import nl.alvelia.teletekst.activities.Main_MembersInjector;
import nl.alvelia.teletekst.analytics.kantar.DateProvider;
import nl.alvelia.teletekst.analytics.kantar.IdCache;
import nl.alvelia.teletekst.analytics.kantar.IdGenerator;
import nl.alvelia.teletekst.analytics.kantar.IdProvider;
import nl.alvelia.teletekst.analytics.kantar.RegistrationService;
import nl.alvelia.teletekst.analytics.kantar.RegistrationWorker_AssistedFactory_Impl;
import nl.alvelia.teletekst.analytics.kantar.RegistrationWorker_Factory;
import nl.alvelia.teletekst.analytics.kantar.Repository;
import nl.alvelia.teletekst.analytics.kantar.SendKantarIdUponAppOpenedLifecycleObserver_Factory;
import nl.alvelia.teletekst.bookmark.BookmarkManager;
import nl.alvelia.teletekst.modules.AnalyticsModule;
import nl.alvelia.teletekst.modules.AnalyticsModule_ProvideTrackerFactory;
import nl.alvelia.teletekst.modules.BookmarkModule;
import nl.alvelia.teletekst.modules.BookmarkModule_ProvideBookmarkManagerFactory;
import nl.alvelia.teletekst.modules.KantarModule;
import nl.alvelia.teletekst.modules.KantarModule_ProvideActivityLifecycleObserversFactory;
import nl.alvelia.teletekst.modules.KantarModule_ProvideDateProviderFactory;
import nl.alvelia.teletekst.modules.KantarModule_ProvideIdCacheFactory;
import nl.alvelia.teletekst.modules.KantarModule_ProvideIdGeneratorFactory;
import nl.alvelia.teletekst.modules.KantarModule_ProvideIdProviderFactory;
import nl.alvelia.teletekst.modules.KantarModule_ProvideInstantFactory;
import nl.alvelia.teletekst.modules.KantarModule_ProvideOkHttpClientFactory;
import nl.alvelia.teletekst.modules.KantarModule_ProvideRegistrationServiceFactory;
import nl.alvelia.teletekst.modules.KantarModule_ProvideRepositoryFactory;
import nl.alvelia.teletekst.modules.KantarModule_ProvideSharedPreferencesFactory;
import nl.alvelia.teletekst.modules.NetworkModule;
import nl.alvelia.teletekst.modules.NetworkModule_ProvideOkHttpClientFactory;
import nl.alvelia.teletekst.modules.NetworkModule_ProvideTeletekstApiServiceFactory;
import nl.alvelia.teletekst.network.TeletekstApiService;
import nl.alvelia.teletekst.voetbalscores.VoetbalscoresDialog;
import nl.alvelia.teletekst.voetbalscores.VoetbalscoresDialog_MembersInjector;

import okhttp3.OkHttpClient;

/**
 * The component tree of NOSApplication_HiltComponents. @Singleton bindings are held once in
 * SingletonCImpl through DoubleCheck; the NetworkModule bindings are made per activity component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNOSApplication_HiltComponents_SingletonC {
  // Not instantiable; the graph is reached only through builder().
  private DaggerNOSApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  // Only the application context module has a setter, so build() always creates the analytics,
  // bookmark and Kantar modules with their no-argument constructors.
  public static final class Builder {
    private AnalyticsModule analyticsModule;

    private ApplicationContextModule applicationContextModule;

    private BookmarkModule bookmarkModule;

    private KantarModule kantarModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Defaults are filled in first; then the requirement check throws IllegalStateException if
     * applicationContextModule() was never called.
     */
    public NOSApplication_HiltComponents.SingletonC build() {
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (bookmarkModule == null) {
        this.bookmarkModule = new BookmarkModule();
      }
      if (kantarModule == null) {
        this.kantarModule = new KantarModule();
      }
      // All providers are built in SingletonCImpl's constructor, so nothing is created until a
      // provider's get() is first called.
      return new SingletonCImpl(analyticsModule, applicationContextModule, bookmarkModule, kantarModule);
    }
  }

  // Hands out activity-retained components that share the singleton; build() throws unless
  // savedStateHandleHolder() was called first.
  private static final class ActivityRetainedCBuilder implements NOSApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public NOSApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Each activity component gets a fresh NetworkModule here, which is why NetworkModule's bindings
  // live per activity component and not in the singleton.
  private static final class ActivityCBuilder implements NOSApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public NOSApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, new NetworkModule());
    }
  }

  // Fragment components keep the activity component so they can reuse its view-model factory.
  private static final class FragmentCBuilder implements NOSApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public NOSApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityCImpl);
    }
  }

  // The view is stored only so build() can check it was set; the built component takes no
  // arguments.
  private static final class ViewWithFragmentCBuilder implements NOSApplication_HiltComponents.ViewWithFragmentC.Builder {
    private View view;

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public NOSApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl();
    }
  }

  private static final class ViewCBuilder implements NOSApplication_HiltComponents.ViewC.Builder {
    private View view;

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public NOSApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl();
    }
  }

  // Both the handle and the lifecycle must be set before build(), though the view-model component
  // built from them binds nothing.
  private static final class ViewModelCBuilder implements NOSApplication_HiltComponents.ViewModelC.Builder {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public NOSApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl();
    }
  }

  // Service components carry no bindings, so the service is only checked for presence.
  private static final class ServiceCBuilder implements NOSApplication_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public NOSApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl();
    }
  }

  private static final class ViewWithFragmentCImpl extends NOSApplication_HiltComponents.ViewWithFragmentC {
  }

  private static final class ViewCImpl extends NOSApplication_HiltComponents.ViewC {
  }

  private static final class ServiceCImpl extends NOSApplication_HiltComponents.ServiceC {
  }

  /** No @HiltViewModel classes exist, so both maps are empty. */
  private static final class ViewModelCImpl extends NOSApplication_HiltComponents.ViewModelC {
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      return Collections.emptyMap();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
    }
  }

  // Gets singletons through singletonCImpl and view-model wiring through its activity component.
  private static final class FragmentCImpl extends NOSApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectVoetbalscoresDialog(VoetbalscoresDialog voetbalscoresDialog) {
      // The dialog gets the same singleton tracker the activities receive.
      VoetbalscoresDialog_MembersInjector.injectTracker(voetbalscoresDialog, singletonCImpl.trackerProvider.get());
    }

    /**
     * Delegates so a fragment uses the same view-model key map and builder source as its activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder();
    }
  }

  // Holds the per-activity NetworkModule passed in by ActivityCBuilder, alongside its parent
  // components.
  private static final class ActivityCImpl extends NOSApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final NetworkModule networkModule;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        NetworkModule networkModule) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.networkModule = networkModule;
    }

    // Unscoped, as NetworkModule declares it: each injection gets a new client and service.
    private TeletekstApiService teletekstApiService() {
      // The client is built first and handed to the service factory; neither is cached, so two
      // injections give two separate clients.
      OkHttpClient okHttpClient = NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(networkModule);
      return NetworkModule_ProvideTeletekstApiServiceFactory.provideTeletekstApiService(networkModule, okHttpClient);
    }

    @Override
    public void injectMain(Main main) {
      // Main's bookmark manager was itself built with trackerProvider, and both providers are
      // DoubleCheck, so the manager and Main share one tracker instance.
      Main_MembersInjector.injectAnalyticsTracker(main, singletonCImpl.trackerProvider.get());
      Main_MembersInjector.injectBookmarkManager(main, singletonCImpl.bookmarkManagerProvider.get());
      Main_MembersInjector.injectTeletekstApiService(main, teletekstApiService());
    }

    @Override
    public void injectBookmarks(Bookmarks bookmarks) {
      // Bookmarks and AddBookmark get the same singleton manager and tracker as Main, only not the
      // network service.
      Bookmarks_MembersInjector.injectBookmarkManager(bookmarks, singletonCImpl.bookmarkManagerProvider.get());
      Bookmarks_MembersInjector.injectTracker(bookmarks, singletonCImpl.trackerProvider.get());
    }

    @Override
    public void injectAddBookmark(AddBookmark addBookmark) {
      AddBookmark_MembersInjector.injectBookmarkManager(addBookmark, singletonCImpl.bookmarkManagerProvider.get());
      AddBookmark_MembersInjector.injectTracker(addBookmark, singletonCImpl.trackerProvider.get());
    }

    /**
     * Empty, in step with ViewModelCImpl's empty maps, so Hilt's factory has no view model to
     * claim.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return Collections.emptyMap();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new factory with a fresh ViewModelCBuilder on each call; callers do not share one.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes itself so the fragment component can delegate its view-model factory back here.
      return new FragmentCBuilder(singletonCImpl, this);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder();
    }
  }

  // Its lifecycle provider is DoubleCheck within this instance, so each retained component has one
  // lifecycle, not shared with other retained components.
  private static final class ActivityRetainedCImpl extends NOSApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // The lifecycle is built on the first getActivityRetainedLifecycle() call and reused after
      // it.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  // Field order in the constructor matters: each provider is passed references to providers
  // already assigned, so moving a line above one it reads would hand a null provider on.
  private static final class SingletonCImpl extends NOSApplication_HiltComponents.SingletonC {
    private final Provider<Context> contextProvider;

    private final Provider<IdGenerator> provideIdGeneratorProvider;

    private final Provider<SharedPreferences> provideSharedPreferencesProvider;

    private final Provider<Repository> provideRepositoryProvider;

    private final Provider<DateProvider> provideDateProvider;

    private final Provider<IdCache> provideIdCacheProvider;

    private final Provider<IdProvider> provideIdProvider;

    final Provider<Tracker> trackerProvider;

    final Provider<BookmarkManager> bookmarkManagerProvider;

    private final Provider<List<LifecycleObserver>> provideActivityLifecycleObserversProvider;

    private final Provider<OkHttpClient> provideKantarOkHttpClientProvider;

    private final Provider<RegistrationService> provideRegistrationServiceProvider;

    private final Provider<HiltWorkerFactory> hiltWorkerFactoryProvider;

    private SingletonCImpl(AnalyticsModule analyticsModule, ApplicationContextModule applicationContextModule,
        BookmarkModule bookmarkModule, KantarModule kantarModule) {
      // The ID chain: context feeds shared preferences, those feed the repository, and the
      // repository and date provider feed the ID cache; all of these are unscoped and rebuilt per
      // get().
      this.contextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModule);
      this.provideIdGeneratorProvider = KantarModule_ProvideIdGeneratorFactory.create(kantarModule);
      this.provideSharedPreferencesProvider = KantarModule_ProvideSharedPreferencesFactory.create(kantarModule, contextProvider);
      this.provideRepositoryProvider = KantarModule_ProvideRepositoryFactory.create(kantarModule, provideSharedPreferencesProvider);
      this.provideDateProvider = KantarModule_ProvideDateProviderFactory.create(kantarModule);
      this.provideIdCacheProvider = KantarModule_ProvideIdCacheFactory.create(kantarModule, provideRepositoryProvider, provideDateProvider);
      // Singleton, so the tracker and the app-open observer share one ID provider even though the
      // providers below it are unscoped.
      this.provideIdProvider = DoubleCheck.provider(KantarModule_ProvideIdProviderFactory.create(kantarModule, contextProvider, provideIdGeneratorProvider, provideIdCacheProvider));
      // Singleton tracker built from the context and the shared ID provider; activities, fragments
      // and analyticsTracker() all return this one instance.
      this.trackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideTrackerFactory.create(analyticsModule, contextProvider, provideIdProvider));
      // The bookmark manager takes trackerProvider, so it receives the same tracker.
      this.bookmarkManagerProvider = DoubleCheck.provider(BookmarkModule_ProvideBookmarkManagerFactory.create(bookmarkModule, contextProvider, trackerProvider));
      // Unscoped, so the observer factory gets a new value from the module whenever it is pulled.
      Provider<Instant> instantProvider = KantarModule_ProvideInstantFactory.create(kantarModule);
      // The observer list is built once; the observer factory gets its own Repository from the
      // unscoped provider, separate from the one inside the ID cache.
      this.provideActivityLifecycleObserversProvider = DoubleCheck.provider(KantarModule_ProvideActivityLifecycleObserversFactory.create(kantarModule,
          SendKantarIdUponAppOpenedLifecycleObserver_Factory.create(provideRepositoryProvider, provideIdProvider, instantProvider)));
      // A singleton client kept apart from NetworkModule's per-injection clients and used only for
      // the registration service.
      this.provideKantarOkHttpClientProvider = DoubleCheck.provider(KantarModule_ProvideOkHttpClientFactory.create(kantarModule));
      this.provideRegistrationServiceProvider = DoubleCheck.provider(KantarModule_ProvideRegistrationServiceFactory.create(kantarModule, provideKantarOkHttpClientProvider));
      // The worker map of HiltWrapper_WorkerFactoryModule, filled by RegistrationWorker_HiltModule.
      final Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories = Collections.singletonMap(
          "nl.alvelia.teletekst.analytics.kantar.RegistrationWorker",
          (Provider) RegistrationWorker_AssistedFactory_Impl.create(RegistrationWorker_Factory.create(provideRegistrationServiceProvider)));
      // The map is keyed by the worker's fully qualified class name, which HiltWorkerFactory
      // matches against the class name WorkManager passes; a worker under any other name gets no
      // factory from this map. The lambda returns the same map on every call.
      Provider<Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>> workerFactoriesProvider = () -> workerFactories;
      // Unscoped: each get() builds a new HiltWorkerFactory over the same map.
      this.hiltWorkerFactoryProvider = WorkerFactoryModule_ProvideFactoryFactory.create(workerFactoriesProvider);
    }

    /**
     * Called once from Hilt_NOSApplication's onCreate; supplies the observer list and a worker
     * factory before NOSApplication uses them.
     */
    @Override
    public void injectNOSApplication(NOSApplication nosApplication) {
      NOSApplication_MembersInjector.injectLifecycleObservers(nosApplication, provideActivityLifecycleObserversProvider.get());
      NOSApplication_MembersInjector.injectWorkerFactory(nosApplication, hiltWorkerFactoryProvider.get());
    }

    /**
     * Entry point for code outside injection; returns the same instance that was injected
     * elsewhere.
     */
    @Override
    public Tracker analyticsTracker() {
      return trackerProvider.get();
    }

    /** Nothing binds into this set, so the fragment getContext() fix stays on. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    /**
     * Each call gives a new builder, and so a separate retained component with its own lifecycle.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder();
    }
  }
}
