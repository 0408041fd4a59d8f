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

    /**
     * Set when the screens that check it keep their windows out of screenshots.
     */
    public static boolean secureWindow;

    private RefreshFlags() {
    }
}
