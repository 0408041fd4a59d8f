package app.callback;

/**
 * What a contents page tells the screen that holds it: a course was bought there (the holder
 * reloads), and its contents have arrived.
 */
public interface FragmentCallback {
    void callHomeApiOnBuyCourseSuccess();

    default void onContentsLoaded() {
    }
}
