/*
 * Validates a token list: finalizeTokens reindexes it, clears earlier error marks, then throws on
 * the first problem found among empty input, placeholder blocks and unbalanced brackets, in that
 * order. checkDecimalSeparators is a separate public check that finalizeTokens does not run.
 */
package app.convert;

import app.expr.ExpressionList;
import app.parser.error.BracketNotBalancedException;
import app.parser.error.EmptyInputException;
import app.parser.error.ParseException;
import app.parser.error.ParserErrorCode;
import app.parser.error.PlaceholderException;
import app.parser.tokens.TokenType;
import calc.token.Token;
import components.ExponentNode;

import java.util.Stack;

public class TokenValidator {
  public static void finalizeTokens(ExpressionList tokens) {
    ExpressionUtils.reindex(tokens);
    // Marks are cleared before the checks so flags from an earlier validation do not stay on
    // tokens that are now valid.
    clearMarks(tokens);
    checkNotEmpty(tokens);
    checkEmptyBlocks(tokens);
    checkBrackets(tokens);
  }

  /**
   * ExponentNode tokens act as brackets: openings are pushed and each closing must match the
   * latest open one, so ( ] throws with both tokens; openers still on the stack at the end do not
   * throw here.
   */
  private static void checkBrackets(ExpressionList tokens) {
    Stack<ExponentNode> bracketsStack = new Stack<>();

    for (int idx = 0; idx < tokens.size(); idx++) {
      Token token = tokens.get(idx);

      if (token instanceof ExponentNode) {
        ExponentNode curBracket = (ExponentNode) token;
        if (curBracket.isOpening()) {
          bracketsStack.push(curBracket);
        } else if (bracketsStack.isEmpty()) {
          throw new BracketNotBalancedException(tokens, token);
        } else {
          ExponentNode startBracket = bracketsStack.pop();

          if (!curBracket.matches(startBracket)) {
            throw new BracketNotBalancedException(tokens, startBracket, token);
          }
        }
      }
    }
  }

  /**
   * Throws on the second decimal separator, or on a separator that is the only token, so 1.2.3
   * fails at the second dot.
   */
  public static void checkDecimalSeparators(ExpressionList tokens) {
    boolean found = false;

    for (Token token : tokens) {
      if (token.getType() == TokenType.DECIMAL_SEPARATOR) {
        if (found || tokens.size() == 1) {
          throw new ParseException(ParserErrorCode.INVALID_DECIMAL_PLACE, token);
        } else {
          found = true;
        }
      }
    }
  }

  /**
   * All EMPTY_BLOCK tokens are collected so one PlaceholderException reports every empty block at
   * once.
   */
  private static void checkEmptyBlocks(ExpressionList tokens) {
    ExpressionList emptyBlockTokens = null;

    for (int idx = 0; idx < tokens.size(); idx++) {
      Token token = tokens.get(idx);

      if (token.getType().equals(TokenType.EMPTY_BLOCK)) {
        if (emptyBlockTokens == null) {
          emptyBlockTokens = new ExpressionList();
        }
        emptyBlockTokens.add(token);
      }
    }
    if (emptyBlockTokens != null && !emptyBlockTokens.isEmpty()) {
      Token[] genericArray = new Token[emptyBlockTokens.size()];
      throw new PlaceholderException(emptyBlockTokens.toArray(genericArray));
    }
  }

  private static void checkNotEmpty(ExpressionList tokens) {
    if (tokens.isEmpty()) {
      throw new EmptyInputException();
    }
  }

  public static void clearMarks(ExpressionList tokens) {
    for (Token token : tokens) {
      token.setError(false);
    }
  }
}
