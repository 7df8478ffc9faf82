package app.inject;

import android.content.Context;

import app.services.Service;

/**
 * Settings built by SettingsFactory from the context and the analytics and logger services.
 */
public class Settings {
    private final Context context;
    private final Service analytics;
    private final Service logger;

    public Settings(Context context, Service analytics, Service logger) {
        this.context = context;
        this.analytics = analytics;
        this.logger = logger;
    }
}
