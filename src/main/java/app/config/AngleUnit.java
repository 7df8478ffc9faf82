/*
 * Angle units, each holding a short code and a display name; getName returns only the display
 * name.
 */
package app.config;

public enum AngleUnit {
    DEGREE("DEG", "Degree"),
    RADIAN("RAD", ""),
    GRADIAN("GRA", "Gradian");

    private final String shortName;

    private final String displayName;

    AngleUnit(String shortName, String displayName) {
        this.shortName = shortName;
        this.displayName = displayName;
    }

    public String getName() {
        return this.displayName;
    }
}
