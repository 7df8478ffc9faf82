package evaluation;

import app.expr.ExpressionList;
import app.linalg.LinearOperation;
import context.ContextSource;
import java.io.Serializable;

/**
 * Interface that defines abstract type for objects that represent the result of an evaluation.
 */
public interface Result extends Serializable, Cloneable {

  ExpressionList getElements();
  /**
   * Implementations here return null when nothing simplifies, so callers keep the original.
   */
  Result simplifyIfPossible();
  /**
   * Implementations here require the exact same class and call super.equals first.
   */
  boolean equals(Object o);

  void setSource(Result cachedResult);

  void acceptVisitor(LinearOperation op);

  /**
   * Calculates the result of this object and returns an array of terminals that represent its
   * value.
   *
   * @return An array of terminals for this result.
   */
  ExpressionList evaluate(ContextSource context);

}
