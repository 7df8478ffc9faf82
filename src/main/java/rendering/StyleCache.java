/*
 * Keeps text and stroke styles and two scalers created from the default toolkit. It also keeps
 * maps from (text size, weight) to a style and from a style to its saved state. applyStyle reads
 * text size and stroke width from the settings' property array and sizes the text style and both
 * scalers. It then clears the maps and seeds them with the text style as the normal-weight entry
 * for the current size.
 */
package rendering;

import app.expr.Pair;
import app.graphics.Defaults;
import app.graphics.Scaler;
import app.graphics.Style;

import java.util.HashMap;

/**
 * Caches text styles keyed by text size and weight.
 * The cache is cleared each time the style settings are applied.
 */
public class StyleCache {
    private HashMap<Pair<Integer, EvalContext.Weight>,Style> normalStyles;
    private HashMap<Pair<Integer, EvalContext.Weight>,Style> boldStyles;
    private HashMap<Style, Scaler.Unset> outlineCache;
    private EvalContext settings;
    private Scaler outlinePaint;
    private Scaler shadowPaint;
    private Style textStyle;
    private Style strokeStyle;

    public StyleCache(EvalContext settings){
        normalStyles=new HashMap<>();
        boldStyles=new HashMap<>();
        outlineCache=new HashMap<>();
        this.settings=settings;
        outlinePaint=Defaults.defaultToolkit.createScaler();
        shadowPaint=Defaults.defaultToolkit.createScaler();
        textStyle=Defaults.defaultToolkit.createStyle();
        strokeStyle=Defaults.defaultToolkit.createStyle();
    }


    private void clearCaches(){
        outlineCache.clear();
        normalStyles.clear();
    }

    public void applyStyle(){

        // The int cast drops the fraction, so a size of 14.7 becomes 14 for both the width and the
        // cache key.
        int tsize=(int)settings.getPropertyValues()[EvalContext.Property.TEXT_SIZE.ordinal()];
        float sWidth=settings.getPropertyValues()[EvalContext.Property.STROKE_WIDTH.ordinal()];

        textStyle.setWidth(tsize);
        outlinePaint.setWidth(tsize);
        shadowPaint.setWidth(tsize);

        // The stroke width becomes the scalers' height, while the text size sets their width.
        outlinePaint.setHeight(sWidth);
        shadowPaint.setHeight(sWidth);

        // Clearing comes after resizing and before seeding, so entries keyed by an old size do not
        // survive.
        clearCaches();


        /* Cache initial font-format*/
        normalStyles.put(new Pair<>(tsize,EvalContext.Weight.NORMAL),textStyle);
        // The state is saved after setWidth, so it records the new text size.
        outlineCache.put(textStyle,textStyle.getState());


    }
}
