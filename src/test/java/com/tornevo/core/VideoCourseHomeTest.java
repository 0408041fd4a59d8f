/*
 * Restarts the server with PAID_COURSES_FILTER_ONE_KEY set to SSC, opens the video course home
 * from the menu, and checks the slider, the video preview and the course rows, then where two of
 * the rows lead. Before it picks the menu item it needs both the start screen's grid and a stored
 * configuration preference.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.SliderView;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.CourseModel;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.List;

/**
 * The video course home, opened from the menu: the user's category's slides and video card, the
 * courses outside the first filter key, and two rows opening their screens.
 */
public class VideoCourseHomeTest extends AppTest {

    @Test
    public void showsTheSlidesAndCoursesWhoseRowsOpenTheirScreens() throws Exception {
        restartServerWith("PAID_COURSES_FILTER_ONE_KEY", "SSC");
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null && prefs().contains("configuration"));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_video_course_home));
        waitFor(() -> main.findViewById(R.id.home_courses_recycler) != null);
        RecyclerView courses = main.findViewById(R.id.home_courses_recycler);
        // The SliderView's first child is taken as its ViewPager, whose adapter gives the slide
        // count.
        ViewPager slides = (ViewPager) ((SliderView) main.findViewById(R.id.image_slider)).getChildAt(0);
        // Only counts after the course list has rows and the pager has an adapter.
        waitFor(() -> courses.getAdapter().getItemCount() > 0 && slides.getAdapter() != null);

        assertEquals(2, slides.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_video_card).getVisibility());
        com.google.android.exoplayer2.Player preview = ((com.google.android.exoplayer2.ui.PlayerView) main.findViewById(R.id.video_home_player_view)).getPlayer();
        // The preview player's current item is the class video with id 1, addressed from the test
        // server's own URL.
        assertEquals(server.url() + "videos/class.mp4?id=1", preview.getCurrentMediaItem().localConfiguration.uri.toString());
        List<String> titles = rowTitles(courses);
        assertEquals(Arrays.asList("IBPS PO Complete Course", "SBI Clerk Foundation", "Banking Awareness Capsule", "Reasoning for Clerk"), titles);

        // IBPS PO Complete Course opens MyCourseActivity and passes its id, 101, as the courseid
        // extra.
        courses.getChildAt(titles.indexOf("IBPS PO Complete Course")).performClick();
        Intent bought = shadowOf(main).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), bought.getComponent().getClassName());
        assertEquals("101", bought.getStringExtra("courseid"));
        // Reasoning for Clerk instead opens CourseExploreActivity with course 107 and its
        // category, Banking Exams, as serialized extras.
        courses.getChildAt(titles.indexOf("Reasoning for Clerk")).performClick();
        Intent explore = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseExploreActivity.class.getName(), explore.getComponent().getClassName());
        assertEquals("107", ((CourseModel) explore.getSerializableExtra("courseModel")).getId());
        assertEquals("Banking Exams", ((AppCategoryDataModel) explore.getSerializableExtra("appCategoryModel")).getTitle());
    }
}
