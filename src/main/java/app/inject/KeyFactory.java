/*
 * Dagger factory that builds a Key from a Context and a Settings, asking both providers again on
 * every get() call.
 */
package app.inject;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class KeyFactory implements Factory<Key> {
  private final Provider<Context> contextProvider;

  private final Provider<Settings> dependencyProvider;

  public KeyFactory(
      Provider<Context> contextProvider, Provider<Settings> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public Key get() {
    return newInstance(contextProvider.get(), dependencyProvider.get());
  }

  public static KeyFactory create(
      Provider<Context> contextProvider, Provider<Settings> dependencyProvider) {
    return new KeyFactory(contextProvider, dependencyProvider);
  }

  /**
   * The dependency is typed Object and cast to Settings here, so passing anything else throws
   * ClassCastException at call time.
   */
  public static Key newInstance(
      Context context, Object dependency) {
    return new Key(context, (Settings) dependency);
  }
}
