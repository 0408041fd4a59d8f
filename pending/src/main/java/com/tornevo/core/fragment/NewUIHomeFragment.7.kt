package com.tornevo.core.fragment

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import com.tornevo.core.activity.CategorizedFolderLevelCoursesActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.activity.FolderLevelCoursesActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.activity.TestPassNewActivity
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseAdapterListener
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.EmbedClickListener
import com.tornevo.core.adapter.LiveClassAdapter
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.MarketingNotification
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.utils.Loader
import com.google.gson.Gson
import config.AppConfig
import app.databinding.pricing.PricingPlansBinding
import tracking.EventTracker
import app.binding.NewUIHomeBinding

class NewUIHomeFragment : CustomFragment(), CategoriesDialogView, SliderView3, CourseListener,
    CourseActionListener, FeaturedFoldersView, CouponView, CounsellingView, FeedView,
    CourseActionListener2, CourseClickListener3, FeaturedCoursesView, CourseView,
    TestimonialsView, CourseClickListener, UserCategoriesView, FolderCoursesView,
    TestPassView, CategoryListener, LiveVideosView, EmbedClickListener, TestSeriesListView,
    BillingView, AdapterItemListener, TestSubjectView, QuizView, CourseAdapterListener {
    private lateinit var binding: NewUIHomeBinding
    /**
     * These are snapshots taken at construction. checkModel overwrites them once
     * dashboardViewModel has a configuration.
     */
    private var cardTypeSlider: Boolean = AppConfig.cardTypeSlider()
    private var showTestimonials: Boolean = AppConfig.showTestimonials()
    private var helplineInHome: Boolean = AppConfig.helplineInHome()
    private var hideSlider: Boolean = AppConfig.hideSlider()
    private var infoInHome: String = AppConfig.infoInHome()
    private var poweredByAppx: Boolean = AppConfig.poweredByAppx()
    private var showSocialsInHome: Boolean = AppConfig.showSocialsInHome()
    private var sliderDelay: Int = AppConfig.sliderDelay()
    private var testimonialDisplay: Boolean = AppConfig.testimonialDisplay()
    private var showNewTestimonialUi: Boolean = AppConfig.showNewTestimonialUi()
    private var appCategoryInHome: Boolean = AppConfig.appCategoryInHome()
    private var featuredFolderCoursesInHome: Boolean = AppConfig.featuredFolderCoursesInHome()
    private var showEmbedInHome: Boolean = AppConfig.showEmbedInHome()
    private var featuredNormalCoursesInHome: Boolean = AppConfig.featuredNormalCoursesInHome()
    private var showUnPurchasedCourses: Boolean = AppConfig.showUnPurchasedCourses()
    /**
     * This flag is never read from AppConfig. It is forced to true both here and in checkModel.
     */
    private var mainFeaturedFolderCoursesInHome: Boolean = true
    private var horizontalFeaturedFolderCourseOldUi: Boolean =
        AppConfig.horizontalFeaturedFolderCourseOldUi()
    private var horizontalFolderFilterOneUi: Boolean = AppConfig.horizontalFolderFilterOneUi()
    private var categorizedFolderUi: Boolean = AppConfig.categorizedFolderUi()
    private var folderCoursesFilterEightKey: String = AppConfig.folderCoursesFilterEightKey()
    private var folderCoursesFilterFiveKey: String = AppConfig.folderCoursesFilterFiveKey()
    private var folderCoursesFilterFolderEightKey: String =
        AppConfig.folderCoursesFilterFolderEightKey()
    private var folderCoursesFilterFolderFiveKey: String =
        AppConfig.folderCoursesFilterFolderFiveKey()
    private var folderCoursesFilterFolderFourKey: String =
        AppConfig.folderCoursesFilterFolderFourKey()
    private var folderCoursesFilterFolderOneKey: String =
        AppConfig.folderCoursesFilterFolderOneKey()
    private var folderCoursesFilterFolderSevenKey: String =
        AppConfig.folderCoursesFilterFolderSevenKey()
    private var folderCoursesFilterFolderSixKey: String =
        AppConfig.folderCoursesFilterFolderSixKey()
    private var folderCoursesFilterFolderThreeKey: String =
        AppConfig.folderCoursesFilterFolderThreeKey()
    private var folderCoursesFilterFolderTwoKey: String =
        AppConfig.folderCoursesFilterFolderTwoKey()
    private var folderCoursesFilterFourKey: String = AppConfig.folderCoursesFilterFourKey()
    private var folderCoursesFilterOneKey: String = AppConfig.folderCoursesFilterOneKey()
    private var folderCoursesFilterSevenKey: String = AppConfig.folderCoursesFilterSevenKey()
    private var folderCoursesFilterSixKey: String = AppConfig.folderCoursesFilterSixKey()
    private var folderCoursesFilterThreeKey: String = AppConfig.folderCoursesFilterThreeKey()
    private var folderCoursesFilterTwoKey: String = AppConfig.folderCoursesFilterTwoKey()
    private var folderFilterOneInHome: Boolean = AppConfig.folderFilterOneInHome()
    private var folderFilterThreeInHome: Boolean = AppConfig.folderFilterThreeInHome()
    private var folderFilterTwoInHome: Boolean = AppConfig.folderFilterTwoInHome()
    private var mainTileFilterKey: String = AppConfig.mainTileFilterKey()
    private var mainTileInHome: Boolean = AppConfig.mainTileInHome()
    private var newUiInFolderCourses: Boolean = AppConfig.newUiInFolderCourses()
    private var secondaryMainTileFilterKey: String = AppConfig.secondaryMainTileFilterKey()
    private var secondaryMainTileInHome: Boolean = AppConfig.secondaryMainTileInHome()
    private var testPassTileAfterPurchase: Boolean = AppConfig.testPassTileAfterPurchase()
    /**
     * Inside this class the name activity means this field, not the host Activity. Code that needs
     * the actual host, as in socialContactsFromGradleLambda45, calls getActivity() explicitly.
     */
    private lateinit var activity: Activity
    lateinit var embedsRecycler: RecyclerView
    /**
     * Bound to the main looper, so the delayed retries run on the UI thread where views may be
     * touched.
     */
    val handler = Handler(Looper.getMainLooper())
    lateinit var seeMoreEmbeds: TextView
    lateinit var embedsLayout: LinearLayout
    lateinit var liveClassAdapter: LiveClassAdapter
    var loader: Loader? = null
    private fun testPass() {
        binding.testPassCard.setOnClickListener {
            EventTracker.track()
            // apply() updates the in-memory preferences at once and writes to disk later. The flag
            // is therefore readable through the same SharedPreferences before the activity starts.
            sharedPreferences.edit().putBoolean("TEST_PASS_FLOW_ON", true).apply()

            startActivity(
                Intent(context, TestPassNewActivity::class.java).putExtra(
                    "title",
                    "Test Pass".replace(Regex("\\s+"), " ")
                )
            )
        }
    }

    override fun handleLayouts(isLoading: Boolean) {
        // While loading, the home content is GONE rather than INVISIBLE, so it takes no layout
        // space.
        val value = if (isLoading) {

            View.GONE
        } else {
            View.VISIBLE
        }

        binding.homeContent.visibility = value
    }

    /**
     * Polls every 1000 ms until configurationModel is non-null, and the retries have no limit. The
     * loader is shown on each retry and hidden only once the model exists. loadData runs exactly
     * once per successful pass.
     */
    fun checkModel(view: View) {
        val configurationModel = dashboardViewModel.configurationModel
        if (configurationModel == null) {
            // Configuration not loaded yet; retry in a second.
            loader?.show()
            handler.postDelayed({ checkModel(view) }, 1000L)
            return
        }
        // The field initialisers ran when the fragment was constructed, possibly before the
        // configuration arrived. Every flag and key is re-read here so that loadData runs only
        // after they reflect the loaded configuration.
        cardTypeSlider = AppConfig.cardTypeSlider()
        showTestimonials = AppConfig.showTestimonials()
        helplineInHome = AppConfig.helplineInHome()
        hideSlider = AppConfig.hideSlider()
        infoInHome = AppConfig.infoInHome()
        poweredByAppx = AppConfig.poweredByAppx()
        showSocialsInHome = AppConfig.showSocialsInHome()
        sliderDelay = AppConfig.sliderDelay()
        testimonialDisplay = AppConfig.testimonialDisplay()
        showNewTestimonialUi = AppConfig.showNewTestimonialUi()
        appCategoryInHome = AppConfig.appCategoryInHome()
        featuredFolderCoursesInHome = AppConfig.featuredFolderCoursesInHome()
        showEmbedInHome = AppConfig.showEmbedInHome()
        featuredNormalCoursesInHome = AppConfig.featuredNormalCoursesInHome()
        showUnPurchasedCourses = AppConfig.showUnPurchasedCourses()
        mainFeaturedFolderCoursesInHome = true
        horizontalFeaturedFolderCourseOldUi = AppConfig.horizontalFeaturedFolderCourseOldUi()
        horizontalFolderFilterOneUi = AppConfig.horizontalFolderFilterOneUi()
        categorizedFolderUi = AppConfig.categorizedFolderUi()
        folderCoursesFilterEightKey = AppConfig.folderCoursesFilterEightKey()
        folderCoursesFilterFiveKey = AppConfig.folderCoursesFilterFiveKey()
        folderCoursesFilterFolderEightKey = AppConfig.folderCoursesFilterFolderEightKey()
        folderCoursesFilterFolderFiveKey = AppConfig.folderCoursesFilterFolderFiveKey()
        folderCoursesFilterFolderFourKey = AppConfig.folderCoursesFilterFolderFourKey()
        folderCoursesFilterFolderOneKey = AppConfig.folderCoursesFilterFolderOneKey()
        folderCoursesFilterFolderSevenKey = AppConfig.folderCoursesFilterFolderSevenKey()
        folderCoursesFilterFolderSixKey = AppConfig.folderCoursesFilterFolderSixKey()
        folderCoursesFilterFolderThreeKey = AppConfig.folderCoursesFilterFolderThreeKey()
        folderCoursesFilterFolderTwoKey = AppConfig.folderCoursesFilterFolderTwoKey()
        folderCoursesFilterFourKey = AppConfig.folderCoursesFilterFourKey()
        folderCoursesFilterOneKey = AppConfig.folderCoursesFilterOneKey()
        folderCoursesFilterSevenKey = AppConfig.folderCoursesFilterSevenKey()
        folderCoursesFilterSixKey = AppConfig.folderCoursesFilterSixKey()
        folderCoursesFilterThreeKey = AppConfig.folderCoursesFilterThreeKey()
        folderCoursesFilterTwoKey = AppConfig.folderCoursesFilterTwoKey()
        folderFilterOneInHome = AppConfig.folderFilterOneInHome()
        folderFilterThreeInHome = AppConfig.folderFilterThreeInHome()
        folderFilterTwoInHome = AppConfig.folderFilterTwoInHome()
        mainTileFilterKey = AppConfig.mainTileFilterKey()
        mainTileInHome = AppConfig.mainTileInHome()
        newUiInFolderCourses = AppConfig.newUiInFolderCourses()
        secondaryMainTileFilterKey = AppConfig.secondaryMainTileFilterKey()
        secondaryMainTileInHome = AppConfig.secondaryMainTileInHome()
        testPassTileAfterPurchase = AppConfig.testPassTileAfterPurchase()
        loader?.hide()
        loadData(configurationModel, view)
    }

    /**
     * This is the same one-second polling as checkModel, but with no loader. It also skips the
     * flag refresh, so it relies on values already read.
     */
    fun checkModelOnResume() {
        if (dashboardViewModel.configurationModel == null) {
            // Configuration not loaded yet; retry in a second.
            handler.postDelayed({ checkModelOnResume() }, 1000L)
        } else {
            loadDataOnResume()
        }
    }

    private fun socialContactsFromGradleLambda43(homeFragment: NewUIHomeFragment, view: View?) {
        AppUtils.openSocialLink(homeFragment.requireContext(), "")
    }

    private fun socialContactsFromGradleLambda44(homeFragment: NewUIHomeFragment, view: View?) {
        AppUtils.openSocialLink(homeFragment.requireContext(), "")
    }

    private fun socialContactsFromGradleLambda45(homeFragment: NewUIHomeFragment, view: View?) {
        // getActivity() returns the current host, not the activity field. It can be null once the
        // fragment is detached.
        AppUtils.openSocialLinks(homeFragment.getActivity(), homeFragment.dashboardViewModel.socialLinks)
    }

    /**
     * The course is passed as Gson JSON under SELECTED_FOLDER_COURSE, not as an Intent extra. It
     * is stored before startActivity so the entry exists when the activity launches.
     */
    override fun aadhaarVerified(courseModel: CourseModel) {
        super.aadhaarVerified(courseModel)
        sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", Gson().toJson(courseModel))
            .apply()
        startActivity(Intent(requireContext(), FolderCourseTabContentsActivity::class.java))
    }

    override fun deleteItem(marketingNotification: MarketingNotification) {
        // Deletes by notification id first, then rebuilds the unpurchased-courses slider so the
        // removed entry no longer shows.
        PricingPlansBinding(context, 27).delete(marketingNotification.id)
        setUnPurchasedCoursesSlider()
    }

    override fun dismissDialog() {
        dismissPleaseWaitDialog()
    }

    override fun folderOnClick(folder: CourseModel) {
        // The folder id is stored under NEW_COURSE_FILTER before launch. It is written even if the
        // id is null.
        sharedPreferences.edit().putString("NEW_COURSE_FILTER", folder.id).apply()
        // categorizedFolderUi holds whatever checkModel last read, or the construction-time value
        // if checkModel has not completed.
        startActivity(
            if (categorizedFolderUi) {
                (Intent(context, CategorizedFolderLevelCoursesActivity::class.java))
            } else {
                (Intent(context, FolderLevelCoursesActivity::class.java))
            }
        )
    }

    /**
     * Requires the activity field to be initialised and to hold a MainActivity. An unset field
     * throws UninitializedPropertyAccessException, and any other host throws ClassCastException.
     */
    override fun hideDialog() {
        (activity as MainActivity).dismissPleaseWaitDialog()
    }

    /**
     * demoString must be non-null and parse as an Int. Null throws NullPointerException, and text
     * such as "12a" throws NumberFormatException before any lead is inserted.
     */
    override fun insertDemoLead(demoString: String?) {
        insertLead("View Demo", 3, demoString!!.toInt())
    }

    override fun insertLead(message: String) {
    }

}
