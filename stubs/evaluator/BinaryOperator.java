// Stand-in for the bit-operations evaluator's operator declaration (that evaluator is not part of this build).
package evaluator;

public abstract class BinaryOperator {
    public final String symbol;
    public final int precedence;
    public final boolean leftAssociative;

    protected BinaryOperator(String symbol, int precedence, boolean leftAssociative) {
        this.symbol = symbol;
        this.precedence = precedence;
        this.leftAssociative = leftAssociative;
    }
}
