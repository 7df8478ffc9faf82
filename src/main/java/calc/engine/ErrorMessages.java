/*
 * Maps error keys to English message text through a static table built lazily. get fills the table
 * on its first call, then looks the key up and returns null for a key that has no entry.
 */
package calc.engine;

import java.util.TreeMap;

public class ErrorMessages {
    /**
     * Stays null until the first get; after that it holds every entry added below.
     */
    private static TreeMap<String, String> messages;

    public static String get(String key) {
        initMessages();
        return messages.get(key);
    }

    private static void initMessages() {
        // Returns at once after the first build, so the entries are added only once.
        if (messages != null) return;

        // The case-insensitive order lets get("errorstepiszero") find the "ErrorStepIsZero" entry,
        // and lets any casing of a key match the all-lowercase key below.
        messages = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        messages.put("ErrorStepIsZero", "ΔTbl is zero");
        messages.put("ErrorStepIsNotANumber", "ΔTbl is not a number");
        messages.put("ErrorStartIsNotANumber", "TblStart is not a number");
        messages.put("ErrorProbabilityInterval", "Probability is not on the interval from 0 to 1");
        messages.put("errornonintfreq", "Noninteger freqlist elements are invalid");

        messages.put("ErrorArgNotList", "Argument is expected to be a list");
        messages.put("ErrorDataType", "Wrong data type");
        messages.put("ErrorDataEmpty", "Data is empty");
        messages.put("ErrorNcalcStatDataEmpty", "Statistic data is empty");
        messages.put("ErrorDimMismatch", "Dimensions mismatch");
        messages.put("ErrorArgNotNumber", "Argument is not a number");
        messages.put("ErrorArgNotInteger", "Argument is not an integer");
        messages.put("ErrorArgNotIntegerList", "Argument is not an integer list");
        messages.put("ErrorArgNotBoolean", "Argument is not True or False");
        messages.put("ErrorDomain", "Argument is outside the domain");

        messages.put("ErrorArgOutOfRange", "Argument is out of range");
        messages.put("ErrorNonSquareMatrix", "Not a square matrix");
    }
}
