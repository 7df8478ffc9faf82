/*
 * Normalizes a raw input string in one fixed chain, from symbol replacement and superscript
 * wrapping to the shared TexPreprocessor steps, ending with settings-dependent decimal
 * normalization.
 */
package app.tex2;

import formatting.FormatSettings;

import app.cylenia.CyleNiaNormalizer;

public class TexPreprocessor2 {

        public static String convert(String i, FormatSettings fs) {

                String temp = CyleNiaNormalizer.replaceSymbols(i);
                // Each run of superscript characters ends up inside a single ^{...} group.
                temp = CyleNiaNormalizer.wrapSuperscriptRuns(temp, "^{", "}");
                temp = temp.replace("\\$", "S"); // replace \$ by the letter S
                temp = TexPreprocessor.stripIntegralConstant(temp);
                temp = TexPreprocessor.wrapFunctionNames(temp);
                temp = TexPreprocessor.applyReplacements(temp);
                temp = TexPreprocessor.normalizeDecimals(temp, fs);
                return temp;
        }
}
