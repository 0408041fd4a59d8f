package androidx.fragment.app;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Preference, list, field and dialog helpers of the screens.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * Forgets the value kept under key.
     */
    public static void t(SharedPreferences preferences, String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Lays the list out as a vertical column.
     */
    public static void w(RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
    }

    /**
     * Keeps value under key.
     */
    public static void u(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Lays the list out in one line of the given orientation.
     */
    /**
     * Keeps the flag under key.
     */
    public static void v(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void s(int orientation, boolean reverse, RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), orientation, reverse));
    }

    /**
     * Shows the label followed by the number.
     */
    public static void x(String label, int number, TextView view) {
        view.setText(label + number);
    }

    /**
     * Shows the three texts one after the other.
     */
    public static void y(String first, String second, String third, TextView view) {
        view.setText(first + second + third);
    }

    /**
     * Fills the window's background with the colour, 0 for none.
     */
    public static void q(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /**
     * The field's text without its surrounding white space.
     */
    public static String C(EditText field) {
        return field.getText().toString().trim();
    }

    /**
     * Whether the field holds nothing but white space.
     */
    public static boolean B(EditText field) {
        return C(field).isEmpty();
    }

    /**
     * The length of the field's text as typed.
     */
    public static int b(EditText field) {
        return field.getText().length();
    }

    /**
     * A builder holding the five parts, in order.
     */
    public static StringBuilder p(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Adds the four parts to the builder, in order.
     */
    public static void A(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    /**
     * Adds the four parts to the builder and gives its text.
     */
    public static String n(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    /**
     * Takes the last count entries off the list.
     */
    public static void r(int count, java.util.List<?> list) {
        for (int i = 0; i < count && !list.isEmpty(); i++) {
            list.remove(list.size() - 1);
        }
    }

    /**
     * The field's text as typed.
     */
    public static String h(EditText field) {
        return field.getText().toString();
    }
}
