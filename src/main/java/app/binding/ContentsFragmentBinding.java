package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;

/**
 * The views of fragment_contents: a course's name, a search of its contents, the contents (or a
 * combo's sub-courses), the no-data message and the buy button. The bonus contents
 * (BonusContentsFragment) read them as courseTitle, recyclerView, subCoursesView and noData, and
 * show directAccessView on a free course opened directly.
 */
public final class ContentsFragmentBinding {
    public final View root;
    public final TextView courseNameText;
    public final View optionalView;
    public final EditText searchText;
    public final Button searchResetButton;
    public final RecyclerView contentsRecycler;
    public final RecyclerView subCourseRecycler;
    public final NoDataBinding noDataLayout;
    public final Button buyNowButton;
    public final TextView courseTitle;
    public final RecyclerView recyclerView;
    public final RecyclerView subCoursesView;
    public final NoDataBinding noData;
    public final TextView directAccessView;

    /**
     * The no-data block: its container and its message.
     */
    public static final class NoDataBinding {
        public final View container;
        public final View message;

        NoDataBinding(View container) {
            this.container = container;
            this.message = container.findViewById(R.id.no_data_message);
        }
    }

    private ContentsFragmentBinding(View root) {
        this.root = root;
        courseNameText = root.findViewById(R.id.course_name_text);
        optionalView = root.findViewById(R.id.optional_view);
        searchText = root.findViewById(R.id.search_text);
        searchResetButton = root.findViewById(R.id.search_reset_button);
        contentsRecycler = root.findViewById(R.id.contents_recycler);
        subCourseRecycler = root.findViewById(R.id.sub_course_recycler);
        noDataLayout = new NoDataBinding(root.findViewById(R.id.no_data_layout));
        buyNowButton = root.findViewById(R.id.buy_now_button);
        courseTitle = courseNameText;
        recyclerView = contentsRecycler;
        subCoursesView = subCourseRecycler;
        noData = noDataLayout;
        directAccessView = root.findViewById(R.id.direct_access_view);
    }

    public LinearLayout getRoot() {
        return (LinearLayout) root;
    }

    public static ContentsFragmentBinding inflate(LayoutInflater inflater) {
        return new ContentsFragmentBinding(inflater.inflate(R.layout.fragment_contents, null, false));
    }
}
