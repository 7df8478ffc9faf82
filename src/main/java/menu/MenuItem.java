package menu;

/**
 * An entry of a popup menu: a title, an optional preview line and icon, and data for the handler.
 */
public class MenuItem {
    private final int id;
    private final String title;
    private final CharSequence preview;
    private int icon;
    private Object data;

    public MenuItem(int id, String title, CharSequence preview) {
        this.id = id;
        this.title = title;
        this.preview = preview;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public CharSequence getPreview() {
        return preview;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
