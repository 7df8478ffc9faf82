package app.linalg.ops;

import app.linalg.LinearOperation;

/**
 * A result whose entries keep no names of their own (eigenvectors, orthogonal basis, null space).
 */
public class SimpleOperation implements LinearOperation {
}
