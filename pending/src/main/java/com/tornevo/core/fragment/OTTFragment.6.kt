package com.tornevo.core.fragment

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.CategoriesDialogView
import app.callback.CouponView
import app.callback.CounsellingView
import app.callback.CourseContentsView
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
import com.tornevo.core.R
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.ContentListener
import com.tornevo.core.adapter.ContentsAdapter
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.HomeQuickLinkAdapter
import com.tornevo.core.adapter.SubscriptionListener
import com.tornevo.core.adapter.TileClickListener
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.SocialLinksModel
import com.tornevo.core.model.YoutubeSubsciptionData
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.CounsellingViewModel
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FeedViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel
import com.tornevo.core.viewmodel.QuickLinkViewModel
import com.tornevo.core.viewmodel.SettingViewModel
import com.tornevo.core.viewmodel.TestPassViewModel
import com.tornevo.core.viewmodel.VideoRecordViewModel
import com.google.gson.Gson
import config.AppConfig
import app.binding.OttFragmentBinding
import flags.RefreshFlags
import image.ImageLoader
import logging.ErrorReporter

/**
 * Home screen fragment. It implements the callback and listener interfaces itself, so view models
 * and adapters are handed `this` and report results straight back here.
 */
class OTTFragment :
    CustomFragment(),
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
    TestPassView,
    CategoryListener,
    FolderCoursesView,
    CourseContentsView,
    ContentListener,
    VideoDetailsLoaderView,
    VideoPositionView,
    TileClickListener,
    LoadingListView,
    SubscriptionListener,
    YoutubeView,
    LiveVideosView {
    /**
     * Static state: one value for all OTTFragment instances.
     */
    companion object {
        private var settingsInterface: SettingsInterface? = null
    }

    internal lateinit var binding: OttFragmentBinding
    private lateinit var activity: Activity
    private lateinit var contentsAdapter: ContentsAdapter
    private var counsellingViewModel: CounsellingViewModel? = null
    private lateinit var courseViewModel: CourseViewModel
    private var directAccessCourse: CourseModel? = null
    private var feedViewModel: FeedViewModel? = null
    private lateinit var folderCourseViewModel: FolderCourseViewModel
    private var settingViewModel: SettingViewModel? = null
    private lateinit var quicklinksRecycler: RecyclerView
    private var liveClassesViewModel: NavigationLiveClassViewModel? = null
    private lateinit var quickLinkViewModel: QuickLinkViewModel

    private var testPassViewModel: TestPassViewModel? = null
    private var videoRecordViewModel: VideoRecordViewModel? = null
    private var courseId: String? = null
    private var previousRefreshValue = false
    private val showTestimonials: Boolean
    private val helplineInHome: Boolean
    private val hideSlider: Boolean
    private val infoInHome: String
    private val poweredByAppx: Boolean
    private val showSocialsInHome: Boolean
    private val testimonialDisplay: Boolean
    private val showNewTestimonialUi: Boolean
    private val showUnPurchasedCourses: Boolean
    private val showYtMembershipBadge: Boolean
    private val enableRecaptchaOnVideo: Boolean

    override fun onResume() {
        super.onResume()
        if (enableRecaptchaOnVideo) {
            com.facebook.login.v_2.k(requireActivity())
        }
        androidx.fragment.app.a_2.t(sharedPreferences, "NEW_COURSE_FILTER")
        androidx.fragment.app.a_2.t(sharedPreferences, "SELECTED_STUDYPASS")
        androidx.fragment.app.a_2.v(sharedPreferences, "TEST_PASS_FLOW_ON", false)
        setName()
        // Posted on the main looper, so it runs at least 500 ms after this resume returns, not
        // during it.
        Handler(Looper.getMainLooper()).postDelayed(OttDelayedRunnable(this, 0), 500)
        binding.overlay.visibility = View.GONE
        // The unpurchased-courses slider is refilled on every resume, not only on first creation.
        binding.unPurchasedCourses.content.visibility = if (showUnPurchasedCourses) View.VISIBLE else View.GONE
        if (showUnPurchasedCourses) {
            setUnPurchasedCoursesSlider()
        }

        // Refetch only when the shared flag differs from the last value this fragment saw. The
        // first resume with an unchanged flag does nothing, and each flip of the flag triggers
        // exactly one refetch of page 0.
        if (RefreshFlags.refreshValue != previousRefreshValue) {
            folderCourseViewModel.getFolderCoursesContent(this, 0)
            previousRefreshValue = RefreshFlags.refreshValue
        }
    }

    private lateinit var socialLinks: List<SocialLinksModel>
    private val latentBonusParentId: String
    private val latentBonusCourseId: String
    private var parentFolderId: String? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        activity = requireActivity()
        // All view models are scoped to this fragment, so they are shared across view recreation
        // while the fragment lives.
        counsellingViewModel = ViewModelProvider(this)[CounsellingViewModel::class.java]
        feedViewModel = ViewModelProvider(this)[FeedViewModel::class.java]
        folderCourseViewModel = ViewModelProvider(this)[FolderCourseViewModel::class.java]
        quickLinkViewModel = ViewModelProvider(this)[QuickLinkViewModel::class.java]
        courseViewModel = ViewModelProvider(this)[CourseViewModel::class.java]
        settingViewModel = ViewModelProvider(this)[SettingViewModel::class.java]
        testPassViewModel = ViewModelProvider(this)[TestPassViewModel::class.java]
        videoRecordViewModel = ViewModelProvider(this)[VideoRecordViewModel::class.java]
        liveClassesViewModel = ViewModelProvider(this)[NavigationLiveClassViewModel::class.java]

        // Each new view resets the folder and course ids to the fixed latent bonus values.
        parentFolderId = latentBonusParentId
        courseId = latentBonusCourseId
        if (showSocialsInHome) {
            socialLinks = dashboardViewModel.socialLinks
            // Links from the dashboard view model take priority. The build-time set is used only
            // when that list is empty.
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
            if (AppUtils.isTablet(context)) {
                // On tablets the slider takes 30% of screen height, e.g. 2000 px gives 600 px.
                // Margins here are raw pixels, not dp.
                val sliderHeight = (AppUtils.getScreenHeight() * 0.3).toInt()
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, sliderHeight)
                params.setMargins(10, 0, 10, 0)
                binding.slider.layoutParams = params
            } else {
                // Phones use a fixed dimension resource, with wider 30 px side margins.
                val defaultSliderHeight = resources.getDimensionPixelSize(R.dimen.slider_dimen)
                val params =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, defaultSliderHeight)
                params.setMargins(30, 0, 30, 0)
                binding.slider.layoutParams = params
            }
            dashboardViewModel.fetchSliderData(this, false)
        }
        courseViewModel.fetchCategories()
        binding.moreButton.visibility = View.GONE
        binding.moreButton.setOnClickListener(SocialLinkClickListener(this, 10))
        initFolderCourses()
        binding.extraSection.visibility = View.GONE
        initTiles()
        setSlider()
        if (showTestimonials) {
            if (!AppUtils.isEmpty(
                    dashboardViewModel.cachedTestimonials,
                )
            ) {
                // Cached testimonials are shown immediately. A fresh fetch is still requested
                // below even when the cache was non-empty.
                setTestimonials(
                    dashboardViewModel.cachedTestimonials,
                )
            }
            dashboardViewModel.getTestimonials(this)
        } else {
            binding.testimonials.root.visibility = View.GONE
        }
        // Stored in the companion object, so the value is shared by every instance and outlives
        // this fragment's view.
        settingsInterface = com.facebook.internal.j_2(28)
        if (helplineInHome) {
            binding.helpline.visibility = View.VISIBLE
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

        ImageLoader.load(binding.firstBanner, AppConfig.getFirstBannerImage())
        binding.secondBanner.visibility = if (AppConfig.isSecondBannerEnabled()) View.VISIBLE else View.GONE

        ImageLoader.load(binding.secondBanner, AppConfig.getSecondBannerImage())
        binding.testimonialDisplay.content.visibility = if (testimonialDisplay) View.VISIBLE else View.GONE
        // When testimonialDisplay is false, only the container is hidden. The old and new
        // testimonial views keep their layout visibility.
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
        // A null directAccessCourse counts as not paid. Only an isPaid value of 1 counts as paid.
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
        // A horizontal list with fixed size, so content changes do not trigger a re-measure of the
        // recycler.
        binding.contentsRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.contentsRecycler.adapter = contentsAdapter
        binding.contentsRecycler.setHasFixedSize(true)

        // The empty default keeps this non-null, so the !! never throws for a missing key.
        val tempCatId = sharedPreferences.getString("NEW_COURSE_FILTER", "")!!
        // On a cache hit for the stored filter, the cached list and its size are rendered at once,
        // and code 1 is posted after 200 ms instead of a network fetch. On a miss, page 0 is
        // fetched.
        if (!AppUtils.isEmpty(folderCourseViewModel.getCacheFilterCourses(tempCatId))) {
            setFolderCourses(
                folderCourseViewModel.getCacheFilterCourses(tempCatId),
                folderCourseViewModel.getCacheFilterCourses(tempCatId).size,
            )

            Handler(Looper.getMainLooper()).postDelayed(OttDelayedRunnable(this, 1), 200)
        } else {
            folderCourseViewModel.getFolderCoursesContent(this, 0)
        }
        binding.firstBanner.setOnClickListener(SocialLinkClickListener(this, 14))

        binding.testimonialDisplay.content.setOnClickListener(SocialLinkClickListener(this, 15))
        binding.testimonialDisplay.button.setOnClickListener(SocialLinkClickListener(this, 16))
        quicklinksRecycler = binding.quickLinksRecycler
        homeQuickLinkAdapter = HomeQuickLinkAdapter(this)
        // The quick links are requested before the layout manager is set. The adapter is attached
        // last, so results arriving early still render.
        quickLinkViewModel.getQuickLinksForHomePage(this, 0)
        quicklinksRecycler.layoutManager =
            LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false,
            )
        quicklinksRecycler.setHasFixedSize(true)
        quicklinksRecycler.adapter = homeQuickLinkAdapter
        // Live classes are requested as page 0 each time the view is created.
        liveClassesViewModel!!.fetchNavigationLiveClasses(this, 0)
        val fragment = AgeConfirmationDialog()
        // These accounts never get the age confirmation dialog
        if (!sharedPreferences.getString("CHECK_18_PLUS", "").equals("true", false) &&
            !loginManager.getEmail().equals("reviewer.one@mail.example") &&
            !loginManager.getEmail().equals("reviewer.two@mail.example") &&
            !loginManager.getPhone().equals("5550100000")
        ) {
            // Shown on the child manager, so the dialog belongs to this fragment. The flag compare
            // is case-sensitive, so only exactly "true" suppresses it.
            fragment.show(childFragmentManager, "AgeConfirmationDialog")
        }
        if (showYtMembershipBadge) {
            try{
                if (activity is MainActivity) {
                    // The membership API is called when shouldCallApi() says so or nothing is
                    // cached. Otherwise the cached JSON is parsed, and a null membership_duration
                    // leaves the badge untouched.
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
                // Any failure here, such as cached JSON that does not parse, resets the badge to
                // 0.
                ErrorReporter.report()
                (activity as MainActivity).setBadgeUi(0)
            }
        }
    }
}
