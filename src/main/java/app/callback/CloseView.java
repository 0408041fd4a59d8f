package app.callback;

/**
 * A screen that can be closed by its callbacks.
 */
public interface CloseView {
    void close();
}
