/*
 * Builds a home screen around one directly opened folder course, showing its contents row and its
 * bonus and free-episode tabs, alongside configurable tiles, sliders, featured courses,
 * testimonials, quick links and live classes. onViewCreated creates the view models and draws
 * every section it can from cached data. It then asks the view models for fresh data, passing this
 * fragment as the receiver, and the many callback methods below set adapters and show or hide
 * sections. setFolderCourses, setParentContents and setCourseContentsV2 pass courseId,
 * parentFolderId and currentFolderId between them to load the course contents. Much state travels
 * through shared preference keys such as NEW_COURSE_FILTER, TILES_CONFIG and HOME_TILES, which
 * clicks write just before starting another activity.
 */
package com.tornevo.core.fragment

import I6.a_2
import android.app.Activity
import android.app.Dialog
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.OttFragmentBinding
import app.binding.PaymentDialogBinding
import app.callback.CategoriesDialogView
import app.callback.CounsellingView
import app.callback.CouponView
import app.callback.CourseContentsView
import app.callback.CourseView
import app.callback.FeaturedCoursesView
import app.callback.FeaturedFoldersView
import app.callback.FeedView
import app.callback.FolderCoursesView
import app.callback.FragmentCallback
import app.callback.LiveVideosView
import app.callback.LoadingListView
import app.callback.PopupView
import app.callback.SliderView3
import app.callback.TestPassView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import app.callback.VideoDetailsLoaderView
import app.callback.VideoDetailsView
import app.callback.VideoPositionView
import app.callback.YoutubeView
import com.github.islamkhsh.CardSliderIndicator
import com.github.islamkhsh.CardSliderViewPager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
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
import com.tornevo.core.activity.ItemFilter
import com.tornevo.core.activity.JobAlertActivity
import com.tornevo.core.activity.LinkedCourseActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.activity.MockTestPDFActivity
import com.tornevo.core.activity.NavigationLiveClassActivity
import com.tornevo.core.activity.NewBlogActivity
import com.tornevo.core.activity.NoteActivity
import com.tornevo.core.activity.OfflineCenterActivity
import com.tornevo.core.activity.OttCourseDetailPage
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
import com.tornevo.core.activity.TeachersActivity
import com.tornevo.core.activity.TestPassNewActivity
import com.tornevo.core.activity.TestSeriesActivity
import com.tornevo.core.activity.TestimonialActivity
import com.tornevo.core.activity.TimeTableVideoActivity
import com.tornevo.core.activity.WebViewActivity
import com.tornevo.core.activity.YoutubeClassActivity2
import com.tornevo.core.activity.YoutubeMembershipActivity
import com.tornevo.core.activity.ZoneActivity
import com.tornevo.core.activity.ZoomRecordActivity
import com.tornevo.core.adapter.AppCategoryAdapter
import com.tornevo.core.adapter.CardSliderAdapter
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.ContentListener
import com.tornevo.core.adapter.ContentsAdapter
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseAdapter2
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.DialogCourseAdapter
import com.tornevo.core.adapter.FolderCourseAdapter
import com.tornevo.core.adapter.FolderNewCourseAdapter
import com.tornevo.core.adapter.HomeQuickLinkAdapter
import com.tornevo.core.adapter.HomeTileAdapter
import com.tornevo.core.adapter.LiveClassAdapter
import com.tornevo.core.adapter.MarketingCardAdapter
import com.tornevo.core.adapter.PredicateWrapper
import com.tornevo.core.adapter.SliderImageAdapter
import com.tornevo.core.adapter.SocialLinksAdapter
import com.tornevo.core.adapter.SubscriptionListener
import com.tornevo.core.adapter.TestimonialsAdapter
import com.tornevo.core.adapter.ThemedTilesAdapter
import com.tornevo.core.adapter.TileClickListener
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.AppCategoryDataModel
import com.tornevo.core.model.ChannelDataResponse
import com.tornevo.core.model.CounsellingDataModel
import com.tornevo.core.model.CourseCategoryItem
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.CustomResponse
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.FeedDataModel
import com.tornevo.core.model.FolderCourseContentsModel
import com.tornevo.core.model.GridModel
import com.tornevo.core.model.MarketingNotification
import com.tornevo.core.model.NavigationLiveClassDataModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.QuickLinkDataModel
import com.tornevo.core.model.SocialLinksModel
import com.tornevo.core.model.TestPassSubscriptionDataModel
import com.tornevo.core.model.TestimonialsDataModel
import com.tornevo.core.model.Tile
import com.tornevo.core.model.TilesModel
import com.tornevo.core.model.YoutubeSubsciptionData
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.utils.GridSpacingItemDecoration
import com.tornevo.core.viewmodel.CounsellingViewModel
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FeedViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel
import com.tornevo.core.viewmodel.QuickLinkViewModel
import com.tornevo.core.viewmodel.SettingViewModel
import com.tornevo.core.viewmodel.TestPassViewModel
import com.tornevo.core.viewmodel.VideoRecordViewModel
import config.AppConfig
import settings.SettingsInterfaceImpl
import state.RefreshFlags
import image.ImageLoader
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import logging.ErrorReporter
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import guide.DismissType
import guide.GuideGravity as Gravity
import guide.PointerType
import storage.MarketingNotificationStore
import display.DimensionUtils

/**
 * One fragment implements every listener and view callback interface, so each view model request
 * can pass this and its answer comes back to a method in this class. The methods grouped at the
 * end have empty bodies, so those callbacks are accepted and dropped without any effect on the
 * screen.
 */
