package u0;

/**
 * The end of a data class's toString: its last number and closing character.
 */
public final class a_2 {
    private a_2() {
    }

    public static String o(StringBuilder text, int value, char end) {
        text.append(value);
        text.append(end);
        return text.toString();
    }
}
