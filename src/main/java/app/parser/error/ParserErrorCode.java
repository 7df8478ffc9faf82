/*
 * Lists each kind of parse error and pairs it with one fixed message key. The key is set by the
 * constructor and read through getKey. Every key shares the error.parsing prefix, but many do not
 * follow the constant name, so keys must be read from the constant rather than built from its
 * name. For example, FX_FUNCTION_NOT_DEFINED maps to error.parsing.fx-function-not-defined-v2.
 */
package app.parser.error;

public enum ParserErrorCode {

    /**
     * Codes for an argument of the wrong kind (matrix, list or variable) and for missing degree,
     * minute or second tokens.
     */
    EXPECTED_SECOND_ARG_MATRIX_OR_LIST("error.parsing.expected-second-arg-matrix-or-list"),
    EXPECTED_MATRIX_ARG("error.parsing.expected-matrix-arg"),
    EXPECTED_SECOND_ARG_VARIABLE("error.parsing.expected-second-arg-variable"),
    EXPECTED_VARIABLE_TO_STORE_VALUE("error.parsing.expected-variable-to-store-value"),
    /**
     * The minutes, seconds and degree keys end in -2, which the constant names do not show.
     */
    EXPECTED_MINUTES_TOKEN("error.parsing.expected-minutes-token-2"),
    EXPECTED_SECONDS_TOKEN("error.parsing.expected-seconds-token-2"),
    EXPECTED_DEGREE_TOKEN("error.parsing.expected-degree-token-2"),
    EXPECTED_OPERAND("error.parsing.expected-operand"),
    MISSING_OPERAND_AFTER("error.parsing.missing-operand-after"),
    MISSING_OPERAND_BEFORE("error.parsing.missing-operand-before"),
    EXPECTED_PIECEWISE_FUNCTION("error.parsing.expected-piecewise-function"),
    EXPECTED_COMPARISON_OPERATOR("error.parsing.expected-comparison-operator"),

    /**
     * Three pairs, one with no index, one for argument 1 and one for argument 2. In the
     * VARIABLE_TYPE_LIST members the key drops "type", so EXPECTED_ARG_1_VARIABLE_TYPE_LIST maps
     * to error.parsing.expected-arg-1-list-variable.
     */
    EXPECTED_ARG_LIST_OF_VARIABLES("error.parsing.expected-arg-list-of-variables"),
    EXPECTED_ARG_VARIABLE_TYPE_LIST("error.parsing.expected-arg-list-variable"),
    EXPECTED_ARG_1_LIST_OF_VARIABLES("error.parsing.expected-arg-1-list-of-variables"),
    EXPECTED_ARG_1_VARIABLE_TYPE_LIST("error.parsing.expected-arg-1-list-variable"),
    EXPECTED_ARG_2_LIST_OF_VARIABLES("error.parsing.expected-arg-2-list-of-variables"),
    EXPECTED_ARG_2_VARIABLE_TYPE_LIST("error.parsing.expected-arg-2-list-variable"),

    EXPECTED_NUMBER_BEFORE_DEGREE_TOKEN("error.parsing.expected-number-before-degree-token"),
    EXPECTED_LIST_ARG("error.parsing.expected-list-arg"),
    EXPECTED_VARIABLE("error.parsing.expected-variable"),

    /**
     * One code for each argument position from 1 to 4 where a variable was expected.
     */
    EXPECTED_VARIABLE_ARG_INDEX_1("error.parsing.expected-variable-arg-index-1"),
    EXPECTED_VARIABLE_ARG_INDEX_2("error.parsing.expected-variable-arg-index-2"),
    EXPECTED_VARIABLE_ARG_INDEX_3("error.parsing.expected-variable-arg-index-3"),
    EXPECTED_VARIABLE_ARG_INDEX_4("error.parsing.expected-variable-arg-index-4"),
    /**
     * The FX key carries a -v2 suffix and the GX key does not, so the pair is not symmetric in its
     * keys.
     */
    FX_FUNCTION_NOT_DEFINED("error.parsing.fx-function-not-defined-v2"),
    GX_FUNCTION_NOT_DEFINED("error.parsing.gx-function-not-defined"),
    FX_SYNTAX_ERROR("error.parsing.fx-syntax-error"),
    GX_SYNTAX_ERROR("error.parsing.gx-syntax-error"),
    INVALID_VARIABLE_VALUE("error.parsing.invalid-variable-value"),
    INVALID_SEQUENCE_VARIABLE("error.parsing.invalid-sequence-variable"),

    /**
     * ArgumentSizeException uses this as the fallback for expected counts outside 1 to 4.
     */
    ARGUMENT_SIZE("error.parsing.argument-size"),

