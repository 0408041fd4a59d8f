package com.tornevo.core.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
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
import app.callback.LiveVideosView
import app.callback.LoadingListView
import app.callback.SliderView3
import app.callback.TestPassView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import app.callback.VideoDetailsLoaderView
import app.callback.VideoPositionView
import app.callback.YoutubeView
import com.tornevo.core.activity.FeedActivity
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCourseExploreActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.activity.ItemFilter
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.activity.OttCourseDetailPage
import com.tornevo.core.adapter.AppCategoryAdapter
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.ContentListener
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.PredicateWrapper
import com.tornevo.core.adapter.SubscriptionListener
import com.tornevo.core.adapter.TestimonialsAdapter
import com.tornevo.core.adapter.TileClickListener
import com.tornevo.core.model.AppCategoryDataModel
import com.tornevo.core.model.ChannelDataResponse
import com.tornevo.core.model.CourseCategoryItem
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.CustomResponse
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.FeedDataModel
import com.tornevo.core.model.FolderCourseContentsModel
import com.tornevo.core.model.TestPassSubscriptionDataModel
import com.tornevo.core.model.TestimonialsDataModel
import com.tornevo.core.model.Tile
import com.tornevo.core.model.TilesModel
import com.tornevo.core.model.YoutubeSubsciptionData
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.tornevo.core.viewmodel.VideoRecordViewModel
import com.google.gson.Gson
import config.AppConfig

/**
 * One screen implementing many callback interfaces; callbacks it does not use are left as empty
 * no-ops below.
 */
class OTTFragment : CustomFragment(), CategoriesDialogView, SliderView3, CourseListener, CourseActionListener,
    FeaturedFoldersView, CouponView, CounsellingView, FeedView, CourseActionListener2, CourseClickListener3,
    FeaturedCoursesView, CourseView, TestimonialsView, CourseClickListener, UserCategoriesView, TestPassView,
    CategoryListener, FolderCoursesView, CourseContentsView, ContentListener, VideoDetailsLoaderView,
    VideoPositionView, TileClickListener, LoadingListView, SubscriptionListener, YoutubeView, LiveVideosView {

    private lateinit var binding: OttFragmentBinding
    private lateinit var paymentsBinding: PaymentDialogBinding
    private lateinit var activity: Activity
    private var tilesModel: TilesModel? = null
    private lateinit var folderCourseViewModel: FolderCourseViewModel

    private lateinit var directAccessCourse: CourseModel
    private var adapterClickedPosition: Int? = null
    private lateinit var videoRecordViewModel: VideoRecordViewModel

    /**
     * A null model changes nothing; otherwise the full model is cached as JSON before the paid
     * flag is checked.
     */
    override fun setTestPassSubscriptions(model: TestPassSubscriptionDataModel?) {
        model?.let {

            sharedPreferences.edit().putString("TESTPASS_SUBSCRIPTION_LIST", Gson().toJson(model)).apply()
            if (it.is_paid == 1) {
                sharedPreferences.edit().putBoolean("TESTPASS_SUBSCRIPTION", true).apply()
                val tilesData = Gson().fromJson(
                    tilesSharedPreferences
                        .getString("TILES_CONFIG", null), TilesModel::class.java
                )
                // Paid path rebuilds tiles from the stored TILES_CONFIG JSON, so that entry must
                // already exist; a missing entry gives null and the `!!` throws.
                setTiles(model = tilesData!!)
            } else {
                // Without a paid test pass, the tiles matched by the filter are removed before showing them
                tilesModel?.run { tiles.removeIf(PredicateWrapper(ItemFilter(10), 7)) }
                // tilesModel must already be loaded here, or the `!!` throws.
                setTiles(tilesModel!!)
            }
        }
    }

    override fun setTestimonials(list: MutableList<TestimonialsDataModel>?) {
        // A null or empty list hides the whole testimonials block; otherwise the adapter is
        // attached before its items are set.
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
     * A null or empty list hides the categories row; otherwise the categories show as a horizontal
     * list.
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
     * Kept so later handling can refer to the item that was last clicked.
     */
    override fun setVideoPosition(position: Int) {
        adapterClickedPosition = position
    }

    /**
     * A null or empty feed shows a toast and never opens FeedActivity.
     */
    override fun setView(list: MutableList<FeedDataModel>?) {
        if (AppUtils.isListEmpty(list)) {
            showNoDataToast("Posts")
            return
        }
        startActivity(Intent(context, FeedActivity::class.java))
    }

    /**
     * The please-wait dialog is closed first, then the discount result is drawn into
     * paymentsBinding, which must already be initialized.
     */
    override fun showCouponMessage(message: DiscountModel?, request: DiscountRequestModel?) {
        dismissDialog()
        setDiscountView(paymentsBinding, message, request)
    }

    /**
     * directAccessCourse must be assigned before this is called; reading an unassigned lateinit
     * throws.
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
     * The host activity must be MainActivity; any other host makes this cast throw
     * ClassCastException.
     */
    override fun startPayment(orderModel: CustomOrderModel) {
        (activity as MainActivity).razorPayCheckout(requireActivity(), orderModel)
    }

    /**
     * Position-based clicks pass no tile; tileOnClick(tile) passes -1 as the position instead.
     */
    override fun tileOnClick(position: Int) {
        redirectTileOnClick(null, position)
    }

    override fun updateVideoView(videoId: String?, courseId: Int) {
        videoRecordViewModel.updateVideoViews(this, videoId, courseId)
    }

    override fun viewCourse(model: CourseModel) {
        // The Aadhaar check runs only when the course marks it as "1" and AppConfig.instance() is
        // true; in that case no course is selected and no screen opens here.
        if (!AppUtils.isTextEmpty(model.isAadharMandatory) && model.isAadharMandatory == "1" && AppConfig.instance()) {
            checkForAadhaarVerification(model)
            return
        }
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    /**
     * Demo access skips the Aadhaar check that viewCourse applies.
     */
    override fun viewDemo(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    override fun viewDetails(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        // The course is selected before either screen opens, so both destinations see the same
        // selection.
        if (AppConfig.isFolderCourseExploreEnabled()) {
            startActivity(Intent(activity, FolderCourseExploreActivity::class.java))
            return
        }
        startActivity(Intent(activity, FolderCourseDetailActivity::class.java))
    }

    override fun tileOnClick(tile: Tile) {
        redirectTileOnClick(tile, -1)
    }

    /**
     * Callbacks from here down do nothing on this screen.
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
