/*
 * Holds a single int constant, the identifier for the programming console menu.
 */
package evritro.prgm.resources;

public final class Menu {
    public static final int evritro_prgm_menu_programming_console = 0x7f0e0005;
}