    /**
     * ArgumentSizeException chooses these for exact expected counts, so an expected count of 2
     * gives ARGUMENT_SIZE_2.
     */
    ARGUMENT_SIZE_1("error.parsing.argument-size-1"),
    ARGUMENT_SIZE_2("error.parsing.argument-size-2"),
    ARGUMENT_SIZE_3("error.parsing.argument-size-3"),
    ARGUMENT_SIZE_4("error.parsing.argument-size-4"),
    /**
     * Codes for other arity rules, including not exactly 2, an odd count, fewer than expected or
     * fewer than 1 or 2. The range codes spell their choices in the key, so ARGUMENT_SIZE_2_3 maps
     * to argument-size-2-or-3.
     */
    ARGUMENT_SIZE_NOT_EXACT_2("error.parsing.argument-size-not-exact-2"),
    ARGUMENT_SIZE_NOT_EVEN("error.parsing.argument-size-not-even"),

    ARGUMENT_SIZE_LESS_THAN_EXPECTED("error.parsing.argument-size-less-than-expected"),
    ARGUMENT_SIZE_LESS_THAN_1("error.parsing.argument-size-less-than-1"),
    ARGUMENT_SIZE_LESS_THAN_2("error.parsing.argument-size-less-than-2"),
    ARGUMENT_SIZE_2_3("error.parsing.argument-size-2-or-3"),
    ARGUMENT_SIZE_2_3_4("error.parsing.argument-size-2-or-3-or-4"),
    /**
     * The unsupported-character key has a -v2 suffix.
     */
    PARSER_UNSUPPORTED_CHARACTER("error.parsing.parser-unsupported-character-v2"),
    PARSER_INVALID_ASCII_MATH_TEXT("error.parsing.parser-invalid-ascii-math-text"),
    PARSER_STACK_NOT_EMPTY("error.parsing.parser-stack-not-empty"),
    PARSER_NOT_SUPPORTED_TOKEN("error.parsing.parser-not-supported-token"),
    /**
     * The key reverses the word order and reads expected-no-variable.
     */
    NO_VARIABLE_EXPECTED("error.parsing.expected-no-variable"),

    NO_VARIABLE_FOUND("error.parsing.no-variable-found"),
    NO_FUNCTION_VARIABLE_FOUND("error.parsing.no-function-variable-found"),
    /**
     * LoopVariableException uses this code with a "variable" parameter.
     */
    LOOP_VARIABLE_VALUE("error.parsing.loop-variable-value-v2"),
    INVALID_NUMBER("error.parsing.invalid-number"),
    UNSUPPORTED_RECURSIVE_CALLS("error.parsing.unsupported-recursive-calls"),
    INVALID_DECIMAL_PLACE("error.parsing.invalid-decimal-place"),
    INVALID_REPEAT_DECIMAL_PART("error.parsing.invalid-repeated-decimal-part"),
    ONLY_DIGIT_ALLOWED_IN_REPEATED_DECIMAL_PART("error.parsing.only-digit-allowed-in-repeated-decimal-part"),
    NO_VARIABLE_FOR_SOLVING("error.parsing.no-variable-for-solving"),

    /**
     * These codes have their own exception classes in this package: PlaceholderException,
     * MissingParenthesesException, BracketNotBalancedException, InvalidCommaException and
     * EmptyInputException.
     */
    PLACEHOLDER_ERROR("error.parsing.placeholder-error"),
    MISSING_OPEN_PARENTHESES("error.parsing.missing-open-parentheses"),
    BRACKET_NOT_BALANCED("error.parsing.bracket-not-balanced-v2"),
    INVALID_COMMA_POSITION("error.parsing.invalid-comma-position"),
    /**
     * The key reads input-empty, not empty-input.
     */
    EMPTY_INPUT("error.parsing.input-empty"),
    INVALID_COMPOUND_EXPRESSION("error.parsing.invalid-compound-expression"),
    MISSING_OPERAND("error.parsing.missing-operand"),
    SYNTAX_ERROR("error.parsing.syntax-error"),
    INVALID_FUNCTION_NAME("error.parsing.invalid-function-name"),
    /**
     * The semicolon ends the constant list, so a new code goes before it with its own key string.
     */
    INVALID_DIGIT_IN_NUMBER_SYSTEM("error.parsing.invalid-digit-in-number-system");

    private final String messageKey;

    ParserErrorCode(String messageKey) {
        this.messageKey = messageKey;
    }

    /**
     * Returns the stored key, so BRACKET_NOT_BALANCED gives error.parsing.bracket-not-balanced-v2.
     */
    public String getKey() {
        return messageKey;
    }
}
