/*
 * Host callback for switching fragments by a position string and opening or closing the drawer.
 */
package app.drawer;

public interface FragmentCallback {
    void changeFragmentCallback(String position, Object data);
    void openDrawer(boolean isOpen);
}
