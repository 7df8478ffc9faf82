/*
 * Converts amounts between currencies using rates kept in a JSON cache file in the app's files
 * directory, and starts rate refreshes. initialize must run first: it sets the shared static
 * cacheFile, then seeds the file from a bundled raw resource. readCacheFile and the providers
 * depend on that field. Each getProvider call builds a new FloatRatesProvider, so every rate
 * lookup parses the cache file again and no loaded map is kept between calls.
 */
package app.currency;

import android.content.Context;

import com.soltavik.calculator.free.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import app.arithmetic.ArithmeticUnit;
import app.error.ErrorCodeException;
import fileio.FileUtil;
import fileio.StreamUtil;
import app.units.core.NumberParser;

public class CurrencyManager {
    /**
     * Set only by initialize and null until then, so ensureCacheFile throws and reads of the cache
     * fail.
     */
    static File cacheFile;

    /**
     * Equal units return value unchanged without reading any rates. Otherwise value goes with the
     * source rate to currentUnit.divide, and that result goes with the target rate to
     * targetUnit.multiply. If those methods act as named, value 10 with rates 2 and 6 gives 10 / 2
     * = 5, then 5 * 6 = 30.
     */
    public static BigDecimal convert(BigDecimal value, ArithmeticUnit currentUnit, ArithmeticUnit targetUnit) {
        BigDecimal result;
        if (currentUnit.equals(targetUnit)) {
            result = value;
        } else {
            // Each of these two calls builds its own provider, so the cache file is read and
            // parsed twice per conversion.
            String s1 = getProvider().getRate(currentUnit.getSymbol());
            String s2 = getProvider().getRate(targetUnit.getSymbol());
            // A rate that is not numeric aborts with error code -1 instead of a
            // NumberFormatException from the BigDecimal constructor. An unknown code has already
            // thrown inside getRate.
            if (!NumberParser.isNumeric(s1) || !NumberParser.isNumeric(s2)) {
                throw new ErrorCodeException(-1);
            }

            BigDecimal rate1 = new BigDecimal(s1);
            BigDecimal rate2 = new BigDecimal(s2);

            // compareTo is used rather than equals, so a zero at any scale, such as 0.00, is
            // caught before it can be a divisor.
            if (BigDecimal.ZERO.compareTo(rate1) == 0
                    || BigDecimal.ZERO.compareTo(rate2) == 0) {
                throw new ErrorCodeException(-101);
            }
            BigDecimal newValue = currentUnit.divide(value, rate1);
            result = targetUnit.multiply(newValue, rate2);
        }

        // Any zero result, such as 0.000, comes back as the plain BigDecimal.ZERO constant.
        if (BigDecimal.ZERO.compareTo(result) == 0) {
            return BigDecimal.ZERO;
        } else {
            return result;
        }
    }

    /**
     * Starts a background fetch and returns at once, skipping the staleness and preference checks
     * that checkForUpdates applies.
     */
    public static void refreshRates(Context context) {
        getProvider().fetchLatestRates(context);
    }

    /**
     * The codes come from a freshly parsed cache. If parsing fails the map is left empty, so the
     * set is empty.
     */
    public static Set<String> getCurrencyCodes(Context context) {
        CurrencyProvider provider = getProvider();
        return provider.getCurrencies().keySet();
    }

    private static CurrencyProvider getProvider() {
        return new FloatRatesProvider();
    }

    public static void initialize(Context context) {
        // The path sits in a currency subdirectory of getFilesDir.
        cacheFile = new File(context.getFilesDir(), "currency/currency_cached.json");
        ensureCacheFile(context);
    }

    private static void ensureCacheFile(Context context) {
        // Guard for direct use; initialize assigns the field just before calling this.
        if (cacheFile == null) {
            throw new RuntimeException("initData not called");
        }
        // copy the bundled rates when the cache is missing, empty or unreadable
        boolean shouldCopyFile = true;
        // If reading throws, shouldCopyFile stays true and the bundled copy overwrites the file.
        if (cacheFile.exists()) {
            try {
                try (FileInputStream fis = new FileInputStream(cacheFile)) {
                    shouldCopyFile = StreamUtil.readString(fis, StandardCharsets.UTF_8).isEmpty();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (shouldCopyFile) {
            try {
                InputStream inputStream = context.getResources().openRawResource(R.raw.usd);
                String text = StreamUtil.readString(inputStream, StandardCharsets.UTF_8);
                inputStream.close();
                // A failed copy is only printed, so initialize still returns normally and later
                // reads may find no usable file.
                FileUtil.writeString(cacheFile, text, StandardCharsets.UTF_8);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the whole file as one UTF-8 string. It throws when the file is absent, and also when
     * initialize never ran, because cacheFile is then null.
     */
    static String readCacheFile() throws IOException {
        try (FileInputStream fis = new FileInputStream(cacheFile)) {
            return StreamUtil.readString(fis, StandardCharsets.UTF_8);
        }
    }

    /**
     * Fetches only when auto-update is on, the interval has passed and a network is available, as
     * decided in refreshIfStale.
     */
    public static void checkForUpdates(Context context) {
        CurrencyProvider provider = getProvider();
        provider.refreshIfStale(context);
    }
}
