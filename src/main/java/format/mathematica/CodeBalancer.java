/*
 * Appends the closing brackets the matheclipse scanner reports missing. It returns the input
 * unchanged when none are missing.
 */
package format.mathematica;

import org.matheclipse.parser.client.Scanner;

public class CodeBalancer {

	public static String balanceBrackets(String str) {
		String closing=Scanner.balanceCode(str);
		return (closing == null || closing.length() <= 0 ? str : str + closing);		
	}
}
