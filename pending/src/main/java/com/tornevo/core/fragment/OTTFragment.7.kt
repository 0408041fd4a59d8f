package com.tornevo.core.fragment

import I6.a_2
import L3.f_2
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.CategoriesDialogView
import app.callback.CounsellingView
import app.callback.CouponView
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
import com.tornevo.core.activity.CounsellingActivity
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCourseExploreActivity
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
import com.tornevo.core.adapter.LiveClassAdapter
import com.tornevo.core.adapter.CardSliderAdapter
import com.tornevo.core.adapter.SliderImageAdapter
import com.tornevo.core.adapter.SubscriptionListener
import com.tornevo.core.adapter.TileClickListener
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.CounsellingDataModel
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.FolderCourseContentsModel
import com.tornevo.core.model.NavigationLiveClassDataModel
import com.tornevo.core.model.QuickLinkDataModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel
import com.tornevo.core.viewmodel.VideoRecordViewModel
import com.smarteist.autoimageslider.SliderAnimations
import config.AppConfig
import app.binding.OttFragmentBinding
import java.util.Objects

/**
 * Home screen fragment that acts as the callback for many view models. It fills the slider,
 * featured courses and folders, live classes, quick links and course contents, and it starts
 * purchase and counselling flows.
 */
class OTTFragment : CustomFragment(),
    CategoriesDialogView, SliderView3, CourseListener, CourseActionListener, FeaturedFoldersView,
    CouponView, CounsellingView, FeedView, CourseActionListener2, CourseClickListener3,
    FeaturedCoursesView, CourseView, TestimonialsView, CourseClickListener, UserCategoriesView,
    TestPassView, CategoryListener, FolderCoursesView, CourseContentsView, ContentListener,
    VideoDetailsLoaderView, VideoPositionView, TileClickListener, LoadingListView, SubscriptionListener,
    YoutubeView, LiveVideosView {

    private lateinit var binding: OttFragmentBinding
    private lateinit var folderCourseViewModel: FolderCourseViewModel
    private lateinit var courseViewModel: CourseViewModel
    private lateinit var videoRecordViewModel: VideoRecordViewModel
    private lateinit var activity: Activity
    private lateinit var courseAdapter: CourseAdapter2
    private lateinit var contentsAdapter: ContentsAdapter
    private lateinit var folderNewCourseAdapter: FolderNewCourseAdapter
    private lateinit var folderCourseAdapter: FolderCourseAdapter
    private lateinit var directAccessCourse: CourseModel
    lateinit var homeQuickLinkAdapter: HomeQuickLinkAdapter
    lateinit var liveClassAdapter: LiveClassAdapter
    private var liveClassesViewModel: NavigationLiveClassViewModel? = null
    private var courseId: String? = null
    private var parentFolderId: String? = null
    private var startIndex = 0
    private var currentFolderId: String? = null
    private var videoListData: List<AllRecordModel?>? = null
    var previousRefreshValue: Boolean
    private val cardTypeSlider: Boolean
    private val sliderDelay: Int
    private val latentBonusParentId: String

    override fun paymentOptions(model: CourseModel) {
        // The course is stored in the view model before the activity starts, and that activity is
        // chosen by the same flag that picks the folder adapter.
        folderCourseViewModel.setSelectedCourse(model)
        if (AppConfig.isFolderExploreEnabled()) {
            startActivity(Intent(activity, FolderCourseExploreActivity::class.java))
        } else {
            startActivity(Intent(activity, FolderCourseDetailActivity::class.java))
        }
    }

    override fun paymentSuccessful() {
        super.paymentSuccessful()
    }

    override fun setCounsellingData(list: List<CounsellingDataModel>) {
        // Counselling opens only when there is data; an empty or null list shows a toast instead.
        if (AppUtils.isNullOrEmpty(list)) {
            showNoDataToast("Counselling")
            return
        }
        startActivity(Intent(getContext(), CounsellingActivity::class.java))
    }

    override fun setCourseContentsV2(contents: List<AllRecordModel>, parentId: String) {
        if (!AppUtils.isNullOrEmpty(contents)) {
            Objects.toString(contents[0])
            a_2.b()
            try {
                val dialog = DialogCourseAdapter(
                    this,
                    Dialog(context),
                    context,
                    this,
                    this,
                    requireActivity()
                )
                // The preview shows only the first item, while the full list goes to the contents
                // adapter below.
                dialog.items = contents.take(1).toMutableList()
                dialog.refresh()
                binding.contentsPreviewRecycler.adapter = dialog
            } catch (e: java.lang.Exception) {
                e.toString()
                a_2.b()
            }
            binding.contentsLayout.visibility = View.VISIBLE
            videoListData = contents
            isVideoPresent(contents)
            contentsAdapter.items = contents.toMutableList()
            contentsAdapter.refresh()
            // The folder to fetch next comes from the first item; with no contents it falls back
            // to the id passed in.
            parentFolderId = contents[0].parentId
        } else {
            parentFolderId = parentId
            binding.contentsLayout.visibility = View.GONE
        }
    }

    override fun setFeaturedFolderCourses(list: List<CourseModel>?) {
        if (!AppUtils.isNullOrEmpty(list)) {
            binding.featuredFoldersLayout.visibility = View.VISIBLE
            // The adapter is picked by the same folder-explore flag that decides which activity
            // opens on purchase.
            if (AppConfig.isFolderExploreEnabled()) {
                folderNewCourseAdapter.setItems(list!!)
            } else {
                folderCourseAdapter.setItems(list!!)
            }
        } else {
            binding.featuredFoldersLayout.visibility = View.GONE
        }
    }

    override fun setFeaturedNormalCourses(featuredCourses: List<CourseModel>) {
        // The adapter needs requireActivity(), which throws once the fragment is detached, so late
        // callbacks are ignored.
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

    override fun setFolderCourses(list: List<CourseModel>?, notifyType: Int) {
        if (list != null) {
            // Only the first course in the list drives the paid/free layout and the contents
            // request.
            directAccessCourse = list[0]
            // A course id chosen earlier is kept; the first course's id is used only when none is
            // set yet.
            if (AppUtils.isBlank(courseId)) {
                courseId = directAccessCourse.getId()
            }
            // A course counts as paid only when its paid flag parses to 1; the adapter's flag and
            // the two layouts are switched from that same value.
            contentsAdapter.isPaid = directAccessCourse.getIsPaid().toInt() == 1
            contentsAdapter.refresh()
            if (directAccessCourse.getIsPaid().toInt() == 1) {
                binding.freeCourseLayout.visibility = View.GONE
                binding.paidCourseLayout.visibility = View.VISIBLE
            } else {
                binding.freeCourseLayout.visibility = View.VISIBLE
                binding.paidCourseLayout.visibility = View.GONE
            }

            // Free combo courses keep the contents section hidden
            if (directAccessCourse.getIsPaid().equals("0") && directAccessCourse.getIsCombo() == 1) {
                binding.contentsLayout.visibility = View.GONE
                return
            }

            binding.contentsLayout.visibility = View.VISIBLE
            // Cached bonus contents are shown at once under the bonus parent id, before the fresh
            // request below replaces them.
            if (folderCourseViewModel.getCachedFolderContentBonus().isNotEmpty()){
                setCourseContentsV2(folderCourseViewModel.getCachedFolderContentBonus(), latentBonusParentId)
            }

            folderCourseViewModel.getFolderCoursesContentsV2onOTT(this, 0, courseId, parentFolderId.toString(), null)
        }
    }

    override fun setLayoutForNoConnection() {
        a_2.b()
    }

    override fun setList(list: List<QuickLinkDataModel>?) {
        if (list?.size!! > 0) {
            homeQuickLinkAdapter.items.addAll(list)
            homeQuickLinkAdapter.refresh()
        }
    }


    override fun setLiveVideos(list: List<NavigationLiveClassDataModel>?) {
        try{
            // Any exception here, including a null list, is caught and logged, so a failed
            // live-class update leaves the rest of the screen running.
            if(liveClassesViewModel!!.isLiveClassPresent()) {
                binding.liveClassesLayout.visibility = View.VISIBLE
                liveClassAdapter = LiveClassAdapter(getActivity(), list)
                // The start index grows by each batch's size, so it holds the running count of
                // live classes received.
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


    override fun setParentContents(parentContents: List<FolderCourseContentsModel>) {
        if (!AppUtils.isNullOrEmpty(parentContents)) {
            // When parent contents exist, the current folder switches to the bonus parent before
            // its contents are fetched.
            currentFolderId = latentBonusParentId
            getFolderContents()
            return
        }
        // Without parent contents, the parent folder id is cleared so the next contents request
        // starts at the top level.
        if (parentFolderId != null) {
            parentFolderId = null
        }
    }

    override fun setSelectedCourse(model: CourseModel?) {
        courseViewModel.setSelectedCourse(model)
    }

    override fun setSelectedRecordVideo(allRecordModel: AllRecordModel) {
        videoRecordViewModel.setSelectedRecordVideo(allRecordModel)
    }


    override fun setSlider() {
        val sliderModels = dashboardViewModel.getSliderData()
        val isSliderVisible = !AppUtils.isNullOrEmpty(sliderModels)
        var isTablet = false
        if (isSliderVisible) {
            binding.sliderLayout.setVisibility(View.VISIBLE)
            // The image slider and the card slider are exclusive; the flag decides which one is
            // visible.
            binding.imageSlider.setVisibility(if (cardTypeSlider) View.GONE else View.VISIBLE)
            binding.cardSlider.container.setVisibility(if (cardTypeSlider) View.VISIBLE else View.GONE)
            if (!AppUtils.isNullOrEmpty(sliderModels)) {
                if (cardTypeSlider) {
                    isTablet = AppUtils.isTablet(context)
                    if (isTablet) {
                        // On tablets the card slider is 30% of the screen width tall, e.g. 1200 px
                        // wide gives a height of 360 px.
                        val height = (AppUtils.screenWidth() * 0.3).toInt()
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
                    binding.imageSlider.setIndicatorAnimation(f_2.WORM)
                    binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                    binding.imageSlider.setAutoCycleDirection(2)
                    binding.imageSlider.setIndicatorSelectedColor(Color.WHITE)
                    binding.imageSlider.setIndicatorUnselectedColor(Color.GRAY)
                    binding.imageSlider.setScrollTimeInSec(sliderDelay)
                    binding.imageSlider.startAutoCycle()
                }
            }
        }
        binding.sliderLayout.setVisibility(View.GONE)
    }


}
