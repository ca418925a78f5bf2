/*
 * Gives NOSApplication its Hilt root: the component manager builds the singleton component lazily
 * through a supplier that wraps this application in an ApplicationContextModule, and onCreate
 * injects the application's fields before calling Application.onCreate. Because NOSApplication
 * calls super.onCreate() first, its injected fields are set by the time its own onCreate code
 * runs.
 */
package nl.alvelia.teletekst;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of NOSApplication: builds the SingletonC component on first use and injects the
 * application before its own onCreate runs.
 */
public abstract class Hilt_NOSApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards hiltInternalInject so a second call leaves the fields alone.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerNOSApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_NOSApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before the platform onCreate, so the subclass can rely on its fields as soon
    // as super.onCreate() returns.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((NOSApplication_GeneratedInjector) generatedComponent()).injectNOSApplication(UnsafeCasts.<NOSApplication>unsafeCast(this));
    }
  }
}
