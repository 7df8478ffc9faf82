package app.linalg;

/**
 * The linear-algebra operation a result came from; the evaluator attaches it to the result.
 */
public interface LinearOperation {
}
