package helper;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets the font a test question names on the text view that shows it: "serif", "monospace" or
 * "sans-serif"; any other name leaves the view's font.
 */
public class TestFontHelper {
    public void applyFont(String font, TextView textView, Context context) {
        if (font == null) {
            return;
        }
        switch (font.toLowerCase()) {
            case "serif":
                textView.setTypeface(Typeface.SERIF);
                break;
            case "monospace":
                textView.setTypeface(Typeface.MONOSPACE);
                break;
            case "sans-serif":
                textView.setTypeface(Typeface.SANS_SERIF);
                break;
            default:
                break;
        }
    }
}
