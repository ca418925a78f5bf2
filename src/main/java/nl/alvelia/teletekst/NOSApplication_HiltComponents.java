/*
 * Declares the application's dependency-injection tree as Dagger components: a singleton root,
 * then nested subcomponents for services, activity-retained state, activities, ViewModels,
 * fragments, views and views inside fragments. Each builder module names one subcomponent as a
 * child and binds that child's builder to the matching builder interface, which the component
 * managers fetch through entry-point interfaces the parent implements. The injector interfaces a
 * component implements decide which classes it can inject. The modules it installs decide which
 * bindings exist there and in its descendants.
 */
package nl.alvelia.teletekst;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import nl.alvelia.teletekst.activities.AddBookmark_GeneratedInjector;
import nl.alvelia.teletekst.activities.Bookmarks_GeneratedInjector;
import nl.alvelia.teletekst.activities.HiltWrapper_Settings_SettingsEntryPoint;
import nl.alvelia.teletekst.activities.Main_GeneratedInjector;
import nl.alvelia.teletekst.analytics.kantar.RegistrationWorker_HiltModule;
import nl.alvelia.teletekst.modules.AnalyticsModule;
import nl.alvelia.teletekst.modules.BookmarkModule;
import nl.alvelia.teletekst.modules.KantarModule;
import nl.alvelia.teletekst.modules.NetworkModule;
import nl.alvelia.teletekst.voetbalscores.VoetbalscoresDialog_GeneratedInjector;

public final class NOSApplication_HiltComponents {
  /**
   * Only a holder for the nested declarations; it is never instantiated.
   */
  private NOSApplication_HiltComponents() {
  }

  /**
   * Each builder module in this group is installed in the parent of the subcomponent it names; a
   * subcomponent not listed in a module installed in some component cannot be built from that
   * component.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Binding the concrete builder to the interface type lets the service component manager
     * request a ServiceComponentBuilder without knowing ServiceC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          AnalyticsModule.class,
          ApplicationContextModule.class,
          BookmarkModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          KantarModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          RegistrationWorker_HiltModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements NOSApplication_GeneratedInjector,
      HiltWrapper_Settings_SettingsEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
  }

  /**
   * Installs no modules, so services see only bindings inherited from the root.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Parent of both ActivityC and ViewModelC, so the lifecycle and SavedStateHandle bindings
   * installed here reach activities and ViewModels alike.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injects Main, Bookmarks and AddBookmark. NetworkModule is installed here, not in the root, so
   * its bindings are visible only in this component and its fragment and view children. They are
   * not visible in SingletonC, ServiceC or ViewModelC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          NetworkModule.class
      }
  )
  public abstract static class ActivityC implements Main_GeneratedInjector,
      Bookmarks_GeneratedInjector,
      AddBookmark_GeneratedInjector,
      ActivityComponent,
      GeneratedComponent,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A sibling of ActivityC under ActivityRetainedC, so it cannot see NetworkModule bindings; its
   * one module feeds HiltViewModelFactory through the factories entry point.
   */
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Views attached directly to an activity; it installs no modules and relies on activity-level
   * bindings inherited from its parent.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Injects VoetbalscoresDialog and parents ViewWithFragmentC; as a child of ActivityC it can use
   * NetworkModule bindings.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements VoetbalscoresDialog_GeneratedInjector,
      FragmentComponent,
      GeneratedComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Views created inside a fragment; the leaf of the tree, with no modules.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
