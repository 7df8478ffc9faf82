package style;

/**
 * Colour of a line and whether it is drawn.
 */
public class LineStyle {
    public int lineColor;
    public boolean lineEnabled;
}
