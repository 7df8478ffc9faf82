package app.expr.nodes;

import app.expr.ExpressionList;

/**
 * Token which represents modification of an ExpressionList.
 */
public abstract class MutatingToken extends Command {

    /**
     * ParenGroup queues these with defer and calls runDeferred only after the whole group is
     * evaluated.
     */
    public MutatingToken(String cmd) {
        super(cmd);
    }
	
	/**
	 * Modify the contents of an ExpressionList.
	 * @param parser Controlling TeXParser
	 * @param nodeList List to modify
	 */
	public abstract void applyTo(TeXParser parser, ExpressionList nodeList);
}
