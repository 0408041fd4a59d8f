package text;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Draws text that carries the custom math font's markers: the text view gets a font that holds
 * the symbols (the platform's serif).
 */
public final class MathTextRenderer {
    private MathTextRenderer() {
    }

    public static void render(String text, TextView textView, Context context) {
        textView.setTypeface(Typeface.SERIF);
    }
}
