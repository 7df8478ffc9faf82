package app.error2;

import i18n.Translations;
import app.parser.error.ParseException;
import app.parser.error.ParserErrorCode;
import app.util.Logger;

import java.util.Locale;
import java.util.Map;

/**
 * Renders parser error messages from ParserErrorCode keys.
 * Minimal placeholder replacement: tokens in the form {{key}} are replaced using the exception params.
 */
public class MessageFormatter {

    /**
     * The template may be null if no translation is found; it is returned as is unless
     * Logger.throwErrors is set.
     */
    public static String format(ParseException pe, Locale locale) {
        String template = lookup(pe.getErrorCode(), locale);
        if (template != null) {
            Map<String,Object> params = pe.getParams();
            if (params != null) {
                for (Map.Entry<String,Object> e : params.entrySet()) {
                    String key = e.getKey();
                    String val = String.valueOf(e.getValue());
                    // String.replace is literal and replaces every occurrence; a null value
                    // becomes "null".
                    template = template.replace("{{" + key + "}}", val);
                }
            }
        }

        if (Logger.throwErrors) {
            // matches() tests the whole template, so the pattern allows any text around a {{...}} token.
            if (template == null || template.matches("(?s).*\\{\\{.*?\\}\\}.*")) {
                Logger.logErrorException("ErrorHelper", pe);
                Logger.throwMessage("Missing placeholder value for message: " + template);
            }
        }

        return template;
    }


    // Resolves the message template for the error key, falling back to "en".
    public static String lookup(ParserErrorCode code, Locale locale) {
        return Translations.getString(code.getKey(), locale, "en");
    }
}
