/*
 * Models a single-character node whose character defaults to a space. Both format and toString
 * show the character only while suppressed is false, and suppressed starts true on every instance.
 */
package app.expr.nodes;

public class CharNode extends AbstractNode
{
  private char charValue;
  private boolean suppressed = true;

  public CharNode()
  {
    this(' ');
  }

  private String visibleText()
  {
    return suppressed ? "" : ("" + charValue);
  }

  public char getChar()
  {
    return charValue;
  }

  @Override
  public Object clone()
  {
    // The copy carries only the character, so suppressed takes its initial value again.
    return new CharNode(charValue);
  }

  public void setChar(char charValue)
  {
    this.charValue = charValue;
  }

  @Override
  public String format(TeXParser e)
  {
    return suppressed ? "" : ("" + charValue);
  }

  @Override
  public String toString()
  {
    return String.format("%s%s", getClass().getSimpleName(),
        this.visibleText());
  }

  private CharNode(char charValue)
  {
    super();
    this.setChar(charValue);
  }

}
