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

    /**
     * Flipped when the user's folder courses may have changed; the bonus contents note the value
     * when made and reload the courses on a resume that finds it flipped.
     */
    public static boolean refreshToggle;

    /**
     * The video home's names for the same check: it notes refresh when made and compares
     * refreshValue on resume (and notes refreshValue again after reloading).
     */
    public static boolean refresh;
    public static boolean refreshValue;

    /**
     * Set when the bonus contents' folder may have changed; they reload it on resume and clear it.
     */
    public static boolean refreshFolderContents;

    private RefreshFlags() {
    }
}
