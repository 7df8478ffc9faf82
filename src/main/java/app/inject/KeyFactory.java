package app.inject;

import android.content.Context;

import app.factories.InstanceFactory;
import app.sources.InstanceSource;

/**
 * Builds Key from a context and a Settings source.
 */
public final class KeyFactory implements InstanceFactory<Key> {
  private final InstanceSource<Context> contextProvider;

  private final InstanceSource<Settings> dependencyProvider;

  public KeyFactory(
      InstanceSource<Context> contextProvider, InstanceSource<Settings> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public Key get() {
    // Each call creates a new Key from freshly resolved sources.
    return newInstance(contextProvider.get(), dependencyProvider.get());
  }

  public static KeyFactory create(
      InstanceSource<Context> contextProvider, InstanceSource<Settings> dependencyProvider) {
    return new KeyFactory(contextProvider, dependencyProvider);
  }

  public static Key newInstance(
      Context context, Object dependency) {
    return new Key(context, (Settings) dependency);
  }
}
