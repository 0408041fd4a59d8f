package state;

/**
 * Flags a screen sets for another to reload when it comes back.
 */
public final class RefreshFlags {
    /**
     * Set when a course's contents may have changed (a test was started); the contents screen
     * reloads them on resume.
     */
    public static boolean refreshContents;

    private RefreshFlags() {
    }

    /**
     * Set when screens must keep their contents out of screenshots and non-secure displays.
     */
    public static boolean secureWindow;
}
