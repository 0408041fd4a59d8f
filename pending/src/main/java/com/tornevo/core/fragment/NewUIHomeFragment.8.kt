package com.tornevo.core.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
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
import app.callback.QuizView
import app.callback.SliderView3
import app.callback.TestPassView
import app.callback.TestSeriesListView
import app.callback.TestSubjectView
import app.callback.TestTitleView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import com.tornevo.core.R
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseAdapterListener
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
import config.AppConfig
import config.ContentType
import image.ImageLoader
import app.databinding.pricing.PlayerToolbarBinding
import reporting.ErrorReporter
import app.support.adapter.SettingsCallback
import app.binding.NewUIHomeBinding
import app.binding.TestimonialItemBinding

class NewUIHomeFragment : CustomFragment(), CategoriesDialogView, SliderView3, CourseListener, CourseActionListener, FeaturedFoldersView, CouponView, CounsellingView, FeedView, CourseActionListener2, CourseClickListener3, FeaturedCoursesView, CourseView, TestimonialsView, CourseClickListener, UserCategoriesView, FolderCoursesView, TestPassView, CategoryListener, LiveVideosView, EmbedClickListener, TestTitleView, BillingView, AdapterItemListener, TestSubjectView, QuizView, CourseAdapterListener{
    companion object {
        /**
         * This lives in the companion, so one value is shared by all instances, and each loadData
         * call replaces it.
         */
        private var settingsInterface: SettingsListener? = null
    }

    private lateinit var binding: NewUIHomeBinding
    private lateinit var courseViewModel: CourseViewModel

    private lateinit var testSeriesViewModel: TestSeriesViewModel
    private lateinit var testSeriesIsPaid: String
    private lateinit var folderCourseViewModel: FolderCourseViewModel
    private var scrollingText: TextView? = null
    private var liveClassesViewModel: NavigationLiveClassViewModel? = null

    private lateinit var socialLinks: List<SocialLinksModel>

    /**
     * These flags are read from AppConfig once, when the fragment is constructed. Later changes to
     * AppConfig are not seen by this instance.
     */
    private var showTestimonials: Boolean = AppConfig.showTestimonials()
    private var helplineInHome: Boolean = AppConfig.helplineInHome()
    private var hideSlider: Boolean = AppConfig.hideSlider()
    private var infoInHome: String = AppConfig.infoInHome()
    private var poweredByAppx: Boolean = AppConfig.poweredByAppx()
    private var showSocialsInHome: Boolean = AppConfig.showSocialsInHome()
    private var testimonialDisplay: Boolean = AppConfig.testimonialDisplay()
    private var showNewTestimonialUi: Boolean = AppConfig.showNewTestimonialUi()
    private var showEmbedInHome: Boolean = AppConfig.showEmbedInHome()
    private var showUnPurchasedCourses: Boolean = AppConfig.showUnPurchasedCourses()
    private var folderFilterOneInHome: Boolean = AppConfig.folderFilterOneInHome()
    private var folderFilterThreeInHome: Boolean = AppConfig.folderFilterThreeInHome()
    private var folderFilterTwoInHome: Boolean = AppConfig.folderFilterTwoInHome()
    private var mainTileInHome: Boolean = AppConfig.mainTileInHome()
    private var secondaryMainTileInHome: Boolean = AppConfig.secondaryMainTileInHome()
    private val sliderRunningText: String = AppConfig.sliderRunningText()

