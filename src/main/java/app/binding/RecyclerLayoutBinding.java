package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;

/**
 * A sheet with a list only.
 */
public final class RecyclerLayoutBinding {
    public final View root;
    public final RecyclerView list;

    private RecyclerLayoutBinding(View root) {
        this.root = root;
        list = root.findViewById(R.id.choice_list);
    }

    public static RecyclerLayoutBinding inflateCourseList(LayoutInflater inflater) {
        return new RecyclerLayoutBinding(inflater.inflate(R.layout.recycler_layout, null, false));
    }
}
