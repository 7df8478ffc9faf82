/*
 * Optional evaluation flags, each tagged with an integer code; EvaluationConfig keeps a list of
 * them.
 */
package app.config;

public enum EvalFlag {
    PROVIDE_NUMERIC_REPRESENTATION(1),
    DISABLE_RATIONALIZE_FUNCTION(2),
    ENABLE_STORE_VAR_OPERATOR(3),
    PARSER_IGNORE_INFIX_OPERATOR_AT_THE_END(40);

    private final int code;

    EvalFlag(int code) {
        this.code = code;
    }
}
