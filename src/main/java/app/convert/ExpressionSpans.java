package app.convert;

import function.NamedFunction;

import java.util.Stack;

import calc.token.Token;
import app.expr.ExpressionList;
import components.ExponentNode;
import app.parser.tokens.TokenType;
import app.parser.error.BracketNotBalancedException;

/**
 * Algorithms for locating and collecting spans (subexpressions) of valid
 * expression tokens. These methods walk {@link ExpressionList} using indices
 * and handle bracket selection via {@link ExponentNode} grouping rules.
 *
 * <p>All methods are static utilities and do not retain state; they operate on
 * a provided {@link ExpressionList} snapshot.</p>
 */
public class ExpressionSpans {

  /**
   * Finds the index where a prefix subexpression (span) starts, searching
   * backwards from the provided index. The scan stops when it reaches either
   * the start of the list or a token that is not part of the same logical group.
   *
   * <p>Rules include:
   * <ul>
   *   <li>Skip {@link NamedFunction} tokens.</li>
   *   <li>Skip any closing group tokens, jumping to the opening token via
   *       {@link #collectGroupBefore}.</li>
   *   <li>Skip operator signs when they are part of a power-of-ten notation
   *       (e.g. 1e+3 should be treated as a single number).</li>
   *   <li>Stop at operators with low precedence (&lt; 155).</li>
   * </ul>
   * </p>
   */
  public static int findPrefixStart(ExpressionList matched, int track) {
    track = track - 1;
    while (track >= 0) {
      // Each step either moves past a token that joins the span or breaks on the first token that
      // ends it.
      Token mt = matched.get(track);
      // Function tokens do not break the chain.
      if (mt instanceof NamedFunction) {
        track--;
        continue;
      }
      // If this token closes a group, skip the whole group and continue
      // scanning from the token before the opening of that group. This
      // prevents accidental splits inside blocks.
      else if (mt.isClosing()) {
        // The returned group runs from the opening token to this closing one, so subtracting its
        // size lands on the token just before the opening. For example, a closing token at 7 with
        // a group of size 4 leaves track at 3.
        ExpressionList group = collectGroupBefore(matched, track, mt.getType());
        track -= group.size();
        continue;
      } else if (mt.getPrecedence() < 155) {
        // If this is an operator but it's a sign used as part of powten notation
        // (e.g. '+' or '-' after POW_TEN_NOTATION) treat it as part of the
        // number and continue scanning.
        if (mt.getType() == TokenType.OPERATOR_SUBTRACT ||
            mt.getType() == TokenType.OPERATOR_PLUS) {
          // A sign is kept only when the token directly before it is POW_TEN_NOTATION. The
          // notation token itself is then judged on the next pass.
          int j = track - 1;
          if (j >= 0 && matched.get(j).getType() == TokenType.POW_TEN_NOTATION) {
            track--;
            continue;
          }
        }
        // Lower precedence operators stop the span because they separate
        // subexpressions unless they are part of powten.
        break;
      }
      track--;
    }
    // After a break, track is the boundary token and is excluded. After running off the front,
    // track is -1 and the span starts at 0. If the token before the original index already ends
    // the span, the result equals that index and the span is empty.
    return track + 1; // the start index of the prefix subexpression
  }

  /**
   * Finds the index where a suffix subexpression (span) ends starting from the
   * provided index moving forward. This mirrors {@link #findPrefixStart} but
   * scans forward and matches opening groups instead of closing ones.
   *
   * <p>Behavior mirrors the prefix logic: functions are skipped and grouped
   * tokens are jumped over; low-precedence operators act as boundaries.</p>
   */
  public static int findSuffixEnd(ExpressionList matched, int size) {
    // size starts as the first index to test. The result is an exclusive end: either the index of
    // the first boundary token or matched.size().
    while (size < matched.size()) {
      Token mt = matched.get(size);
      if (mt instanceof NamedFunction) {
        size++;
        continue;
      } else if (mt.isOpening()) {
        // Skips the whole group including its closing token, so scanning resumes right after it.
        size += collectGroupAfter(matched, size, mt.getType()).size();
        continue;
      }
      if (mt.getPrecedence() < 155) {
        break;
      }
      size++;
    }
    return size;
  }

