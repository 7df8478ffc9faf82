/*
 * Rewrites a pasted math expression into plainer text. normalizeExpression removes
 * backslash-newline continuations, trims leading and trailing equals signs, rewrites runs of
 * superscript digits as caret groups, and then swaps special symbols through the replacements
 * table. Both lookup tables are filled once in the static block before any method can run.
 * superscripts is package-visible and mutable, so changing it changes later wrapping.
 */
package app.cylenia;

import java.util.HashMap;
import java.util.Map;

public class CyleNiaNormalizer {
    /**
     * Keys are matched as whole strings, so each math italic letter's two-char surrogate pair is
     * replaced intact. No value contains any key, so the result does not depend on HashMap
     * iteration order; a new entry whose output holds another key would break that.
     */
    private static final Map<String, String> replacements = new HashMap<>();
    static Map<String, String> superscripts = new HashMap<>();

    static {
        superscripts.put("⁰", "0");
        superscripts.put("¹", "1");
        superscripts.put("²", "2");
        superscripts.put("³", "3");
        superscripts.put("⁴", "4");
        superscripts.put("⁵", "5");
        superscripts.put("⁶", "6");
        superscripts.put("⁷", "7");
        superscripts.put("⁸", "8");
        superscripts.put("⁹", "9");

        // Invisible function application symbol is removed
        replacements.put("\u2061", "");

        //Variables
        replacements.put("𝐸", "E");
        replacements.put("𝑓", "f");
        replacements.put("𝑚", "m");
        replacements.put("𝑥", "x");

        // Brackets
        replacements.put("〖", "[");
        replacements.put("〗", "]");

        // Operator
        replacements.put("\u2064", "+");
        replacements.put("\u2217", "*");
        replacements.put("\u2218", "°");

        // Whitespace
        replacements.put("\u00A0", " ");
        replacements.put("\u200B", " ");

        // Number representations
        replacements.put("¼", "1/4");

        replacements.put("½", "1/2");

        replacements.put("¾", "3/4");

        replacements.put("\u2150", "1/7");

        replacements.put("⅑", "1/9");

        replacements.put("⅒", "1/10");

        replacements.put("⅓", "1/3");

        replacements.put("⅔", "2/3");

        replacements.put("⅕", "1/5");

        replacements.put("⅖", "2/5");

        replacements.put("⅗", "3/5");

        replacements.put("⅘", "4/5");

        replacements.put("⅙", "1/6");

        replacements.put("⅚", "5/6");

        replacements.put("⅛", "1/8");

        replacements.put("⅜", "3/8");

        replacements.put("⅝", "5/8");

        replacements.put("⅞", "7/8");
    }

    public static String normalizeExpression(String expression) {
        // The pattern matches a backslash directly followed by a line break, so such a pair is
        // dropped and the two lines are joined; a line break without a backslash stays.
        expression = expression.replaceAll("\\\\\n", "");
        while (expression.endsWith("=")) {
            expression = expression.substring(0, expression.length() - 1);
        }
        while (expression.startsWith("=")) {
            expression = expression.substring(1);
        }
        // Wrapping runs before symbol replacement, and superscript digits are not replacement
        // keys, so "=x²³=" ends as "x^(23)".
        expression = wrapSuperscriptRuns(expression, "^(", ")");
        expression = replaceSymbols(expression);
        return expression;
    }


    public static String wrapSuperscriptRuns(String input, String openDelimiter, String closeDelimiter) {
        StringBuilder result = new StringBuilder();
        StringBuilder superscriptRun = new StringBuilder();
        boolean inRun = false;

        // Walks UTF-16 chars. Superscript digits are single chars, while the halves of a surrogate
        // pair fall to the else branch and are copied unchanged and in order.
        for (char c : input.toCharArray()) {
            String s = String.valueOf(c);
            if (superscripts.containsKey(s)) {
                if (!inRun) {
                    result.append(openDelimiter);
                    inRun = true;
                }
                superscriptRun.append(superscripts.get(s));
            } else {
                if (inRun) {
                    result.append(superscriptRun);
                    result.append(closeDelimiter);
                    superscriptRun.setLength(0);
                    inRun = false;
                }
                result.append(c);
            }
        }

        // Flushes a run that reaches the end of the input, so "x²" yields "x^(2)" rather than an
        // unclosed "x^(".
        if (inRun) {
            result.append(superscriptRun);
            result.append(closeDelimiter);
        }

        return result.toString();
    }

    public static String replaceSymbols(String expression) {
        for (Map.Entry<String, String> entry : replacements.entrySet()) {
            expression = expression.replace(entry.getKey(), entry.getValue());
        }
        return expression;
    }

}
