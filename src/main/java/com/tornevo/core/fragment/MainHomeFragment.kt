/*
 * Drives the home screen: it waits for the dashboard configuration, then shows, hides and fills
 * each section (slider, tiles, featured and filtered folder courses, test series, testimonials,
 * social links, embeds) as view-model results arrive. onViewCreated attaches the fixed click
 * handlers through loadData() and starts checkModel. checkModel polls once a second until
 * dashboardViewModel.configurationModel exists, refreshes the config-derived fields and runs
 * loadData(model, view). onResume waits the same way and then runs loadDataOnResume() for the
 * parts that refresh on every visit. The fragment passes itself as listener to its view models and
 * adapters, so results come back through its overridden callbacks, and tile taps end in
 * redirectTileOnClick, which hands filters to the opened screens through preference keys such as
 * NEW_COURSE_FILTER.
 */
package com.tornevo.core.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentHomeBinding
import app.binding.PaymentDialogBinding
import app.binding.TestimonialItemBinding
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
import app.callback.TestSeriesListView
import app.callback.TestSubjectView
import app.callback.TestTitleView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import app.databinding.pricing.PlayerToolbarBinding
import com.github.islamkhsh.CardSliderIndicator
import com.github.islamkhsh.CardSliderViewPager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.smarteist.autoimageslider.SliderAnimations
import com.tornevo.core.R
import com.tornevo.core.activity.AudioActivity
import com.tornevo.core.activity.BlogActivity
import com.tornevo.core.activity.BookMarkTestActivity
import com.tornevo.core.activity.BottomMyCourseActivity
import com.tornevo.core.activity.CategorizedCourseActivity
import com.tornevo.core.activity.CategorizedFolderLevelCoursesActivity
import com.tornevo.core.activity.CounsellingActivity
import com.tornevo.core.activity.CourseActivity
import com.tornevo.core.activity.CreateTestActivity
import com.tornevo.core.activity.CurrentAffairsActivity
import com.tornevo.core.activity.CurrentAffairsByteActivity
import com.tornevo.core.activity.CurrentAffairsQuizActivity
import com.tornevo.core.activity.CustomAppCompatActivity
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
import com.tornevo.core.activity.LiveTestTileActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.activity.MockTestPDFActivity
import com.tornevo.core.activity.NavigationLiveClassActivity
import com.tornevo.core.activity.NewBlogActivity
import com.tornevo.core.activity.NewTestTitleActivity
import com.tornevo.core.activity.NoteActivity
import com.tornevo.core.activity.OfflineCenterActivity
import com.tornevo.core.activity.OfflineTestFormActivity
import com.tornevo.core.activity.PDFNotesDynamicActivity
import com.tornevo.core.activity.PreviousYearsPaperActivity
import com.tornevo.core.activity.QRScannerActivity
import com.tornevo.core.activity.QuickLinksActivity
import com.tornevo.core.activity.QuizTestSeriesActivity
import com.tornevo.core.activity.ShortsActivity
import com.tornevo.core.activity.StockTrackerActivity
import com.tornevo.core.activity.StudyMaterialActivity
import com.tornevo.core.activity.SuperTestActivity
import com.tornevo.core.activity.SyllabusActivity
import com.tornevo.core.activity.TableActivity
import com.tornevo.core.activity.TeachersActivity
import com.tornevo.core.activity.TestPassNewActivity
import com.tornevo.core.activity.TestSeriesActivity
import com.tornevo.core.activity.TestSeriesSubjectActivity
import com.tornevo.core.activity.TestimonialActivity
import com.tornevo.core.activity.TimeTableVideoActivity
import com.tornevo.core.activity.WebViewActivity
import com.tornevo.core.activity.WorkshopActivity
import com.tornevo.core.activity.YoutubeClassActivity2
import com.tornevo.core.activity.ZoneActivity
import com.tornevo.core.activity.ZoomRecordActivity
import com.tornevo.core.adapter.AppCategoryAdapter
import com.tornevo.core.adapter.CardSliderAdapter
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
import com.tornevo.core.adapter.HomeTileAdapter
import com.tornevo.core.adapter.IndexesAdapter
import com.tornevo.core.adapter.LiveClassAdapter
import com.tornevo.core.adapter.MarketingCardAdapter
import com.tornevo.core.adapter.QuizTestSeriesAdapter
import com.tornevo.core.adapter.SliderImageAdapter
import com.tornevo.core.adapter.SocialLinksAdapter
import com.tornevo.core.adapter.TestimonialsAdapter
import com.tornevo.core.adapter.ThemedTilesAdapter
import com.tornevo.core.model.AppCategoryDataModel
import com.tornevo.core.model.ConfigurationModel
import com.tornevo.core.model.CounsellingDataModel
import com.tornevo.core.model.CourseCategoryItem
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.DialogPaymentModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.FeedDataModel
import com.tornevo.core.model.GridModel
import com.tornevo.core.model.MarketingNotification
import com.tornevo.core.model.NavigationLiveClassDataModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.SocialLinksModel
import com.tornevo.core.model.TestPassSubscriptionDataModel
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.TestSeriesSubjectDataModel
import com.tornevo.core.model.TestimonialsDataModel
import com.tornevo.core.model.Tile
import com.tornevo.core.model.TilesModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.utils.GridSpacingItemDecoration
import com.tornevo.core.utils.Loader
import com.tornevo.core.viewmodel.CounsellingViewModel
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FeedViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel
import com.tornevo.core.viewmodel.SettingViewModel
import com.tornevo.core.viewmodel.TestPassViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel
import config.ContentType
import helper.PaymentDialogHelper
import config.AppConfig
import helper.PlayBillingHelper
import config.AppConfig as AppConfiguration
import database.VideosDatabase
import display.DimensionUtils
import guide.DismissType as GuideDismissType
import guide.GuideGravity
import guide.PointerType as GuidePointerType
import image.ImageLoader
import indicator.IndicatorAnimation
import java.util.ArrayList
import java.util.Locale
import reporting.ErrorReporter
import settings.SettingsInterfaceImpl
import smartdevelop.ir.eram.showcaseviewlib.GuideView

/**
 * Implements the callback interfaces of the view models, adapters and billing helper, so `this` is
 * passed as the listener almost everywhere. The host activity must be a CustomAppCompatActivity
 * because onViewCreated casts to it. startPayment(CustomOrderModel) and hideDialog also cast the
 * host to MainActivity without a check, so those two paths need a MainActivity host or they throw
 * ClassCastException.
 */
