/*
 * Holds a token's editing and drawing flags (deletion, cursor before and after, error and
 * overline) and converts them to and from an AttributeMap. writeTo stores only flags that differ
 * from their defaults, and the map constructor leaves any absent key at its field default, so
 * writing and then reading back restores the same five flags. equals and hashCode both use all
 * five flags.
 */
package calc.token;

import java.io.Serializable;

import jsonmodel.AttributeMap;

public final class DisplayAttrs implements Serializable {
    /**
     * These defaults matter beyond construction: writeTo skips any flag still equal to its
     * default, and the map constructor falls back to it.
     */
    private boolean canDelete         = true;
    private boolean canPutCursorAfter = true;
    private boolean canPutCursorBefore = true;
    private boolean error = false;
    private boolean drawOverline = false;

    public DisplayAttrs() {}

    public boolean getCanPutCursorAfter() {
        return canPutCursorAfter;
    }

    public boolean getDrawOverline() {
        return drawOverline;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanPutCursorAfter(boolean canPutCursorAfter) {
        this.canPutCursorAfter = canPutCursorAfter;
    }

    public void setCanPutCursorBefore(boolean canPutCursorBefore) {
        this.canPutCursorBefore = canPutCursorBefore;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact class, so an instance of any other class is never equal.
        if (other == null || DisplayAttrs.class != other.getClass()) {
            return false;
        }

        final DisplayAttrs that = (DisplayAttrs) other;

        if (this.canDelete != that.canDelete) {
            return false;
        }
        if (this.canPutCursorAfter != that.canPutCursorAfter) {
            return false;
        }
        if (this.canPutCursorBefore != that.canPutCursorBefore) {
            return false;
        }
        if (this.error != that.error) {
            return false;
        }
        return this.drawOverline == that.drawOverline;
    }

    @Override
    public int hashCode() {
        // Each flag owns one bit, so the hash is a 5-bit mask that differs for every combination;
        // the defaults (first three true, last two false) give 1|2|4 = 7, and setting error as
        // well gives 15.
        return (canDelete ? 1 : 0) | (canPutCursorAfter ? 2 : 0) | (canPutCursorBefore ? 4 : 0)
                | (error ? 8 : 0) | (drawOverline ? 16 : 0);
    }

    public void setDrawOverline(boolean drawOverline) {
        this.drawOverline = drawOverline;
    }

    /**
     * A token marked as an error is drawn with a border.
     */
    public boolean isBordered() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    // Only values that differ from their defaults are written.
    public void writeTo(AttributeMap map) {
        if (!canDelete) {
            map.put("canDelete", canDelete);
        }
        if (!canPutCursorAfter) {
            map.put("canPutCursorAfter", canPutCursorAfter);
        }
        if (!canPutCursorBefore) {
            map.put("canPutCursorBefore", canPutCursorBefore);
        }

        // error and drawOverline default to false, so they are written only when true.
        if (error) {
            map.put("error", error);
        }
        if (drawOverline) {
            map.put("drawOverline", drawOverline);
        }
    }

    @Override
    public String toString() {
        return "DisplayAttrs{" +
                "canDelete=" + canDelete +
                ", canPutCursorAfter=" + canPutCursorAfter +
                ", canPutCursorBefore=" + canPutCursorBefore +
                ", errorToken=" + error +
                '}';
    }

    public DisplayAttrs(AttributeMap map) {
        // Every key is optional; a missing key keeps the field default, matching writeTo, which
        // omits defaults.
        if (map.has("canDelete")) {
            this.canDelete = map.getBoolean("canDelete");
        }
        if (map.has("canPutCursorAfter")) {
            this.canPutCursorAfter = map.getBoolean("canPutCursorAfter");
        }
        if (map.has("canPutCursorBefore")) {
            this.canPutCursorBefore = map.getBoolean("canPutCursorBefore");
        }
        if (map.has("error")) {
            this.error = map.getBoolean("error");
        }
        if (map.has("drawOverline")) {
            this.drawOverline = map.getBoolean("drawOverline");
        }
    }
}
