package app.linalg.eigen;

import app.linalg.LinearOperation;

/**
 * Eigenvalues together with their eigenvectors.
 */
public class EigensystemOperation implements LinearOperation {
}
