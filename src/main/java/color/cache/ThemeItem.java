package color.cache;

/**
 * An editor theme: its colours, cached by key.
 */
public class ThemeItem extends ColorStore {
}
