package com.tornevo.core.fragment

import android.content.Intent
import android.view.View
import callback.AdapterItemListener
import app.callback.BillingView
import app.callback.CategoriesDialogView
import app.callback.CounsellingView
import app.callback.CouponView
import app.callback.CourseView
import app.callback.FeaturedCoursesView
import app.callback.FeaturedFoldersView
import app.callback.FeedView
import app.callback.FolderCoursesView
import app.callback.LiveVideosView
import app.callback.SliderView3
import app.callback.TestPassView
import app.callback.TestSubjectView
import app.callback.TestTitleView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import com.tornevo.core.activity.FolderCoursesActivity
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.EmbedClickListener
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import config.AppConfig

class MainHomeFragment : CustomFragment(), CategoriesDialogView, SliderView3,
    CourseListener, CourseActionListener, FeaturedFoldersView, CouponView,
    CounsellingView, FeedView, CourseActionListener2, CourseClickListener3,
    FeaturedCoursesView, CourseView, TestimonialsView, CourseClickListener, UserCategoriesView,
    FolderCoursesView, TestPassView, CategoryListener, LiveVideosView, AdapterItemListener,
    EmbedClickListener, TestTitleView, TestSubjectView, BillingView {

    /**
     * Both view models must be assigned before loadDataOnResume runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var courseViewModel: CourseViewModel
    private lateinit var folderCourseViewModel: FolderCourseViewModel

    /**
     * These config values are read once, when the fragment is constructed, so later config changes
     * are not picked up by this instance.
     */
    private var featuredFolderCoursesInHome = AppConfig.isFeaturedFolderCoursesInHome()
    private var featuredNormalCoursesInHome = AppConfig.isFeaturedNormalCoursesInHome()
    private var mainFeaturedFolderCoursesInHome = true
    private var folderCoursesFilterFourKey = AppConfig.getFolderCoursesFilterFourKey()

    // Shows the cached featured courses at once, then requests fresh ones
    private val loadDataOnResume = Runnable {
        // Featured folder courses load only when this field and the config flag are both true.
        if (mainFeaturedFolderCoursesInHome && featuredFolderCoursesInHome) {
            // An empty cache is not shown, but the fresh request below still runs.
            if (!AppUtils.isEmptyList(folderCourseViewModel.featuredFolderCourses)) { setFeaturedFolderCourses(folderCourseViewModel.featuredFolderCourses) }
            folderCourseViewModel.getFeaturedFolderCourses(this)
        }
        if (featuredNormalCoursesInHome) {
            if (!AppUtils.isEmptyList(courseViewModel.featuredNormalCourses)) { setFeaturedNormalCourses(courseViewModel.featuredNormalCourses) }
            courseViewModel.getFeaturedNormalCourses(this)
        }
    }

    private val folderCoursesFilterFourFragment = View.OnClickListener {
        // apply() updates the in-memory preferences at once, so the started activity sees this
        // filter key without waiting for the disk write.
        sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterFourKey).apply()
        val intent = Intent(context, FolderCoursesActivity::class.java)
        // The title comes from the label's current text, so it matches what the user tapped.
        intent.putExtra("title", AppUtils.getProcessTitle(getFolderFilterFourTitle().text.toString()))
        startActivity(intent)
    }
}
