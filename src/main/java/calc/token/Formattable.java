package calc.token;

/**
 * Marks a token that asks for the result to be shown in another form (fraction, decimal, ...).
 */
public interface Formattable {
}
