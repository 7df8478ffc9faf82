/*
 * Holds a run of space characters as one BaseToken, which evaluation and firstVisible skip; format
 * writes the characters back verbatim.
 */
package app.expr.nodes;

import java.util.Vector;

public class TextGroup extends BaseToken
{
  private Vector<CharNode> chars = new Vector<>();

  public void addChar(CharNode c)
  {
    chars.add(c);
  }

  @Override
  public Object clone()
  {
    TextGroup t = new TextGroup();
    // The copy shares the same CharNode objects rather than cloning them.
    t.chars.addAll(chars);
    return t;
  }

  @Override
  public String format(TeXParser e)
  {
    StringBuilder text = new StringBuilder();
    for(CharNode ch : chars)
      text.appendCodePoint(ch.getChar());
    return text.toString();
  }

  @Override
  public String toString()
  {
    StringBuilder text = new StringBuilder();
    text.append(String.format("%s[",getClass().getSimpleName()));
    for(CharNode ch : chars)
      text.appendCodePoint(ch.getChar());
    text.append("]");
    return text.toString();
  }

}
