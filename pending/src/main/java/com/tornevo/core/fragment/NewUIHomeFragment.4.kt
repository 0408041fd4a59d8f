package com.tornevo.core.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import app.binding.NewUIHomeBinding
import callback.AdapterItemListener
import app.callback.CategoriesDialogView
import app.callback.CounsellingView
import app.callback.CouponView
import app.callback.BillingView
import app.callback.CourseView
import app.callback.FeaturedCoursesView
import app.callback.FeaturedFoldersView
import app.callback.FeedView
import app.callback.FolderCoursesView
import app.callback.LiveVideosView
import app.callback.QuizView
import app.callback.SliderView3
import app.callback.TestPassView
import app.callback.TestSubjectView
import app.callback.TestTitleView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import com.tornevo.core.activity.CategorizedFolderLevelCoursesActivity
import com.tornevo.core.activity.DailyQuizActivity
import com.tornevo.core.activity.FolderCoursesActivity
import com.tornevo.core.activity.FolderLevelCoursesActivity
import com.tornevo.core.activity.NavigationLiveClassActivity
import com.tornevo.core.activity.QuickLinksActivity
import com.tornevo.core.activity.TestimonialActivity
import com.tornevo.core.adapter.CourseAdapterListener
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.EmbedClickListener
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import analytics.Analytics
import config.AppConfig

