/*
 * Dagger factory that builds Settings from a Context and two Service providers, fetching each anew
 * on every get() call.
 */
package app.inject;

import android.content.Context;

import dagger.internal.Factory;
import app.services.Service;
import javax.inject.Provider;

public final class SettingsFactory implements Factory<Settings> {
  private final Provider<Context> contextProvider;

  /**
   * Analytics and logger share the type Provider<Service>, so the constructor and create() rely on
   * argument order alone; swapping them still compiles and passes each service in the other's
   * place.
   */
  private final Provider<Service> analyticsProvider;

  private final Provider<Service> loggerProvider;

  public SettingsFactory(
      Provider<Context> contextProvider,
      Provider<Service> analyticsProvider,
      Provider<Service> loggerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Settings get() {
    return newInstance(contextProvider.get(), analyticsProvider.get(), loggerProvider.get());
  }

  public static SettingsFactory create(
      Provider<Context> contextProvider,
      Provider<Service> analyticsProvider,
      Provider<Service> loggerProvider) {
    return new SettingsFactory(contextProvider, analyticsProvider, loggerProvider);
  }

  /**
   * Static entry point that builds Settings directly from values, with no providers involved.
   */
  public static Settings newInstance(Context context, Service analytics, Service logger) {
    return new Settings(context, analytics, logger);
  }
}
