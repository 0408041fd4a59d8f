/*
 * Builds the finance home screen. It binds the inflated layout into a FinanceMainHomeBinding and
 * fills its sections from cached config, shared preferences and fragment-scoped view models. Those
 * sections include the slider, tiles, market ticker, index shortcuts, gainers and losers, trending
 * news, featured courses, testimonials, social links and unpurchased-course cards. onCreateView
 * must succeed before onViewCreated, which sets the activity field, builds adapters and starts
 * fetches. The fetch results come back through the many overridden set… callbacks. onResume resets
 * the course-filter preferences and reloads featured courses after a one-second delay. Tile clicks
 * from either adapter go through redirectTileOnClick, which maps a tile type string or a numeric
 * code to an activity intent.
 */
package com.tornevo.core.fragment

import com.tornevo.core.R
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import banner.TestimonialBannerBinding
import app.callback.CategoriesDialogView
import app.callback.CounsellingView
import app.callback.CouponView
import app.callback.CourseView
import app.callback.FeaturedCoursesView
import app.callback.FeaturedFoldersView
import app.callback.FeedView
import app.callback.MarketView
import app.callback.SliderView3
import app.callback.TestimonialsView
import com.tornevo.core.activity.AudioActivity
import com.tornevo.core.activity.BlogActivity
import com.tornevo.core.activity.CategorizedCourseActivity
import com.tornevo.core.activity.CounsellingActivity
import com.tornevo.core.activity.CourseActivity
import com.tornevo.core.activity.CurrentAffairsActivity
import com.tornevo.core.activity.CurrentAffairsByteActivity
import com.tornevo.core.activity.CurrentAffairsQuizActivity
import com.tornevo.core.activity.DailyQuizActivity
import com.tornevo.core.activity.DoubtActivity
import com.tornevo.core.activity.ExampurStyleCourseActivity
import com.tornevo.core.activity.ExternalBookActivity
import com.tornevo.core.activity.FeedActivity
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCourseExploreActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.activity.FolderCoursesActivity
import com.tornevo.core.activity.FolderFreeCourseActivity
import com.tornevo.core.activity.FolderLevelCoursesActivity
import com.tornevo.core.activity.FreeClassActivity
import com.tornevo.core.activity.JobAlertActivity
import com.tornevo.core.activity.LinkedCourseActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.activity.MockTestPDFActivity
import com.tornevo.core.activity.NavigationLiveClassActivity
import com.tornevo.core.activity.NewBlogActivity
import com.tornevo.core.activity.NoteActivity
import com.tornevo.core.activity.OfflineCenterActivity
import com.tornevo.core.activity.PDFNotesDynamicActivity
import com.tornevo.core.activity.PreviousYearsPaperActivity
import com.tornevo.core.activity.QRScannerActivity
import com.tornevo.core.activity.QuickLinksActivity
import com.tornevo.core.activity.QuizTestSeriesActivity
import com.tornevo.core.activity.SearchSharesActivity
import com.tornevo.core.activity.ShareDetailPageActivity
import com.tornevo.core.activity.ShortsActivity
import com.tornevo.core.activity.StockTrackerActivity
import com.tornevo.core.activity.StudyMaterialActivity
import com.tornevo.core.activity.SyllabusActivity
import com.tornevo.core.activity.TableActivity
import com.tornevo.core.activity.TeachersActivity
import com.tornevo.core.activity.TestSeriesActivity
import com.tornevo.core.activity.TestimonialActivity
import com.tornevo.core.activity.TimeTableVideoActivity
import com.tornevo.core.activity.TrendingNewsListActivity
import com.tornevo.core.activity.WebViewActivity
import com.tornevo.core.activity.YoutubeClassActivity2
import com.tornevo.core.activity.ZoneActivity
import com.tornevo.core.activity.ZoomRecordActivity
import com.tornevo.core.adapter.CommodityCurrencyAdapter
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseAdapter2
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.DiscountViewListener
import com.tornevo.core.adapter.FeaturedStocksAdapter
import com.tornevo.core.adapter.FolderCourseAdapter
import com.tornevo.core.adapter.FolderNewCourseAdapter
import com.tornevo.core.adapter.CardSliderAdapter
import com.tornevo.core.adapter.HomeTileAdapter
import com.tornevo.core.adapter.MarketIndexesAdapter
import com.tornevo.core.adapter.MarketingCardAdapter
import com.tornevo.core.adapter.SliderImageAdapter
import com.tornevo.core.adapter.SocialLinksAdapter
import com.tornevo.core.adapter.TestimonialsAdapter
import com.tornevo.core.adapter.ThemedTilesAdapter
import com.tornevo.core.adapter.TickerAdapter
import com.tornevo.core.adapter.TileClickListener
import com.tornevo.core.adapter.TileClickListener2
import com.tornevo.core.adapter.TopGainerClickListener
import com.tornevo.core.adapter.TopGainersAdapter
import com.tornevo.core.adapter.TopLoosersAdapter
import com.tornevo.core.adapter.TrendingNewsAdapter
import com.tornevo.core.model.AllShareModel
import com.tornevo.core.model.CommoditiesModel
import com.tornevo.core.model.CounsellingDataModel
import com.tornevo.core.model.CourseCategoryItem
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CurrencyModel
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.FeatureStocksDataModel
import com.tornevo.core.model.FeaturedStocksModel
import com.tornevo.core.model.FeedDataModel
import com.tornevo.core.model.GridModel
import com.tornevo.core.model.IndexesModel
import com.tornevo.core.model.MarketingNotification
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.SensexNiftyResponseModel
import com.tornevo.core.model.SensexNiftyResponseModelItem
import com.tornevo.core.model.SliderModel
import com.tornevo.core.model.SocialLinksModel
import com.tornevo.core.model.TestimonialsDataModel
import com.tornevo.core.model.Tile
import com.tornevo.core.model.TilesModel
import com.tornevo.core.model.TopGainerX
import com.tornevo.core.model.TopLooser
import com.tornevo.core.model.TrendingNew
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.utils.GridSpacingItemDecoration
import com.tornevo.core.viewmodel.CounsellingViewModel
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FeedViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.tornevo.core.viewmodel.SensexDataViewModel
import com.tornevo.core.viewmodel.SettingViewModel
import com.bumptech.glide.d_2
import com.github.islamkhsh.CardSliderIndicator
import com.github.islamkhsh.CardSliderViewPager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView
import config.AppConfig
import databinding.FinanceMainHomeBinding
import app.binding.PaymentDialogBinding
import databinding.PoweredByBinding
import databinding.SectionSliderBinding
import databinding.SocialLinksBinding
import display.DimensionUtils
import helper.HomeInfoHelper
import java.lang.reflect.Type
import java.util.Locale
import reporting.ErrorReporter
import slider.UnpurchasedCoursesBinding
import settings.SettingsInterfaceImpl

/**
 * Implements many callback interfaces so that view models and adapters can hand data and click
 * events back to this one fragment, passing it as `this`. Several overrides below are empty, so
 * those callbacks have no effect on this screen.
 */
