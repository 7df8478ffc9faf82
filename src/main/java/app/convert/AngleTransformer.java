/*
 * Rewrites degree, minute and second marks in a token list into angle expressions. A first scan
 * looks for any degree-family token and returns the same list object when there is none. Otherwise
 * tokens are copied into a new list. At each degree sign the preceding token is pulled back out as
 * the degree value, and any minutes and seconds parts after the sign are consumed. The angle is
 * emitted either as that value followed by the degree constant or as a call built by
 * toDmsFunction. Tokens read past the sign that are not part of the angle are held in pending and
 * appended right after the emitted angle.
 */
package app.convert;

import app.config.EvaluationConfig;
import app.expr.ExpressionList;
import app.parser.error.ParseException;
import app.parser.error.ParserErrorCode;
import app.parser.tokens.TokenType;
import calc.token.Token;
import calc.token.TokenFactory;
import function.FunctionFactory;
import tokens.numeric.NumberToken;
import operators.ConstantFactory;

import java.util.Arrays;

public class AngleTransformer {
    public static ExpressionList convertAngleTokens(ExpressionList tokens, EvaluationConfig config) {
        boolean hasDegree = false;
        for (Token token : tokens) {
            if (token instanceof TokenFactory.DegreeToken) {
                hasDegree = true;
                break;
            }
        }
        if (!hasDegree) {
            return tokens;
        }

        // The input list is only read from here on; pending is one buffer reused for every degree
        // sign and emptied before each one.
        ExpressionList result = new ExpressionList();
        result.reserve(tokens.size());
        ExpressionList pending = new ExpressionList();

        for (int i = 0; i < tokens.size(); i++) {
            Token token = tokens.get(i);
            if (!(token instanceof TokenFactory.DegreeToken)) {
                result.add(token);
                continue;
            }

            // A minute or second mark reached here had no degree sign before it, so it is
            // rejected.
            if (token.getType() != TokenType.DEGREE) {
                throw new ParseException(ParserErrorCode.EXPECTED_DEGREE_TOKEN, tokens, token);
            }
            if (result.isEmpty()) {
                throw new ParseException(ParserErrorCode.EXPECTED_NUMBER_BEFORE_DEGREE_TOKEN, token);
            }

            // Only one token is taken back as the degree value, so in 2+30° it is 30.
            Token degreeValue = result.removeLast();
            pending.clear();

            // Value after the degree sign, optionally followed by a minute mark and a seconds value
            ExpressionList minutes = null;
            ExpressionList modifier = null;
            // gamma is what follows the degree sign: the whole bracketed span if a group opens
            // there, otherwise one token. It becomes the minutes only if a minute mark follows it;
            // otherwise it moves to pending unchanged.
            int modifierStart = i + 1;
            if (modifierStart < tokens.size()) {
                ExpressionList gamma;
                if (tokens.get(modifierStart).isOpening()) {
                    // The span end is exclusive; i stays on the last token taken.
                    int end = ExpressionSpans.findSuffixEnd(tokens, modifierStart);
                    gamma = new ExpressionList(tokens.subList(modifierStart, end));
                    i = end - 1;
                } else {
                    gamma = ExpressionList.fromValue(tokens.get(modifierStart));
                    i = modifierStart;
                }

                int degreeMarkIndex = i + 1;
                if (degreeMarkIndex < tokens.size()) {
                    Token degreeMark = tokens.get(degreeMarkIndex);
                    if (degreeMark instanceof TokenFactory.DegreeToken) {
                        if (degreeMark.getType() != TokenType.MINUTE) {
                            throw new ParseException(ParserErrorCode.EXPECTED_MINUTES_TOKEN, token);
                        }
                        // Steps past the minute mark onto the seconds value. Trace for 30 ° 15 ′
                        // 20 ″: gamma is 15 with i at 2, i becomes 4 on 20, the seconds mark at 5
                        // is consumed, giving dms(30, 15, 20).
                        i += 2;
                        if (i < tokens.size()) {
                            Token sToken = tokens.get(i);
                            if (sToken.isOpening()) {
                                int sEnd = ExpressionSpans.findSuffixEnd(tokens, i);
                                modifier = new ExpressionList(tokens.subList(i, sEnd));
                                i = sEnd - 1;
                            } else {
                                modifier = ExpressionList.fromValue(sToken);
                            }

                            int secondIndex = i + 1;
                            // A value after the minute mark counts as seconds only if a seconds
                            // mark follows it; otherwise it goes to pending along with the token
                            // after it.
                            if (secondIndex >= tokens.size()) {
                                pending.appendAll(modifier);
                                modifier = null;
                            } else {
                                Token secondToken = tokens.get(secondIndex);
                                if (secondToken instanceof TokenFactory.DegreeToken) {
                                    if (secondToken.getType() != TokenType.SECOND) {
                                        throw new ParseException(ParserErrorCode.EXPECTED_SECONDS_TOKEN, token);
                                    }
                                    i = secondIndex;
                                } else {
                                    pending.appendAll(modifier).append(secondToken);
                                    i = secondIndex;
                                    modifier = null;
                                }
                            }
                        } else {
                            // The minute mark is the last token: i lands on it so it is consumed,
                            // and the angle gets minutes with zero seconds.
                            i = degreeMarkIndex;
                        }
                        minutes = gamma;
                    } else {
                        // A group after the value is left for the outer loop.
                        if (!degreeMark.isOpening()) {
                            pending.appendAll(gamma).append(degreeMark);
                            i = degreeMarkIndex;
                        } else {
                            pending.appendAll(gamma);
                        }
                    }
                } else {
                    pending.addAll(gamma);
                }
            }

            // With no config, or when isTi84Model is true, a bare degree sign gives the value
            // followed by the degree constant. Any other config, or any minutes part, uses the DMS
            // call, which requires a number token. So 45° becomes 45 and the degree constant in
            // the first case but dms(45, 0, 0) otherwise.
            if ((config == null || config.isTi84Model()) && minutes == null && modifier == null) {
                result.add(degreeValue);
                result.add(ConstantFactory.degree());
            } else {
                if (!degreeValue.isNumber()) {
                    throw new ParseException(ParserErrorCode.EXPECTED_NUMBER_BEFORE_DEGREE_TOKEN, tokens, degreeValue);
                }
                result.addAll(toDmsFunction(degreeValue, minutes, modifier));
            }

            result.addAll(pending);
        }

        return result;
    }

    // Builds the degree/minute/second function call; missing parts default to zero
    private static ExpressionList toDmsFunction(Token degreeValue, ExpressionList minutes, ExpressionList seconds) {
        // A null part becomes a single 0 token; a bracketed minutes or seconds span is passed
        // whole as one argument list.
        ExpressionList minutesValue = minutes == null ? ExpressionList.fromValue(new NumberToken(0)) : minutes;
        ExpressionList secondsValue = seconds == null ? ExpressionList.fromValue(new NumberToken(0)) : seconds;
        // Arguments go to the newFromDms function in degree, minute, second order.
        return ExpressionBuilder.buildGroupedList(FunctionFactory.newFromDms(),
                Arrays.asList(new ExpressionList[]{ExpressionList.fromValue(degreeValue), minutesValue, secondsValue}));
    }
}
