// Stand-in for the auto image slider library's page indicator animations (not served by any registry).
package indicator;

public enum IndicatorAnimation {
    WORM
}
