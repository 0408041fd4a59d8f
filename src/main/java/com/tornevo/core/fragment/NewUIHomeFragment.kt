/*
 * Builds and runs the app's home screen: onCreateView inflates the layout, checks that each
 * required child view exists and wraps them in a NewUIHomeBinding, and onViewCreated obtains the
 * view models and starts the test series and quiz requests. checkModel then polls once a second
 * until dashboardViewModel holds the configuration, copies the AppConfig flags into fields and
 * calls loadData to show or hide each section; onResume runs the same wait and then
 * loadDataOnResume. The fragment passes itself as the listener to every view model, adapter,
 * billing helper and payment dialog, so replies come back through its many callback methods, which
 * fill sections, open screens or show toasts. Tile clicks go through redirectTileOnClick, which
 * maps a tile type or tile number to an Intent. Before starting the screen it often writes
 * NEW_COURSE_FILTER, or clears the stored course selections, in sharedPreferences so the next
 * screen can read them.
 */
package com.tornevo.core.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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
import androidx.viewpager2.widget.ViewPager2
import app.binding.NewUIHomeBinding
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
import app.callback.QuizView
import app.callback.SliderView3
import app.callback.TestPassView
import app.callback.TestSeriesListView
import app.callback.TestSubjectView
import app.callback.TestTitleView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import app.databinding.pricing.PlayerToolbarBinding
import storage.MarketingNotificationStore
import settings.SettingsInterfaceImpl
import callback.CurrentQuizListener
import callback.PaymentOptionsListener
import callback.PlayBillingListener
import com.github.islamkhsh.CardSliderIndicator
import com.github.islamkhsh.CardSliderViewPager
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderView
import com.tornevo.core.R
import com.tornevo.core.activity.AudioActivity
import com.tornevo.core.activity.BlogActivity
import com.tornevo.core.activity.CategorizedCourseActivity
import com.tornevo.core.activity.CategorizedFolderLevelCoursesActivity
import com.tornevo.core.activity.CounsellingActivity
import com.tornevo.core.activity.CourseActivity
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
import com.tornevo.core.activity.SyllabusActivity
import com.tornevo.core.activity.TableActivity
import com.tornevo.core.activity.TaskCompleteListener
import com.tornevo.core.activity.TeachersActivity
import com.tornevo.core.activity.TestPassNewActivity
import com.tornevo.core.activity.TestSeriesActivity
import com.tornevo.core.activity.TestSeriesSubjectActivity
import com.tornevo.core.activity.TestimonialActivity
import com.tornevo.core.activity.TimeTableVideoActivity
import com.tornevo.core.activity.WebViewActivity
import com.tornevo.core.activity.YoutubeClassActivity2
import com.tornevo.core.activity.ZoneActivity
import com.tornevo.core.activity.ZoomRecordActivity
import com.tornevo.core.adapter.AppCategoryAdapter
import com.tornevo.core.adapter.CardSliderAdapter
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
import com.tornevo.core.adapter.HomeTileAdapter
import com.tornevo.core.adapter.IndexesAdapter
import com.tornevo.core.adapter.LiveClassAdapter
import com.tornevo.core.adapter.MarketingCardAdapter
import com.tornevo.core.adapter.QuizListAdapter
import com.tornevo.core.adapter.QuizTestSeriesAdapter
import com.tornevo.core.adapter.QuizTitleClickListener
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
import com.tornevo.core.model.QuizExam
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.QuizTitleModel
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
import com.tornevo.core.viewmodel.QuizMainViewModel
import com.tornevo.core.viewmodel.SettingViewModel
import com.tornevo.core.viewmodel.TestPassViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel
import components.IncludedComponentBinding
import config.AppConfig
import config.ContentType
import databinding.HomeBlockBinding
import databinding.HomeIncludeBinding
import databinding.LinearContainerBinding
import display.DimensionUtils
import guide.DismissType
import guide.GuideGravity
import guide.PointerType
import helper.PaymentDialogHelper
import helper.PlayBillingHelper
import image.ImageLoader
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Locale
import reporting.ErrorReporter
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import ui.IncludedLayoutBinding
import widgets.IncludedWidgetBinding

