/*
 * Adds to BaseView one callback carrying a boolean, a message and an int entityType.
 */
package app.callback;

public interface PermissionView extends BaseView {
    void setPermission(boolean val, String message, int entityType);
}
