/*
 * Tokenizes TeX-like text from a MarkableStringReader and, being a NodeList, keeps the pending
 * tokens in itself. Its overrides of pop, firstVisible and nextExpanded refill that buffer from
 * the reader on demand. Each character is classified by category code into tokens, which are built
 * mostly by the ParserCore factory. expandUntil pushes a GroupStack level, collects tokens up to
 * the matching close and pops the level again. parseAll drives the whole input, evaluating each
 * top-level token and collecting the results.
 */
package app.expr.nodes;

import app.expr.ExpressionList;
import app.latex.commands.CharCommand;
import app.cylenia.ExpressionLexer;
import app.parser.ParserCore;
import app.tex2.MarkableStringReader;
import app.tex2.ParseException;
import errors.EvalError;
import app.tex2.state.GroupStack;
import app.util.Logger;
import app.expr.brackets.BracketCloseToken;
import app.expr.brackets.BracketOpenToken;
import formatting.FormatSettings;
import operators2.GroupParser;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class TeXParser extends NodeList
{

  /**
   * The index is the category code, and each entry lists the characters assigned to that category;
   * entry 12 stays null.
   */
  private Vector<Character>[] categoryTable;

  private ExpressionLexer charReader = new ExpressionLexer();
  private GroupStack groupStack;
  private FormatSettings context;
  private Hashtable<String,Command> macros;
  private ParserCore nodeFactory;
  private final MarkableStringReader reader;

  /**
   * Returns the first character registered in a category, or defaultChar when that category is
   * empty.
   */
  private char categoryOr(int category,
      char defaultChar)
  {
    if(categoryTable[category].size()==0)
      return defaultChar;
    return categoryTable[category].firstElement();
  }

  public TeXParser(ParserCore nodeFactory,
      MarkableStringReader r,
      FormatSettings s)
  {
    super();
    this.nodeFactory = nodeFactory;
    this.reader = r;
    this.context = s;
    this.macros = new Hashtable<String,Command>();
    this.groupStack = new GroupStack(this);
    this.initCategories();

    nodeFactory.attach(this);
  }

  private void initCategories()
  {
    this.categoryTable = new Vector[16]; // catcode 0-15.
    for(int i = 0; i<categoryTable.length; i++)
    {
      if(i==12)
        categoryTable[i] = null;
      else
        categoryTable[i] = new Vector<Character>();
    }
    this.categoryTable[0].add('\\'); // escape
    this.categoryTable[1].add('{'); // begin group
    this.categoryTable[2].add('}'); // end group
    this.categoryTable[4].add('&'); // alignment
    this.categoryTable[7].add('^'); // superscript
    this.categoryTable[8].add('_'); // subscript
    this.categoryTable[10].add(' '); // space
    this.categoryTable[10].add('\t');
    for(char c = 'A'; c<='Z'; c++)
      this.categoryTable[11].add(c); // letters
    for(char c = 'a'; c<='z'; c++)
      this.categoryTable[11].add(c);
  }

  private boolean fillBuffer()
  {
    return this.readInto(this);
  }

  /**
   * Reads one character and appends the matching token to buffer, returning false at end of input.
   * The escape and space branches return straight from readControlWord or readSpaceRun, which
   * manage the reader position themselves. Each other branch marks one character consumed through
   * advance(1).
   */
  private boolean readInto(NodeList buffer)
  {
    int cp1 = readChar();
    if(cp1==-1)
      return false;

    char c1 = (char) cp1;

    if(hasCategory(0,c1))
    {
      return readControlWord(buffer);
    }
    else if(hasCategory(7,c1))
    {
      buffer.add(new GroupParser());
    }
    else if(hasCategory(8,c1))
    {
      buffer.add(new CharCommand());
    }
    else if(hasCategory(4,c1))
    {
      buffer.add(nodeFactory.newPlaceholderAtom());
    }
    else if(hasCategory(1,c1))
    {
      buffer.add(new BracketOpenToken(c1));
    }
    else if(hasCategory(2,c1))
    {
      buffer.add(new BracketCloseToken(c1));
    }
    else if(hasCategory(10,c1))
    {
      // The first space becomes a strut atom carrying its real character; any further spaces go
      // into a TextGroup from readSpaceRun.
      CharNode sp = nodeFactory.newStrutAtom();
      sp.setChar(c1);
      buffer.add(sp);

      // collect the following space chars into a group
      return readSpaceRun(buffer);
    }
    else if(isLetterCategory(c1))
    {
      buffer.add(nodeFactory.newCharAtom(c1));
    }
    else
    {
      buffer.add(nodeFactory.newSymbolAtom(c1));
    }
    advance(1);
    return true;
  }

  private int readChar()
  {
    return reader.read();
  }

  /*
   * Reads a control sequence after the escape character:
   * a run of letters or a single other character.
   */
  private boolean readControlWord(NodeList buffer)
  {
    StringBuilder word = new StringBuilder();
    advance(1);

    int cp1;
    char c1;
    // Letters extend the name, and the first non-letter decides the token. With no letters it
    // forms a one-character control symbol; a space ends the name and is read again as a space
    // run; anything else is put back. For example, alpha+ after the escape gives a reference alpha
    // and leaves + to be read next.
    while((cp1=readChar())!=-1)
    {
      c1 = (char) cp1;
      if(isLetterCategory(c1))
      {
        advance(1);

        word.appendCodePoint(cp1);
      }
      else
      {
        Command cmd = null;
        if(word.length()==0)
        {
          cmd = new ReferenceToken(new String(Character.toChars(cp1)));
          buffer.add(cmd);
        }
        else if(hasCategory(10,c1))
        {
          cmd = new ReferenceToken(word.toString());
          buffer.add(cmd);
          this.unreadChar();
          if(!readSpaceRun(buffer))
            return false;
        }
        else
        {
          this.unreadChar();
          cmd = new ReferenceToken(word.toString());
          buffer.add(cmd);
        }
        // After string, the next non-space character is taken literally as a char or symbol atom
        // instead of being tokenized. An escape character in that position is put back, and
        // nothing extra is added.
        if(cmd.getName().equals("string"))
        {
          advance(1);
          cp1 = this.readChar();
          c1 = (char) cp1;
          while(hasCategory(10,c1))
          {
            advance(1);
            c1 = (char) (cp1=this.readChar());
          }
          if(cp1==-1)
            return false;
          if(this.hasCategory(0,c1))
          {
            this.unreadChar();
            return true;
          }
          if(this.hasCategory(11,c1))
          {
            buffer.add(nodeFactory.newCharAtom(c1));
            return true;
          }
          else
          {
            buffer.add(nodeFactory.newSymbolAtom(c1));
            return true;
          }
        }
        return true;
      }
    }
    // At end of input, a bare escape yields a reference named by a single space and reports end of
    // input; otherwise the collected name is kept.
    if(word.length()==0)
    {
      buffer.add(new ReferenceToken(" "));
      return false;
    }
    buffer.add(new ReferenceToken(word.toString()));
    return true;
  }

  private boolean hasCategory(int category, char c1)
  {
    // Categories are looked up through the current group stack level rather than through
    // categoryTable directly.
    return (category==groupStack.categoryOf(c1));
  }

  private void unreadChar()
  {
    this.reader.reset();
  }

  /**
   * Consumes the current space and gathers each following space into one TextGroup, a BaseToken
   * that evaluation and firstVisible skip. The first non-space character is put back. A false
   * return tells callers the reader is exhausted.
   */
  private boolean readSpaceRun(NodeList buffer)
  {
    this.advance(1);
    TextGroup group = null;
    int cp = -1;
    char c;
    while((cp=readChar())!=-1)
    {
      c = (char) cp;
      if(hasCategory(10,c))
      {
        if(group==null)
          group = nodeFactory.newSpaceAtom();
        CharNode sp = nodeFactory.newStrutAtom();
        sp.setChar(c);
        group.addChar(sp);

        this.advance(1);
      }
      else
      {
        this.unreadChar();
        break;
      }
    }
    if(cp==-1)
    {
      this.unreadChar();
    }
    if(group!=null)
      buffer.add(group);
    return cp!=-1;
  }

  private void advance(int n)
  {
    this.reader.mark(n);
  }

  @Override
  public boolean expandMacro(TeXParser e, ParenGroup target, BracketOpenToken macro)
  {
    return this.expandUntil(target, macro);
  }

  @Override
  public Token nextToken(TeXParser e) throws ParseException
  {
    return this.nextExpanded();
  }

  public char superscriptChar()
  {
    return this.categoryOr(7, '^');
  }

  public boolean expandUntil(ParenGroup target, BracketOpenToken expression)
  {
    // The level pushed here is popped in finally, so the scope is left even when a mismatched
    // close throws EvalError. A true result means the matching close was found, and false means
    // the input ended first.
    this.pushGroup();

    try
    {
      while(!isEmpty() || fillBuffer())
      {
        Token token = this.remove(0);
        
        BracketCloseToken close = this.asBuiltin(token);
        if(close!=null)
        {
          if(!close.matches(expression))
            throw new EvalError(close.format(this),expression.format(this));
          return true;
        }

        BracketOpenToken processor = this.asProcessor(token);
        if(processor!=null)
        {
          ParenGroup target2 = processor.newGroup(this);
          if(!this.expandUntil(target2, processor))
          {
            target.add(target2);
            return false;
          }
          target.add(target2);
        }
        else
          target.add(token);
      }
      return false;
    }
    finally
    {
      this.popGroup();
    }
  }

  public char alignmentChar()
  {
    return this.categoryOr(4, '\t');
  }

  public Token nextExpanded() throws ParseException
  {
    if(size()==0)
    {
      this.fillBuffer();
      if(size()==0)
        throw new ParseException();
    }

    Token token = this.remove(0);

    // Invisible tokens are passed to the factory's visitGroup and skipped, so the caller only gets
    // a visible token.
    if(token instanceof BaseToken)
    {
      // Groups
      nodeFactory.visitGroup((BaseToken) token);

      return this.nextExpanded();
    }

    // an opening bracket collects the following tokens into a group
    BracketOpenToken expression = this.asProcessor(token);
    if(expression!=null)
    {
      ParenGroup target = expression.newGroup(this);
      token = target;
      this.expandUntil(target,expression);
    }

    return token;
  }

  public void popGroup()
  {
    this.groupStack = this.groupStack.getParent();
  }

  public Token nextResolved() throws ParseException
  {
    // A reference is first replaced by the factory's symbol, and an opener then collects its
    // group. An expandable token is expanded, and every token of its expansion except the first
    // goes back to the front of the buffer for the next read. An empty expansion is returned as it
    // is.
    Token token = nextExpanded();

    if(token instanceof ReferenceToken)
      token = nodeFactory.findSymbol(((ReferenceToken) token).getName());

    BracketOpenToken processor = this.asProcessor(token);
    if(processor!=null)
    {
      ParenGroup target = processor.newGroup(this);
      this.expandUntil(target,processor);
      return target;
    }

    if(token instanceof Expandable)
    {
      NodeList result = ((Expandable) token).expand(this);

      if(result==null)
        return token;

      if(result.size()==0)
        return result;

      token = result.remove(0);

      processor = this.asProcessor(token);
      if(processor!=null)
      {
        ParenGroup target = processor.newGroup(this);
        result.expandMacro(this,target,processor);
        addAll(0,result);
        return target;
      }
      else
      {
        addAll(0,result);
        return token;
      }
    }

    return token;
  }

  public void defineMacro(Command command)
  {
    macros.put(command.getName(),command);
  }

  public char beginGroupChar()
  {
    return this.categoryOr(1, '{');
  }

  BracketOpenToken asProcessor(Token token)
  {
    // A reference is looked up in the macro table and the result checked again; an unknown name
    // makes getMacro return null, and so this returns null.
    if(token instanceof BracketOpenToken)
      return (BracketOpenToken) token;
    else if(token instanceof ReferenceToken)
      return this.asProcessor(getMacro(((ReferenceToken) token).getName()));
    else
      return null;
  }

  public FormatSettings getContext()
  {
    return this.context;
  }

  BracketCloseToken asBuiltin(Token token)
  {
    if(token instanceof BracketCloseToken)
      return (BracketCloseToken) token;
    else if(token instanceof ReferenceToken)
      return this.asBuiltin(getMacro(((ReferenceToken) token).getName()));
    else
      return null;
  }

  public Command getMacro(String name)
  {
    return macros.get(name);
  }

  public void pushGroup()
  {
    // Each push wraps the current level as its parent and popGroup restores that parent, so the
    // two calls must be paired.
    this.groupStack = new GroupStack(this.groupStack, this);
  }

  boolean isLetterCategory(char c)
  {
    // A letter is any character in category 11, or a character Java calls a letter that falls in
    // category 12, such as an accented letter.
    return hasCategory(11,c) || Character.isLetter(c) && hasCategory(12,c);
  }

  public char endGroupChar()
  {
    return this.categoryOr(2, '}');
  }

  @Override
  public NodeList newEmpty()
  {
    // Returns a new parser on the same reader and settings, with its own buffer, macros and group
    // stack. NodeList.clone builds copies of this parser through it.
    return new TeXParser(nodeFactory, reader, context);
  }

  char escapeChar()
  {
    return this.categoryOr(0, '\\');
  }

  public ParserCore getFactory()
  {
    return this.nodeFactory;
  }

  @Override
  public String format(TeXParser c)
  {
    StringBuilder buf = new StringBuilder();
    Iterator<Token> i = this.iterator();
    while(i.hasNext())
      buf.append(i.next().format(c));
    return buf.toString();
  }

  public ExpressionList parseAll()
  {
    ExpressionList result = new ExpressionList();
    try
    {
      // The outer loop refills the buffer and stops once no visible token remains, and the inner
      // loop evaluates one top-level token at a time. A ParseException from evaluation skips only
      // that token. One from reading ends the parse, and the results gathered so far are still
      // returned.
      while((this.fillBuffer() || !isEmpty()) && firstVisible()!=null)
      {
        Token token;
        while(firstVisible()!=null)
        {
          token = this.nextExpanded();
          try
          {
            result.addAll(token.evaluateTop(this));
          }
          catch(ParseException pe)
          {
            // tokens that fail to evaluate are skipped
          }
        }
      }
    }
    catch(ParseException pe)
    {
      if(Logger.loggingEnabled)
      {
        Logger.logErrorException("TeXParser",pe);
      }
    }
    return result;
  }

  public int categoryOf(char c)
  {
    // Scans the categories in order and returns the first that lists c. For example, '\\' gives 0,
    // 'a' gives 11, and '5', listed nowhere, gives 12.
    for(int cat = 0; cat<categoryTable.length; cat++)
    {
      Vector<Character> category = categoryTable[cat];
      if(category!=null && category.contains(c))
        return cat;
    }
    return 12; // other
  }

  @Override
  public Token expandFirst(TeXParser e) throws ParseException
  {
    return e.nextResolved();
  }

  public char subscriptChar()
  {
    return this.categoryOr(8, '_');
  }

  @Override
  public String toString()
  {
    StringBuilder buf = new StringBuilder();
    Iterator<Token> i = this.iterator();
    while(i.hasNext())
      buf.append(i.next().toString());
    return buf.toString();
  }

  @Override
  public Token firstVisible()
  {
    if(size()==0)
      this.fillBuffer(); // attempt
    if(size()==0)
      return null;

    // Scans past invisible tokens and refills once whenever the scan reaches the end of the
    // buffer. A null result means the input ended with no visible token, and the scanned tokens
    // stay in place.
    int j = 0;
    Token t = this.firstElement();
    while(t instanceof BaseToken)
    {
      j++;
      if(this.size()==j)
        this.fillBuffer(); // attempt
      if(this.size()==j)
        return null;
      t = this.get(j);
    }

    return t;
  }

  public GroupStack getGroupStack()
  {
    return groupStack;
  }

  public Token readRaw() throws ParseException
  {
    return super.resolve(this);
  }

  public Token nextNonEmpty() throws ParseException
  {
    // Refills an empty buffer and throws ParseException at end of input. When the refill yields an
    // AbstractNode first, that token is dropped before trying again.
    while(this.size()==0)
    {
      if(!fillBuffer())
        throw new ParseException();
      if(this.get(0) instanceof AbstractNode == false)
        break;
      this.pop();
    }
    return super.resolve(this);
  }

  @Override
  public Token pop() throws ParseException
  {
    // Unlike NodeList.pop, an empty buffer is refilled from the reader once before a
    // ParseException is thrown.
    if(this.size()==0)
    {
      this.fillBuffer();
      if(this.size()==0)
        throw new ParseException();
    }
    return this.remove(0);
  }

  public Token readDelimited(char leadIn, char leadOut) throws ParseException
  { // context einlesen {abc}, {abc xy} ...

    // Ensures a token is buffered before NodeList.readDelimited peeks at it.
    if(this.size()==0)
    {
      this.fillBuffer();
    }

    return super.readDelimited(this, leadIn, leadOut);
  }

}
