/*
 * Marks a result as eigenvalues and keeps the function that maps each zero-based eigenvalue index
 * to its name token.
 */
package app.linalg.ops;

import java.util.function.Function;

import app.linalg.LinearOperation;
import calc.token.Token;

/**
 * Eigenvalues, each named by its zero-based index.
 */
public class EigenvalueOperation implements LinearOperation {
    private final Function<Integer, Token> names;

    public EigenvalueOperation(Function<Integer, Token> names) {
        this.names = names;
    }
}
