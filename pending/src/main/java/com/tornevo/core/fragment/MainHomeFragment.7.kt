package com.tornevo.core.fragment

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import app.callback.TestSeriesListView
import app.callback.TestSubjectView
import app.callback.TestTitleView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import com.tornevo.core.activity.CategorizedFolderLevelCoursesActivity
import com.tornevo.core.activity.FolderLevelCoursesActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.EmbedClickListener
import com.tornevo.core.adapter.LiveClassAdapter
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.MarketingNotification
import com.tornevo.core.utils.Loader
import config.AppConfiguration
import database.VideosDatabase

/**
 * Home screen fragment that acts as the callback for many views and adapters at once. Its layout
 * depends on the configuration flags held below.
 */
class MainHomeFragment : CustomFragment(), CategoriesDialogView, SliderView3, CourseListener,
    CourseActionListener, FeaturedFoldersView, CouponView, CounsellingView, FeedView,
    CourseActionListener2, CourseClickListener3, FeaturedCoursesView, CourseView, TestimonialsView,
    CourseClickListener, UserCategoriesView, FolderCoursesView, TestPassView, CategoryListener,
    LiveVideosView, TestSeriesListView, EmbedClickListener, TestTitleView, TestSubjectView, BillingView {
    private lateinit var activity: Activity
    lateinit var embedsLayout: LinearLayout
    lateinit var embedsRecycler: RecyclerView
    lateinit var folderFilterFourLayout: LinearLayout
    lateinit var folderFilterFourRecycler: RecyclerView
    lateinit var folderFilterFourTitle: TextView
    lateinit var liveClassAdapter: LiveClassAdapter
    /**
     * Nullable, so show and hide calls are skipped while no loader is set.
     */
    var loader: Loader? = null
    lateinit var seeAllFolderFilterFour: TextView
    lateinit var seeMoreEmbeds: TextView
    /**
     * These fields are seeded from AppConfiguration when the fragment is constructed, and
     * checkModel overwrites them once the configuration model is available.
     */
    private var cardTypeSlider = AppConfiguration.isCardTypeSlider()
    private var showTestimonials = AppConfiguration.isShowTestimonials()
    private var helplineInHome = AppConfiguration.isHelplineInHome()
    private var hideSlider = AppConfiguration.isHideSlider()
    private var infoInHome = AppConfiguration.getInfoInHome()
    private var poweredByAppx = AppConfiguration.isPoweredByAppx()
    private var showSocialsInHome = AppConfiguration.isShowSocialsInHome()
    private var sliderDelay = AppConfiguration.getSliderDelay()
    private var testimonialDisplay = AppConfiguration.isTestimonialDisplay()
    private var showNewTestimonialUi = AppConfiguration.isShowNewTestimonialUi()
    private var appCategoryInHome = AppConfiguration.isAppCategoryInHome()
    private var featuredFolderCoursesInHome = AppConfiguration.isFeaturedFolderCoursesInHome()
    private var showEmbedInHome = AppConfiguration.isShowEmbedInHome()
    private var featuredNormalCoursesInHome = AppConfiguration.isFeaturedNormalCoursesInHome()
    private var showUnPurchasedCourses = AppConfiguration.isShowUnPurchasedCourses()
    private var mainFeaturedFolderCoursesInHome = true
    private var horizontalFeaturedFolderCourseOldUi = AppConfiguration.isHorizontalFeaturedFolderCourseOldUi()
    private var horizontalFolderFilterOneUi = AppConfiguration.isHorizontalFolderFilterOneUi()
    private var categorizedFolderUi = AppConfiguration.isCategorizedFolderUi()
    private var folderCoursesFilterEightKey = AppConfiguration.getFolderCoursesFilterEightKey()
    private var folderCoursesFilterFiveKey = AppConfiguration.getFolderCoursesFilterFiveKey()
    private var folderCoursesFilterFolderEightKey = AppConfiguration.getFolderCoursesFilterFolderEightKey()
    private var folderCoursesFilterFolderFiveKey = AppConfiguration.getFolderCoursesFilterFolderFiveKey()
    private var folderCoursesFilterFolderFourKey = AppConfiguration.getFolderCoursesFilterFolderFourKey()
    private var folderCoursesFilterFolderOneKey = AppConfiguration.getFolderCoursesFilterFolderOneKey()
    private var folderCoursesFilterFolderSevenKey = AppConfiguration.getFolderCoursesFilterFolderSevenKey()
    private var folderCoursesFilterFolderSixKey = AppConfiguration.getFolderCoursesFilterFolderSixKey()
    private var folderCoursesFilterFolderThreeKey = AppConfiguration.getFolderCoursesFilterFolderThreeKey()
    private var folderCoursesFilterFolderTwoKey = AppConfiguration.getFolderCoursesFilterFolderTwoKey()
    private var folderCoursesFilterFourKey = AppConfiguration.getFolderCoursesFilterFourKey()
    private var folderCoursesFilterOneKey = AppConfiguration.getFolderCoursesFilterOneKey()
    private var folderCoursesFilterSevenKey = AppConfiguration.getFolderCoursesFilterSevenKey()
    private var folderCoursesFilterSixKey = AppConfiguration.getFolderCoursesFilterSixKey()
    private var folderCoursesFilterThreeKey = AppConfiguration.getFolderCoursesFilterThreeKey()
    private var folderCoursesFilterTwoKey = AppConfiguration.getFolderCoursesFilterTwoKey()
    private var folderFilterOneInHome = AppConfiguration.isFolderFilterOneInHome()
    private var folderFilterThreeInHome = AppConfiguration.isFolderFilterThreeInHome()
    private var folderFilterFourInHome = AppConfiguration.isFolderFilterFourInHome()
    private var folderFilterTwoInHome = AppConfiguration.isFolderFilterTwoInHome()
    private var mainTileFilterKey = AppConfiguration.getMainTileFilterKey()
    private var mainTileInHome = AppConfiguration.isMainTileInHome()
    private var newUiInFolderCourses = AppConfiguration.isNewUiInFolderCourses()
    private var secondaryMainTileFilterKey = AppConfiguration.getSecondaryMainTileFilterKey()
    private var secondaryMainTileInHome = AppConfiguration.isSecondaryMainTileInHome()
    private var testPassTileAfterPurchase = AppConfiguration.isTestPassTileAfterPurchase()
    /**
     * Bound to the main looper, so the delayed retries in checkModel and checkModelOnResume run on
     * the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Waits for the dashboard configuration, then re-reads every flag and key from
     * AppConfiguration before calling loadData. The field initializers ran at construction, so
     * their values may predate the loaded configuration.
     */
    fun checkModel(view: View) {
        val configurationModel = dashboardViewModel.configurationModel
        if (configurationModel == null) {
            // Configuration not loaded yet; retry in a second.
            loader?.show()
            // This retries every 1000 ms with no limit until the configuration arrives, and the
            // loader is shown again on each pass.
            handler.postDelayed({ checkModel(view) }, 1000L)
            return
        }
        cardTypeSlider = AppConfiguration.isCardTypeSlider()
        showTestimonials = AppConfiguration.isShowTestimonials()
        helplineInHome = AppConfiguration.isHelplineInHome()
        hideSlider = AppConfiguration.isHideSlider()
        infoInHome = AppConfiguration.getInfoInHome()
        poweredByAppx = AppConfiguration.isPoweredByAppx()
        showSocialsInHome = AppConfiguration.isShowSocialsInHome()
        sliderDelay = AppConfiguration.getSliderDelay()
        testimonialDisplay = AppConfiguration.isTestimonialDisplay()
        showNewTestimonialUi = AppConfiguration.isShowNewTestimonialUi()
        appCategoryInHome = AppConfiguration.isAppCategoryInHome()
        featuredFolderCoursesInHome = AppConfiguration.isFeaturedFolderCoursesInHome()
        showEmbedInHome = AppConfiguration.isShowEmbedInHome()
        featuredNormalCoursesInHome = AppConfiguration.isFeaturedNormalCoursesInHome()
        showUnPurchasedCourses = AppConfiguration.isShowUnPurchasedCourses()
        // This flag is always true. Unlike its neighbours, it is never read from AppConfiguration.
        mainFeaturedFolderCoursesInHome = true
        horizontalFeaturedFolderCourseOldUi = AppConfiguration.isHorizontalFeaturedFolderCourseOldUi()
        horizontalFolderFilterOneUi = AppConfiguration.isHorizontalFolderFilterOneUi()
        categorizedFolderUi = AppConfiguration.isCategorizedFolderUi()
        folderCoursesFilterEightKey = AppConfiguration.getFolderCoursesFilterEightKey()
        folderCoursesFilterFiveKey = AppConfiguration.getFolderCoursesFilterFiveKey()
        folderCoursesFilterFolderEightKey = AppConfiguration.getFolderCoursesFilterFolderEightKey()
        folderCoursesFilterFolderFiveKey = AppConfiguration.getFolderCoursesFilterFolderFiveKey()
        folderCoursesFilterFolderFourKey = AppConfiguration.getFolderCoursesFilterFolderFourKey()
        folderCoursesFilterFolderOneKey = AppConfiguration.getFolderCoursesFilterFolderOneKey()
        folderCoursesFilterFolderSevenKey = AppConfiguration.getFolderCoursesFilterFolderSevenKey()
        folderCoursesFilterFolderSixKey = AppConfiguration.getFolderCoursesFilterFolderSixKey()
        folderCoursesFilterFolderThreeKey = AppConfiguration.getFolderCoursesFilterFolderThreeKey()
        folderCoursesFilterFolderTwoKey = AppConfiguration.getFolderCoursesFilterFolderTwoKey()
        folderCoursesFilterFourKey = AppConfiguration.getFolderCoursesFilterFourKey()
        folderCoursesFilterOneKey = AppConfiguration.getFolderCoursesFilterOneKey()
        folderCoursesFilterSevenKey = AppConfiguration.getFolderCoursesFilterSevenKey()
        folderCoursesFilterSixKey = AppConfiguration.getFolderCoursesFilterSixKey()
        folderCoursesFilterThreeKey = AppConfiguration.getFolderCoursesFilterThreeKey()
        folderCoursesFilterTwoKey = AppConfiguration.getFolderCoursesFilterTwoKey()
        folderFilterOneInHome = AppConfiguration.isFolderFilterOneInHome()
        folderFilterThreeInHome = AppConfiguration.isFolderFilterThreeInHome()
        folderFilterFourInHome = AppConfiguration.isFolderFilterFourInHome()
        folderFilterTwoInHome = AppConfiguration.isFolderFilterTwoInHome()
        mainTileFilterKey = AppConfiguration.getMainTileFilterKey()
        mainTileInHome = AppConfiguration.isMainTileInHome()
        newUiInFolderCourses = AppConfiguration.isNewUiInFolderCourses()
        secondaryMainTileFilterKey = AppConfiguration.getSecondaryMainTileFilterKey()
        secondaryMainTileInHome = AppConfiguration.isSecondaryMainTileInHome()
        testPassTileAfterPurchase = AppConfiguration.isTestPassTileAfterPurchase()
        // The loader is hidden only on the pass that finds the configuration, so it stays visible
        // through every retry before it.
        loader?.hide()
        loadData(configurationModel, view)
    }

    /**
     * Same one-second polling as checkModel, but no loader is shown while waiting.
     */
    fun checkModelOnResume() {
        if (dashboardViewModel.configurationModel == null) {
            // Configuration not loaded yet; retry in a second.
            handler.postDelayed({ checkModelOnResume() }, 1000L)
            return
        }
        loadDataOnResume()
    }

    override fun deleteItem(
        marketingNotification: MarketingNotification
    ) {
        // The notification is deleted first so that the slider rebuilt next no longer contains it.
        VideosDatabase(this.context, 27).deleteMarketingNotification(marketingNotification.id)
        setUnPurchasedCoursesSlider()
    }

    override fun dismissDialog() {
        dismissPleaseWaitDialog()
    }

    override fun folderOnClick(folder: CourseModel) {
        // apply() writes to disk in the background but updates the in-memory preferences at once.
        // The activity started below therefore reads this folder id under NEW_COURSE_FILTER.
        sharedPreferences.edit().putString("NEW_COURSE_FILTER", folder.id)
            .apply()
        // categorizedFolderUi holds its construction-time value until checkModel has refreshed it.
        val intent = if (categorizedFolderUi) {
            Intent(
                context,
                CategorizedFolderLevelCoursesActivity::class.java
            )
        } else Intent(context, FolderLevelCoursesActivity::class.java)
        startActivity(intent)
    }

    /**
     * The host activity must be a MainActivity or this cast throws ClassCastException. The
     * activity field must also be set before this is called.
     */
    override fun hideDialog() {
        (activity as MainActivity).dismissPleaseWaitDialog()
    }

    /**
     * value must be a non-null decimal integer string. A null value throws at the non-null
     * assertion, and a non-numeric one throws NumberFormatException from toInt.
     */
    override fun insertDemoLead(value: String?) { insertLead("View Demo", 3, value!!.toInt()) }
}
