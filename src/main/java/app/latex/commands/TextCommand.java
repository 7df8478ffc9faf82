/*
 * Converts a text command's argument into expression tokens, filtered by options in the parser's
 * context. The text is dropped when the context ignores text. Otherwise it is unescaped, and
 * dropped if it looks like a list enumerator or matches a configured list label. What remains is
 * normalized, optionally stripped to ASCII letters and digits, and parsed as decimal.
 */
package app.latex.commands;

import app.convert.ExpressionConverter;
import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import app.expr.nodes.Token;
import app.latex2.LatexEscaper;
import app.tex2.ParseException;
import math.numeral.Radix;
import app.cylenia.CyleNiaNormalizer;

import java.util.regex.Pattern;

public class TextCommand extends Command {
    /**
     * Matches whole strings such as (a), a), 12), 1.2. or B. Each alternative is anchored at both
     * ends.
     */
    public static Pattern ENUMERATOR_PATTERN = Pattern.compile("(^\\(?[A-Za-z0-9]\\)$)|(^[0-9]+\\)$)|(^[0-9]\\.[0-9]\\.$)|(^[ABCDEFGHabcdefgh]\\.$)");
    private LatexEscaper textCleaner = new LatexEscaper();

    public TextCommand() {
        super("text");
    }

    private boolean isEnumerator(String text) {
        // The text is trimmed first, so surrounding spaces do not prevent a match.
        return text.trim().matches(ENUMERATOR_PATTERN.pattern());
    }

    private ExpressionList buildText(TeXParser parser, Token arg) {
        if (parser.getContext().isTextIgnored()) {
            return new ExpressionList();
        }
        String text = arg.format(parser);
        String unescaped = textCleaner.unescape(text);
        // The enumerator check runs only when the context drops enumerators. The label check below
        // runs in every case.
        if (!parser.getContext().keepsEnumerators() && isEnumerator(unescaped)) {
            return ExpressionList.empty(); // skip list and item numbers
        }
        // check if string is defined as an element of a list
        if (parser.getContext().getListLabels().contains(unescaped.trim())) {
            return ExpressionList.empty(); // skip list and item numbers
        }
        String converted = CyleNiaNormalizer.normalizeExpression(unescaped);
        boolean noSpaces = parser.getContext().removesNonAlphanumeric();
        // With stripping on, every character outside A to Z, a to z and 0 to 9 is removed,
        // including spaces and punctuation.
        return ExpressionConverter.parseWithFormatOption(noSpaces ? converted.replaceAll("[^A-Za-z0-9]", "") : converted, Radix.DECIMAL, false); // strip non-alphanumeric characters if needed
    }
    @Override
    public ExpressionList evaluate(TeXParser parser, NodeList nodeList) throws ParseException {
        Token arg = nodeList.resolve(parser);
        return buildText(parser, arg);
    }

    @Override
    public Object clone() {
        return new TextCommand();
    }

    @Override
    public ExpressionList evaluateTop(TeXParser parser) throws ParseException {
        return buildText(parser, parser.nextNonEmpty());
    }
}
