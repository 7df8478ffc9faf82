/*
 * Picks a linear-algebra operation for a function node by matching the function's display name,
 * ignoring case. forInput accepts only variable-list nodes and passes their element on to
 * createOperation; unrecognised names and other nodes give null.
 */
package app.linalg;

import app.linalg.eigen.EigensystemOperation;
import app.linalg.ops.EigenvalueOperation;
import app.linalg.ops.SimpleOperation;

import calc.symbolic.TreeNode;
import calc.token.Token;

import function.NamedFunction;

import mathexpr.VariableFactory;

public class LinearAlgebraFactory {
  private static LinearOperation createOperation(NamedFunction func) {
    String name = func.displayName();
    if (name.equalsIgnoreCase("Eigenvectors")) {
      return new SimpleOperation();
    } else if (name.equalsIgnoreCase("Orthogonalize")) {
      return new SimpleOperation();

    } else if (name.equalsIgnoreCase("Eigenvalues")) {
      // Each eigenvalue gets a variable named λ with a one-based suffix, so index 0 becomes λ1 and
      // index 2 becomes λ3.
      return new EigenvalueOperation(i -> eigenvalueFunction(i));

    } else if (name.equalsIgnoreCase("NullSpace")) {
      return new SimpleOperation();

    } else if (name.equalsIgnoreCase("Eigensystem")) {
      return new EigensystemOperation();

    }
    return null;
  }

  public static LinearOperation forInput(TreeNode<? extends Token> operand) {
    if (operand.isVariableList()) {
      // The cast throws ClassCastException if the element is not a NamedFunction.
      return createOperation((NamedFunction) operand.getElement());
    }
    return null;
  }

  private static Token eigenvalueFunction(Integer i) {
    return VariableFactory.createVariable("λ" + (i + 1));
  }

}
