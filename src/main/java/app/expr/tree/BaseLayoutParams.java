package app.expr.tree;

class BaseLayoutParams extends LayoutParams {
    /**
     * MIN_VALUE marks that no width or height has been recorded yet.
     */
    private int lastWidth = Integer.MIN_VALUE;
    private int lastHeight = Integer.MIN_VALUE;

    byte flags;

    public BaseLayoutParams(int width, int height) {
        super(width, height);
        // Default flag bits: set bits 2 and 3, clear bits 5 and 4
        flags |= (1 << 2);
        flags |= (1 << 3);
        flags &= ~(1 << 5);
        flags &= ~(1 << 4);

    }


}
