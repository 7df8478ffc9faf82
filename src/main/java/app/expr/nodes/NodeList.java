/*
 * An ordered token buffer that is consumed from the front: tokens are popped, grouped, expanded or
 * evaluated. A call may borrow the caller's remaining tokens and hand back what it did not use. An
 * opening bracket pulls the following tokens into a ParenGroup up to the matching close; nested
 * openers recurse, and a mismatched close raises EvalError. BaseToken instances are invisible, so
 * evaluation, nextToken and firstVisible skip them. MutatingTokens met during evaluation are
 * queued in deferred and applied by runDeferred, newest first.
 */
package app.expr.nodes;

import app.expr.ExpressionList;
import app.expr.brackets.BracketCloseToken;
import app.expr.brackets.BracketOpenToken;
import app.parser.ParserCore;
import app.tex2.ParseException;
import errors.EvalError;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Vector;

public class NodeList extends Vector<Token> implements Token, Expandable
{
  private ArrayDeque<MutatingToken> deferred = new ArrayDeque<>();

  public NodeList()
  {
  }

  @Override
  public ExpressionList evaluate(TeXParser e, NodeList ctx) throws ParseException
  {
    ExpressionList exp = new ExpressionList();
    IndexedNode token = null;
    // When the context is another list, its tokens are moved in behind a fresh IndexedNode
    // sentinel, so tokens evaluated here can read ahead into them. When the context is the parser
    // itself nothing is borrowed, because the parser refills itself from its reader.
    if(ctx!=e)
    {
      add(token=new IndexedNode());
      addAll(ctx);
      ctx.clear();
    }
    while(size()>0)
    {
      Token t = remove(0);
      // Reaching the sentinel means this list's own tokens are used up; whatever follows belongs
      // to the context.
      if(t.equals(token))
        break;
      if(t instanceof ReferenceToken)
        t = e.getFactory().findSymbol(((ReferenceToken) t).getName());
      if(t instanceof MutatingToken)
        defer((MutatingToken) t);
      if(t instanceof BaseToken)
        continue;
      exp.addAll(t.evaluate(e,this));
    }
    if(!isEmpty())
    { // hand the remaining tokens back to the context
      ctx.addAll(this);
      clear();
    }
    return exp;
  }



  /**
   * Moves tokens into target until a close token, or a reference resolving to one, matches macro,
   * and then returns true. It returns false if the list runs out first. A nested opener fills its
   * own group through a recursive call, and that partial group is still added to target when the
   * input ends inside it.
   */
  public boolean expandMacro(TeXParser e, ParenGroup target, BracketOpenToken macro) throws ParseException
  {
    while(size()>0)
    {
      Token t = pop();

      BracketCloseToken builtIn = e.asBuiltin(t);
      if(builtIn!=null)
      {
        if(!builtIn.matches(macro))
          throw new EvalError(builtIn.format(e),macro.format(e));
        return true;
      }

      BracketOpenToken processor = e.asProcessor(t);
      if(processor!=null)
      {
        ParenGroup target2 = processor.newGroup(e);

        if(!this.expandMacro(e, target2, processor))
        {
          target.add(target2);
          return false;
        }

        target.add(target2);
      }
      else
        target.add(t);
    }

    return false;
  }

  public Token nextToken(TeXParser e) throws ParseException
  {
    // Leading BaseTokens are dropped first, so a list holding only invisible tokens ends in a
    // ParseException.
    while(size()>0 && get(0) instanceof BaseToken)
      pop();

    if(size()==0)
      throw new ParseException();

    Token t = pop();

    // an opening bracket collects the following tokens into a group
    BracketOpenToken expression =
      (e!=null)
          ?
          e.asProcessor(t)
          :
          null;
    if(expression!=null)
    {
      ParenGroup target = expression.newGroup(e);
      t = target;
      this.expandMacro(e,target,expression);
    }

    return t;
  }


  void runDeferred(TeXParser e, ExpressionList l)
  { // applies the deferred tokens, last registered first
    while(deferred.size()>0)
    {
      MutatingToken key = deferred.pollLast();
      key.applyTo(e,l);
    }
  }

  public void pushFront(Token token)
  {
    if(token==this)
      throw new IllegalArgumentException("Can't add list to itself");
    add(0,token);
  }


  void defer(MutatingToken t)
  {
    this.deferred.add(t);
  }

