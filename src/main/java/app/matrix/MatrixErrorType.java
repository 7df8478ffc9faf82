package app.matrix;

/**
 * What went wrong in a matrix operation.
 */
public enum MatrixErrorType {
    NON_SQUARE_MATRIX
}