class MainHomeFragment : CustomFragment(), CategoriesDialogView, SliderView3, CourseListener,
    CourseActionListener, FeaturedFoldersView, CouponView, CounsellingView, FeedView,
    CourseActionListener2, CourseClickListener3, FeaturedCoursesView, CourseView,
    TestimonialsView, CourseClickListener, UserCategoriesView, FolderCoursesView, TestPassView,
    CategoryListener, LiveVideosView, AdapterItemListener, EmbedClickListener, TestTitleView,
    TestSubjectView, BillingView,
    TestSeriesListView {

    /**
     * The name hides Fragment's own activity property inside this class, so `activity` here means
     * this field, which is set from requireActivity() in onViewCreated and is non-null from then
     * on. Code that wants the framework's value calls getActivity() explicitly, as
     * shareSocialLinks and setLiveVideos do. Nothing that reads this field may run before
     * onViewCreated, since it is lateinit.
     */
    private lateinit var activity: Activity

    /**
     * Inflated in onCreateView. Every section reads and writes its views through this binding, so
     * no method that touches it may run before onCreateView has returned.
     */
    lateinit var binding: FragmentHomeBinding

    private lateinit var counsellingViewModel: CounsellingViewModel

    /**
     * Replaced by a new CourseAdapter2 on every non-empty setFeaturedNormalCourses result. It
     * stays null until the first such result arrives.
     */
    private var courseAdapter: CourseAdapter2? = null

    private lateinit var courseViewModel: CourseViewModel

    /**
     * Title of the most recently tapped tile, written by redirectTileOnClick before it chooses a
     * screen. It is an empty string when the tap came through tileOnClick(position), because that
     * path has no Tile.
     */
    private var currentTileTitle: String? = null

    /**
     * embedsLayout, embedsRecycler and seeMoreEmbeds are looked up by id in loadData(model, view),
     * and only when showEmbedInHome is on. That same branch starts fetchNavigationLiveClasses,
     * whose result is drawn into these views by setLiveVideos.
     */
    lateinit var embedsLayout: LinearLayout

    lateinit var embedsRecycler: RecyclerView

    private lateinit var feedViewModel: FeedViewModel

    /**
     * Adapter used for featured folder courses when newUiInFolderCourses is off. initFolderCourses
     * creates it together with folderNewCourseAdapter. setFeaturedFolderCourses must feed the same
     * adapter that initFolderCourses put on folderCoursesRecycler, and both choices follow the
     * same flag.
     */
    private lateinit var folderCourseAdapter: FolderCourseAdapter

    private lateinit var folderCourseViewModel: FolderCourseViewModel

    lateinit var folderFilterFourLayout: LinearLayout

    lateinit var folderFilterFourRecycler: RecyclerView

    /**
     * Its text at tap time becomes the FolderCoursesActivity title in
     * folderCoursesFilterFourFragment. The other three see-all links read their titles once, in
     * loadData(model, view).
     */
    lateinit var folderFilterFourTitle: TextView

    private lateinit var folderNewCourseAdapter: FolderNewCourseAdapter

    lateinit var liveClassAdapter: LiveClassAdapter

    private var liveClassesViewModel: NavigationLiveClassViewModel? = null

    /**
     * llTestSeries, tvSeeAllTestSeries and rvTestSeries are looked up in loadData(model, view)
     * only when AppConfig.isTestSeriesOnHomeEnabled() is true. The fetch started in that same
     * block delivers its list to setTestSeries, which reads these views.
     */
    private lateinit var llTestSeries: LinearLayout

    /**
     * Shown while checkModel waits for the configuration model and hidden once the model is there.
     * It is nullable, but onViewCreated sets it before checkModel first runs.
     */
    private var loader: Loader? = null

    /**
     * Binding of the payment dialog that startPayment(TestSeriesModel) opened most recently. It is
     * kept so that showCouponMessage can update the discount views of that same dialog when a
     * coupon check returns.
     */
    private var paymentsBinding: PaymentDialogBinding? = null

    /**
     * Created once in onViewCreated with this fragment as its BillingView, so billing messages
     * reach playBillingMessage and playBillingPaymentStatus. Every PaymentDialogHelper built in
     * startPayment(TestSeriesModel) receives this same instance.
     */
    private lateinit var playBillingHelper: PlayBillingHelper

    /**
     * View for the running text (tv_textTrack). It is nullable because loadData(model, view) looks
     * it up inside a try block, and every later use goes through the safe-call operator.
     */
    private var scrollingText: TextView? = null

    lateinit var seeAllFolderFilterFour: TextView

    lateinit var seeMoreEmbeds: TextView

    private lateinit var settingViewModel: SettingViewModel

    /**
     * Copied from dashboardViewModel in loadData(model, view) when showSocialsInHome is on. A
     * non-empty list selects the dynamic grid in socialContacts; a null or empty list falls back
     * to socialContactsFromGradle.
     */
    private var socialLinks: List<SocialLinksModel>? = null

    /**
     * Running total of live classes received by setLiveVideos. For example, two deliveries of 10
     * items each leave it at 20.
     */
    private var startIndex = 0

    private lateinit var testPassViewModel: TestPassViewModel

    /**
     * "0" or "1" as computed in moveToTestTitleFragment, or the caller's own paidFlag when one is
     * given. setTestSeriesSubject passes it on as the isPurchased extra, so it is only meaningful
     * after moveToTestTitleFragment has run for the selected series.
     */
    private var testSeriesIsPaid: String? = null

    private lateinit var testSeriesViewModel: TestSeriesViewModel

    /**
     * List that HomeTileAdapter shows when the tiles come from the built-in catalogue. addAllTiles
     * fills it with the whole catalogue, and setGradleTiles then overwrites its first six slots
     * and trims it to six.
     */
    private lateinit var tileItems: ArrayList<GridModel>

    /**
     * TILES_CONFIG parsed from preferences. initTiles and setTestPassSubscriptions remove tiles
     * from its list in place, so later setTiles(tilesModel) calls show the reduced list while the
     * JSON stored under TILES_CONFIG keeps every tile.
     */
    private var tilesModel: TilesModel? = null

    /**
     * The full built-in catalogue from addAllTiles. It is rebuilt on every call.
     */
    private lateinit var totalTiles: ArrayList<GridModel>

    private lateinit var tvSeeAllTestSeries: TextView

    /**
     * The fields below are first read from AppConfig when the fragment object is constructed.
     * checkModel reads them all again once the configuration model exists, so handlers and
     * sections that run after checkModel see the current configuration values.
     */
    private val configHelper = AppConfig

    private var cardTypeSlider = configHelper.isCardTypeSlider()

    private var showTestimonials = configHelper.isShowTestimonials()

    private var helplineInHome = configHelper.isHelplineInHome()

    private var hideSlider = configHelper.isHideSlider()

    private var infoInHome = configHelper.getInfoInHome()

    private var poweredByAppx = configHelper.isPoweredByAppx()

    private var showSocialsInHome = configHelper.isShowSocialsInHome()

    /**
     * Number of seconds between slides. setSlider assigns it to the image slider's
     * scrollTimeInSec.
     */
    private var sliderDelay = configHelper.getSliderDelay()

    /**
     * testimonialDisplay shows the testimonial display container. showNewTestimonialUi then
     * chooses the new layout over the old one inside it. The same flag also decides whether the
     * new layout's action button gets a click listener in loadData(model, view).
     */
    private var testimonialDisplay = configHelper.isTestimonialDisplay()

    private var showNewTestimonialUi = configHelper.isShowNewTestimonialUi()

    // App Categories
    private var appCategoryInHome = configHelper.isAppCategoryInHome()

    // Folder Courses
    private var featuredFolderCoursesInHome = configHelper.isFeaturedFolderCoursesInHome()

    /**
     * Gates the embeds section. Only when it is on are the embed views looked up, live classes
     * requested and the see-more link given a listener.
     */
    private var showEmbedInHome = configHelper.isShowEmbedInHome()

    /**
     * Checked by the loadDataOnResume Runnable before it draws the cached featured normal courses
     * and asks for fresh ones.
     */
    private var featuredNormalCoursesInHome = configHelper.isFeaturedNormalCoursesInHome()

    /**
     * Decides on every resume whether the marketing-card container is visible and whether
     * setUnPurchasedCoursesSlider rebuilds it.
     */
    private var showUnPurchasedCourses = configHelper.isShowUnPurchasedCourses()

    /**
     * Set to true here and again in checkModel, and nowhere else, so the featured folder section
     * depends only on featuredFolderCoursesInHome.
     */
    private var mainFeaturedFolderCoursesInHome = true

    /**
     * Read by initFolderCourses only when newUiInFolderCourses is off. It then selects a
     * horizontal list instead of a vertical one.
     */
    private var horizontalFeaturedFolderCourseOldUi = configHelper.isHorizontalFeaturedFolderCourseOldUi()

    /**
     * Sets the direction of the first folder filter's list in both of its adapter modes. The
     * second, third and fourth filter lists are horizontal in every case.
     */
    private var horizontalFolderFilterOneUi = configHelper.isHorizontalFolderFilterOneUi()

    /**
     * Chooses CategorizedFolderLevelCoursesActivity over FolderLevelCoursesActivity wherever a
     * folder-level screen opens: the folder filter tiles, FOLDER_LEVEL_COURSES and folderOnClick.
     */
    private var categorizedFolderUi = AppConfig.isCategorizedFolderUi()

    /**
     * The folderCoursesFilterXKey values are course filters and the folderCoursesFilterFolderXKey
     * values are folder filters. In redirectTileOnClick a non-empty folder key wins and opens a
     * folder-level screen. Otherwise the plain key is stored in NEW_COURSE_FILTER and
     * FolderCoursesActivity opens.
     */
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

    /**
     * In loadDataOnResume each of the first three filter flags either requests its section's
     * courses from page 0 or hides that section's layout.
     */
    private var folderFilterOneInHome = configHelper.isFolderFilterOneInHome()

    private var folderFilterThreeInHome = configHelper.isFolderFilterThreeInHome()

    private var folderFilterFourInHome = configHelper.isFolderFilterFourInHome()

    private var folderFilterTwoInHome = configHelper.isFolderFilterTwoInHome()

    /**
     * Written to NEW_COURSE_FILTER before the main tile opens a configured class whose name
     * contains "Folder".
     */
    private var mainTileFilterKey = configHelper.getMainTileFilterKey()

    private var mainTileInHome = configHelper.isMainTileInHome()

    /**
     * Switches featured folder courses to FolderNewCourseAdapter. It also sends Buy and details
     * taps to FolderCourseExploreActivity instead of FolderCourseDetailActivity.
     */
    private var newUiInFolderCourses = configHelper.isNewUiInFolderCourses()

    private lateinit var rvTestSeries: RecyclerView

    /**
     * Written to NEW_COURSE_FILTER before the secondary tile opens a configured class whose name
     * contains "Folder".
     */
    private var secondaryMainTileFilterKey = configHelper.getSecondaryMainTileFilterKey()

    private var secondaryMainTileInHome = configHelper.isSecondaryMainTileInHome()

    /**
     * When on, TEST_PASS tiles are removed from the server tiles until TESTPASS_SUBSCRIPTION is
     * true. initTiles also requests the subscription list whenever none is cached under
     * TESTPASS_SUBSCRIPTION_LIST and the user is logged in.
     */
    private var testPassTileAfterPurchase = configHelper.isTestPassTileAfterPurchase()

    /**
     * Makes setName greet with loginManager.getYoutubeId() when that value is not blank, in place
     * of the user's name.
     */
    var info1AsWelcomeTitle = configHelper.isInfo1AsWelcomeTitle()

    private var openCounsellingFromMainTile = configHelper.isOpenCounsellingFromMainTile()

    /**
     * Main-thread handler that carries the one-second retries of checkModel and
     * checkModelOnResume. onDestroyView clears everything queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Inflates without attaching (the last argument is false), because the framework adds the
     * returned root to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Gets the view models and the helpers the sections use, sets the tiles' taps, then loads the
     * sections once the configuration is there.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity = requireActivity()
        // Each view model is scoped to this fragment through ViewModelProvider(this). Its cached
        // lists, such as featuredFolderCourses, therefore survive a configuration change and are
        // dropped when the fragment is finally destroyed.
        counsellingViewModel = ViewModelProvider(this)[CounsellingViewModel::class.java]
        feedViewModel = ViewModelProvider(this)[FeedViewModel::class.java]
        folderCourseViewModel = ViewModelProvider(this)[FolderCourseViewModel::class.java]
        courseViewModel = ViewModelProvider(this)[CourseViewModel::class.java]
        settingViewModel = ViewModelProvider(this)[SettingViewModel::class.java]
        testPassViewModel = ViewModelProvider(this)[TestPassViewModel::class.java]
        liveClassesViewModel = ViewModelProvider(this)[NavigationLiveClassViewModel::class.java]
        testSeriesViewModel = ViewModelProvider(this)[TestSeriesViewModel::class.java]
        // This cast requires the host to be a CustomAppCompatActivity; any other host throws
        // ClassCastException here, before any section loads.
        playBillingHelper = PlayBillingHelper(requireActivity() as CustomAppCompatActivity, this)
        loader = Loader(requireActivity())
        // loadData() only attaches click and scroll listeners and needs no configuration, so it
        // runs before checkModel. checkModel may postpone the configuration-dependent setup by a
        // second at a time.
        loadData()
        checkModel(view)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the greeting, folder filter sections, featured
        // courses and marketing cards refresh on each visit. It waits for the configuration in the
        // same way checkModel does.
        checkModelOnResume()
    }

    override fun onDestroyView() {
        // Drops the pending checkModel and checkModelOnResume retries queued on handler, so none
        // of them runs against the view that is being destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * A folder course's Buy opens its page, where it is bought.
     */
    override fun paymentOptions(model: CourseModel) {
        // The course is set in the view model before either screen starts, so the choice is
        // already in place when the next screen is created.
        folderCourseViewModel.setSelectedCourse(model)
        if (newUiInFolderCourses) {
            startActivity(Intent(activity, FolderCourseExploreActivity::class.java))
            return
        }
        startActivity(Intent(activity, FolderCourseDetailActivity::class.java))
    }

    override fun playBillingMessage(message: String) {
        // Billing results can arrive after the fragment has detached, when context is null. The
        // check skips the toast in that case instead of failing.
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun playBillingPaymentStatus(isSuccess: Boolean, message: String) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Lives in the companion object, so the value set in loadData(model, view) is shared by
         * every instance and outlives this fragment until another loadData call replaces it.
         */
        var settingsInterface: SettingsInterface? = null
    }

    // Builds the catalogue of every known home tile (title, icon, background, 0, tile type).
    private fun addAllTiles() {
        // Both lists are recreated on every call, so each setGradleTiles run starts again from the
        // full catalogue rather than from the six tiles the previous trim left.
        totalTiles = ArrayList()
        tileItems = ArrayList()
        totalTiles.add(
            GridModel(
                "Courses",
                R.drawable.ic_courses,
                R.drawable.bg_courses,
                0,
                1
            )
        )
        totalTiles.add(
            GridModel(
                "Paid Courses",
                R.drawable.ic_courses,
                R.drawable.bg_courses,
                0,
                16
            )
        )
        totalTiles.add(
            GridModel(
                "Featured Classes",
                R.drawable.ic_featured_classes,
                R.drawable.bg_featured_classes,
                0,
                3
            )
        )
        totalTiles.add(
            GridModel(
                "Free Classes",
                R.drawable.ic_free_classes,
                R.drawable.bg_featured_classes,
                0,
                2
            )
        )
        totalTiles.add(
            GridModel(
                "Test Series",
                R.drawable.ic_test_series,
                R.drawable.bg_test_series,
                0,
                4
            )
        )
        totalTiles.add(
            GridModel(
                "Daily Quiz",
                R.drawable.ic_daily_quiz,
                R.drawable.bg_daily_quiz,
                0,
                7
            )
        )
        totalTiles.add(
            GridModel(
                "Study Material",
                R.drawable.ic_study_material,
                R.drawable.bg_study_material,
                0,
                5
            )
        )
        totalTiles.add(
            GridModel(
                "Current Affairs",
                R.drawable.ic_current_affairs,
                R.drawable.bg_current_affairs,
                0,
                6
            )
        )
        totalTiles.add(
            GridModel(
                "Job Alerts",
                R.drawable.ic_job_alerts,
                R.drawable.bg_job_alerts,
                0,
                13
            )
        )
        totalTiles.add(
            GridModel(
                "Previous Year",
                R.drawable.ic_previous_year,
                R.drawable.bg_previous_year,
                0,
                11
            )
        )
        totalTiles.add(
            GridModel(
                "Notes",
                R.drawable.ic_notes,
                R.drawable.bg_notes,
                0,
                15
            )
        )
        totalTiles.add(
            GridModel(
                "Books",
                R.drawable.ic_books,
                R.drawable.bg_test_series,
                0,
                12
            )
        )
        totalTiles.add(
            GridModel(
                "Discussion",
                R.drawable.ic_discussion,
                R.drawable.bg_discussion,
                0,
                14
            )
        )
        totalTiles.add(
            GridModel(
                "Blog",
                R.drawable.ic_blog,
                R.drawable.bg_current_affairs,
                0,
                10
            )
        )
        totalTiles.add(
            GridModel(
                "E-Books",
                R.drawable.ic_e_books,
                R.drawable.bg_e_books,
                0,
                17
            )
        )
        totalTiles.add(
            GridModel(
                "QR Code",
                R.drawable.ic_qr_code,
                R.drawable.bg_current_affairs,
                0,
                18
            )
        )
        totalTiles.add(
            GridModel(
                "Books",
                R.drawable.ic_qr_code,
                R.drawable.bg_current_affairs,
                0,
                19
            )
        )
        totalTiles.add(
            GridModel(
                "Previous Year",
                R.drawable.ic_previous_year,
                R.drawable.bg_previous_year,
                0,
                20
            )
        )
        totalTiles.add(
            GridModel(
                "My TimeTable",
                R.drawable.ic_my_timetable,
                R.drawable.bg_my_timetable,
                0,
                9
            )
        )
        totalTiles.add(
            GridModel(
                "Mock Test PDF",
                R.drawable.ic_mock_test_pdf,
                R.drawable.bg_previous_year,
                0,
                22
            )
        )
        totalTiles.add(
            GridModel(
                "Syllabus",
                R.drawable.ic_syllabus,
                R.drawable.bg_syllabus,
                0,
                21
            )
        )
        totalTiles.add(
            GridModel(
                "Telegram Group",
                R.drawable.ic_telegram_group,
                R.drawable.bg_previous_year,
                0,
                23
            )
        )
        totalTiles.add(
            GridModel(
                "Pen Drive Courses",
                R.drawable.ic_pen_drive_courses,
                R.drawable.bg_pen_drive_courses,
                0,
                24
            )
        )
        totalTiles.add(
            GridModel(
                "Google Drive Courses",
                R.drawable.ic_google_drive_courses,
                R.drawable.bg_google_drive_courses,
                0,
                25
            )
        )
        totalTiles.add(
            GridModel(
                "Teachers",
                R.drawable.ic_teachers,
                R.drawable.bg_teachers,
                0,
                26
            )
        )
        totalTiles.add(
            GridModel(
                "Teachers",
                R.drawable.ic_teachers,
                R.drawable.bg_teachers,
                0,
                27
            )
        )
        totalTiles.add(
            GridModel(
                "Timetable",
                R.drawable.ic_timetable,
                R.drawable.bg_timetable,
                0,
                28
            )
        )
        totalTiles.add(
            GridModel(
                "Zoom Classes",
                R.drawable.ic_zoom_classes,
                R.drawable.ic_zoom_classes,
                0,
                30
            )
        )
        totalTiles.add(
            GridModel(
                "Live Tests",
                R.drawable.ic_live_tests,
                R.drawable.bg_daily_quiz,
                0,
                8
            )
        )
        totalTiles.add(
            GridModel(
                "Audio",
                R.drawable.ic_audio,
                R.drawable.bg_audio,
                0,
                33
            )
        )
        totalTiles.add(
            GridModel(
                "Telegram",
                R.drawable.ic_previous_year,
                R.drawable.ic_previous_year,
                0,
                34
            )
        )
        totalTiles.add(
            GridModel(
                "PDF & Ebooks",
                R.drawable.ic_pdf_ebooks,
                R.drawable.bg_pdf_ebooks,
                0,
                35
            )
        )
        totalTiles.add(
            GridModel(
                "",
                R.drawable.ic_tile_36,
                R.drawable.bg_tile_36,
                0,
                36
            )
        )
        totalTiles.add(
            GridModel(
                "",
                R.drawable.ic_tile_41,
                R.drawable.bg_tile_41,
                0,
                41
            )
        )
        totalTiles.add(
            GridModel(
                "",
                R.drawable.ic_tile_49,
                R.drawable.bg_tile_49,
                0,
                49
            )
        )
        totalTiles.add(
            GridModel(
                "",
                R.drawable.ic_tile_50,
                R.drawable.bg_tile_50,
                0,
                50
            )
        )
        totalTiles.add(
            GridModel(
                "Books",
                R.drawable.ic_qr_code,
                R.drawable.bg_current_affairs,
                0,
                16
            )
        )
        totalTiles.add(
            GridModel(
                "External Books",
                R.drawable.ic_e_books,
                R.drawable.bg_study_material,
                0,
                39
            )
        )
        totalTiles.add(
            GridModel(
                "Links",
                R.drawable.ic_links,
                R.drawable.bg_links,
                0,
                40
            )
        )
        totalTiles.add(
            GridModel(
                "Bytes",
                R.drawable.ic_current_affairs,
                R.drawable.bg_bytes,
                0,
                42
            )
        )
        totalTiles.add(
            GridModel(
                "Posts",
                R.drawable.ic_posts,
                R.drawable.bg_previous_year,
                0,
                43
            )
        )
        totalTiles.add(
            GridModel(
                "Offline Centres",
                R.drawable.ic_offline_centres,
                R.drawable.bg_offline_centres,
                0,
                44
            )
        )
        totalTiles.add(
            GridModel(
                "Counselling",
                R.drawable.ic_counselling,
                R.drawable.bg_counselling,
                0,
                45
            )
        )
        totalTiles.add(
            GridModel(
                "REDIRECT",
                R.drawable.ic_redirect,
                R.drawable.bg_redirect,
                0,
                46
            )
        )
        totalTiles.add(
            GridModel(
                "Special Class",
                R.drawable.ic_special_class,
                R.drawable.bg_special_class,
                0,
                48
            )
        )
        totalTiles.add(
            GridModel(
                "Courses",
                R.drawable.ic_courses_2,
                R.drawable.bg_courses_2,
                0,
                52
            )
        )
        totalTiles.add(
            GridModel(
                "Video Doubts",
                R.drawable.ic_video_doubts,
                R.drawable.bg_video_doubts,
                0,
                51
            )
        )
        totalTiles.add(
            GridModel(
                "Courses",
                R.drawable.ic_tile_36,
                R.drawable.bg_tile_36,
                0,
                53
            )
        )
        totalTiles.add(
            GridModel(
                "Courses",
                R.drawable.ic_tile_41,
                R.drawable.bg_tile_41,
                0,
                54
            )
        )
        totalTiles.add(
            GridModel(
                "Courses",
                R.drawable.ic_tile_49,
                R.drawable.bg_tile_49,
                0,
                56
            )
        )
        totalTiles.add(
            GridModel(
                "Courses",
                R.drawable.ic_tile_50,
                R.drawable.bg_tile_50,
                0,
                57
            )
        )
        totalTiles.add(
            GridModel(
                "Courses",
                R.drawable.ic_courses_3,
                R.drawable.bg_courses_3,
                0,
                59
            )
        )
        totalTiles.add(
            GridModel(
                "Courses",
                2131231587,
                2131231952,
                0,
                64
            )
        )
        totalTiles.add(
            GridModel(
                "Courses",
                2131231587,
                2131231953,
                0,
                65
            )
        )
        totalTiles.add(
            GridModel(
                "Courses",
                2131231588,
                2131231954,
                0,
                66
            )
        )
        totalTiles.add(
            GridModel(
                "Folder Level Courses",
                R.drawable.ic_folder_level_courses,
                R.drawable.bg_folder_level_courses,
                0,
                58
            )
        )
        totalTiles.add(
            GridModel(
                "Shorts",
                R.drawable.ic_shorts,
                R.drawable.bg_shorts,
                0,
                60
            )
        )
        totalTiles.add(
            GridModel(
                "Current Affairs",
                2131231393,
                2131231046,
                0,
                61
            )
        )
        totalTiles.add(
            GridModel(
                "Blogs",
                R.drawable.ic_blogs,
                R.drawable.bg_blogs,
                0,
                55
            )
        )
        totalTiles.add(
            GridModel(
                "Folder Free Courses",
                2131231489,
                2131231201,
                0,
                62
            )
        )
        totalTiles.add(
            GridModel(
                "Linked Courses",
                2131231579,
                2131231946,
                0,
                63
            )
        )
        totalTiles.add(
            GridModel(
                "Market News",
                2131231602,
                2131231973,
                0,
                67
            )
        )
        totalTiles.add(
            GridModel(
                "Stock Tracker",
                2131231808,
                2131232238,
                0,
                68
            )
        )
        totalTiles.add(
            GridModel(
                "My Zone",
                2131231619,
                2131232040,
                0,
                69
            )
        )
        totalTiles.add(
            GridModel(
                "Web View",
                2131231917,
                2131232323,
                0,
                70
            )
        )
        totalTiles.add(
            GridModel(
                "Test Pass",
                2131231852,
                2131232279,
                0,
                71
            )
        )
        totalTiles.add(
            GridModel(
                "Live Test",
                2131231852,
                2131232279,
                0,
                73
            )
        )
        totalTiles.add(
            GridModel(
                "Workshops",
                2131231919,
                2131232279,
                0,
                75
            )
        )
        totalTiles.add(
            GridModel(
                "My Doubts",
                2131231618,
                2131232279,
                0,
                76
            )
        )
        totalTiles.add(
            GridModel(
                "Create Test",
                2131231382,
                2131232279,
                0,
                74
            )
        )
        totalTiles.add(
            GridModel(
                "My Courses",
                2131232039,
                2131232279,
                0,
                77
            )
        )

        totalTiles.add(
            GridModel(
                "Saved Test",
                2131231382,
                2131232279,
                0,
                78
            )
        )
        // tileItems receives the same 72 GridModel references. setGradleTiles overwrites indices 0
        // to 5 and removeRemainingItems drops the rest, so the grid ends with six tiles whatever
        // the order here. The catalogue must hold at least six entries, because ArrayList.set
        // throws IndexOutOfBoundsException for a missing index.
        tileItems.addAll(totalTiles)
    }

    private fun loadData() {
        // Forwards the tap to the tile layout's container. callOnClick runs that view's own click
        // listener directly, without a touch event, so both views share one handler.
        binding.tileShortcut.setOnClickListener {
            (binding.tileLayout.container as LinearLayout).callOnClick()
        }

        // The checks run in a fixed order and the first match wins: blog, shorts, the feeds flag,
        // counselling, quiz series, then the activity named in the configuration. For example,
        // with isMainTileShorts() true and OPEN_FEEDS_FROM_MAIN_TILE also "1", ShortsActivity
        // opens and the feeds flag is never read.
        binding.mainTile.setOnClickListener {
            requireContext().let {
                if (AppConfig.isMainTileBlog()) {
                    val intent = Intent(activity, BlogActivity::class.java)
                    intent.putExtra("title", activity.getString(R.string.blog))
                    startActivity(intent)
                } else {
                    if (AppConfig.isMainTileShorts()) {
                        startActivity(Intent(it, ShortsActivity::class.java))
                    } else if (AppConfig.hasBasicConfig && !AppUtils.isEmptyString(AppConfig.config.basic.OPEN_FEEDS_FROM_MAIN_TILE) && "1" == AppConfig.config.basic.OPEN_FEEDS_FROM_MAIN_TILE) {
                        startActivity(Intent(it, FeedActivity::class.java))
                    } else {
                        if (AppConfig.isOpenCounsellingFromMainTile()) {
                            startActivity(Intent(it, CounsellingActivity::class.java))
                        } else {
                            if (AppConfig.hasBasicConfig && !AppUtils.isEmptyString(AppConfig.config.basic.OPEN_QUIZ_SERIES_FROM_MAIN_TILE) && "1" == AppConfig.config.basic.OPEN_QUIZ_SERIES_FROM_MAIN_TILE) {
                                startActivity(Intent(it, QuizTestSeriesActivity::class.java))
                            } else {
                                // Only class names that contain "Folder" get mainTileFilterKey
                                // written to NEW_COURSE_FILTER, the same key the folder tile
                                // handlers set before they open their screens.
                                if (AppConfig.getMainTileActivity().contains("Folder")) {
                                    sharedPreferences.edit().putString(
                                        "NEW_COURSE_FILTER", mainTileFilterKey
                                    ).apply()
                                }
                                // The tile opens an activity chosen by class name in the app config
                                val activityClass =
                                    Class.forName("com.tornevo.core.activity." + AppConfig.getMainTileActivity())
                                // mainTileClassName must be a simple class name inside
                                // com.tornevo.core.activity. Class.forName throws
                                // ClassNotFoundException for any other value.
                                val intent = Intent(it, activityClass)
                                // The title extra is the courses string for every class the
                                // configuration may name.
                                intent.putExtra("title", AppUtils.getStringRes(R.string.courses))
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
        }

        // Follows the same first-match order as the main tile: super test, shorts, feeds, live
        // classes when the navigation live class is enabled, and finally the configured class
        // opened with the store title.
        binding.secondaryTile.setOnClickListener {
            requireContext().let {
                if (AppConfig.hasBasicConfig && !AppUtils.isEmptyString(AppConfig.config.basic.OPEN_SUPER_TEST) && "1" == AppConfig.config.basic.OPEN_SUPER_TEST) {
                    val intent = Intent(activity, SuperTestActivity::class.java)
                    intent.putExtra("title", activity.getString(R.string.super_test))
                    startActivity(intent)
                } else {
                    if (AppConfig.hasBasicConfig && !AppUtils.isEmptyString(AppConfig.config.basic.OPEN_SHORTS_FROM_SECONDRY_TILE) && "1" == AppConfig.config.basic.OPEN_SHORTS_FROM_SECONDRY_TILE) {
                        startActivity(Intent(it, ShortsActivity::class.java))
                    } else if (AppConfig.hasBasicConfig && !AppUtils.isEmptyString(AppConfig.config.basic.OPEN_FEEDS_FROM_SECONDARY_MAIN_TILE) && "1" == AppConfig.config.basic.OPEN_FEEDS_FROM_SECONDARY_MAIN_TILE) {
                        startActivity(Intent(it, FeedActivity::class.java))
                    } else {
                        if (AppConfig.isNavigationLiveClassEnabled()) {
                            val intent =
                                Intent(activity, NavigationLiveClassActivity::class.java)
                            intent.putExtra("title", activity.getString(R.string.live_classes))
                            startActivity(intent)
                        } else {
                            // Same rule as for the main tile: secondaryMainTileFilterKey is stored
                            // only for a configured class name containing "Folder".
                            // getSecondaryMainTileActivity() must likewise be a simple class name
                            // inside com.tornevo.core.activity.
                            if (AppConfig.getSecondaryMainTileActivity().contains("Folder")) {
                                sharedPreferences.edit().putString(
                                    "NEW_COURSE_FILTER", secondaryMainTileFilterKey
                                ).apply()
                            }
                            val activityClass =
                                Class.forName("com.tornevo.core.activity." + AppConfig.getSecondaryMainTileActivity())
                            val intent = Intent(it, activityClass)
                            intent.putExtra("title", AppUtils.getStringRes(R.string.store))
                            startActivity(intent)
                        }
                    }
                }
            }
        }

        binding.testimonialTile.setOnClickListener {
            startActivity(Intent(context, TestimonialActivity::class.java))
        }

        binding.testimonialButton.setOnClickListener {
            startActivity(
                Intent(
                    context, TestimonialActivity::class.java
                )
            )
        }

        // Shows the guide once the content has scrolled far enough up
        binding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            val rect = Rect()
            // getChildAt(0) is the scrolled content, and the top of its visible rectangle moves up
            // as the user scrolls. For example, a top of 1500 px does nothing and 1200 px triggers
            // the guide. GUIDE_SHOWN is checked on every scroll event, so once showGuide sets it
            // the guide never shows again.
            binding.scrollView.getChildAt(0).getGlobalVisibleRect(rect)
            if (rect.top <= 1300 && !sharedPreferences.getBoolean("GUIDE_SHOWN", false)) {
                showGuide()
            }
        }

        binding.liveClassTile.setOnClickListener {
            val intent = Intent(activity, NavigationLiveClassActivity::class.java)
            intent.putExtra("title", activity.getString(R.string.live_classes))
            startActivity(intent)
        }

        // Switches between English and Hindi and restarts the activity
        binding.languageToggle.setOnClickListener {
            // Only "en" and "hi" are swapped. Any other stored language is left as it is, but the
            // activity is still finished and restarted.
            if ("en" == settingViewModel.language) {
                settingViewModel.language = "hi"
            } else if ("hi" == settingViewModel.language) {
                settingViewModel.language = "en"
            }
            // The activity's own launching intent is reused, so the restarted screen receives the
            // same extras it was first started with.
            val intent = (context as Activity).intent
            requireActivity().finish()
            requireActivity().startActivity(intent)
        }
    }

    /**
     * Opens a web link in another app. A null or empty url reaches the final toast, a url with no
     * scheme is given http, and a scheme other than http or https is refused with a toast. A
     * browsable handler is tried first, then a plain ACTION_VIEW handler. Any exception on the way
     * ends in the invalid-format toast.
     */
    private fun checkUrl(url: String?) {
        if (url != null && url.length != 0) {
            try {
                var uri = Uri.parse(url)
                val scheme: CharSequence? = uri.scheme
                if (scheme == null || scheme.length == 0) {
                    // buildUpon keeps the rest of the parsed Uri and only adds the scheme, so the
                    // result passes the http or https check that follows.
                    uri = uri.buildUpon().scheme("http").build()
                }
                if (uri.scheme != "http" && uri.scheme != "https") {
                    Toast.makeText(
                        activity,
                        "Invalid URL scheme. Only 'http' or 'https' are supported.",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // CATEGORY_BROWSABLE restricts the match to activities that declare they can be
                // opened from a link. The second attempt drops that restriction.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // resolveActivity is checked before starting so that a device with no matching
                // handler gets a toast instead of an ActivityNotFoundException.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                    return
                }
                // Retry without the browsable category
                val fallbackIntent = Intent(Intent.ACTION_VIEW, uri)
                if (fallbackIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(fallbackIntent)
                    return
                }
                Toast.makeText(
                    activity,
                    "No application available to open this URL.",
                    Toast.LENGTH_SHORT
                ).show()
                return
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(activity, "Invalid URL format.", Toast.LENGTH_SHORT).show()
                return
            }
        }
        // Reached only when url is null or empty, because every path inside the if block returns.
        Toast.makeText(activity, "URL is empty or null.", Toast.LENGTH_SHORT).show()
    }

    /**
     * Builds the page link for the package named below. When that package is installed at or above
     * the version threshold in the code, FACEBOOK_URL is wrapped in the facewebmodal form; below
     * the threshold the page id form is used. When the package is missing, NameNotFoundException
     * selects the plain FACEBOOK_URL, and the !! there throws if that value is null, which
     * openFacebookPage catches.
     */
    private fun getFacebookPageURL(context: Context): String {
        val pm: PackageManager = context.packageManager

        return try {
            val applicationInfo = pm.getPackageInfo("com.facebook.katana", 0)
            if (applicationInfo.versionCode >= 3002850) {
                "fb://facewebmodal/f?href=" + MainActivity.FACEBOOK_URL
            } else {
                "fb://page/" + MainActivity.FACEBOOK_PAGE_ID
            }
        } catch (_: PackageManager.NameNotFoundException) {
            MainActivity.FACEBOOK_URL!!
        }
    }

    /**
     * Both adapters are created on every call, so whichever one setFeaturedFolderCourses feeds
     * later is initialised. newUiInFolderCourses takes precedence over
     * horizontalFeaturedFolderCourseOldUi, and with both off a vertical list with
     * folderCourseAdapter is used.
     */
    private fun initFolderCourses() {
        this.folderNewCourseAdapter = FolderNewCourseAdapter(activity, this, true, this, this)
        this.folderCourseAdapter = FolderCourseAdapter(this, true, this)

        if (newUiInFolderCourses) {
            binding.folderCoursesRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.folderCoursesRecycler.adapter = folderNewCourseAdapter
        } else if (horizontalFeaturedFolderCourseOldUi) {
            binding.folderCoursesRecycler.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.folderCoursesRecycler.adapter = folderCourseAdapter
        } else {
            binding.folderCoursesRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.folderCoursesRecycler.adapter = folderCourseAdapter
        }
    }

    /**
     * Chooses between server tiles and the built-in ones. Gson returns null for a missing
     * TILES_CONFIG, and a config whose isActive is not 1 or whose tile list is empty also falls
     * back to setGradleTiles.
     */
    private fun initTiles() {
        val jPref = sharedPreferences
        val tilesJson = jPref.getString("TILES_CONFIG", null)
        tilesModel = Gson().fromJson(tilesJson, TilesModel::class.java)

        if (tilesModel != null) {
            if (tilesModel!!.isActive == 1 && !AppUtils.isEmptyList(tilesModel!!.tiles)) {
                // setTestPassSubscriptions writes TESTPASS_SUBSCRIPTION as true when the fetched
                // subscription is paid, and from then on this branch shows every tile, TEST_PASS
                // included.
                if (sharedPreferences.getBoolean("TESTPASS_SUBSCRIPTION", false)) {
                    setTiles(tilesModel!!)
                } else if (testPassTileAfterPurchase) {
                    // Without a subscription the test pass tile stays hidden
                    tilesModel?.let {
                        (it.tiles as MutableList<Tile>).removeIf { tile: Tile ->
                            tile.type == "TEST_PASS"
                        }
                    }
                    // The removal changes tilesModel only. The stored TILES_CONFIG still holds the
                    // TEST_PASS tile, which lets setTestPassSubscriptions bring it back by parsing
                    // that JSON again.
                    setTiles(tilesModel!!)
                } else {
                    setTiles(tilesModel!!)
                }
            } else {
                setGradleTiles()
            }
        } else {
            setGradleTiles()
        }

        // The subscription is requested only when testPassTileAfterPurchase is on, nothing is
        // cached under TESTPASS_SUBSCRIPTION_LIST and the user is logged in.
        // setTestPassSubscriptions caches any non-null result under that key, which stops later
        // calls from asking again.
        if (testPassTileAfterPurchase && (AppUtils.isEmptyString(
                sharedPreferences.getString(
                    "TESTPASS_SUBSCRIPTION_LIST", ""
                )
            ) && AppConfig.isLoggedIn())
        ) {
            testPassViewModel.getTestPassSubscription(this)
        }
    }

    /**
     * Two-column grid for the built-in tiles, so the six tiles from setGradleTiles fill three
     * rows.
     */
    private fun initTilesAdapter() {
        val gridLayoutManager =
            GridLayoutManager(context, 2)
        binding.tilesRecycler.layoutManager = gridLayoutManager
        val spacing: Int =
            DimensionUtils.dpToPx(context, 0)
        binding.tilesRecycler.addItemDecoration(GridSpacingItemDecoration(2, spacing))
        binding.tilesRecycler.setHasFixedSize(true)

        // HOME_TILES receives GridModel JSON here but Tile JSON from setTiles, so a reader of that
        // key gets whichever shape was written last.
        sharedPreferences.edit().putString("HOME_TILES", Gson().toJson(tileItems)).apply()
        binding.tilesRecycler.adapter = HomeTileAdapter(context, tileItems, this)
    }

    private fun hasTestPassTile(list: List<Tile>): Boolean = list.any { it.type == "TEST_PASS" }

    // Shows the cached featured courses at once, then requests fresh ones
    private val loadDataOnResume = Runnable {
        // Each section needs its flag on. The fresh request reports back through
        // setFeaturedFolderCourses or setFeaturedNormalCourses, replacing the cached list drawn
        // just before. Both setters need the adapters that initFolderCourses created, which
        // checkModel reaches through loadData(model, view).
        if (mainFeaturedFolderCoursesInHome && featuredFolderCoursesInHome) {
            if (!AppUtils.isEmptyList(folderCourseViewModel.featuredFolderCourses)) { setFeaturedFolderCourses(folderCourseViewModel.featuredFolderCourses) }
            folderCourseViewModel.getFeaturedFolderCourses(this)
        }
        if (featuredNormalCoursesInHome) {
            if (!AppUtils.isEmptyList(courseViewModel.featuredNormalCourses)) { setFeaturedNormalCourses(courseViewModel.featuredNormalCourses) }
            courseViewModel.getFeaturedNormalCourses(this)
        }
    }

    /**
     * Stores folderCoursesFilterFourKey and opens FolderCoursesActivity titled with
     * folderFilterFourTitle's text as it reads at the moment of the tap.
     */
    private val folderCoursesFilterFourFragment = View.OnClickListener {
        sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterFourKey).apply()
        val intent = Intent(context, FolderCoursesActivity::class.java)
        intent.putExtra("title", AppUtils.formatTitle(folderFilterFourTitle.text.toString()))
        startActivity(intent)
    }

    // Opens the screen for a tapped home tile, matched by its type or by the item id.
    // Later matches override earlier ones; the last chosen intent is started.
    private fun redirectTileOnClick(tile: Tile?, item_id: Int) {
        // With no tile, title, type and link are all empty, so only the item_id checks can match.
        // A tap that carries a Tile arrives with item_id -1, which no check uses, so only the type
        // checks can match.
        val title = tile?.title ?: ""
        val type = tile?.type ?: ""
        val link = tile?.link ?: ""
        currentTileTitle = title
        try {
            // Starts as a blank Intent. If neither a type nor an id matches, this blank intent
            // reaches startActivity, which cannot resolve it and throws, and the catch reports the
            // failure.
            var intent = Intent()
            if (type == "PAID_COURSES" || item_id == 1) {
                if(AppConfig.isExampurStylePaidCourse()){
                    intent = Intent(context,ExampurStyleCourseActivity::class.java)
                }else {
                    intent = Intent(context, CourseActivity::class.java)
                }
            }
            if (type == "CATEGORIZED_COURSES" || item_id == 16) intent = Intent(context, CategorizedCourseActivity::class.java)
            if (type == "FEATURED_CLASSES" || item_id == 3) {
                intent = Intent(context, NavigationLiveClassActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "FREE_COURSES" || item_id == 2) {
                intent = Intent(context, FreeClassActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "TEST_SERIES" || item_id == 4) {
                intent = Intent(context, TestSeriesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "DAILY_QUIZ" || item_id == 7) {
                intent = Intent(context, DailyQuizActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "STUDY_MATERIAL" || item_id == 5) {
                // Putting null into SharedPreferences removes the key, so both selected-course
                // entries are gone before the screen opens. commit writes synchronously, unlike
                // the apply calls used for other keys.
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "CURRENT_AFFAIRS" || item_id == 6) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, CurrentAffairsActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "JOB_ALERTS" || item_id == 13) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, JobAlertActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "PREVIOUS_YEAR" || item_id == 11) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, PreviousYearsPaperActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "SHORTS" || item_id == 60) {
                intent = Intent(context, ShortsActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "NOTES" || item_id == 15) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, NoteActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            // BOOKS, E_BOOKS, ONLY_BOOKS and CATEGORIZED_BOOKS all open StudyMaterialActivity,
            // like STUDY_MATERIAL. They differ only in extras: none for BOOKS, isEBook for
            // E_BOOKS, isBook with onlyBook for ONLY_BOOKS, and isBook with categorizedBook for
            // CATEGORIZED_BOOKS.
            if (type == "BOOKS" || item_id == 12) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            // Discussion opens DoubtActivity with isMyDoubt false. MY_DOUBT opens the same
            // activity with isMyDoubt true.
            if (type == "DISCUSSION" || item_id == 14) {
                intent = Intent(context, DoubtActivity::class.java)
                intent.putExtra("isMyDoubt", false)
            }
            if (type == "BLOG" || item_id == 10) {
                intent = Intent(context, BlogActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "E_BOOKS" || item_id == 17) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("isEBook", true)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "ZOOM_CLASSES" || item_id == 30) {
                intent = Intent(context, ZoomRecordActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "ONLY_BOOKS" || item_id == 19) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("isBook", true)
                intent.putExtra("categorizedBook", false)
                intent.putExtra("onlyBook", true)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "PDF_TIMETABLE" || item_id == 28) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, TableActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "SYLLABUS" || item_id == 21) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, SyllabusActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "TEACHERS" || item_id == 26) {
                intent = Intent(context, TeachersActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "TIMETABLE" || item_id == 31) {
                intent = Intent(context, TimeTableVideoActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "AUDIO" || item_id == 33) {
                intent = Intent(context, AudioActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "PDF_DYNAMIC" || item_id == 35) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, PDFNotesDynamicActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "EXTERNAL_BOOK" || item_id == 39) {
                intent = Intent(context, ExternalBookActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "QUICK_LINKS" || item_id == 40) {
                intent = Intent(context, QuickLinksActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "CURRENT_AFFAIRS_BYTES" || item_id == 42) {
                intent = Intent(context, CurrentAffairsByteActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "NEW_BLOG" || item_id == 55) {
                intent = Intent(context, NewBlogActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            // Uses the same choice between categorized and plain folder-level screens as the
            // folder filter tiles, but sets no NEW_COURSE_FILTER, so the screen sees whatever
            // filter was stored last.
            if (type == "FOLDER_LEVEL_COURSES" || item_id == 58) {
                if(categorizedFolderUi){
                    intent = Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                }else{
                    intent = Intent(context, FolderLevelCoursesActivity::class.java)
                }

                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            // FEED and COUNSELLING open without a title extra.
            if (type == "FEED" || item_id == 43) intent = Intent(context, FeedActivity::class.java)
            if (type == "COUNSELLING" || item_id == 45) intent = Intent(context, CounsellingActivity::class.java)
            // Same CourseActivity as paid courses, marked with is_paid_free_course.
            if (type == "FREE_PAID_COURSE" || item_id == 32) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("is_paid_free_course", true)
            }
            if (type == "QUIZ_SERIES" || item_id == 8) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, QuizTestSeriesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "QR_CODE" || item_id == 18) intent = Intent(context, QRScannerActivity::class.java)
            if (type == "PREVIOUS_YEAR_WITH_EXAMS" || item_id == 20) intent = Intent(context, YoutubeClassActivity2::class.java)
            if (type == "MOCK_TEST_PDF" || item_id == 22) {
                intent = Intent(context, MockTestPDFActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "CATEGORIZED_BOOKS" || item_id == 37) {
                intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("isBook", true)
                intent.putExtra("categorizedBook", true)
                intent.putExtra("onlyBook", false)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "OFFLINE_CENTRES" || item_id == 44) {
                intent = Intent(context, OfflineCenterActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "PAID_COURSES_FILTER_ONE" || item_id == 36) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter", AppConfig.getPaidCoursesFilterOneKey())
            }
            if (type == "PAID_COURSES_FILTER_ONE" || item_id == 36) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter", AppConfig.getPaidCoursesFilterOneKey())
            }
            // The PAID_COURSES_FILTER tiles (ids 36, 41, 49 and 50) all open CourseActivity and
            // differ only in the filter extra taken from AppConfig.
            if (type == "PAID_COURSES_FILTER_TWO" || item_id == 41) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter", AppConfig.getPaidCoursesFilterTwoKey())
            }
            if (type == "PAID_COURSES_FILTER_THREE" || item_id == 49) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter", AppConfig.getPaidCoursesFilterThreeKey())
            }
            if (type == "PAID_COURSES_FILTER_FOUR" || item_id == 50) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter", AppConfig.getPaidCoursesFilterFourKey())
            }

            if (type == "FOLDER_COURSES_FILTER_ONE" || item_id == 53) {
                // Example: with folderCoursesFilterFolderOneKey non-empty and categorizedFolderUi
                // off, FolderLevelCoursesActivity opens and NEW_COURSE_FILTER holds the folder
                // key. With that key empty, FolderCoursesActivity opens and NEW_COURSE_FILTER
                // holds folderCoursesFilterOneKey instead.
                val filterKey: String? =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderOneKey)) folderCoursesFilterFolderOneKey
                    else folderCoursesFilterOneKey

                intent =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderOneKey)) {
                        if (categorizedFolderUi) {
                            Intent(
                                context,
                                CategorizedFolderLevelCoursesActivity::class.java
                            )
                        } else {
                            Intent(
                                context,
                                FolderLevelCoursesActivity::class.java
                            )
                        }
                    } else {
                        Intent(
                            context,
                            FolderCoursesActivity::class.java
                        )
                    }

                // apply updates the in-memory preferences at once, so the started screen can read
                // the new filter even before the disk write finishes.
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterKey).apply()

                // A tile without a title is opened under the formatted "Courses" title.
                if (AppUtils.isEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            // Filters two to eight repeat the first one, each with its own pair of keys, and match
            // ids 54, 56, 57, 59, 64, 65 and 66 respectively.
            if (type == "FOLDER_COURSES_FILTER_TWO" || item_id == 54) {
                val filterKey: String? =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderTwoKey)) folderCoursesFilterFolderTwoKey
                    else folderCoursesFilterTwoKey

                intent =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderTwoKey)) {
                        if (categorizedFolderUi) {
                            Intent(
                                context,
                                CategorizedFolderLevelCoursesActivity::class.java
                            )
                        } else {
                            Intent(
                                context,
                                FolderLevelCoursesActivity::class.java
                            )
                        }
                    } else {
                        Intent(
                            context,
                            FolderCoursesActivity::class.java
                        )
                    }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterKey).apply()

                if (AppUtils.isEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }
            if (type == "FOLDER_COURSES_FILTER_THREE" || item_id == 56) {
                val filterKey: String? =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderThreeKey)) folderCoursesFilterFolderThreeKey
                    else folderCoursesFilterThreeKey

                intent =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderThreeKey)) {
                        if (categorizedFolderUi) {
                            Intent(
                                context,
                                CategorizedFolderLevelCoursesActivity::class.java
                            )
                        } else {
                            Intent(
                                context,
                                FolderLevelCoursesActivity::class.java
                            )
                        }
                    } else {
                        Intent(
                            context,
                            FolderCoursesActivity::class.java
                        )
                    }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterKey).apply()

                if (AppUtils.isEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_FOUR" || item_id == 57) {
                val filterKey: String? =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderFourKey)) folderCoursesFilterFolderFourKey
                    else folderCoursesFilterFourKey

                intent =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderFourKey)) {
                        if (categorizedFolderUi) {
                            Intent(
                                context,
                                CategorizedFolderLevelCoursesActivity::class.java
                            )
                        } else {
                            Intent(
                                context,
                                FolderLevelCoursesActivity::class.java
                            )
                        }
                    } else {
                        Intent(
                            context,
                            FolderCoursesActivity::class.java
                        )
                    }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterKey).apply()

                if (AppUtils.isEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_FIVE" || item_id == 59) {
                val filterKey: String? =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderFiveKey)) folderCoursesFilterFolderFiveKey
                    else folderCoursesFilterFiveKey

                intent =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderFiveKey)) {
                        if (categorizedFolderUi) {
                            Intent(
                                context,
                                CategorizedFolderLevelCoursesActivity::class.java
                            )
                        } else {
                            Intent(
                                context,
                                FolderLevelCoursesActivity::class.java
                            )
                        }
                    } else {
                        Intent(
                            context,
                            FolderCoursesActivity::class.java
                        )
                    }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterKey).apply()

                if (AppUtils.isEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_SIX" || item_id == 64) {
                val filterKey: String? =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderSixKey)) folderCoursesFilterFolderSixKey
                    else folderCoursesFilterSixKey

                intent =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderSixKey)) {
                        if (categorizedFolderUi) {
                            Intent(
                                context,
                                CategorizedFolderLevelCoursesActivity::class.java
                            )
                        } else {
                            Intent(
                                context,
                                FolderLevelCoursesActivity::class.java
                            )
                        }
                    } else {
                        Intent(
                            context,
                            FolderCoursesActivity::class.java
                        )
                    }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterKey).apply()

                if (AppUtils.isEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_SEVEN" || item_id == 65) {
                val filterKey: String? =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderSevenKey)) folderCoursesFilterFolderSevenKey
                    else folderCoursesFilterSevenKey

                intent =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderSevenKey)) {
                        if (categorizedFolderUi) {
                            Intent(
                                context,
                                CategorizedFolderLevelCoursesActivity::class.java
                            )
                        } else {
                            Intent(
                                context,
                                FolderLevelCoursesActivity::class.java
                            )
                        }
                    } else {
                        Intent(
                            context,
                            FolderCoursesActivity::class.java
                        )
                    }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterKey).apply()

                if (AppUtils.isEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_EIGHT" || item_id == 66) {
                val filterKey: String? =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderEightKey)) folderCoursesFilterFolderEightKey
                    else folderCoursesFilterEightKey

                intent =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderEightKey)) {
                        if (categorizedFolderUi) {
                            Intent(
                                context,
                                CategorizedFolderLevelCoursesActivity::class.java
                            )
                        } else {
                            Intent(
                                context,
                                FolderLevelCoursesActivity::class.java
                            )
                        }
                    } else {
                        Intent(
                            context,
                            FolderCoursesActivity::class.java
                        )
                    }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterKey).apply()

                if (AppUtils.isEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            // Matched only by item id. No tile type leads here.
            if (item_id == 52) {
                intent = Intent(context, FolderCoursesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "CURRENT_AFFAIRS_QUIZ" || item_id == 61) {
                intent = Intent(context, CurrentAffairsQuizActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "FOLDER_FREE_COURSE" || item_id == 62) {
                intent = Intent(context, FolderFreeCourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "LINKED_COURSES" || item_id == 63) {
                intent = Intent(context, LinkedCourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            // Uses the fixed address written in the code, not the tile's link.
            if (type == "MARKET_NEWS" || item_id == 67) {
                intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("url", "https://marketnews.example/")
            }
            if (type == "STOCK_TRACKER" || item_id == 68) {
                intent = Intent(context, StockTrackerActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "MY_ZONE" || item_id == 69) {
                intent = Intent(context, ZoneActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "CREATE_TEST" || item_id == 74) {
                intent = Intent(context, CreateTestActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "MY_COURSES" || item_id == 77) {
                intent = Intent(context, BottomMyCourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            // The tile's link goes either to any app that handles ACTION_VIEW or to
            // WebViewActivity's url extra, depending on isExternalBrowserEnabled().
            if (type == "WEB_VIEW_LINK" || item_id == 70) {
                if (AppConfig.isExternalBrowserEnabled()) {
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse(if (AppUtils.isEmpty(link)) "" else link))
                } else {
                    intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("title", AppUtils.formatTitle(title))
                    intent.putExtra("url", if (AppUtils.isEmpty(link)) "" else link)
                }
            }

            if(type=="MY_ZONE" || item_id==69){
                intent = Intent(context, ZoneActivity::class.java)
                intent.putExtra("title",AppUtils.formatTitle(title))
            }
            // Matched only by type, so only server tiles reach it. The tile's examId becomes the
            // filter extra.
            if (type == "PAID_COURSES_FILTER") {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter", tile?.examId)
            }
            if (type == "FOLDER_COURSES_FILTER") {
                // tile!! cannot fail here, because type can only equal FOLDER_COURSES_FILTER when
                // a Tile was passed. A folderId that AppUtils.isEmpty accepts wins and opens a
                // folder-level screen. Otherwise examId is stored, or an empty string when examId
                // is null, and FolderCoursesActivity opens.
                val filterKey: String = if (!AppUtils.isEmpty(tile!!.folderId)) tile.folderId!! else tile.examId ?: ""
                intent =
                    if (!AppUtils.isEmpty(tile.folderId)) {
                        if (categorizedFolderUi) Intent(
                            context,
                            CategorizedFolderLevelCoursesActivity::class.java
                        )
                        else Intent(context, FolderLevelCoursesActivity::class.java)
                    } else Intent(context, FolderCoursesActivity::class.java)
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterKey).apply()
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            // TEST_PASS_FLOW_ON is set to true before TestPassNewActivity starts.
            if(type == "TEST_PASS" || item_id == 71){
                sharedPreferences.edit().putBoolean("TEST_PASS_FLOW_ON",true).apply()
                intent = Intent(context,TestPassNewActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            // is_notification is false because these screens are opened from a home tile.
            if (type == "LIVE_TEST" || item_id == 73) {
                intent = Intent(context, LiveTestTileActivity::class.java)
                intent.putExtra("is_notification", false)
            }
            if (type == "WORKSHOP" || item_id == 75) {
                intent = Intent(context, WorkshopActivity::class.java)
                intent.putExtra("is_notification", false)
            }
            if (type == "MY_DOUBT" || item_id == 76) {
                intent = Intent(context, DoubtActivity::class.java)
                intent.putExtra("isMyDoubt", true)
                intent.putExtra("is_notification", false)
            }

            if (type == "SAVED_TEST" || item_id == 78) {
                intent = Intent(context, BookMarkTestActivity::class.java)
            }

            // Only the intent left by the last matching check is started.
            context.startActivity(intent)
        } catch (e: Exception) {
            ErrorReporter.report()
        }
    }

    // Keeps only the first six tiles
    private fun removeRemainingItems() {
        // Each removeAt(6) shifts the later entries down by one, so the loop keeps removing the
        // seventh element until six remain. From the 72-entry catalogue that is 66 removals. A
        // list of six or fewer entries is left unchanged.
        while (tileItems.size > 6) {
            tileItems.removeAt(6)
        }
    }

    /**
     * viewType and title are captured when the listener is set, so later changes to the title's
     * text on screen are not picked up.
     */
    private fun setFolderFilterSeeAllClickListener(view: View, viewType: String?, title: String?) {
        view.setOnClickListener { openFilteredCourses(viewType, title, it) }
    }

    private fun openFilteredCourses(viewType: String?, title: String?, view: View?) {
        this.sharedPreferences.edit().putString("NEW_COURSE_FILTER", viewType).apply()
        val i = Intent(context, FolderCoursesActivity::class.java)
        i.putExtra("title", AppUtils.formatTitle(title))
        startActivity(i)
    }

    /**
     * Resulting grid order: Test Series (4), Live Tests (8), Courses (1), PDF & Ebooks (35), Posts
     * (43) and Links (40). The number in brackets is the item id that redirectTileOnClick matches
     * on.
     */
    private fun setGradleTiles() {
        addAllTiles()

        tileItems.set(
            2,
            GridModel(
                "Courses",
                R.drawable.ic_courses,
                R.drawable.bg_courses,
                0,
                1
            )
        )
        tileItems.set(
            0,
            GridModel(
                "Test Series",
                R.drawable.ic_test_series,
                R.drawable.bg_test_series,
                0,
                4
            )
        )
        tileItems.set(
            1,
            GridModel(
                "Live Tests",
                R.drawable.ic_live_tests,
                R.drawable.bg_daily_quiz,
                0,
                8
            )
        )
        tileItems.set(
            3,
            GridModel(
                "PDF & Ebooks",
                R.drawable.ic_pdf_ebooks,
                R.drawable.bg_pdf_ebooks,
                0,
                35
            )
        )
        tileItems.set(
            5,
            GridModel(
                "Links",
                R.drawable.ic_links,
                R.drawable.bg_links,
                0,
                40
            )
        )
        tileItems.set(
            4,
            GridModel(
                "Posts",
                R.drawable.ic_posts,
                R.drawable.bg_posts,
                0,
                43
            )
        )

        // The trim runs before initTilesAdapter, so both the grid and the HOME_TILES copy hold
        // exactly these six tiles.
        removeRemainingItems()

        initTilesAdapter()
    }

    /**
     * Picks the greeting name: getYoutubeId() when info1AsWelcomeTitle is on and that value is not
     * blank, otherwise getName(). A blank result shows the plain welcome string.
     */
    private fun setName() {
        var name: String? = null
        if (info1AsWelcomeTitle && !AppUtils.isBlank(
                loginManager
                    .getYoutubeId()
            )
        ) {
            name = loginManager.getYoutubeId()
        } else if (!AppUtils.isBlank(this.loginManager.getName())) {
            name = this.loginManager.getName()
        }
        if (AppUtils.isBlank(name)) {
            binding.welcomeText.text = getResources().getString(R.string.welcome)
        } else {
            // The formatted name goes through Html.fromHtml, and String.format then turns the
            // Spanned into plain text. HTML entities in the name are therefore decoded and tags
            // drop out of the greeting.
            val s: String = AppUtils.formatName(name)
            binding.welcomeText.text = String.format(
                AppUtils.getString(R.string.greeting_format),
                getResources().getString(R.string.hello),
                Html.fromHtml(s)
            )
        }
    }

    private fun isTestPassTile(it: Tile): Boolean {
        return it.type == "TEST_PASS"
    }

    private fun openTestSeries() {
        val mIntent = Intent(context, TestSeriesActivity::class.java)
        startActivity(mIntent)
    }

    /**
     * Shows server-configured tiles. tileSpan sets both the number of grid columns and the spacing
     * decoration's span count, and theme selects the ThemedTilesAdapter style.
     */
    private fun setTiles(model: TilesModel) {
        val layoutManager = GridLayoutManager(context, model.tileSpan.toInt())
        binding.tilesRecycler.setLayoutManager(layoutManager)

        binding.tilesRecycler.addItemDecoration(
            GridSpacingItemDecoration(
                model.tileSpan.toInt(),
                DimensionUtils.dpToPx(context, 0)
            )
        )

        binding.tilesRecycler.setHasFixedSize(true)

        // Stores the tiles being shown, after any TEST_PASS or TPS removals that were made on the
        // model.
        sharedPreferences.edit().putString("HOME_TILES", Gson().toJson(model.tiles)).apply()

        val tilesAdapter = ThemedTilesAdapter(model.theme.toInt(), this)
        binding.tilesRecycler.setAdapter(tilesAdapter)
        // submitList hands the list to the adapter's differ, which computes the item changes
        // before the grid updates. The null argument means no callback runs when the new list is
        // committed.
        tilesAdapter.differ.submitList(AppUtils.toArrayList(model.tiles), null)
    }

    private fun setUnPurchasedCoursesSlider() {
        // Reads MARKETING_NOTIFICATIONS from the preferences file named sample_coaching. A missing
        // value parses to null and hides the slider container.
        val t: MutableList<MarketingNotification>? =
            Gson().fromJson<MutableList<MarketingNotification>?>(
                context.getSharedPreferences("sample_coaching", Context.MODE_PRIVATE)
                    .getString("MARKETING_NOTIFICATIONS", null),
                object : TypeToken<List<MarketingNotification>>() {}.type
            )
        // Example, with now at 1,000: a Course offer expiring at 5,000 is kept. A FolderCourse
        // offer expiring at 900 is dropped as expired. An offer with a null expiryOn, or of any
        // other purchase type, is dropped too.
        if (!AppUtils.isEmpty(t)) {
            // Unexpired course offers that are not hidden by the "-10" price marker
            val notifications = t!!.filter { it: MarketingNotification ->
                (it.type == PurchaseType.Course || it.type == PurchaseType.FolderCourse) && it.expiryOn != null && System.currentTimeMillis() < it.expiryOn && it.price != "-10"
            }

            if (!AppUtils.isEmpty(notifications)) {
                (binding.marketingSlider.sliderContainer as LinearLayout).visibility = View.VISIBLE
                // Sorting by expiryOn ascending puts the offer that ends soonest first, and the
                // indicator shows one dot per kept notification.
                val marketingCardAdapter = MarketingCardAdapter(this, notifications.sortedBy { it.expiryOn })
                (binding.marketingSlider.sliderPager as CardSliderViewPager).setAdapter(marketingCardAdapter)
                (binding.marketingSlider.sliderIndicator as CardSliderIndicator).setIndicatorsToShow(notifications.size)
            } else (binding.marketingSlider.sliderContainer as LinearLayout).visibility = View.GONE
        } else (binding.marketingSlider.sliderContainer as LinearLayout).visibility = View.GONE
    }

    /**
     * Points a one-time hint at the first card of courseCarousel.
     */
    private fun showGuide() {
        val context = requireContext()

        // If the carousel has no child yet, the method returns before GUIDE_SHOWN is set, so the
        // scroll listener tries again on later scrolls.
        val target = binding.courseCarousel.getChildAt(0) ?: return

        GuideView(context, target, null).apply {
            mGravity = GuideGravity.auto
            // Tapping anywhere outside the highlighted card closes the guide.
            dismissType = GuideDismissType.outside
            pointerType = GuidePointerType.circle
            val scale = context.getResources().getDisplayMetrics().density
            setTitle(null)
            setContentText("Scroll left to view more courses")
            show()
        }

        // Mark the guide as shown
        sharedPreferences.edit().putBoolean("GUIDE_SHOWN", true).apply()
    }

    /**
     * Example: "Counselling" shows "No counselling". Lower-casing uses the device's default
     * locale.
     */
    private fun showNoDataToast(type: String) {
        Toast.makeText(activity, "No " + type.lowercase(Locale.getDefault()), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Shows the dashboard's links in a five-column grid through SocialLinksAdapter and hides the
     * static button row.
     */
    private fun socialContacts() {
        binding.socialLinksLayout.socialLinksRecycler.visibility = View.VISIBLE
        binding.socialLinksLayout.staticLinksLayout.visibility = View.GONE
        binding.socialLinksLayout.socialLinksTitle.visibility = View.VISIBLE
        val adapter = SocialLinksAdapter(true)
        binding.socialLinksLayout.socialLinksRecycler.setLayoutManager(GridLayoutManager(requireContext(), 5))
        binding.socialLinksLayout.socialLinksRecycler.setAdapter(adapter)
        adapter.differ.submitList(socialLinks, null)
    }

    /**
     * Used when the dashboard has no social links. It hides the dynamic grid, its title and each
     * static button, and gives every button its click handler.
     */
    private fun socialContactsFromGradle() {
        binding.socialLinksLayout.socialLinksRecycler.visibility = View.GONE
        binding.socialLinksLayout.socialLinksTitle.visibility = View.GONE
        binding.socialLinksLayout.facebookButton.visibility = View.GONE
        binding.socialLinksLayout.supportButton.visibility = View.GONE
        binding.socialLinksLayout.telegramButton.visibility = View.GONE
        binding.socialLinksLayout.youtubeButton.visibility = View.GONE
        binding.socialLinksLayout.instagramButton.visibility = View.GONE
        binding.socialLinksLayout.dialerButton.visibility = View.GONE
        binding.socialLinksLayout.shareButton.visibility = View.GONE
        binding.socialLinksLayout.twitterButton.visibility = View.GONE
        binding.socialLinksLayout.websiteButton.visibility = View.GONE
        binding.socialLinksLayout.emailButton.visibility = View.GONE

        binding.socialLinksLayout.facebookButton.setOnClickListener { openFacebookPage(this) }
        binding.socialLinksLayout.supportButton.setOnClickListener { openSupportLink() }
        binding.socialLinksLayout.youtubeButton.setOnClickListener { openYoutubeLink() }
        binding.socialLinksLayout.telegramButton.setOnClickListener { openTelegramLink() }
        binding.socialLinksLayout.instagramButton.setOnClickListener { openInstagramLink() }
        binding.socialLinksLayout.dialerButton.setOnClickListener { openDialerLink() }
        binding.socialLinksLayout.twitterButton.setOnClickListener { openTwitterLink() }
        binding.socialLinksLayout.websiteButton.setOnClickListener { openWebsiteLink() }
        binding.socialLinksLayout.emailButton.setOnClickListener { openEmailLink() }
        binding.socialLinksLayout.shareButton.setOnClickListener { shareSocialLinks() }
    }

    /**
     * The fragment is passed in explicitly. Any exception while building the page URL or opening
     * it, including the NullPointerException from getFacebookPageURL's !!, falls into the catch.
     */
    private fun openFacebookPage(mainHomeFragment: MainHomeFragment) {
        try {
            AppUtils.openTelegramGroup(
                mainHomeFragment.requireContext(),
                mainHomeFragment.getFacebookPageURL(mainHomeFragment.requireContext())
            )
        } catch (e: Exception) {
            AppUtils.openTelegramGroup(mainHomeFragment.requireContext(), "")
            e.printStackTrace()
        }
    }

    private fun openSupportLink() {
        AppUtils.openTelegramGroup(requireContext(), "")
    }

    private fun openYoutubeLink() {
        AppUtils.openTelegramGroup(requireContext(), "")
    }

    private fun openTelegramLink() {
        AppUtils.openTelegramGroup(requireContext(), "")
    }

    private fun openInstagramLink() {
        AppUtils.openTelegramGroup(requireContext(), "")
    }

    private fun openDialerLink() {
        AppUtils.openContactPage(requireContext())
    }

    private fun openTwitterLink() {
        AppUtils.openTelegramGroup(requireContext(), "")
    }

    private fun openWebsiteLink() {
        AppUtils.openTelegramGroup(requireContext(), "")
    }

    private fun openEmailLink() {
        AppUtils.openTelegramGroup(requireContext(), "")
    }

    /**
     * Shares dashboardViewModel.socialLinks as they are at tap time, not the socialLinks copy made
     * in loadData(model, view).
     */
    private fun shareSocialLinks() {
        AppUtils.shareSocialLinks(
            getActivity(),
            dashboardViewModel.socialLinks
        )
    }

    /**
     * Runs the base handling first, then stores the verified course as JSON in
     * SELECTED_FOLDER_COURSE and opens its contents. Unlike the plain path in viewCourse, it does
     * not go through folderCourseViewModel.setSelectedCourse.
     */
    override fun aadhaarVerified(courseModel: CourseModel) {
        super.aadhaarVerified(courseModel)
        sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", Gson().toJson(courseModel))
            .apply()
        val intent = Intent(requireContext(), FolderCourseTabContentsActivity::class.java)
        startActivity(intent)
    }

    /**
     * Polls for the dashboard configuration. While it is null, each call posts exactly one retry
     * on handler, so a single retry chain runs per view until the model appears or onDestroyView
     * clears the handler.
     */
    fun checkModel(view: View) {
        val configurationModel = dashboardViewModel.configurationModel
        if (configurationModel == null) {
            // Configuration not loaded yet; retry in a second.
            loader?.show()
            handler.postDelayed({ checkModel(view) }, 1000L)
            return
        }
        // AppConfiguration is the same AppConfig under a second import name. Every config-derived
        // field is read again here, because the field initialisers ran when the fragment object
        // was constructed.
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
        loader?.hide()
        // The configuration-dependent setup runs only after the fields above have been refreshed,
        // so every section sees current values.
        loadData(configurationModel, view)
    }

    /**
     * Uses the same one-second wait as checkModel but shows no loader. It then calls the function
     * loadDataOnResume(), not the Runnable property of the same name.
     */
    fun checkModelOnResume() {
        if (dashboardViewModel.configurationModel == null) {
            // Configuration not loaded yet; retry in a second.
            handler.postDelayed({ checkModelOnResume() }, 1000L)
            return
        }
        loadDataOnResume()
    }

    /**
     * Deletes the notification by its id from VideosDatabase, then calls
     * setUnPurchasedCoursesSlider to rebuild the cards from the stored notifications.
     */
    override fun deleteItem(
        marketingNotification: MarketingNotification
    ) {
        VideosDatabase(this.context, 27).deleteMarketingNotification(marketingNotification.id)
        setUnPurchasedCoursesSlider()
    }

    override fun dismissDialog() {
        dismissPleaseWaitDialog()
    }

    /**
     * Stores the folder's id as NEW_COURSE_FILTER and opens the folder-level screen chosen by
     * categorizedFolderUi, without a title extra.
     */
    override fun folderOnClick(folder: CourseModel) {
        sharedPreferences.edit().putString("NEW_COURSE_FILTER", folder.id)
            .apply()
        val intent = if (categorizedFolderUi) {
            Intent(
                context,
                CategorizedFolderLevelCoursesActivity::class.java
            )
        } else Intent(context, FolderLevelCoursesActivity::class.java)
        startActivity(intent)
    }

    /**
     * The cast requires a MainActivity host; any other host throws ClassCastException.
     */
    override fun hideDialog() {
        (activity as MainActivity).dismissPleaseWaitDialog()
    }

    /**
     * value must hold a decimal integer. A null value throws at !!, and any other text throws
     * NumberFormatException from toInt(). The lead goes through the three-argument insertLead with
     * the message "View Demo".
     */
    override fun insertDemoLead(value: String?) { insertLead("View Demo", 3, value!!.toInt()) }

    /**
     * Builds every configuration-dependent section once per view, in order: socials, slider size
     * and fetch, running text, categories, folder courses, tiles, slider content, testimonials,
     * helpline, info card, main tiles, testimonial display, see-all links, test series and embeds.
     * Sections that are switched off are hidden here, and asynchronous ones are filled later by
     * their callbacks.
     */
    fun loadData(model: ConfigurationModel, view: View) {
        //set scroll text
        try {
            // findViewById returns null rather than throwing when the id is missing. scrollingText
            // is nullable, so the later safe calls simply do nothing in that case.
            scrollingText = view.findViewById(R.id.tv_textTrack)
        } catch (e: Exception) {
        }
        // With socials on, the dashboard's list decides between the dynamic grid and the static
        // buttons. With socials off, the whole socials block is hidden.
        if (showSocialsInHome) {
            socialLinks = dashboardViewModel.socialLinks
            if (!AppUtils.isListEmpty(socialLinks)) socialContacts() else socialContactsFromGradle()
        } else {
            binding.socialsLayout.rootLayout.visibility = View.GONE
        }

        // Example: on a tablet with a 2,000 px screen height the slider is 600 px tall with 10 px
        // side margins. Phones use R.dimen.slider_height with 30 px margins. The margins are raw
        // pixels, not dp.
        if (hideSlider) {
            binding.slider.visibility = View.GONE
        } else {
            if (AppUtils.isTablet()) {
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
            // setSlider() is also called directly further down, so slider data that is already
            // held is drawn before this fetch finishes.
            dashboardViewModel.fetchSliderData(this, false)
        }

        // The configured running text wins. Without it, text the view already holds stays visible,
        // and an empty view is hidden.
        val runningText = configHelper.getSliderRunningText()
        if (!AppUtils.isEmptyString(runningText)) {
            scrollingText?.text = runningText
            scrollingText?.visibility = View.VISIBLE
            scrollingText?.requestFocus()
        } else if (!AppUtils.isEmptyString(scrollingText?.text.toString())) {
            scrollingText?.visibility = View.VISIBLE
            scrollingText?.requestFocus()
        } else {
            scrollingText?.visibility = View.GONE
        }

        // The see-all-categories link starts hidden here, even though it is given a listener.
        courseViewModel.fetchCategories()
        binding.seeAllCategories.visibility = View.GONE
        binding.seeAllCategories.setOnClickListener(SeeAllClickListener(this, 14))
        // initFolderCourses must run before any featured folder courses are drawn, because both
        // adapters are lateinit and are created only there.
        initFolderCourses()
        binding.folderCoursesLayout.visibility = View.GONE
        initTiles()
        setSlider()
        // Cached testimonials are drawn at once, and the request's result then goes through
        // setTestimonials, which replaces them or hides the list when it is empty.
        if (showTestimonials) {
            if (!AppUtils.isListEmpty(dashboardViewModel.cachedTestimonials)) {
                setTestimonials(dashboardViewModel.cachedTestimonials)
            }
            dashboardViewModel.getTestimonials(this)
        } else {
            binding.testimonialsLayout.rootLayout.visibility = View.GONE
        }
        // Replaced on every call. Because the field sits in the companion object, all instances
        // see the latest value.
        settingsInterface = SettingsInterfaceImpl(12)

        // helplineText is cleared whenever the helpline layout is shown.
        if (helplineInHome) {
            binding.helplineLayout.visibility = View.VISIBLE
            binding.helplineText.text = ""
        } else {
            binding.helplineLayout.visibility = View.GONE
        }

        // The info card shows the configured text, and it is hidden when that text is empty.
        if (!AppUtils.isEmptyString(infoInHome)) {
            (binding.infoLayout.infoCard as CardView).visibility = View.VISIBLE
            (binding.infoLayout.infoText as TextView).text = infoInHome
        } else {
            (binding.infoLayout.infoCard as CardView).visibility = View.GONE
        }

        binding.poweredByLayout.rootLayout.visibility = if (poweredByAppx) View.VISIBLE else View.GONE

        binding.mainTile.visibility = if (mainTileInHome) View.VISIBLE else View.GONE
        ImageLoader.load(binding.mainTile, AppConfig.getMainTileImage())

        binding.secondaryMainTile.visibility = if (secondaryMainTileInHome) View.VISIBLE else View.GONE
        ImageLoader.load(binding.secondaryMainTile, AppConfig.getSecondaryMainTileImage())

        (binding.testimonialDisplayLayout.testimonialContainer as LinearLayout).visibility =
            if (testimonialDisplay) View.VISIBLE else View.GONE
        // With testimonialDisplay off only the outer container is hidden; the inner old and new
        // layouts keep their earlier visibility.
        if (testimonialDisplay && showNewTestimonialUi) {
            (binding.testimonialDisplayLayout.oldTestimonialLayout as LinearLayout).visibility = View.GONE
            (binding.testimonialDisplayLayout.newTestimonialLayout as TestimonialItemBinding).rootLayout.visibility = View.VISIBLE
        } else if (testimonialDisplay) {
            (binding.testimonialDisplayLayout.oldTestimonialLayout as LinearLayout).visibility = View.VISIBLE
            (binding.testimonialDisplayLayout.newTestimonialLayout as TestimonialItemBinding).rootLayout.visibility = View.GONE
        }

        // Each see-all link stores its own filter key, and its title is the section title as it
        // reads at this moment.
        setFolderFilterSeeAllClickListener(binding.folderFilterOneSeeAll, folderCoursesFilterOneKey, binding.folderFilterOneTitle.text.toString())
        setFolderFilterSeeAllClickListener(binding.folderFilterTwoSeeAll, folderCoursesFilterTwoKey, binding.folderFilterTwoTitle.text.toString())
        setFolderFilterSeeAllClickListener(binding.folderFilterThreeSeeAll, folderCoursesFilterThreeKey, binding.folderFilterThreeTitle.text.toString())

        // The three test-series views are looked up only inside this check, and page 0 is
        // requested. The list then arrives in setTestSeries. Any failure here is reported and the
        // rest of loadData still runs.
        try{
            if (AppConfig.isTestSeriesOnHomeEnabled()) {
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
        // Only the new testimonial layout's action button gets a listener, and only when that
        // layout is in use.
        if (showNewTestimonialUi) (binding.testimonialDisplayLayout.newTestimonialLayout as TestimonialItemBinding).actionButton.setOnClickListener(SeeAllClickListener(this, 0))

        //show embed layout when enabled in the configuration
        if (showEmbedInHome) {
            try {
                embedsLayout = view.findViewById(R.id.embedsLayout)
                embedsRecycler = view.findViewById(R.id.embedsRecycler)
                seeMoreEmbeds = view.findViewById(R.id.seeMoreEmbeds)
                // The first request starts at 0, and setLiveVideos then adds each received count
                // to startIndex.
                liveClassesViewModel?.fetchNavigationLiveClasses(this, 0)
                seeMoreEmbeds.setOnClickListener(SeeAllClickListener(this, 1))
            } catch (e: Exception) {
                ErrorReporter.report()
                ErrorReporter.report()
            }
        }
    }

    /**
     * Per-visit refresh: the greeting is set at once, featured courses follow 500 ms later, the
     * folder filter sections are requested from page 0 or hidden, and the marketing cards are
     * rebuilt.
     */
    fun loadDataOnResume() {
        setName()
        // Posts the Runnable property loadDataOnResume, not this function, so there is no
        // recursion. The post goes on a new main-thread Handler rather than on the handler field.
        Handler(Looper.getMainLooper()).postDelayed(loadDataOnResume, 500)
        binding.loadingLayout.visibility = View.GONE
        // Each enabled filter reports back through setFolderFilterOneCourses,
        // setFolderFilterTwoCourses or setFolderFilterThreeCourses.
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
        // Rebuilt on every resume, so offers that have expired since the last visit drop out.
        if (showUnPurchasedCourses) setUnPurchasedCoursesSlider()
    }

    // ================================TestSeries=======================================//

    override fun moveToTestTitleFragment(paidFlag: String?) {
        // A given paidFlag wins. Otherwise isPaid "0" with an offerPrice of 199 gives "0", while
        // isPaid "0" with an offerPrice of 0, or isPaid "1", gives "1".
        testSeriesIsPaid =
            paidFlag
                ?: if (testSeriesViewModel.selectedTestSeries.isPaid == "0" && testSeriesViewModel.selectedTestSeries.offerPrice.toInt() > 0) "0" else "1"
        // Saves the purchase status for this series id under the test series content type before
        // its subjects are fetched.
        PlayerToolbarBinding(requireContext()).savePurchaseStatus(
            testSeriesIsPaid,
            ContentType.TestSeries,
            testSeriesViewModel.selectedTestSeries.id
        )
        dismissPleaseWaitDialog()
        // The subjects come back through setTestSeriesSubject, which opens a screen based on how
        // many subjects the series has.
        testSeriesViewModel.fetchTestSeriesSubject(
            this,
            testSeriesViewModel.selectedTestSeries.id
        )
        // A demo lead is posted only when the series came out as "0".
        if (testSeriesIsPaid == "0") dashboardViewModel.postDemoLeads(
            testSeriesViewModel.selectedTestSeries.id,
            "3",
            "2"
        )
    }

    /**
     * cardTypeSlider makes one of the two sliders visible. The visible one is filled only when
     * getSliderData() has items; with no data it stays visible but empty.
     */
    override fun setSlider() {
        val sliderModelList = dashboardViewModel.getSliderData()

        binding.cardSlider.container.visibility = if (cardTypeSlider) View.VISIBLE else View.GONE // card slider
        binding.imageSlider.visibility = if (cardTypeSlider) View.GONE else View.VISIBLE
        if (!AppUtils.isNullOrEmpty(sliderModelList)) {
            if (cardTypeSlider) {
                // On tablets the card slider's height is 30% of the screen width; for example,
                // 1,200 px gives 360 px. Phones keep the layout's height.
                if(AppUtils.isTablet()) {
                    val height = (AppUtils.getScreenWidth() * 0.3).toInt()
                    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                    binding.cardSlider.container.layoutParams = params
                }
                val cardSliderAdapter = CardSliderAdapter(sliderModelList!!)
                binding.cardSlider.slider.adapter = cardSliderAdapter
            } else {
                val sliderImageAdapter = SliderImageAdapter(activity, sliderModelList, false)
                binding.imageSlider.setSliderAdapter(sliderImageAdapter)
                binding.imageSlider.setIndicatorAnimation(IndicatorAnimation.WORM)
                binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                binding.imageSlider.autoCycleDirection = 2
                binding.imageSlider.indicatorSelectedColor = Color.WHITE
                binding.imageSlider.indicatorUnselectedColor = Color.GRAY
                binding.imageSlider.scrollTimeInSec = sliderDelay
                // Auto-cycling starts only after the delay and the animations have been set.
                binding.imageSlider.startAutoCycle()
            }
        }
    }

    /**
     * The list serves only as a presence check. CounsellingActivity receives no extras and gets
     * its data elsewhere.
     */
    override fun setCounsellingData(list: List<CounsellingDataModel>) {
        if (AppUtils.isNullOrEmpty(list)) {
            showNoDataToast("Counselling")
            return
        }
        val i = Intent(context, CounsellingActivity::class.java)
        startActivity(i)
    }

    /**
     * Uses the adapter that matches newUiInFolderCourses, the same flag initFolderCourses used to
     * pick the recycler's adapter. A null or empty list hides the whole featured section.
     */
    override fun setFeaturedFolderCourses(courses: List<CourseModel>?) {
        if (!AppUtils.isNullOrEmpty(courses)) {
            binding.featuredFolderCoursesLayout.visibility = View.VISIBLE
            if (newUiInFolderCourses) {
                folderNewCourseAdapter.updateCourses(courses!!)
            } else {
                folderCourseAdapter.updateCourses(courses!!)
            }
        } else 
            binding.featuredFolderCoursesLayout.visibility = View.GONE
    }

    /**
     * Results can arrive after the fragment has been detached. The isAdded check returns early,
     * because requireActivity and requireContext would throw at that point.
     */
    override fun setFeaturedNormalCourses(featuredCourses: List<CourseModel>) {
        if(!isAdded)
            return
        if (!AppUtils.isNullOrEmpty(featuredCourses)) {
            binding.featuredCoursesLayout.visibility = View.VISIBLE
            courseAdapter = CourseAdapter2(requireActivity(), this, featuredCourses, this, false, this)
            binding.featuredCoursesRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.featuredCoursesRecycler.adapter = courseAdapter
        } else
            binding.featuredCoursesLayout.visibility = View.GONE
    }

    /**
     * Pagination selects IndexesAdapter with the items set directly; otherwise FolderCourseAdapter
     * is used in the mode given by AppConfig.isFolderAdapterOption(). In both modes the list is
     * horizontal, and an empty result hides the section.
     */
    override fun setFolderFilterFourCourses(courses: List<CourseModel>?, featuredId: Int, enablePagination: Boolean) {
        if(enablePagination) {
            if (!AppUtils.isNullOrEmpty(courses)) {
                folderFilterFourLayout.visibility = View.VISIBLE
                val indexesAdapter = IndexesAdapter(this)
                folderFilterFourRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                folderFilterFourRecycler.adapter = indexesAdapter
                indexesAdapter.items = AppUtils.toArrayList(courses!!)
                indexesAdapter.notifyDataSetChanged()
            } else {
                folderFilterFourLayout.visibility = View.GONE
            }
        } else {
            if (!AppUtils.isNullOrEmpty(courses)) {
                folderFilterFourLayout.visibility = View.VISIBLE
                val adapterOption = AppConfig.isFolderAdapterOption()
                val folderCourseAdapter = FolderCourseAdapter(this, adapterOption, this)
                folderFilterFourRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                folderFilterFourRecycler.adapter = folderCourseAdapter
                folderCourseAdapter.setCourseList(courses!!)
            } else {
                folderFilterFourLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Same two modes as the fourth filter, except that horizontalFolderFilterOneUi chooses between
     * horizontal and vertical lists.
     */
    override fun setFolderFilterOneCourses(courses: List<CourseModel>?, featuredId: Int, enablePagination: Boolean) {
        if(enablePagination) {
            if (!AppUtils.isNullOrEmpty(courses)) {
                binding.folderFilterOneLayout.visibility = View.VISIBLE
                val indexesAdapter = IndexesAdapter(this)
                if (horizontalFolderFilterOneUi) {
                    binding.folderFilterOneRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                } else {
                    binding.folderFilterOneRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                }
                binding.folderFilterOneRecycler.adapter = indexesAdapter
                indexesAdapter.items = AppUtils.toArrayList(courses!!)
                indexesAdapter.notifyDataSetChanged()
            } else {
                binding.folderFilterOneLayout.visibility = View.GONE
            }
        } else {
            if (!AppUtils.isNullOrEmpty(courses)) {
                binding.folderFilterOneLayout.visibility = View.VISIBLE
                val adapterOption = AppConfig.isFolderAdapterOption()
                val folderCourseAdapter = FolderCourseAdapter(this, adapterOption, this)
                if (horizontalFolderFilterOneUi) {
                    binding.folderFilterOneRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                } else {
                    binding.folderFilterOneRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                }
                binding.folderFilterOneRecycler.adapter = folderCourseAdapter
                folderCourseAdapter.setCourseList(courses!!)
            } else {
                binding.folderFilterOneLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Same as the other filters. The list is horizontal in both modes.
     */
    override fun setFolderFilterThreeCourses(courses: List<CourseModel>?, featuredId: Int, enablePagination: Boolean) {
        if(enablePagination) {
            if (!AppUtils.isNullOrEmpty(courses)) {
                binding.folderFilterThreeLayout.visibility = View.VISIBLE
                val indexesAdapter = IndexesAdapter(this)
                binding.folderFilterThreeRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.folderFilterThreeRecycler.adapter = indexesAdapter
                indexesAdapter.items = AppUtils.toArrayList(courses!!)
                indexesAdapter.notifyDataSetChanged()
            } else {
                binding.folderFilterThreeLayout.visibility = View.GONE
            }
        } else {
            if (!AppUtils.isNullOrEmpty(courses)) {
                binding.folderFilterThreeLayout.visibility = View.VISIBLE
                val adapterOption = AppConfig.isFolderAdapterOption()
                val folderCourseAdapter = FolderCourseAdapter(this, adapterOption, this)
                binding.folderFilterThreeRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.folderFilterThreeRecycler.adapter = folderCourseAdapter
                folderCourseAdapter.setCourseList(courses!!)
            } else {
                binding.folderFilterThreeLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Same as the third filter, with the second filter's views.
     */
    override fun setFolderFilterTwoCourses(courses: List<CourseModel>?, featuredId: Int, enablePagination: Boolean) {
        if(enablePagination){
            if (!AppUtils.isNullOrEmpty(courses)) {
                binding.folderFilterTwoLayout.visibility = View.VISIBLE
                val indexesAdapter = IndexesAdapter(this)
                binding.folderFilterTwoRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.folderFilterTwoRecycler.adapter = indexesAdapter
                indexesAdapter.items = AppUtils.toArrayList(courses!!)
                indexesAdapter.notifyDataSetChanged()
            } else
                binding.folderFilterTwoLayout.visibility = View.GONE
        }else {
            if (!AppUtils.isNullOrEmpty(courses)) {
                binding.folderFilterTwoLayout.visibility = View.VISIBLE
                val adapterOption = AppConfig.isFolderAdapterOption()
                val folderCourseAdapter = FolderCourseAdapter(this, adapterOption, this)
                binding.folderFilterTwoRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.folderFilterTwoRecycler.adapter = folderCourseAdapter
                folderCourseAdapter.setCourseList(courses!!)
            } else {
                binding.folderFilterTwoLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the embeds only when liveClassesViewModel.isLiveClassPresent() is true. Any exception,
     * such as a null liveClasses while classes are reported present, is reported and the section
     * is left as it was.
     */
    override fun setLiveVideos(liveClasses: List<NavigationLiveClassDataModel>?) {
        try {
            if (liveClassesViewModel!!.isLiveClassPresent()) {
                embedsLayout.visibility = View.VISIBLE
                liveClassAdapter = LiveClassAdapter(getActivity(), liveClasses)
                // Adds this delivery's size to the running total, so the next page request can
                // start after it.
                startIndex += liveClasses!!.size
                embedsRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                embedsRecycler.adapter = liveClassAdapter
                liveClassAdapter.notifyDataSetChanged()
            } else {
                embedsLayout.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.message
            ErrorReporter.report()
            e.printStackTrace()
        }
    }

    override fun setSelectedCourse(course: CourseModel?) {
        courseViewModel.setSelectedCourse(course)
    }

    override fun setMyTest() {
        testSeriesViewModel.setMyTestSeries(true)
    }

    override fun setSelectedTestSeries(model: QuizTestSeriesDataModel?) {

    }

    /**
     * A null model returns before anything is cached. Otherwise the JSON is cached first, which
     * stops initTiles from requesting the subscription again.
     */
    override fun setTestPassSubscriptions(model: TestPassSubscriptionDataModel?) {
        if (model == null) return
        sharedPreferences.edit().putString("TESTPASS_SUBSCRIPTION_LIST", Gson().toJson(model)).apply()
        // Paid: TESTPASS_SUBSCRIPTION is set, and the tiles are redrawn from the stored
        // TILES_CONFIG, which brings back TEST_PASS tiles that were removed from tilesModel.
        if (model.is_paid() == 1) {
            sharedPreferences.edit().putBoolean("TESTPASS_SUBSCRIPTION", true).apply()
            val tiles = Gson().fromJson(sharedPreferences.getString("TILES_CONFIG", null), TilesModel::class.java)
            if (tiles != null) setTiles(tiles)
        } else {
            // Not paid: tiles whose code starts with "TPS" are removed from tilesModel in place
            // and the grid is redrawn. When tilesModel is null, neither step runs.
            tilesModel?.let { (it.tiles as MutableList<Tile>).removeIf { tile -> tile.code.startsWith("TPS") } }
            tilesModel?.let { setTiles(it) }
        }
    }

    /**
     * The wait dialog is closed before an empty list hides the section, so the dialog does not
     * stay up when there is nothing to show. Any failure, such as non-numeric counts, is reported
     * and leaves the section unchanged.
     */
    override fun setTestSeries(list: List<TestSeriesModel>?) {
        try {
            if (!AppConfig.isTestSeriesOnHomeEnabled()) {
                llTestSeries.visibility = View.GONE
                return
            }

            dismissPleaseWaitDialog()

            if (AppUtils.isListEmpty(list)) {
                llTestSeries.visibility = View.GONE
                return
            }

            llTestSeries.visibility = View.VISIBLE
            tvSeeAllTestSeries.setOnClickListener { moveToTestSeriesFragment() }

            // Only keep test series that contain at least one test or test PDF
            val activeTestSeriesList = list!!.filter { testSeriesModel ->
                var totalTests = 0
                // Example: a totalTestTitle of 3 with a null totaltestpdf counts 3 and stays in
                // the list; counts of 0 and 0 total 0 and the series is dropped.
                if (testSeriesModel.totalTestTitle != null) {
                    totalTests += testSeriesModel.totalTestTitle!!.toInt()
                }
                if (testSeriesModel.totaltestpdf != null) {
                    totalTests += testSeriesModel.totaltestpdf!!.toInt()
                }
                return@filter totalTests > 0
            }

            val adapter = QuizTestSeriesAdapter(activeTestSeriesList, this, this, this, this)
            rvTestSeries.adapter = adapter
            adapter.notifyDataSetChanged()

        } catch (e: Exception) {
            e.toString()
            ErrorReporter.report()
        }
    }

    /**
     * No subjects opens NewTestTitleActivity without a subject id. Two or more subjects open the
     * subject list. Exactly one subject opens NewTestTitleActivity with that subject's id. Every
     * path carries testSeriesIsPaid as isPurchased.
     */
    override fun setTestSeriesSubject(list: List<TestSeriesSubjectDataModel>?) {
        if (AppUtils.isListEmpty(list)) {
            val intent = Intent(requireActivity(), NewTestTitleActivity::class.java).apply {
                putExtra("isPurchased", testSeriesIsPaid)
                putExtra("title", "title")
                putExtra("testid", -1)
            }
            startActivity(intent)
        } else if (list!!.size >= 2) {
            // The subject list is not passed along; TestSeriesSubjectActivity receives only the
            // type extra "test".
            val intent = Intent(requireActivity(), TestSeriesSubjectActivity::class.java)
            intent.putExtra("type", "test")
            startActivity(intent)
        } else {
            val intent = Intent(requireActivity(), NewTestTitleActivity::class.java).apply {
                putExtra("isPurchased", testSeriesIsPaid)
                putExtra("title", "title")
                putExtra("subjectId", list[0].subjectid)
                putExtra("testid", -1)
            }
            startActivity(intent)
        }
    }

    /**
     * A new TestimonialsAdapter is installed on every call, so the cached list drawn first is
     * fully replaced by the fetched one.
     */
    override fun setTestimonials(list: List<TestimonialsDataModel>?) {
        if (!AppUtils.isListEmpty(list)) {
            binding.testimonialsLayout.testimonialsContainer.visibility = View.VISIBLE
            val adapter = TestimonialsAdapter()
            binding.testimonialsLayout.testimonialsList.adapter = adapter
            adapter.setItems(list!!)
        } else {
            binding.testimonialsLayout.testimonialsContainer.visibility = View.GONE
        }
    }

    /**
     * Shows the categories in a horizontal list, or hides the container when there are none.
     */
    override fun setUserAppCategories(list: List<AppCategoryDataModel>?) {
        if (!AppUtils.isListEmpty(list)) {
            binding.userCategoriesContainer.visibility = View.VISIBLE
            val appCategoryAdapter = AppCategoryAdapter(list!!, 1)
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.userCategoriesList.layoutManager = layoutManager
            binding.userCategoriesList.adapter = appCategoryAdapter
        } else {
            binding.userCategoriesContainer.visibility = View.GONE
        }
    }

    /**
     * Like the counselling callback, the list is only a presence check before FeedActivity opens.
     */
    override fun setView(list: List<FeedDataModel>?) {
        if (AppUtils.isListEmpty(list)) {
            showNoDataToast("Posts")
        } else {
            startActivity(Intent(context, FeedActivity::class.java))
        }
    }

    /**
     * Closes the wait dialog, then writes the discount result into the payment dialog that
     * startPayment(TestSeriesModel) opened, through paymentsBinding.
     */
    override fun showCouponMessage(model: DiscountModel?, discountRequestModel: DiscountRequestModel?) {
        dismissDialog()
        setDiscountView(paymentsBinding, model, discountRequestModel)
    }

    override fun showDialog() {
        showPleaseWaitDialog()
    }

    /**
     * The local name hides the activity field. The cast requires a MainActivity host, which runs
     * the checkout for this order.
     */
    override fun startPayment(orderModel: CustomOrderModel) {
        val activity = activity as MainActivity
        activity.razorPayCheckout(requireActivity(), orderModel)
    }

    /**
     * The Int is compared against the item ids in redirectTileOnClick, and no Tile is passed.
     */
    override fun tileOnClick(position: Int) {
        redirectTileOnClick(tile = null, position)
    }

    /**
     * The Aadhaar check runs only when the course marks it "1" and AppConfig enables Aadhaar.
     * Otherwise the course is selected and its contents open directly.
     */
    override fun viewCourse(model: CourseModel) {
        if (!AppUtils.isEmptyString(model.isAadharMandatory) && model.isAadharMandatory == "1" && AppConfig.isAadhaarEnabled()) {
            checkForAadhaarVerification(model)
        } else {
            folderCourseViewModel.setSelectedCourse(model)
            startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
        }
    }

    /**
     * Same as viewCourse's direct path, with no Aadhaar check.
     */
    override fun viewDemo(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    /**
     * Same routing as paymentOptions: the new UI opens FolderCourseExploreActivity, otherwise
     * FolderCourseDetailActivity opens.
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
     * hideSolution is reset to false before the new series is selected, so the series starts with
     * solutions not hidden.
     */
    override fun setSelectedTestSeries(model: TestSeriesModel?) {
        testSeriesViewModel.setHideSolution(false)
        testSeriesViewModel.setSelectedTestSeries(model)
    }

    /**
     * item_id is -1, so only the tile's type can select a screen.
     */
    override fun tileOnClick(tile: Tile) {
        redirectTileOnClick(tile, -1)
    }

    /**
     * With payments disabled the user sees a toast and nothing opens. Otherwise an offline series
     * ("1") goes to the offline form, and any other series gets the payment dialog.
     */
    override fun startPayment(model: TestSeriesModel?) {
        if (AppConfig.isPaymentDisabled()) {
            Toast.makeText(context, "This option isn't available", Toast.LENGTH_SHORT).show()
        } else {
            // model!! throws here if a null model arrives while payments are enabled.
            if (!AppUtils.isEmptyString(model!!.offlineTest) && model.offlineTest == "1") {
                testSeriesViewModel.setOfflineTestSeries(model)
                val intent = Intent(requireActivity(), OfflineTestFormActivity::class.java)
                startActivity(intent)
            } else {
                // The series supplies the id, purchase type, title, logo, offerPrice,
                // priceWithoutGst, price, priceKicker, testPassCompulsory and disableDiscountCode.
                // The stored COURSE_SELECTED_PRICE_PLAN_ID, or an empty string when it is absent,
                // is included too, and the remaining positions hold fixed values.
                val paymentModel = DialogPaymentModel(
                    model.id, PurchaseType.TestSeries, model.title, model.logo,
                    model.offerPrice, model.priceWithoutGst, model.price, model.priceKicker,
                    0, 0, "", null, "", null, false,
                    null, null, sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""),
                    "", 0, model.testPassCompulsory, model.disableDiscountCode,
                    "", "", "", "", ""
                )
                // A fresh binding is inflated for each dialog and kept in paymentsBinding, so
                // coupon results update the dialog opened most recently.
                paymentsBinding = PaymentDialogBinding.inflate(layoutInflater)
                val paymentDialogHelper =
                    PaymentDialogHelper(context, playBillingHelper)
                // The fragment is passed twice as a listener, so coupon, wait-dialog and payment
                // events from the dialog come back to its overrides.
                paymentDialogHelper.showPaymentDialog(
                    paymentsBinding,
                    paymentModel,
                    customPaymentViewModel,
                    this,
                    this,
                    null
                )
            }
        }
    }

    override fun click(model: FeedDataModel?) {

    }

    fun insertLead(message: String) {

    }

    override fun loadingData(loading: Boolean) {

    }

    fun moveToTestSeriesFragment() {

    }

    fun noData() {

    }

    override fun setCategories(list: List<CourseCategoryItem>?) {

    }

    override fun setCourseSubs(list: List<CourseModel>?) {

    }

    override fun setCourses(list: List<CourseModel>?) {

    }

    override fun setFolderCourse(model: CourseModel?) {

    }

    override fun setFolderCourses(list: MutableList<out CourseModel>?, oldSize: Int) {

    }

    override fun setLayoutForNoConnection() {

    }

    override fun setQuizTestSeries(list: MutableList<QuizTestSeriesDataModel>?) {
    }


    override fun successfullyPostedTestimonial() {

    }

    override fun userCategoryUpdated() {

    }
}