    fun loadData(model: ConfigurationModel, view: View) {
        // A failed lookup is ignored. scrollingText then stays null, and every later use of it is
        // null-safe.
        try {
            scrollingText = view.findViewById(R.id.rt_text_view)
        } catch (e: Exception) {
        }

        if (showSocialsInHome) {
            socialLinks = dashboardViewModel.socialLinks
            // Falls back to socialContactsFromGradle when the view model has no links.
            if (!AppUtils.isListEmpty(socialLinks)) {
                socialContacts()
            } else {
                socialContactsFromGradle()
            }
        } else {
            binding.socialsLayout.root.visibility = View.GONE
        }

        if (hideSlider) binding.sliderLayout.visibility = View.GONE
        else {
            val params: ViewGroup.MarginLayoutParams
            // On tablets the slider height is 30% of the screen height, so a 2000 px screen gives
            // 600 px. setMargins takes pixels, so 10 and 30 are raw pixels, not dp.
            if (AppUtils.isTablet(context)) {
                params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (AppUtils.getScreenHeight() * 0.30).toInt()
                )
                params.setMargins(10, 0, 10, 0)
                binding.sliderLayout.layoutParams = params
            } else {
                params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.dp200)
                )
                params.setMargins(30, 0, 30, 0)
                binding.sliderLayout.layoutParams = params
            }
            // Slider data is fetched only when the slider is shown.
            dashboardViewModel.fetchSliderData(this, false)
        }

        if (!AppUtils.isTextEmpty(sliderRunningText)) {
            scrollingText?.text = sliderRunningText
            scrollingText?.visibility = View.VISIBLE
            scrollingText?.requestFocus()
        } else {
            // With no configured text, the view stays visible if it already has text. If
            // scrollingText is null, the null-safe chain makes toString() return "null", which is
            // not empty, so this branch runs but every call in it is skipped.
            if (!AppUtils.isTextEmpty(scrollingText?.text.toString())) {
                scrollingText?.visibility = View.VISIBLE
                scrollingText?.requestFocus()
            } else {
                scrollingText?.visibility = View.GONE
            }
        }

        courseViewModel.fetchCategories()

        binding.categoriesLayout.visibility = View.GONE
        binding.categoriesLayout.setOnClickListener(HomeClickListener(this@NewUIHomeFragment,21))

        initFolderCourses()
        binding.folderCoursesLayout.visibility = View.GONE

        initTiles()

        setSlider()

        if (showTestimonials) {
            // Cached testimonials are shown at once, and a fresh request is made either way.
            if (!AppUtils.isListEmpty(dashboardViewModel.cachedTestimonials)) setTestimonials(dashboardViewModel.cachedTestimonials)
            dashboardViewModel.getTestimonials(this)
        } else binding.testimonialsSection.root.visibility = View.GONE

        settingsInterface = SettingsCallback(27)

        if (helplineInHome) {
            binding.helplineLayout.visibility = View.VISIBLE
            binding.helplineText.text = ""
        } else binding.helplineLayout.visibility = View.GONE

        if (!AppUtils.isTextEmpty(infoInHome)) {
            (binding.infoCard.card as CardView).visibility = View.VISIBLE
            (binding.infoCard.text as TextView).text = infoInHome
        } else (binding.infoCard.card as CardView).visibility = View.GONE

        binding.poweredByLayout.root.visibility = if (poweredByAppx) View.VISIBLE else View.GONE

        binding.mainTile.visibility = if (mainTileInHome) View.VISIBLE else View.GONE
        // Images load even when the tile is hidden.
        ImageLoader.load(binding.mainTile, AppConfig.mainTileImage())
        binding.secondaryMainTile.visibility = if (secondaryMainTileInHome) View.VISIBLE else View.GONE
        ImageLoader.load(binding.secondaryMainTile, AppConfig.secondaryMainTileImage())

        (binding.testimonialCard.layout as LinearLayout).visibility = if (testimonialDisplay) View.VISIBLE else View.GONE

        // When testimonialDisplay is false, neither child's visibility is changed; only the parent
        // layout is hidden.
        if (testimonialDisplay && showNewTestimonialUi) {
            (binding.testimonialCard.oldTestimonial as LinearLayout).visibility = View.GONE
            (binding.testimonialCard.newTestimonial as TestimonialItemBinding).root.visibility = View.VISIBLE
        } else if (testimonialDisplay) {
            (binding.testimonialCard.oldTestimonial as LinearLayout).visibility = View.VISIBLE
            (binding.testimonialCard.newTestimonial as TestimonialItemBinding).root.visibility = View.GONE
        }

        binding.firstTile.setOnClickListener(HomeClickListener(this@NewUIHomeFragment,22))
        binding.secondTile.setOnClickListener(HomeClickListener(this@NewUIHomeFragment,23))
        binding.secondaryMainTile.setOnClickListener(HomeClickListener(this@NewUIHomeFragment,24))
        binding.mainTile.setOnClickListener(HomeClickListener(this@NewUIHomeFragment,25))
        (binding.testimonialCard.layout as LinearLayout).setOnClickListener(HomeClickListener(this@NewUIHomeFragment,26))
        (binding.testimonialCard.button as Button).setOnClickListener(HomeClickListener(this@NewUIHomeFragment,0))

        if (showEmbedInHome) {
            // Any failure in embed setup is reported and the rest is skipped. Views found before
            // the failure stay assigned.
            try {
                embedsLayout = view.findViewById(R.id.embeds_layout)
                embedsRecycler = view.findViewById(R.id.embeds_recycler)
                seeMoreEmbeds = view.findViewById(R.id.see_more_embeds)
                liveClassesViewModel?.fetchNavigationLiveClasses(this, 0)
                seeMoreEmbeds.setOnClickListener(HomeClickListener(this@NewUIHomeFragment,1))
            } catch (e1: Exception) {
                ErrorReporter.report()
                ErrorReporter.report()
            }
        }
    }

    fun loadDataOnResume() {

        androidx.fragment.app.a_2.t(sharedPreferences, "NEW_COURSE_FILTER")
        androidx.fragment.app.a_2.t(sharedPreferences, "SELECTED_STUDYPASS")
        androidx.fragment.app.a_2.v(sharedPreferences, "TEST_PASS_FLOW_ON", false)
        setName()

        // The runnable runs 500 ms later on the main thread, so every visibility change below has
        // already been applied when it runs.
        Handler(Looper.getMainLooper()).postDelayed(HomeRunnable(this, 0), 500)

        binding.rootLayout.visibility = View.GONE

        // Each folder filter is fetched only when enabled. Otherwise its section is hidden.
        if (folderFilterOneInHome) folderCourseViewModel.getFolderFilterOneCourses(this, 0)
        else binding.folderFilterOneLayout.visibility = View.GONE

        if (folderFilterTwoInHome) folderCourseViewModel.getFolderFilterTwoCourses(this, 0)
        else binding.folderFilterTwoLayout.visibility = View.GONE

        if (folderFilterThreeInHome) folderCourseViewModel.getFolderFilterThreeCourses(this, 0)
        else binding.folderFilterThreeLayout.visibility = View.GONE

        (binding.unPurchasedCoursesLayout.container as LinearLayout).visibility = if (!showUnPurchasedCourses) View.GONE else View.VISIBLE

        // The slider is set up only when its container was made visible above.
        if (showUnPurchasedCourses) setUnPurchasedCoursesSlider()
    }

    override fun moveToTestTitleFragment( testSeriesIsPaid: String?) {

        // When the caller passes null, the status is derived: "0" only when the selected series
        // reports isPaid() "0" and its offerPrice is above zero, otherwise "1". For example,
        // isPaid "0" with offerPrice 199 gives "0", and isPaid "0" with offerPrice 0 gives "1".
        this.testSeriesIsPaid = testSeriesIsPaid ?:
        if (testSeriesViewModel.selectedTestSeries.isPaid() == "0" && testSeriesViewModel.selectedTestSeries.offerPrice.toInt() >0) "0" else "1"
        // The status is stored under the selected series id before the subjects are fetched.
        PlayerToolbarBinding(requireContext()).savePurchaseStatus(this.testSeriesIsPaid, ContentType.TestSeries,testSeriesViewModel.selectedTestSeries.id)
        dismissPleaseWaitDialog()
        testSeriesViewModel.fetchTestSeriesSubject(this,testSeriesViewModel.selectedTestSeries.id)

        // Demo leads are posted only for status "0".
        if (this.testSeriesIsPaid == "0") {
            dashboardViewModel.postDemoLeads(testSeriesViewModel.selectedTestSeries.id, "3", "2")
            return
        }

    }

}
