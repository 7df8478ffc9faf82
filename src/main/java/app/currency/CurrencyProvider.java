/*
 * Base class for rate sources. Subclasses fill the currencies map from storage and fetch new
 * rates. This class loads the map lazily on first use and decides when a refresh is due, from a
 * stored timestamp and two user preferences.
 */
package app.currency;

import android.content.Context;

import java.util.Map;

import app.error.ErrorCodeException;
import util.NetworkHelper;
import util.PreferenceHelper;

public abstract class CurrencyProvider {
    Map<String, CurrencyUnit> currencies;

    /**
     * Loads only on the first call; after that the same map is returned, even if it is empty.
     */
    Map<String, CurrencyUnit> getCurrencies() {
        if (currencies == null) loadCurrencies();
        return currencies;
    }

    String getRate(String currencyCode) {
        if (currencies == null) loadCurrencies();
        CurrencyUnit currency = currencies.get(currencyCode);
        // An unknown code throws error code -101, and so does every code when loading left the map
        // empty.
        if (currency == null) {
            throw new ErrorCodeException(-101);
        }
        return currency.getRate();
    }

    public abstract long getLastRefreshTime(Context context);

    void refreshIfStale(Context context) {
        long currentTime = System.currentTimeMillis();
        long lastRefreshTime = getLastRefreshTime(context);
        // The preference holds hours as a string, default "12". Long.valueOf throws on text that
        // is not a number.
        long refreshInterval = Long.valueOf(PreferenceHelper.getString(context, "pref_currencyRefreshInterval", "12"));
        // The arithmetic is in long, so the default 12 becomes 12 * 60 * 60 * 1000 = 43,200,000
        // ms.
        refreshInterval = refreshInterval * 60 * 60 * 1000L; // hours to milliseconds

        boolean autoUpdateCurrency = PreferenceHelper.getBoolean(context, "pref_autoUpdateCurrency", true);
        // The interval is parsed before this check, so a bad interval preference throws even when
        // auto-update is off.
        if (!autoUpdateCurrency) return;

        // The second test also refreshes when the stored time lies in the future, as after the
        // device clock is set back.
        if (currentTime - lastRefreshTime > refreshInterval || currentTime < lastRefreshTime) {
            if (NetworkHelper.isNetworkAvailable(context)) {
                fetchLatestRates(context);
            }
        }
    }

    public abstract void loadCurrencies();

    public abstract void fetchLatestRates(final Context context);
}
