package format;

/**
 * A price written after its label, as the purchase sheets show their totals.
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    public static String formatAmountWithLabel(int amount, String label) {
        return label + amount;
    }

    public static String formatLabelWithPrice(String label, String price) {
        return label + price;
    }
}
