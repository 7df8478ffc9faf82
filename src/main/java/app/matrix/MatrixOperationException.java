package app.matrix;

/**
 * Thrown when a matrix operation cannot be carried out on its operands.
 */
public class MatrixOperationException extends RuntimeException {
    private final MatrixErrorType errorType;

    public MatrixOperationException(MatrixErrorType errorType) {
        super(errorType.name());
        this.errorType = errorType;
    }

    public MatrixErrorType getErrorType() {
        return errorType;
    }
}
