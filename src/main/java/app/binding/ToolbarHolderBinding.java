/*
 * Wraps an included toolbar. bind casts the given view to Toolbar and finds the title and icon by
 * id inside it. Because the constructor is private, bind is the only way to obtain an instance.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tornevo.core.R;

/**
 * The views of toolbar_holder: a toolbar (holder) with its title and icon.
 */
public final class ToolbarHolderBinding {
    public final Toolbar holder;
    public final TextView title;
    public final ImageView icon;

    private ToolbarHolderBinding(Toolbar holder, TextView title, ImageView icon) {
        this.holder = holder;
        this.title = title;
        this.icon = icon;
    }

    public static ToolbarHolderBinding bind(View view) {
        // A view that is not a Toolbar throws ClassCastException. An id absent from it leaves that
        // field null.
        return new ToolbarHolderBinding((Toolbar) view, view.findViewById(R.id.toolbar_holder_title), view.findViewById(R.id.toolbar_holder_icon));
    }
}