internal class NewUIHomeFragment : CustomFragment(), CategoriesDialogView, SliderView3, CourseListener,
    CourseActionListener, FeaturedFoldersView, CouponView, CounsellingView, FeedView, CourseActionListener2,
    CourseClickListener3, FeaturedCoursesView, CourseView, TestimonialsView, CourseClickListener,
    UserCategoriesView, FolderCoursesView, TestPassView, CategoryListener, LiveVideosView, EmbedClickListener,
    TestTitleView, BillingView, AdapterItemListener, TestSubjectView, QuizView, CourseAdapterListener  {
    private lateinit var binding: NewUIHomeBinding
    private lateinit var activity: Activity
    private lateinit var courseViewModel: CourseViewModel
    private lateinit var folderCourseViewModel: FolderCourseViewModel

    /**
     * Config values are read once, when the fragment is constructed. Later config changes are not
     * seen by this instance.
     */
    private var featuredFolderCoursesInHome = AppConfig.featuredFolderCoursesInHomeEnabled()
    private var featuredNormalCoursesInHome = AppConfig.featuredNormalCoursesInHomeEnabled()
    /**
     * Always true here, so only featuredFolderCoursesInHome gates the featured folder section.
     */
    private var mainFeaturedFolderCoursesInHome = true
    private var categorizedFolderUi = AppConfig.categorizedFolderUiEnabled()

    private var folderCoursesFilterFolderOneKey = AppConfig.folderOneFilterKey()
    private var folderCoursesFilterFolderTwoKey = AppConfig.folderTwoFilterKey()
    private var folderCoursesFilterOneKey = AppConfig.filterOneKey()
    private var folderCoursesFilterTwoKey = AppConfig.filterTwoKey()

    companion object {

        // The Play Store page opens on every path: after the in-app review flow completes, when
        // launching it fails, and when fetching the review info fails. The review flow therefore
        // never stands in for the store redirect; it only runs before it.
        private fun onReviewInfoComplete(manager: ReviewManager, context: NewUIHomeFragment, task: Task<ReviewInfo>) {
            if (task.isSuccessful) {
                val req: ReviewInfo = task.result
                manager
                    .launchReviewFlow(context.activity, req)
                    .addOnCompleteListener { redirectOnRateTaskComplete(context, it) }
                    .addOnFailureListener { redirectFromFailure(context, it) }
            } else {
                context.redirectToPlayStore()
            }
        }

        // Shows the guide once the scrolled content comes near the top of the screen.
        private fun onScrollCheckGuide(context: NewUIHomeFragment, view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            val outRect = Rect()
            // The rect is in window coordinates, so top shrinks as the user scrolls the content
            // upward.
            context.binding.scrollView.getChildAt(0).getGlobalVisibleRect(outRect)

            // Runs on every scroll callback, so showGuide is called again on each scroll while
            // GUIDE_SHOWN stays false and the top is at or above 1300 px.
            if (outRect.top <= 1300 && !context.sharedPreferences.getBoolean("GUIDE_SHOWN", false)) {
                context.showGuide()
            }
        }


        // The exception and the task result are ignored here; only the redirect matters.
        private fun redirectFromFailure(context: NewUIHomeFragment, e: Exception) = context.redirectToPlayStore()
        private fun redirectOnFailure(context: NewUIHomeFragment, e: Exception) = context.redirectToPlayStore()
        private fun redirectOnRateTaskComplete(context: NewUIHomeFragment, task: Task<Void>) = context.redirectToPlayStore()

        private fun rateAppClick(context: NewUIHomeFragment, view: View?) = context.rateApp()

        private fun openSocialLinks(context: NewUIHomeFragment, view: View?) {
            Analytics.report()
            val intent = Intent(context.activity, QuickLinksActivity::class.java)
            // Runs of whitespace collapse to one space, so "Social  Links" becomes "Social Links".
            intent.putExtra("title", "Social Links"
                .replace("\\s+".toRegex(), " "))
            context.startActivity(intent)
        }

        private fun openLiveClasses(context: NewUIHomeFragment, view: View?) {
            val intent = Intent(context.activity, NavigationLiveClassActivity::class.java)
            intent.putExtra("title", context.activity.getString(2132017558))
            context.startActivity(intent)
        }

        // Copies whatever the share text view shows at the moment of the click.
        private fun shareAppText(context: NewUIHomeFragment, view: View?) = AppUtils.copyToClipboard(context.activity, context.binding.shareTextView.text.toString())

        private fun openYoutubeChannel(context: NewUIHomeFragment, view: View?) = context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/@ExampleChannel"))
        )

        // The cast throws ClassCastException if actionLayout is not a LinearLayout.
        private fun triggerLayoutClick(context: NewUIHomeFragment, view: View?) = (context.binding.includedLayout.actionLayout as LinearLayout).callOnClick()

        private fun openFolderOne(context: NewUIHomeFragment, view: View?) {
            Analytics.report()

            // A non-empty folder key opens a folder-level screen, the categorized one when that
            // flag is on. Otherwise the plain folder course list opens.
            val activityIntent = if (!AppUtils.isNullOrEmpty(context.folderCoursesFilterFolderOneKey)) {
                if (context.categorizedFolderUi) {
                    Intent(context.activity, CategorizedFolderLevelCoursesActivity::class.java)
                } else {
                    Intent(context.activity, FolderLevelCoursesActivity::class.java)
                }
            } else {
                Intent(context.activity, FolderCoursesActivity::class.java)
            }

            // The folder key wins over the plain filter key. apply() updates the in-memory
            // preferences at once, so reads made after this call see the new NEW_COURSE_FILTER
            // value even while the disk write is pending.
            if (!AppUtils.isNullOrEmpty(context.folderCoursesFilterFolderOneKey)) {
                context.sharedPreferences.edit()
                    .putString("NEW_COURSE_FILTER", context.folderCoursesFilterFolderOneKey)
                    .apply()
            } else {
                context.sharedPreferences.edit()
                    .putString("NEW_COURSE_FILTER", context.folderCoursesFilterOneKey)
                    .apply()
            }

            // "Courses" is only the fallback for an empty label.
            if (AppUtils.isNullOrEmpty("Previous Year PDFs")) {
                activityIntent.putExtra("title", "Courses"
                    .replace("\\s+".toRegex(), " "))
            } else {
                activityIntent.putExtra("title", "Previous Year PDFs"
                    .replace("\\s+".toRegex(), " "))
            }
            context.startActivity(activityIntent)
        }

        // Mirrors openFolderOne with the "two" keys and the "Ebooks" label, but sends no analytics
        // report.
        private fun openFolderTwo(context: NewUIHomeFragment, view: View?) {

            val activityIntent = if (!AppUtils.isNullOrEmpty(context.folderCoursesFilterFolderTwoKey)) {
                if (context.categorizedFolderUi) {
                    Intent(context.activity, CategorizedFolderLevelCoursesActivity::class.java)
                } else {
                    Intent(context.activity, FolderLevelCoursesActivity::class.java)
                }
            } else {
                Intent(context.activity, FolderCoursesActivity::class.java)
            }

            if (!AppUtils.isNullOrEmpty(context.folderCoursesFilterFolderTwoKey)) {
                context.sharedPreferences.edit()
                    .putString("NEW_COURSE_FILTER", context.folderCoursesFilterFolderTwoKey)
                    .apply()
            } else {
                context.sharedPreferences.edit()
                    .putString("NEW_COURSE_FILTER", context.folderCoursesFilterTwoKey)
                    .apply()
            }

            if (AppUtils.isNullOrEmpty("Ebooks")) {
                activityIntent.putExtra("title", "Courses"
                    .replace("\\s+".toRegex(), " "))
            } else {
                activityIntent.putExtra("title", "Ebooks"
                    .replace("\\s+".toRegex(), " "))
            }
            context.startActivity(activityIntent)
        }

        private fun openDailyQuiz(context: NewUIHomeFragment, view: View?) = context.startActivity(Intent(context.context, DailyQuizActivity::class.java))

        private fun openTestimonialActivity(context: NewUIHomeFragment, view: View?) {
            val intent = Intent(context.context, TestimonialActivity::class.java)
            context.startActivity(intent)
        }

        // Shows cached featured courses first, then requests fresh ones.
        private fun setupFeaturedCourses(context: NewUIHomeFragment) {
            if (context.mainFeaturedFolderCoursesInHome) {
                if (context.featuredFolderCoursesInHome) {
                    // The cached list is passed on only when it is non-null and non-empty. The
                    // fetch below runs every time, so with a warm cache the setter can be called
                    // twice: once with the cached list and once with the fresh one.
                    if (!AppUtils.isNullOrEmptyList(context.folderCourseViewModel.featuredFolderCourses))
                        context.setFeaturedFolderCourses(context.folderCourseViewModel.featuredFolderCourses)
                    context.folderCourseViewModel.getFeaturedFolderCourses(context)
                }
            }
            // Independent of the folder flags, so both featured sections can load together.
            if (context.featuredNormalCoursesInHome) {
                if (!AppUtils.isNullOrEmptyList(context.courseViewModel.featuredNormalCourses))
                    context.setFeaturedNormalCourses(context.courseViewModel.featuredNormalCourses)
                context.courseViewModel.getFeaturedNormalCourses(context)
            }
        }
    }

}
