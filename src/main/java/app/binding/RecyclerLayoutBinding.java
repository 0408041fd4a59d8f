/*
 * Binds a LinearLayout root and a single RecyclerView. One factory inflates a course list and one
 * a video list. Both follow the same steps and differ only in layout and id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.bumptech.glide.d_2;

public final class RecyclerLayoutBinding {
    public final LinearLayout root;
    public final RecyclerView list;

    public RecyclerLayoutBinding(LinearLayout root, RecyclerView list) {
        this.root = root;
this.list = list;
    }

    /**
     * Inflates R.layout.course_list without a parent and checks R.id.courseList. If the check
     * yields null, it throws NullPointerException naming that id. Otherwise it casts the root to
     * LinearLayout and returns the pair.
     */
    public static RecyclerLayoutBinding inflateCourseList(LayoutInflater inflater) { View view = inflater.inflate(R.layout.course_list, null, false); RecyclerView list = (RecyclerView) d_2.g(R.id.courseList, view); if (list == null) { String msg = view.getResources().getResourceName(R.id.courseList); throw new NullPointerException("Missing required view with ID: ".concat(msg)); } return new RecyclerLayoutBinding((LinearLayout) view, list); }

    /**
     * Same steps as inflateCourseList, but with R.layout.video_list and R.id.videoList. A missing
     * list throws NullPointerException naming R.id.videoList.
     */
    public static RecyclerLayoutBinding inflateVideoList(LayoutInflater inflater) { View view = inflater.inflate(R.layout.video_list, null, false); RecyclerView list = (RecyclerView) d_2.g(R.id.videoList, view); if (list == null) { String msg = view.getResources().getResourceName(R.id.videoList); throw new NullPointerException("Missing required view with ID: ".concat(msg)); } return new RecyclerLayoutBinding((LinearLayout) view, list); }
}
