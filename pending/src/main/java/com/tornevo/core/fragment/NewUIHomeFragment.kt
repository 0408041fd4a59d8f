package com.tornevo.core.fragment

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.NewUIHomeBinding
import app.binding.PaymentDialogBinding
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
import app.callback.TestSeriesListView
import app.callback.TestSubjectView
import app.callback.TestTitleView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseAdapter2
import com.tornevo.core.adapter.CourseAdapterListener
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.EmbedClickListener
import com.tornevo.core.adapter.FolderCourseAdapter
import com.tornevo.core.adapter.FolderNewCourseAdapter
import com.tornevo.core.adapter.LiveClassAdapter
import com.tornevo.core.adapter.QuizListAdapter
import com.tornevo.core.model.GridModel
import com.tornevo.core.model.SocialLinksModel
import com.tornevo.core.model.TilesModel
import com.tornevo.core.utils.Loader
import com.tornevo.core.viewmodel.CounsellingViewModel
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FeedViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel
import com.tornevo.core.viewmodel.QuizMainViewModel
import com.tornevo.core.viewmodel.SettingViewModel
import com.tornevo.core.viewmodel.TestPassViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel
import helper.AppConfig
import helper.PlayBillingHelper

/**
 * The fragment implements every one of these callback interfaces, so the same instance can be
 * passed as the listener to each view model and adapter that expects one.
 */
