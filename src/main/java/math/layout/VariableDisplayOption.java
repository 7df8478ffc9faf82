package math.layout;

/**
 * Options for how variable tokens are drawn in box building; an empty set shows only the variable
 * name.
 */
public enum VariableDisplayOption {

    /**
     * Highlight defined variable box
     */
    HIGHLIGHT_ASSIGNED_VARIABLE,

    /**
     * Hide matrix separator
     */
    HIDE_MATRIX_SEPARATOR,

    /**
     * Do not display value if a variable has a value
     */
    DISPLAY_VARIABLE_VALUE_DISABLED,

    /**
     * Display variable value beside variable name if a variable has a value
     */
    DISPLAY_VARIABLE_VALUE_WITH_VARNAME,

    /**
     * Do not display variable name if a variable has a value
     */
    DISPLAY_VARIABLE_VALUE_NO_VARNAME,

}
