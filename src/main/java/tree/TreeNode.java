package tree;

/**
 * Abstract tree node, iterable over nodes of its own type.
 */
public abstract class TreeNode extends TreeBase implements Iterable<TreeNode>
{
   /**
    * Construct a node
    * 
    */
   protected TreeNode()
   {
      // Protected, so nodes exist only as concrete subclasses.
      super();
   }
}
