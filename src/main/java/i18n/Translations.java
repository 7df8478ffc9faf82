package i18n;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Message texts by key, one table per language in the resource i18n/&lt;language&gt;.properties.
 */
public final class Translations {
    private static final Map<String, Properties> tables = new ConcurrentHashMap<>();

    private Translations() {}

    /**
     * Looks the key up in the locale's language, then in the fallback language. Returns null when
     * neither has it.
     */
    public static String getString(String key, Locale locale, String fallbackLang) {
        String text = table(locale.getLanguage()).getProperty(key);
        return text != null ? text : table(fallbackLang).getProperty(key);
    }

    private static Properties table(String language) {
        return tables.computeIfAbsent(language, lang -> {
            Properties properties = new Properties();
            try (InputStream in = Translations.class.getResourceAsStream("/i18n/" + lang + ".properties")) {
                if (in != null) {
                    properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                }
            } catch (IOException ignored) {
                // a language without a readable table has no texts
            }
            return properties;
        });
    }
}
