package calc.symbolic;

import app.latex2.MathEngine;
import calc.token.StringToken;
import calc.token.Token;
import formula.latex.RendererFactory;

/**
 * A leaf or grouping node that holds a string token and hands rendering to the engine's simple
 * renderer.
 */
public class SimpleNode extends TreeNode<StringToken> {
	public SimpleNode(StringToken token) {
		super(token);
	}

	@Override
	public String acceptVisitor(MathEngine engine) {
		return RendererFactory.create(engine).renderText(this);
	}

	@Override
	public SimpleNode copy() {
		// The children are copied, and addChild makes the copy the parent of each child copy.
		SimpleNode copy = new SimpleNode(element);
		for (TreeNode<? extends Token> child : getChildren()) {
			copy.addChild(child.copy());
		}
		return copy;
	}
}