class OTTFragment : CustomFragment(), CategoriesDialogView,
    SliderView3, CourseListener, CourseActionListener, FeaturedFoldersView, CouponView, CounsellingView,
    FeedView, CourseActionListener2, CourseClickListener3, FeaturedCoursesView, CourseView, TestimonialsView,
    CourseClickListener, UserCategoriesView, TestPassView, CategoryListener, FolderCoursesView, CourseContentsView,
    ContentListener, VideoDetailsLoaderView, VideoPositionView, TileClickListener, LoadingListView,
    SubscriptionListener, YoutubeView, LiveVideosView {
    /**
     * Companion members take the fragment as an argument and reach its private fields and view
     * models, so they act as its click and load handlers without holding an instance of their own.
     */
    companion object {
        /**
         * Held by the companion and therefore shared by every instance of the fragment;
         * onViewCreated replaces it each time a view is created, so the last created view decides
         * its value.
         */
        var settingsInterface: SettingsInterface? = null
        /**
         * Fires whatever click listener the first section's layout already has, as if the user had
         * tapped it; the cast requires that layout to be a LinearLayout or it throws.
         */
        fun clickFirstSection(fragment: OTTFragment, v : View){
             (fragment.binding.firstSection.layout as LinearLayout).callOnClick()

        }

        /**
         * Gives each episode tab its custom view. Position 0 gets the bonus title and position 1
         * the free-episode title, and any other position gets an empty title. Tab 0 starts in the
         * selected style, with its image shown and sky-blue text, and every other tab starts
         * plain. The listener added in bonusAndFreeEpisode switches these styles as the selection
         * changes later.
         */
        private fun configureEpisodeTab(
            context: FragmentActivity,
            fragment: OTTFragment,
            tab: TabLayout.Tab,
            position: Int
        ) {
            // Inflated with no parent, since the tab takes the view over as its custom view a few
            // lines below.
            val customView = LayoutInflater.from(context).inflate(R.layout.item_tab, null)
            val titleTextView = customView.findViewById<TextView>(R.id.titleView)
            titleTextView.text = when (position) {
                0 -> fragment.context.resources.getString(R.string.bonus_content)
                1 -> fragment.context.resources.getString(R.string.free_episodes)
                else -> ""
            }
            tab.customView = customView
            if (position == 0) {
                customView.findViewById<ImageView>(R.id.imgView).visibility = View.VISIBLE
                titleTextView.setTextColor(fragment.resources.getColor(R.color.sky_blue, null))
            } else {
                customView.findViewById<ImageView>(R.id.imgView).visibility = View.GONE
                titleTextView.setTextColor(fragment.resources.getColor(R.color.textColor, null))
            }
        }

        /**
         * Shows any featured courses the view models already hold, then always asks for fresh
         * ones, so a cached list appears at once and the request may bring newer data.
         * mainFeaturedFolderCoursesInHome is fixed at true, so the folder part depends only on
         * featuredFolderCoursesInHome; the normal part depends on featuredNormalCoursesInHome. An
         * empty cache skips the immediate draw but not the request.
         */
        fun loadFeaturedCourses(fragment: OTTFragment) {
            if (fragment.mainFeaturedFolderCoursesInHome && fragment.featuredFolderCoursesInHome) {
                if (!AppUtils.isEmptyList(fragment.folderCourseViewModel.featuredFolderCourses)) {
                    fragment.setFeaturedFolderCourses(fragment.folderCourseViewModel.featuredFolderCourses)
                }
                fragment.folderCourseViewModel.getFeaturedFolderCourses(fragment)
            }
            if (fragment.featuredNormalCoursesInHome) {
                if (!AppUtils.isEmptyList(fragment.courseViewModel.featuredNormalCourses)) {
                    fragment.setFeaturedNormalCourses(fragment.courseViewModel.featuredNormalCourses)
                }
                fragment.courseViewModel.getFeaturedNormalCourses(fragment)
            }
        }

        /**
         * Switches the stored language between 'en' and 'hi'; any other stored value is left
         * unchanged and only the restart below happens. The activity is then finished and started
         * again with its own intent, so the whole screen is rebuilt under the new setting.
         */
        private fun toggleLanguage(fragment: OTTFragment, v : View){
            if ("en" == fragment.settingViewModel.language) {
                fragment.settingViewModel.language = "hi"
            } else if ("hi" == fragment.settingViewModel.language) {
                fragment.settingViewModel.language = "en"
            }
            // The intent is read before finish so the same launch data restarts the activity; the
            // cast requires the fragment's context to be an Activity.
            val intent = (fragment.context as Activity).intent
            fragment.requireActivity().finish()
            fragment.requireActivity().startActivity(intent)
        }

        /**
         * Stores folder filter key one under NEW_COURSE_FILTER and then opens the folder course
         * list, passing the section's on-screen heading, run through formatTitle, as the title
         * extra.
         */
        fun openNewCourseFolder(fragment: OTTFragment, v : View) {
            fragment.sharedPreferences.edit()
                .putString("NEW_COURSE_FILTER", AppConfig.getFolderCoursesFilterOneKey()).apply()
            val intent = Intent(fragment.context, FolderCoursesActivity::class.java)
            intent.putExtra("title", AppUtils.formatTitle(fragment.binding.newCoursesTitle.text.toString()))
            fragment.startActivity(intent)
        }

        /**
         * Works like openNewCourseFolder, but stores filter key two and takes its title from the
         * other courses heading.
         */
        fun openOtherCourseFolder(fragment: OTTFragment, v : View) {
                fragment.sharedPreferences.edit()
                    .putString("NEW_COURSE_FILTER", AppConfig.getFolderCoursesFilterTwoKey()).apply()
                val intent = Intent(fragment.context, FolderCoursesActivity::class.java)
            intent.putExtra("title", AppUtils.formatTitle(fragment.binding.otherCoursesTitle.text.toString()))
            fragment.startActivity(intent)
        }

        /**
         * Only a configured activity name containing 'Folder' has the main tile filter written to
         * NEW_COURSE_FILTER; for any other name that key is left untouched before the screen
         * opens.
         */
        fun openConfiguredActivity(fragment: OTTFragment, v: View) {
            if (AppConfig.getMainTileActivity().contains("Folder")) {
                fragment.sharedPreferences.edit()
                    .putString("NEW_COURSE_FILTER", AppConfig.getMainTileFilterKey()).apply()
            }
            // The name is resolved at runtime under com.tornevo.core.activity. A name that does not
            // resolve throws ClassNotFoundException here.
            val intent = Intent(
                fragment.requireContext(),
                Class.forName(
                    "com.tornevo.core.activity." + AppConfig.getMainTileActivity()
                )
            )
            // Every screen opened this way gets the same title, the free string, whatever class
            // the configuration names.
            intent.putExtra("title", AppUtils.getString(R.string.free))
            fragment.startActivity(intent)
        }

        /**
         * Requests the folder course contents with the fragment as receiver and 0 as the second
         * argument, the same request onViewCreated makes when no cached courses exist and onResume
         * makes after a refresh flag change.
         */
        fun loadFolderContents(fragment: OTTFragment) {
            fragment.folderCourseViewModel.getFolderCoursesContent(fragment, 0)
        }

        fun openYoutubeMembership(fragment: OTTFragment, v: View) {
            val activity = fragment.activity
            fragment.startActivity(Intent(activity, YoutubeMembershipActivity::class.java))
        }
        
        fun openTestimonial(fragment: OTTFragment, v: View) {
                fragment.startActivity(
                    Intent(
                        fragment.context,
                        TestimonialActivity::class.java
                    )
                )
        }
        
        /**
         * Shows the horizontal scroll guide once the top of the scroll content's visible area is
         * at or above 1300 pixels in screen coordinates, and only while GUIDE_SHOWN is still
         * false. showGuide sets that flag, so later scroll events do not show it again.
         */
        private fun onScrollChanged(
            fragment: OTTFragment,
            v: View,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            val clippingRect = Rect()
            // getGlobalVisibleRect fills the rect with the visible part of the scroll content in
            // screen coordinates, and only its top edge is used below.
            fragment.binding.scrollView.getChildAt(0).getGlobalVisibleRect(clippingRect)
            if (clippingRect.top <= 1300) {
                if (!fragment.sharedPreferences.getBoolean("GUIDE_SHOWN", false)) {
                    fragment.showGuide()
                }
            }
        }
    }

    /**
     * Set in onCreateView and used by nearly every method, so none of them may run before the view
     * exists or they throw for an uninitialized lateinit.
     */
    lateinit var binding: OttFragmentBinding

    /**
     * Set from requireActivity at the start of onViewCreated; it shadows the base activity
     * property, and any use before that point throws.
     */
    private lateinit var activity: Activity

    private lateinit var settingViewModel: SettingViewModel

    /**
     * Links taken from the dashboard view model when socials are shown; socialContacts submits
     * this list to its grid adapter.
     */
    private var socialLinks: List<SocialLinksModel>? = null

    private lateinit var courseViewModel: CourseViewModel

    private lateinit var feedViewModel: FeedViewModel

    /**
     * Handed to setDiscountView when a coupon result arrives, together with the discount and the
     * request that produced it.
     */
    private var paymentsBinding: PaymentDialogBinding? = null

    private lateinit var counsellingViewModel: CounsellingViewModel

    /**
     * Nullable, unlike the other view models, and dereferenced with !! once onViewCreated has
     * assigned it.
     */
    private var liveClassesViewModel: NavigationLiveClassViewModel? = null

    private lateinit var quickLinkViewModel: QuickLinkViewModel

    private lateinit var videoRecordViewModel: VideoRecordViewModel

    private lateinit var folderCourseViewModel: FolderCourseViewModel

    private lateinit var testPassViewModel: TestPassViewModel

    lateinit var liveClassAdapter: LiveClassAdapter

    lateinit var homeQuickLinkAdapter: HomeQuickLinkAdapter

    /**
     * Same view as binding.quickLinksRecycler, stored in onViewCreated before the quick link
     * adapter is attached.
     */
    private lateinit var quicklinksRecycler: RecyclerView

    /**
     * Replaced by a new adapter each time a non-empty featured normal course list arrives.
     */
    private var courseAdapter: CourseAdapter2? = null

    /**
     * First course of the last list given to setFolderCourses. Its isPaid value picks the free or
     * paid layout and the contents adapter's paid flag, and showDetails opens it. Null until that
     * list arrives.
     */
    private var directAccessCourse: CourseModel? = null

    /**
     * Starts empty, is set to the configured latent bonus course id in onViewCreated, and is
     * filled from directAccessCourse only while still blank, so a configured id is never replaced
     * by the course list.
     */
    private var courseId: String = ""

    /**
     * Folder whose contents getFolderContents requests; it stays '-1' until setParentContents sets
     * it to the latent bonus parent id.
     */
    private var currentFolderId: String = "-1"

    /**
     * Last non-empty contents list given to setCourseContentsV2, with played flags already set on
     * its records.
     */
    private var videoListData: List<AllRecordModel> = ArrayList()

    /**
     * Title of the last tapped tile, recorded by redirectTileOnClick before it tries to open
     * anything, so it is set even when opening fails.
     */
    private var currentTileTitle: String? = null

    /**
     * Tiles parsed from TILES_CONFIG by initTiles, or null when nothing parses.
     * setTestPassSubscriptions filters its tile list in place for users without a paid pass.
     */
    private var tilesModel: TilesModel? = null

    /**
     * Set by addAllTiles as a copy of the built-in tiles; setGradleTiles replaces its first six
     * slots and trims it to six entries before it is shown.
     */
    private lateinit var tileItems: ArrayList<GridModel>

    /**
     * Every built-in tile in a fixed order, rebuilt from scratch by each addAllTiles call.
     */
    private lateinit var totalTiles: ArrayList<GridModel>

    /**
     * Last position reported through setVideoPosition; it starts at 0 before any report arrives.
     */
    private var adapterClickedPosition: Int? = 0

    /**
     * Parent folder for the contents request. It starts as the latent bonus parent id, then takes
     * the first content item's parentId, the passed parentId when contents are empty, or null
     * after an empty parent list.
     */
    private var parentFolderId: String? = null

    /**
     * Grows by the size of each live class list shown, so it counts every item received across
     * calls rather than the current list alone.
     */
    private var startIndex: Int = 0

    private lateinit var folderCourseAdapter: FolderCourseAdapter

    private lateinit var folderNewCourseAdapter: FolderNewCourseAdapter

    private lateinit var contentsAdapter: ContentsAdapter

    /**
     * Last refresh flag this fragment has acted on; onResume reloads folder contents only when the
     * current flag differs from it.
     */
    private var previousRefreshValue: Boolean = RefreshFlags.refresh

    private val configHelper: AppConfig = AppConfig.instance

    /**
     * These settings are read once when the fragment object is built, so a configuration change
     * afterwards is not seen until a new fragment instance is created.
     */
    private val cardTypeSlider: Boolean = AppConfig.isCardTypeSlider()

    private val showTestimonials: Boolean = AppConfig.isShowTestimonials()

    private val helplineInHome: Boolean = AppConfig.isHelplineInHome()

    private val hideSlider: Boolean = AppConfig.isHideSlider()

    private val infoInHome: String = AppConfig.getInfoInHome()

    private val poweredByAppx: Boolean = AppConfig.isPoweredByAppx()

    private val showSocialsInHome: Boolean = AppConfig.isShowSocialsInHome()

    private val sliderDelay: Int = AppConfig.getSliderDelay()

    private val testimonialDisplay: Boolean = AppConfig.isTestimonialDisplay()

    private val showNewTestimonialUi: Boolean = AppConfig.isShowNewTestimonialUi()

    private val appCategoryInHome: Boolean = AppConfig.isAppCategoryInHome()

    private val featuredFolderCoursesInHome: Boolean = AppConfig.isFeaturedFolderCoursesInHome()

    private val featuredNormalCoursesInHome: Boolean = AppConfig.isFeaturedNormalCoursesInHome()

    private val showUnPurchasedCourses: Boolean = AppConfig.isShowUnPurchasedCourses()

    /**
     * Fixed at true, so loadFeaturedCourses effectively tests only featuredFolderCoursesInHome for
     * the folder part.
     */
    private val mainFeaturedFolderCoursesInHome: Boolean = true

    /**
     * True only when the basic config exists and its badge value is exactly the string '1'; a
     * missing, empty or different value gives false and the badge request in onViewCreated is
     * skipped.
     */
    private val showYtMembershipBadge: Boolean =
        if (AppConfig.hasBasicConfig && !AppUtils.isNullOrEmpty(AppConfig.config.basic.SHOW_YT_MEMBERSHIP_BADGE))
            "1" == AppConfig.config.basic.SHOW_YT_MEMBERSHIP_BADGE
        else false

    /**
     * Configured parent folder of the bonus contents, or an empty string when the basic config or
     * the value is missing; the !! is reached only after the emptiness check has passed.
     */
    private val latentBonusParentId: String =
        if (AppConfig.hasBasicConfig && !AppUtils.isNullOrEmpty(AppConfig.config.basic.LATENT_BONUS_PARENT_ID))
            AppConfig.config.basic.LATENT_BONUS_PARENT_ID!!
        else ""

    /**
     * Configured bonus course id with the same empty-string fallback as the parent id;
     * onViewCreated copies it into courseId before any course list arrives.
     */
    private val latentBonusCourseId: String =
        if (AppConfig.hasBasicConfig && !AppUtils.isNullOrEmpty(AppConfig.config.basic.LATENT_BONUS_COURSE_ID))
            AppConfig.config.basic.LATENT_BONUS_COURSE_ID!!
        else ""

    private val enableRecaptchaOnVideo: Boolean = AppConfig.isRecaptchaOnVideoEnabled()

    /**
     * Rebuilds both tile lists from scratch on every call: totalTiles gets each built-in tile and
     * tileItems a copy of that list. The last number of each entry matches a code tested in
     * redirectTileOnClick; for example 'Test Series' carries 4, which opens TestSeriesActivity.
     * The list holds 67 entries, and removeRemainingItems later cuts tileItems down to six.
     */
    private fun addAllTiles() {
        totalTiles = ArrayList()
        tileItems = ArrayList()

        totalTiles.add(GridModel("Courses", R.drawable.sitting_courses, R.drawable.bg_courses, 0, 1))
        totalTiles.add(GridModel("Paid Courses", R.drawable.sitting_courses, R.drawable.bg_courses, 0, 16))
        totalTiles.add(GridModel("Featured Classes", R.drawable.learning, R.drawable.bg_featured_classes, 0, 3))
        totalTiles.add(GridModel("Free Classes", R.drawable.ic_gift, R.drawable.bg_featured_classes, 0, 2))
        totalTiles.add(GridModel("Test Series", R.drawable.testseries, R.drawable.toddler, 0, 4))
        totalTiles.add(GridModel("Daily Quiz", R.drawable.today, R.drawable.question, 0, 7))
        totalTiles.add(GridModel("Study Material", R.drawable.ic_study_material, R.drawable.closed_book, 0, 5))
        totalTiles.add(GridModel("Current Affairs", R.drawable.current_affairs, R.drawable.currentaffairs_pex, 0, 6))
        totalTiles.add(GridModel("Job Alerts", R.drawable.website, R.drawable.ic_video, 0, 13))
        totalTiles.add(GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.bg_previous_year, 0, 11))
        totalTiles.add(GridModel("Notes", R.drawable.ic_book, R.drawable.bg_notes, 0, 15))
        totalTiles.add(GridModel("Books", R.drawable.books, R.drawable.toddler, 0, 12))
        totalTiles.add(GridModel("Discussion", R.drawable.discuss, R.drawable.expand, 0, 14))
        totalTiles.add(GridModel("Blog", R.drawable.levers, R.drawable.currentaffairs_pex, 0, 10))
        totalTiles.add(GridModel("E-Books", R.drawable.internet, R.drawable.ic_document, 0, 17))
        totalTiles.add(GridModel("QR Code", R.drawable.scan_code, R.drawable.currentaffairs_pex, 0, 18))
        totalTiles.add(GridModel("Books", R.drawable.scan_code, R.drawable.currentaffairs_pex, 0, 19))
        totalTiles.add(GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.bg_previous_year, 0, 20))
        totalTiles.add(GridModel("My TimeTable", R.drawable.timetable, R.drawable.samosa, 0, 9))
        totalTiles.add(GridModel("Mock Test PDF", R.drawable.file, R.drawable.bg_previous_year, 0, 22))
        totalTiles.add(GridModel("Syllabus", R.drawable.prayer_beads, R.drawable.no_connection, 0, 21))
        totalTiles.add(GridModel("Telegram Group", R.drawable.ic_telegram, R.drawable.bg_previous_year, 0, 23))
        totalTiles.add(GridModel("Pen Drive Courses", R.drawable.pendrive, R.drawable.bg_pen_drive_courses, 0, 24))
        totalTiles.add(GridModel("Google Drive Courses", R.drawable.goggle, R.drawable.ic_float, 0, 25))
        totalTiles.add(GridModel("Teachers", R.drawable.teachers, R.drawable.notice, 0, 26))
        totalTiles.add(GridModel("Teachers", R.drawable.teachers, R.drawable.notice, 0, 27))
        totalTiles.add(GridModel("Timetable", R.drawable.morning, R.drawable.bg_timetable, 0, 28))
        totalTiles.add(GridModel("Zoom Classes", R.drawable.video_call, R.drawable.video_call, 0, 30))
        totalTiles.add(GridModel("Live Tests", R.drawable.online_test, R.drawable.question, 0, 8))
        totalTiles.add(GridModel("Audio", R.drawable.music, R.drawable.ic_music, 0, 33))
        totalTiles.add(GridModel("Telegram", R.drawable.ic_previous_year, R.drawable.ic_previous_year, 0, 34))
        totalTiles.add(GridModel("PDF & Ebooks", R.drawable.pdf, R.drawable.attendance, 0, 35))
        totalTiles.add(GridModel("", R.drawable.tile_course_bg_1, R.drawable.tile_course_bg_icon_1, 0, 36))
        totalTiles.add(GridModel("", R.drawable.tile_course_bg_2, R.drawable.tile_course_bg_icon_2, 0, 41))
        totalTiles.add(GridModel("", R.drawable.tile_course_bg_3, R.drawable.tile_course_bg_icon_3, 0, 49))
        totalTiles.add(GridModel("", R.drawable.tile_course_bg_4, R.drawable.tile_course_bg_icon_4, 0, 50))
        totalTiles.add(GridModel("Books", R.drawable.scan_code, R.drawable.currentaffairs_pex, 0, 16))
        totalTiles.add(GridModel("External Books", R.drawable.internet, R.drawable.closed_book, 0, 39))
        totalTiles.add(GridModel("Links", R.drawable.linked, R.drawable.bg_links, 0, 40))
        totalTiles.add(GridModel("Bytes", R.drawable.current_affairs, R.drawable.byte_icon2, 0, 42))
        totalTiles.add(GridModel("Posts", R.drawable.pept_mart, R.drawable.bg_previous_year, 0, 43))
        totalTiles.add(GridModel("Offline Centres", R.drawable.location2, R.drawable.scholarship_icon, 0, 44))
        totalTiles.add(GridModel("Counselling", R.drawable.arts, R.drawable.ribbon, 0, 45))
        totalTiles.add(GridModel("REDIRECT", R.drawable.redirect, R.drawable.open_book, 0, 46))
        totalTiles.add(GridModel("Special Class", R.drawable.notification, R.drawable.lightbulb, 0, 48))
        totalTiles.add(GridModel("Courses", R.drawable.premium_bg, R.drawable.premium_icon, 0, 52))
        totalTiles.add(GridModel("Video Doubts", R.drawable.medical_video, R.drawable.bg_video_doubts, 0, 51))
        totalTiles.add(GridModel("Courses", R.drawable.tile_course_bg_1, R.drawable.tile_course_bg_icon_1, 0, 53))
        totalTiles.add(GridModel("Courses", R.drawable.tile_course_bg_2, R.drawable.tile_course_bg_icon_2, 0, 54))
        totalTiles.add(GridModel("Courses", R.drawable.tile_course_bg_3, R.drawable.tile_course_bg_icon_3, 0, 56))
        totalTiles.add(GridModel("Courses", R.drawable.tile_course_bg_4, R.drawable.tile_course_bg_icon_4, 0, 57))
        totalTiles.add(GridModel("Courses", R.drawable.tile_course_bg_5, R.drawable.tile_course_bg_icon_5, 0, 59))
        totalTiles.add(GridModel("Courses", R.drawable.tile_course_bg_7, R.drawable.tile_course_bg_icon_71, 0, 64))
        totalTiles.add(GridModel("Courses", R.drawable.tile_course_bg_7, R.drawable.tile_course_bg_icon_7, 0, 65))
        totalTiles.add(GridModel("Courses", R.drawable.tile_course_bg_8, R.drawable.tile_course_bg_icon_8, 0, 66))
        totalTiles.add(GridModel("Folder Level Courses", R.drawable.purchase, R.drawable.no_connection_v2, 0, 58))
        totalTiles.add(GridModel("Shorts", R.drawable.link, R.drawable.ic_float_v2, 0, 60))
        totalTiles.add(GridModel("Current Affairs", R.drawable.cross_planet, R.drawable.cross_planet_v3, 0, 61))
        totalTiles.add(GridModel("Blogs", R.drawable.error, R.drawable.write, 0, 55))
        totalTiles.add(GridModel("Folder Free Courses", R.drawable.buy, R.drawable.buy_v2, 0, 62))
        totalTiles.add(GridModel("Linked Courses", R.drawable.competitive_exam_bg, R.drawable.competitive_exam, 0, 63))
        totalTiles.add(GridModel("Market News", R.drawable.market, R.drawable.market_v2, 0, 67))
        totalTiles.add(GridModel("Stock Tracker", R.drawable.stock_tracker_bg, R.drawable.stock_tracker_icon, 0, 68))
        totalTiles.add(GridModel("My Zone", R.drawable.my_zone_bg, R.drawable.my_zone_icon, 0, 69))
        totalTiles.add(GridModel("Web View", R.drawable.world, R.drawable.world_v2, 0, 70))
        totalTiles.add(GridModel("Test Pass", R.drawable.test_pass_big_icon, R.drawable.test_pass_small_icon, 0, 71))
        totalTiles.add(GridModel("Membership", R.drawable.test_pass_big_icon, R.drawable.test_pass_small_icon, 0, 72))

        // tileItems holds the same GridModel objects in its own list, so setGradleTiles can
        // replace and remove its slots without changing totalTiles.
        tileItems.addAll(totalTiles)
    }

    /**
     * Resizes the pager to the natural height of the page at position. The page is measured with
     * its current width fixed and no height limit, and that measured height becomes the pager's
     * layout height. A position with no fragment, or a fragment with no view yet, leaves the
     * height unchanged; the adapter must be a ViewPagerAdapter or the cast throws.
     */
    private fun adjustViewPagerHeight(position: Int, viewPager: ViewPager2) {
        val viewPagerAdapter = viewPager.adapter as ViewPagerAdapter
        val fragment = viewPagerAdapter.fragments.getOrNull(position)

        fragment?.view?.let { view ->
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    )
                )
            // The params object is written back through the setter, which makes the pager request
            // a new layout with the new height.
            val layoutParams: ViewGroup.LayoutParams = viewPager.layoutParams
            layoutParams.height = view.measuredHeight
            viewPager.layoutParams = layoutParams
        }
    }

    /**
     * Puts two pages in the episode pager, bonus contents flagged as a folder course and free
     * episodes with an empty title, then links the tab strip to the pager. Both pages call
     * callHomeApi(true) on the host after a course purchase, but only when the host is
     * MainActivity. The isAdded check returns early because requireActivity would throw on a
     * detached fragment.
     */
    private fun bonusAndFreeEpisode() {
        if (!isAdded) return
        val context = requireActivity()
        val bundle1 = Bundle()
        bundle1.putBoolean("isFolderCourse", true)
        val bonusFragment = BonusContentsFragment()
        bonusFragment.arguments = bundle1
        bonusFragment.setApiCallback(object : FragmentCallback {
            override fun callHomeApiOnBuyCourseSuccess() {
                if (context is MainActivity) context.callHomeApi(true)
            }
        })
        val bundle = Bundle()
        bundle.putString("title", "")
        val freeEpisodesFragment = FreeEpisodesFragment()
        freeEpisodesFragment.arguments = bundle
        freeEpisodesFragment.setApiCallback(object : FreeEpisodesFragment.BonusCallback {
            override fun callHomeApiOnBuyCourseSuccess() {
                if (context is MainActivity) context.callHomeApi(true)
            }
        })
        binding.viewPager.adapter = ViewPagerAdapter(context, listOf(bonusFragment, freeEpisodesFragment))
        // TabLayoutMediator builds one tab per page through configureEpisodeTab; it runs after the
        // adapter is set, since the tabs are created from the adapter's pages.
        TabLayoutMediator(binding.tabLayout,binding.viewPager) { tab,position ->
            configureEpisodeTab(context,this,tab,position)
        }.attach()
        // Tab 0 is styled as selected again here because the listener added below only reacts to
        // selection changes made after it is registered.
        binding.tabLayout.getTabAt(0)?.customView?.findViewById<ImageView>(R.id.imgView)?.visibility = View.VISIBLE
        binding.tabLayout.getTabAt(0)?.customView?.findViewById<TextView>(R.id.titleView)?.setTextColor(resources.getColor(R.color.sky_blue, null))
        // Selecting a tab shows its image and turns its title sky blue; leaving a tab hides the
        // image and restores the normal text colour; reselecting changes nothing.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<ImageView>(R.id.imgView)?.visibility = View.VISIBLE
                tab.customView?.findViewById<TextView>(R.id.titleView)?.setTextColor(resources.getColor(R.color.sky_blue))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<ImageView>(R.id.imgView)?.visibility = View.GONE
                tab.customView?.findViewById<TextView>(R.id.titleView)?.setTextColor(resources.getColor(R.color.textColor))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Chooses a link for the Facebook page. When the Facebook app is installed with a version code
     * at or above a fixed threshold, an app link of one form is used, and older versions get the
     * page-id form. When the app is missing, getPackageInfo throws NameNotFoundException and the
     * plain page URL is returned.
     */
    private fun getFacebookPageURL(context: Context): String {
        val packageManager = context.packageManager
        return try {
            val versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
            if (versionCode >= 3002850) {
                "fb://facewebmodal/f?href=" + MainActivity.FACEBOOK_URL
            } else {
                "fb://page/" + MainActivity.FACEBOOK_PAGE_ID
            }
        } catch (e: PackageManager.NameNotFoundException) {
            MainActivity.FACEBOOK_URL
        }
    }

    /**
     * Requests the contents of currentFolderId inside courseId with -1 as the second argument,
     * unlike the 0 that setFolderCourses passes, and with the fragment as receiver.
     */
    private fun getFolderContents() {
        folderCourseViewModel.getFolderCoursesContentsV2onOTT(
            this, -1,
            courseId, currentFolderId, null
        )
    }

    /**
     * Scans the tiles for one whose type is exactly 'TEST_PASS' and returns on the first match; an
     * empty list gives false.
     */
    private fun hasTestPassTile(tiles: List<Tile>): Boolean {
        for (tile in tiles) {
            if (tile.type == "TEST_PASS") return true
        }
        return false
    }

    /**
     * Builds both folder course adapters but attaches only one, picked by isNewUiInFolderCourses.
     * setFeaturedFolderCourses checks the same setting to fill the attached one, so the two checks
     * must stay in step. Both adapters are lateinit, so this must run before any featured folder
     * list arrives.
     */
    private fun initFolderCourses() {
        folderNewCourseAdapter = FolderNewCourseAdapter(
            activity, this, true,
            this, this
        )
        folderCourseAdapter = FolderCourseAdapter(
            this,
            true, this
        )
        if (AppConfig.isNewUiInFolderCourses()) {
            binding.folderCoursesRecycler.layoutManager = LinearLayoutManager(this.requireContext())
            binding.folderCoursesRecycler.adapter = folderNewCourseAdapter
        } else {
            binding.folderCoursesRecycler.layoutManager = LinearLayoutManager(this.requireContext())
            binding.folderCoursesRecycler.adapter = folderCourseAdapter
        }
    }

    /**
     * Chooses server tiles or built-in tiles. A stored TILES_CONFIG that parses, is active
     * (isActive() == 1) and has tiles goes to setTiles. A missing key, an inactive config or an
     * empty tile list falls back to setGradleTiles. Gson returns null for the null string a
     * missing key yields, which takes the same fallback.
     */
    private fun initTiles() {
        val tiles = sharedPreferences.getString("TILES_CONFIG", null)
        tilesModel = Gson().fromJson(tiles, TilesModel::class.java)
        if (tilesModel != null) {
            if (tilesModel!!.isActive() == 1 && !AppUtils.isEmptyList(tilesModel!!.tiles)) {
                setTiles(tilesModel!!)
            } else {
                setGradleTiles()
            }
        } else {
            setGradleTiles()
        }
    }

    /**
     * Shows tileItems in a two-column grid with zero spacing and saves the same list as JSON under
     * HOME_TILES. setTiles writes that key too, so HOME_TILES holds whichever tile set was drawn
     * last.
     */
    private fun initTilesAdapter() {
        binding.tilesRecycler.layoutManager = GridLayoutManager(
            context,
            2
        )
        binding.tilesRecycler.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                DimensionUtils.dpToPx(
                    context,
                    0
                )
            )
        )
        binding.tilesRecycler.setHasFixedSize(true)

        sharedPreferences.edit()
            .putString("HOME_TILES", Gson().toJson(tileItems))
            .apply()
        val adapter = HomeTileAdapter(context, tileItems, this)
        binding.tilesRecycler.adapter = adapter
    }

    /**
     * Marks each record as played or not from the FOLDER_PLAYED_VIDEO map stored as JSON.
     * is_played becomes '1' when the map has the record's id as a key and '0' otherwise, and the
     * records are changed in place. An empty stored string parses to null, which marks every
     * record '0'. Nothing happens when the fragment is not added, and missing preferences only
     * show a toast.
     */
    private fun isVideoPresent(`object`: List<AllRecordModel>) {
        val gson = Gson()
        if (isAdded) {
            val preferences = AppUtils.getSharedPreferences(requireActivity())
            if (preferences != null) {
                val json: String? = preferences.getString("FOLDER_PLAYED_VIDEO", "")
                val typeToken = object : TypeToken<HashMap<String?, String?>?>() {}
                val playedVideos: HashMap<String?, String?>? = gson.fromJson(json, typeToken.type)
                for (currentValue in `object`) {
                    if ((playedVideos != null && playedVideos.containsKey(currentValue.id))) currentValue.is_played =
                        "1" else currentValue.is_played = "0"
                }
            } else {
                Toast.makeText(requireActivity(), "local data is null", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Handed to ContentsAdapter as its cover callback and opens the course detail page through
     * showDetails.
     */
    fun onCourseCoverClick() {
        showDetails()
    }

    // Records the tapped tile's title and opens the screen or link that matches its type or code.
    private fun redirectTileOnClick(tile: Tile?, code: Int) {
        // A null tile, which tileOnClick(Int) passes, gives an empty type, title and link, so only
        // the code can match. A tile passed with code -1 can be matched only by its type, since no
        // branch tests -1.
        val title = tile?.title ?: ""
        val type = tile?.type ?: ""
        val link = tile?.link ?: ""
        this.currentTileTitle = title
        // The branches are separate ifs, not else-ifs, so the last matching one decides the
        // intent. If none match, intent stays an empty Intent and startActivity throws because no
        // activity handles it. The catch passes that to ErrorReporter, so an unknown tile does
        // nothing visible to the user.
        try {
            var intent = Intent()
            // Code 1 or PAID_COURSES opens the Exampur style screen or the plain course screen
            // depending on config; neither receives a title extra.
            if (type == "PAID_COURSES" || code == 1) {
                if (AppConfig.isExampurStylePaidCourse()) {
                    intent = Intent(context, ExampurStyleCourseActivity::class.java)
                } else {
                    intent = Intent(context, CourseActivity::class.java)
                }

            }

            if (type == "CATEGORIZED_COURSES" || code == 16) {
                intent = Intent(context, CategorizedCourseActivity::class.java)
            }

            if (type == "FEATURED_CLASSES" || code == 3) {
                intent = Intent(context, NavigationLiveClassActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "FREE_COURSES" || code == 2) {
                intent = Intent(context, FreeClassActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "TEST_SERIES" || code == 4) {
                intent = Intent(context, TestSeriesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "DAILY_QUIZ" || code == 7) {
                intent = Intent(context, DailyQuizActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }


            if (type == "STUDY_MATERIAL" || code == 5) {
                intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "CURRENT_AFFAIRS" || code == 6) {
                intent = Intent(context, CurrentAffairsActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "JOB_ALERTS" || code == 13) {
                intent = Intent(context, JobAlertActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "PREVIOUS_YEAR" || code == 11) {
                intent = Intent(context, PreviousYearsPaperActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "SHORTS" || code == 60) {
                intent = Intent(context, ShortsActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "NOTES" || code == 15) {
                intent = Intent(context, NoteActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "BOOKS" || code == 12) {
                intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            // Discussion opens the doubt list with isMyDoubt false and no title extra.
            if (type == "DISCUSSION" || code == 14) {
                intent = Intent(context, DoubtActivity::class.java)
                intent.putExtra("isMyDoubt",  false)
            }


            if (type == "BLOG" || code == 10) {
                intent = Intent(context, BlogActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            // E-books, only-books and categorized books all reuse StudyMaterialActivity and differ
            // only in the boolean extras they set alongside the title.
            if (type == "E_BOOKS" || code == 17) {
                intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("isEBook",  true)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "ZOOM_CLASSES" || code == 30) {
                intent = Intent(context, ZoomRecordActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "ONLY_BOOKS" || code == 19) {
                intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("isBook",  true)
                intent.putExtra("categorizedBook",  false)
                intent.putExtra("onlyBook",  true)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "PDF_TIMETABLE" || code == 28) {
                intent = Intent(context, TableActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "SYLLABUS" || code == 21) {
                intent = Intent(context, SyllabusActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "TEACHERS" || code == 26) {
                intent = Intent(context, TeachersActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "TIMETABLE" || code == 31) {
                intent = Intent(context, TimeTableVideoActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "AUDIO" || code == 33) {
                intent = Intent(context, AudioActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "PDF_DYNAMIC" || code == 35) {
                intent = Intent(context, PDFNotesDynamicActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "EXTERNAL_BOOK" || code == 39) {
                intent = Intent(context, ExternalBookActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "QUICK_LINKS" || code == 40) {
                intent = Intent(context, QuickLinksActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "CURRENT_AFFAIRS_BYTES" || code == 42) {
                intent = Intent(context, CurrentAffairsByteActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "NEW_BLOG" || code == 55) {
                intent = Intent(context, NewBlogActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "FOLDER_LEVEL_COURSES" || code == 58) {
                intent = if (AppConfig.isCategorizedFolderUi()) {
                    Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                } else {
                    Intent(context, FolderLevelCoursesActivity::class.java)
                }
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "FEED" || code == 43) {
                intent = Intent(context, FeedActivity::class.java)
            }

            if (type == "COUNSELLING" || code == 45) {
                intent = Intent(context, CounsellingActivity::class.java)
            }

            if (type == "FREE_PAID_COURSE" || code == 32) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("is_paid_free_course",  true)
            }

            if (type == "QUIZ_SERIES" || code == 8) {
                intent = Intent(context, QuizTestSeriesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "QR_CODE" || code == 18) {
                intent = Intent(context, QRScannerActivity::class.java)
            }

            if (type == "PREVIOUS_YEAR_WITH_EXAMS" || code == 20) {
                intent = Intent(context, YoutubeClassActivity2::class.java)
            }

            if (type == "MOCK_TEST_PDF" || code == 22) {
                intent = Intent(context, MockTestPDFActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "CATEGORIZED_BOOKS" || code == 37) {
                intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("isBook",  true)
                intent.putExtra("categorizedBook",  true)
                intent.putExtra("onlyBook",  false)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "OFFLINE_CENTRES" || code == 44) {
                intent = Intent(context, OfflineCenterActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            // The paid filter codes 36, 41, 49 and 50 all open CourseActivity, each with its own
            // configured filter key in the filter extra.
            if (type == "PAID_COURSES_FILTER_ONE" || code == 36) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter",  AppConfig.getPaidCoursesFilterOneKey())
            }

            if (type == "PAID_COURSES_FILTER_ONE" || code == 36) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter",  AppConfig.getPaidCoursesFilterOneKey())
            }

            if (type == "PAID_COURSES_FILTER_TWO" || code == 41) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter",  AppConfig.getPaidCoursesFilterTwoKey())
            }

            if (type == "PAID_COURSES_FILTER_THREE" || code == 49) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter",  AppConfig.getPaidCoursesFilterThreeKey())
            }

            if (type == "PAID_COURSES_FILTER_FOUR" || code == 50) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter",  AppConfig.getPaidCoursesFilterFourKey())
            }

            // Each numbered folder filter works the same way. A configured folder key for that
            // number opens a folder-level screen for that folder, categorized or not by config.
            // Otherwise the plain filter key opens FolderCoursesActivity. The chosen id is stored
            // under NEW_COURSE_FILTER before the start, and a blank tile title becomes 'Courses'.
            if (type == "FOLDER_COURSES_FILTER_ONE" || code == 53) {
                var folderId = ""
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderCoursesFilterFolderOneKey())) {
                    folderId = AppConfig.getFolderCoursesFilterFolderOneKey()
                    if(AppConfig.isCategorizedFolderUi()){
                        intent = Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        intent = Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    folderId = AppConfig.getFolderCoursesFilterOneKey()
                    intent = Intent(context, FolderCoursesActivity::class.java)
                }

                // apply updates the in-memory preferences at once and writes to disk later, so any
                // read of NEW_COURSE_FILTER after this line already sees the new id.
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderId).apply()
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_TWO" || code == 54) {
                var folderId = ""
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderCoursesFilterFolderTwoKey())) {
                    folderId = AppConfig.getFolderCoursesFilterFolderTwoKey()
                    if(AppConfig.isCategorizedFolderUi()){
                        intent = Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        intent = Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    folderId = AppConfig.getFolderCoursesFilterTwoKey()
                    intent = Intent(context, FolderCoursesActivity::class.java)
                }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderId).apply()
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_THREE" || code == 56) {
                var folderId = ""
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderCoursesFilterFolderThreeKey())) {
                    folderId = AppConfig.getFolderCoursesFilterFolderThreeKey()
                    if(AppConfig.isCategorizedFolderUi()){
                        intent = Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        intent = Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    folderId = AppConfig.getFolderCoursesFilterThreeKey()
                    intent = Intent(context, FolderCoursesActivity::class.java)
                }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderId).apply()
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_FOUR" || code == 57) {
                var folderId = ""
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderCoursesFilterFolderFourKey())) {
                    folderId = AppConfig.getFolderCoursesFilterFolderFourKey()
                    if(AppConfig.isCategorizedFolderUi()){
                        intent = Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        intent = Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    folderId = AppConfig.getFolderCoursesFilterFourKey()
                    intent = Intent(context, FolderCoursesActivity::class.java)
                }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderId).apply()
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_FIVE" || code == 59) {
                var folderId = ""
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderCoursesFilterFolderFiveKey())) {
                    folderId = AppConfig.getFolderCoursesFilterFolderFiveKey()
                    if(AppConfig.isCategorizedFolderUi()){
                        intent = Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        intent = Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    folderId = AppConfig.getFolderCoursesFilterFiveKey()
                    intent = Intent(context, FolderCoursesActivity::class.java)
                }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderId).apply()
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_SIX" || code == 64) {
                var folderId = ""
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderCoursesFilterFolderSixKey())) {
                    folderId = AppConfig.getFolderCoursesFilterFolderSixKey()
                    if(AppConfig.isCategorizedFolderUi()){
                        intent = Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        intent = Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    folderId = AppConfig.getFolderCoursesFilterSixKey()
                    intent = Intent(context, FolderCoursesActivity::class.java)
                }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderId).apply()
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_SEVEN" || code == 65) {
                var folderId = ""
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderCoursesFilterFolderSevenKey())) {
                    folderId = AppConfig.getFolderCoursesFilterFolderSevenKey()
                    if(AppConfig.isCategorizedFolderUi()){
                        intent = Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        intent = Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    folderId = AppConfig.getFolderCoursesFilterSevenKey()
                    intent = Intent(context, FolderCoursesActivity::class.java)
                }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderId).apply()
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_EIGHT" || code == 66) {
                var folderId = ""
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderCoursesFilterFolderEightKey())) {
                    folderId = AppConfig.getFolderCoursesFilterFolderEightKey()
                    if(AppConfig.isCategorizedFolderUi()){
                        intent = Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        intent = Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    folderId = AppConfig.getFolderCoursesFilterEightKey()
                    intent = Intent(context, FolderCoursesActivity::class.java)
                }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderId).apply()
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }


            // Code 52 has no type name to match; it opens the folder course list without writing
            // NEW_COURSE_FILTER.
            if (code == 52) {
                intent = Intent(context, FolderCoursesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "CURRENT_AFFAIRS_QUIZ" || code == 61) {
                intent = Intent(context, CurrentAffairsQuizActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "FOLDER_FREE_COURSE" || code == 62) {
                intent = Intent(context, FolderFreeCourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "LINKED_COURSES" || code == 63) {
                intent = Intent(context, LinkedCourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            // Market news opens the in-app web view on a fixed address with the tile title.
            if (type == "MARKET_NEWS" || code == 67) {
                intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("url", "https://news.example/")
            }

            if (type == "STOCK_TRACKER" || code == 68) {
                intent = Intent(context, StockTrackerActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "MY_ZONE" || code == 69) {
                intent = Intent(context, ZoneActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            // With external browsing enabled the link goes to whichever app handles ACTION_VIEW;
            // otherwise WebViewActivity receives it in the url extra. An empty link stays empty in
            // both cases.
            if (type == "WEB_VIEW_LINK"|| code == 70) {
                if (AppConfig.isExternalBrowserEnabled()) {
                    val cleaned = if (AppUtils.isNullOrEmpty(link)) "" else link
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse(cleaned))
                } else {
                    intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("title", AppUtils.formatTitle(title))
                    intent.putExtra("url", if (AppUtils.isNullOrEmpty(link)) "" else link)
                }
            }

            if (type == "MY_ZONE" || code == 69) {
                intent = Intent(context, ZoneActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            // PAID_COURSES_FILTER has no numeric code, so only tiles passed as objects reach it;
            // the tile's examId becomes the filter extra.
            if (type == "PAID_COURSES_FILTER") {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter",  tile?.examId)
            }

            // A tile with a folderId opens that folder's level screen. Otherwise its examId, or an
            // empty string, becomes the NEW_COURSE_FILTER value for FolderCoursesActivity. Code 72
            // with no tile takes the outer else, which stores an empty filter because tile is null
            // there.
            if (type == "FOLDER_COURSES_FILTER" || code == 72) {
                if (tile != null) {
                    var f = ""
                    if (!AppUtils.isNullOrEmpty(tile!!.folderId)) {
                        f = tile.folderId!!
                        if (AppConfig.isCategorizedFolderUi()) {
                            intent = Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                        } else {
                            intent = Intent(context, FolderLevelCoursesActivity::class.java)
                        }
                    } else {
                        f = tile.examId ?: ""
                        intent = Intent(context, FolderCoursesActivity::class.java)
                    }
                    sharedPreferences.edit().putString("NEW_COURSE_FILTER", f).apply()
                    intent.putExtra("title", AppUtils.formatTitle(title))
                } else {
                    intent = Intent(context, FolderCoursesActivity::class.java)
                    sharedPreferences.edit().putString("NEW_COURSE_FILTER",  tile?.examId ?: "")
                        .apply()
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            // TEST_PASS_FLOW_ON is set true before the test pass screen opens; onResume passes the
            // same key and false to a_2.v.
            if (type == "TEST_PASS" || code == 71) {
                sharedPreferences.edit().putBoolean("TEST_PASS_FLOW_ON", true).apply()
                intent = Intent(context, TestPassNewActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            context.startActivity(intent)
        } catch (e: Exception) {
            ErrorReporter.report()
        }
    }

    /**
     * Builds the built-in set of six tiles. addAllTiles fills tileItems with all 67 entries, the
     * first six slots get their own icons and backgrounds, and removeRemainingItems drops
     * everything from index 6 on. The replacements must come before the trim, which keeps only
     * indexes 0 to 5.
     */
    private fun setGradleTiles() {
        addAllTiles()
        // 0 - Test Series, 1 - Live Tests, 2 - Courses, 3 - PDF & Ebooks, 4 - Posts, 5 - Links
        tileItems[2] = GridModel("Courses", R.drawable.ic_new_els_course_tile, R.drawable.bg_courses, 0, 1)
        tileItems[0] = GridModel("Test Series", R.drawable.new_els_test_series_tile, R.drawable.bg_test_series, 0, 4)
        tileItems[1] = GridModel("Live Tests", R.drawable.ic_els_new_live_tests, R.drawable.bg_daily_quiz, 0, 8)
        tileItems[3] = GridModel("PDF & Ebooks", R.drawable.new_els_pdf_tile, R.drawable.bg_pdf_ebooks, 0, 35)
        tileItems[5] = GridModel("Links", R.drawable.ic_newels_link, R.drawable.bg_links, 0, 40)
        tileItems[4] = GridModel("Posts", R.drawable.ic_new_els_subject_tile, R.drawable.bg_posts, 0, 43)
        removeRemainingItems()
        initTilesAdapter()
    }

    /**
     * Sets binding.J's text to the welcome format filled with the word and the formatted login
     * name, or to the plain hello word when the name is empty. The name goes through Html.fromHtml
     * and then into String.format as a format argument, which uses its plain text, so markup in
     * the name does not appear as tags.
     */
    private fun setName() {
        if (!AppUtils.isEmptyString(loginManager.name)) {
            val name = AppUtils.formatName(loginManager.name)
            val word = resources.getString(R.string.word_welcome)
            binding.J.text = String.format(AppUtils.getString(R.string.text_welcome_user), word, Html.fromHtml(name))
        } else {
            val word = resources.getString(R.string.word_hello)
            binding.J.text = word
        }
    }

    /**
     * Shows server tiles in binding.G. tileSpan sets both the grid column count and the spacing
     * decoration, theme is handed to ThemedTilesAdapter as an int, and the list is submitted
     * through the adapter's differ. Both values are strings, so a non-number throws
     * NumberFormatException. The tiles are also saved as JSON under HOME_TILES.
     */
    private fun setTiles(tilesModel: TilesModel) {
        binding.G.layoutManager = GridLayoutManager(context, Integer.parseInt(tilesModel.tileSpan))
        binding.G.addItemDecoration(GridSpacingItemDecoration(Integer.parseInt(tilesModel.tileSpan), DimensionUtils.dpToPx(context, 0)))
        binding.G.setHasFixedSize(true)
        sharedPreferences.edit().putString("HOME_TILES", Gson().toJson(tilesModel.tiles)).apply()
        val adapter = ThemedTilesAdapter(Integer.parseInt(tilesModel.theme), this)
        binding.G.adapter = adapter
        val tileList = AppUtils.toArrayList(tilesModel.tiles)
        adapter.differ.submitList(tileList)
    }

    /**
     * Builds the slider of courses not yet bought from the MARKETING_NOTIFICATIONS JSON in a
     * separately named preferences file, not the fragment's sharedPreferences. A notification is
     * kept only when it is a course or folder course, has an expiry time still in the future in
     * milliseconds, and its price is not the string '-10'. Kept entries are sorted by id. The
     * section hides when nothing is stored or nothing passes.
     */
    private fun setUnPurchasedCoursesSlider() {
        val type = object : TypeToken<List<MarketingNotification>>() {}.type
        val notifications = Gson().fromJson<List<MarketingNotification>>(
            context.getSharedPreferences("parmar_academy", Context.MODE_PRIVATE)
                .getString("MARKETING_NOTIFICATIONS", null), type
        )
        if (!AppUtils.isEmptyList(notifications)) {
            val courses = ArrayList<MarketingNotification>()
            for (notification in notifications) {
                // For example, an entry whose expiryOn is one hour after now passes the time test,
                // while one with a past or null expiryOn is skipped.
                if ((notification.type == PurchaseType.Course || notification.type == PurchaseType.FolderCourse)
                    && notification.expiryOn != null && System.currentTimeMillis() < notification.expiryOn!! && notification.price != "-10"
                ) {
                    courses.add(notification)
                }
            }
            if (!AppUtils.isEmptyList(courses)) {
                (binding.H.b as LinearLayout).visibility = View.VISIBLE
                // The adapter gets the sorted copy and this fragment as listener; the indicator
                // count is then set to the number of kept cards.
                val adapter = MarketingCardAdapter(this, courses.sortedBy { it.id })
                (binding.H.d as CardSliderViewPager).setAdapter(adapter)
                (binding.H.c as CardSliderIndicator).setIndicatorsToShow(courses.size)
            } else {
                (binding.H.b as LinearLayout).visibility = View.GONE
            }
        } else {
            (binding.H.b as LinearLayout).visibility = View.GONE
        }
    }

    /**
     * Trims tileItems to its first six entries by removing index 6 once for each extra entry. The
     * loop runs from size down to 7, which is size - 6 passes. With the 67 entries from
     * addAllTiles it removes 61 times and leaves 6; a list of six or fewer is left as it is.
     */
    private fun removeRemainingItems() {
        if (tileItems.size > 6) {
            for (i in tileItems.size downTo 7) {
                tileItems.removeAt(6)
            }
        }
    }

    /**
     * True when more than 24 hours (86,400,000 ms) have passed since last_api_call. A missing key
     * reads as 0, so the first check returns true. A clock set back before the stored time gives a
     * negative difference and false.
     */
    private fun shouldCallApi(): Boolean {
        val lastCallTime = sharedPreferences.getLong("last_api_call", 0)
        val currentTime = System.currentTimeMillis()

        val timeDifference = currentTime - lastCallTime

        return timeDifference > 24 * 60 * 60 * 1000
    }

    /**
     * Stores the current time as last_api_call, the moment shouldCallApi measures its 24 hours
     * from.
     */
    private fun updateApiCallTime() {
        sharedPreferences.edit().putLong("last_api_call", System.currentTimeMillis()).apply()
    }

    /**
     * Points a guide at the first child of binding.s, closed by a tap outside it, and then sets
     * GUIDE_SHOWN so onScrollChanged does not show it again.
     */
    private fun showGuide() {
        val builder: GuideView.Builder = GuideView.Builder(requireContext())
        builder.setTargetView(binding.s.getChildAt(0))
            .setGravity(Gravity.auto)
            .setDismissType(DismissType.outside)
            .setPointerType(PointerType.circle)
            .setContentText("Scroll left to view more courses")
            .build()
            .show()
        sharedPreferences.edit().putBoolean("GUIDE_SHOWN", true).apply()
    }

    /**
     * Toasts 'No ' followed by the section name lowercased in the default locale; for example
     * 'Posts' gives 'No posts'.
     */
    private fun showNoDataToast(text: String) {
        Toast.makeText(activity, "No ${text.lowercase(Locale.getDefault())}", Toast.LENGTH_SHORT).show()
    }

    private fun setBadgeUi(count: Int) {
        if (count == 0) {
            binding
        }
    }

    /**
     * Shows the social links as a five-column grid in binding.C.g, fed from socialLinks through
     * the adapter's differ, and sets C.f hidden and C.a visible.
     */
    private fun socialContacts() {
        binding.C.g.visibility = View.VISIBLE
        binding.C.f.visibility = View.GONE
        binding.C.a.visibility = View.VISIBLE
        val adapter = SocialLinksAdapter(true)
        binding.C.g.layoutManager = GridLayoutManager(requireContext(), 5)
        binding.C.g.adapter = adapter
        adapter.differ.submitList(socialLinks)
    }

    /**
     * Hides the links grid and each single icon in binding.C, then gives each icon its own click
     * handler. C.b tries the Facebook page link and falls back to an empty link if building or
     * opening it throws. C.e opens the map, C.i shares the dashboard's social links, and the rest
     * open with an empty link.
     */
    private fun socialContactsFromGradle() {
        binding.C.g.visibility = View.GONE
        binding.C.a.visibility = View.GONE
        binding.C.b.visibility = View.GONE
        binding.C.c.visibility = View.GONE
        binding.C.h.visibility = View.GONE
        binding.C.m.visibility = View.GONE
        binding.C.j.visibility = View.GONE
        binding.C.e.visibility = View.GONE
        binding.C.i.visibility = View.GONE
        binding.C.l.visibility = View.GONE
        binding.C.k.visibility = View.GONE
        binding.C.d.visibility = View.GONE
        binding.C.b.setOnClickListener {
            try {
                AppUtils.openTelegramGroup(requireContext(), getFacebookPageURL(requireContext()))
            } catch (e: Exception) {
                AppUtils.openTelegramGroup(requireContext(), "")
                e.printStackTrace()
            }
        }
        binding.C.c.setOnClickListener { AppUtils.openTelegramGroup(requireContext(), "") }
        binding.C.m.setOnClickListener { AppUtils.openTelegramGroup(requireContext(), "") }
        binding.C.h.setOnClickListener { AppUtils.openTelegramGroup(requireContext(), "") }
        binding.C.j.setOnClickListener { AppUtils.openTelegramGroup(requireContext(), "") }
        binding.C.e.setOnClickListener { AppUtils.openMap(requireContext()) }
        binding.C.l.setOnClickListener { AppUtils.openTelegramGroup(requireContext(), "") }
        binding.C.k.setOnClickListener { AppUtils.openTelegramGroup(requireContext(), "") }
        binding.C.d.setOnClickListener { AppUtils.openTelegramGroup(requireContext(), "") }
        binding.C.i.setOnClickListener { AppUtils.shareSocialLinks(getActivity(), dashboardViewModel.getSocialLinks()) }
    }

    /**
     * Forwards the request to the video view model, adding the fragment as a further argument next
     * to the listener.
     */
    override fun getHlsLinks(id: String, listener: PopupView) {
        videoRecordViewModel.getHlsLinks(id, listener, this)
    }

    /**
     * Stores the folder's id as NEW_COURSE_FILTER and opens the folder-level screen, categorized
     * or not by config, with no extras.
     */
    override fun folderOnClick(folder: CourseModel) {
        sharedPreferences.edit().putString("NEW_COURSE_FILTER", folder.id).apply()
        val intent = if (AppConfig.isCategorizedFolderUi()) Intent(context, CategorizedFolderLevelCoursesActivity::class.java) else Intent(context, FolderLevelCoursesActivity::class.java)
        startActivity(intent)
    }

    /**
     * Runs the base handling first, then saves the course as JSON under SELECTED_FOLDER_COURSE
     * before opening its tab contents screen.
     */
    override fun aadhaarVerified(courseModel: CourseModel) {
        super.aadhaarVerified(courseModel)
        sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", Gson().toJson(courseModel)).apply()
        startActivity(Intent(requireContext(), FolderCourseTabContentsActivity::class.java))
    }

    /**
     * Deletes the notification by id from its store and rebuilds the slider from storage, so the
     * card disappears and the section hides if it was the last one.
     */
    override fun deleteItem(marketingNotification: MarketingNotification) {
        MarketingNotificationStore(context, 27).delete(marketingNotification.id)
        setUnPurchasedCoursesSlider()
    }

    /**
     * Closes the please-wait dialog, exactly as hideDialog below does.
     */
    override fun dismissDialog() {
        dismissPleaseWaitDialog()
    }

    override fun hideDialog() {
        dismissPleaseWaitDialog()
    }

    /**
     * A row's video asks for its details, which the video view model loads for the view given.
     */
    override fun getVideoDetailsById(view: VideoDetailsView, fid: String, type: String, url: String, endTime: String) {
        videoRecordViewModel.getVideoDetailsById(view, fid, type, url, true)
    }

    /**
     * The YouTube membership's months show as the badge under the title.
     */
    override fun getYoutubeSubscriptionData(response: YoutubeSubsciptionData?) {
        // membership_duration is parsed with toInt, so a non-numeric value throws here; a null
        // anywhere in the chain, or a host that is not MainActivity, leaves the badge unchanged.
        response?.data?.membership_duration?.let {
            (activity as? MainActivity)?.setBadgeUi(it.toInt())
        }
    }

    /**
     * A true value shows the please-wait dialog and a false value closes it, so callers must send
     * the false after each true.
     */
    override fun loadingData(loading: Boolean) {
        if (loading) showPleaseWaitDialog() else dismissPleaseWaitDialog()
    }

    /**
     * Refreshes state each time the fragment returns to the front: the greeting, the overlay, the
     * unbought course slider and, when the refresh flag has changed, the folder contents. The
     * slider is rebuilt on each resume, so notifications that expired while the user was away drop
     * out.
     */
    override fun onResume() {
        super.onResume()
        if (enableRecaptchaOnVideo) {
            com.facebook.login.v_2.k(requireActivity())
        }
        androidx.fragment.app.a_2.t(sharedPreferences, "NEW_COURSE_FILTER")
        androidx.fragment.app.a_2.t(sharedPreferences, "SELECTED_STUDYPASS")
        androidx.fragment.app.a_2.v(sharedPreferences, "TEST_PASS_FLOW_ON", false)
        setName()
        // Posts OttDelayedRunnable with argument 0 to the main thread to run 500 ms later, after
        // the rest of this method has finished.
        Handler(Looper.getMainLooper()).postDelayed(OttDelayedRunnable(this, 0), 500)
        binding.overlay.visibility = View.GONE
        binding.unPurchasedCourses.content.visibility = if (showUnPurchasedCourses) View.VISIBLE else View.GONE
        if (showUnPurchasedCourses) {
            setUnPurchasedCoursesSlider()
        }

        // Comparing with the last value acted on makes each change of the flag cause one reload,
        // whichever way it flips, and no reload while it stays the same.
        if (RefreshFlags.refreshValue != previousRefreshValue) {
            folderCourseViewModel.getFolderCoursesContent(this, 0)
            previousRefreshValue = RefreshFlags.refreshValue
        }
    }

    /**
     * Inflates without attaching to the container, since the fragment manager adds the returned
     * root view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OttFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sets up every section in the order the callbacks need: view models first, then adapters,
     * then the requests whose answers fill those adapters. Sections with cached data are drawn at
     * once and also refreshed by a request. The end of the method shows the age dialog when
     * needed, loads the YouTube membership badge and builds the episode tabs.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned first because initFolderCourses, setSlider and the badge code further down all
        // use it.
        activity = requireActivity()
        // These view models are scoped to this fragment, so they last as long as it does and are
        // all created before any request below uses them.
        counsellingViewModel = ViewModelProvider(this)[CounsellingViewModel::class.java]
        feedViewModel = ViewModelProvider(this)[FeedViewModel::class.java]
        folderCourseViewModel = ViewModelProvider(this)[FolderCourseViewModel::class.java]
        quickLinkViewModel = ViewModelProvider(this)[QuickLinkViewModel::class.java]
        courseViewModel = ViewModelProvider(this)[CourseViewModel::class.java]
        settingViewModel = ViewModelProvider(this)[SettingViewModel::class.java]
        testPassViewModel = ViewModelProvider(this)[TestPassViewModel::class.java]
        videoRecordViewModel = ViewModelProvider(this)[VideoRecordViewModel::class.java]
        liveClassesViewModel = ViewModelProvider(this)[NavigationLiveClassViewModel::class.java]

        // The configured bonus ids seed the contents lookup before any course list has arrived.
        parentFolderId = latentBonusParentId
        courseId = latentBonusCourseId
        if (showSocialsInHome) {
            socialLinks = dashboardViewModel.socialLinks
            if (!AppUtils.isEmpty(socialLinks)) {
                socialContacts()
            } else {
                socialContactsFromGradle()
            }
        } else {
            binding.socialLayout.root.visibility = View.GONE
        }
        if (hideSlider) {
            binding.slider.visibility = View.GONE
        } else {
            if (AppUtils.isTablet()) {
                // Tablets get a slider 30% of the screen height, for example 600 pixels on a
                // 2000-pixel-tall screen, with 10-pixel side margins; phones use the slider_dimen
                // size with 30-pixel margins.
                val sliderHeight = (AppUtils.getScreenHeight() * 0.3).toInt()
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, sliderHeight)
                params.setMargins(10, 0, 10, 0)
                binding.slider.layoutParams = params
            } else {
                val defaultSliderHeight = resources.getDimensionPixelSize(R.dimen.slider_dimen)
                val params =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, defaultSliderHeight)
                params.setMargins(30, 0, 30, 0)
                binding.slider.layoutParams = params
            }
            // The fetch starts here, while setSlider further down draws whatever slider data the
            // dashboard view model already holds.
            dashboardViewModel.fetchSliderData(this, false)
        }
        courseViewModel.fetchCategories()
        binding.moreButton.visibility = View.GONE
        // The more button is hidden but still gets its listener, so making it visible later is
        // enough to make it work.
        binding.moreButton.setOnClickListener(SocialLinkClickListener(this, 10))
        initFolderCourses()
        binding.extraSection.visibility = View.GONE
        initTiles()
        setSlider()
        // Cached testimonials are drawn first when present, and the fetch always runs when
        // testimonials are enabled.
        if (showTestimonials) {
            if (!AppUtils.isEmpty(
                    dashboardViewModel.cachedTestimonials,
                )
            ) {
                setTestimonials(
                    dashboardViewModel.cachedTestimonials,
                )
            }
            dashboardViewModel.getTestimonials(this)
        } else {
            binding.testimonials.root.visibility = View.GONE
        }
        // Replaces the companion's shared settingsInterface with a new instance on every view
        // creation.
        settingsInterface = SettingsInterfaceImpl(28)
        if (helplineInHome) {
            binding.helpline.visibility = View.VISIBLE
            // The helpline section is shown with its text cleared.
            binding.helplineText.text = ""
        } else {
            binding.helpline.visibility = View.GONE
        }

        if (!AppUtils.isEmptyString(infoInHome)) {
            binding.info.root.visibility = View.VISIBLE
            binding.info.content.text = infoInHome
        } else {
            binding.info.root.visibility = View.GONE
        }

        binding.poweredBy.root.visibility = if (poweredByAppx) View.VISIBLE else View.GONE

        binding.firstBanner.visibility = if (AppConfig.isFirstBannerEnabled()) View.VISIBLE else View.GONE

        // The banner image is loaded whether or not the banner is visible; the same holds for the
        // second banner.
        ImageLoader.load(binding.firstBanner, AppConfig.getFirstBannerImage())
        binding.secondBanner.visibility = if (AppConfig.isSecondBannerEnabled()) View.VISIBLE else View.GONE

        ImageLoader.load(binding.secondBanner, AppConfig.getSecondBannerImage())
        binding.testimonialDisplay.content.visibility = if (testimonialDisplay) View.VISIBLE else View.GONE
        // With both testimonial flags on the new layout shows; with only testimonialDisplay the
        // old one shows; with testimonialDisplay off the whole block is already hidden and neither
        // inner view changes.
        if (testimonialDisplay && showNewTestimonialUi) {
            binding.testimonialDisplay.oldTestimonial.visibility = View.GONE
            binding.testimonialDisplay.newTestimonial.root.visibility = View.VISIBLE
        } else if (testimonialDisplay) {
            binding.testimonialDisplay.oldTestimonial.visibility = View.VISIBLE
            binding.testimonialDisplay.newTestimonial.root.visibility = View.GONE
        }

        binding.firstLink.setOnClickListener(SocialLinkClickListener(this, 11))
        binding.secondLink.setOnClickListener(SocialLinkClickListener(this, 12))
        binding.secondBanner.setOnClickListener(SocialLinkClickListener(this, 13))
        // contentsAdapter is created before the cached course path below, because setFolderCourses
        // reads and refreshes it. Its paid flag comes from directAccessCourse, which is null on a
        // first view, giving false.
        contentsAdapter =
            ContentsAdapter(
                this,
                Dialog(context),
                context,
                directAccessCourse?.let { it.isPaid.toInt() == 1 } ?: false,
                this,
                this,
                requireActivity(),
                ::onCourseCoverClick,
            )
        binding.contentsRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.contentsRecycler.adapter = contentsAdapter
        binding.contentsRecycler.setHasFixedSize(true)

        // getString with a non-empty default returns the stored id or ''; the cache for that id
        // decides between drawing cached folder courses now and requesting them.
        val tempCatId = sharedPreferences.getString("NEW_COURSE_FILTER", "")!!
        if (!AppUtils.isEmpty(folderCourseViewModel.getCacheFilterCourses(tempCatId))) {
            // The cached list's size is passed as the notifyType argument.
            setFolderCourses(
                folderCourseViewModel.getCacheFilterCourses(tempCatId),
                folderCourseViewModel.getCacheFilterCourses(tempCatId).size,
            )

            // Only the cached path posts OttDelayedRunnable with argument 1, to run 200 ms later.
            Handler(Looper.getMainLooper()).postDelayed(OttDelayedRunnable(this, 1), 200)
        } else {
            folderCourseViewModel.getFolderCoursesContent(this, 0)
        }
        binding.firstBanner.setOnClickListener(SocialLinkClickListener(this, 14))

        binding.testimonialDisplay.content.setOnClickListener(SocialLinkClickListener(this, 15))
        binding.testimonialDisplay.button.setOnClickListener(SocialLinkClickListener(this, 16))
        quicklinksRecycler = binding.quickLinksRecycler
        homeQuickLinkAdapter = HomeQuickLinkAdapter(this)
        // The quick link request is made before the recycler gets its layout manager and adapter;
        // setList fills homeQuickLinkAdapter, which exists from the line above.
        quickLinkViewModel.getQuickLinksForHomePage(this, 0)
        quicklinksRecycler.layoutManager =
            LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false,
            )
        quicklinksRecycler.setHasFixedSize(true)
        quicklinksRecycler.adapter = homeQuickLinkAdapter
        // Live classes are requested with 0 as the second argument; setLiveVideos handles the
        // result.
        liveClassesViewModel!!.fetchNavigationLiveClasses(this, 0)
        // To skip the dialog, the stored CHECK_18_PLUS value must equal 'true' exactly, with case
        // checked, as equals is called with ignoreCase false.
        val fragment = AgeConfirmationDialog()
        // These accounts never get the age confirmation dialog
        if (!sharedPreferences.getString("CHECK_18_PLUS", "").equals("true", false) &&
            !loginManager.getEmail().equals("reviewer.one@mail.example") &&
            !loginManager.getEmail().equals("reviewer.two@mail.example") &&
            !loginManager.getPhone().equals("5550100000")
        ) {
            fragment.show(childFragmentManager, "AgeConfirmationDialog")
        }
        // The badge is loaded only when the host is MainActivity. A fresh request is made when
        // shouldCallApi reports that 24 hours have passed or no YOUTUBE_MEMBERSHIP JSON is cached;
        // otherwise the cached JSON sets the badge. Any exception, such as a non-numeric duration,
        // leads to a badge of 0.
        if (showYtMembershipBadge) {
            try{
                if (activity is MainActivity) {
                    if (shouldCallApi() || sharedPreferences.getString("YOUTUBE_MEMBERSHIP", "").equals("", false)) {
                        folderCourseViewModel.getYoutubeSubscription(this)
                    } else {
                        val data =
                            Gson()
                                .fromJson(
                                    sharedPreferences.getString("YOUTUBE_MEMBERSHIP", ""),
                                    YoutubeSubsciptionData::class.java,
                                )
                        data.data?.membership_duration?.let {
                            (activity as MainActivity).setBadgeUi(it.toInt())
                        }
                    }
                }
            }catch (e : Exception){
                e.toString()
                ErrorReporter.report()
                (activity as MainActivity).setBadgeUi(0)
            }
        }
        // The episode tabs are built last, after every other section has been set up.
        bonusAndFreeEpisode()
    }

    /**
     * Records the course as selected in the folder course view model, then opens the explore
     * screen under the new folder UI or the detail screen otherwise.
     */
    override fun paymentOptions(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        if (AppConfig.isNewUiInFolderCourses()) {
            startActivity(Intent(activity, FolderCourseExploreActivity::class.java))
        } else {
            startActivity(Intent(activity, FolderCourseDetailActivity::class.java))
        }
    }

    override fun paymentSuccessful() {
        super.paymentSuccessful()
    }

    /**
     * Opens the counselling screen only when the list has entries; an empty or null list shows 'No
     * counselling' instead. The list itself is not passed to the screen.
     */
    override fun setCounsellingData(list: List<CounsellingDataModel>) {
        if (AppUtils.isNullOrEmpty(list)) {
            showNoDataToast("Counselling")
            return
        }
        startActivity(Intent(getContext(), CounsellingActivity::class.java))
    }

    /**
     * Shows a course's contents. A non-empty list fills a one-item preview adapter and the
     * horizontal contents row, marks which items were played, and takes parentFolderId from the
     * first item. An empty list keeps the passed parentId and hides the contents section.
     */
    override fun setCourseContentsV2(contents: List<AllRecordModel>, parentId: String) {
        if (!AppUtils.isNullOrEmpty(contents)) {
            Objects.toString(contents[0])
            a_2.b()
            // The preview is built inside try so a failure there does not stop the contents row
            // below from filling.
            try {
                val dialog = DialogCourseAdapter(
                    this,
                    Dialog(context),
                    context,
                    this,
                    this,
                    requireActivity()
                )
                // take(1) keeps only the first item, so the preview shows a single entry however
                // long the list is.
                dialog.items = contents.take(1).toMutableList()
                dialog.refresh()
                binding.contentsPreviewRecycler.adapter = dialog
            } catch (e: java.lang.Exception) {
                e.toString()
                a_2.b()
            }
            binding.contentsLayout.visibility = View.VISIBLE
            videoListData = contents
            // Played flags are set on the records before contentsAdapter gets its copy of the
            // list; the copy holds the same objects, so the row shows those flags.
            isVideoPresent(contents)
            contentsAdapter.items = contents.toMutableList()
            contentsAdapter.refresh()
            parentFolderId = contents[0].parentId
        } else {
            parentFolderId = parentId
            binding.contentsLayout.visibility = View.GONE
        }
    }

    /**
     * A non-empty list shows the section and fills whichever folder adapter initFolderCourses
     * attached, chosen by the same setting; a null or empty list hides the section.
     */
    override fun setFeaturedFolderCourses(list: List<CourseModel>?) {
        if (!AppUtils.isNullOrEmpty(list)) {
            binding.featuredFoldersLayout.visibility = View.VISIBLE
            if (AppConfig.isNewUiInFolderCourses()) {
                folderNewCourseAdapter.setItems(list!!)
            } else {
                folderCourseAdapter.setItems(list!!)
            }
        } else {
            binding.featuredFoldersLayout.visibility = View.GONE
        }
    }

    /**
     * A new CourseAdapter2 and layout manager are created on every call, and nothing is drawn
     * while the fragment is not added.
     */
    override fun setFeaturedNormalCourses(featuredCourses: List<CourseModel>) {
        if (isAdded()) {
            if (!AppUtils.isNullOrEmpty(featuredCourses)) {
                binding.featuredCoursesLayout.visibility = View.VISIBLE
                courseAdapter = CourseAdapter2(requireActivity(), this, featuredCourses, this, false,this)
                binding.featuredCoursesRecycler.layoutManager = LinearLayoutManager(requireContext())
                binding.featuredCoursesRecycler.adapter = courseAdapter
            } else {
                binding.featuredCoursesLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Takes the first course of the list as the directly opened course and drives the rest from
     * it: the paid or free layout, the contents adapter's paid flag and the request for its
     * contents. A null list changes nothing, but a non-null list must hold at least one course or
     * list[0] throws. isPaid must parse as an int, and 1 counts as paid.
     */
    override fun setFolderCourses(list: List<CourseModel>?, notifyType: Int) {
        if (list != null) {
            directAccessCourse = list[0]
            // courseId is only filled when blank, so a configured latent course id keeps its
            // place.
            if (AppUtils.isBlank(courseId)) {
                courseId = directAccessCourse!!.getId()
            }
            contentsAdapter.isPaid = directAccessCourse!!.getIsPaid().toInt() == 1
            contentsAdapter.refresh()
            if (directAccessCourse!!.getIsPaid().toInt() == 1) {
                binding.freeCourseLayout.visibility = View.GONE
                binding.paidCourseLayout.visibility = View.VISIBLE
            } else {
                binding.freeCourseLayout.visibility = View.VISIBLE
                binding.paidCourseLayout.visibility = View.GONE
            }

            // Free combo courses keep the contents section hidden
            if (directAccessCourse!!.getIsPaid().equals("0") && directAccessCourse!!.getIsCombo() == 1) {
                binding.contentsLayout.visibility = View.GONE
                // Returning here also skips the cached bonus display and the contents request
                // below.
                return
            }

            binding.contentsLayout.visibility = View.VISIBLE
            // Cached bonus contents are drawn at once with the latent parent id, before the fresh
            // request is sent.
            if (folderCourseViewModel.getCachedFolderContentBonus().isNotEmpty()){
                setCourseContentsV2(folderCourseViewModel.getCachedFolderContentBonus(), latentBonusParentId)
            }

            // parentFolderId.toString() sends the text 'null' when the parent id has been cleared
            // by setParentContents.
            folderCourseViewModel.getFolderCoursesContentsV2onOTT(this, 0, courseId, parentFolderId.toString(), null)
        }
    }

    override fun setLayoutForNoConnection() {
        a_2.b()
    }

    /**
     * Appends the quick links to the adapter's current items, so each call adds to what is already
     * shown. A null list throws at list?.size!!.
     */
    override fun setList(list: List<QuickLinkDataModel>?) {
        if (list?.size!! > 0) {
            homeQuickLinkAdapter.items.addAll(list)
            homeQuickLinkAdapter.refresh()
        }
    }


    /**
     * Shows live classes only when the view model reports one is present, building a new adapter
     * each time. Any exception, including a null list reaching startIndex, is caught and printed,
     * and the section keeps its earlier state.
     */
    override fun setLiveVideos(list: List<NavigationLiveClassDataModel>?) {
        try{
            if(liveClassesViewModel!!.isLiveClassPresent()) {
                binding.liveClassesLayout.visibility = View.VISIBLE
                liveClassAdapter = LiveClassAdapter(getActivity(), list)
                startIndex += list!!.size
                binding.liveClassesRecycler.layoutManager =
                    LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                binding.liveClassesRecycler.adapter = liveClassAdapter
                liveClassAdapter.refresh()
            } else{
                binding.liveClassesLayout.visibility = View.GONE
            }
        } catch (e : Exception){
            e.message
            a_2.b()
            e.printStackTrace()
        }

    }


    /**
     * A non-empty parent list switches currentFolderId to the latent bonus parent and requests
     * that folder's contents; the list's own items are not used. An empty list clears
     * parentFolderId.
     */
    override fun setParentContents(parentContents: List<FolderCourseContentsModel>) {
        if (!AppUtils.isNullOrEmpty(parentContents)) {
            currentFolderId = latentBonusParentId
            getFolderContents()
            return
        }
        if (parentFolderId != null) {
            parentFolderId = null
        }
    }

    /**
     * Stores the course as selected in the course view model, not in the folder course view model
     * that the view methods use.
     */
    override fun setSelectedCourse(model: CourseModel?) {
        courseViewModel.setSelectedCourse(model)
    }

    /**
     * Stores the chosen record in the video view model for the screen that plays it.
     */
    override fun setSelectedRecordVideo(allRecordModel: AllRecordModel) {
        videoRecordViewModel.setSelectedRecordVideo(allRecordModel)
    }


    /**
     * Draws the slider from the dashboard view model's cached data. cardTypeSlider chooses the
     * card slider or the auto-cycling image slider and hides the other. No data hides the whole
     * slider layout.
     */
    override fun setSlider() {
        val sliderModels = dashboardViewModel.getSliderData()
        val isSliderVisible = !AppUtils.isNullOrEmpty(sliderModels)
        var isTablet = false
        if (isSliderVisible) {
            binding.sliderLayout.setVisibility(View.VISIBLE)
            binding.imageSlider.setVisibility(if (cardTypeSlider) View.GONE else View.VISIBLE)
            binding.cardSlider.container.setVisibility(if (cardTypeSlider) View.VISIBLE else View.GONE)
            if (!AppUtils.isNullOrEmpty(sliderModels)) {
                if (cardTypeSlider) {
                    isTablet = AppUtils.isTablet()
                    if (isTablet) {
                        // Card sliders on tablets are made 30% of the screen width tall, for
                        // example 360 pixels on a 1200-pixel-wide screen; on phones the card
                        // slider keeps its layout height.
                        val height = (AppUtils.getScreenWidth() * 0.3).toInt()
                        binding.cardSlider.container.setLayoutParams(
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                height
                            )
                        )
                    }
                    val sliderCardAdapter = CardSliderAdapter(sliderModels!!)
                    binding.cardSlider.cardSliderView.setAdapter(sliderCardAdapter)
                } else {
                    val sliderImageAdapter = SliderImageAdapter(activity, sliderModels, false)
                    binding.imageSlider.setSliderAdapter(sliderImageAdapter)
                    binding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM)
                    binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                    binding.imageSlider.setAutoCycleDirection(2)
                    binding.imageSlider.setIndicatorSelectedColor(Color.WHITE)
                    binding.imageSlider.setIndicatorUnselectedColor(Color.GRAY)
                    // sliderDelay is the number of seconds between slides, read once when the
                    // fragment was built.
                    binding.imageSlider.setScrollTimeInSec(sliderDelay)
                    binding.imageSlider.startAutoCycle()
                }
            }
        } else {
            binding.sliderLayout.setVisibility(View.GONE)
        }
    }


    /**
     * Saves the subscription JSON and redraws the tiles. A paid pass sets TESTPASS_SUBSCRIPTION
     * and rebuilds the tiles from the full stored config; an unpaid one redraws tilesModel after
     * filtering. A null model does nothing.
     */
    override fun setTestPassSubscriptions(model: TestPassSubscriptionDataModel?) {
        model?.let {

            sharedPreferences.edit().putString("TESTPASS_SUBSCRIPTION_LIST", Gson().toJson(model)).apply()
            if (it.is_paid == 1) {
                sharedPreferences.edit().putBoolean("TESTPASS_SUBSCRIPTION", true).apply()
                val tilesData = Gson().fromJson(
                    sharedPreferences
                        .getString("TILES_CONFIG", null), TilesModel::class.java
                )
                // Paid path rebuilds tiles from the stored TILES_CONFIG JSON; a missing entry gives
                // null and the tiles stay as they are.
                if (tilesData != null) setTiles(tilesData)
            } else {
                // Without a paid test pass, the tiles matched by the filter are removed before showing them
                tilesModel?.run { tiles.removeIf(PredicateWrapper(ItemFilter(10), 7)) }
                // removeIf changed tilesModel's own list, so later calls start from the already
                // filtered tiles; a null tilesModel skips both steps.
                tilesModel?.let { setTiles(it) }
            }
        }
    }

    /**
     * A non-empty list shows the testimonials with a new adapter; an empty or null list hides
     * their container.
     */
    override fun setTestimonials(list: MutableList<TestimonialsDataModel>?) {
        if (!AppUtils.isListEmpty(list)) {
            binding.testimonialsLayout.testimonialsContainer.visibility = View.VISIBLE
            val adapter = TestimonialsAdapter()
            binding.testimonialsLayout.testimonialsRecycler.adapter = adapter
            adapter.setItems(list!!)

        } else {
            binding.testimonialsLayout.testimonialsContainer.visibility = View.GONE
        }
    }

    /**
     * A non-empty list shows the categories in a horizontal row with a new adapter; an empty or
     * null list hides the section.
     */
    override fun setUserAppCategories(list: MutableList<AppCategoryDataModel>?) {
        if (!AppUtils.isListEmpty(list)) {
            binding.userCategoriesLayout.visibility = View.VISIBLE
            val adapter = AppCategoryAdapter(list!!, 1)
            binding.userCategoriesRecycler.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            binding.userCategoriesRecycler.adapter = adapter

        } else {
            binding.userCategoriesLayout.visibility = View.GONE
        }
    }

    /**
     * Only stores the position; nothing else in this class reads it.
     */
    override fun setVideoPosition(position: Int) {
        adapterClickedPosition = position
    }

    /**
     * Opens the feed screen only when posts exist; an empty or null list shows 'No posts'. The
     * list is not passed on.
     */
    override fun setView(list: MutableList<FeedDataModel>?) {
        if (AppUtils.isListEmpty(list)) {
            showNoDataToast("Posts")
            return
        }
        startActivity(Intent(context, FeedActivity::class.java))
    }

    /**
     * The please-wait dialog is closed before the discount result is applied to the payment views
     * held in paymentsBinding.
     */
    override fun showCouponMessage(message: DiscountModel?, request: DiscountRequestModel?) {
        dismissDialog()
        setDiscountView(paymentsBinding, message, request)
    }

    /**
     * Opens the detail page with directAccessCourse under 'coursemodel'; before any course list
     * arrives that value is null.
     */
    fun showDetails() {
        startActivity(
            Intent(activity, OttCourseDetailPage::class.java).putExtra(
                "coursemodel",
                directAccessCourse
            )
        )
    }

    override fun showDialog() {
        showPleaseWaitDialog()
    }

    /**
     * Requires the host to be MainActivity; the cast throws for any other activity.
     */
    override fun startPayment(orderModel: CustomOrderModel) {
        (activity as MainActivity).razorPayCheckout(requireActivity(), orderModel)
    }

    /**
     * The Int is used as the redirect code with no tile, so only code-based branches in
     * redirectTileOnClick can match it.
     */
    override fun tileOnClick(position: Int) {
        redirectTileOnClick(null, position)
    }

    /**
     * Forwards the view count update to the video view model with the fragment as receiver.
     */
    override fun updateVideoView(videoId: String?, courseId: Int) {
        videoRecordViewModel.updateVideoViews(this, videoId, courseId)
    }

    /**
     * A course with isAadharMandatory '1' starts Aadhaar verification when the feature is enabled
     * and returns; aadhaarVerified opens the contents screen after that. Any other course is
     * selected and opened at once.
     */
    override fun viewCourse(model: CourseModel) {
        if (!AppUtils.isEmptyString(model.isAadharMandatory) && model.isAadharMandatory == "1" && AppConfig.isAadhaarEnabled()) {
            checkForAadhaarVerification(model)
            return
        }
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    /**
     * Opens the same tab contents screen as viewCourse but never runs the Aadhaar check.
     */
    override fun viewDemo(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    /**
     * Selects the course, then opens the explore screen under the new folder UI or the detail
     * screen otherwise.
     */
    override fun viewDetails(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        if (AppConfig.isNewUiInFolderCourses()) {
            startActivity(Intent(activity, FolderCourseExploreActivity::class.java))
            return
        }
        startActivity(Intent(activity, FolderCourseDetailActivity::class.java))
    }

    /**
     * A tile object is redirected with code -1, so only its type decides the target screen.
     */
    override fun tileOnClick(tile: Tile) {
        redirectTileOnClick(tile, -1)
    }

    /**
     * These callbacks have empty bodies, so their data is accepted and dropped without changing
     * the screen.
     */
    override fun click(model: FeedDataModel?) {}

    override fun getYoutubeOneTimeoken(response: CustomResponse?) {}

    override fun insertLead(message: String) {}

    override fun loading(isLoading: Boolean) {}

    override fun noData() {}

    override fun setCategories(list: MutableList<CourseCategoryItem>?) {}

    override fun setCourseContents(contents: MutableList<FolderCourseContentsModel>, parentId: String) {}

    override fun setCourseSubs(list: MutableList<CourseModel>?) {}

    override fun setCourses(list: MutableList<CourseModel>?) {}

    override fun setFolderCourse(courseModel: CourseModel?) {}

    override fun setFolderFilterFourCourses(
        list: List<CourseModel>?,
        position: Int,
        courseMasterCategoryId: Boolean
    ) {}

    override fun setFolderFilterOneCourses(
        list: List<CourseModel>?,
        position: Int,
        b: Boolean
    ) {}

    override fun setFolderFilterThreeCourses(
        list: List<CourseModel>?,
        position: Int,
        b: Boolean
    ) {}

    override fun setFolderFilterTwoCourses(
        list: List<CourseModel>?,
        position: Int,
        b: Boolean
    ) {}

    override fun setSubFolderCourse(courseModels: List<CourseModel>?) {}

    override fun successfullyPostedTestimonial() {}

    override fun userCategoryUpdated() {}

    override fun youtubeApidata(response: ChannelDataResponse?) {}

    override fun youtubeApidataFromWeb(user: YoutubeSubsciptionData?) {}

    override fun youtubeApidataFromWebDisconnect(user: YoutubeSubsciptionData?) {}
}
