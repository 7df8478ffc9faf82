/*
 * Escapes LaTeX special characters by running text through an ordered list of literal
 * find-and-replace pairs. Unescape walks the same list in the same order and swaps each escaped
 * form back to its original text.
 */
package app.latex2;

import java.util.ArrayList;
import java.util.List;

public class LatexEscaper {

    private final List<Replacement> replacements = new ArrayList<>();

    public LatexEscaper() {
        // backslash goes first, as the escapes below add backslashes themselves
        replacements.add(new Replacement("\\", "\\textbackslash ")); // trailing space ends the command name

        // Each special character gets a single backslash in front of it, so "50%" becomes "50\%"
        // and "a_b" becomes "a\_b".
        String[] specials = {"_", "^", "~", "$", "%", "#", "&", "{", "}"};
        for (String s : specials) {
            replacements.add(new Replacement(s, "\\" + s));
        }
    }

    public String escape(String latex) {
        for (Replacement replacement : replacements) {
            latex = replacement.apply(latex);
        }
        return latex;
    }

    /**
     * Replacements run in the list's order, starting with "\textbackslash " (including its
     * trailing space) back to a single backslash.
     */
    public String unescape(String str) {
        for (Replacement replacement : replacements) {
            // map the escaped form back to the original text
            str = str.replace(replacement.replacement, replacement.search);
        }
        return str;
    }

    private static class Replacement {

        final String search;

        final String replacement;

        Replacement(String search, String replacement) {
            this.search = search;
            this.replacement = replacement;
        }

        /**
         * String.replace matches literally, not as a regex, and replaces every occurrence.
         */
        String apply(String str) {
            return str.replace(search, replacement);
        }
    }
}