class NewUIHomeFragment : CustomFragment(),
    CategoriesDialogView,
    SliderView3,
    CourseListener,
    CourseActionListener,
    FeaturedFoldersView,
    CouponView,
    CounsellingView,
    FeedView,
    CourseActionListener2,
    CourseClickListener3,
    FeaturedCoursesView,
    CourseView,
    TestimonialsView,
    CourseClickListener,
    UserCategoriesView,
    FolderCoursesView,
    TestPassView,
    CategoryListener,
    LiveVideosView,
    EmbedClickListener,
    TestSeriesListView,
    TestTitleView,
    BillingView,
    AdapterItemListener,
    TestSubjectView,
    CourseAdapterListener {

    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException, so use
     * it only after the view has been inflated.
     */
    private lateinit var binding: NewUIHomeBinding

    /**
     * Inside this class, `activity` resolves to this field rather than the fragment's own
     * getActivity(). It stays null until it is assigned here.
     */
    private var activity: Activity? = null

    /**
     * All of the config-backed fields below are read once, when the fragment is constructed. A
     * config change made later is not seen until a new instance is created.
     */
    private val configHelper : AppConfig = AppConfig
    private var poweredByAppx : Boolean = configHelper.isPoweredByAppx()

    private var showTestimonials : Boolean = configHelper.isShowTestimonials()

    private var hideSlider : Boolean = configHelper.isHideSlider()
    private var helplineInHome : Boolean = configHelper.isHelplineInHome()
    private var featuredNormalCoursesInHome : Boolean = configHelper.isFeaturedNormalCoursesInHome()
    private var featuredFolderCoursesInHome : Boolean = configHelper.isFeaturedFolderCoursesInHome()

    /**
     * Unlike its neighbours, this flag does not come from AppConfig and starts as true.
     */
    private var mainFeaturedFolderCoursesInHome: Boolean = true

    private var showSocialsInHome : Boolean = configHelper.isShowSocialsInHome()
    private var appCategoryInHome : Boolean = configHelper.isAppCategoryInHome()
    private var folderFilterOneInHome : Boolean = configHelper.isFolderFilterOneInHome()
    private var folderFilterTwoInHome : Boolean = configHelper.isFolderFilterTwoInHome()
    private var folderFilterThreeInHome : Boolean = configHelper.isFolderFilterThreeInHome()
    private var showUnPurchasedCourses : Boolean = configHelper.isShowUnPurchasedCourses()
    private var showEmbedInHome : Boolean = configHelper.isShowEmbedInHome()

    private var cardTypeSlider: Boolean = configHelper.isCardTypeSlider()
    private var infoInHome: String = configHelper.getInfoInHome()

    private var horizontalFolderFilterOneUi: Boolean = configHelper.isHorizontalFolderFilterOneUi()
    private var newUiInFolderCourses: Boolean = configHelper.isNewUiInFolderCourses()

    private var folderCoursesFilterOneKey = configHelper.getFolderCoursesFilterOneKey()
    private var folderCoursesFilterTwoKey = configHelper.getFolderCoursesFilterTwoKey()
    private var folderCoursesFilterThreeKey = configHelper.getFolderCoursesFilterThreeKey()
    private var folderCoursesFilterFourKey = configHelper.getFolderCoursesFilterFourKey()
    private var folderCoursesFilterFiveKey = configHelper.getFolderCoursesFilterFiveKey()
    private var folderCoursesFilterSixKey = configHelper.getFolderCoursesFilterSixKey()
    private var folderCoursesFilterSevenKey = configHelper.getFolderCoursesFilterSevenKey()
    private var folderCoursesFilterEightKey = configHelper.getFolderCoursesFilterEightKey()

    private var folderCoursesFilterFolderOneKey = configHelper.getFolderCoursesFilterFolderOneKey()
    private var folderCoursesFilterFolderTwoKey = configHelper.getFolderCoursesFilterFolderTwoKey()
    private var folderCoursesFilterFolderThreeKey = configHelper.getFolderCoursesFilterFolderThreeKey()
    private var folderCoursesFilterFolderFourKey = configHelper.getFolderCoursesFilterFolderFourKey()
    private var folderCoursesFilterFolderFiveKey = configHelper.getFolderCoursesFilterFolderFiveKey()
    private var folderCoursesFilterFolderSixKey = configHelper.getFolderCoursesFilterFolderSixKey()
    private var folderCoursesFilterFolderSevenKey = configHelper.getFolderCoursesFilterFolderSevenKey()
    private var folderCoursesFilterFolderEightKey = configHelper.getFolderCoursesFilterFolderEightKey()

    /**
     * This stays null until it is set, so callers must handle the null case.
     */
    private var testSeriesIsPaid: String? = null

    private var playBillingHelper: PlayBillingHelper? = null
    private var sliderDelay: Int = configHelper.getSliderDelay()
    private var horizontalFeaturedFolderCourseOldUi : Boolean = configHelper.isHorizontalFeaturedFolderCourseOldUi()

    private var categorizedFolderUi : Boolean = configHelper.isCategorizedFolderUi()
    private var mainTileFilterKey : String = configHelper.getMainTileFilterKey()
    private var secondaryMainTileFilterKey : String = configHelper.getSecondaryMainTileFilterKey()
    private var mainTileInHome : Boolean = configHelper.isMainTileInHome()
    private var secondaryMainTileInHome : Boolean = configHelper.isSecondaryMainTileInHome()
    private var testimonialDisplay : Boolean = configHelper.isTestimonialDisplay()
    private var showNewTestimonialUi : Boolean = configHelper.isShowNewTestimonialUi()
    private var testPassTileAfterPurchase: Boolean = configHelper.isTestPassTileAfterPurchase()

    private var loader : Loader? = null

    private val sliderRunningText = configHelper.getSliderRunningText()

    /**
     * Both lists stay null until they are filled, and reads must allow for that.
     */
    private var tileItems: ArrayList<GridModel>? = null
    private var totalTiles: ArrayList<GridModel>? = null

    private var currentTileTitle: String? = null

    /**
     * Loading starts out idle, and the index starts at 0.
     */
    private var isLoading: Boolean = false
    private var startIndex: Int = 0

    /**
     * These adapters are lateinit, so each must be created before its first use or the access
     * throws.
     */
    private lateinit var courseAdapter: CourseAdapter2
    private lateinit var quizListAdapter: QuizListAdapter
    private lateinit var folderCourseAdapter: FolderCourseAdapter

    /**
     * The handler is bound to the main looper, so anything posted to it runs on the UI thread,
     * whichever thread posted it.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private var tilesModel: TilesModel? = null
    private var socialLinks: List<SocialLinksModel>? = null

    /**
     * These properties are public and lateinit, so code outside this class can read them and must
     * do so only after they are assigned.
     */
    lateinit var embedsRecycler: RecyclerView
    lateinit var embedsLayout: LinearLayout
    lateinit var liveClassAdapter: LiveClassAdapter
    lateinit var seeMoreEmbeds: TextView

    /**
     * These views are nullable, so every access needs a null check.
     */
    private var rvTestSeries: RecyclerView? = null
    private var llTestSeries: LinearLayout? = null
    private var tvSeeAllTestSeries: TextView? = null

    private lateinit var courseViewModel: CourseViewModel

    private lateinit var settingViewModel: SettingViewModel
    private lateinit var folderCourseViewModel: FolderCourseViewModel
    private lateinit var testPassViewModel: TestPassViewModel
    private lateinit var quizviewModel: QuizMainViewModel
    private lateinit var counsellingViewModel: CounsellingViewModel
    private lateinit var liveClassesViewModel: NavigationLiveClassViewModel
    private lateinit var testSeriesViewModel: TestSeriesViewModel
    private lateinit var feedViewModel: FeedViewModel

    /**
     * This stays null until the payment dialog's binding is assigned.
     */
    private var paymentsBinding: PaymentDialogBinding? = null

    private var folderNewCourseAdapter: FolderNewCourseAdapter? = null
    private var scrollingText: TextView? = null

    companion object {
        /**
         * Because it lives in the companion object, this is a single value shared by every
         * instance of the fragment. It persists after any one instance is gone.
         */
        private var settingsInterface: SettingsInterface? = null
    }
}
