package androidx.appcompat.app;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * A spinner's adapter of texts, each shown in the given row layout (whose root is a TextView).
 */
public class j_2 extends ArrayAdapter<String> {
    public j_2(int layout, Context context, List<String> items) {
        super(context, layout, items);
    }
}
