package app.expr.nodes;

import app.expr.ExpressionList;

import java.util.Locale;

public class IndexedNode extends BaseToken
{
  /**
   * Last registered index.
   */
  private static long lastIndex = -1;

  /**
   * Index.
   */
  private long index;

  /**
   * Creates a new indexed node.
   *
   */
  public IndexedNode()
  {
    super();
    // Each new node takes the next value of a shared counter, so the first node gets index 0.
    this.index = ++lastIndex;
  }


  /**
   * Evaluates this node.
   * @return the empty token list
   */
  @Override
  public ExpressionList evaluate(TeXParser parser, NodeList arguments) {
    return new ExpressionList();
  }

  /**
   * Create a clone of this node.
   * @return the clone
   */
  @Override
  public Object clone() {
    return new IndexedNode(this.index);
  }

  /**
   * Equal only to another IndexedNode with the same index, so a clone equals its source.
   */
  @Override
  public boolean equals( Object compare )
  { return compare instanceof IndexedNode && this.index == ((IndexedNode)compare).index; }

  @Override
  public ExpressionList evaluateTop(TeXParser tp) {
    return new ExpressionList();
  }

  @Override
  public String format(TeXParser parser) {
    return "";
  }

  @Override
  public String toString()
  { return String.format(Locale.US, "%s[index=%d]", this.getClass().getSimpleName(), this.index); }

  /**
   * Creates an indexed node with a specific index.
   * <p>
   * The last registered index is raised to the value of the parameter if it is lower.
   *
   * @param index Id
   */
  private IndexedNode( long index )
  {
    super();

    this.index = index;
    // The shared counter never goes back: cloning index 2 while it is at 5 leaves it at 5, so the next
    // new node gets 6.
    lastIndex = Math.max(lastIndex, index);
  }
}
