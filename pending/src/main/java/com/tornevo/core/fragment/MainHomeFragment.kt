package com.tornevo.core.fragment

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentHomeBinding
import app.binding.PaymentDialogBinding
import app.callback.AdapterItemListener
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
import app.helper.AppConfig
import app.helper.PlayBillingHelper
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseAdapter2
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.EmbedClickListener
import com.tornevo.core.adapter.FolderCourseAdapter
import com.tornevo.core.adapter.FolderNewCourseAdapter
import com.tornevo.core.adapter.LiveClassAdapter
import com.tornevo.core.model.GridModel
import com.tornevo.core.model.SocialLinksModel
import com.tornevo.core.model.TilesModel
import com.tornevo.core.utils.Loader
import com.tornevo.core.viewmodel.CounsellingViewModel
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FeedViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel
import com.tornevo.core.viewmodel.SettingViewModel
import com.tornevo.core.viewmodel.TestPassViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel

/**
 * The fragment implements every callback interface itself, so this one instance can be handed to
 * each view model and adapter as the receiver of their results and clicks.
 */
class MainHomeFragment : CustomFragment(), CategoriesDialogView, SliderView3, CourseListener,
    CourseActionListener, FeaturedFoldersView, CouponView, CounsellingView, FeedView,
    CourseActionListener2, CourseClickListener3, FeaturedCoursesView, CourseView,
    TestimonialsView, CourseClickListener, UserCategoriesView, FolderCoursesView, TestPassView,
    CategoryListener, LiveVideosView, AdapterItemListener, EmbedClickListener, TestTitleView,
    TestSubjectView, BillingView {

    /**
     * Inside this class the name activity resolves to this field, not to Fragment.getActivity().
     * It stays null until assigned.
     */
    private var activity: Activity? = null
    /**
     * Reading this or any other lateinit view below before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHomeBinding
    private var counsellingViewModel: CounsellingViewModel? = null
    private var courseAdapter: CourseAdapter2? = null
    private var courseViewModel: CourseViewModel? = null
    private var currentTileTitle: String? = null
    lateinit var embedsLayout: LinearLayout
    lateinit var embedsRecycler: RecyclerView
    private var feedViewModel: FeedViewModel? = null
    private var folderCourseAdapter: FolderCourseAdapter? = null
    private var folderCourseViewModel: FolderCourseViewModel? = null
    lateinit var folderFilterFourLayout: LinearLayout
    lateinit var folderFilterFourRecycler: RecyclerView
    lateinit var folderFilterFourTitle: TextView
    private var folderNewCourseAdapter: FolderNewCourseAdapter? = null
    lateinit var liveClassAdapter: LiveClassAdapter
    private var liveClassesViewModel: NavigationLiveClassViewModel? = null
    private var llTestSeries: LinearLayout? = null
    private var loader: Loader? = null
    private var paymentsBinding: PaymentDialogBinding? = null
    private var playBillingHelper: PlayBillingHelper? = null
    private var scrollingText: TextView? = null
    lateinit var seeAllFolderFilterFour: TextView
    lateinit var seeMoreEmbeds: TextView
    private var settingViewModel: SettingViewModel? = null
    private var socialLinks: List<SocialLinksModel>? = null
    private var startIndex = 0
    private var testPassViewModel: TestPassViewModel? = null
    private var testSeriesIsPaid: String? = null
    private var testSeriesViewModel: TestSeriesViewModel? = null
    private var tileItems: ArrayList<GridModel>? = null
    private var tilesModel: TilesModel? = null
    private var totalTiles: ArrayList<GridModel>? = null
    private var tvSeeAllTestSeries: TextView? = null

    /**
     * This must stay declared above the flags that read from it, because property initializers run
     * in declaration order.
     */
    private val configHelper = AppConfig
    /**
     * Each flag below is read from AppConfig once, when the fragment instance is constructed.
     * Later changes in AppConfig are not seen by an instance that already exists, and reassigning
     * one of these vars leaves AppConfig untouched.
     */
    private var cardTypeSlider = configHelper.isCardTypeSlider()
    private var showTestimonials = configHelper.showTestimonials()
    private var helplineInHome = configHelper.isHelplineInHome()
    private var hideSlider = configHelper.hideSlider()
    private var infoInHome = configHelper.getInfoInHome()
    private var poweredByAppx = configHelper.isPoweredByAppx()
    private var showSocialsInHome = configHelper.showSocialsInHome()
    private var sliderDelay = configHelper.getSliderDelay()

    private var testimonialDisplay = configHelper.isTestimonialDisplay()
    private var showNewTestimonialUi = configHelper.showNewTestimonialUi()

    // App Categories
    private var appCategoryInHome = configHelper.isAppCategoryInHome()

    // Folder Courses
    private var featuredFolderCoursesInHome = configHelper.isFeaturedFolderCoursesInHome()
    private var showEmbedInHome = configHelper.showEmbedInHome()
    private var featuredNormalCoursesInHome = configHelper.isFeaturedNormalCoursesInHome()

    private var showUnPurchasedCourses = configHelper.showUnPurchasedCourses()
    /**
     * This is the only display flag here that does not come from AppConfig. It starts as true for
     * every instance.
     */
    private var mainFeaturedFolderCoursesInHome = true
    private var horizontalFeaturedFolderCourseOldUi = configHelper.isHorizontalFeaturedFolderCourseOldUi()
    private var horizontalFolderFilterOneUi = configHelper.isHorizontalFolderFilterOneUi()

    /**
     * AppConfig is the same object as configHelper, so this reads the same source as its
     * neighbours.
     */
    private var categorizedFolderUi = AppConfig.isCategorizedFolderUi()
    private var folderCoursesFilterEightKey = configHelper.getFolderCoursesFilterEightKey()
    private var folderCoursesFilterFiveKey = configHelper.getFolderCoursesFilterFiveKey()
    private var folderCoursesFilterFolderEightKey = configHelper.getFolderCoursesFilterFolderEightKey()
    private var folderCoursesFilterFolderFiveKey = configHelper.getFolderCoursesFilterFolderFiveKey()
    private var folderCoursesFilterFolderFourKey = configHelper.getFolderCoursesFilterFolderFourKey()
    private var folderCoursesFilterFolderOneKey = configHelper.getFolderCoursesFilterFolderOneKey()
    private var folderCoursesFilterFolderSevenKey = configHelper.getFolderCoursesFilterFolderSevenKey()
    private var folderCoursesFilterFolderSixKey = configHelper.getFolderCoursesFilterFolderSixKey()
    private var folderCoursesFilterFolderThreeKey = configHelper.getFolderCoursesFilterFolderThreeKey()
    private var folderCoursesFilterFolderTwoKey = configHelper.getFolderCoursesFilterFolderTwoKey()

    private var folderCoursesFilterFourKey = configHelper.getFolderCoursesFilterFourKey()
    private var folderCoursesFilterOneKey = configHelper.getFolderCoursesFilterOneKey()
    private var folderCoursesFilterSevenKey = configHelper.getFolderCoursesFilterSevenKey()

    private var folderCoursesFilterSixKey = configHelper.getFolderCoursesFilterSixKey()
    private var folderCoursesFilterThreeKey = configHelper.getFolderCoursesFilterThreeKey()

    private var folderCoursesFilterTwoKey = configHelper.getFolderCoursesFilterTwoKey()

    private var folderFilterOneInHome = configHelper.isFolderFilterOneInHome()
    private var folderFilterThreeInHome = configHelper.isFolderFilterThreeInHome()
    private var folderFilterFourInHome = configHelper.isFolderFilterFourInHome()
    private var folderFilterTwoInHome = configHelper.isFolderFilterTwoInHome()
    private var mainTileFilterKey = configHelper.getMainTileFilterKey()
    private var mainTileInHome = configHelper.isMainTileInHome()
    private var newUiInFolderCourses = configHelper.isNewUiInFolderCourses()
    private var rvTestSeries: RecyclerView? = null
    private var secondaryMainTileFilterKey = configHelper.getSecondaryMainTileFilterKey()
    private var secondaryMainTileInHome = configHelper.isSecondaryMainTileInHome()
    private var testPassTileAfterPurchase = configHelper.isTestPassTileAfterPurchase()
    var info1AsWelcomeTitle = configHelper.isInfo1AsWelcomeTitle()

    private var openCounsellingFromMainTile = configHelper.isOpenCounsellingFromMainTile()
    /**
     * Unlike the flags above, this is a val and cannot be replaced after construction.
     */
    private val sliderRunningText = configHelper.getSliderRunningText()

    /**
     * The handler is bound to the main looper, so anything posted through it runs on the UI thread
     * no matter which thread posts it. Posted callbacks stay queued until they run or are removed.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        // This is shared by every instance of the fragment and lives as long as the class is
        // loaded. Whatever it holds stays reachable until it is set back to null.
        var settingsInterface: SettingsInterface? = null
    }
}