  @Override
  public Object clone()
  {
    // newEmpty keeps the runtime type, so a subclass clone stays that subclass; tokens and
    // deferred entries are cloned one by one.
    NodeList list = this.newEmpty();
    Iterator<Token> ti = this.iterator();
    while(ti.hasNext())
      list.add((Token) ti.next().clone());
    Iterator<MutatingToken> ds = deferred.iterator();
    while(ds.hasNext())
    {
      MutatingToken dt = ds.next();
      list.deferred.add((MutatingToken) dt.clone());
    }
    return list;
  }

  @Override
  public NodeList expand(TeXParser r) throws ParseException
  {
    // The clone is consumed rather than this list, so this list keeps its tokens apart from the
    // flattening done by expandInPlace.
    expandInPlace();

    NodeList result = new NodeList(size());
    NodeList c = (NodeList) this.clone();
    while(!c.isEmpty())
    {
      Token t = c.pop();
      if(t instanceof BaseToken)
        continue;
      NodeList expanded = null;
      // An expandable token may consume further tokens from c; a null result means there is no
      // expansion and the token is kept as is.
      if(t instanceof Expandable)
        expanded = ((Expandable) t).expandInto(r,c);
      if(expanded==null)
        result.add(t);
      else
        result.addAll(expanded);
    }
    return result;
  }

  @Override
  public NodeList expandInto(TeXParser r, NodeList context) throws ParseException
  {
    expandInPlace();

    NodeList result = new NodeList(size());
    NodeList c = (NodeList) this.clone();
    Token end = null;
    // As in evaluate, the context's tokens are borrowed behind a sentinel, and whatever is not
    // consumed goes back, in order, to the end of the context.
    if(context!=null && context!=r)
    {
      c.add(end=new IndexedNode());
      c.addAll(context);
      context.clear();
    }
    while(!c.isEmpty())
    {
      Token t = c.pop();
      if(t.equals(end))
        break;
      if(t instanceof BaseToken)
        continue;
      NodeList expanded = null;
      if(t instanceof Expandable)
        expanded = ((Expandable) t).expandInto(r,c);
      if(expanded==null)
        result.add(t);
      else
        result.addAll(expanded);
    }
    if(!c.isEmpty())
      context.addAll(c);
    return result;
  }


  @Override
  public void add(int index, Token element)
  {
    // Null tokens are rejected here as well as in add(Token).
    if(element==null)
      throw new NullPointerException();
    super.add(index,element);
  }


  @Override
  public boolean add(Token element)
  {
    if(element==null)
      throw new NullPointerException();
    if(element==this)
      throw new IllegalArgumentException("Can't add a list to itself");
    return super.add(element);
  }

  public NodeList newEmpty()
  {
    return new NodeList(capacity());
  }


  @Override
  public ExpressionList evaluateTop(TeXParser e) throws ParseException
  {
    ExpressionList exp = new ExpressionList();
    while(size()>0)
    {
      Token t = remove(0);
      if(t instanceof ReferenceToken)
        t = e.getFactory().findSymbol(((ReferenceToken) t).getName());
      if(t instanceof MutatingToken)
        defer((MutatingToken) t);
      if(t instanceof BaseToken)
        continue;
      exp.addAll(t.evaluate(e, this));
    }
    return exp;
  }



  @Override
  public String format(TeXParser e)
  {
    StringBuilder buf = new StringBuilder();
    int count = size();
    for(int i = 0; i<count; i++)
    {
      Token t = get(i);
      String text = t.format(e);
      buf.append(text);

      if(t instanceof Command) // separate a control word from a following letter
        if(((Command) t).isControlWord(e))
        {
          // A following symbol always gets a space. A following non-group list gets a space only
          // when its text starts with a letter, and that list is written here and skipped by i++
          // so it is not written twice. For example, a control word followed by a list that
          // formats as "xy" gives the command text, a space, then "xy".
          if(i<count-1)
          {
            t = get(i+1);
            if(t instanceof SymbolToken)
              buf.append(" ");
            else if(t instanceof NodeList)
              if(!(t instanceof ParenGroup))
              {
                text = t.format(e);
                if(text.isEmpty() == false)
                {
                  if(e.isLetterCategory(text.charAt(0)))
                    buf.append(" ");
                  buf.append(text);
                }
                i++;
              }
          }
          continue;
        }


    }
    return buf.toString();
  }

