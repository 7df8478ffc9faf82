/*
 * Finds a matched bracket group in a token list, walking backward from a closing bracket or
 * forward from an opening one. Only ExponentNode tokens whose type equals the given open or close
 * type change the nesting depth. The caller picks the pair, so one routine serves both parentheses
 * and list brackets. Each method returns a new list holding the group together with both brackets.
 */
package app.convert;

import app.error2.WrappedException;
import app.expr.ExpressionList;
import app.parser.tokens.TokenType;
import app.util.Logger;
import calc.token.Token;
import components.ExponentNode;

public class BracketTokenUtil {
    public static boolean isBracket(TokenType type) {
        return type == TokenType.B_LIST_CLOSE ||
                type == TokenType.B_LIST_OPEN ||
                type == TokenType.B_PARENTHESES_CLOSE ||
                type == TokenType.B_PARENTHESES_OPEN;
    }

    public static ExpressionList extractGroupBackward(ExpressionList expr, int index, TokenType bOpen, TokenType bClose) {
        ExpressionList expressionList = new ExpressionList();
        // The start index must itself hold the closing bracket; otherwise a WrappedException
        // naming the expected type is thrown.
        if (!(expr.get(index) instanceof ExponentNode) || expr.get(index).getType() != bClose) {
            throw new WrappedException("The end index not given type = " + bClose + "; expression is " + expr);
        }
        expressionList.add(expr.get(index));
        int openCount = 1;
        int i = index - 1;
        // Depth starts at 1 and each token is prepended, so the original order is kept. For ( a (
        // b ) ) from the last index, the depth goes 2, 1, 0 and the whole list is returned. With
        // no matching opener the walk stops at index 0 without an error.
        while (openCount != 0 && i > -1) {
            Token token = expr.get(i);
            if (token instanceof ExponentNode && token.getType() == bOpen) {
                openCount--;
            } else if (token instanceof ExponentNode && token.getType() == bClose) {
                openCount++;
            }
            expressionList.add(0, token);
            i--;
        }
        return expressionList;
    }

    public static ExpressionList extractGroupForward(ExpressionList expr, int index, TokenType bOpen, TokenType bClose) {
        Token startToken = expr.get(index);
        ExpressionList expressionList = new ExpressionList();
        if (!(startToken instanceof ExponentNode) || startToken.getType() != bOpen) {
            if (Logger.loggingEnabled) {
                Logger.logStdout("BracketTokenUtil", "expression = " + expr);
            }
            throw new WrappedException("the start index not given type = " + bOpen + " current is " + startToken.getType() + "; expression is " + ExpressionConverter.tokensToString(expr));
        }
        expressionList.add(startToken);
        int openCount = 1;
        for (int i = index + 1; i < expr.size(); i++) {
            Token token = expr.get(i);
            if (token instanceof ExponentNode) {
                if (token.getType() == bOpen) {
                    openCount++;
                } else if (token.getType() == bClose) {
                    openCount--;
                }
            }
            expressionList.add(token);
            // Stops on the token that brings the depth back to zero, so later tokens are excluded.
            if (openCount == 0) {
                break;
            }
        }

        // Running off the end leaves a last token that is not the closer. This throws only when
        // Logger.throwErrors is set; otherwise the partial group is returned.
        if (Logger.throwErrors && expressionList.last().getType() != bClose) {
            throw new RuntimeException("Wrong closeType=" + bClose + " current = " + expressionList.last().getType());
        }
        return expressionList;
    }

}
