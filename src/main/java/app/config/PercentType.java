package app.config;

/**
 * PERCENT_TYPE_MULTIPLY_TERM is the default, and EvaluationConfig.toString omits it.
 */
public enum PercentType {
    PERCENT_TYPE_DIVIDE_100(0),
    PERCENT_TYPE_MULTIPLY_TERM(1);

    private final int code;

    private PercentType(int code) {
        this.code = code;
    }
}
