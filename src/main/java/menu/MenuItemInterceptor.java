package menu;

/**
 * Gets the first chance at a chosen menu item; returning true stops the default handling.
 */
public interface MenuItemInterceptor {
    boolean intercept(MenuItem item);
}
