package com.tornevo.core.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentHomeBinding
import app.binding.TestimonialItemBinding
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
import com.tornevo.core.R
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.EmbedClickListener
import com.tornevo.core.model.ConfigurationModel
import com.tornevo.core.model.SocialLinksModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel
import common.AppConfig
import common.ContentType
import app.databinding.pricing.PlayerToolbarBinding
import image.ImageLoader
import logging.ErrorReporter

class MainHomeFragment : CustomFragment(), CategoriesDialogView, SliderView3,
    CourseListener, CourseActionListener, FeaturedFoldersView, CouponView, CounsellingView,
    FeedView, CourseActionListener2, CourseClickListener3, FeaturedCoursesView, CourseView,
    TestimonialsView, CourseClickListener, UserCategoriesView, FolderCoursesView, TestPassView,
    CategoryListener, LiveVideosView, AdapterItemListener, EmbedClickListener, TestTitleView,
    TestSubjectView, BillingView {

    companion object {
        /**
         * Held in the companion object, so the value is shared by every instance of this fragment.
         */
        var settingsInterface: CourseRefreshListener? = null
    }

    lateinit var binding: FragmentHomeBinding
    private lateinit var socialLinks: List<SocialLinksModel>
    private lateinit var courseViewModel: CourseViewModel
    private var liveClassesViewModel: NavigationLiveClassViewModel? = null
    private lateinit var folderCourseViewModel: FolderCourseViewModel
    private lateinit var testSeriesIsPaid: String

    private lateinit var testSeriesViewModel: TestSeriesViewModel

    private var llTestSeries: LinearLayout? = null

    private var tvSeeAllTestSeries: TextView? = null

    private var rvTestSeries: RecyclerView? = null

    private var scrollingText: TextView? = null
    /**
     * These flags are read from AppConfig once, when the fragment is constructed. Config changes
     * made later only take effect in a new instance.
     */
    private var showTestimonials = AppConfig.showTestimonials()
    private var helplineInHome = AppConfig.helplineInHome()
    private var hideSlider = AppConfig.hideSlider()
    private var infoInHome = AppConfig.infoInHome()
    private var poweredByAppx = AppConfig.poweredByAppx()
    private var showSocialsInHome = AppConfig.showSocialsInHome()
    private var testimonialDisplay = AppConfig.testimonialDisplay()
    private var showNewTestimonialUi = AppConfig.showNewTestimonialUi()
    private var showEmbedInHome = AppConfig.showEmbedInHome()
    private var showUnPurchasedCourses = AppConfig.showUnPurchasedCourses()
    private var folderCoursesFilterOneKey = AppConfig.folderCoursesFilterOneKey()
    private var folderCoursesFilterThreeKey = AppConfig.folderCoursesFilterThreeKey()
    private var folderCoursesFilterTwoKey = AppConfig.folderCoursesFilterTwoKey()
    private var folderFilterOneInHome = AppConfig.folderFilterOneInHome()
    private var folderFilterThreeInHome = AppConfig.folderFilterThreeInHome()
    private var folderFilterTwoInHome = AppConfig.folderFilterTwoInHome()
    private var mainTileInHome = AppConfig.mainTileInHome()
    private var secondaryMainTileInHome = AppConfig.secondaryMainTileInHome()
    private val sliderRunningText = AppConfig.sliderRunningText()

    fun loadData(model: ConfigurationModel, view: View) {
        //set scroll text
        try {
            scrollingText = view.findViewById(R.id.tv_textTrack)
        } catch (e: Exception) {
        }
        // When the view model has no social links, the contacts fall back to the build
        // configuration.
        if (showSocialsInHome) {
            socialLinks = dashboardViewModel.socialLinks
            if (!AppUtils.isListEmpty(socialLinks)) socialContacts() else socialContactsFromGradle()
        } else {
            binding.socialsLayout.rootLayout.visibility = View.GONE
        }

        if (hideSlider) {
            binding.slider.visibility = View.GONE
        } else {
            // On tablets the slider is 30% of the screen height, so a 2000 px screen gives 600 px.
            // Phones use the slider_height dimension with wider side margins.
            if (AppUtils.isTablet(context)) {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (AppUtils.getScreenHeight() * 0.3).toInt())
                layoutParams.setMargins(10, 0, 10, 0)
                binding.slider.layoutParams = layoutParams
            } else {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, this.resources.getDimensionPixelSize(R.dimen.slider_height))
                layoutParams.setMargins(30, 0, 30, 0)
                binding.slider.layoutParams = layoutParams
            }
            dashboardViewModel.fetchSliderData(this, false)
        }

        // Configured running text takes priority. Otherwise any text already in the layout is
        // kept, and the view is hidden only when both are empty.
        if (!AppUtils.isStringEmpty(sliderRunningText)) {
            scrollingText?.text = sliderRunningText
            scrollingText?.visibility = View.VISIBLE
            // Focus is requested so the text can scroll.
            scrollingText?.requestFocus()
        } else if (!AppUtils.isStringEmpty(scrollingText?.text.toString())) {
            scrollingText?.visibility = View.VISIBLE
            scrollingText?.requestFocus()
        } else {
            scrollingText?.visibility = View.GONE
        }

        courseViewModel.fetchCategories()
        // Hidden until categories arrive from the fetch above.
        binding.seeAllCategories.visibility = View.GONE
        binding.seeAllCategories.setOnClickListener(SeeAllClickListener(this, 14))
        initFolderCourses()
        // Hidden until folder course data is delivered.
        binding.folderCoursesLayout.visibility = View.GONE
        initTiles()
        setSlider()
        if (showTestimonials) {
            // Cached testimonials are shown at once so the section is not empty. The fetch below
            // still runs and refreshes them.
            if (!AppUtils.isListEmpty(dashboardViewModel.cachedTestimonials)) {
                setTestimonials(dashboardViewModel.cachedTestimonials)
            }
            dashboardViewModel.getTestimonials(this)
        } else {
            binding.testimonialsLayout.rootLayout.visibility = View.GONE
        }
        // This shared static listener captures this fragment. Each call to loadData replaces it,
        // so only the latest instance receives refreshes.
        settingsInterface = CourseRefreshListener { dashboardViewModel.fetchConfiguration(this, true) }

        if (helplineInHome) {
            binding.helplineLayout.visibility = View.VISIBLE
            binding.helplineText.text = ""
        } else {
            binding.helplineLayout.visibility = View.GONE
        }

        if (!AppUtils.isStringEmpty(infoInHome)) {
            (binding.infoLayout.infoCard as CardView).visibility = View.VISIBLE
            (binding.infoLayout.infoText as TextView).text = infoInHome
        } else {
            (binding.infoLayout.infoCard as CardView).visibility = View.GONE
        }

        binding.poweredByLayout.rootLayout.visibility = if (poweredByAppx) View.VISIBLE else View.GONE

        binding.mainTile.visibility = if (mainTileInHome) View.VISIBLE else View.GONE
        // The image is loaded even while the tile is hidden.
        ImageLoader.loadImage(binding.mainTile, AppConfig.mainTileImageUrl())

        binding.secondaryMainTile.visibility = if (secondaryMainTileInHome) View.VISIBLE else View.GONE
        ImageLoader.loadImage(binding.secondaryMainTile, AppConfig.secondaryMainTileImageUrl())

        (binding.testimonialDisplayLayout.testimonialContainer as LinearLayout).visibility =
            if (testimonialDisplay) View.VISIBLE else View.GONE
        // When testimonialDisplay is off, neither sub-layout is changed, because the whole
        // container is already hidden.
        if (testimonialDisplay && showNewTestimonialUi) {
            (binding.testimonialDisplayLayout.oldTestimonialLayout as LinearLayout).visibility = View.GONE
            (binding.testimonialDisplayLayout.newTestimonialLayout as TestimonialItemBinding).rootLayout.visibility = View.VISIBLE
        } else if (testimonialDisplay) {
            (binding.testimonialDisplayLayout.oldTestimonialLayout as LinearLayout).visibility = View.VISIBLE
            (binding.testimonialDisplayLayout.newTestimonialLayout as TestimonialItemBinding).rootLayout.visibility = View.GONE
        }

        // Each title is read from the layout now. Text set on these titles later is not passed to
        // the listener.
        setFolderFilterSeeAllClickListener(binding.folderFilterOneSeeAll, folderCoursesFilterOneKey, binding.folderFilterOneTitle.text.toString())
        setFolderFilterSeeAllClickListener(binding.folderFilterTwoSeeAll, folderCoursesFilterTwoKey, binding.folderFilterTwoTitle.text.toString())
        setFolderFilterSeeAllClickListener(binding.folderFilterThreeSeeAll, folderCoursesFilterThreeKey, binding.folderFilterThreeTitle.text.toString())

        binding.secondaryMainTile.setOnClickListener(SeeAllClickListener(this, 15))
        binding.mainTile.setOnClickListener(SeeAllClickListener(this, 16))
        // If a view lookup fails, the error is reported and the test series fetch is skipped.
        try{
            if (AppConfig.showTestSeriesInHome()) {
                llTestSeries = view.findViewById(R.id.ll_testSeries)
                tvSeeAllTestSeries = view.findViewById(R.id.tv_seeAllTestSeries)
                rvTestSeries = view.findViewById(R.id.rv_testSeries)
                testSeriesViewModel.fetchAllTestSeries(this, 0, "")
            }
        }catch (e:Exception){
            e.toString()
            ErrorReporter.report()
        }

        (binding.testimonialDisplayLayout.testimonialContainer as LinearLayout).setOnClickListener(SeeAllClickListener(this, 17))
        (binding.testimonialDisplayLayout.testimonialButton as Button).setOnClickListener(SeeAllClickListener(this, 18))
        if (showNewTestimonialUi) (binding.testimonialDisplayLayout.newTestimonialLayout as TestimonialItemBinding).actionButton.setOnClickListener(SeeAllClickListener(this, 0))

        //show embed layout when enabled in the configuration
        if (showEmbedInHome) {
            // A failure in any lookup skips the fetch and the click listener that follow it in
            // this block.
            try {
                embedsLayout = view.findViewById(R.id.embedsLayout)
                embedsRecycler = view.findViewById(R.id.embedsRecycler)
                seeMoreEmbeds = view.findViewById(R.id.seeMoreEmbeds)
                liveClassesViewModel?.fetchNavigationLiveClasses(this, 0)
                seeMoreEmbeds.setOnClickListener(SeeAllClickListener(this, 1))
            } catch (e: Exception) {
                ErrorReporter.report()
                ErrorReporter.report()
            }
        }
    }

    fun loadDataOnResume() {
        setName()
        // The model check runs 500 ms later on the main thread. The loading layout is hidden right
        // away rather than after that check.
        Handler(Looper.getMainLooper()).postDelayed(CheckModelOnResumeRunnable(this, 0), 500)
        binding.loadingLayout.visibility = View.GONE
        // Each enabled filter section is fetched again on every resume. A disabled section is
        // hidden.
        if (folderFilterOneInHome) {
            folderCourseViewModel.getFolderFilterOneCourses(this, 0)
        } else {
            binding.folderFilterOneLayout.visibility = View.GONE
        }
        if (folderFilterTwoInHome) {
            folderCourseViewModel.getFolderFilterTwoCourses(this, 0)
        } else {
            binding.folderFilterTwoLayout.visibility = View.GONE
        }
        if (folderFilterThreeInHome) {
            folderCourseViewModel.getFolderFilterThreeCourses(this, 0)
        } else {
            binding.folderFilterThreeLayout.visibility = View.GONE
        }
        (binding.unPurchasedCoursesLayout.coursesContainer as LinearLayout).visibility =
            if (showUnPurchasedCourses) View.VISIBLE else View.GONE
        // The slider is only set up when the container above is visible.
        if (showUnPurchasedCourses) setUnPurchasedCoursesSlider()
    }

    // ================================TestSeries=======================================//

    override fun moveToTestTitleFragment(paidFlag: String?) {
        // A null paidFlag is resolved from the selected test series: it counts as "0" only when
        // isPaid is "0" and offerPrice is above zero, otherwise "1". For example, isPaid "0" with
        // offerPrice 199 gives "0", while isPaid "0" with offerPrice 0 gives "1".
        testSeriesIsPaid =
            paidFlag
                ?: if (testSeriesViewModel.selectedTestSeries.isPaid == "0" && testSeriesViewModel.selectedTestSeries.offerPrice.toInt() > 0) "0" else "1"
        // The resolved status is stored under ContentType.TestSeries and the selected series id
        // before the subject fetch starts.
        PlayerToolbarBinding(requireContext()).savePurchaseStatus(
            testSeriesIsPaid,
            ContentType.TestSeries,
            testSeriesViewModel.selectedTestSeries.id
        )
        // The wait dialog is closed before the subject fetch begins.
        dismissPleaseWaitDialog()
        testSeriesViewModel.fetchTestSeriesSubject(
            this,
            testSeriesViewModel.selectedTestSeries.id
        )
        // Demo leads are posted only when the resolved status is "0", whether it came from
        // paidFlag or was derived above.
        if (testSeriesIsPaid == "0") dashboardViewModel.postDemoLeads(
            testSeriesViewModel.selectedTestSeries.id,
            "3",
            "2"
        )
    }

}
