/*
 * Abstract serializable measure type placed under TreeNode; it adds no members of its own.
 */
package measure;

import java.io.Serializable;
import tree.TreeNode;

public abstract class Measure extends TreeNode implements Serializable {
}