  public Token expandFirst(TeXParser e) throws ParseException
  {
    if(size()==0)
      return null;

    expandInPlace();

    // If the next token is a group, its contents are expanded against this list. When those
    // contents start with an opener, the rest is grouped under it and any leftovers return to the
    // front. Otherwise all of them are pushed back and reading starts again.
    Token token = nextToken(e);
    if(token instanceof ParenGroup)
    {
      NodeList list = ((ParenGroup) token).expandInto(e, this);
      BracketOpenToken processor = e.asProcessor(list.get(0));
      if(processor!=null)
      {
        list.pop();
        ParenGroup sub = processor.newGroup(e);
        list.expandMacro(e,sub,processor);
        if(!list.isEmpty())
          addAll(0,list);
        return sub;
      }
      else
      {
        addAll(0,list);
        token = nextToken(e);
      }
    }
    BracketOpenToken processor = e.asProcessor(token);
    if(processor!=null)
    {
      ParenGroup sub = processor.newGroup(e);
      this.expandMacro(e,sub,processor);
      token = sub;
    }
    else if(token instanceof Expandable)
    {
      NodeList result = ((Expandable) token).expandInto(e, this);
      if(result==null)
        return token;
      return result;
    }
    return token;
  }


  protected void expandInPlace()
  {
    // Walks backwards so that splicing a nested list's tokens in at i leaves the indices still to
    // visit unchanged. A non-group list is replaced by its contents, while a ParenGroup stays one
    // unit with its inside flattened; for example, [a, [b, c], d] becomes [a, b, c, d].
    for(int i = size()-1; i>=0; i--)
    {
      Token t = get(i);
      if(t instanceof NodeList)
      {
        NodeList list = (NodeList) t;
        list.expandInPlace();
        if(!(t instanceof ParenGroup))
        {
          remove(i);
          addAll(i,list);
        }
      }
    }
  }

  @Override
  public String toString()
  {
    StringBuilder buf = new StringBuilder();
    buf.append('[');
    int nsize = size();
    for(int i = 0; i<nsize; i++)
    {
      Token t = get(i);
      if(i>0)
        buf.append(", ");
      if(t instanceof CharToken)
      {
        buf.append('\'');
        buf.append(t.toString());
        buf.append('\'');
      }
      else
        buf.append(t.toString());
    }
    buf.append(']');
    return buf.toString();
  }


  public Token firstVisible()
  {
    if(size()==0)
      return null;
    int nsize = size();
    for(int i = 0; i<nsize; i++)
    {
      Token t = get(i);
      if(t instanceof BaseToken == false)
        return t;
    }
    return null;
  }

  public Token pop() throws ParseException
  {
    if(isEmpty())
      throw new ParseException();
    return this.remove(0);
  }

  public Token resolve(TeXParser e) throws ParseException
  {
    Token t = nextToken(e);
    // A group is handed back as its copy() rather than as the instance that nextToken produced.
    if(t instanceof ParenGroup)
      t = ((ParenGroup) t).copy();
    return t;
  }

  public Token readDelimited(TeXParser r, char leadIn, char leadOut) throws ParseException
  { // context einlesen {abc}, {abc xy} ...
    {
      // The next token must be a CharToken equal to leadIn; otherwise it is pushed back, and null
      // tells the caller there is no delimited part.
      Token pos = nextToken(r);
      if(pos instanceof CharToken == false)
      {
        pushFront(pos);
        return null;
      }
      else if(((CharToken) pos).getSymbol() != leadIn)
      {
        pushFront(pos);
        return null;
      }
    }

    NodeList list = new NodeList();
    // Collects tokens up to the first leadOut character and drops that character. An opener inside
    // is expanded into a new empty atom group, so a leadOut inside a nested group does not end the
    // read. With '(' and ')', the input (ab) yields a list of a and b, and a missing leadOut ends
    // in pop's ParseException.
    while(true)
    {
      Token token = this.pop();

      BracketOpenToken bracket = r.asProcessor(token);
      if(token instanceof CharToken)
      {
        char x = ((CharToken) token).getSymbol();
        if(x==leadOut)
          break;
      }
      else if(bracket!=null)
      {
        ParenGroup next = r.getFactory().newEmptyAtom();
        this.expandMacro(r,next,bracket);
        token = next;
      }
      list.add(token);
    }
    return list;
  }

  public NodeList(int capacity)
  {
    super(capacity);
  }

  public NodeList(ParserCore nodeFactory, String text)
  {
    // Capacity is the text length, or 10 for empty text; each character then becomes one symbol
    // atom from the factory.
    this(text.length()>0
        ?
        text.length()
        :
        10);

    int chars = 0;
    int nlen = text.length();
    while(chars<nlen)
    {
      char c = text.charAt(chars);
      Token token = nodeFactory.newSymbolAtom(c);
      this.add(token);
      chars++;
    }
  }

}
