package databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/** The finance home's "Powered by" line: its layout. */
public final class PoweredByBinding {
    public final LinearLayout layout;

    public PoweredByBinding(@NonNull LinearLayout layout) {
        this.layout = layout;
    }
}
