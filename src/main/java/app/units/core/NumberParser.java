/*
 * Reports whether a string parses as a BigDecimal, so "1e3" and "-0.5" pass while null, "abc" and
 * " 1" fail.
 */
package app.units.core;

import java.math.BigDecimal;

public class NumberParser {
    
        public static boolean isNumeric(String s) {
            if (s == null) {
                return false;
            }

            try {
                new BigDecimal(s);
            } catch (Exception x) {
                return false;
            }
            return true;
        }
}