class FinanceMainHomeFragment : CustomFragment(), CategoriesDialogView, SliderView3, CourseListener, CourseActionListener,
    FeaturedFoldersView, CouponView, CounsellingView, FeedView, CourseActionListener2, CourseClickListener3,
    FeaturedCoursesView, CourseView, TestimonialsView, CourseClickListener, MarketView, TopGainerClickListener,
    TileClickListener2, DiscountViewListener, TileClickListener {
    /**
     * Assigned only in onCreateView. Because it is lateinit, any access before onCreateView
     * returns throws UninitializedPropertyAccessException, and every set… callback writes through
     * it.
     */
    private lateinit var binding: FinanceMainHomeBinding
    private lateinit var courseViewModel: CourseViewModel
    private lateinit var counsellingViewModel: CounsellingViewModel
    private lateinit var folderCourseViewModel: FolderCourseViewModel
    private lateinit var feedViewModel: FeedViewModel
    private lateinit var settingViewModel: SettingViewModel
    private lateinit var sensexDataViewModel: SensexDataViewModel
    private var paymentsBinding: PaymentDialogBinding? = null
    private lateinit var courseAdapter: CourseAdapter2
    private lateinit var folderCourseAdapter: FolderCourseAdapter
    private lateinit var folderNewCourseAdapter: FolderNewCourseAdapter
    /**
     * Filled from dashboardViewModel only when showSocialsInHome is true, and read by
     * socialContacts to feed the social links grid.
     */
    private lateinit var socialLinks: List<SocialLinksModel>
    /**
     * Fixed shortcut entries for the three-column index grid, rebuilt on every setIndexes call.
     */
    private lateinit var indexesList: ArrayList<IndexesModel>
    /**
     * Copy of the featured stocks from the last non-empty setFeaturedStocksData delivery, handed
     * to that adapter as its items.
     */
    private lateinit var indexesListFeatureStocks: ArrayList<FeaturedStocksModel>
    /**
     * Created in onViewCreated before getSenNiftyData is requested. setSensexNiftyData clears and
     * refills it, so the list must exist before that callback can arrive.
     */
    private lateinit var tickerDataList: ArrayList<SensexNiftyResponseModelItem>
    /**
     * Created once and kept across view recreation by the isInitialized check in onViewCreated.
     * Each ticker delivery clears and refills its items instead of building a new adapter.
     */
    lateinit var tickerAdapter: TickerAdapter
    /**
     * Copy of the last non-empty currency list, held as the currencies adapter's items.
     */
    private lateinit var currenciesDataList: ArrayList<CurrencyModel>
    /**
     * Copy of the last non-empty commodities list, held as the commodities adapter's items.
     */
    private lateinit var commoditiesDataList: ArrayList<CommoditiesModel>
    /**
     * Holds at most ten news items. goToTrendingNewsLists and the view-all click both check that
     * it is initialized and non-empty before acting.
     */
    private lateinit var trendingNewsList: ArrayList<TrendingNew>
    /**
     * Set by autoScroll on each ticker delivery and read in onDestroy to cancel the pending
     * runnable. It stays null until the first non-empty ticker list arrives.
     */
    var handler: Handler? = null
    /**
     * The auto-scroll task last posted by autoScroll. Each ticker delivery replaces it with a new
     * instance.
     */
    lateinit var runnable: Runnable
    /**
     * Set by setTopLoosersData. gotoTopLoosers scrolls to the section only when this list has been
     * initialized and holds at least one item.
     */
    private lateinit var topLooserList: ArrayList<TopLooser>
    /**
     * Set by setTopGainersData. goToTopGainers uses it as its guard in the same way.
     */
    private lateinit var topGainerList: ArrayList<TopGainerX>
    /**
     * Private field that shadows the fragment's own activity property inside this class. It is
     * assigned from requireActivity() at the start of onViewCreated, so any method that reads it
     * must not run before that.
     */
    private lateinit var activity: Activity

    // TILES
    private var tilesModel: TilesModel? = null
    /**
     * Full catalogue of fallback tiles, rebuilt from scratch by each addAllTiles call.
     */
    private lateinit var totalTiles: ArrayList<GridModel>
    /**
     * Displayed fallback tiles. It starts as a copy of totalTiles, has its first six slots
     * overwritten, and is then cut down to six entries.
     */
    private lateinit var tileItems: ArrayList<GridModel>
    /**
     * Records the title of the tile most recently clicked, or an empty string when the click came
     * through the numeric path.
     */
    private var currentTileTitle: String? = null

    private val configHelper: AppConfig = AppConfig.instance

    // Store cached configs as class variables
    private val cardTypeSlider = AppConfig.isCardTypeSlider()
    private val exampurStylePaidCourse = AppConfig.isExampurStylePaidCourse()
    private val folderCoursesFilterFiveKey = AppConfig.getFolderCoursesFilterFiveKey()
    private val folderCoursesFilterFourKey = AppConfig.getFolderCoursesFilterFourKey()
    private val folderCoursesFilterOneKey = AppConfig.getFolderCoursesFilterOneKey()
    private val folderCoursesFilterThreeKey = AppConfig.getFolderCoursesFilterThreeKey()
    private val showTestimonials = AppConfig.isShowTestimonials()
    private val folderCoursesFilterTwoKey = AppConfig.getFolderCoursesFilterTwoKey()
    private val folderCoursesFilterEightKey = AppConfig.getFolderCoursesFilterEightKey()
    private val paidCoursesFilterFourKey = AppConfig.getPaidCoursesFilterFourKey()
    private val paidCoursesFilterTwoKey = AppConfig.getPaidCoursesFilterTwoKey()
    private val paidCoursesFilterThreeKey = AppConfig.getPaidCoursesFilterThreeKey()
    private val paidCoursesFilterOneKey = AppConfig.getPaidCoursesFilterOneKey()
    private val folderCoursesFilterSevenKey = AppConfig.getFolderCoursesFilterSevenKey()
    private val folderCoursesFilterSixKey = AppConfig.getFolderCoursesFilterSixKey()
    private val hideSlider = AppConfig.isHideSlider()
    private val infoInHome = AppConfig.getInfoInHome()
    private val poweredByAppx = AppConfig.isPoweredByAppx()
    private val showSocialsInHome = AppConfig.isShowSocialsInHome()
    private val sliderDelay = AppConfig.getSliderDelay()
    /**
     * True only when the testimonial flag is on and the finance-specific field is both non-empty
     * and exactly "1". For example, "1" gives true, while "0" or an empty field gives false.
     */
    private val testimonialDisplay = if (AppConfig.isTestimonialDisplay() && !AppUtils.isEmpty(AppConfig.config.basic.TESTIMONIAL_DISPLAY_IN_FINANCE)) {
        "1" == AppConfig.config.basic.TESTIMONIAL_DISPLAY_IN_FINANCE
    } else {
        false
    }
    private val featuredFolderCoursesInHome = AppConfig.isFeaturedFolderCoursesInHome()
    private val featuredNormalCoursesInHome = AppConfig.isFeaturedNormalCoursesInHome()
    private val mainTileInHome = AppConfig.isMainTileInHome()
    private val newUiInFolderCourses = AppConfig.isNewUiInFolderCourses()
    private val showUnPurchasedCourses = AppConfig.isShowUnPurchasedCourses()

    // Looks up every required view and reports the first missing one by its resource name.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with a null parent and attachToRoot false, so the view is not attached here and
        // the root's layout_ attributes are not turned into layout params from the container.
        val view = inflater.inflate(2131558909, null, false)
        // Always holds the ID of the lookup being tried. When the labelled block exits early, this
        // variable still names the view that failed, and the throw below reports that view's
        // resource name.
        var id = 2131362139
        // Labelled run block: every `?: return@bind` jumps to the code after the block, so the
        // only way to return normally is the `return root` at its end.
        run bind@{
            val cardSliderView = d_2.g(id, view) ?: return@bind
            val cardSlider = SectionSliderBinding.bindCardSlider(cardSliderView)
            id = 2131362262
            // The `as T?` casts let only null fall through to the early exit. A view that exists
            // but has a different type throws ClassCastException instead.
            val commoditiesLayout = d_2.g(id, view) as LinearLayout? ?: return@bind
            id = 2131362263
            val commoditiesRecycler = d_2.g(id, view) as RecyclerView? ?: return@bind
            id = 2131362264
            // The result is thrown away, but the view is still required to exist: a null result
            // ends the block and produces the missing-view exception.
            d_2.g(id, view) as TextView? ?: return@bind
            id = 2131362265
            val indexesRecycler = d_2.g(id, view) as RecyclerView? ?: return@bind
            id = 2131362266
            d_2.g(id, view) as LinearLayout? ?: return@bind
            id = 2131362365
            val currenciesLayout = d_2.g(id, view) as LinearLayout? ?: return@bind
            id = 2131362366
            val currenciesRecycler = d_2.g(id, view) as RecyclerView? ?: return@bind
            id = 2131362367
            d_2.g(id, view) as TextView? ?: return@bind
            id = 2131362401
            val tickerLayout = d_2.g(id, view) as LinearLayout? ?: return@bind
            id = 2131362683
            val featuredStocksLayout = d_2.g(id, view) as LinearLayout? ?: return@bind
            id = 2131362684
            val featuredStocksRecycler = d_2.g(id, view) as RecyclerView? ?: return@bind
            id = 2131362685
            d_2.g(id, view) as TextView? ?: return@bind
            id = 2131362735
            val featuredFolderCoursesLayout = d_2.g(id, view) as LinearLayout? ?: return@bind
            id = 2131362736
            val featuredFolderCoursesRecycler = d_2.g(id, view) as RecyclerView? ?: return@bind
            id = 2131362737
            d_2.g(id, view) as TextView? ?: return@bind
            id = 2131362928
            val imageView = d_2.g(id, view) as ImageView? ?: return@bind
            id = 2131362970
            val infoCardView = d_2.g(id, view) ?: return@bind
            // The info card is wrapped by HomeInfoHelper.bindInfoCard. onViewCreated later reads
            // its card and message views to show or hide the home info text.
            val infoCard = HomeInfoHelper.bindInfoCard(infoCardView)
            id = 2131363059
            val languageLayout = d_2.g(id, view) as RelativeLayout? ?: return@bind
            id = 2131363182
            val mainTileCard = d_2.g(id, view) as CardView? ?: return@bind
            id = 2131363406
            val scrollView = d_2.g(id, view) as NestedScrollView? ?: return@bind
            id = 2131363447
            val featuredCoursesLayout = d_2.g(id, view) as LinearLayout? ?: return@bind
            id = 2131363448
            val featuredCoursesRecycler = d_2.g(id, view) as RecyclerView? ?: return@bind
            id = 2131363449
            d_2.g(id, view) as TextView? ?: return@bind
            id = 2131363658
            val poweredByView = d_2.g(id, view) ?: return@bind
            // Uses a non-null cast, so this view must be a LinearLayout or the cast throws here
            // rather than reaching the missing-view report.
            val poweredBy = PoweredByBinding(poweredByView as LinearLayout)
            id = 2131363970
            d_2.g(id, view) as FrameLayout? ?: return@bind
            id = 2131363971
            val searchLayout = d_2.g(id, view) as LinearLayout? ?: return@bind
            id = 2131363981
            val searchImage = d_2.g(id, view) as ImageView? ?: return@bind
            id = 2131363990
            d_2.g(id, view) as TextView? ?: return@bind
            id = 2131364115
            val sliderView = d_2.g(id, view) as SliderView? ?: return@bind
            id = 2131364116
            val sliderLayout = d_2.g(id, view) as LinearLayout? ?: return@bind
            id = 2131364129
            val socialsView = d_2.g(id, view) ?: return@bind
            // The social links sub-binding exposes the recycler, the icons layout and each
            // individual icon that socialContacts and socialContactsFromGradle toggle.
            val socials = SocialLinksBinding.bind(socialsView)
            id = 2131364449
            val testimonialsView = d_2.g(id, view) ?: return@bind
            val testimonials = SectionSliderBinding.bindTestimonials(testimonialsView)
            id = 2131364450
            val testimonialBannerView = d_2.g(id, view) ?: return@bind
            val testimonialBanner = TestimonialBannerBinding.bind(testimonialBannerView)
            id = 2131364512
            val tickerRecycler = d_2.g(id, view) as RecyclerView? ?: return@bind
            id = 2131364514
            val tilesRecycler = d_2.g(id, view) as RecyclerView? ?: return@bind
            id = R.id.zone_title
            d_2.g(id, view) as TextView? ?: return@bind
            id = 2131364551
            val topGainersLayout = d_2.g(id, view) as LinearLayout? ?: return@bind
            id = 2131364552
            val topGainersRecycler = d_2.g(id, view) as RecyclerView? ?: return@bind
            id = 2131364553
            d_2.g(id, view) as TextView? ?: return@bind
            id = 2131364555
            val topLoosersLayout = d_2.g(id, view) as LinearLayout? ?: return@bind
            id = 2131364556
            val topLoosersRecycler = d_2.g(id, view) as RecyclerView? ?: return@bind
            id = 2131364557
            d_2.g(id, view) as TextView? ?: return@bind
            id = 2131364609
            val trendingNewsLayout = d_2.g(id, view) as LinearLayout? ?: return@bind
            id = 2131364610
            val trendingNewsRecycler = d_2.g(id, view) as RecyclerView? ?: return@bind
            id = 2131364611
            d_2.g(id, view) as TextView? ?: return@bind
            id = 2131364700
            val unpurchasedCoursesView = d_2.g(id, view) ?: return@bind
            // The unpurchased-courses sub-binding provides the layout, view pager and indicator
            // that setUnPurchasedCoursesSlider fills.
            val unpurchasedCourses = UnpurchasedCoursesBinding.bind(unpurchasedCoursesView)
            id = 2131364789
            val trendingNewsViewAll = d_2.g(id, view) as TextView? ?: return@bind
            id = 2131364859
            val userName = d_2.g(id, view) as TextView? ?: return@bind
            // The layout's root must be a LinearLayout. This cast runs only after every lookup has
            // succeeded.
            val root = view as LinearLayout
            // Arguments are positional and must follow the constructor's order exactly. Swapping
            // two views of the same type would compile but wire the wrong views.
            binding = FinanceMainHomeBinding(
                root, cardSlider, commoditiesLayout, commoditiesRecycler, indexesRecycler, currenciesLayout,
                currenciesRecycler, tickerLayout, featuredStocksLayout, featuredStocksRecycler,
                featuredFolderCoursesLayout, featuredFolderCoursesRecycler, imageView, infoCard, languageLayout,
                mainTileCard, scrollView, featuredCoursesLayout, featuredCoursesRecycler, poweredBy, searchLayout,
                searchImage, sliderView, sliderLayout, socials, testimonials, testimonialBanner, tickerRecycler,
                tilesRecycler, topGainersLayout, topGainersRecycler, topLoosersLayout, topLoosersRecycler,
                trendingNewsLayout, trendingNewsRecycler, unpurchasedCourses, trendingNewsViewAll, userName
            )
            return root
        }
        // Reached only through an early exit from the bind block. For example, if the indexes
        // recycler lookup returns null, `id` still holds that value and the exception names its
        // resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Order matters here. `activity` is assigned first because initFolderCourses, setIndexes and
     * the ticker adapter read it. The view models are scoped to this fragment through
     * ViewModelProvider(this).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity = requireActivity()
        counsellingViewModel = ViewModelProvider(this)[CounsellingViewModel::class.java]
        feedViewModel = ViewModelProvider(this)[FeedViewModel::class.java]
        folderCourseViewModel = ViewModelProvider(this)[FolderCourseViewModel::class.java]
        courseViewModel = ViewModelProvider(this)[CourseViewModel::class.java]
        settingViewModel = ViewModelProvider(this)[SettingViewModel::class.java]
        sensexDataViewModel = ViewModelProvider(this)[SensexDataViewModel::class.java]
        // With socials enabled, a non-empty list from dashboardViewModel drives the grid, and an
        // empty list falls back to the fixed-icon path. With socials disabled, the whole section
        // is hidden.
        if (showSocialsInHome) {
            socialLinks = dashboardViewModel.getSocialLinks()
            if (!AppUtils.isListEmpty(socialLinks)) {
                socialContacts()
            } else {
                socialContactsFromGradle()
            }
        } else {
            binding.socials.layout.visibility = View.GONE
        }
        // When the slider is not hidden, a fresh fetch is requested with this fragment as the
        // receiver. setSlider below shows whatever slider data is already held.
        if (hideSlider) {
            binding.sliderLayout.visibility = View.GONE
        } else {
            dashboardViewModel.fetchSliderData(this, false)
        }
        // Categories are requested here, but setCategories is empty, so the response does not
        // change this screen.
        courseViewModel.fetchCategories()
        // The language switch is hidden, but its click handler is still wired.
        binding.languageLayout.visibility = View.GONE
        binding.languageLayout.setOnClickListener {
            // Toggles between "en" and "hi". Any other stored value leaves the language unchanged,
            // yet the activity is still restarted.
            if ("en" == settingViewModel.getLanguage()) {
                settingViewModel.setLanguage("hi")
            } else if ("hi" == settingViewModel.getLanguage()) {
                settingViewModel.setLanguage("en")
            }
            // Restarts the host by finishing it and starting a copy of its current intent, so the
            // whole screen is rebuilt.
            val intent = (context as Activity).getIntent()
            requireActivity().finish()
            requireActivity().startActivity(intent)
        }
        // Must run before onResume's delayed delivery of featured folder courses, because
        // setFeaturedFolderCourses calls updateList on the adapters created here.
        initFolderCourses()
        setTiles()
        setSlider()
        setIndexes()
        // The ticker list and adapter are prepared before getSenNiftyData is requested, because
        // setSensexNiftyData touches both of them.
        tickerDataList = ArrayList<SensexNiftyResponseModelItem>()
        if (!this::tickerAdapter.isInitialized) tickerAdapter = TickerAdapter(activity)
        sensexDataViewModel.getSenNiftyData(this)
        // After one second, each of the three market lists is shown from the view model's cache
        // when it is non-empty. Only when the cache is empty is a fetch requested with this
        // fragment as the callback.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!AppUtils.isListEmpty(sensexDataViewModel.getTopGainers())) {
                setTopGainersData(sensexDataViewModel.getTopGainers())
            } else {
                sensexDataViewModel.getTopGainers(this)
            }
            if (!AppUtils.isListEmpty(sensexDataViewModel.getTopLoosers())) {
                setTopLoosersData(sensexDataViewModel.getTopLoosers())
            } else {
                sensexDataViewModel.getTopLoosers(this)
            }
            if (!AppUtils.isListEmpty(sensexDataViewModel.getTrendingNews())) {
                setTrendingNewsData(sensexDataViewModel.getTrendingNews())
            } else {
                sensexDataViewModel.getTrendingNews(this)
            }
        }, 1000)
        // With testimonials enabled, the container's visibility is decided later by
        // setTestimonials, depending on whether the list is empty.
        if (showTestimonials) {
            dashboardViewModel.getTestimonials(this)
        } else {
            binding.testimonials.container.visibility = View.GONE
        }
        // Replaces the shared companion value each time a view is created, so every instance sees
        // the most recently created one.
        settingsInterface = SettingsInterfaceImpl(25)
        // A non-empty infoInHome string is shown as the info card's message; otherwise the card is
        // hidden.
        if (!AppUtils.isEmpty(infoInHome)) {
            binding.infoCard.card.visibility = View.VISIBLE
            binding.infoCard.message.text = infoInHome
        } else {
            binding.infoCard.card.visibility = View.GONE
        }

        // These three sections depend only on flags fixed at construction, so their visibility is
        // set once here.
        binding.poweredBy.layout.visibility = if (poweredByAppx) View.VISIBLE else View.GONE
        binding.mainTileCard.visibility = if (mainTileInHome) View.VISIBLE else View.GONE
        binding.testimonialBanner.layout.visibility = if (testimonialDisplay) View.VISIBLE else View.GONE

        binding.mainTileCard.setOnClickListener {
            // The filter is written before the launch. The start activity's class is looked up by
            // name in com.tornevo.core.activity, so a configured name with no matching class throws
            // ClassNotFoundException from this click.
            sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterThreeKey).apply()
            startActivity(
                Intent(
                    requireContext(), Class.forName("com.tornevo.core.activity." + AppConfig.getMainTileActivity())
                )
            )
        }
        // The banner opens the testimonials screen. The button below forwards to this same
        // listener.
        binding.testimonialBanner.layout.setOnClickListener {
            startActivity(Intent(context, TestimonialActivity::class.java))
        }
        // callOnClick runs the layout's click listener, so the button and the banner behave the
        // same way.
        binding.testimonialBanner.button.setOnClickListener {
            binding.testimonialBanner.layout.callOnClick()
        }
        // Does nothing until trending news has arrived with at least one item.
        binding.trendingNewsViewAll.setOnClickListener {
            if (this::trendingNewsList.isInitialized && trendingNewsList.size > 0) {
                startActivity(Intent(activity, TrendingNewsListActivity::class.java))
            }
        }
        binding.searchLayout.setOnClickListener {
            startActivity(Intent(activity, SearchSharesActivity::class.java))
        }
    }

    /**
     * Clears both course-filter preferences every time the home screen resumes. A filter written
     * by a tile click therefore applies only to the screen it launched and is gone once the user
     * returns here.
     */
    override fun onResume() {
        super.onResume()
        sharedPreferences.edit().putString("NEW_COURSE_FILTER", "").apply()
        sharedPreferences.edit().putString("SELECTED_STUDYPASS", "").apply()
        setName()
        // Unlike the market lists, featured courses are always re-fetched after the one-second
        // delay. Cached lists are shown first, so the list may be drawn twice.
        Handler(Looper.getMainLooper()).postDelayed({
            if (featuredFolderCoursesInHome) {
                if (!AppUtils.isListEmpty(folderCourseViewModel.getFeaturedFolderCourses())) {
                    setFeaturedFolderCourses(folderCourseViewModel.getFeaturedFolderCourses())
                }
                folderCourseViewModel.getFeaturedFolderCourses(this)
            }
            if (featuredNormalCoursesInHome) {
                if (!AppUtils.isListEmpty(courseViewModel.getFeaturedNormalCourses())) {
                    setFeaturedNormalCourses(courseViewModel.getFeaturedNormalCourses())
                }
                courseViewModel.getFeaturedNormalCourses(this)
            }
        }, 1000)
        // The slider is rebuilt on every resume, so expired notifications drop out and newly
        // stored ones appear.
        binding.unpurchasedCourses.layout.visibility = if (showUnPurchasedCourses) View.VISIBLE else View.GONE
        if (showUnPurchasedCourses) setUnPurchasedCoursesSlider()
    }

    /**
     * Gson returns null when the preference is absent, which sends the flow to the fallback tiles.
     * A config is used only when isActive() is 1 and it has at least one tile.
     */
    private fun setTiles() {
        val tilesModel = Gson().fromJson(sharedPreferences.getString("TILES_CONFIG", null), TilesModel::class.java)
        this.tilesModel = tilesModel
        if (tilesModel != null) {
            if (tilesModel.isActive() == 1 && !AppUtils.isListEmpty(tilesModel.getTiles())) {
                // The column count comes from the config's tile span. For example, a span of 3.0
                // gives a three-column grid.
                val gridLayoutManager =
                    GridLayoutManager(context, tilesModel.getTileSpan().toInt())
                binding.tilesRecycler.layoutManager = gridLayoutManager
                val spacingItemDecoration = GridSpacingItemDecoration(
                    tilesModel.getTileSpan().toInt(), DimensionUtils.dpToPx(
                        context, 0
                    )
                )
                binding.tilesRecycler.addItemDecoration(spacingItemDecoration)
                binding.tilesRecycler.setHasFixedSize(true)
                // Saves the tiles being shown as JSON under HOME_TILES, as the fallback path in
                // initTilesAdapter also does.
                sharedPreferences.edit().putString(
                    "HOME_TILES", Gson().toJson(tilesModel.getTiles())
                ).apply()
                // The theme number from the config is passed to the adapter as an Int, and the
                // tiles are submitted through its differ as a new ArrayList.
                val adapter = ThemedTilesAdapter(tilesModel.getTheme().toInt(), this)
                binding.tilesRecycler.setAdapter(adapter)
                adapter.differ.submitList(AppUtils.toArrayList(tilesModel.getTiles()), null)
            } else {
                setGradleTiles()
            }
        } else {
            setGradleTiles()
        }
    }

    /**
     * Builds the fallback tiles. The full catalogue is created, the first six slots are
     * overwritten, the rest are dropped, and the result goes into a two-column grid.
     */
    private fun setGradleTiles() {
        addAllTiles()
        // After these six writes the order is: 0 Test Series (4), 1 Live Tests (8), 2 Courses (1),
        // 3 PDF & Ebooks (35), 4 Posts (43) and 5 Links (40). The catalogue is far longer than six
        // entries, so every set index is in range.
        tileItems.set(
            2, GridModel(
                "Courses", R.drawable.ic_courses, R.drawable.bg_courses, 0, 1
            )
        )
        tileItems.set(
            0, GridModel(
                "Test Series", R.drawable.ic_test_series, R.drawable.bg_test_series, 0, 4
            )
        )
        tileItems.set(
            1, GridModel(
                "Live Tests", R.drawable.ic_live_tests, R.drawable.bg_daily_quiz, 0, 8
            )
        )
        tileItems.set(
            3, GridModel(
                "PDF & Ebooks", R.drawable.ic_pdf_ebooks, R.drawable.bg_pdf_ebooks, 0, 35
            )
        )
        tileItems.set(
            5, GridModel(
                "Links", R.drawable.ic_links,
                R.drawable.bg_links, 0, 40
            )
        )
        tileItems.set(4, GridModel("Posts", R.drawable.ic_posts, R.drawable.bg_posts, 0, 43))
        removeRemainingItems()
        initTilesAdapter()
    }

    /**
     * Hands the chosen course to the course view model. Nothing else on this screen reads it back.
     */
    override fun setSelectedCourse(model: CourseModel?) {
        courseViewModel.setSelectedCourse(model)
    }

    /**
     * Resets both lists, then builds the catalogue. The final constructor argument follows the
     * same numbering as the codes matched in redirectTileOnClick.
     */
    private fun addAllTiles() {
        totalTiles = ArrayList()
        tileItems = ArrayList()
        // Titles and codes can repeat: code 16 is used for both "Paid Courses" and a "Books"
        // entry. A code alone therefore does not identify one title.
        totalTiles.add(GridModel("Courses", R.drawable.ic_courses, R.drawable.bg_courses, 0, 1))
        totalTiles.add(GridModel("Paid Courses", R.drawable.ic_courses, R.drawable.bg_courses, 0, 16))
        totalTiles.add(GridModel("Featured Classes", R.drawable.ic_featured_classes, R.drawable.bg_featured_classes, 0, 3))
        totalTiles.add(GridModel("Free Classes", R.drawable.ic_free_classes, R.drawable.bg_featured_classes, 0, 2))
        totalTiles.add(GridModel("Test Series", R.drawable.ic_test_series, R.drawable.bg_test_series, 0, 4))
        totalTiles.add(GridModel("Daily Quiz", R.drawable.ic_daily_quiz, R.drawable.bg_daily_quiz, 0, 7))
        totalTiles.add(GridModel("Study Material", R.drawable.ic_study_material, R.drawable.bg_study_material, 0, 5))
        totalTiles.add(GridModel("Current Affairs", R.drawable.ic_current_affairs, R.drawable.bg_current_affairs, 0, 6))
        totalTiles.add(GridModel("Job Alerts", R.drawable.ic_job_alerts, R.drawable.bg_job_alerts, 0, 13))
        totalTiles.add(GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.bg_previous_year, 0, 11))
        totalTiles.add(GridModel("Notes", R.drawable.ic_notes, R.drawable.bg_notes, 0, 15))
        totalTiles.add(GridModel("Books", R.drawable.ic_books, R.drawable.bg_test_series, 0, 12))
        totalTiles.add(GridModel("Discussion", R.drawable.ic_discussion, R.drawable.bg_discussion, 0, 14))
        totalTiles.add(GridModel("Blog", R.drawable.ic_blog, R.drawable.bg_current_affairs, 0, 10))
        totalTiles.add(GridModel("E-Books", R.drawable.ic_e_books, R.drawable.bg_e_books, 0, 17))
        totalTiles.add(GridModel("QR Code", R.drawable.ic_qr_code, R.drawable.bg_current_affairs, 0, 18))
        totalTiles.add(GridModel("Books", R.drawable.ic_qr_code, R.drawable.bg_current_affairs, 0, 19))
        totalTiles.add(GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.bg_previous_year, 0, 20))
        totalTiles.add(GridModel("My TimeTable", R.drawable.ic_my_timetable, R.drawable.bg_my_timetable, 0, 9))
        totalTiles.add(GridModel("Mock Test PDF", R.drawable.ic_mock_test_pdf, R.drawable.bg_previous_year, 0, 22))
        totalTiles.add(GridModel("Syllabus", R.drawable.ic_syllabus, R.drawable.bg_syllabus, 0, 21))
        totalTiles.add(GridModel("Telegram Group", R.drawable.ic_telegram_group, R.drawable.bg_previous_year, 0, 23))
        totalTiles.add(GridModel("Pen Drive Courses", R.drawable.ic_pen_drive_courses, R.drawable.bg_pen_drive_courses, 0, 24))
        totalTiles.add(GridModel("Google Drive Courses", R.drawable.ic_google_drive_courses, R.drawable.bg_google_drive_courses, 0, 25))
        totalTiles.add(GridModel("Teachers", R.drawable.ic_teachers, R.drawable.bg_teachers, 0, 26))
        totalTiles.add(GridModel("Teachers", R.drawable.ic_teachers, R.drawable.bg_teachers, 0, 27))
        totalTiles.add(GridModel("Timetable", R.drawable.ic_timetable, R.drawable.bg_timetable, 0, 28))
        totalTiles.add(GridModel("Zoom Classes", R.drawable.ic_zoom_classes, R.drawable.ic_zoom_classes, 0, 30))
        totalTiles.add(GridModel("Live Tests", R.drawable.ic_live_tests, R.drawable.bg_daily_quiz, 0, 8))
        totalTiles.add(GridModel("Audio", R.drawable.ic_audio, R.drawable.bg_audio, 0, 33))
        totalTiles.add(GridModel("Telegram", R.drawable.ic_previous_year, R.drawable.ic_previous_year, 0, 34))
        totalTiles.add(GridModel("PDF & Ebooks", R.drawable.ic_pdf_ebooks, R.drawable.bg_pdf_ebooks, 0, 35))
        totalTiles.add(GridModel("", R.drawable.ic_tile_36, R.drawable.bg_tile_36, 0, 36))
        totalTiles.add(GridModel("", R.drawable.ic_tile_41, R.drawable.bg_tile_41, 0, 41))
        totalTiles.add(GridModel("", R.drawable.ic_tile_49, R.drawable.bg_tile_49, 0, 49))
        totalTiles.add(GridModel("", R.drawable.ic_tile_50, R.drawable.bg_tile_50, 0, 50))
        totalTiles.add(GridModel("Books", R.drawable.ic_qr_code, R.drawable.bg_current_affairs, 0, 16))
        totalTiles.add(GridModel("External Books", R.drawable.ic_e_books, R.drawable.bg_study_material, 0, 39))
        totalTiles.add(GridModel("Links", R.drawable.ic_links, R.drawable.bg_links, 0, 40))
        totalTiles.add(GridModel("Bytes", R.drawable.ic_current_affairs, R.drawable.bg_bytes, 0, 42))
        totalTiles.add(GridModel("Posts", R.drawable.ic_posts, R.drawable.bg_previous_year, 0, 43))
        totalTiles.add(GridModel("Offline Centres", R.drawable.ic_offline_centres, R.drawable.bg_offline_centres, 0, 44))
        totalTiles.add(GridModel("Counselling", R.drawable.ic_counselling, R.drawable.bg_counselling, 0, 45))
        totalTiles.add(GridModel("REDIRECT", R.drawable.ic_redirect, R.drawable.bg_redirect, 0, 46))
        totalTiles.add(GridModel("Special Class", R.drawable.ic_special_class, R.drawable.bg_special_class, 0, 48))
        totalTiles.add(GridModel("Courses", R.drawable.ic_courses_2, R.drawable.bg_courses_2, 0, 52))
        totalTiles.add(GridModel("Video Doubts", R.drawable.ic_video_doubts, R.drawable.bg_video_doubts, 0, 51))
        totalTiles.add(GridModel("Courses", R.drawable.ic_tile_36, R.drawable.bg_tile_36, 0, 53))
        totalTiles.add(GridModel("Courses", R.drawable.ic_tile_41, R.drawable.bg_tile_41, 0, 54))
        totalTiles.add(GridModel("Courses", R.drawable.ic_tile_49, R.drawable.bg_tile_49, 0, 56))
        totalTiles.add(GridModel("Courses", R.drawable.ic_tile_50, R.drawable.bg_tile_50, 0, 57))
        totalTiles.add(GridModel("Courses", R.drawable.ic_courses_3, R.drawable.bg_courses_3, 0, 59))
        totalTiles.add(GridModel("Courses", 2131231587, 2131231952, 0, 64))
        totalTiles.add(GridModel("Courses", 2131231587, 2131231953, 0, 65))
        totalTiles.add(GridModel("Courses", 2131231588, 2131231954, 0, 66))
        totalTiles.add(GridModel("Folder Level Courses", R.drawable.ic_folder_level_courses, R.drawable.bg_folder_level_courses, 0, 58))
        totalTiles.add(GridModel("Shorts", R.drawable.ic_shorts, R.drawable.bg_shorts, 0, 60))
        totalTiles.add(GridModel("Current Affairs", 2131231393, 2131231046, 0, 61))
        totalTiles.add(GridModel("Blogs", R.drawable.ic_blogs, R.drawable.bg_blogs, 0, 55))
        totalTiles.add(GridModel("Folder Free Courses", 2131231489, 2131231201, 0, 62))
        totalTiles.add(GridModel("Linked Courses", 2131231579, 2131231946, 0, 63))
        totalTiles.add(GridModel("Market News", 2131231602, 2131231973, 0, 67))
        totalTiles.add(GridModel("Stock Tracker", 2131231808, 2131232238, 0, 68))
        totalTiles.add(GridModel("My Zone", 2131231619, 2131232040, 0, 69))
        // tileItems starts as a shallow copy of the whole catalogue. setGradleTiles then replaces
        // its first six slots and trims the rest.
        tileItems.addAll(totalTiles)
    }

    /**
     * Both folder adapters are always created so that setFeaturedFolderCourses can update either
     * one. Only the one matching newUiInFolderCourses is attached to the recycler.
     */
    private fun initFolderCourses() {
        folderNewCourseAdapter =
            FolderNewCourseAdapter(activity, this, true, this, this)
        binding.featuredFolderCoursesRecycler.setHasFixedSize(true)
        folderCourseAdapter = FolderCourseAdapter(this, true, this)
        if (newUiInFolderCourses) {
            binding.featuredFolderCoursesRecycler.setLayoutManager(LinearLayoutManager(requireContext()))
            binding.featuredFolderCoursesRecycler.setAdapter(folderNewCourseAdapter)
        } else {
            binding.featuredFolderCoursesRecycler.setLayoutManager(LinearLayoutManager(requireContext()))
            binding.featuredFolderCoursesRecycler.setAdapter(folderCourseAdapter)
        }
    }

    /**
     * The fallback tiles always use a fixed two-column grid, whatever span a tile config might
     * specify.
     */
    private fun initTilesAdapter() {
        binding.tilesRecycler.setLayoutManager(GridLayoutManager(context, 2))
        val spacingItemDecoration = GridSpacingItemDecoration(
            2, DimensionUtils.dpToPx(context, 0)
        )
        binding.tilesRecycler.addItemDecoration(spacingItemDecoration)
        binding.tilesRecycler.setHasFixedSize(true)
        sharedPreferences.edit().putString(
            "HOME_TILES", Gson().toJson(tileItems)
        ).apply()
        // Unlike the config path, the fallback tiles are passed to the adapter's constructor
        // directly rather than submitted through a differ.
        val adapter = HomeTileAdapter(this.context, tileItems, this)
        binding.tilesRecycler.setAdapter(adapter)
    }

    /**
     * Called with either a tile and -1, or a null tile and a numeric code. In each case only one
     * side can match: a null tile leaves type empty, and -1 equals none of the codes checked
     * below.
     */
    private fun redirectTileOnClick(tile: Tile?, i: Int) {
        val title = tile?.getTitle() ?: ""
        val type = tile?.getType() ?: ""
        currentTileTitle = title
        try {
            var intent = Intent()
            // The checks are separate ifs, not else-ifs, so each later match overwrites `intent`.
            // String equals is case-sensitive, so "paid_courses" matches nothing.
            if (type.equals("PAID_COURSES") || i == 1) {
                // The paid-courses tile opens one of two course screens, depending on the
                // exampurStylePaidCourse flag.
                if (exampurStylePaidCourse) {
                    intent = Intent(this.context, ExampurStyleCourseActivity::class.java)
                } else {
                    intent = Intent(this.context, CourseActivity::class.java)
                }
            }
            if (type.equals("CATEGORIZED_COURSES") || i == 16) {
                intent = Intent(
                    this.context, CategorizedCourseActivity::class.java
                )
            }
            // Most branches pass the title through AppUtils.formatTitle as the "title" extra. On
            // the numeric path, that title comes from the empty string set above.
            if (type.equals("FEATURED_CLASSES") || i == 3) {
                intent = Intent(this.context, NavigationLiveClassActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("FREE_COURSES") || i == 2) {
                intent = Intent(this.context, FreeClassActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("TEST_SERIES") || i == 4) {
                intent = Intent(this.context, TestSeriesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("DAILY_QUIZ") || i == 7) {
                intent = Intent(this.context, DailyQuizActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("STUDY_MATERIAL") || i == 5) {
                intent =
                    Intent(this.context, StudyMaterialActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("CURRENT_AFFAIRS") || i == 6) {
                intent =
                    Intent(this.context, CurrentAffairsActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("JOB_ALERTS") || i == 13) {
                intent = Intent(this.context, JobAlertActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("PREVIOUS_YEAR") || i == 11) {
                intent =
                    Intent(this.context, PreviousYearsPaperActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("SHORTS") || i == 60) {
                intent = Intent(this.context, ShortsActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("NOTES") || i == 15) {
                intent = Intent(this.context, NoteActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            // BOOKS and STUDY_MATERIAL open the same activity with the same extras, so the two
            // tiles cannot be told apart by the screen they open.
            if (type.equals("BOOKS") || i == 12) {
                intent =
                    Intent(this.context, StudyMaterialActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            // The discussion screen receives isMyDoubt set to false and no title extra.
            if (type.equals("DISCUSSION") || i == 14) {
                intent = Intent(this.context, DoubtActivity::class.java)
                intent.putExtra("isMyDoubt", false)
            }
            if (type.equals("BLOG") || i == 10) {
                intent = Intent(this.context, BlogActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            // E_BOOKS reuses the study material screen and adds only the isEBook flag.
            if (type.equals("E_BOOKS") || i == 17) {
                intent =
                    Intent(this.context, StudyMaterialActivity::class.java)
                intent.putExtra("isEBook", true)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("ZOOM_CLASSES") || i == 30) {
                intent = Intent(this.context, ZoomRecordActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            // ONLY_BOOKS and CATEGORIZED_BOOKS both open the study material screen. They differ
            // only in the values of the categorizedBook and onlyBook extras.
            if (type.equals("ONLY_BOOKS") || i == 19) {
                intent =
                    Intent(this.context, StudyMaterialActivity::class.java)
                intent.putExtra("isBook", true)
                intent.putExtra("categorizedBook", false)
                intent.putExtra("onlyBook", true)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("PDF_TIMETABLE") || i == 28) {
                intent = Intent(this.context, TableActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("SYLLABUS") || i == 21) {
                intent = Intent(this.context, SyllabusActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("TEACHERS") || i == 26) {
                intent = Intent(this.context, TeachersActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("TIMETABLE") || i == 31) {
                intent = Intent(this.context, TimeTableVideoActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("AUDIO") || i == 33) {
                intent = Intent(this.context, AudioActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("PDF_DYNAMIC") || i == 35) {
                intent =
                    Intent(this.context, PDFNotesDynamicActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("EXTERNAL_BOOK") || i == 39) {
                intent = Intent(this.context, ExternalBookActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("QUICK_LINKS") || i == 40) {
                intent = Intent(this.context, QuickLinksActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("CURRENT_AFFAIRS_BYTES") || i == 42) {
                intent =
                    Intent(this.context, CurrentAffairsByteActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("NEW_BLOG") || i == 55) {
                intent = Intent(this.context, NewBlogActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("FOLDER_LEVEL_COURSES") || i == 58) {
                intent =
                    Intent(this.context, FolderLevelCoursesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("FEED") || i == 43) {
                intent = Intent(this.context, FeedActivity::class.java)
            }
            if (type.equals("COUNSELLING") || i == 45) {
                intent = Intent(this.context, CounsellingActivity::class.java)
            }
            // Opens the course list with is_paid_free_course set. There is no title extra on this
            // path.
            if (type.equals("FREE_PAID_COURSE") || i == 32) {
                intent = Intent(this.context, CourseActivity::class.java)
                intent.putExtra("is_paid_free_course", true)
            }
            if (type.equals("QUIZ_SERIES") || i == 8) {
                intent =
                    Intent(this.context, QuizTestSeriesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("QR_CODE") || i == 18) {
                intent = Intent(this.context, QRScannerActivity::class.java)
            }
            if (type.equals("PREVIOUS_YEAR_WITH_EXAMS") || i == 20) {
                intent =
                    Intent(this.context, YoutubeClassActivity2::class.java)
            }
            if (type.equals("MOCK_TEST_PDF") || i == 22) {
                intent = Intent(this.context, MockTestPDFActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("CATEGORIZED_BOOKS") || i == 37) {
                intent =
                    Intent(this.context, StudyMaterialActivity::class.java)
                intent.putExtra("isBook", true)
                intent.putExtra("categorizedBook", true)
                intent.putExtra("onlyBook", false)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("OFFLINE_CENTRES") || i == 44) {
                intent =
                    Intent(this.context, OfflineCenterActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            // The four paid-course filters open the same course screen and differ only in the
            // filter key passed as an extra.
            if (type.equals("PAID_COURSES_FILTER_ONE") || i == 36) {
                intent = Intent(this.context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter", paidCoursesFilterOneKey)
            }
            if (type.equals("PAID_COURSES_FILTER_ONE") || i == 36) {
                intent = Intent(this.context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter", paidCoursesFilterOneKey)
            }
            if (type.equals("PAID_COURSES_FILTER_TWO") || i == 41) {
                intent = Intent(this.context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter", paidCoursesFilterTwoKey)
            }
            if (type.equals("PAID_COURSES_FILTER_THREE") || i == 49) {
                intent = Intent(this.context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter", paidCoursesFilterThreeKey)
            }
            if (type.equals("PAID_COURSES_FILTER_FOUR") || i == 50) {
                intent = Intent(this.context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter", paidCoursesFilterFourKey)
            }
            // Folder filters are handed over through shared preferences rather than as an intent
            // extra. apply() updates the in-memory value at once, so the launched screen can read
            // it, and onResume clears it again on return.
            if (type.equals("FOLDER_COURSES_FILTER_ONE") || i == 53) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterOneKey)
                    .apply()
                intent =
                    Intent(this.context, FolderCoursesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("FOLDER_COURSES_FILTER_TWO") || i == 54) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterTwoKey)
                    .apply()
                intent =
                    Intent(this.context, FolderCoursesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("FOLDER_COURSES_FILTER_THREE") || i == 56) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterThreeKey)
                    .apply()
                intent =
                    Intent(this.context, FolderCoursesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("FOLDER_COURSES_FILTER_FOUR") || i == 57) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterFourKey)
                    .apply()
                intent =
                    Intent(this.context, FolderCoursesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("FOLDER_COURSES_FILTER_FIVE") || i == 59) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterFiveKey)
                    .apply()
                intent =
                    Intent(this.context, FolderCoursesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("FOLDER_COURSES_FILTER_SIX") || i == 64) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterSixKey)
                    .apply()
                intent =
                    Intent(this.context, FolderCoursesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("FOLDER_COURSES_FILTER_SEVEN") || i == 65) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterSevenKey)
                    .apply()
                intent =
                    Intent(this.context, FolderCoursesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("FOLDER_COURSES_FILTER_EIGHT") || i == 66) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterEightKey)
                    .apply()
                intent =
                    Intent(this.context, FolderCoursesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            // Code 52 has no type-string equivalent, so only the numeric path opens the unfiltered
            // folder course list.
            if (i == 52) {
                intent =
                    Intent(this.context, FolderCoursesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("CURRENT_AFFAIRS_QUIZ") || i == 61) {
                intent =
                    Intent(this.context, CurrentAffairsQuizActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("FOLDER_FREE_COURSE") || i == 62) {
                intent =
                    Intent(this.context, FolderFreeCourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("LINKED_COURSES") || i == 63) {
                intent =
                    Intent(this.context, LinkedCourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            // Opens a web view with a fixed address taken from this file, not from the tile.
            if (type.equals("MARKET_NEWS") || i == 67) {
                intent =
                    Intent(this.context, WebViewActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("url", "https://marketnews.example/")
            }
            if (type.equals("STOCK_TRACKER") || i == 68) {
                intent =
                    Intent(this.context, StockTrackerActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type.equals("MY_ZONE") || i == 69) {
                intent = Intent(this.context, ZoneActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            // When no branch matched, `intent` is still the empty Intent created at the start and
            // is launched as it stands. Any exception from the launch is caught below.
            this.context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            // Failures are passed only to ErrorReporter.report(), so the user sees no message.
            ErrorReporter.report()
        }
    }

    /**
     * Keeps indices 0 to 5 by removing index 6 repeatedly. For example, a 64-entry list loses 58
     * entries, and a list of six or fewer is left as it is.
     */
    private fun removeRemainingItems() {
        while (tileItems.size > 6) {
            tileItems.removeAt(6)
        }
    }

    /**
     * A non-empty login name is formatted and then passed through Html.fromHtml, so HTML entities
     * become plain characters. The %s formatting uses the Spanned's text, so markup styling is
     * dropped from the greeting.
     */
    private fun setName() {
        if (!AppUtils.isEmpty(loginManager.getName())) {
            val name: String = AppUtils.formatName(loginManager.getName())
            binding.userName.text = String.format(
                AppUtils.getStringRes(R.string.greeting_format),
                resources.getString(R.string.hello),
                Html.fromHtml(name)
            )
        } else {
            binding.userName.text = resources.getString(R.string.welcome)
        }
    }

    /**
     * Fills a three-column grid with three fixed shortcut entries. The adapter receives this
     * fragment as its MarketView, so taps come back through the goTo… methods.
     */
    private fun setIndexes() {
        indexesList = ArrayList()
        indexesList.add(IndexesModel("2", "Top \nGainers", 2131231903))
        indexesList.add(IndexesModel("3", "Top \nLosers", 2131231904))
        indexesList.add(IndexesModel("4", "News", 2131231906))
        val gridLayoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        binding.indexesRecycler.setLayoutManager(gridLayoutManager)
        binding.indexesRecycler.setHasFixedSize(true)
        val indexesAdapter = MarketIndexesAdapter(activity, this)
        binding.indexesRecycler.setAdapter(indexesAdapter)
        indexesAdapter.items = indexesList
        indexesAdapter.notifyDataSetChanged()
    }

    /**
     * A non-empty delivery replaces the ticker contents and restarts auto-scrolling. An empty
     * delivery hides the whole ticker section.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "ResourceAsColor")
    override fun setSensexNiftyData(model: SensexNiftyResponseModel?) {
        if (!AppUtils.isListEmpty(model)) {
            // The old items are cleared before adding, so repeated deliveries replace the list
            // instead of appending to it.
            if (!AppUtils.isListEmpty(tickerDataList)) tickerDataList.clear()
            tickerDataList.addAll(model!!)
            // Overrides smooth scrolling so that every scroll to a position goes through
            // TickerSmoothScroller instead of the default scroller.
            val layoutManager: LinearLayoutManager = object : LinearLayoutManager(activity) {
                override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State, position: Int) {
                    val smoothScroller = TickerSmoothScroller(activity, 0)
                    smoothScroller.targetPosition = position
                    startSmoothScroll(smoothScroller)
                }
            }
            // Because the runnable is posted through a Handler rather than run inline, it runs
            // only after this method has finished attaching the layout manager and adapter below.
            autoScroll()
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding.tickerRecycler.layoutManager = layoutManager
            binding.tickerRecycler.setHasFixedSize(true)
            // Keeps up to 1000 off-screen item views cached, so scrolling back over the ticker
            // does not rebind them.
            binding.tickerRecycler.setItemViewCacheSize(1000)
            binding.tickerRecycler.isDrawingCacheEnabled = true
            binding.tickerRecycler.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            if (tickerAdapter != null) {
                // The adapter is reused across deliveries. Its items are cleared and the change is
                // reported before the new list is added.
                tickerAdapter.items.clear()
                tickerAdapter.notifyDataSetChanged()
                tickerAdapter.addItems(tickerDataList)
            }
            binding.tickerRecycler.setAdapter(tickerAdapter)
        } else {
            binding.tickerLayout.visibility = View.GONE
        }
    }

    /**
     * Each call creates a new Handler on the calling thread's looper and a new AutoScrollRunnable
     * bound to this fragment. It overwrites both fields and posts the runnable with no delay.
     */
    fun autoScroll() {
        handler = Handler()
        runnable = AutoScrollRunnable(this)
        handler?.postDelayed(runnable, 0)
    }

    /**
     * Currencies go in a vertical list and commodities in a horizontal one. Both use
     * CommodityCurrencyAdapter with a different mode argument. An empty list hides the matching
     * section.
     */
    override fun setCurrencies(currencyDataModel: List<CurrencyModel>) {
        if (!AppUtils.isListEmpty(currencyDataModel)) {
            currenciesDataList = ArrayList()
            currenciesDataList.addAll(currencyDataModel)
            val linearLayoutManager = LinearLayoutManager(context)
            binding.currenciesRecycler.layoutManager = linearLayoutManager
            binding.currenciesRecycler.setHasFixedSize(true)
            val commodityCurrencyAdapter = CommodityCurrencyAdapter(activity, 1)
            binding.currenciesRecycler.setAdapter(commodityCurrencyAdapter)
            commodityCurrencyAdapter.items = currenciesDataList
            commodityCurrencyAdapter.notifyDataSetChanged()
        } else {
            binding.currenciesLayout.visibility = View.GONE
        }
    }

    override fun setCommoditiesData(commoditiesData: List<CommoditiesModel>) {
        if (!AppUtils.isListEmpty(commoditiesData)) {
            commoditiesDataList = ArrayList()
            commoditiesDataList.addAll(commoditiesData)
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.commoditiesRecycler.layoutManager = linearLayoutManager
            binding.commoditiesRecycler.setHasFixedSize(true)
            val commodityCurrencyAdapter = CommodityCurrencyAdapter(activity, 0)
            binding.commoditiesRecycler.setAdapter(commodityCurrencyAdapter)
            commodityCurrencyAdapter.items = commoditiesDataList
            commodityCurrencyAdapter.notifyDataSetChanged()
        } else {
            binding.commoditiesLayout.visibility = View.GONE
        }
    }

    /**
     * A fresh adapter is created on every non-empty delivery, and its items are the fragment's
     * copied list.
     */
    override fun setFeaturedStocksData(featureStocksDataModel: FeatureStocksDataModel) {
        if (!AppUtils.isListEmpty(featureStocksDataModel.getFeaturedStocks())) {
            indexesListFeatureStocks = ArrayList()
            indexesListFeatureStocks.addAll(featureStocksDataModel.getFeaturedStocks())
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.featuredStocksRecycler.layoutManager = linearLayoutManager
            binding.featuredStocksRecycler.setHasFixedSize(true)
            val featuredStocksAdapter = FeaturedStocksAdapter()
            binding.featuredStocksRecycler.setAdapter(featuredStocksAdapter)
            featuredStocksAdapter.items = indexesListFeatureStocks
            featuredStocksAdapter.notifyDataSetChanged()
        } else {
            binding.featuredStocksLayout.visibility = View.GONE
        }
    }

    override fun setTrendingNewsData(trendingNewsDataModel: List<TrendingNew>) {
        if (!AppUtils.isListEmpty(trendingNewsDataModel)) {
            trendingNewsList = ArrayList()
            // Shows at most ten items: 25 items keep the first 10, and 4 items keep all 4.
            trendingNewsList.addAll(
                trendingNewsDataModel.subList(
                    0,
                    minOf(10, trendingNewsDataModel.size)
                )
            )
            val linearLayoutManager = LinearLayoutManager(context)
            binding.trendingNewsRecycler.layoutManager = linearLayoutManager
            binding.trendingNewsRecycler.setHasFixedSize(true)
            val trendingNewsAdapter = TrendingNewsAdapter(activity, this)
            binding.trendingNewsRecycler.setAdapter(trendingNewsAdapter)
            trendingNewsAdapter.items = trendingNewsList
            trendingNewsAdapter.notifyDataSetChanged()
        } else {
            binding.trendingNewsLayout.visibility = View.GONE
        }
    }

    /**
     * Gainers and losers are shown in horizontal lists. These lists also act as the guards for the
     * scroll-to shortcuts, so an empty delivery both hides the section and leaves the shortcut
     * showing "No data found".
     */
    override fun setTopGainersData(topGainersData: List<TopGainerX>) {
        if (!AppUtils.isListEmpty(topGainersData)) {
            topGainerList = ArrayList<TopGainerX>()
            topGainerList.addAll(topGainersData)
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.topGainersRecycler.layoutManager = linearLayoutManager
            binding.topGainersRecycler.setHasFixedSize(true)
            val topGainerAdapter = TopGainersAdapter(activity, this, false)
            binding.topGainersRecycler.setAdapter(topGainerAdapter)
            topGainerAdapter.items = topGainerList
            topGainerAdapter.notifyDataSetChanged()
        } else {
            binding.topGainersLayout.visibility = View.GONE
        }
    }

    override fun setTopLoosersData(topLoosersData: List<TopLooser>) {
        if (!AppUtils.isListEmpty(topLoosersData)) {
            topLooserList = ArrayList<TopLooser>()
            topLooserList.addAll(topLoosersData)
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.topLoosersRecycler.layoutManager = linearLayoutManager
            binding.topLoosersRecycler.setHasFixedSize(true)
            val topLooserAdapter = TopLoosersAdapter(activity, this, false)
            binding.topLoosersRecycler.setAdapter(topLooserAdapter)
            topLooserAdapter.items = topLooserList
            topLooserAdapter.notifyDataSetChanged()
        } else {
            binding.topLoosersLayout.visibility = View.GONE
        }
    }

    /**
     * Animates the scroll from the current offset to the section's top over 500 ms. For example,
     * going from scrollY 0 to a top of 1800 runs the animator's values from 0 to 1800. The top is
     * measured from the layout's parent, so it matches the scroll offset only when that parent is
     * the scroll content.
     */
    override fun gotoTopLoosers() {
        if (this::topLooserList.isInitialized && topLooserList.size > 0) {
            val top: Int = binding.topLoosersLayout.top
            val valueAnimator = ValueAnimator.ofInt(
                binding.scrollView.scrollY, top
            )
            valueAnimator.addUpdateListener { animation ->
                binding.scrollView.scrollTo(0, animation.animatedValue as Int)
            }
            valueAnimator.setDuration(500)
            valueAnimator.start()
        } else {
            showMessage("No data found")
        }
    }

    /**
     * Same scroll animation as gotoTopLoosers, aimed at the gainers section and guarded by
     * topGainerList.
     */
    override fun goToTopGainers() {
        if (this::topGainerList.isInitialized && topGainerList.size > 0) {
            val topGainers: Int = binding.topGainersLayout.top
            val valueAnimator = ValueAnimator.ofInt(
                binding.scrollView.scrollY, topGainers
            )
            valueAnimator.addUpdateListener { animation ->
                binding.scrollView.scrollTo(0, animation.animatedValue as Int)
            }
            valueAnimator.setDuration(500)
            valueAnimator.start()
        } else {
            showMessage("No data found")
        }
    }

    /**
     * Same scroll animation, aimed at the trending news section and guarded by trendingNewsList.
     */
    override fun goToTrendingNewsLists() {
        if (this::trendingNewsList.isInitialized && trendingNewsList.size > 0) {
            val top: Int = binding.trendingNewsLayout.top
            val valueAnimator = ValueAnimator.ofInt(
                binding.scrollView.scrollY, top
            )
            valueAnimator.addUpdateListener { animation ->
                binding.scrollView.scrollTo(0, animation.animatedValue as Int)
            }
            valueAnimator.setDuration(500)
            valueAnimator.start()
        } else {
            showMessage("No data found")
        }
    }

    /**
     * The container is shown only when the list has items. The list is handed to a new
     * TestimonialsAdapter on every delivery.
     */
    override fun setTestimonials(list: List<TestimonialsDataModel>?) {
        if (!AppUtils.isListEmpty(list)) {
            binding.testimonials.container.visibility = View.VISIBLE
            val adapter = TestimonialsAdapter()
            binding.testimonials.slider.setAdapter(adapter)
            adapter.setItems(list!!)
        } else {
            binding.testimonials.container.visibility = View.GONE
        }
    }

    /**
     * An empty counselling list shows a toast. Any data opens the counselling screen without
     * passing the list along.
     */
    override fun setCounsellingData(list: List<CounsellingDataModel>) {
        if (AppUtils.isListEmpty(list)) {
            showNoDataToast("Counselling")
        } else {
            startActivity(
                Intent(
                    getContext(), CounsellingActivity::class.java
                )
            )
        }
    }

    /**
     * Lowercases the label with the default locale before building the toast. For example,
     * "Counselling" becomes "No counselling" and "Posts" becomes "No posts".
     */
    private fun showNoDataToast(data: String) {
        val s = data.lowercase(Locale.getDefault())
        Toast.makeText(activity, "No $s", Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens the article's link in the web view only when a connection is present. A failed launch
     * is reported rather than shown to the user.
     */
    override fun readNow(model: TrendingNew) {
        if (AppUtils.isInternetConnected(activity)) {
            try {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", model.getLink())
                intent.putExtra("title", model.getTitle())
                startActivity(intent)
            } catch (e: Exception) {
                ErrorReporter.report()
            }
        } else {
            showMessage("No Internet")
        }
    }

    override fun shareWithoutLinkNews(model: TrendingNew) {
        AppUtils.shareApp(activity, getSharingText(model))
    }

    /**
     * Builds the shared text from a fixed prefix, the news title, its link and a fixed promotional
     * line.
     */
    private fun getSharingText(tn: TrendingNew): String {
        return "\uD83C\uDF0D Market news: " + tn.getTitle() + "\n" + "Details here:" + tn.getLink() + " " + "\n" + "Checkout more Market news Download the Demo Institute app now: https://play.google.com/store/apps/details?id=com.example.institute"
    }

    /**
     * If the named package is installed, chooses between two app-scheme forms by comparing its
     * versionCode with a fixed threshold. If the package is missing, falls back to the plain page
     * URL constant, and the `!!` throws if that constant is null.
     */
    private fun getFacebookPageURL(context: Context): String {
        val packageManager = context.packageManager
        return try {
            if (packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                "fb://facewebmodal/f?href=" + MainActivity.FACEBOOK_URL
            } else {
                "fb://page/" + MainActivity.FACEBOOK_PAGE_ID
            }
        } catch (e: PackageManager.NameNotFoundException) {
            MainActivity.FACEBOOK_URL!!
        }
    }

    /**
     * Shows the dynamic grid with five columns and hides the fixed icon row. The links are
     * submitted through the adapter's differ.
     */
    private fun socialContacts() {
        binding.socials.recycler.visibility = View.VISIBLE
        binding.socials.iconsLayout.visibility = View.GONE
        binding.socials.layout.visibility = View.VISIBLE
        val socialLinksAdapter = SocialLinksAdapter(true)
        binding.socials.recycler.setLayoutManager(GridLayoutManager(requireContext(), 5))
        binding.socials.recycler.setAdapter(socialLinksAdapter)
        socialLinksAdapter.differ.submitList(socialLinks, null)
    }

    /**
     * Hides the whole social section and each fixed icon, but still attaches a click handler to
     * every icon.
     */
    private fun socialContactsFromGradle() {
        binding.socials.recycler.visibility = View.GONE
        binding.socials.layout.visibility = View.GONE
        binding.socials.facebook.visibility = View.GONE
        binding.socials.phone.visibility = View.GONE
        binding.socials.website.visibility = View.GONE
        binding.socials.instagram.visibility = View.GONE
        binding.socials.mail.visibility = View.GONE
        binding.socials.app.visibility = View.GONE
        binding.socials.more.visibility = View.GONE
        binding.socials.telegram.visibility = View.GONE
        binding.socials.youtube.visibility = View.GONE
        binding.socials.twitter.visibility = View.GONE
        // If building the page URL throws, for example when the page URL constant is null, the
        // handler catches it and calls the same opener with a fallback argument.
        binding.socials.facebook.setOnClickListener {
            try {
                AppUtils.openTelegramGroup(requireContext(), getFacebookPageURL(requireContext()))
            } catch (e: java.lang.Exception) {
                AppUtils.openTelegramGroup(requireContext(), "")
                e.printStackTrace()
            }
        }
        binding.socials.phone.setOnClickListener {
            AppUtils.openTelegramGroup(requireContext(), "")
        }
        binding.socials.instagram.setOnClickListener {
            AppUtils.openTelegramGroup(requireContext(), "")
        }
        binding.socials.website.setOnClickListener {
            AppUtils.openTelegramGroup(requireContext(), "")
        }
        binding.socials.mail.setOnClickListener {
            AppUtils.openTelegramGroup(requireContext(), "")
        }
        binding.socials.app.setOnClickListener {
            AppUtils.shareApp(requireContext(), "")
        }
        binding.socials.telegram.setOnClickListener {
            AppUtils.openTelegramGroup(requireContext(), "")
        }
        binding.socials.youtube.setOnClickListener {
            AppUtils.openTelegramGroup(requireContext(), "")
        }
        binding.socials.twitter.setOnClickListener {
            AppUtils.openTelegramGroup(requireContext(), "")
        }
        // The "more" icon re-reads the social links from dashboardViewModel at click time rather
        // than using the socialLinks field.
        binding.socials.more.setOnClickListener {
            AppUtils.openSocialLinks(getActivity(), dashboardViewModel.getSocialLinks())
        }
    }

    fun insertLead(message: String) {
    }

    fun noData() {
    }

    /**
     * Opens the share detail screen only for a non-empty ticker id, passing it as TICKER_ID.
     * Gainer and loser entries are handled the same way.
     */
    override fun viewShareDetail(model: TopGainerX) {
        if (model.getTicker_id().isNotEmpty()) {
            val intent = Intent(activity, ShareDetailPageActivity::class.java)
            intent.putExtra("TICKER_ID", model.getTicker_id())
            startActivity(intent)
        }
    }

    override fun viewShareDetail(model: TopLooser) {
        if (model.getTicker_id().isNotEmpty()) {
            val intent = Intent(activity, ShareDetailPageActivity::class.java)
            intent.putExtra("TICKER_ID", model.getTicker_id())
            startActivity(intent)
        }
    }

    override fun successfullyPostedTestimonial() {
    }

    /**
     * Reads its own preferences file, because the local sharedPreferences shadows the class-wide
     * one. Keeps only course or folder-course notifications whose expiry is set and still in the
     * future. For example, an expiry of 5000 is kept at time 4000 and dropped at 6000.
     */
    private fun setUnPurchasedCoursesSlider() {
        val sharedPreferences = context.getSharedPreferences("demo_institute", Context.MODE_PRIVATE)
        val type: Type = object : TypeToken<List<MarketingNotification>>() {}.type
        val list: List<MarketingNotification>? =
            Gson().fromJson(sharedPreferences.getString("MARKETING_NOTIFICATIONS", null), type)
        if (!AppUtils.isListEmpty(list)) {
            val filteredList =
                list!!.filter { item: MarketingNotification ->
                    ((item.getType()) == PurchaseType.Course || (item.getType()) == PurchaseType.FolderCourse) && item.getExpiryOn() != null && System.currentTimeMillis() < item.getExpiryOn()
                }
            if (!AppUtils.isListEmpty(filteredList)) {
                binding.unpurchasedCourses.layout.visibility = View.VISIBLE
                // Sorts newest first by createdAt: items created at 100, 300 and 200 are shown in
                // the order 300, 200, 100. The indicator count equals the number of kept items.
                val adapter: MarketingCardAdapter = MarketingCardAdapter(this,
                    filteredList.sortedWith { o1, o2 ->
                        java.lang.Long.compare(
                            o2.getCreatedAt(),
                            o1.getCreatedAt()
                        )
                    }
                )
                (binding.unpurchasedCourses.viewPager as CardSliderViewPager).setAdapter(adapter)
                (binding.unpurchasedCourses.indicator as CardSliderIndicator).setIndicatorsToShow(filteredList.size)
            } else {
                binding.unpurchasedCourses.layout.visibility = View.GONE
            }
        } else {
            binding.unpurchasedCourses.layout.visibility = View.GONE
        }
    }

    override fun setSearchData(allShareDataModel: List<AllShareModel>) {
    }

    /**
     * dismissDialog and showDialog use the please-wait dialog helpers called directly from this
     * fragment, while hideDialog goes through the host activity.
     */
    override fun dismissDialog() {
        dismissPleaseWaitDialog()
    }

    override fun paymentSuccessful() {
        super.paymentSuccessful()
    }

    override fun showDialog() {
        showPleaseWaitDialog()
    }

    /**
     * Casts the host to MainActivity, so this throws ClassCastException if the fragment is hosted
     * by any other activity.
     */
    override fun hideDialog() {
        (activity as MainActivity).dismissPleaseWaitDialog()
    }

    /**
     * Each message is first logged through ErrorReporter.log() and then shown as a short toast on
     * the stored activity.
     */
    fun showMessage(message: String) {
        ErrorReporter.log()
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * viewCourse and viewDemo do the same thing: they store the course in the folder view model
     * and open the tab contents screen.
     */
    override fun viewCourse(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    override fun viewDemo(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    /**
     * Stores the course, then opens either the explore screen or the detail screen, matching the
     * flag that chose the folder adapter.
     */
    override fun viewDetails(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        if (newUiInFolderCourses) {
            startActivity(Intent(activity, FolderCourseExploreActivity::class.java))
        } else {
            startActivity(Intent(activity, FolderCourseDetailActivity::class.java))
        }
    }

    /**
     * The numeric path passes a null tile, so only the code can match in redirectTileOnClick.
     */
    override fun tileOnClick(i: Int) {
        redirectTileOnClick(null, i)
    }

    /**
     * The tile path passes -1, which matches no code, so only the tile's type string decides the
     * screen.
     */
    override fun tileOnClick(tile: Tile) {
        redirectTileOnClick(tile, -1)
    }

    /**
     * Payment is started through the host, which must be a MainActivity or the cast throws.
     */
    override fun startPayment(orderModel: CustomOrderModel) {
        (activity as MainActivity).razorPayCheckout(this.requireActivity(), orderModel)
    }

    override fun setLayoutForNoConnection() {

    }

    override fun paymentOptions(model: CourseModel) {

    }

    override fun click(model: FeedDataModel?) {
    }

    /**
     * Deletes the notification by id, then rebuilds the slider from preferences, so the card
     * disappears once the deletion is reflected there.
     */
    override fun deleteItem(marketingNotification: MarketingNotification) {
        HomeInfoHelper(this.context, 27).deleteNotification(marketingNotification.getId())
        setUnPurchasedCoursesSlider()
    }

    /**
     * The please-wait dialog is dismissed first, then the coupon result is applied to
     * paymentsBinding as it currently stands.
     */
    override fun showCouponMessage(model: DiscountModel?, model1: DiscountRequestModel?) {
        dismissDialog()
        setDiscountView(paymentsBinding, model, model1)
    }

    /**
     * The safe call skips the whole call, including reading runnable, while handler is still null.
     * Destroying the fragment before any ticker data arrived therefore does not touch the
     * uninitialized runnable.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacks(runnable)
    }

    override fun setCourseSubs(list: List<CourseModel>?) {

    }

    /**
     * An empty feed list shows "No posts". Any data opens the feed screen without passing the list
     * along.
     */
    override fun setView(list: List<FeedDataModel>?) {
        if (AppUtils.isListEmpty(list)) {
            showNoDataToast("Posts")
        } else {
            startActivity(
                Intent(
                    this.context, FeedActivity::class.java
                )
            )
        }
    }

    /**
     * Updates whichever adapter initFolderCourses attached, chosen by the same flag. An empty list
     * hides the section.
     */
    override fun setFeaturedFolderCourses(list: List<CourseModel>?) {
        if (!AppUtils.isListEmpty(list)) {
            binding.featuredFolderCoursesLayout.visibility = View.VISIBLE
            if (newUiInFolderCourses) {
                folderNewCourseAdapter.updateList(list!!)
            } else {
                folderCourseAdapter.updateList(list!!)
            }
        } else {
            binding.featuredFolderCoursesLayout.visibility = View.GONE
        }
    }

    /**
     * The isAdded check skips a delivery that arrives after the fragment has been detached, where
     * requireActivity and requireContext would throw. A new adapter is built for each non-empty
     * delivery.
     */
    override fun setFeaturedNormalCourses(featuredCourses: List<CourseModel>) {
        if (isAdded) {
            if (!AppUtils.isListEmpty(featuredCourses)) {
                binding.featuredCoursesLayout.visibility = View.VISIBLE
                courseAdapter = CourseAdapter2(
                    requireActivity(), this, featuredCourses, this, false, this
                )
                binding.featuredCoursesRecycler.setLayoutManager(LinearLayoutManager(requireContext()))
                binding.featuredCoursesRecycler.setAdapter(courseAdapter)
            } else {
                binding.featuredCoursesLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Chooses one of two slider styles by cardTypeSlider and makes only that view visible. With no
     * slider data, the chosen view stays visible and keeps whatever adapter it already had.
     */
    override fun setSlider() {
        val sliders: List<SliderModel>? = dashboardViewModel.getSliderData()
        binding.sliderView.visibility = if (cardTypeSlider) View.GONE else View.VISIBLE
        binding.cardSlider.container.visibility = if (cardTypeSlider) View.VISIBLE else View.GONE
        if (!AppUtils.isListEmpty(sliders)) {
            if (cardTypeSlider) {
                val adapter = CardSliderAdapter(sliders!!)
                binding.cardSlider.slider.setAdapter(adapter)
            } else {
                val sliderAdapter = SliderImageAdapter(activity, sliders, false)
                binding.sliderView.setSliderAdapter(sliderAdapter)
                binding.sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM)
                binding.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                binding.sliderView.setAutoCycleDirection(2)
                binding.sliderView.setIndicatorSelectedColor(Color.WHITE)
                binding.sliderView.setIndicatorUnselectedColor(Color.GRAY)
                // sliderDelay is used as the auto-cycle interval in seconds, and cycling starts
                // immediately after the adapter is set.
                binding.sliderView.setScrollTimeInSec(sliderDelay)
                binding.sliderView.startAutoCycle()
            }
        }
    }

    override fun setCategories(list: List<CourseCategoryItem>?) {

    }

    override fun setCourses(list: List<CourseModel>?) {

    }

    /**
     * settingsInterface belongs to the class, not to an instance, so every instance shares it. It
     * is overwritten on each onViewCreated.
     */
    companion object {
        var settingsInterface: SettingsInterface? = null
    }
}