/**
 * The fragment is handed as the listener to view models, adapters, PlayBillingHelper and
 * PaymentDialogHelper, which is why it implements so many callback interfaces. Several properties
 * are lateinit and are only assigned in onCreateView, onViewCreated or loadData, so any callback
 * that reaches them before then throws UninitializedPropertyAccessException.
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
    CourseAdapterListener,
    CurrentQuizListener,
    PaymentOptionsListener,
    PlayBillingListener,
    QuizTitleClickListener,
    QuizView {

    /**
     * Assigned in onCreateView from the views found there; every section method reads views
     * through it, so nothing in this class may touch the views before onCreateView has returned.
     */
    private lateinit var binding: NewUIHomeBinding

    /**
     * This field has the same name as Fragment's activity property, so inside this class
     * "activity" means this field. onViewCreated sets it from requireActivity() before anything
     * else, and the companion helpers, checkUrl and the adapters built later all read it.
     */
    private lateinit var activity: Activity

    /**
     * AppConfig is a Kotlin object, so this is only another name for it. The configuration fields
     * below copy its values when the fragment is constructed, and checkModel copies them again
     * once the dashboard configuration has loaded.
     */
    private val configHelper : AppConfig = AppConfig

    /**
     * Decides in loadData whether the powered-by footer is visible.
     */
    private var poweredByAppx : Boolean = configHelper.isPoweredByAppx()

    /**
     * When true, loadData shows any cached testimonials at once and also asks dashboardViewModel
     * for fresh ones, which arrive in setTestimonials; when false the testimonials section is
     * hidden.
     */
    private var showTestimonials : Boolean = configHelper.isShowTestimonials()

    /**
     * When true, loadData hides the slider layout and never calls fetchSliderData, so no slider
     * reply arrives.
     */
    private var hideSlider : Boolean = configHelper.isHideSlider()

    /**
     * When true, loadData shows the helpline layout and sets its text to an empty string.
     */
    private var helplineInHome : Boolean = configHelper.isHelplineInHome()

    /**
     * Read by setupFeaturedCourses: when true, cached featured normal courses are shown and a new
     * request goes to courseViewModel.
     */
    private var featuredNormalCoursesInHome : Boolean = configHelper.isFeaturedNormalCoursesInHome()

    /**
     * Featured folder courses are loaded only when both this flag and
     * mainFeaturedFolderCoursesInHome are true.
     */
    private var featuredFolderCoursesInHome : Boolean = configHelper.isFeaturedFolderCoursesInHome()

    /**
     * Not taken from AppConfig: it starts true and checkModel sets it to true again, so
     * featuredFolderCoursesInHome alone decides whether the featured folder request is made.
     */
    private var mainFeaturedFolderCoursesInHome: Boolean = true

    /**
     * loadData uses this to pick between the server list in socialLinks, the fixed link views set
     * up in socialContactsFromGradle, or hiding the socials layout altogether.
     */
    private var showSocialsInHome : Boolean = configHelper.isShowSocialsInHome()

    private var appCategoryInHome : Boolean = configHelper.isAppCategoryInHome()

    /**
     * Each of the three folder filter flags makes loadDataOnResume request that filter's courses
     * from offset 0 on every resume; a false flag hides that filter's layout and sends no request.
     */
    private var folderFilterOneInHome : Boolean = configHelper.isFolderFilterOneInHome()

    private var folderFilterTwoInHome : Boolean = configHelper.isFolderFilterTwoInHome()

    private var folderFilterThreeInHome : Boolean = configHelper.isFolderFilterThreeInHome()

    /**
     * Controls both the visibility of the unpurchased-courses container and whether
     * loadDataOnResume rebuilds the marketing slider.
     */
    private var showUnPurchasedCourses : Boolean = configHelper.isShowUnPurchasedCourses()

    /**
     * When true, loadData looks up the embed views and asks liveClassesViewModel for live classes,
     * whose reply arrives in setLiveVideos.
     */
    private var showEmbedInHome : Boolean = configHelper.isShowEmbedInHome()

    /**
     * setSlider shows one of two sliders and hides the other: the card slider when true, the
     * auto-cycling image slider when false.
     */
    private var cardTypeSlider: Boolean = configHelper.isCardTypeSlider()

    /**
     * Non-empty text is put into the info card by loadData; empty text hides the card.
     */
    private var infoInHome: String = configHelper.getInfoInHome()

    /**
     * Sets the orientation of the filter-one list in setFolderFilterOneCourses; the filter-two and
     * filter-three lists are always horizontal.
     */
    private var horizontalFolderFilterOneUi: Boolean = configHelper.isHorizontalFolderFilterOneUi()

    /**
     * initFolderCourses attaches one of two adapters according to this flag, and
     * setFeaturedFolderCourses fills one according to it. Both read it, so the list always reaches
     * the attached adapter as long as the flag does not change between those calls. It also picks
     * the explore screen or the detail screen in paymentOptions and viewDetails.
     */
    private var newUiInFolderCourses: Boolean = configHelper.isNewUiInFolderCourses()

    /**
     * The eight filter keys are the fallback course filters. When the matching folder key is
     * empty, redirectTileOnClick and the openFolder helpers store this value under
     * NEW_COURSE_FILTER and open FolderCoursesActivity.
     */
    private var folderCoursesFilterOneKey = configHelper.getFolderCoursesFilterOneKey()

    private var folderCoursesFilterTwoKey = configHelper.getFolderCoursesFilterTwoKey()

    private var folderCoursesFilterThreeKey = configHelper.getFolderCoursesFilterThreeKey()

    private var folderCoursesFilterFourKey = configHelper.getFolderCoursesFilterFourKey()

    private var folderCoursesFilterFiveKey = configHelper.getFolderCoursesFilterFiveKey()

    private var folderCoursesFilterSixKey = configHelper.getFolderCoursesFilterSixKey()

    private var folderCoursesFilterSevenKey = configHelper.getFolderCoursesFilterSevenKey()

    private var folderCoursesFilterEightKey = configHelper.getFolderCoursesFilterEightKey()

    /**
     * The eight folder keys take precedence over the filter keys. When one of them is non-empty,
     * it is stored under NEW_COURSE_FILTER and the folder-level courses screen opens instead of
     * FolderCoursesActivity.
     */
    private var folderCoursesFilterFolderOneKey = configHelper.getFolderCoursesFilterFolderOneKey()

    private var folderCoursesFilterFolderTwoKey = configHelper.getFolderCoursesFilterFolderTwoKey()

    private var folderCoursesFilterFolderThreeKey = configHelper.getFolderCoursesFilterFolderThreeKey()

    private var folderCoursesFilterFolderFourKey = configHelper.getFolderCoursesFilterFolderFourKey()

    private var folderCoursesFilterFolderFiveKey = configHelper.getFolderCoursesFilterFolderFiveKey()

    private var folderCoursesFilterFolderSixKey = configHelper.getFolderCoursesFilterFolderSixKey()

    private var folderCoursesFilterFolderSevenKey = configHelper.getFolderCoursesFilterFolderSevenKey()

    private var folderCoursesFilterFolderEightKey = configHelper.getFolderCoursesFilterFolderEightKey()

    /**
     * Either "0" or "1". moveToTestTitleFragment sets it before it asks for the subjects, so
     * setTestSeriesSubject, which runs on that reply, can pass it on as the isPurchased extra.
     */
    private var testSeriesIsPaid: String? = null

    /**
     * Created in onViewCreated with this fragment as its listener, and handed to each
     * PaymentDialogHelper that startPayment builds.
     */
    private var playBillingHelper: PlayBillingHelper? = null

    /**
     * Number of seconds between slides; passed to setScrollTimeInSec when the image slider is in
     * use.
     */
    private var sliderDelay: Int = configHelper.getSliderDelay()

    /**
     * Only used when newUiInFolderCourses is false: true lays the featured folder courses out
     * horizontally, false vertically.
     */
    private var horizontalFeaturedFolderCourseOldUi : Boolean = configHelper.isHorizontalFeaturedFolderCourseOldUi()

    /**
     * Every place here that opens the folder-level courses screen reads this flag to choose
     * CategorizedFolderLevelCoursesActivity over FolderLevelCoursesActivity.
     */
    private var categorizedFolderUi : Boolean = configHelper.isCategorizedFolderUi()

    /**
     * openMainTile stores this under NEW_COURSE_FILTER when the configured main tile activity name
     * contains "Folder".
     */
    private var mainTileFilterKey : String = configHelper.getMainTileFilterKey()

    /**
     * Has the same role for openSecondaryMainTile and the activity name configured for the
     * secondary tile.
     */
    private var secondaryMainTileFilterKey : String = configHelper.getSecondaryMainTileFilterKey()

    /**
     * Both main tile flags only set visibility in loadData; the tile images are loaded whether or
     * not the tiles are shown.
     */
    private var mainTileInHome : Boolean = configHelper.isMainTileInHome()

    private var secondaryMainTileInHome : Boolean = configHelper.isSecondaryMainTileInHome()

    /**
     * Shows the testimonial card; together with showNewTestimonialUi it chooses between the new
     * and the old card layout.
     */
    private var testimonialDisplay : Boolean = configHelper.isTestimonialDisplay()

    private var showNewTestimonialUi : Boolean = configHelper.isShowNewTestimonialUi()

    /**
     * When true, tiles of type TEST_PASS are removed from the server tiles until
     * TESTPASS_SUBSCRIPTION is stored as true, and initTiles may request the subscription state.
     */
    private var testPassTileAfterPurchase: Boolean = configHelper.isTestPassTileAfterPurchase()

    /**
     * Shown while checkModel waits for the configuration and hidden once it arrives. onViewCreated
     * creates it just before the first checkModel call.
     */
    private var loader : Loader? = null

    /**
     * The list shown by HomeTileAdapter in the built-in tile grid; setGradleTiles cuts it down to
     * six entries.
     */
    private lateinit var tileItems: ArrayList<GridModel>

    /**
     * The full tile catalogue built by addAllTiles; tileItems starts out as a copy of it.
     */
    private lateinit var totalTiles: ArrayList<GridModel>

    /**
     * Title of the tile clicked most recently. Numbered clicks carry no Tile, so they set it to an
     * empty string.
     */
    private var currentTileTitle: String? = null

    /**
     * When true, the next quiz list callback removes the adapter's loading row before appending,
     * and then sets this back to false.
     */
    private var isLoading: Boolean = false

    /**
     * Running total of live videos received in setLiveVideos; each batch adds its size and nothing
     * here resets it.
     */
    private var startIndex: Int = 0

    /**
     * Created again on every setFeaturedNormalCourses call that brings a non-empty list.
     */
    private lateinit var courseAdapter: CourseAdapter2

    /**
     * Created in onViewCreated. The quiz callbacks append to it, and its current size helps decide
     * whether the home content is hidden.
     */
    private lateinit var quizListAdapter: QuizListAdapter

    /**
     * Used for featured folder courses when newUiInFolderCourses is false. The folder filter
     * callbacks build their own local FolderCourseAdapter instances rather than using this one.
     */
    private lateinit var folderCourseAdapter: FolderCourseAdapter

    /**
     * Main-thread handler that carries the one-second retries of checkModel and
     * checkModelOnResume; onDestroyView clears it so that no retry runs against a destroyed view.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Parsed from TILES_CONFIG by initTiles; setTestPassSubscriptions removes tiles from its list
     * in place and then shows it again.
     */
    private var tilesModel: TilesModel? = null

    /**
     * Copied from dashboardViewModel in loadData and submitted to the social links adapter by
     * socialContacts.
     */
    private var socialLinks: List<SocialLinksModel>? = null

    /**
     * These four embed properties are assigned in loadData only when showEmbedInHome is true.
     * setLiveVideos reads them inside a try, so an unassigned one ends up in its catch.
     */
    lateinit var embedsRecycler: RecyclerView

    lateinit var embedsLayout: LinearLayout

    lateinit var liveClassAdapter: LiveClassAdapter

    lateinit var seeMoreEmbeds: TextView

    /**
     * The three test series views are taken from binding in onViewCreated before
     * fetchAllTestSeries is called, so setTestSeries can use them when the reply comes.
     */
    private lateinit var rvTestSeries: RecyclerView

    private lateinit var llTestSeries: LinearLayout

    private lateinit var tvSeeAllTestSeries: TextView

    /**
     * Each view model is obtained with ViewModelProvider(this) in onViewCreated, so it is scoped
     * to this fragment and kept across its configuration changes; the listener handed to each
     * request is this fragment.
     */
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
     * Binding of the payment dialog that startPayment opened most recently; showCouponMessage
     * updates the discount view inside it. It stays null until a dialog has been opened.
     */
    private var paymentsBinding: PaymentDialogBinding? = null

    /**
     * Attached instead of folderCourseAdapter when newUiInFolderCourses is true.
     */
    private lateinit var folderNewCourseAdapter: FolderNewCourseAdapter

    /**
     * Looked up by id in loadData. findViewById gives null when the layout has no such view, which
     * is why every use goes through ?.
     */
    private var scrollingText: TextView? = null

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance of this fragment; each
         * loadData call replaces it with a new SettingsInterfaceImpl.
         */
        private var settingsInterface: SettingsInterface? = null
        /**
         * Receives the result of the review request started by rateApp. Only a successful task
         * carries a ReviewInfo, so task.result is read inside the success branch. The review flow
         * is launched on the fragment's activity, and once it completes or fails the user is sent
         * to the store page. A failed request skips the flow and goes to the store page straight
         * away.
         */
        fun onReviewInfoComplete(manager: ReviewManager, context: NewUIHomeFragment, task: Task<ReviewInfo>) {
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
            // getGlobalVisibleRect fills outRect with the on-screen part of the scroll view's
            // first child, and only its top edge is tested below.
            val outRect = Rect()
            context.binding.scrollView.getChildAt(0).getGlobalVisibleRect(outRect)

            // The guide is offered when that top edge is 1300 px or less from the top of the
            // screen and GUIDE_SHOWN is still false. For example, a top of 1250 qualifies and a
            // top of 1400 does not. showGuide writes the flag only after it has actually shown the
            // guide, so if there was no course card to anchor on, a later scroll tries again.
            if (outRect.top <= 1300 && !context.sharedPreferences.getBoolean("GUIDE_SHOWN", false)) {
                context.showGuide()
            }
        }


        /**
         * These three handlers ignore the exception or task they receive; all of them send the
         * user to the store page.
         */
        fun redirectFromFailure(context: NewUIHomeFragment, e: Exception) = context.redirectToPlayStore()
        fun redirectOnFailure(context: NewUIHomeFragment, e: Exception) = context.redirectToPlayStore()
        fun redirectOnRateTaskComplete(context: NewUIHomeFragment, task: Task<Void>) = context.redirectToPlayStore()

        /**
         * Click entry point that forwards to rateApp on the given fragment.
         */
        fun rateAppClick(context: NewUIHomeFragment, view: View?) = context.rateApp()

        /**
         * ErrorReporter.log() runs first. QuickLinksActivity then opens with a "Social Links"
         * title whose runs of whitespace are collapsed to single spaces, the same normalisation
         * used for the other titles in this file.
         */
        fun openSocialLinks(context: NewUIHomeFragment, view: View?) {
            ErrorReporter.log()
            val intent = Intent(context.activity, QuickLinksActivity::class.java)
            intent.putExtra("title", "Social Links"
                .replace("\\s+".toRegex(), " "))
            context.startActivity(intent)
        }

        /**
         * The title is read from a string resource through the fragment's activity.
         */
        fun openLiveClasses(context: NewUIHomeFragment, view: View?) {
            val intent = Intent(context.activity, NavigationLiveClassActivity::class.java)
            intent.putExtra("title", context.activity.getString(2132017558))
            context.startActivity(intent)
        }

        /**
         * Copies whatever text the share view is showing to the clipboard through AppUtils.
         */
        fun shareAppText(context: NewUIHomeFragment, view: View?) = AppUtils.copyToClipboard(context.activity, context.binding.shareTextView.text.toString())

        /**
         * Opens a fixed channel URL with ACTION_VIEW, so the app that handles it is whatever the
         * system resolves for that URL.
         */
        fun openYoutubeChannel(context: NewUIHomeFragment, view: View?) = context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/@ExampleChannel"))
        )

        /**
         * Forwards the click to actionLayout, so that view's own click listener does the work.
         */
        fun triggerLayoutClick(context: NewUIHomeFragment, view: View?) = (context.binding.includedLayout.actionLayout as LinearLayout).callOnClick()

        /**
         * The activity is chosen from the folder key: a non-empty key opens the folder-level
         * screen, categorized or plain according to categorizedFolderUi, and an empty key falls
         * back to FolderCoursesActivity.
         */
        fun openFolderOne(context: NewUIHomeFragment, view: View?) {
            ErrorReporter.log()

            val activityIntent = if (!AppUtils.isNullOrEmpty(context.folderCoursesFilterFolderOneKey)) {
                if (context.categorizedFolderUi) {
                    Intent(context.activity, CategorizedFolderLevelCoursesActivity::class.java)
                } else {
                    Intent(context.activity, FolderLevelCoursesActivity::class.java)
                }
            } else {
                Intent(context.activity, FolderCoursesActivity::class.java)
            }

            // The stored filter follows the same choice as the intent: the folder key goes with
            // the folder-level screens and the filter-one key with FolderCoursesActivity. apply()
            // updates the in-memory preferences at once, so the started screen can read
            // NEW_COURSE_FILTER.
            if (!AppUtils.isNullOrEmpty(context.folderCoursesFilterFolderOneKey)) {
                context.sharedPreferences.edit()
                    .putString("NEW_COURSE_FILTER", context.folderCoursesFilterFolderOneKey)
                    .apply()
            } else {
                context.sharedPreferences.edit()
                    .putString("NEW_COURSE_FILTER", context.folderCoursesFilterOneKey)
                    .apply()
            }

            if (AppUtils.isNullOrEmpty("Previous Year PDFs")) {
                activityIntent.putExtra("title", "Courses"
                    .replace("\\s+".toRegex(), " "))
            } else {
                activityIntent.putExtra("title", "Previous Year PDFs"
                    .replace("\\s+".toRegex(), " "))
            }
            context.startActivity(activityIntent)
        }

        /**
         * Mirrors openFolderOne using the "Two" keys, except that it does not call
         * ErrorReporter.log() first.
         */
        fun openFolderTwo(context: NewUIHomeFragment, view: View?) {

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

        /**
         * Opens the daily quiz screen with no title extra.
         */
        fun openDailyQuiz(context: NewUIHomeFragment, view: View?) = context.startActivity(Intent(context.context, DailyQuizActivity::class.java))

        /**
         * Opens the full testimonial list; nothing is passed to it.
         */
        fun openTestimonialActivity(context: NewUIHomeFragment, view: View?) {
            val intent = Intent(context.context, TestimonialActivity::class.java)
            context.startActivity(intent)
        }

        // Shows cached featured courses first, then requests fresh ones.
        fun setupFeaturedCourses(context: NewUIHomeFragment) {
            // Both nested flags must be true. The cached list, if any, is shown first, and the
            // request is sent even when a cached list was shown; its reply arrives through
            // setFeaturedFolderCourses.
            if (context.mainFeaturedFolderCoursesInHome) {
                if (context.featuredFolderCoursesInHome) {
                    // An empty cache is skipped because passing an empty list to
                    // setFeaturedFolderCourses would hide the section before the request has
                    // answered.
                    if (!AppUtils.isListEmpty(context.folderCourseViewModel.featuredFolderCourses))
                        context.setFeaturedFolderCourses(context.folderCourseViewModel.featuredFolderCourses)
                    context.folderCourseViewModel.getFeaturedFolderCourses(context)
                }
            }
            // Normal featured courses follow the same pattern; their reply arrives through
            // setFeaturedNormalCourses.
            if (context.featuredNormalCoursesInHome) {
                if (!AppUtils.isListEmpty(context.courseViewModel.featuredNormalCourses))
                    context.setFeaturedNormalCourses(context.courseViewModel.featuredNormalCourses)
                context.courseViewModel.getFeaturedNormalCourses(context)
            }
        }
    }

    // Builds every known home tile (title, disabled icon, enabled icon, 0, tile type) and copies them into tileItems.
    private fun addAllTiles(){
        // Both lists are recreated on each call, so calling it again never duplicates entries.
        // setGradleTiles relies on getting this fresh list before it overwrites indexes 0 to 5.
        totalTiles = ArrayList()
        tileItems = ArrayList()
        // The last GridModel argument is the tile number. It lines up with the i2 values that
        // redirectTileOnClick tests; for example, the Test Series entry below carries 4, which
        // matches i2 == 4 and opens TestSeriesActivity.
        totalTiles.add(GridModel("Courses", R.drawable.disabled_course, R.drawable.new_course, 0,1))
        totalTiles.add(GridModel("Paid Courses", R.drawable.disabled_course, R.drawable.new_course, 0,16))
        totalTiles.add(GridModel("Featured Classes", R.drawable.diamond, R.drawable.new_class, 0,3))
        totalTiles.add(GridModel("Free Classes", R.drawable.free_classicon, R.drawable.new_class, 0,2))
        totalTiles.add(GridModel("Test Series", R.drawable.my_test_icon, R.drawable.new_test, 0,4))
        totalTiles.add(GridModel("Daily Quiz", R.drawable.educational, R.drawable.live_test_, 0,7))
        totalTiles.add(GridModel("Study Material", R.drawable.optional, R.drawable.new_notes, 0,5))
        totalTiles.add(GridModel("Current Affairs", R.drawable.ca, R.drawable.notes, 0,6))
        totalTiles.add(GridModel("Job Alerts", R.drawable.jobs, R.drawable.bg_job_alerts, 0,13))
        totalTiles.add(GridModel("Previous Year", R.drawable.pyq,R.drawable.new_pyq, 0,11))
        totalTiles.add(GridModel("Notes", R.drawable.ic_notes, R.drawable.bg_notes, 0,15))
        totalTiles.add(GridModel("Books", R.drawable.books,R.drawable.new_test, 0,12))
        totalTiles.add(GridModel("Discussion", R.drawable.discussion, R.drawable.bg_discussion, 0,14))
        totalTiles.add(GridModel("Blog", R.drawable.ic_blog,R.drawable.notes, 0,10))
        totalTiles.add(GridModel("E-Books", R.drawable.ebooks,R.drawable.pdf, 0,17))
        totalTiles.add(GridModel("QR Code", R.drawable.qrcode,R.drawable.notes, 0,18))
        totalTiles.add(GridModel("Books", R.drawable.qrcode,R.drawable.notes, 0,19))
        totalTiles.add(GridModel("Previous Year", R.drawable.pyq,R.drawable.new_pyq, 0,20))
        totalTiles.add(GridModel("My TimeTable", R.drawable.schedule,R.drawable.time_table_icon, 0,9))
        totalTiles.add(GridModel("Mock Test PDF", R.drawable.mock_test,R.drawable.new_pyq, 0,22))
        totalTiles.add(GridModel("Syllabus", R.drawable.syllabus,R.drawable.ic_syllabus, 0,21))
        totalTiles.add(GridModel("Telegram Group", R.drawable.telegram,R.drawable.new_pyq, 0,23))
        totalTiles.add(GridModel("Pen Drive Courses", R.drawable.pendrive,  R.drawable.offline_course,
            0, 24))
        totalTiles.add(GridModel("Google Drive Courses", R.drawable.google_drive,  R.drawable.google_drive_2,
            0, 25))
        totalTiles.add(GridModel("Teachers",R.drawable.teacher_1,R.drawable.teachers_2, 0,26 ))
        totalTiles.add(GridModel("Teachers",R.drawable.teacher_1,R.drawable.teachers_2, 0,27 ))
        totalTiles.add(GridModel("Timetable",R.drawable.timetable,R.drawable.time_table_2, 0,28 ))

        totalTiles.add(GridModel("Zoom Classes",
            R.drawable.zoom, R.drawable.zoom,0,30))

        totalTiles.add(GridModel("Live Tests",
            R.drawable.live_test, R.drawable.live_test_,0,8))

        totalTiles.add(GridModel("Audio",
            R.drawable.audio, R.drawable.audio_1,0,33))

        totalTiles.add(GridModel("Telegram",
            R.drawable.pyq, R.drawable.pyq,0,34))

        totalTiles.add(GridModel("PDF & Ebooks",
            R.drawable.pdfs_ebooks, R.drawable.offline_course_1,0,35))

        totalTiles.add(GridModel("", R.drawable.tpd_svg, R.drawable.tpc_svg,0,36))



        totalTiles.add(GridModel("", R.drawable.tpssc_1, R.drawable.tpssc_2,0,41))



        totalTiles.add(GridModel("", R.drawable.i_b_p_s, R.drawable.i_b_p_s_1,0,49))


        totalTiles.add(GridModel("", R.drawable.ibps_2, R.drawable.ibps_3,0,50))

        totalTiles.add(GridModel("Books",
            R.drawable.qrcode, R.drawable.notes,0,16))

        totalTiles.add(GridModel("External Books",
            R.drawable.ebooks, R.drawable.new_notes,0,39))

        totalTiles.add(GridModel("Links",
            R.drawable.online_internet, R.drawable.online_internet_courses,0,40))

        totalTiles.add(GridModel("Bytes",
            R.drawable.ca, R.drawable.practice,0,42))

        totalTiles.add(GridModel("Posts",
            R.drawable.ic_posts,  R.drawable.new_pyq,0,43))

        totalTiles.add(GridModel("Offline Centres",
            R.drawable.offline_centre,  R.drawable.offline_counselling,0,44))

        totalTiles.add(GridModel("Counselling",
            R.drawable.counselling, R.drawable.ic_counselling,0,45))

        totalTiles.add(GridModel("REDIRECT",
            R.drawable.url, R.drawable.watchlist_yt,0,46))

        totalTiles.add(GridModel("Special Class",
            R.drawable.scheduled, R.drawable.special_class,0,48))

        totalTiles.add(GridModel("Courses",
            R.drawable.learn, R.drawable.discussion_2,0,52))

        totalTiles.add(GridModel("Video Doubts",
            R.drawable.video_doubts, R.drawable.video_doubt,0,51))

        totalTiles.add(GridModel("Courses",
            R.drawable.tpd_svg, R.drawable.tpc_svg,0,53))

        totalTiles.add(GridModel("Courses",
            R.drawable.tpssc_1, R.drawable.tpssc_2,0,54))

        totalTiles.add(GridModel("Courses",
            R.drawable.i_b_p_s, R.drawable.i_b_p_s_1,0,56))

        totalTiles.add(GridModel("Courses",
            R.drawable.ibps_2, R.drawable.ibps_3,0,57))

        totalTiles.add(GridModel("Courses",
            R.drawable.icon_s_s_c, R.drawable.sssc_courses_1,0,59))

        totalTiles.add(GridModel("Courses",
            R.drawable.r_r_b_icon, R.drawable.rrb_2,0,64))

        totalTiles.add(GridModel("Courses",
            R.drawable.r_r_b_icon, R.drawable.ic_course_6,0,65))



        totalTiles.add(GridModel("Courses",
            R.drawable.icon_stream, R.drawable.icon_stream_2,0,66))

        totalTiles.add(GridModel("Folder Level Courses",
            R.drawable.folders, R.drawable.bg_folder_level_courses,0,58))

        totalTiles.add(GridModel("Shorts",
            R.drawable.shorts, R.drawable.shorts_2,0,60))

        totalTiles.add(GridModel("Current Affairs",
            2131231393, R.drawable.ca_new,0,61))

        totalTiles.add(GridModel("Blogs",
            R.drawable.blogs, R.drawable.pdf_dark,0,55))

        totalTiles.add(GridModel("Folder Free Courses",
            R.drawable.folder, R.drawable.folder_free,0,62))

        totalTiles.add(GridModel("Linked Courses",
            2131231579, 2131231946,0,63))

        totalTiles.add(GridModel("Market News",
            R.drawable.marqu_news, 2131231973,0,67))

        totalTiles.add(GridModel("Stock Tracker",
            R.drawable.tracker, R.drawable.stock_tracker_,0,68))

        totalTiles.add(GridModel("My Zone",
            R.drawable.free_contents, R.drawable.free_content,0,69))

        totalTiles.add(GridModel("Web View",
            2131231917, R.drawable.url_,0,70))

        totalTiles.add(GridModel("Test Pass",
            2131231852, R.drawable.test_pass,0,71))

        totalTiles.add(GridModel("Live Test",
            2131231852, R.drawable.test_pass,0,73))




        // addAll copies the references into a separate list, so replacing or removing entries of
        // tileItems later leaves totalTiles whole.
        tileItems.addAll(totalTiles)

    }



    // Opens an http(s) URL in a browser, adding "http" when no scheme is given.
    private fun checkUrl(url: String?) {
        // A null or empty url skips this whole block and ends at the "URL is empty or null." toast
        // at the bottom of the method.
        if (url != null && url.length != 0) {
            try {
                var uri = Uri.parse(url)
                val scheme: CharSequence? = uri.scheme
                // Only the scheme is added here; everything else stays as it was parsed. A scheme
                // that is present but is not http or https is rejected just below.
                if (scheme == null || scheme.length == 0) {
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
                // The first attempt only considers handlers that declare themselves browsable. If
                // none resolves, the same URI is tried again without that category.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                    return
                }
                val intent2 = Intent(Intent.ACTION_VIEW, uri)
                if (intent2.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent2)
                    return
                }
                // Reached only when neither intent resolves to any installed app.
                Toast.makeText(activity, "No application available to open this URL.", Toast.LENGTH_SHORT).show()
                return
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(activity, "Invalid URL format.", Toast.LENGTH_SHORT).show()
                return
            }
        }
        Toast.makeText(activity, "URL is empty or null.", Toast.LENGTH_SHORT).show()
    }

    // Uses a Facebook app link when the app is installed, otherwise the plain page URL.
    private fun getFacebookPageURL(context: Context): String {
        val packageManager = context.packageManager
        return try {
            // getPackageInfo throws NameNotFoundException when that package is not installed,
            // which leads to the plain page URL in the catch. Installed versions at or above the
            // threshold get the facewebmodal link carrying the full URL, and older ones get the
            // page-id link.
            if (packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                "fb://facewebmodal/f?href=" + MainActivity.FACEBOOK_URL
            } else {
                "fb://page/" + MainActivity.FACEBOOK_PAGE_ID
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // The !! throws when FACEBOOK_URL is null. The facebookLink click listener in
            // socialContactsFromGradle catches that and opens an empty link instead.
            MainActivity.FACEBOOK_URL!!
        }
    }

    /**
     * Returns true at the first tile whose type is "TEST_PASS"; it returns false for an empty list
     * or when no tile matches.
     */
    private fun hasTestPassTile(list: List<Tile>): Boolean {
        for (tile in list) {
            if (tile.type == "TEST_PASS") {
                return true
            }
        }
        return false
    }

    private fun initFolderCourses() {
        // Both adapters are built on every call but only one is attached. The new UI gets
        // folderNewCourseAdapter in a vertical list; otherwise folderCourseAdapter goes into a
        // horizontal or vertical list according to horizontalFeaturedFolderCourseOldUi.
        folderNewCourseAdapter = FolderNewCourseAdapter(activity, this, true, this, this)
        folderCourseAdapter = FolderCourseAdapter(this, true, this)
        if (newUiInFolderCourses) {
            // A bare requireContext() has no effect other than throwing IllegalStateException when
            // the fragment is not attached.
            requireContext()
            binding.folderCoursesRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.folderCoursesRecycler.adapter = folderNewCourseAdapter
        } else {
            if (horizontalFeaturedFolderCourseOldUi) {
                requireContext()
                binding.folderCoursesRecycler.layoutManager = LinearLayoutManager(
                    requireContext(), LinearLayoutManager.HORIZONTAL, false
                )
            } else {
                requireContext()
                binding.folderCoursesRecycler.layoutManager = LinearLayoutManager(requireContext())
            }
            binding.folderCoursesRecycler.adapter = folderCourseAdapter
        }
    }

    private fun initTiles() {
        // TILES_CONFIG holds the server tile configuration as JSON. A missing key gives null, Gson
        // returns null for a null string, and that leads to setGradleTiles.
        val str = sharedPreferences
            .getString("TILES_CONFIG", null)
        tilesModel = Gson().fromJson(str, TilesModel::class.java)
        if (tilesModel != null) {
            // Server tiles are used only when the configuration is active (isActive == 1) and has
            // at least one tile; every other case falls back to the six built-in tiles. For
            // example, isActive 0 with ten tiles still shows the built-in grid.
            if (tilesModel!!.isActive == 1) {
                if (!AppUtils.isEmptyList(tilesModel!!.tiles)) {
                    // Once a subscription has been stored, every server tile is shown, TEST_PASS
                    // tiles included.
                    if (sharedPreferences.getBoolean(
                            "TESTPASS_SUBSCRIPTION",
                            false
                        )
                    ) {
                        setTiles(tilesModel!!)
                    } else {
                        if (testPassTileAfterPurchase) {
                            // Test pass tiles are only shown once a subscription exists.
                            if (tilesModel != null) {
                                (tilesModel!!.tiles as MutableList<Tile>).removeIf { it.type == "TEST_PASS" }
                            }
                            // The removeIf above changes the list inside tilesModel itself, so
                            // later reads of tilesModel, including those in
                            // setTestPassSubscriptions, see the list without TEST_PASS tiles.
                            setTiles(tilesModel!!)
                        } else {
                            setTiles(tilesModel!!)
                        }
                    }
                } else {
                    setGradleTiles()
                }
            } else {
                setGradleTiles()
            }
        } else {
            setGradleTiles()
        }
        // The subscription is requested only when all of these hold: the tiles depend on it,
        // nothing is stored under TESTPASS_SUBSCRIPTION_LIST yet, the feature is enabled, and
        // shouldFetchTestPassSubscription agrees. The reply goes to setTestPassSubscriptions,
        // which stores the list, so later calls skip this request.
        if (testPassTileAfterPurchase && AppUtils.isEmptyString(
                sharedPreferences.getString(
                    "TESTPASS_SUBSCRIPTION_LIST", ""
                )
            ) && AppConfig.isTestPassSubscriptionEnabled()
        ) {
            if (AppUtils.shouldFetchTestPassSubscription()) {
                testPassViewModel.getTestPassSubscription(this)
            }
        }
    }

    private fun initTilesAdapter() {
        // A fixed two-column grid with zero spacing. Unlike setTiles, the column count here does
        // not come from configuration.
        binding.tilesRecycler.layoutManager = GridLayoutManager(context, 2)
        val spacing = DimensionUtils.dpToPx(context, 0)
        binding.tilesRecycler.addItemDecoration(
            GridSpacingItemDecoration(
                2, spacing
            )
        )
        binding.tilesRecycler.setHasFixedSize(true)
        // HOME_TILES receives the built-in tiles here and the server tiles in setTiles, so it
        // holds whichever set was displayed last.
        sharedPreferences.edit()
            .putString("HOME_TILES", Gson().toJson(tileItems)).apply()
        binding.tilesRecycler.adapter = HomeTileAdapter(context, tileItems, this)
    }

    // Switches between English and Hindi and restarts the activity.
    fun toggleLanguage(view: View) {
        // Only "en" and "hi" are swapped. Any other stored language is left as it is, but the
        // activity is still restarted.
        if ("en" == settingViewModel.language) {
            settingViewModel.language = "hi"
        } else if ("hi" == settingViewModel.language) {
            settingViewModel.language = "en"
        }
        // The intent is taken from the hosting activity before finish() and started again, so the
        // recreated activity reads the new language setting.
        val intent = (context as Activity).intent
        requireActivity().finish()
        requireActivity().startActivity(intent)
    }

    fun openFolderCoursesFilterOne(view: View) {
        // The section's title text goes through formatTitle, so the opened screen shows the same
        // heading as the home section.
        sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterOneKey).apply()
        val intent = Intent(context, FolderCoursesActivity::class.java)
        intent.putExtra("title", AppUtils.formatTitle(binding.folderCoursesFilterOneTitle.text.toString()))
        startActivity(intent)
    }

    fun openFolderCoursesFilterTwo(view: View) {
        // Works like filter one, with the filter-two key and the filter-two section title.
        sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterTwoKey).apply()
        val intent = Intent(context, FolderCoursesActivity::class.java)
        intent.putExtra("title", AppUtils.formatTitle(binding.folderCoursesFilterTwoTitle.text.toString()))
        startActivity(intent)
    }

    fun openSecondaryMainTile(view: View) {
        val context = requireContext()
        // When the navigation live class feature is enabled, it takes over the secondary tile: the
        // configured activity is ignored and nothing is written to preferences.
        if (AppConfig.isNavigationLiveClassEnabled()) {
            val intent = Intent(activity, NavigationLiveClassActivity::class.java)
            intent.putExtra("title", activity.getString(2132017558))
            startActivity(intent)
            return
        }
        // contains with ignoreCase false is case-sensitive. For example, "FolderCoursesActivity"
        // causes the filter to be written, while a name containing only "folder" in lower case
        // does not.
        if (AppConfig.getSecondaryMainTileActivity().contains("Folder", false)) {
            sharedPreferences.edit().putString("NEW_COURSE_FILTER", secondaryMainTileFilterKey).apply()
        }
        // The configured value names an activity class in com.tornevo.core.activity.
        val activityClass = Class.forName("com.tornevo.core.activity." + AppConfig.getSecondaryMainTileActivity())
        val intent = Intent(context, activityClass)
        intent.putExtra("title", AppUtils.getString(2132018519))
        startActivity(intent)
    }

    fun openMainTile(view: View) {
        val context = requireContext()
        // The checks run in order: blog first, then shorts, and only then the configured activity
        // class, so a configuration that enables both blog and shorts opens the blog.
        if (AppConfig.isMainTileBlog()) {
            val intent = Intent(activity, BlogActivity::class.java)
            intent.putExtra("title", activity.getString(2132017299))
            startActivity(intent)
            return
        }
        if (AppConfig.isMainTileShorts()) {
            startActivity(Intent(context, ShortsActivity::class.java))
            return
        }
        // Uses the same case-sensitive "Folder" test as the secondary tile, but stores
        // mainTileFilterKey.
        if (AppConfig.getMainTileActivity().contains("Folder", false)) {
            sharedPreferences.edit().putString("NEW_COURSE_FILTER", mainTileFilterKey).apply()
        }
        // The configured value names an activity class in com.tornevo.core.activity.
        val activityClass = Class.forName("com.tornevo.core.activity." + AppConfig.getMainTileActivity())
        val intent = Intent(context, activityClass)
        intent.putExtra("title", AppUtils.getString(2132017962))
        startActivity(intent)
    }

    // Opens the screen for the tile's type or the given tile number; later matches override earlier ones.
    private fun redirectTileOnClick(tile: Tile?, i2: Int) {
        // A numbered click passes a null tile, which leaves title, type and link empty, so only i2
        // can match. A Tile click passes -1, which no block tests, so only the type can match.
        val title = tile?.title ?: ""
        val type = tile?.type ?: ""
        val link =  tile?.link ?: ""
        currentTileTitle = title
        try {
            // If no block matches, this plain Intent names no activity; startActivity then throws,
            // and the catch at the end reports it.
            var nextIntent = Intent()
            // For example, type "PAID_COURSES" or tile number 1 opens ExampurStyleCourseActivity
            // when that style is enabled and CourseActivity otherwise, in both cases with no title
            // extra.
            if (type == "PAID_COURSES" || i2 == 1) {
                nextIntent = if (AppConfig.isExampurStylePaidCourse()) {
                    Intent(context, ExampurStyleCourseActivity::class.java)
                } else {
                    Intent(context, CourseActivity::class.java)
                }
            }
            if (type == "CATEGORIZED_COURSES" || i2 == 16) {
                nextIntent = Intent(context, CategorizedCourseActivity::class.java)
            }
            if (type == "FEATURED_CLASSES" || i2 == 3) {
                nextIntent = Intent(context, NavigationLiveClassActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "FREE_COURSES" || i2 == 2) {
                nextIntent = Intent(context, FreeClassActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "TEST_SERIES" || i2 == 4) {
                nextIntent = Intent(context, TestSeriesActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "DAILY_QUIZ" || i2 == 7) {
                nextIntent = Intent(context, DailyQuizActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "STUDY_MATERIAL" || i2 == 5) {
                // Putting null removes both stored selections. commit() writes synchronously, so
                // the removal is finished before the next screen starts. Several other blocks
                // below clear the same pair before opening their screen.
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, StudyMaterialActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "CURRENT_AFFAIRS" || i2 == 6) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, CurrentAffairsActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "JOB_ALERTS" || i2 == 13) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, JobAlertActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "PREVIOUS_YEAR" || i2 == 11) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, PreviousYearsPaperActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "SHORTS" || i2 == 60) {
                nextIntent = Intent(context, ShortsActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "NOTES" || i2 == 15) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, NoteActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "BOOKS" || i2 == 12) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, StudyMaterialActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            // The discussion screen gets isMyDoubt set to false and no title.
            if (type == "DISCUSSION" || i2 == 14) {
                nextIntent = Intent(context, DoubtActivity::class.java)
                nextIntent.putExtra("isMyDoubt", false)
            }
            if (type == "BLOG" || i2 == 10) {
                nextIntent = Intent(context, BlogActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "E_BOOKS" || i2 == 17) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, StudyMaterialActivity::class.java)
                // This is the same screen as Study Material and Books; the E-Books variant is told
                // apart only by the isEBook extra.
                nextIntent.putExtra("isEBook", true)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "ZOOM_CLASSES" || i2 == 30) {
                nextIntent = Intent(context, ZoomRecordActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "ONLY_BOOKS" || i2 == 19) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, StudyMaterialActivity::class.java)
                // ONLY_BOOKS and the CATEGORIZED_BOOKS block further down open the same screen
                // with opposite categorizedBook and onlyBook values. Only ONLY_BOOKS clears the
                // stored selections first.
                nextIntent.putExtra("isBook", true)
                nextIntent.putExtra("categorizedBook", false)
                nextIntent.putExtra("onlyBook", true)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "PDF_TIMETABLE" || i2 == 28) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, TableActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "SYLLABUS" || i2 == 21) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, SyllabusActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "TEACHERS" || i2 == 26) {
                nextIntent = Intent(context, TeachersActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            // TIMETABLE matches tile number 31. The catalogue's "Timetable" entry carries 28,
            // which reaches TableActivity through the PDF_TIMETABLE block instead.
            if (type == "TIMETABLE" || i2 == 31) {
                nextIntent = Intent(context, TimeTableVideoActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "AUDIO" || i2 == 33) {
                nextIntent = Intent(context, AudioActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "PDF_DYNAMIC" || i2 == 35) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, PDFNotesDynamicActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "EXTERNAL_BOOK" || i2 == 39) {
                nextIntent = Intent(context, ExternalBookActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "QUICK_LINKS" || i2 == 40) {
                nextIntent = Intent(context, QuickLinksActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "CURRENT_AFFAIRS_BYTES" || i2 == 42) {
                nextIntent = Intent(context, CurrentAffairsByteActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "NEW_BLOG" || i2 == 55) {
                nextIntent = Intent(context, NewBlogActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "FOLDER_LEVEL_COURSES" || i2 == 58) {
                // Like every folder-level opening here, the categorized or plain screen is chosen
                // by categorizedFolderUi. This block writes no NEW_COURSE_FILTER.
                nextIntent = if (categorizedFolderUi) {
                    Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                } else {
                    Intent(context, FolderLevelCoursesActivity::class.java)
                }
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "FEED" || i2 == 43) {
                nextIntent = Intent(context, FeedActivity::class.java)
            }

            if (type == "COUNSELLING" || i2 == 45) {
                nextIntent = Intent(context, CounsellingActivity::class.java)
            }
            // FREE_PAID_COURSE reuses CourseActivity, marked with is_paid_free_course set to true,
            // and gives no title.
            if (type == "FREE_PAID_COURSE" || i2 == 32) {
                nextIntent = Intent(context, CourseActivity::class.java)
                nextIntent.putExtra("is_paid_free_course", true)
            }

            if (type == "QUIZ_SERIES" || i2 == 8) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, QuizTestSeriesActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "QR_CODE" || i2 == 18) {
                nextIntent = Intent(context, QRScannerActivity::class.java)
            }
            if (type == "PREVIOUS_YEAR_WITH_EXAMS" || i2 == 20) {
                nextIntent = Intent(context, YoutubeClassActivity2::class.java)
            }
            if (type == "MOCK_TEST_PDF" || i2 == 22) {
                nextIntent = Intent(context, MockTestPDFActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "CATEGORIZED_BOOKS" || i2 == 37) {
                nextIntent = Intent(context, StudyMaterialActivity::class.java)
                nextIntent.putExtra("isBook", true)
                nextIntent.putExtra("categorizedBook", true)
                nextIntent.putExtra("onlyBook", false)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "OFFLINE_CENTRES" || i2 == 44) {
                nextIntent = Intent(context, OfflineCenterActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "PAID_COURSES_FILTER_ONE" || i2 == 36) {
                nextIntent = Intent(context, CourseActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
                nextIntent.putExtra("filter", AppConfig.getPaidCoursesFilterOneKey())
            }
            if (type == "PAID_COURSES_FILTER_ONE" || i2 == 36) {
                nextIntent = Intent(context, CourseActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
                nextIntent.putExtra("filter", AppConfig.getPaidCoursesFilterOneKey())
            }
            if (type == "PAID_COURSES_FILTER_TWO" || i2 == 41) {
                nextIntent = Intent(context, CourseActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
                nextIntent.putExtra("filter", AppConfig.getPaidCoursesFilterTwoKey())
            }

            if (type == "PAID_COURSES_FILTER_THREE" || i2 == 49) {
                nextIntent = Intent(context, CourseActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
                nextIntent.putExtra("filter", AppConfig.getPaidCoursesFilterThreeKey())
            }
            if (type == "PAID_COURSES_FILTER_FOUR" || i2 == 50) {
                nextIntent = Intent(context, CourseActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
                nextIntent.putExtra("filter", AppConfig.getPaidCoursesFilterFourKey())
            }
            if (type == "FOLDER_COURSES_FILTER_ONE" || i2 == 53) {
                val currentCourseFilter: String?
                if (!AppUtils.isEmptyString(folderCoursesFilterFolderOneKey)) {
                    currentCourseFilter = folderCoursesFilterFolderOneKey
                    nextIntent = if (categorizedFolderUi) {
                        Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    currentCourseFilter = folderCoursesFilterOneKey
                    nextIntent = Intent(context, FolderCoursesActivity::class.java)
                }
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", currentCourseFilter).apply()
                // Numbered clicks have an empty title, so these folder filter blocks fall back to
                // "Courses".
                if (AppUtils.isEmptyString(title)) {
                    nextIntent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    nextIntent.putExtra("title", AppUtils.formatTitle(title))
                }
            }
            // This block and the six after it repeat filter one's logic with their own key pairs,
            // matching tile numbers 54, 56, 57, 59, 64, 65 and 66.
            if (type == "FOLDER_COURSES_FILTER_TWO" || i2 == 54) {
                val currentCourseFilter2: String?
                if (!AppUtils.isEmptyString(folderCoursesFilterFolderTwoKey)) {
                    currentCourseFilter2 = folderCoursesFilterFolderTwoKey
                    nextIntent = if (categorizedFolderUi) {
                        Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    currentCourseFilter2 = folderCoursesFilterTwoKey
                    nextIntent = Intent(context, FolderCoursesActivity::class.java)
                }
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", currentCourseFilter2).apply()
                if (AppUtils.isEmptyString(title)) {
                    nextIntent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    nextIntent.putExtra("title", AppUtils.formatTitle(title))
                }
            }
            if (type == "FOLDER_COURSES_FILTER_THREE" || i2 == 56) {
                val currentCourseFilter3: String?
                if (!AppUtils.isEmptyString(folderCoursesFilterFolderThreeKey)) {
                    currentCourseFilter3 = folderCoursesFilterFolderThreeKey
                    nextIntent = if (categorizedFolderUi) {
                        Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    currentCourseFilter3 = folderCoursesFilterThreeKey
                    nextIntent = Intent(context, FolderCoursesActivity::class.java)
                }
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", currentCourseFilter3).apply()
                if (AppUtils.isEmptyString(title)) {
                    nextIntent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    nextIntent.putExtra("title", AppUtils.formatTitle(title))
                }
            }
            if (type == "FOLDER_COURSES_FILTER_FOUR" || i2 == 57) {
                val currentCourseFilter4: String?
                if (!AppUtils.isEmptyString(folderCoursesFilterFolderFourKey)) {
                    currentCourseFilter4 = folderCoursesFilterFolderFourKey
                    nextIntent = if (categorizedFolderUi) {
                        Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    currentCourseFilter4 = folderCoursesFilterFourKey
                    nextIntent = Intent(context, FolderCoursesActivity::class.java)
                }
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", currentCourseFilter4).apply()
                if (AppUtils.isEmptyString(title)) {
                    nextIntent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    nextIntent.putExtra("title", AppUtils.formatTitle(title))
                }
            }
            if (type == "FOLDER_COURSES_FILTER_FIVE" || i2 == 59) {
                val currentCourseFilter5: String?
                if (!AppUtils.isEmptyString(folderCoursesFilterFolderFiveKey)) {
                    currentCourseFilter5 = folderCoursesFilterFolderFiveKey
                    nextIntent = if (categorizedFolderUi) {
                        Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    currentCourseFilter5 = folderCoursesFilterFiveKey
                    nextIntent = Intent(context, FolderCoursesActivity::class.java)
                }
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", currentCourseFilter5).apply()
                if (AppUtils.isEmptyString(title)) {
                    nextIntent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    nextIntent.putExtra("title", AppUtils.formatTitle(title))
                }
            }
            if (type == "FOLDER_COURSES_FILTER_SIX" || i2 == 64) {
                val currentCourseFilter6: String?
                if (!AppUtils.isEmptyString(folderCoursesFilterFolderSixKey)) {
                    currentCourseFilter6 = folderCoursesFilterFolderSixKey
                    nextIntent = if (categorizedFolderUi) {
                        Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    currentCourseFilter6 = folderCoursesFilterSixKey
                    nextIntent = Intent(context, FolderCoursesActivity::class.java)
                }
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", currentCourseFilter6).apply()
                if (AppUtils.isEmptyString(title)) {
                    nextIntent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    nextIntent.putExtra("title", AppUtils.formatTitle(title))
                }
            }
            if (type == "FOLDER_COURSES_FILTER_SEVEN" || i2 == 65) {
                val currentCourseFilter7: String?
                if (!AppUtils.isEmptyString(folderCoursesFilterFolderSevenKey)) {
                    currentCourseFilter7 = folderCoursesFilterFolderSevenKey
                    nextIntent = if (categorizedFolderUi) {
                        Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    currentCourseFilter7 = folderCoursesFilterSevenKey
                    nextIntent = Intent(context, FolderCoursesActivity::class.java)
                }
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", currentCourseFilter7).apply()
                if (AppUtils.isEmptyString(title)) {
                    nextIntent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    nextIntent.putExtra("title", AppUtils.formatTitle(title))
                }
            }
            if (type == "FOLDER_COURSES_FILTER_EIGHT" || i2 == 66) {
                val currentCourseFilter8: String?
                if (!AppUtils.isEmptyString(folderCoursesFilterFolderEightKey)) {
                    currentCourseFilter8 = folderCoursesFilterFolderEightKey
                    nextIntent = if (categorizedFolderUi) {
                        Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    currentCourseFilter8 = folderCoursesFilterEightKey
                    nextIntent = Intent(context, FolderCoursesActivity::class.java)
                }
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", currentCourseFilter8).apply()
                if (AppUtils.isEmptyString(title)) {
                    nextIntent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    nextIntent.putExtra("title", AppUtils.formatTitle(title))
                }
            }
            // Tile number 52 has no type name; it opens FolderCoursesActivity without writing any
            // filter, so that screen reads whatever NEW_COURSE_FILTER already holds.
            if (i2 == 52) {
                nextIntent = Intent(context, FolderCoursesActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "CURRENT_AFFAIRS_QUIZ" || i2 == 61) {
                nextIntent = Intent(context, CurrentAffairsQuizActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "FOLDER_FREE_COURSE" || i2 == 62) {
                nextIntent = Intent(context, FolderFreeCourseActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "LINKED_COURSES" || i2 == 63) {
                nextIntent = Intent(context, LinkedCourseActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            // Market News opens the in-app web view on a fixed URL, with the tile's title.
            if (type == "MARKET_NEWS" || i2 == 67) {
                nextIntent = Intent(context, WebViewActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
                nextIntent.putExtra("url", "https://marketnews.example/")
            }
            if (type == "STOCK_TRACKER" || i2 == 68) {
                nextIntent = Intent(context, StockTrackerActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "MY_ZONE" || i2 == 69) {
                nextIntent = Intent(context, ZoneActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "WEB_VIEW_LINK" || i2 == 70) {
                // With isWebViewLinkEnabled, the link goes to whatever external app handles it;
                // otherwise WebViewActivity shows it. The link comes from the Tile, so numbered
                // clicks pass an empty link.
                nextIntent = if (AppConfig.isWebViewLinkEnabled()) {
                    Intent(Intent.ACTION_VIEW, Uri.parse(if (AppUtils.isEmptyString(link)) "" else link))
                } else {
                    val intentData = Intent(context, WebViewActivity::class.java)
                    intentData.putExtra("title", AppUtils.formatTitle(title))
                    intentData.putExtra("url", if (AppUtils.isEmptyString(link)) "" else link)
                    intentData
                }
            }
            if (type == "MY_ZONE" || i2 == 69) {
                nextIntent = Intent(context, ZoneActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            // PAID_COURSES_FILTER and FOLDER_COURSES_FILTER have no tile number; they take their
            // filter from the Tile itself, so they only match Tile clicks.
            if (type == "PAID_COURSES_FILTER") {
                nextIntent = Intent(context, CourseActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
                nextIntent.putExtra("filter", tile?.examId)
            }
            if (type == "FOLDER_COURSES_FILTER") {
                val currentCourseFilter9: String?
                if (!AppUtils.isEmptyString(tile?.folderId)) {
                    currentCourseFilter9 = tile?.folderId
                    nextIntent = if (categorizedFolderUi) Intent(
                        context,
                        CategorizedFolderLevelCoursesActivity::class.java
                    ) else Intent(
                        context,
                        FolderLevelCoursesActivity::class.java
                    )
                } else {
                    currentCourseFilter9 = tile?.examId ?: ""
                    nextIntent = Intent(context, FolderCoursesActivity::class.java)
                }
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", currentCourseFilter9).apply()
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "TEST_PASS" || i2 == 71) {
                // TEST_PASS_FLOW_ON is set before the screen starts, just as the test pass card
                // does in testPass().
                sharedPreferences.edit().putBoolean("TEST_PASS_FLOW_ON",true).apply()
                nextIntent = Intent(context, TestPassNewActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "LIVE_TEST" || i2 == 73) {
                // The live test screen gets is_notification set to false and no title.
                nextIntent = Intent(context, LiveTestTileActivity::class.java)
                nextIntent.putExtra("is_notification", false)
            }
            // context!! throws when the fragment is detached, and that exception also lands in the
            // catch below.
            context!!.startActivity(nextIntent)
        } catch (e: java.lang.Exception) {
            ErrorReporter.report()
        }
    }

    private fun redirectToPlayStore() {
        // Both the market URI and the web URL are built from this app's own package name.
        val appUri = activity.packageName
        val appPlayStoreUrl = "market://details?id=$appUri"
        val webPlayStoreUrl = "https://play.google.com/store/apps/details?id=$appUri"
        try {
            // The market: URI is tried first. FLAG_ACTIVITY_NO_HISTORY keeps the store screen out
            // of the history stack, and the other two flags let it open as a separate task and
            // document.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appPlayStoreUrl)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            }
            startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            // Runs when no installed app handles the market: scheme; the https store page then
            // opens in whatever handles web links.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webPlayStoreUrl)))
        }
    }

    private fun removeRemainingItems() {
        // Each removeAt(6) shifts the later entries down one place, so the loop drops everything
        // after the sixth entry, and a list of six or fewer is left alone. For example, a list of
        // 60 entries takes 54 removals.
        val limit = 6
        while (tileItems.size > limit) {
            tileItems.removeAt(limit)
        }
    }

    private fun setGradleTiles() {
        // addAllTiles must run first. It rebuilds tileItems, whose indexes 0 to 5 are overwritten
        // below, and that list must hold at least six entries or the assignments throw
        // IndexOutOfBoundsException.
        addAllTiles()

        // After these six assignments the grid shows, in order: Test Series (4), Live Tests (8),
        // Courses (1), PDF & Ebooks (35), Posts (43) and Links (40), with the tile numbers given
        // in brackets.
        tileItems[2] = GridModel("Courses", R.drawable.ic_courses, R.drawable.bg_courses, 0, 1)
        tileItems[0] = GridModel("Test Series", R.drawable.ic_test_series, R.drawable.bg_test_series, 0, 4)
        tileItems[1] = GridModel("Live Tests", R.drawable.ic_live_tests, R.drawable.bg_daily_quiz, 0, 8)
        tileItems[3] = GridModel("PDF & Ebooks", R.drawable.ic_pdf_ebooks, R.drawable.bg_pdf_ebooks, 0, 35)
        tileItems[5] = GridModel("Links", R.drawable.ic_links, R.drawable.bg_links, 0, 40)
        tileItems[4] = GridModel("Posts", R.drawable.ic_posts, R.drawable.bg_posts, 0, 43)

        // The list is trimmed before the adapter is built, so both the grid and HOME_TILES hold
        // only these six tiles.
        removeRemainingItems()
        initTilesAdapter()
    }

    private fun setName() {
        // A non-empty login name is formatted and passed through Html.fromHtml, so markup or
        // entities in it become text. It is then put, together with the hello string, into the
        // greeting format. Without a name, the welcome string is shown instead.
        if (!AppUtils.isEmptyString(loginManager.name)) {
            val username = AppUtils.formatName(loginManager.name)
            val userValue = resources.getString(R.string.hello)
            val name = AppUtils.getStringRes(R.string.greeting_format)
            val greet = String.format(
                name,
                userValue,
                Html.fromHtml(username)
            )
            binding.userName.text = greet
        } else {
            val userValue = resources.getString(R.string.welcome)
            binding.userName.text = userValue
        }
    }

    private fun setTiles(tilesModel: TilesModel) {
        // The server configuration supplies both the column count (tileSpan) and the adapter
        // theme, which this grid uses instead of the fixed two columns of initTilesAdapter.
        binding.tilesList.layoutManager = GridLayoutManager(context, tilesModel.tileSpan.toInt())
        binding.tilesList.addItemDecoration(GridSpacingItemDecoration(tilesModel.tileSpan.toInt(), DimensionUtils.dpToPx(context, 0)))
        binding.tilesList.setHasFixedSize(true)
        // HOME_TILES now stores the server tiles, replacing the built-in list that
        // initTilesAdapter may have written.
        sharedPreferences.edit().putString("HOME_TILES", Gson().toJson(tilesModel.tiles)).apply()
        val adapter = ThemedTilesAdapter(tilesModel.theme.toInt(), this)
        binding.tilesList.adapter = adapter
        // The tiles are copied into a new ArrayList before being submitted to the adapter's
        // differ.
        adapter.differ.submitList(AppUtils.toArrayList(tilesModel.tiles))
    }

    private fun setUnPurchasedCoursesSlider() {
        // Notifications are read from their own preferences file rather than the fragment's
        // sharedPreferences.
        val preferences = context.getSharedPreferences("sample_academy", Context.MODE_PRIVATE)
        val type: Type = object : TypeToken<List<MarketingNotification>>() {}.type
        // A missing key gives null from Gson, and the emptiness check below treats that the same
        // as an empty list: the slider is hidden.
        val notifications: List<MarketingNotification>? =
            Gson().fromJson(preferences.getString("MARKETING_NOTIFICATIONS", null), type)

        if(AppUtils.isListEmpty(notifications)) {
            (binding.marketingSlider.sliderLayout as LinearLayout).visibility = View.GONE
            return
        }

        // Keeps only course and folder course notifications that have an expiry time still in the
        // future and a price other than "-10". For example, one expiring an hour from now stays,
        // while one that has already expired, or has no expiry at all, is dropped.
        val courseNotification = notifications!!.filter {
            (it.type == PurchaseType.Course || it.type == PurchaseType.FolderCourse)
                    && it.expiryOn != null && System.currentTimeMillis() < it.expiryOn!! && it.price != "-10" }

        if(AppUtils.isListEmpty(courseNotification)) {
            (binding.marketingSlider.sliderLayout as LinearLayout).visibility = View.GONE
            return
        }

        (binding.marketingSlider.sliderLayout as LinearLayout).visibility = View.VISIBLE

        // Cards are ordered with the soonest expiry first, and the indicator shows one dot per
        // remaining card.
        val sliderAdapter = MarketingCardAdapter(this, courseNotification.sortedBy { it.expiryOn })
        (binding.marketingSlider.sliderPager as CardSliderViewPager).adapter = sliderAdapter
        (binding.marketingSlider.sliderIndicator as CardSliderIndicator).setIndicatorsToShow(courseNotification.size)
    }

    private fun showGuide() {
        val currentActivity = requireContext()
        // The guide anchors on the first laid-out course card; with none laid out there is no guide.
        val coursesAnchor = binding.coursesList.getChildAt(0) ?: return
        // The guide is placed automatically, dismissed by touching outside it, uses a circle
        // pointer and shows only the content text, without a title.
        GuideView(currentActivity, coursesAnchor, null).apply {
            mGravity = GuideGravity.auto
            dismissType = DismissType.outside
            pointerType = PointerType.circle
            val density = currentActivity.resources.displayMetrics.density
            setTitle(null)
            setContentText("Scroll left to view more courses")
            show()
        }

        // The flag is written only after show(), so onScrollCheckGuide stops offering the guide
        // from then on.
        sharedPreferences.edit().putBoolean("GUIDE_SHOWN", true).apply()
    }

    private fun showNoDataToast(message: String) {
        // The message is lower-cased with the device locale, so "Counselling" is shown as "No
        // counselling".
        Toast.makeText(activity, "No ${message.lowercase(Locale.getDefault())}", Toast.LENGTH_SHORT).show()
    }

    private fun socialContacts() {
        // The server list is shown in a five-column grid, and the fixed icon row is hidden.
        binding.socialLinksLayout.socialList.visibility = View.VISIBLE
        binding.socialLinksLayout.socialIcons.visibility = View.GONE
        binding.socialLinksLayout.socialTitle.visibility = View.VISIBLE
        val adapter = SocialLinksAdapter(true)
        binding.socialLinksLayout.socialList.apply {
            layoutManager = GridLayoutManager(requireContext(), 5)
            setAdapter(adapter)
        }
        adapter.differ.submitList(socialLinks)
    }

    private fun socialContactsFromGradle() {
        // Hides the server list, its title and every fixed link view, then wires a click listener
        // to each link view.
        binding.socialLinksLayout.socialList.visibility = View.GONE
        binding.socialLinksLayout.socialTitle.visibility = View.GONE

        binding.socialLinksLayout.facebookLink.visibility = View.GONE
        binding.socialLinksLayout.pageLink.visibility = View.GONE
        binding.socialLinksLayout.channelLink.visibility = View.GONE
        binding.socialLinksLayout.shareLink.visibility = View.GONE
        binding.socialLinksLayout.groupLink.visibility = View.GONE
        binding.socialLinksLayout.contactLink.visibility = View.GONE
        binding.socialLinksLayout.profileLink.visibility = View.GONE
        binding.socialLinksLayout.websiteLink.visibility = View.GONE
        binding.socialLinksLayout.moreLink.visibility = View.GONE
        binding.socialLinksLayout.extraLink.visibility = View.GONE


        // getFacebookPageURL can throw through its !!; the catch opens an empty link instead and
        // prints the exception.
        binding.socialLinksLayout.facebookLink.setOnClickListener { _ ->
            try {
                AppUtils.openTelegramGroup(requireContext(), getFacebookPageURL(requireContext()))
            } catch (e: Exception) {
                AppUtils.openTelegramGroup(requireContext(), "")
                e.printStackTrace()
            }
        }

        binding.socialLinksLayout.pageLink.setOnClickListener { _ ->
            AppUtils.openTelegramGroup(requireContext(), "")
        }

        binding.socialLinksLayout.channelLink.setOnClickListener { _ ->
            AppUtils.openTelegramGroup(requireContext(), "")
        }

        // shareLink shares the app instead of opening a group link.
        binding.socialLinksLayout.shareLink.setOnClickListener { _ ->
            AppUtils.shareApp(requireContext(), "")
        }

        binding.socialLinksLayout.groupLink.setOnClickListener { _ ->
            AppUtils.openTelegramGroup(requireContext(), "")
        }

        // contactLink opens the contact page instead of a group link.
        binding.socialLinksLayout.contactLink.setOnClickListener { _ ->
            AppUtils.openContactPage(requireContext())
        }

        binding.socialLinksLayout.profileLink.setOnClickListener { _ ->
            AppUtils.openTelegramGroup(requireContext(), "")
        }

        binding.socialLinksLayout.websiteLink.setOnClickListener { _ ->
            AppUtils.openTelegramGroup(requireContext(), "")
        }

        binding.socialLinksLayout.moreLink.setOnClickListener { _ ->
            AppUtils.openTelegramGroup(requireContext(), "")
        }

        binding.socialLinksLayout.extraLink.setOnClickListener { _ ->
            AppUtils.openTelegramGroup(requireContext(), "")
        }
    }

    private fun testPass() {
        // The card sets TEST_PASS_FLOW_ON before starting TestPassNewActivity, just as the
        // TEST_PASS tile does, and gives it a "Test Pass" title.
        binding.testPassCard.setOnClickListener {
            ErrorReporter.log()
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
        // true hides the home content and false shows it. The quiz callbacks pass "no results and
        // an empty adapter", so the content is hidden only while there is no quiz at all.
        val value = if (isLoading) {

            View.GONE
        } else {
            View.VISIBLE
        }

        binding.homeContent.visibility = value
    }

    fun checkModel(view: View) {
        // Polls until the dashboard configuration exists, showing the loader on each wait. For
        // example, if it arrives after 2.5 seconds, checks run at 0, 1, 2 and 3 seconds and the
        // data loads on the fourth. The retries use the handler field, so onDestroyView cancels
        // them.
        val configurationModel = dashboardViewModel.configurationModel
        if (configurationModel == null) {
            // Configuration not loaded yet; retry in a second.
            loader?.show()
            handler.postDelayed({ checkModel(view) }, 1000L)
            return
        }
        // Re-reading every flag here makes the loaded configuration take effect, overriding the
        // values copied when the fragment was constructed.
        cardTypeSlider = AppConfig.isCardTypeSlider()
        showTestimonials = AppConfig.isShowTestimonials()
        helplineInHome = AppConfig.isHelplineInHome()
        hideSlider = AppConfig.isHideSlider()
        infoInHome = AppConfig.getInfoInHome()
        poweredByAppx = AppConfig.isPoweredByAppx()
        showSocialsInHome = AppConfig.isShowSocialsInHome()
        sliderDelay = AppConfig.getSliderDelay()
        testimonialDisplay = AppConfig.isTestimonialDisplay()
        showNewTestimonialUi = AppConfig.isShowNewTestimonialUi()
        appCategoryInHome = AppConfig.isAppCategoryInHome()
        featuredFolderCoursesInHome = AppConfig.isFeaturedFolderCoursesInHome()
        showEmbedInHome = AppConfig.isShowEmbedInHome()
        featuredNormalCoursesInHome = AppConfig.isFeaturedNormalCoursesInHome()
        showUnPurchasedCourses = AppConfig.isShowUnPurchasedCourses()
        mainFeaturedFolderCoursesInHome = true
        horizontalFeaturedFolderCourseOldUi = AppConfig.isHorizontalFeaturedFolderCourseOldUi()
        horizontalFolderFilterOneUi = AppConfig.isHorizontalFolderFilterOneUi()
        categorizedFolderUi = AppConfig.isCategorizedFolderUi()
        folderCoursesFilterEightKey = AppConfig.getFolderCoursesFilterEightKey()
        folderCoursesFilterFiveKey = AppConfig.getFolderCoursesFilterFiveKey()
        folderCoursesFilterFolderEightKey = AppConfig.getFolderCoursesFilterFolderEightKey()
        folderCoursesFilterFolderFiveKey = AppConfig.getFolderCoursesFilterFolderFiveKey()
        folderCoursesFilterFolderFourKey = AppConfig.getFolderCoursesFilterFolderFourKey()
        folderCoursesFilterFolderOneKey = AppConfig.getFolderCoursesFilterFolderOneKey()
        folderCoursesFilterFolderSevenKey = AppConfig.getFolderCoursesFilterFolderSevenKey()
        folderCoursesFilterFolderSixKey = AppConfig.getFolderCoursesFilterFolderSixKey()
        folderCoursesFilterFolderThreeKey = AppConfig.getFolderCoursesFilterFolderThreeKey()
        folderCoursesFilterFolderTwoKey = AppConfig.getFolderCoursesFilterFolderTwoKey()
        folderCoursesFilterFourKey = AppConfig.getFolderCoursesFilterFourKey()
        folderCoursesFilterOneKey = AppConfig.getFolderCoursesFilterOneKey()
        folderCoursesFilterSevenKey = AppConfig.getFolderCoursesFilterSevenKey()
        folderCoursesFilterSixKey = AppConfig.getFolderCoursesFilterSixKey()
        folderCoursesFilterThreeKey = AppConfig.getFolderCoursesFilterThreeKey()
        folderCoursesFilterTwoKey = AppConfig.getFolderCoursesFilterTwoKey()
        folderFilterOneInHome = AppConfig.isFolderFilterOneInHome()
        folderFilterThreeInHome = AppConfig.isFolderFilterThreeInHome()
        folderFilterTwoInHome = AppConfig.isFolderFilterTwoInHome()
        mainTileFilterKey = AppConfig.getMainTileFilterKey()
        mainTileInHome = AppConfig.isMainTileInHome()
        newUiInFolderCourses = AppConfig.isNewUiInFolderCourses()
        secondaryMainTileFilterKey = AppConfig.getSecondaryMainTileFilterKey()
        secondaryMainTileInHome = AppConfig.isSecondaryMainTileInHome()
        testPassTileAfterPurchase = AppConfig.isTestPassTileAfterPurchase()
        loader?.hide()
        loadData(configurationModel, view)
    }

    fun checkModelOnResume() {
        // Waits the same way as checkModel, without a loader; once the configuration exists,
        // loadDataOnResume runs.
        if (dashboardViewModel.configurationModel == null) {
            // Configuration not loaded yet; retry in a second.
            handler.postDelayed({ checkModelOnResume() }, 1000L)
        } else {
            loadDataOnResume()
        }
    }

    private fun socialContactsFromGradleLambda43(homeFragment: NewUIHomeFragment, view: View?) {
        // These private helpers open the same links as the listeners set up in
        // socialContactsFromGradle.
        AppUtils.openTelegramGroup(homeFragment.requireContext(), "")
    }

    private fun socialContactsFromGradleLambda44(homeFragment: NewUIHomeFragment, view: View?) {
        AppUtils.openTelegramGroup(homeFragment.requireContext(), "")
    }

    private fun socialContactsFromGradleLambda45(homeFragment: NewUIHomeFragment, view: View?) {
        // Passes the hosting activity and the dashboard's social links list to
        // AppUtils.openSocialLinks.
        AppUtils.openSocialLinks(homeFragment.getActivity(), homeFragment.dashboardViewModel.socialLinks)
    }

    override fun aadhaarVerified(courseModel: CourseModel) {
        // Runs once Aadhaar verification has succeeded. The course is stored as JSON under
        // SELECTED_FOLDER_COURSE before the tab contents screen is started.
        super.aadhaarVerified(courseModel)
        sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", Gson().toJson(courseModel))
            .apply()
        startActivity(Intent(requireContext(), FolderCourseTabContentsActivity::class.java))
    }

    override fun deleteItem(marketingNotification: MarketingNotification) {
        // Deletes the notification from the store and rebuilds the slider from the stored
        // notifications, so the card list and its indicator count update.
        MarketingNotificationStore(context, 27).delete(marketingNotification.id)
        setUnPurchasedCoursesSlider()
    }

    override fun dismissDialog() {
        dismissPleaseWaitDialog()
    }

    override fun folderOnClick(folder: CourseModel) {
        // The folder's id becomes NEW_COURSE_FILTER, and the folder-level screen chosen by
        // categorizedFolderUi opens with no title extra.
        sharedPreferences.edit().putString("NEW_COURSE_FILTER", folder.id).apply()
        startActivity(
            if (categorizedFolderUi) {
                (Intent(context, CategorizedFolderLevelCoursesActivity::class.java))
            } else {
                (Intent(context, FolderLevelCoursesActivity::class.java))
            }
        )
    }

    override fun hideDialog() {
        (activity as MainActivity).dismissPleaseWaitDialog()
    }

    override fun insertDemoLead(demoString: String?) {
        // Example: "42" leads to insertLead("View Demo", 3, 42). A null string throws at !!, and a
        // string that is not an integer makes toInt throw NumberFormatException.
        insertLead("View Demo", 3, demoString!!.toInt())
    }

    override fun insertLead(message: String) {
    }

    fun loadData(model: ConfigurationModel, view: View) {
        try {
            // findViewById returns null instead of throwing when the view is missing, so in that
            // case scrollingText stays null and every later use is skipped.
            scrollingText = view.findViewById(R.id.rt_text_view)
        } catch (e: Exception) {
        }

        if (showSocialsInHome) {
            socialLinks = dashboardViewModel.socialLinks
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
            // On a tablet the slider is 30% of the screen height, so a 2000 px screen gives 600
            // px, with 10 px side margins. Phones use the dp200 dimension with 30 px margins.
            if (AppUtils.isTablet()) {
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
            // Fresh slider data comes back through the setSlider callback. The direct setSlider
            // call further down shows whatever sliderData is already cached.
            dashboardViewModel.fetchSliderData(this, false)
        }

        // Configured running text wins. Without it, text already in the view stays visible;
        // otherwise the view is hidden.
        val runningText = configHelper.getSliderRunningText()
        if (!AppUtils.isEmptyString(runningText)) {
            scrollingText?.text = runningText
            scrollingText?.visibility = View.VISIBLE
            scrollingText?.requestFocus()
        } else {
            if (!AppUtils.isEmptyString(scrollingText?.text.toString())) {
                scrollingText?.visibility = View.VISIBLE
                scrollingText?.requestFocus()
            } else {
                scrollingText?.visibility = View.GONE
            }
        }

        // Categories are requested while their layout is hidden here; the click listener is
        // attached anyway.
        courseViewModel.fetchCategories()

        binding.categoriesLayout.visibility = View.GONE
        binding.categoriesLayout.setOnClickListener(HomeClickListener(this@NewUIHomeFragment,21))

        // initFolderCourses attaches the folder course adapters before any featured folder reply
        // can arrive to fill them.
        initFolderCourses()
        binding.folderCoursesLayout.visibility = View.GONE

        // initTiles chooses between server and built-in tiles and may request the test pass
        // subscription.
        initTiles()

        setSlider()

        if (showTestimonials) {
            // Cached testimonials show at once; the request's reply arrives in setTestimonials and
            // replaces them.
            if (!AppUtils.isListEmpty(dashboardViewModel.cachedTestimonials)) setTestimonials(dashboardViewModel.cachedTestimonials)
            dashboardViewModel.getTestimonials(this)
        } else binding.testimonialsSection.root.visibility = View.GONE

        // A new SettingsInterfaceImpl replaces the companion-level instance on every loadData
        // call.
        settingsInterface = SettingsInterfaceImpl(27)

        if (helplineInHome) {
            binding.helplineLayout.visibility = View.VISIBLE
            binding.helplineText.text = ""
        } else binding.helplineLayout.visibility = View.GONE

        if (!AppUtils.isEmptyString(infoInHome)) {
            (binding.infoCard.card as CardView).visibility = View.VISIBLE
            (binding.infoCard.text as TextView).text = infoInHome
        } else (binding.infoCard.card as CardView).visibility = View.GONE

        binding.poweredByLayout.root.visibility = if (poweredByAppx) View.VISIBLE else View.GONE

        // Tile images are loaded even when the tiles are hidden.
        binding.mainTile.visibility = if (mainTileInHome) View.VISIBLE else View.GONE
        ImageLoader.load(binding.mainTile, AppConfig.getMainTileImage())
        binding.secondaryMainTile.visibility = if (secondaryMainTileInHome) View.VISIBLE else View.GONE
        ImageLoader.load(binding.secondaryMainTile, AppConfig.getSecondaryMainTileImage())

        (binding.testimonialCard.layout as LinearLayout).visibility = if (testimonialDisplay) View.VISIBLE else View.GONE

        // When testimonialDisplay is false, neither inner layout is changed; the whole testimonial
        // card has already been hidden just above.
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
            // The embed views are looked up only when the feature is on. Any failure is reported
            // twice and leaves the properties unassigned, which setLiveVideos then meets inside
            // its own try.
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
        // The greeting is rebuilt on each resume, so a change to the login name shows up after
        // returning to this screen.
        setName()

        // This runnable is posted on a new Handler, not on the handler field, so onDestroyView
        // does not remove it.
        Handler(Looper.getMainLooper()).postDelayed(HomeRunnable(this, 0), 500)

        binding.rootLayout.visibility = View.GONE

        // Each enabled filter is requested again from offset 0 on every resume; the replies arrive
        // in the setFolderFilter*Courses callbacks.
        if (folderFilterOneInHome) folderCourseViewModel.getFolderFilterOneCourses(this, 0)
        else binding.folderFilterOneLayout.visibility = View.GONE

        if (folderFilterTwoInHome) folderCourseViewModel.getFolderFilterTwoCourses(this, 0)
        else binding.folderFilterTwoLayout.visibility = View.GONE

        if (folderFilterThreeInHome) folderCourseViewModel.getFolderFilterThreeCourses(this, 0)
        else binding.folderFilterThreeLayout.visibility = View.GONE

        (binding.unPurchasedCoursesLayout.container as LinearLayout).visibility = if (!showUnPurchasedCourses) View.GONE else View.VISIBLE

        // The slider is rebuilt from stored notifications on every resume, so notifications that
        // expired while the screen was away drop out.
        if (showUnPurchasedCourses) setUnPurchasedCoursesSlider()
    }

    override fun moveToTestTitleFragment( testSeriesIsPaid: String?) {

        // A non-null argument is used as given. Otherwise it is computed: isPaid "0" with
        // offerPrice "199" gives "0", isPaid "0" with offerPrice "0" gives "1", and isPaid "1"
        // gives "1". offerPrice must parse as an integer, or toInt throws.
        this.testSeriesIsPaid = testSeriesIsPaid ?:
        if (testSeriesViewModel.selectedTestSeries.isPaid() == "0" && testSeriesViewModel.selectedTestSeries.offerPrice.toInt() >0) "0" else "1"
        // The purchase status is saved under the test series content type and the selected series
        // id.
        PlayerToolbarBinding(requireContext()).savePurchaseStatus(this.testSeriesIsPaid, ContentType.TestSeries,testSeriesViewModel.selectedTestSeries.id)
        dismissPleaseWaitDialog()
        // The reply arrives in setTestSeriesSubject, which reads testSeriesIsPaid; that is why the
        // field is set before this request.
        testSeriesViewModel.fetchTestSeriesSubject(this,testSeriesViewModel.selectedTestSeries.id)

        // For "0", a demo lead is posted for the selected series id.
        if (this.testSeriesIsPaid == "0") {
            dashboardViewModel.postDemoLeads(testSeriesViewModel.selectedTestSeries.id, "3", "2")
            return
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the returned root is the layout's top view itself, later
        // cast to LinearLayout.
        val root = inflater.inflate(2131558962, null, false)

        // Looks up a required child view; a missing one fails with its resource name
        fun required(id: Int): View = com.bumptech.glide.d_2.g(id, root)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

        // Every lookup runs, including those whose result is not kept, so a layout missing any of
        // these views fails here with the missing view's resource name rather than later in a
        // section method.
        val linearLayout1 = required(2131361923) as LinearLayout
        val recyclerView1 = required(2131361924) as RecyclerView
        required(2131361926) as TextView
        val cardView1 = required(2131362119) as CardView
        val includeBinding1 = HomeIncludeBinding.bind(required(2131362139))
        val cardView2 = required(2131362214) as CardView
        val cardView3 = required(2131362215) as CardView
        val textView1 = required(2131362279) as TextView
        required(2131362407) as CardView
        val linearLayout2 = required(2131362542) as LinearLayout
        required(2131362556) as TextView
        required(2131362557) as LinearLayout
        required(2131362558) as RecyclerView
        val frameLayout = required(2131362687) as FrameLayout
        val imageView1 = required(2131362701) as ImageView
        val linearLayout3 = required(2131362735) as LinearLayout
        val recyclerView2 = required(2131362736) as RecyclerView
        required(2131362737) as TextView
        val linearLayout4 = required(2131362744) as LinearLayout
        val recyclerView3 = required(2131362745) as RecyclerView
        val textView2 = required(2131362746) as TextView
        val linearLayout5 = required(2131362747) as LinearLayout
        val recyclerView4 = required(2131362748) as RecyclerView
        required(2131362749) as TextView
        val linearLayout6 = required(2131362750) as LinearLayout
        val recyclerView5 = required(2131362751) as RecyclerView
        val textView3 = required(2131362752) as TextView
        val linearLayout7 = required(2131362889) as LinearLayout
        val textView4 = required(2131362890) as TextView
        val imageView2 = required(2131362928) as ImageView
        val layoutBinding = IncludedLayoutBinding.bind(required(2131362970))
        val relativeLayout = required(2131363059) as RelativeLayout
        val linearLayout8 = required(2131363141) as LinearLayout
        val linearLayout9 = required(2131363145) as LinearLayout
        required(2131363153) as ViewPager2
        val cardView4 = required(2131363182) as CardView
        val linearLayout10 = required(2131363447) as LinearLayout
        val recyclerView6 = required(2131363448) as RecyclerView
        required(2131363449) as TextView
        val containerBinding = LinearContainerBinding(required(2131363658) as LinearLayout)
        val linearLayout11 = required(2131363688) as LinearLayout
        required(2131363765) as LinearLayout
        required(2131363766) as RecyclerView
        required(2131363767) as TextView
        val recyclerView7 = required(2131363775) as RecyclerView
        val imageView3 = required(2131363779) as ImageView
        val cardView5 = required(2131363800) as CardView
        val recyclerView8 = required(2131363942) as RecyclerView
        required(2131363963) as NestedScrollView
        required(2131363969) as TextView
        val cardView6 = required(2131363994) as CardView
        val textView5 = required(2131364032) as TextView
        required(2131364033) as TextView
        val textView6 = required(2131364034) as TextView
        required(2131364037) as TextView
        val sliderView = required(2131364115) as SliderView
        val linearLayout12 = required(2131364116) as LinearLayout
        val blockBinding = HomeBlockBinding.bind(required(2131364129))
        val cardView7 = required(2131364378) as CardView
        val includeBinding2 = HomeIncludeBinding.bindVariant(required(2131364449))
        val widgetBinding = IncludedWidgetBinding.bind(required(2131364450))
        val recyclerView9 = required(2131364514) as RecyclerView
        required(R.id.zone_title) as TextView
        required(2131364534) as TextView
        required(2131364536) as TextView
        val textView7 = required(2131364658) as TextView
        val textView8 = required(2131364659) as TextView
        val componentBinding = IncludedComponentBinding.bind(required(2131364700))
        val textView9 = required(2131364859) as TextView

        val rootLayout = root as LinearLayout
        // Arguments are passed positionally, so their order must match NewUIHomeBinding's
        // constructor; the lookups whose results were discarded are not passed.
        binding = NewUIHomeBinding(
            rootLayout,
            linearLayout1, recyclerView1, cardView1, includeBinding1, cardView2, cardView3,
            textView1, linearLayout2, frameLayout, imageView1, linearLayout3,
            recyclerView2, linearLayout4, recyclerView3, textView2, linearLayout5,
            recyclerView4, linearLayout6, recyclerView5, textView3,
            linearLayout7, textView4, imageView2, layoutBinding, relativeLayout,
            linearLayout8, linearLayout9, cardView4, linearLayout10,
            recyclerView6, containerBinding, linearLayout11, recyclerView7, imageView3,
            cardView5, recyclerView8, cardView6, textView5, textView6,
            sliderView, linearLayout12, blockBinding, cardView7, includeBinding2, widgetBinding,
            recyclerView9, textView7, textView8, componentBinding, textView9
        )
        return rootLayout
    }

    override fun onResume() {
        super.onResume()
        // Each resume waits for the configuration and then runs loadDataOnResume.
        checkModelOnResume()
    }

    override fun onDestroyView() {
        // Pending checkModel and checkModelOnResume retries are removed before the view goes away,
        // so none of them can reach binding afterwards.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // activity is set first because the adapters, PlayBillingHelper and Loader created below
        // all use it. The cast to CustomAppCompatActivity requires that kind of host.
        activity = requireActivity()
        counsellingViewModel = ViewModelProvider(this)[CounsellingViewModel::class.java]
        feedViewModel = ViewModelProvider(this)[FeedViewModel::class.java]
        folderCourseViewModel = ViewModelProvider(this)[FolderCourseViewModel::class.java]
        courseViewModel = ViewModelProvider(this)[CourseViewModel::class.java]
        settingViewModel = ViewModelProvider(this)[SettingViewModel::class.java]
        testPassViewModel = ViewModelProvider(this)[TestPassViewModel::class.java]
        liveClassesViewModel = ViewModelProvider(this)[NavigationLiveClassViewModel::class.java]
        testSeriesViewModel = ViewModelProvider(this)[TestSeriesViewModel::class.java]
        quizviewModel = ViewModelProvider(this)[QuizMainViewModel::class.java]
        playBillingHelper = PlayBillingHelper(requireActivity() as CustomAppCompatActivity, this)

        // These views must be assigned before fetchAllTestSeries, because setTestSeries reads them
        // when the reply arrives.
        llTestSeries = binding.A
        tvSeeAllTestSeries = binding.V
        rvTestSeries = binding.J

        // Test series are requested from offset 0 with an empty string argument, and the latest
        // quiz from offset 0.
        testSeriesViewModel.fetchAllTestSeries(this, 0, "")
        quizviewModel.getLatestQuiz(0, this)

        // Quiz replies append to this adapter, and setLatestQuiz also reads its size.
        quizListAdapter = QuizListAdapter(this, this, this, this, "0", true)
        binding.G.layoutManager = LinearLayoutManager(activity)
        binding.G.adapter =  quizListAdapter

        binding.U.setOnClickListener(HomeClickListener(this, 13))

        // The loader must exist before checkModel, which shows it while waiting.
        loader = Loader(activity)

        // checkModel may only schedule a retry and return, so the listeners below are attached
        // without waiting for the configuration.
        checkModel(view)

        binding.c.setOnClickListener(HomeClickListener(this, 15))

        binding.e.setOnClickListener(HomeClickListener(this, 16))

        binding.F.setOnClickListener(HomeClickListener(this, 17))

        testPass()

        binding.h.setOnClickListener(HomeClickListener(this, 18))

        binding.f.setOnClickListener(HomeClickListener(this, 19))

        binding.I.setOnClickListener(HomeClickListener(this, 20))
    }

    override fun paymentOptions(model: CourseModel) {
        // The course is selected in the view model first, because the screen started next reads
        // that selection.
        folderCourseViewModel.setSelectedCourse(model)
        if(newUiInFolderCourses) {
            startActivity(Intent(activity, FolderCourseExploreActivity::class.java))
            return
        }
        startActivity(Intent(activity, FolderCourseDetailActivity::class.java))
    }

    override fun paymentSuccessful() {
        super.paymentSuccessful()
    }

    override fun playBillingMessage(message: String) {
        // Toasts are dropped when the fragment has no context, for example after it has been
        // detached.
        if(context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun playBillingPaymentStatus(isSuccess: Boolean, message: String) {
        if(context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun quizTitleOnClick(model: QuizTitleModel?) {
        // The clicked model is not passed on; the daily quiz screen always opens.
        val intent = Intent(requireActivity(), DailyQuizActivity::class.java)
        startActivity(intent)
    }

    // Starts the in-app review flow of the Play Store
    fun rateApp() {
        // Uses the application context when it is available and the fragment's activity otherwise.
        val manager = ReviewManagerFactory.create(activity.applicationContext ?: activity)
        val request = manager.requestReviewFlow()
        // The complete and failure listeners lead to onReviewInfoComplete and the store page
        // fallbacks in the companion.
        request.addOnCompleteListener(TaskCompleteListener(5, manager, this)).addOnFailureListener(TaskFailureListener(this, 1))
    }

    override fun setCounsellingData(data: List<CounsellingDataModel>) {
        // The list only decides whether the screen opens: an empty list shows "No counselling" and
        // opens nothing, and the data itself is not passed on.
        if(AppUtils.isEmpty(data)) { showNoDataToast("Counselling"); return }

        startActivity(Intent(getContext(), CounsellingActivity::class.java))
    }

    override fun setCurrentQuizModel(item: QuizTitleModel) {
        // The quiz is stored as JSON under CURRENT_QUIZ_MODEL.
        sharedPreferences.edit().putString("CURRENT_QUIZ_MODEL", Gson().toJson(item)).apply()
    }

    override fun setFeaturedFolderCourses(courses: List<CourseModel>?) {
        // A non-empty list makes the view shown visible and goes to the adapter chosen by
        // newUiInFolderCourses, the same one initFolderCourses attached; a null or empty list
        // hides it.
        if(!AppUtils.isEmpty(courses)) {
            binding.k.visibility = View.VISIBLE

            if(newUiInFolderCourses) {
                folderNewCourseAdapter.setList(courses!!)
            } else {
                folderCourseAdapter.setList(courses!!)
            }
        } else {
            binding.k.visibility = View.GONE
        }
    }

    override fun setFeaturedNormalCourses(featuredCourses: List<CourseModel>) {
        // Replies can arrive after the fragment has been detached, when requireActivity would
        // throw, so they are dropped.
        if(!isAdded) return

        // A new CourseAdapter2 is built and attached on each non-empty reply, replacing the
        // previous list; an empty reply hides the view.
        if(!AppUtils.isEmpty(featuredCourses)) {
            binding.C.visibility = View.VISIBLE
            courseAdapter = CourseAdapter2(requireActivity(), this, featuredCourses, this, false, this)

            binding.D.layoutManager = LinearLayoutManager(requireContext())
            binding.D.adapter = courseAdapter
            return
        }
        binding.C.visibility = View.GONE
    }

    override fun setFolderFilterOneCourses(courses: List<CourseModel>?, filterId: Int, isIndex: Boolean) {
        // isIndex selects IndexesAdapter with its items list; otherwise FolderCourseAdapter is
        // used, with its flag taken from isFolderCourseFlagEnabled. Either way the orientation
        // follows horizontalFolderFilterOneUi.
        if(isIndex) {
            if (!AppUtils.isEmpty(courses)) {
                binding.m.visibility = View.VISIBLE
                val indexesAdapter = IndexesAdapter(this)
                if(horizontalFolderFilterOneUi) {
                    binding.n.layoutManager = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
                } else {
                    binding.n.layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
                }
                binding.n.adapter = indexesAdapter
                indexesAdapter.items = courses!!.toMutableList()
                indexesAdapter.notifyDataSetChanged()
            } else {
                binding.m.visibility = View.GONE
            }
        } else {
            if (!AppUtils.isEmpty(courses)) {
                binding.m.visibility = View.VISIBLE
                val folderCourseAdapter = FolderCourseAdapter(this, AppConfig.isFolderCourseFlagEnabled(), this)
                if(horizontalFolderFilterOneUi) {
                    binding.n.layoutManager = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
                } else {
                    binding.n.layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
                }
                binding.n.adapter = folderCourseAdapter
                folderCourseAdapter.updateList(courses!!)
            } else {
                binding.m.visibility = View.GONE
            }
        }
    }

    override fun setFolderFilterThreeCourses(courses: List<CourseModel>?, id: Int, status: Boolean) {
        // status true selects IndexesAdapter with courseList, false selects FolderCourseAdapter
        // with its flag off; both lists are horizontal, and an empty result hides the layout.
        if (status) {
            if (!AppUtils.isListEmpty(courses)) {
                binding.folderFilterThreeLayout.visibility = View.VISIBLE
                val indexesAdapter = IndexesAdapter(this)
                binding.folderFilterThreeRecycler.layoutManager = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
                binding.folderFilterThreeRecycler.adapter = indexesAdapter
                indexesAdapter.courseList = courses!!.toMutableList()
                indexesAdapter.notifyDataSetChanged()
            } else {
                binding.folderFilterThreeLayout.visibility = View.GONE
            }
        } else {
            if (!AppUtils.isListEmpty(courses)) {
                binding.folderFilterThreeLayout.visibility = View.VISIBLE
                val folderCourseAdapter = FolderCourseAdapter(this, false, this)
                binding.folderFilterThreeRecycler.layoutManager = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
                binding.folderFilterThreeRecycler.adapter = folderCourseAdapter
                folderCourseAdapter.setCourseList(courses!!)

            } else {
                binding.folderFilterThreeLayout.visibility = View.GONE
            }
        }
    }

    override fun setFolderFilterTwoCourses(courses: List<CourseModel>?, id: Int, status: Boolean) {
        // Same logic as filter three, applied to the filter-two layout and recycler.
        if (status) {
            if (!AppUtils.isListEmpty(courses)) {
                binding.folderFilterTwoLayout.visibility = View.VISIBLE
                val indexesAdapter = IndexesAdapter(this)
                binding.folderFilterTwoRecycler.layoutManager = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
                binding.folderFilterTwoRecycler.adapter = indexesAdapter
                indexesAdapter.courseList = courses!!.toMutableList()
                indexesAdapter.notifyDataSetChanged()
            } else {
                binding.folderFilterTwoLayout.visibility = View.GONE
            }
        } else {
            if (!AppUtils.isListEmpty(courses)) {
                binding.folderFilterTwoLayout.visibility = View.VISIBLE
                val folderCourseAdapter = FolderCourseAdapter(this, false, this)
                binding.folderFilterTwoRecycler.layoutManager = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
                binding.folderFilterTwoRecycler.adapter = folderCourseAdapter
                folderCourseAdapter.setCourseList(courses!!)

            } else {
                binding.folderFilterTwoLayout.visibility = View.GONE
            }

        }
    }

    override fun setLatestQuiz(result: List<QuizTitleModel>?) {
        // Example: a first reply with no quizzes while the adapter is empty hides the home
        // content, while an empty reply after ten quizzes have loaded keeps it visible. Results
        // are always appended, never replaced.
        handleLayouts(AppUtils.isListEmpty(result) && quizListAdapter.quizList.size == 0)

        if(isLoading) {
            quizListAdapter.removeLoadingItem()
            isLoading = false
        }

        result?.let {
            quizListAdapter.addQuizTitles(it)
        }
    }

    override fun setLiveVideos(liveVideos: List<NavigationLiveClassDataModel?>?) {
        try {
            // isLiveClassPresent alone decides whether the section shows. A new adapter holds only
            // this batch, while startIndex keeps the running total.
            if (liveClassesViewModel!!.isLiveClassPresent()) {
                embedsLayout.visibility = View.VISIBLE
                liveClassAdapter = LiveClassAdapter(getActivity(), liveVideos)
                // A null list throws at !!; the catch reports it and leaves the section as it was.
                startIndex += liveVideos!!.size
                embedsRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                embedsRecycler.adapter = liveClassAdapter
                liveClassAdapter.notifyDataSetChanged()
            } else {
                embedsLayout.visibility = View.GONE
            }
        } catch (ex: Exception) {
            ex.message
            ErrorReporter.report()
            ex.printStackTrace()
        }
    }

    override fun setMyTest() {
        // Only sets the view model's "my test series" flag to true.
        testSeriesViewModel.setMyTestSeries(true)
    }

    override fun setQuizTitles(quizList: List<QuizTitleModel>?) {
        // Works like setLatestQuiz: it hides the content only when there is nothing at all,
        // removes the loading row if one is pending, and appends.
        handleLayouts(AppUtils.isListEmpty(quizList) && quizListAdapter.quizList.size == 0)

        if(isLoading) {
            quizListAdapter.removeLoadingItem()
            isLoading = false
        }

        quizList?.let {
            quizListAdapter.addQuizTitles(it)
        }
    }

    override fun setSelectedCourse(model: CourseModel?) {
        // Passes the selection straight to courseViewModel.
        courseViewModel.setSelectedCourse(model)
    }

    override fun setSelectedTestSeries(model: QuizTestSeriesDataModel?) {
    }

    override fun setSlider() {
        val sliderData = dashboardViewModel.sliderData
        // Visibility is set before the data check, so an empty slider list leaves the chosen
        // slider visible but empty.
        binding.imageSlider.visibility = if(cardTypeSlider) View.GONE else View.VISIBLE
        binding.cardSlider.sliderContainer.visibility = if(cardTypeSlider) View.VISIBLE else View.GONE
        if (!AppUtils.isListEmpty(sliderData)) {
            if(cardTypeSlider){
                if (AppUtils.isTablet()) {
                    // The height is 0.3 of the screen height, so a 2000 px screen gives a 600 px
                    // card slider; phones keep the height from the layout.
                    val sixtyPercentHeight = (0.3 * AppUtils.getScreenHeight()).toInt()
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        sixtyPercentHeight
                    )
                    binding.cardSlider.sliderContainer.layoutParams = layoutParams
                }
                val sliderAdapter = CardSliderAdapter(sliderData!!)
                binding.cardSlider.sliderPager.adapter = sliderAdapter
            } else {
                val adapter = SliderImageAdapter(activity, sliderData, false)
                binding.imageSlider.setSliderAdapter(adapter)
                binding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM)
                binding.imageSlider.setSliderTransformAnimation(com.smarteist.autoimageslider.SliderAnimations.SIMPLETRANSFORMATION)
                // The image slider then cycles automatically every sliderDelay seconds, after the
                // indicator colours and animations have been set.
                binding.imageSlider.setAutoCycleDirection(2)
                binding.imageSlider.setIndicatorSelectedColor(-1)
                binding.imageSlider.setIndicatorUnselectedColor(-7829368)
                binding.imageSlider.setScrollTimeInSec(sliderDelay)
                binding.imageSlider.startAutoCycle()
            }
        }
    }

    override fun setTestPassSubscriptions(subscriptions: TestPassSubscriptionDataModel?) {
        subscriptions?.let {
            // Once the list is stored here, TESTPASS_SUBSCRIPTION_LIST is no longer empty, so the
            // request condition in initTiles fails on later calls.
            sharedPreferences.edit().putString("TESTPASS_SUBSCRIPTION_LIST", Gson().toJson(it)).apply()
            // A paid subscription reloads the tiles from the stored TILES_CONFIG, so tiles dropped
            // on an earlier unpaid call come back. Without a saved config (Gson gives null) the
            // tiles stay as they are.
            if(it.is_paid() == 1) {
                // With TESTPASS_SUBSCRIPTION stored as true, later initTiles calls show every
                // server tile, TEST_PASS included.
                sharedPreferences.edit().putBoolean("TESTPASS_SUBSCRIPTION", true).apply()
                val model = Gson().fromJson(sharedPreferences.getString("TILES_CONFIG", null), TilesModel::class.java)
                if (model != null) setTiles(model)
            } else {
                tilesModel?.let { currentModel ->
                    (currentModel.tiles as MutableList<Tile>).removeIf { i: Tile -> i.icon() == 9 }
                }
                // removeIf edits that same list in place, so every later read of tilesModel no
                // longer has the icon 9 tiles.
                tilesModel?.let { setTiles(it) }
            }
        }
    }

    override fun setTestSeries(testSeriesList: List<TestSeriesModel>?) {
        try {
            // The please-wait dialog is dismissed on every reply, including empty ones, which hide
            // the whole section.
            dismissPleaseWaitDialog()
            if (AppUtils.isEmpty(testSeriesList)) {
                llTestSeries.visibility = (View.GONE)
                return
            }
            llTestSeries.visibility = (View.VISIBLE)
            // The see-all listener is attached only when there are series to show.
            tvSeeAllTestSeries.setOnClickListener(HomeClickListener(this, 2))
            val dataList = ArrayList<TestSeriesModel>()
            // Only keep series that contain at least one test or PDF
            for (i in testSeriesList!!) {
                // Example: totalTestTitle "0" with totaltestpdf "3" gives 3, so the series is
                // kept; "0" with no PDF count gives 0, so it is dropped. Counts that are not
                // integers throw in toInt, and the catch reports it without showing the list.
                var nTitle = i.totalTestTitle?.toInt() ?: 0
                i.totaltestpdf?.let { nTitle += it.toInt() }
                if (nTitle > 0)
                    dataList.add(i)
            }
            val adapter = QuizTestSeriesAdapter(
                dataList,
                this,
                this,
                this,
                this
            )
            // Setting the adapter is enough to show the list; the notifyDataSetChanged call that
            // follows repeats the refresh.
            rvTestSeries.adapter = (adapter)
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.toString()
            ErrorReporter.report()
        }
    }

    override fun setTestSeriesSubject(dataModelList: List<TestSeriesSubjectDataModel>?) {
        // Two or more subjects open the subject list with type "test". Exactly one subject opens
        // the test title screen directly for that subjectId. No subjects opens the title screen
        // without a subjectId. testid is -1 in both title cases.
        if (!AppUtils.isEmpty(dataModelList)) {
            if (dataModelList!!.size >= 2) {
                val subjectIntent = Intent(
                    requireActivity(),
                    TestSeriesSubjectActivity::class.java
                )
                subjectIntent.putExtra("type", "test")
                startActivity(subjectIntent)
            } else {
                val i = Intent(this.requireActivity(), NewTestTitleActivity::class.java)
                i.putExtra("isPurchased", testSeriesIsPaid)
                i.putExtra("title", "title")
                i.putExtra("subjectId", dataModelList[0].subjectid)
                i.putExtra("testid", -1)
                startActivity(i)
            }
        } else {
            val i = Intent(this.requireActivity(), NewTestTitleActivity::class.java)
            i.putExtra("isPurchased", testSeriesIsPaid)
            i.putExtra("title", "title")
            i.putExtra("testid", -1)
            startActivity(i)
        }
    }

    override fun setTestimonials(list: List<TestimonialsDataModel>?) {
        // A new TestimonialsAdapter is attached on each non-empty reply; null or empty hides the
        // layout.
        if (!AppUtils.isEmpty(list)) {
            binding.testimonials.testimonialsLayout.visibility = (View.VISIBLE)

            val testimonialsAdapter = TestimonialsAdapter()
            binding.testimonials.testimonialsRecycler.adapter = (testimonialsAdapter)
            testimonialsAdapter.setItems(list!!)
        } else {
            binding.testimonials.testimonialsLayout.visibility = (View.GONE)
        }
    }

    override fun setUserAppCategories(list: List<AppCategoryDataModel>?) {
        // Categories are shown in a horizontal list; null or empty hides the layout.
        if (!AppUtils.isEmpty(list)) {
            binding.userCategoriesLayout.visibility = (View.VISIBLE)

            val adapter = AppCategoryAdapter(list!!, 1)
            val layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.userCategoriesRecycler.layoutManager = layoutManager
            binding.userCategoriesRecycler.adapter = adapter
        } else {
            binding.userCategoriesLayout.visibility = (View.GONE)
        }
    }

    override fun setView(feedDataModelList: List<FeedDataModel>?) {
        // The feed list only decides whether FeedActivity opens; empty shows "No posts".
        if (AppUtils.isEmpty(feedDataModelList)) {
            showNoDataToast("Posts")
            return
        }
        startActivity(Intent(context, FeedActivity::class.java))
    }

    override fun showCouponMessage(
        couponModel: DiscountModel?,
        discountReq: DiscountRequestModel?
    ) {
        // The coupon result is drawn into the payment dialog that startPayment opened most
        // recently, through paymentsBinding.
        dismissDialog()
        setDiscountView(paymentsBinding, couponModel, discountReq)
    }

    override fun showDialog() {
        showPleaseWaitDialog()
    }

    /**
     * Checkout is handed to the host, so the host must be a MainActivity or the cast throws
     * ClassCastException.
     */
    override fun startPayment(customOrderModel: CustomOrderModel) {
        (activity as MainActivity).razorPayCheckout(
            requireActivity(),
            customOrderModel
        )
    }

    override fun tileOnClick(position: Int) {
        // A numbered click carries no Tile, so only the position number decides the screen in
        // redirectTileOnClick.
        redirectTileOnClick(null, position)
    }

    override fun viewCourse(model: CourseModel) {
        // When a course demands Aadhaar ("1") and the feature is enabled, verification runs first,
        // and aadhaarVerified continues once it succeeds.
        if (!AppUtils.isEmptyString(model.isAadharMandatory) && model.isAadharMandatory == "1" && AppConfig.isAadhaarEnabled()){
            checkForAadhaarVerification(model)
            return
        }

        // The course is selected in the view model before the tab contents screen starts.
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(
            Intent(activity, FolderCourseTabContentsActivity::class.java)
        )
    }

    override fun viewDemo(model: CourseModel) {
        // The demo opens the same tab contents screen as viewCourse, without the Aadhaar check.
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(
            Intent(activity, FolderCourseTabContentsActivity::class.java)
        )
    }

    override fun viewDetails(model: CourseModel) {
        // Like paymentOptions, the new folder UI opens the explore screen and the old UI the
        // detail screen.
        folderCourseViewModel.setSelectedCourse(model)
        if (newUiInFolderCourses) {
            startActivity(
                Intent(activity, FolderCourseExploreActivity::class.java)
            )
            return
        }
        startActivity(
            Intent(activity, FolderCourseDetailActivity::class.java)
        )
    }

    override fun insertLead(model: QuizTitleModel) {
        // Example: a quiz whose id is "7" leads to insertLead("Attempted", 12, 7); an id that is
        // not an integer throws in toInt.
        insertLead("Attempted", 12, model.id.toInt())
    }

    override fun setSelectedTestSeries(model: TestSeriesModel?) {
        // hideSolution is reset before the new selection is made, so a value left over from an
        // earlier series does not carry over.
        testSeriesViewModel.hideSolution = false

        testSeriesViewModel.setSelectedTestSeries(model)
    }

    override fun tileOnClick(tile: Tile) {
        // Passing -1 means only the tile's type decides, since no block in redirectTileOnClick
        // tests -1.
        redirectTileOnClick(tile, -1)
    }

    override fun startPayment(model: TestSeriesModel?) {
        // When payments are disabled, a toast replaces the whole flow and nothing is opened.
        if (AppConfig.isPaymentDisabled()) {
            Toast.makeText(
                context,
                "This option isn't available",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // A null model throws at !!. Offline test series ("1") go to the offline form after being
        // stored in the view model instead of opening the payment dialog.
        if (!AppUtils.isEmptyString(model!!.offlineTest) && model.offlineTest == "1") {
            testSeriesViewModel.setOfflineTestSeries(model)
            startActivity(
                Intent(
                    requireActivity(),
                    OfflineTestFormActivity::class.java
                )
            )
        } else {
            // The dialog model carries the series id, type, title, logo and price fields. The
            // price plan id comes from COURSE_SELECTED_PRICE_PLAN_ID, or an empty string when none
            // is stored.
            val paymentModel = DialogPaymentModel(
                model.id,
                PurchaseType.TestSeries,
                model.title,
                model.logo,
                model.offerPrice,
                model.priceWithoutGst,
                model.price,
                model.priceKicker,
                0,
                0,
                "",
                null,
                "",
                null,
                false,
                null,
                null,
                sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""),
                "",
                0,
                model.testPassCompulsory,
                model.disableDiscountCode,
                "",
                "",
                "",
                "",
                ""
            )
            // The new dialog binding is kept in paymentsBinding so that showCouponMessage can
            // later update its discount view.
            paymentsBinding = PaymentDialogBinding.inflate(layoutInflater)
            val paymentDialog =
                PaymentDialogHelper(context, playBillingHelper)
            paymentDialog.showPaymentDialog(
                paymentsBinding,
                paymentModel,
                customPaymentViewModel,
                this,
                this,
                null
            )
        }
    }

    /**
     * The callbacks from here to the end have empty bodies, so these events are ignored on this
     * screen.
     */
    override fun click(model: FeedDataModel?) {}

    override fun loadingData(isLoading: Boolean) {}

    fun moveToTestSeriesFragment() {}

    fun noData() {}

    override fun setCategories(list: List<CourseCategoryItem>?) {}

    override fun setCourseSubs(list: List<CourseModel>?) {}

    override fun setCourses(list: List<CourseModel>?) {}

    override fun setFolderCourse(model: CourseModel?) {}

    override fun setFolderCourses(list: List<CourseModel>?, position: Int) {}

    override fun setFolderFilterFourCourses(list: List<CourseModel>?, position: Int, showAll: Boolean) {}

    override fun setLayoutForNoConnection() {}

    override fun setQuizExams(list: List<QuizExam>?) {}

    override fun setQuizTestSeries(list: List<QuizTestSeriesDataModel>?) {}

    override fun successfullyPostedTestimonial() {}

    override fun userCategoryUpdated() {}
}
