// Stand-in for MathView (io.github.kexanie.library, not served by any registry): a WebView that
// shows the text it is given as HTML, formulas as written.
package io.github.kexanie.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MathView extends WebView {
    private String text = "";

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        loadUrl("data:text/html;charset=utf-8," + this.text);
    }

    public String getText() {
        return text;
    }

    /** The MathJax configuration script; this stand-in shows formulas as written, so it is kept only. */
    public void config(String script) {
    }
}
