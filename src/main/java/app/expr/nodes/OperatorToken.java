/*
 * Turns a single operator or digit character into expression components. To recognise
 * two-character operators it peeks at the context's next visible token, and it consumes that token
 * with nextToken when it completes the pair. Characters not handled here fall back to CharToken's
 * evaluation.
 */
package app.expr.nodes;

import app.expr.ExpressionList;
import app.tex2.ParseException;
import operators.ConstantFactory;
import operators.FunctionToken;
import numberformat.DisplayFormatter;
import numberformat.FormatMode;

public class OperatorToken extends CharToken
{
  public OperatorToken(char c)
  {
    super(c);
  }

  @Override
  public ExpressionList evaluate(TeXParser e, NodeList ctx)
      throws ParseException
  {
    ExpressionList exp = new ExpressionList();
    char symbol = this.getSymbol();
    if(symbol=='=')
    { // equality
      Token next = ctx.firstVisible();
      if(next instanceof OperatorToken
            && ((CharToken) next).getSymbol()==symbol)
      { // "==" is treated as "="
        ctx.nextToken(e);
        exp.add(FunctionToken.create());
      }
      else
        exp.add(FunctionToken.create());
    }
    else if(symbol=='!')
    {
      // A '!' followed by '=' becomes notEqual, while a lone '!' is the factorial.
      Token next = ctx.firstVisible();
      if(next instanceof OperatorToken
            && ((CharToken) next).getSymbol()=='=')
      { // inequality
        ctx.nextToken(e);
        exp.add(FunctionToken.notEqual());
      }
      else
        exp.add(ConstantFactory.factorial());
    }
    else if(symbol=='>')
    {
      Token next = ctx.firstVisible();
      // Both '>=' and '<=' are matched the same way, with the single character as the fallback.
      if(next instanceof OperatorToken
            && ((CharToken) next).getSymbol()=='=')
      { // greaterEqualThan...
        ctx.nextToken(e);
        exp.add(FunctionToken.greaterOrEqual());
      }
      else
        exp.add(FunctionToken.greater());

    }
    else if(symbol=='<')
    {
      Token next = ctx.firstVisible();
      if(next instanceof OperatorToken
            && ((CharToken) next).getSymbol()=='=')
      { // lesserEqualThan
        ctx.nextToken(e);
        exp.add(FunctionToken.lessOrEqual());
      }
      else
        exp.add(FunctionToken.less());
    }
    else if(symbol==':')
    {
      // A ':' is emitted as the semicolon token from the token factory.
      exp.add(calc.token.TokenFactory.newSemicolon());
    }
    else if(symbol>='0' && symbol<='9')
    {
      // A digit becomes a component built by DisplayFormatter in NORMAL mode.
      exp.add(DisplayFormatter.charToComponent(symbol, FormatMode.NORMAL));
    }
    else
      return super.evaluate(e, ctx);
    return exp;
  }


  @Override
  public Object clone()
  {
    return new OperatorToken(getSymbol());
  }

  
  @Override
  public ExpressionList evaluateTop(TeXParser e)
      throws ParseException
  {
    // At top level the parser serves as both parser and context, so lookahead reads straight from
    // its buffer and reader.
    return evaluate(e,e);
  }

}