  /**
   * Collects a contiguous group of tokens that ends at the given closing index
   * and starts at the matching opening token of the same family, scanning
   * backwards. Returns the ordered list of tokens for the group (including the
   * collected opening and closing tokens).
   */
  public static ExpressionList collectGroupBefore(ExpressionList expr, int startIndex, TokenType type) {
    // Precondition: the token at startIndex must be an ExponentNode of the given type. Otherwise a
    // RuntimeException is thrown.
    if (expr.get(startIndex) instanceof ExponentNode &&
        expr.get(startIndex).getType() == type) {
      ExpressionList group = new ExpressionList();
      group.prepend(expr.get(startIndex));
      // The stack holds closing nodes still waiting for their opener. The loop stops as soon as it
      // is empty, which means the starting token has been matched.
      Stack<ExponentNode> pair = new Stack<ExponentNode>();
      pair.push((ExponentNode) expr.get(startIndex));
      int i = startIndex - 1;
      while (i >= 0) {
        Token current = expr.get(i);
        if (current instanceof ExponentNode) {
          ExponentNode currentExp = (ExponentNode) current;
          if (currentExp.isClosing()) {
            TokenType closeType = currentExp.getType();
            // Closing nodes that are not plain brackets are taken whole by their own open/close
            // types. They never touch the stack.
            if (!BracketTokenUtil.isBracket(closeType)) {
              TokenType openType = ExponentNode.getOpeningType(closeType);
              if (openType == null) {
                throw new BracketNotBalancedException(expr, currentExp);
              }
              ExpressionList subGroup = BracketTokenUtil.extractGroupBackward(expr, i, openType, closeType);
              // i moves to the token before the sub-group's opening. For example, a sub-group of
              // size 3 ending at 9 leaves i at 6.
              i -= subGroup.size();
              group.prependAll(subGroup);

              // The sub-group was already prepended, so the prepend and the stack check below are
              // skipped.
              continue;
            } else {
              pair.push(currentExp);
            }
          } else {
            if (pair.isEmpty()) {
              throw new BracketNotBalancedException(expr, currentExp);
            }
            ExponentNode opening = pair.pop();
            // isPairedWith is called on the popped closing node with the opening node as argument.
            // A mismatch reports both nodes.
            if (!opening.isPairedWith(currentExp)) {
              throw new BracketNotBalancedException(expr, currentExp, opening);
            }
          }
        }
        group.prepend(current);
        // The opening token is prepended before this check, so the returned group spans opener
        // through closer.
        if (pair.isEmpty()) {
          break;
        }
        i--;
      }
      return group;
    } else {
      throw new RuntimeException("The end index not given type = " + type + "; expression is " + expr);
    }
  }

  /**
   * Collects a contiguous group of tokens beginning at an opening token and
   * ending at the matching closing token (mirror of {@link #collectGroupBefore}).
   * Nested groups are collected using the bracket helpers to ensure the whole
   * balanced subexpression is returned.
   */
  public static ExpressionList collectGroupAfter(ExpressionList expr, int startIndex, TokenType type) {
    ExpressionList group = new ExpressionList();
    if (expr.get(startIndex) instanceof ExponentNode &&
        expr.get(startIndex).getType() == type) {
      group.add(expr.get(startIndex));
      Stack<ExponentNode> pair = new Stack<ExponentNode>();
      // The stack holds opening nodes still waiting for their closer.
      pair.push((ExponentNode) expr.get(startIndex));
      int i = startIndex + 1;
      while (i < expr.size()) {
        Token current = expr.get(i);
        if (current instanceof ExponentNode) {
          ExponentNode currentExp = (ExponentNode) current;
          if (currentExp.isOpeningNode()) {
            TokenType openType = currentExp.getType();
            if (!BracketTokenUtil.isBracket(openType)) {
              TokenType closeType = ExponentNode.getClosingType(openType);
              if (closeType == null) {
                throw new BracketNotBalancedException(expr, currentExp);
              }
              ExpressionList subGroup = BracketTokenUtil.extractGroupForward(expr, i, openType, closeType);
              // i moves past the sub-group's closing token.
              i += subGroup.size();
              group.addAll(subGroup);

              continue;
            } else {
              pair.push(currentExp);
            }
          } else {
            if (pair.isEmpty()) {
              throw new BracketNotBalancedException(expr, currentExp);
            }
            ExponentNode closing = pair.pop();
            // As in collectGroupBefore, isPairedWith is called on the closing node with the
            // opening one as argument. Here the variable named closing holds the popped opener.
            if (!currentExp.isPairedWith(closing)) {
              throw new BracketNotBalancedException(expr, closing, currentExp);
            }
          }
        }
        group.add(current);
        if (pair.isEmpty()) {
          break;
        }
        i++;
      }
    } else {
      String message = "the start index not given type = " + type + " current is " + expr.get(startIndex).getType();
      message = message + "; expression is " + ExpressionConverter.tokensToString(expr);
      throw new RuntimeException(message);
    }
    return group;
  }
}
