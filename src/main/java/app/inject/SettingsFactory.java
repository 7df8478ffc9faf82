package app.inject;

import android.content.Context;

import app.factories.InstanceFactory;
import app.services.Service;
import app.sources.InstanceSource;

/**
 * Builds Settings from three sources that are resolved on each call.
 */
public final class SettingsFactory implements InstanceFactory<Settings> {
  private final InstanceSource<Context> contextProvider;

  private final InstanceSource<Service> analyticsProvider;

  private final InstanceSource<Service> loggerProvider;

  public SettingsFactory(
      InstanceSource<Context> contextProvider,
      InstanceSource<Service> analyticsProvider,
      InstanceSource<Service> loggerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Settings get() {
    return newInstance(contextProvider.get(), analyticsProvider.get(), loggerProvider.get());
  }

  public static SettingsFactory create(
      InstanceSource<Context> contextProvider,
      InstanceSource<Service> analyticsProvider,
      InstanceSource<Service> loggerProvider) {
    return new SettingsFactory(contextProvider, analyticsProvider, loggerProvider);
  }

  /**
   * Static path for building Settings directly from already-resolved values.
   */
  public static Settings newInstance(Context context, Service analytics, Service logger) {
    return new Settings(context, analytics, logger);
  }
}
