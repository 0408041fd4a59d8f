package com.tornevo.core.fragment

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.binding.OttFragmentBinding
import app.binding.PaymentDialogBinding
import app.callback.CategoriesDialogView
import app.callback.CounsellingView
import app.callback.CourseContentsView
import app.callback.CouponView
import app.callback.CourseView
import app.callback.FeaturedCoursesView
import app.callback.FeaturedFoldersView
import app.callback.FeedView
import app.callback.FolderCoursesView
import app.callback.LiveVideosView
import app.callback.LoadingListView
import app.callback.SliderView3
import app.callback.TestPassView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import app.callback.VideoDetailsLoaderView
import app.callback.VideoPositionView
import app.callback.YoutubeView
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.ContentListener
import com.tornevo.core.adapter.ContentsAdapter
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseAdapter2
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.FolderCourseAdapter
import com.tornevo.core.adapter.FolderNewCourseAdapter
import com.tornevo.core.adapter.HomeQuickLinkAdapter
import com.tornevo.core.adapter.LiveClassAdapter
import com.tornevo.core.adapter.SubscriptionListener
import com.tornevo.core.adapter.TileClickListener
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.GridModel
import com.tornevo.core.model.SocialLinksModel
import com.tornevo.core.model.TilesModel
import com.tornevo.core.viewmodel.CounsellingViewModel
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FeedViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel
import com.tornevo.core.viewmodel.QuickLinkViewModel
import com.tornevo.core.viewmodel.SettingViewModel
import com.tornevo.core.viewmodel.TestPassViewModel
import com.tornevo.core.viewmodel.VideoRecordViewModel
import global.RefreshFlags
import config.AppConfig
import com.tornevo.core.utils.AppUtils

class OTTFragment : CustomFragment(), CategoriesDialogView,
    SliderView3, CourseListener, CourseActionListener, FeaturedFoldersView, CouponView, CounsellingView,
    FeedView, CourseActionListener2, CourseClickListener3, FeaturedCoursesView, CourseView, TestimonialsView,
    CourseClickListener, UserCategoriesView, TestPassView, CategoryListener, FolderCoursesView, CourseContentsView,
    ContentListener, VideoDetailsLoaderView, VideoPositionView, TileClickListener, LoadingListView,
    SubscriptionListener, YoutubeView, LiveVideosView {

    companion object {
        /**
         * Held in the companion object, so every OTTFragment instance shares one reference, and
         * the last assignment wins.
         */
        var settingsInterface: SettingsInterface2? = null
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var binding: OttFragmentBinding
    private var activity: Activity? = null
    private var settingViewModel: SettingViewModel? = null
    private var socialLinks: List<SocialLinksModel>? = null
    private var courseViewModel: CourseViewModel? = null
    private var feedViewModel: FeedViewModel? = null
    private var paymentsBinding: PaymentDialogBinding? = null
    private var counsellingViewModel: CounsellingViewModel? = null
    private var liveClassesViewModel: NavigationLiveClassViewModel? = null
    private var quickLinkViewModel: QuickLinkViewModel? = null
    private var videoRecordViewModel: VideoRecordViewModel? = null
    private var folderCourseViewModel: FolderCourseViewModel? = null
    private var testPassViewModel: TestPassViewModel? = null
    /**
     * Both adapters are lateinit, so they must be assigned before first use or access throws.
     */
    lateinit var liveClassAdapter: LiveClassAdapter
    lateinit var homeQuickLinkAdapter: HomeQuickLinkAdapter
    private var quicklinksRecycler: RecyclerView? = null
    private var courseAdapter: CourseAdapter2? = null
    private var directAccessCourse: CourseModel? = null
    private var courseId: String = ""
    private var currentFolderId: String = "-1"
    /**
     * Starts as an empty list rather than null, so callers can iterate it without a null check.
     */
    private var videoListData: List<AllRecordModel> = ArrayList()
    private var currentTileTitle: String? = null
    private var tilesModel: TilesModel? = null
    private var tileItems: ArrayList<GridModel>? = null
    private var totalTiles: ArrayList<GridModel>? = null
    private var adapterClickedPosition: Int? = 0
    private var parentFolderId: String? = null
    private var startIndex: Int = 0
    private var folderCourseAdapter: FolderCourseAdapter? = null
    private var folderNewCourseAdapter: FolderNewCourseAdapter? = null
    private var contentsAdapter: ContentsAdapter? = null
    /**
     * Copies the shared refresh flag once, when this fragment instance is constructed. A later
     * change to RefreshFlags.refresh is not reflected here until this field is reassigned.
     */
    private var previousRefreshValue: Boolean = RefreshFlags.refresh

    /**
     * These settings are read once, when the instance is created. A configuration change after
     * that is not seen by this fragment until a new instance is built.
     */
    private val configHelper: AppConfig = AppConfig.instance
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
     * Fixed to true instead of being read from AppConfig like the neighbouring flags.
     */
    private val mainFeaturedFolderCoursesInHome: Boolean = true
    /**
     * True only when a configuration is loaded and the flag is exactly "1". A missing
     * configuration, a null or empty value, or any other text such as "true" gives false.
     */
    private val showYtMembershipBadge: Boolean =
        if (AppConfig.hasConfiguration() && !AppUtils.isNullOrEmpty(AppConfig.getConfiguration().basic.SHOW_YT_MEMBERSHIP_BADGE))
            "1" == AppConfig.getConfiguration().basic.SHOW_YT_MEMBERSHIP_BADGE
        else false
    /**
     * Falls back to an empty string when there is no configuration or the value is null or empty,
     * so this field is never null.
     */
    private val latentBonusParentId: String =
        if (AppConfig.hasConfiguration() && !AppUtils.isNullOrEmpty(AppConfig.getConfiguration().basic.LATENT_BONUS_PARENT_ID))
            AppConfig.getConfiguration().basic.LATENT_BONUS_PARENT_ID
        else ""
    /**
     * Same fallback rule as the parent id: no configuration or a null or empty value yields an
     * empty string.
     */
    private val latentBonusCourseId: String =
        if (AppConfig.hasConfiguration() && !AppUtils.isNullOrEmpty(AppConfig.getConfiguration().basic.LATENT_BONUS_COURSE_ID))
            AppConfig.getConfiguration().basic.LATENT_BONUS_COURSE_ID
        else ""
    private val enableRecaptchaOnVideo: Boolean = AppConfig.isEnableRecaptchaOnVideo()
}
