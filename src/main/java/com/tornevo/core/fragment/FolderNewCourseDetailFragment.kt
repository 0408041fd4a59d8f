/*
 * Shows the detail screen for one course taken from FolderCourseViewModel. The screen covers the
 * title, HTML description, price with an optional struck-through MRP, validity or start and end
 * dates, featured discounts, FAQs, faculty and likes. It also shows a demo, which is a YouTube
 * video, an ExoPlayer stream or a thumbnail. onCreateView gathers the layout's views by id into
 * the binding; onViewCreated fills them and starts loads whose results return through the callback
 * interfaces this fragment implements. Buying runs onPrePurchaseClick, startPaymentSteps,
 * buyCourse and initiatePayment, then Aadhaar, broker or pricing-plan steps into proceedToPayment,
 * which offers subscriptions, up-sells, e-book or book before showBottomPaymentDialog. Choices
 * made along the way travel through shared preferences keys and the isStudyMaterialSelected,
 * isBookSelected and upSellSelectedItems fields that the payment dialog model reads.
 */
package com.tornevo.core.fragment

import com.tornevo.core.R
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Paint
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tornevo.core.Appx
import com.tornevo.core.activity.AdminUserChatActivity
import com.tornevo.core.activity.BookOrderDetailActivity
import com.tornevo.core.activity.CourseInstallmentActivity
import com.tornevo.core.activity.CustomAppCompatActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.activity.MyCourseActivity
import com.tornevo.core.activity.PdfViewerActivity
import com.tornevo.core.adapter.CourseDemoListener
import com.tornevo.core.adapter.CourseDetailsListener
import com.tornevo.core.adapter.FaqAdapter
import com.tornevo.core.adapter.FacultyAdapter
import com.tornevo.core.adapter.FeaturedDiscountAdapter
import com.tornevo.core.adapter.CoursePricingPlansAdapter
import com.tornevo.core.adapter.UpSellAdapter
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CoursePricingPlansModel
import com.tornevo.core.model.CourseSubscriptionModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.DialogPaymentModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.FAQDataModel
import com.tornevo.core.model.FacultyDataModel
import com.tornevo.core.model.FeaturedDiscountDataModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.utils.AppKeys
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.utils.HtmlTextUtils
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FAQViewModel
import com.tornevo.core.viewmodel.FacultyViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.tornevo.core.youtube.AnalyticsTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.d_2
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX
import com.google.gson.Gson

import app.callback.BillingView
import app.callback.CouponView
import app.callback.DiscountsView
import app.callback.FaqView
import app.callback.FacultyView
import app.callback.FolderCoursesView
import app.callback.LikeDislikeView
import databinding.FolderNewCourseDetailBinding
import app.binding.PaymentDialogBinding
import app.binding.UpSellDialogBinding
import config.AppConfig
import helper.PaymentDialogHelper
import helper.PlayBillingHelper
import app.network.ApiClient
import dialogbinding.EBookPopupBinding
import layoutbinding.ChatEnquiryBinding
import layoutbinding.LikeLayoutBinding
import app.databinding.pricing.PlayerToolbarBinding
import app.databinding.pricing.PricingPlansBinding

/**
 * Implements several callback interfaces so view models, adapters and helpers report back here;
 * nearly every callback reads courseModel, which is lateinit and assigned in onViewCreated.
 */
class FolderNewCourseDetailFragment : CustomFragment(), CouponView,
    CourseDemoListener, CourseDetailsListener, DiscountsView,
    FaqView, FacultyView, BillingView, LikeDislikeView, FolderCoursesView {

    /**
     * Assigned in onCreateView only when every required view lookup returned a view.
     */
    lateinit var binding: FolderNewCourseDetailBinding
    private val configHelper = AppConfig.instance
    /**
     * Read once per fragment instance; decides whether the start/end date row is shown in both the
     * expiry mode '2' branch and the no-expiry-mode branch.
     */
    private val startEndLayout = AppConfig.isStartEndLayout()
    private lateinit var fullScreenButton: ImageView
    private lateinit var folderCourseViewModel: FolderCourseViewModel
    /**
     * Taken from folderCourseViewModel.selectedCourse in onViewCreated; setPlayer later overwrites
     * only its courseDemoVideo, and setLikeDislike raises its likesCount.
     */
    lateinit var courseModel: CourseModel
    /**
     * True while setLandscape's layout is applied; the full-screen button's listener flips between
     * setLandscape and setPortrait on this flag.
     */
    private var fullscreen = false
    private lateinit var youTubePlayerSupportFragmentX: YouTubePlayerSupportFragmentX
    private lateinit var paymentsBinding: PaymentDialogBinding
    private lateinit var facultyAdapter: FacultyAdapter
    private lateinit var faqAdapter: FaqAdapter
    /**
     * Set only by setPlayer for YouTube demos; onResume checks isInitialized before initializing
     * the YouTube fragment with it again.
     */
    private lateinit var onInitializedListener: YouTubePlayer.OnInitializedListener
    private val showPaymentForm = AppConfig.isShowPaymentForm()
    /**
     * Null while no ExoPlayer demo is active; released and set back to null in onPause and
     * onDestroy, rebuilt by initializePlayer.
     */
    private var player: ExoPlayer? = null
    private var paymentDialog: BottomSheetDialog? = null
    private lateinit var faqViewModel: FAQViewModel
    private lateinit var facultyViewModel: FacultyViewModel
    /**
     * Created in onViewCreated with the host activity and handed to PaymentDialogHelper each time
     * the payment dialog is built.
     */
    private lateinit var playBillingHelper: PlayBillingHelper
    private lateinit var courseViewModel: CourseViewModel
    private val buyNowText = AppConfig.getBuyNowText()
    /**
     * Holds 0 or 1 and is passed into DialogPaymentModel; set by the e-book popup buttons, or
     * forced to 1 in proceedToPayment when study material is compulsory.
     */
    private var isStudyMaterialSelected = 0
    /**
     * Holds 0 or 1 for the physical book and is passed into DialogPaymentModel; set by the book
     * popup or by a compulsory book in proceedToPayment.
     */
    private var isBookSelected = 0
    /**
     * Constant false, so the HTML description and the visible thumbnail branch are the ones that
     * run; the other branches use a fixed string resource and hide the thumbnail.
     */
    private val setHardCodeDescription = false
    private val showCourseFaq = AppConfig.isCourseFaqEnabled()
    private val showCourseInstructor = AppConfig.isShowCourseInstructor()
    private lateinit var pricingPlansDialog: BottomSheetDialog
    private val displayPrePurchaseDialog = AppConfig.isPrePurchaseDialogEnabled()
    /**
     * Maps an up-sell item id to its discount price string; picking the same id again replaces its
     * entry, and updatePrice sums the values into the shown total.
     */
    private var upSellSelectedItems: MutableMap<String, String> = ArrayMap()
    private lateinit var upSellBinding: UpSellDialogBinding
    private lateinit var upSellDialog: BottomSheetDialog
    private val enableCourseChatEnquiry = AppConfig.isEnableCourseChatEnquiry()

    // Inserts the course enquiry row right below the description view.
    @SuppressLint("SetTextI18n")
    private fun addCustomUiBelowDescription() {
        val targetView = binding.descriptionWebView
        // Only a LinearLayout parent can take the new row at an index; any other parent ends the
        // method with nothing added.
        val parent = targetView.parent as? LinearLayout ?: return

        val customBinding: ChatEnquiryBinding = ChatEnquiryBinding.inflate(LayoutInflater.from(binding.rootLayout.context), parent)

        // The greeting joins a string resource with the logged-in user's name from loginManager
        // and a trailing question mark.
        customBinding.text.text =
            resources.getString(2132017695) + ", " + loginManager.name + "?"

        customBinding.button.setOnClickListener(::onCourseEnquiryClick)

        // indexOfChild returns -1 when the view is not a child; coercing it to 0 then places the
        // row at position 1, while a description at index 2 puts the row at 3.
        val index = parent.indexOfChild(targetView).coerceAtLeast(0)

        parent.addView(customBinding.rootLayout, index + 1)
    }

    /**
     * Opens the admin chat flagged as a course enquiry rather than a notification, with the course
     * name as course_title.
     */
    private fun onCourseEnquiryClick(view: View) {
        val intent = Intent(context, AdminUserChatActivity::class.java)
        intent.putExtra("is_notification", false)
        intent.putExtra("is_course_enquiry", true)
        intent.putExtra("course_title", courseModel.courseName)
        startActivity(intent)
    }

    /**
     * Chooses how the demo is shown from a fetched course. An empty demo value loads the thumbnail
     * with Glide, an 11-character value goes to the YouTube fragment, and anything else streams
     * through ExoPlayer. Only courseDemoVideo is copied into this.courseModel, so onResume and
     * onStop can make the same choice later.
     */
    fun setPlayer(courseModel: CourseModel) {
        this.courseModel.courseDemoVideo = courseModel.courseDemoVideo
        if (AppUtils.isEmptyString(courseModel.courseDemoVideo)) {
            binding.youtubeContainer.setVisibility(View.GONE)
            binding.playerContainer.setVisibility(View.GONE)
            binding.thumbnailContainer.setVisibility(View.VISIBLE)
            if (setHardCodeDescription) {
                binding.thumbnailContainer.setVisibility(View.GONE)
            } else {
                binding.thumbnailContainer.setVisibility(View.VISIBLE)
            }
            Glide.with(requireActivity()).load(courseModel.courseThumbnail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.thumbnailImage)
        } else {
            if (isCourseDemoAYoutubeVideo(courseModel.courseDemoVideo)) {
                binding.playerContainer.setVisibility(View.GONE)
                binding.youtubeContainer.setVisibility(View.VISIBLE)
                // The id is what follows the last '='. If there is no '=' (substring then returns
                // the whole value) or nothing follows it, the part after the last '/' is used. For
                // example, 'abcdefghijk' has neither and stays whole, while 'ab=cdefghij' gives
                // 'cdefghij'.
                var videoId = courseModel.courseDemoVideo.substring(courseModel.courseDemoVideo.lastIndexOf("=") + 1)
                if (videoId.length == courseModel.courseDemoVideo.length || videoId.length == 0) {
                    videoId = courseModel.courseDemoVideo.substring(courseModel.courseDemoVideo.lastIndexOf("/") + 1)
                }
                // Kept in a field so onResume can initialize the YouTube fragment again with the
                // same video id.
                onInitializedListener =
                    YoutubeInitListener(this, videoId)
                youTubePlayerSupportFragmentX.initialize(
                    AppKeys.YOUTUBE_API_KEY,
                    onInitializedListener
                )
            } else {
                binding.youtubeContainer.setVisibility(View.GONE)
                binding.playerContainer.setVisibility(View.VISIBLE)
                // initializePlayer releases any earlier ExoPlayer before building one for this
                // URL.
                initializePlayer(courseModel.courseDemoVideo)
            }
        }
    }

    // Demo videos given as a bare 11-character id are YouTube videos.
    private fun isCourseDemoAYoutubeVideo(courseDemoVideo: String): Boolean {
        return courseDemoVideo.length == 11
    }

    /**
     * Mirrors a new like into the cached folder course list. It finds the first cached course with
     * the same id, adds 1 to its likes count ('12' becomes '13'), and writes the whole list back
     * as JSON under FOLDER_LEVEL_COURSES. With no matching id nothing is saved. The cache must be
     * an ArrayList or the cast throws, and a non-numeric count makes parseLong throw.
     */
    private fun checkOldCounts(courseModel: CourseModel) {
        val oldList: MutableList<CourseModel> =
            folderCourseViewModel.cachedFolderCourses as ArrayList<CourseModel>
        for (course in oldList) {
            if (course.getId() == courseModel.getId()) {
                val likesCount = java.lang.Long.parseLong(course.getLikesCount()) + 1L
                course.setLikesCount(likesCount.toString())
                sharedPreferences.edit().putString(
                    "FOLDER_LEVEL_COURSES",
                    Gson().toJson(oldList)
                ).apply()
                break
            }
        }
    }

    fun getLikeCoursesList() {}

    /**
     * Requests the full course by id only when a connection is available and does nothing offline;
     * the response is handled by CustomCallBack built with this fragment.
     */
    private fun getSelectedCourse(id: String) {
        if (AppUtils.isInternetConnected(getContext())) {
            val params = HashMap<String, String>()
            params["id"] = id
            params.toString()
            I6.a_2.b()
            ApiClient.getInstance(Appx.context).api.getCourseById(id)
                .enqueue(CustomCallBack(this))
        }
    }

    /**
     * Every HTTP request for the demo carries a Referer header taken from AppConfig; the URI is
     * played as a single progressive media file through ExoPlayer's ProgressiveMediaSource.
     */
    private fun buildMediaSource(u: Uri): MediaSource {
        val HTTP_HEADERS: MutableMap<String, String> = HashMap()
        HTTP_HEADERS["Referer"] = AppConfig.getReferer()

        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        httpDataSourceFactory.setDefaultRequestProperties(HTTP_HEADERS)
        val dataSourceFactory = DefaultDataSourceFactory(
            requireContext(),
            httpDataSourceFactory
        )
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(u))
    }

    /**
     * Releasing the old player first keeps at most one ExoPlayer alive when setPlayer or onResume
     * call this again. Play-when-ready is set before prepare, so playback begins as soon as the
     * media is ready, with the standard controller and fit resize mode.
     */
    private fun initializePlayer(url: String) {
        player?.release()
        player = ExoPlayer.Builder(requireContext()).build()
        binding.playerView.setPlayer(player)
        val source = buildMediaSource(Uri.parse(url))
        player!!.setPlayWhenReady(true)
        binding.playerView.setUseController(true)
        player!!.setMediaSource(source, false)
        player!!.prepare()
        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
        // The full-screen button inside the player view is hidden after every player setup.
        fullScreenButton.setVisibility(View.GONE)
    }

    override fun paymentSuccessful() {
        super.paymentSuccessful()
    }

    /**
     * With no pricing plans the plan id '-1' goes straight to proceedToPayment; otherwise the plan
     * picker opens and selectedPlan continues the flow.
     */
    override fun continuePaymentFlow() {
        super.continuePaymentFlow()
        if (AppUtils.isEmptyList(courseModel.pricingPlans)) {
            proceedToPayment("-1")
        } else {
            showPricingPlansDialog()
        }
    }

    /**
     * With Aadhaar switched off in AppConfig, the buy flow continues as in initiatePayment through
     * the broker dialog or pricing plans. With it on, the course is opened instead of being
     * bought.
     */
    override fun aadhaarVerified(courseModel: CourseModel) {
        super.aadhaarVerified(courseModel)
        if (!AppConfig.isAadhaarEnabled()) {
            if (AppConfig.isBrokerEnabled()) {
                showBrokerDialog(courseModel)
            } else {
                if (AppUtils.isEmptyList(courseModel.pricingPlans)) {
                    proceedToPayment("-1")
                } else {
                    showPricingPlansDialog()
                }
            }
        } else {
            // Folder-wise courses are saved as JSON under SELECTED_FOLDER_COURSE for the tab
            // screen; others go to MyCourseActivity with course id, test series id and paid flag
            // as extras.
            if ("1" == courseModel.folderWiseCourse) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", Gson().toJson(courseModel)).apply()
                startActivity(Intent(context, FolderCourseTabContentsActivity::class.java))
            } else {
                courseViewModel.setSelectedCourse(courseModel)
                val intent = Intent(context, MyCourseActivity::class.java)
                intent.putExtra("courseid", courseModel.id)
                intent.putExtra("testid", courseModel.test_series_id)
                intent.putExtra("isPurchased", courseModel.isPaid)
                startActivity(intent)
            }
        }
    }

    /**
     * The checks run in order: Aadhaar verification when the course marks it mandatory with '1'
     * and the app enables it, then the broker dialog when enabled, then pricing plans. '-1' is the
     * plan id passed when the course has no plans.
     */
    private fun initiatePayment() {
        if (!AppUtils.isEmptyString(courseModel.isAadharMandatory) && "1" == courseModel.isAadharMandatory && AppConfig.isAadhaarEnabled()) {
            checkForAadhaarVerification(courseModel)
        } else if (AppConfig.isBrokerEnabled()) {
            showBrokerDialog(courseModel)
        } else {
            if (AppUtils.isEmptyList(courseModel.pricingPlans)) {
                proceedToPayment("-1")
            } else {
                showPricingPlansDialog()
            }
        }
    }

    /**
     * Enters full screen: hides the action bar and the system bars with sticky immersive flags,
     * and locks orientation to either landscape side. It also stretches both the player and its
     * container to fill the parent. The host must be a CustomAppCompatActivity, and the player
     * view's layout params must be RelativeLayout params, or the casts throw.
     */
    private fun setLandscape() {
        fullScreenButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(), 2131231206
            )
        )
        val actionBar = (activity as CustomAppCompatActivity?)!!.supportActionBar
        actionBar?.hide()
        requireActivity().window.decorView.setSystemUiVisibility((View.SYSTEM_UI_FLAG_FULLSCREEN)
                or (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                or (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY))
        requireActivity().setRequestedOrientation(
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        )
        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT)
        var params = binding.playerView.layoutParams
        params = params as RelativeLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.playerView.setLayoutParams(params)
        binding.playerContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.playerContainer.requestLayout()
        fullscreen = true
    }

    /**
     * Undoes setLandscape: shows the action bar and system UI again and lets the system choose
     * orientation. It returns the player and container to the fixed height from a dimension
     * resource.
     */
    private fun setPortrait() {
        fullScreenButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(), 2131231205
            )
        )
        val actionBar = (activity as CustomAppCompatActivity?)!!.supportActionBar
        actionBar?.show()
        requireActivity().window.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE)
        requireActivity().setRequestedOrientation(
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        )
        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
        var params = binding.playerView.layoutParams
        params = params as RelativeLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = resources.getDimensionPixelSize(2131166067)
        binding.playerView.setLayoutParams(params)
        binding.playerContainer.layoutParams.height = resources.getDimensionPixelSize(2131166067)
        binding.playerContainer.requestLayout()
        fullscreen = false
    }

    /**
     * Faculty scroll horizontally and FAQs vertically; onViewCreated calls this before requesting
     * FAQs and faculty, whose callbacks fill these adapters.
     */
    private fun initAdapters() {
        facultyAdapter = FacultyAdapter()
        val facultyManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.facultyRecycler.setLayoutManager(facultyManager)
        binding.facultyRecycler.setAdapter(facultyAdapter)

        faqAdapter = FaqAdapter()
        val faqManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.faqRecycler.setLayoutManager(faqManager)
        binding.faqRecycler.setAdapter(faqAdapter)
    }

    /**
     * Offers the study material alongside the course, with its list price struck through next to
     * the discount price. Skip sets isStudyMaterialSelected to 0 and Buy sets it to 1; both then
     * open the payment dialog, which reads the flag.
     */
    fun showEBookSelectionPopup(courseModel: CourseModel) {
        val ebookBinding: EBookPopupBinding = EBookPopupBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(requireContext(), 2132083175)
        bottomSheetDialog.setContentView(ebookBinding.rootLayout)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        ebookBinding.titleText.setText(courseModel.studyMaterial.title)
        val paintFlags = ebookBinding.priceText.paintFlags
        // Adds the strike-through flag to the existing paint flags rather than replacing them.
        ebookBinding.priceText.setPaintFlags(paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
        ebookBinding.priceText.setText(courseModel.studyMaterial.price)
        ebookBinding.discountPriceText.setText(courseModel.studyMaterial.discountPrice)
        val sourceDrawable =
            resources.getDrawable(2131232201, requireActivity().getTheme())
        Glide.with(this).load(courseModel.studyMaterial.image)
            .placeholder(sourceDrawable)
            .error(resources.getDrawable(2131232201, requireActivity().getTheme()))
            .into(ebookBinding.bookImage)
        ebookBinding.skipButton.setOnClickListener {
            bottomSheetDialog.dismiss()
            isStudyMaterialSelected = 0
            showBottomPaymentDialog(courseModel)
        }
        ebookBinding.buyButton.setOnClickListener {
            bottomSheetDialog.dismiss()
            isStudyMaterialSelected = 1
            showBottomPaymentDialog(courseModel)
        }
        if (!bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show()
        }
    }

    /**
     * Handles the free enroll button, which is shown when the price is '-10'. It sends a purchase
     * notification built from the course's name, id, thumbnail, price fields and currency, then
     * calls initiateFreePurchase with the FolderCourse purchase type key as a string.
     */
    private fun onFreePurchaseClick(view: View) {
        AppUtils.sendPurchaseNotification(
            activity,
            PurchaseNotificationModel(
                courseModel.courseName,
                courseModel.id,
                courseModel.courseThumbnail,
                courseModel.price,
                courseModel.priceWithoutGst,
                courseModel.mrp,
                courseModel.test_series_id,
                PurchaseType.FolderCourse,
                courseModel.enableInternationPricing,
                courseModel.folderWiseCourse,
                courseModel.currency
            )
        )
        initiateFreePurchase(
            courseModel,
            courseModel.id,
            PurchaseType.FolderCourse.key.toString()
        )
    }
 
    /**
     * Book variant of the popup: only the plain price and the currency label are shown, and the
     * discount views are hidden. Skip clears isBookSelected and opens the payment dialog; Buy goes
     * to onBookOrderClick, which leaves this flow for the book order screen.
     */
    fun showNormalBookSelectionPopup(courseModel: CourseModel) {
        val ebookBinding: EBookPopupBinding = EBookPopupBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(requireContext(), 2132083175)
        bottomSheetDialog.setContentView(ebookBinding.rootLayout)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        ebookBinding.titleText.setText(courseModel.bookModel.title)
        ebookBinding.priceText.setText(courseModel.bookModel.price)
        ebookBinding.discountPriceText.setVisibility(View.GONE)
        ebookBinding.discountCurrencyText.setVisibility(View.GONE)
        ebookBinding.currencyText.setText(AppUtils.getCoursePriceLabel(context, courseModel))
        ebookBinding.discountCurrencyText.setText(AppUtils.getCoursePriceLabel(context, courseModel))
        val sourceDrawable =
            resources.getDrawable(2131232201, requireActivity().getTheme())
        Glide.with(this).load(courseModel.bookModel.image)
            .placeholder(sourceDrawable)
            .error(resources.getDrawable(2131232201, requireActivity().getTheme()))
            .into(ebookBinding.bookImage)
        ebookBinding.skipButton.setOnClickListener {
            isBookSelected = 0
            bottomSheetDialog.dismiss()
            showBottomPaymentDialog(courseModel)
        }
        ebookBinding.buyButton.setOnClickListener { onBookOrderClick(bottomSheetDialog, courseModel) }
        if (!bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show()
        }
    }

    /**
     * Sets isBookSelected and closes the popup and any wait dialog. It then passes the whole
     * course as a Serializable extra named courseModel to BookOrderDetailActivity.
     */
    private fun onBookOrderClick(bottomSheetDialog: BottomSheetDialog, model: CourseModel) {
        isBookSelected = 1
        bottomSheetDialog.dismiss()
        dismissPleaseWaitDialog()
        val bundle = Bundle()
        bundle.putSerializable("courseModel", model)
        val intent = Intent(requireContext(), BookOrderDetailActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * With likes enabled, the container shows the count. If the user already liked this course, it
     * shows one icon with a tint and the container becomes disabled and unclickable; otherwise it
     * shows a different icon. userLikedCourses must be non-null or the !! throws.
     */
    private fun handleLikeButton(likeIcon: ImageView, likeCount: TextView, likeContainer: LinearLayout) {
        if (AppConfig.isCourseLikeEnabled()) {
            likeContainer.setVisibility(View.VISIBLE)
            AppUtils.setLikeCount(likeCount, courseModel)
            val likedCourse = dashboardViewModel.userLikedCourses!!.firstOrNull {
                it.itemId == courseModel.id
            }
            if (likedCourse != null) {
                likeIcon.setImageResource(2131231577)
                likeContainer.setEnabled(false)
                likeContainer.setClickable(false)
                likeIcon.setColorFilter(ContextCompat.getColor(context, 2131100184), PorterDuff.Mode.SRC_IN)
                likeCount.setTextColor(ContextCompat.getColor(context, 2131100184))
            } else {
                likeIcon.setImageResource(2131231578)
            }
        }
        // The click listener is attached even when likes are disabled; this fragment is passed as
        // the LikeDislikeView receiver along with the course id and '10'.
        likeContainer.setOnClickListener {
            dashboardViewModel.getUpdateLikeCount(this, courseModel.id, "10")
        }
    }

    /**
     * The content button that calls this is shown only for paid courses. Mandatory Aadhaar
     * verification comes first when both the course and the app require it; otherwise the course
     * is stored in folderCourseViewModel.selectedCourse before the tabs screen opens.
     */
    private fun onFolderCourseTabsClick(view: View) {
        if (!AppUtils.isEmptyString(courseModel.isAadharMandatory) && "1" == courseModel.isAadharMandatory && AppConfig.isAadhaarEnabled()) {
            checkForAadhaarVerification(courseModel)
        } else {
            folderCourseViewModel.selectedCourse = courseModel
            startActivity(
                Intent(
                    getActivity(),
                    FolderCourseTabContentsActivity::class.java
                )
            )
        }
    }

    /**
     * Opens the demo PDF with saving turned off; a null title falls back to 'Demo Pdf'.
     */
    private fun onDemoPdfClick(view: View) {
        val intent = Intent(context, PdfViewerActivity::class.java)
        intent.putExtra("url", courseModel.courseDemoPdf)
        intent.putExtra("title", courseModel.courseDemoPdfTitle ?: "Demo Pdf")
        intent.putExtra("save_flag", false)
        startActivity(intent)
    }

    /**
     * Resets the stored plan id to '-1' before anything else, so a plan picked earlier does not
     * reach the instalment screen. Unless payment is disabled for the course, the course goes to
     * CourseInstallmentActivity as JSON under COURSE_INSTALLMENT_MODEL.
     */
    private fun onInstallmentClick(view: View) {
        sharedPreferences.edit().putString(
            "COURSE_SELECTED_PRICE_PLAN_ID",
            "-1"
        ).apply()

        if (AppUtils.isPaymentDisabled(courseModel)) {
            Toast.makeText(
                context,
                "Payment is disabled for this Course",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            sharedPreferences.edit().putString(
                "COURSE_INSTALLMENT_MODEL",
                Gson().toJson(courseModel)
            ).apply()
            startActivity(
                Intent(
                    context,
                    CourseInstallmentActivity::class.java
                )
            )
        }
    }

    private fun buyCourse() {
        if (AppConfig.isPaymentDisabled()) {
            Toast.makeText(context, "This option isn't available", Toast.LENGTH_SHORT).show()
            return
        }
        if (courseModel.price.toDouble() < 0 && courseModel.isPaid.toString() == "0") {
            Toast.makeText(
                getActivity(),
                AppUtils.getString(2132018385),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        initiatePayment()
    }

    /**
     * Handles the buy-now button. When the pre-purchase dialog is enabled, PlayerToolbarBinding is
     * shown with a CustomCallBack of this fragment; otherwise startPaymentSteps runs directly.
     */
    private fun onPrePurchaseClick(view: View) {
        if (displayPrePurchaseDialog) {
            PlayerToolbarBinding(context, CustomCallBack(this)).show()
        } else {
            startPaymentSteps()
        }
    }

    /**
     * The adapter gets this fragment as its listener, and a tapped plan arrives in selectedPlan.
     * The dialog is stored in a field so selectedPlan can close it.
     */
    fun showPricingPlansDialog() {
        val indexesAdapter = CoursePricingPlansAdapter(courseModel, this)
        pricingPlansDialog = BottomSheetDialog(context, 2132083175)
        val dialogBinding: PricingPlansBinding = PricingPlansBinding.inflate(layoutInflater)
        pricingPlansDialog.setContentView(dialogBinding.rootLayout)

        val layoutManager = LinearLayoutManager(getActivity())
        dialogBinding.plansRecycler.setLayoutManager(layoutManager)
        dialogBinding.plansRecycler.setAdapter(indexesAdapter)

        if (!pricingPlansDialog.isShowing()) {
            pricingPlansDialog.show()
        }
    }

    /**
     * Saves the whole plan as JSON under COURSE_SELECTED_PRICE_PLAN_MODEL and continues with its
     * id. pricingPlansDialog is lateinit, so this depends on showPricingPlansDialog having run
     * first.
     */
    override fun selectedPlan(courseModel: CourseModel, pricePlanModel: CoursePricingPlansModel) {
        if (pricingPlansDialog.isShowing()) {
            pricingPlansDialog.dismiss()
        }
        sharedPreferences.edit().putString(
            "COURSE_SELECTED_PRICE_PLAN_MODEL",
            Gson().toJson(pricePlanModel)
        )
            .apply()
        proceedToPayment(pricePlanModel.id)
    }

    /**
     * Picks the next step in a fixed order: subscriptions, then up-sells, then the e-book offer,
     * then the book offer, and otherwise the payment dialog. A course with both subscriptions and
     * up-sells only gets the subscription dialog. Compulsory study material or a compulsory book
     * sets its flag to 1 and skips the choice; a compulsory book leaves for
     * BookOrderDetailActivity instead of the payment dialog.
     */
    private fun proceedToPayment(planId: String) {
        // showBottomPaymentDialog reads this key back, so it is written before any branch opens a
        // dialog.
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply()
        if (!AppUtils.isEmptyList(courseModel.subscriptions)) {
            showSubscriptionsDialog(courseModel) { subscriptionModel: CourseSubscriptionModel ->
                subcriptionsDialog.dismiss()
                // The chosen subscription is saved as JSON before the payment dialog opens for it.
                sharedPreferences.edit().putString(
                    "COURSE_SELECTED_SUBSCRIPTION_MODEL",
                    Gson().toJson(subscriptionModel)
                )
                    .apply()
                showBottomPaymentDialog(courseModel)
            }
        } else if (!AppUtils.isEmptyList(courseModel.upSellModelList)) {
            showUpSellSelectionDialog(courseModel)
        } else if (AppUtils.isEbookCourse(courseModel)) {
            if (courseModel.studyMaterialCompulsory != null && "1" == courseModel.studyMaterialCompulsory) {
                isStudyMaterialSelected = 1
                showBottomPaymentDialog(courseModel)
            } else {
                showEBookSelectionPopup(courseModel)
            }
        } else if (AppUtils.isBookCourse(courseModel)) {
            courseViewModel.setSelectedCourse(courseModel)
            if (courseModel.bookCompulsory != null && "1" == courseModel.bookCompulsory) {
                isBookSelected = 1
                val bundle = Bundle()
                bundle.putSerializable("courseModel", courseModel)
                val intent = Intent(requireContext(), BookOrderDetailActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                showNormalBookSelectionPopup(courseModel)
            }
        } else {
            showBottomPaymentDialog(courseModel)
        }
    }

    /**
     * Shows the coupon result on the current payment dialog binding after closing the wait dialog.
     * paymentsBinding is lateinit and set only by showBottomPaymentDialog.
     */
    override fun showCouponMessage(
        error: DiscountModel?,
        discountRequestModel: DiscountRequestModel?
    ) {
        dismissDialog()
        setDiscountView(paymentsBinding, error, discountRequestModel)
    }

    /**
     * Lists the course's up-sell items and starts the total at the course price. The adapter
     * reports selection changes through updatePrice. Continue saves upSellSelectedItems as JSON
     * under COURSE_UPSELL_ITEMS and then opens the payment dialog.
     */
    @SuppressLint("SetTextI18n")
    private fun showUpSellSelectionDialog(courseModel: CourseModel) {
        upSellBinding = UpSellDialogBinding.inflate(layoutInflater)
        val upSellAdapter = UpSellAdapter(this, courseModel, ArrayMap())
        upSellDialog = BottomSheetDialog(context, 2132083175)
        upSellDialog.setContentView(upSellBinding.rootLayout)
        this.upSellDialog.setCanceledOnTouchOutside(true)

        val layoutManager = LinearLayoutManager(context)
        upSellBinding.upSellRecycler.setLayoutManager(layoutManager)
        upSellBinding.upSellRecycler.setAdapter(upSellAdapter)
        upSellAdapter.differ.submitList(courseModel.upSellModelList, null)

        upSellBinding.totalPriceText.setText(
            "Total Price : " + AppUtils.getCoursePriceLabel(context, courseModel) + " " + courseModel.price
        )

        upSellBinding.continueButton.setOnClickListener { onUpSellContinueClick(courseModel) }
        if (!this.upSellDialog.isShowing()) {
            upSellDialog.show()
        }
    }

    private fun onUpSellContinueClick(courseModel: CourseModel) {
        if (this.upSellDialog.isShowing()) {
            upSellDialog.dismiss()
        }
        sharedPreferences.edit().putString(
            "COURSE_UPSELL_ITEMS",
            Gson().toJson(upSellSelectedItems)
        ).apply()
        showBottomPaymentDialog(courseModel)
    }

    /**
     * Adds or removes one up-sell entry, then recomputes the total from scratch as the course
     * price plus every selected discount price, all parsed as Double. For example, price '1000'
     * with items at '200' and '150' shows 1350.0; deselecting the '150' item shows 1200.0. Any
     * non-numeric price throws.
     */
    override fun updatePrice(
        course: CourseUpSellModel,
        toBeCompute: Boolean,
        courseModel: CourseModel
    ) {
        if (toBeCompute) {
            upSellSelectedItems[course.id] = course.discountPrice
            var sum: Double = courseModel.price.toDouble()
            for (price in upSellSelectedItems.values) {
                sum += price.toDouble()
            }
            upSellBinding.totalPriceText.setText(
                "Total Price : " + AppUtils.getCoursePriceLabel(context, courseModel) + " " + sum
            )
        } else {
            upSellSelectedItems.remove(course.id)
            var sum: Double = courseModel.price.toDouble()
            for (price in upSellSelectedItems.values) {
                sum += price.toDouble()
            }
            upSellBinding.totalPriceText.setText(
                "Total Price : " + AppUtils.getCoursePriceLabel(context, courseModel) + " " + sum
            )
        }
    }

    /**
     * Refuses at once when payment is disabled for the course. It then logs BUY_NOW_CLICKED_COURSE
     * with id, type and title before buyCourse applies its own guards.
     */
    fun startPaymentSteps() {
        if (AppUtils.isPaymentDisabled(courseModel)) {
            Toast.makeText(context, "Payment is disabled for this Course", Toast.LENGTH_SHORT).show()
            return
        }
        // A tracker is created only when all three string resources are non-empty; otherwise it
        // stays null and the safe call skips the event.
        val analyticsHelper =
            if (!AppUtils.isEmptyString(AppUtils.getString(2132017693)) && !AppUtils.isEmptyString(
                    AppUtils.getString(2132017703)
                ) && !AppUtils.isEmptyString(
                    AppUtils.getString(2132017694)
                )
            ) AnalyticsTracker.getInstance(Appx.context) else null

        val firebaseBundle = Bundle()
        firebaseBundle.putString("id", courseModel.id)
        firebaseBundle.putString("type", "Course")
        firebaseBundle.putString("title", courseModel.courseName)
        analyticsHelper?.logEvent(firebaseBundle, "BUY_NOW_CLICKED_COURSE")
        buyCourse()
    }

    /**
     * Saves the tapped featured discount as JSON under SELECTED_DISCOUNT_MODEL, then enters the
     * payment path at initiatePayment, so buyCourse's checks are not run here.
     */
    override fun discountOnClick(discountDataModel: FeaturedDiscountDataModel) {
        if (AppUtils.isPaymentDisabled(courseModel)) {
            Toast.makeText(context, "Payment is disabled for this Course", Toast.LENGTH_SHORT).show()
            return
        }
        sharedPreferences.edit().putString(
            "SELECTED_DISCOUNT_MODEL",
            Gson().toJson(discountDataModel)
        ).apply()
        initiatePayment()
    }

    /**
     * An empty list hides the faculty section; otherwise the section is shown and the list goes to
     * the adapter through submitList.
     */
    override fun setFaculty(facultyModels: List<FacultyDataModel>) {
        if (AppUtils.isEmptyList(facultyModels)) {
            binding.facultyContainer.setVisibility(View.GONE)
        } else {
            binding.facultyContainer.setVisibility(View.VISIBLE)
            facultyAdapter.submitList(facultyModels)
        }
    }

    /**
     * FAQs are added to the adapter's existing items collection, whereas faculty go through
     * submitList.
     */
    override fun setFAQs(faqModels: List<FAQDataModel>) {
        if (AppUtils.isEmptyList(faqModels)) {
            binding.faqContainer.setVisibility(View.GONE)
        } else {
            binding.faqContainer.setVisibility(View.VISIBLE)
            faqAdapter.items.addAll(faqModels)
        }
    }

    /**
     * Each non-empty call builds a new horizontal adapter, with this fragment receiving taps
     * through discountOnClick; an empty list hides the row.
     */
    override fun setFeaturedDiscounts(list: List<FeaturedDiscountDataModel>?) {
        if (!AppUtils.isEmptyList(list)) {
            binding.offersRecycler.setVisibility(View.VISIBLE)
            val discountsAdapter = FeaturedDiscountAdapter(this, list!!)
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.offersRecycler.setLayoutManager(layoutManager)
            binding.offersRecycler.setAdapter(discountsAdapter)
        } else {
            binding.offersRecycler.setVisibility(View.GONE)
        }
    }

    /**
     * Collects everything chosen so far into DialogPaymentModel: the study material and book
     * flags, the up-sell map and the plan id read back from shared preferences (an empty string if
     * never stored). It also takes the book price and kicker, which are empty when the course has
     * no book or they are blank.
     */
    private fun showBottomPaymentDialog(courseModel: CourseModel) {
        val dialogPaymentModel = DialogPaymentModel(
            courseModel.id,
            PurchaseType.FolderCourse,
            courseModel.courseName,
            courseModel.courseThumbnail,
            courseModel.price,
            courseModel.priceWithoutGst,
            courseModel.mrp,
            courseModel.priceKicker,
            isStudyMaterialSelected,
            isBookSelected,
            courseModel.test_series_id,
            upSellSelectedItems,
            "",
            null,
            false,
            null,
            null,
            sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""),
            courseModel.uhsPrice,
            0,
            courseModel.testPassCompulsory,
            courseModel.disableDiscountCode,
            if (courseModel.bookModel == null || AppUtils.isEmptyString(courseModel.bookModel.price)) "" else courseModel.bookModel.price,
            if (courseModel.bookModel == null || AppUtils.isEmptyString(courseModel.bookModel.priceKicker)) "" else courseModel.bookModel.priceKicker,
            courseModel.enableInternationPricing,
            courseModel.currency,
            courseModel.folderWiseCourse
        )
        // A fresh binding is inflated on every call and kept in paymentsBinding, so showDialog and
        // showCouponMessage act on the latest payment dialog.
        paymentsBinding = PaymentDialogBinding.inflate(layoutInflater)
        PaymentDialogHelper(
            context,
            playBillingHelper
        ).showPaymentDialog(
            paymentsBinding,
            dialogPaymentModel,
            customPaymentViewModel,
            this,
            this,
            null
        )
    }

    /**
     * Switches the payment dialog into its progress state, alongside the wait dialog; this depends
     * on paymentsBinding having been set by showBottomPaymentDialog.
     */
    override fun showDialog() {
        showPleaseWaitDialog()
        paymentsBinding.progressLayout.setVisibility(View.VISIBLE)
        paymentsBinding.paymentLayout.setVisibility(View.GONE)
    }

    override fun dismissDialog() {
        dismissPleaseWaitDialog()
    }

    /**
     * Hands the created order to the host activity's Razorpay checkout; when the fragment has no
     * activity, nothing happens.
     */
    override fun startPayment(orderModel: CustomOrderModel) {
        if (getActivity() != null) {
            (getActivity() as CustomAppCompatActivity?)!!.razorPayCheckout(
                requireActivity(),
                orderModel
            )
        }
    }

    override fun playBillingPaymentStatus(status: Boolean, message: String) {
    }

    override fun playBillingMessage(message: String) {
    }

    /**
     * Rebuilds the demo that onPause released. ExoPlayer demos get a new player, and YouTube demos
     * initialize again only when setPlayer has already set the listener. courseModel is assigned
     * in onViewCreated, which runs before onResume.
     */
    override fun onResume() {
        super.onResume()
        if (!AppUtils.isEmptyString(courseModel.courseDemoVideo)) {
            if (isCourseDemoAYoutubeVideo(courseModel.courseDemoVideo)) {
                if (::onInitializedListener.isInitialized) {
                    youTubePlayerSupportFragmentX.initialize(
                        AppKeys.YOUTUBE_API_KEY,
                        onInitializedListener
                    )
                }
            } else {
                initializePlayer(courseModel.courseDemoVideo)
            }
        }
    }

    /**
     * Releases the ExoPlayer and clears the field while the screen is not in the foreground, and
     * closes the payment dialog if one is showing.
     */
    override fun onPause() {
        super.onPause()
        if (player != null) {
            player!!.release()
            player = null
        }
        hideDialog()
    }

    /**
     * The null check makes the release a no-op when onPause already cleared the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideDialog()
        if (player != null) {
            player!!.release()
            player = null
        }
    }

    /**
     * Dismisses paymentDialog only when it exists and is showing; a null field makes this a no-op.
     */
    fun hideDialog() {
        if (paymentDialog != null) {
            if (paymentDialog!!.isShowing()) {
                paymentDialog!!.dismiss()
            }
        }
    }

    /**
     * For YouTube demos, calls onDestroy on the YouTube fragment; onResume can initialize it again
     * with the stored listener.
     */
    override fun onStop() {
        super.onStop()
        if (!AppUtils.isEmptyString(courseModel.courseDemoVideo) && isCourseDemoAYoutubeVideo(
                courseModel.courseDemoVideo
            )
        ) {
            youTubePlayerSupportFragmentX.onDestroy()
        }
        hideDialog()
    }

    /**
     * Inflates the layout and gathers its views into FolderNewCourseDetailBinding. Each lookup
     * result is cast to the expected type, and a null result leaves the lookup block early. Two
     * views are only checked for presence and are not kept in the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(2131558870, container, false)
        // id is updated before each lookup, so after an early exit it still holds the resource
        // that failed, and the exception message names it.
        var id = 2131362023
        run lookup@{
            if (d_2.g(id, view) as RelativeLayout? == null) return@lookup
            id = 2131362327
            val buyNowButton = d_2.g(id, view) as Button? ?: return@lookup
            id = 2131362328
            val descriptionText = d_2.g(id, view) as TextView? ?: return@lookup
            id = 2131362329
            val priceText = d_2.g(id, view) as TextView? ?: return@lookup
            id = 2131362432
            val descriptionWebView = d_2.g(id, view) as WebView? ?: return@lookup
            id = 2131362467
            val discountText = d_2.g(id, view) as TextView? ?: return@lookup
            id = 2131362565
            val endDateText = d_2.g(id, view) as TextView? ?: return@lookup
            id = 2131362657
            val facultyContainer = d_2.g(id, view) as LinearLayout? ?: return@lookup
            id = 2131362659
            val facultyRecycler = d_2.g(id, view) as RecyclerView? ?: return@lookup
            id = 2131362663
            val faqContainer = d_2.g(id, view) as LinearLayout? ?: return@lookup
            id = 2131362665
            val faqRecycler = d_2.g(id, view) as RecyclerView? ?: return@lookup
            id = 2131362798
            val freeEnrollButton = d_2.g(id, view) as Button? ?: return@lookup
            id = 2131362941
            val thumbnailContainer = d_2.g(id, view) as FrameLayout? ?: return@lookup
            id = 2131362988
            val emiButton = d_2.g(id, view) as Button? ?: return@lookup
            id = 2131363079
            // This view is kept untyped and wrapped with LikeLayoutBinding.bind for the like icon,
            // count and container.
            val likeView = d_2.g(id, view) ?: return@lookup
            val likeLayout = LikeLayoutBinding.bind(likeView)
            id = 2131363304
            val mrpText = d_2.g(id, view) as TextView? ?: return@lookup
            id = 2131363473
            val offersRecycler = d_2.g(id, view) as RecyclerView? ?: return@lookup
            id = 2131363612
            val paymentFormLayout = d_2.g(id, view) as LinearLayout? ?: return@lookup
            id = 2131363628
            val playerBack = d_2.g(id, view) as ImageButton? ?: return@lookup
            id = 2131363638
            val playerContainer = d_2.g(id, view) as RelativeLayout? ?: return@lookup
            id = 2131363639
            val playerView = d_2.g(id, view) as PlayerView? ?: return@lookup
            id = 2131363963
            if (d_2.g(id, view) as NestedScrollView? == null) return@lookup
            id = 2131364188
            val startEndContainer = d_2.g(id, view) as LinearLayout? ?: return@lookup
            id = 2131364189
            val startDateText = d_2.g(id, view) as TextView? ?: return@lookup
            id = 2131364507
            val thumbnailImage = d_2.g(id, view) as ImageView? ?: return@lookup
            id = R.id.zone_title
            val titleText = d_2.g(id, view) as TextView? ?: return@lookup
            id = 2131364751
            val validityText = d_2.g(id, view) as TextView? ?: return@lookup
            id = 2131364753
            val validityContainer = d_2.g(id, view) as LinearLayout? ?: return@lookup
            id = 2131364801
            val viewContentButton = d_2.g(id, view) as Button? ?: return@lookup
            id = 2131364811
            val demoPdfButton = d_2.g(id, view) as Button? ?: return@lookup
            id = 2131364850
            val youtubeContainer = d_2.g(id, view) as RelativeLayout? ?: return@lookup
            // The inflated root is cast to RelativeLayout, so the layout's top view must be one.
            val rootLayout = view as RelativeLayout
            binding = FolderNewCourseDetailBinding(
                rootLayout,
                buyNowButton,
                descriptionText,
                priceText,
                descriptionWebView,
                discountText,
                endDateText,
                facultyContainer,
                facultyRecycler,
                faqContainer,
                faqRecycler,
                freeEnrollButton,
                thumbnailContainer,
                emiButton,
                likeLayout,
                mrpText,
                offersRecycler,
                paymentFormLayout,
                playerBack,
                playerContainer,
                playerView,
                startEndContainer,
                startDateText,
                thumbnailImage,
                titleText,
                validityText,
                validityContainer,
                viewContentButton,
                demoPdfButton,
                youtubeContainer
            )
            // Reached only when every lookup returned a view.
            return rootLayout
        }
        // Reached only through an early exit from the lookup block.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * View models are obtained first, because courseModel is read from
     * folderCourseViewModel.selectedCourse. The YouTube child fragment must exist or the !!
     * throws. The rest fills the views from that course, then starts the requests whose results
     * arrive through the callbacks below.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        folderCourseViewModel = ViewModelProvider(this).get(FolderCourseViewModel::class.java)
        courseViewModel = ViewModelProvider(this).get(CourseViewModel::class.java)
        faqViewModel = ViewModelProvider(this).get(FAQViewModel::class.java)
        facultyViewModel = ViewModelProvider(this).get(FacultyViewModel::class.java)
        youTubePlayerSupportFragmentX =
            (childFragmentManager.findFragmentById(2131364902) as YouTubePlayerSupportFragmentX?)!!
        courseModel = folderCourseViewModel.selectedCourse
        fullScreenButton = binding.playerView.findViewById<ImageView>(2131362613)!!
        // Each new view starts with no up-sell selections.
        upSellSelectedItems = ArrayMap()
        val customActivity = requireActivity() as CustomAppCompatActivity
        playBillingHelper = PlayBillingHelper(customActivity, this)
        // Unpaid courses record a demo lead with the course id.
        if (courseModel.isPaid == "0") {
            dashboardViewModel.postDemoLeads(courseModel.id, "10", "1")
        }
        // Folder-wise courses are requested through folderCourseViewModel with this fragment as
        // the FolderCoursesView receiver, and each of those callbacks forwards a course to
        // setPlayer; other courses go through getSelectedCourse.
        if (courseModel.folderWiseCourse.equals("1")) {
            folderCourseViewModel.getFolderCourseById(this, courseModel.id)
        } else {
            getSelectedCourse(courseModel.id)
        }
        binding.titleText.setText(courseModel.courseName)
        if (!setHardCodeDescription) {
            HtmlTextUtils.setHtmlText(
                courseModel.courseDescription,
                binding.descriptionText,
                500,
                binding.descriptionWebView
            )
        } else {
            binding.descriptionText.setText(AppUtils.getString(2132017795))
        }
        binding.emiButton.setVisibility(if (courseModel.showEmiPay == 1) View.VISIBLE else View.GONE)
        // The shown price uses getUIPrice with its flag true, while the MRP comparison below uses
        // false.
        binding.priceText.setText(
            AppUtils.getCoursePriceLabel(context, courseModel) + " " +
                    AppUtils.getUIPrice(courseModel.price, courseModel.priceWithoutGst, true) + "/-"
        )
        fullScreenButton.setOnClickListener {
            if (fullscreen) {
                setPortrait()
            } else {
                setLandscape()
            }
        }

        // The struck-through MRP and the discount are shown only when MRP is above the selling price.
        if (!AppUtils.isEmptyString(courseModel.mrp) && courseModel.mrp != "0"
            && !(courseModel.mrp.toDouble() <= AppUtils.getUIPrice(courseModel.price, courseModel.priceWithoutGst, false).toDouble())
            && courseModel.mrp != courseModel.price
        ) {
            // For example, MRP '1000' over a UI price of 800 reaches here and shows the
            // struck-through MRP with the percent from getDiscountPercent; MRP '800' or '0' takes
            // the hiding branch.
            binding.mrpText.setVisibility(View.VISIBLE)
            binding.discountText.setVisibility(View.VISIBLE)
            binding.mrpText.setText(
                AppUtils.getCoursePriceLabel(context, courseModel) + " " + courseModel.mrp + "/-"
            )
            binding.mrpText.setPaintFlags(binding.mrpText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            binding.discountText.setText(
                AppUtils.getDiscountPercent(
                    courseModel.mrp,
                    AppUtils.getUIPrice(courseModel.price, courseModel.priceWithoutGst, false)
                )
            )
        } else {
            binding.mrpText.setVisibility(View.GONE)
            binding.discountText.setVisibility(View.GONE)
        }

        // Paid courses and the price values '-3' and '-10' hide the price text; '-10' also gets
        // the free enroll button below.
        if ("-3" == courseModel.price || "-10" == courseModel.price || "1" == courseModel.isPaid) {
            binding.priceText.setVisibility(View.GONE)
        }
        binding.paymentFormLayout.setVisibility(if (showPaymentForm) View.VISIBLE else View.GONE)
        binding.buyNowButton.setText(buyNowText)
        binding.buyNowButton.setEnabled(true)
        // For an unpaid course exactly one of buy-now and free-enroll is shown; a paid course only
        // hides buy-now and leaves free-enroll as laid out.
        if ("1" == courseModel.isPaid) {
            binding.buyNowButton.setVisibility(View.GONE)
        } else if (courseModel.price == "-10") {
            binding.buyNowButton.setVisibility(View.GONE)
            binding.freeEnrollButton.setVisibility(View.VISIBLE)
        } else {
            binding.buyNowButton.setVisibility(View.VISIBLE)
            binding.freeEnrollButton.setVisibility(View.GONE)
        }

        var endDateText = ""
        // expiryMode picks the validity display; values other than '0', '1' and '2' change nothing
        // here.
        if (!AppUtils.isEmptyString(courseModel.expiryMode)) {
            when (courseModel.expiryMode) {
                "0" -> {
                    if (!AppUtils.isEmptyString(courseModel.validity) && courseModel.validity != "100" && AppConfig.isValidityVisible()) {
                        binding.validityContainer.setVisibility(View.VISIBLE)
                        // Validity '24' gets its own wording; otherwise, for example, '6' with
                        // type 'Months' reads as the label followed by '6 Months'.
                        if (courseModel.validity.equals("24")) {
                            binding.validityText.setText(AppUtils.getString(2132018775) + " Validity till exam")
                        } else {
                            binding.validityText.setText(
                                AppUtils.getString(2132018775) + " " + courseModel.validity + " " + courseModel.validityType
                            )
                        }
                    } else {
                        binding.validityContainer.setVisibility(View.GONE)
                    }
                }
                "1" -> {
                    binding.validityContainer.setVisibility(View.VISIBLE)
                    binding.validityText.setText(
                        AppUtils.getString(2132018775) + " " + AppUtils.getString(2132017921)
                    )
                }
                "2" -> {
                    // Mode '2' shows start and end dates instead of validity; a null or empty date
                    // gives an empty text.
                    binding.startEndContainer.setVisibility(if (startEndLayout) View.VISIBLE else View.GONE)
                    binding.startDateText.setText(
                        courseModel.startDate
                            ?.takeIf { !AppUtils.isEmptyString(it) }
                            ?.let { "Starts on " + AppUtils.formatDate(it) }
                            ?: ""
                    )
                    binding.endDateText.setText(
                        courseModel.endDate
                            ?.takeIf { !AppUtils.isEmptyString(it) }
                            ?.let { "Ends on " + AppUtils.formatDate(it) }
                            ?: ""
                    )
                }
            }
        } else {
            // Without an expiry mode, two checks run in turn. The first shows the label with
            // validity and type, or hides the row. The second handles '100' by showing the label
            // joined directly to a second string. So validity '100' is hidden by the first check
            // and shown by the second, while '6' passes the first and the second leaves it alone.
            if (!AppUtils.isEmptyString(courseModel.validity) && courseModel.validity != "100" && AppConfig.isValidityVisible()) {
                binding.validityContainer.setVisibility(View.VISIBLE)
                binding.validityText.setText(
                    AppUtils.getString(2132018775) + " " + courseModel.validity + " " + courseModel.validityType
                )
            } else {
                binding.validityContainer.setVisibility(View.GONE)
            }
            if (!AppUtils.isEmptyString(courseModel.validity) && courseModel.validity == "100" && AppConfig.isValidityVisible()) {
                binding.validityContainer.setVisibility(View.VISIBLE)
                binding.validityText.setText(AppUtils.getString(2132018775) + AppUtils.getString(2132017921))
            } else if (AppUtils.isEmptyString(courseModel.validity) || courseModel.validity == "100" || !AppConfig.isValidityVisible()) {
                binding.validityContainer.setVisibility(View.GONE)
            }
            // Dates use the same formatting as mode '2'; the end date goes through endDateText,
            // which stays empty when there is no end date.
            binding.startEndContainer.setVisibility(if (startEndLayout) View.VISIBLE else View.GONE)
            binding.startDateText.setText(
                if (!AppUtils.isEmptyString(courseModel.startDate)) {
                    "Starts on " + AppUtils.formatDate(courseModel.startDate)
                } else {
                    ""
                }
            )
            if (!AppUtils.isEmptyString(courseModel.endDate)) {
                endDateText = "Ends on " + AppUtils.formatDate(courseModel.endDate)
            }
            binding.endDateText.setText(endDateText)
        }

        binding.freeEnrollButton.setOnClickListener(this::onFreePurchaseClick)
        binding.buyNowButton.setOnClickListener(this::onPrePurchaseClick)
        binding.emiButton.setOnClickListener(this::onInstallmentClick)
        // The discount row stays hidden until setFeaturedDiscounts gets a non-empty list; paid
        // courses never request discounts and show the content button instead.
        binding.offersRecycler.setVisibility(View.GONE)
        initAdapters()
        if (("1" == courseModel.isPaid)) {
            binding.offersRecycler.setVisibility(View.GONE)
            binding.viewContentButton.setVisibility(View.VISIBLE)
            binding.viewContentButton.setOnClickListener(this::onFolderCourseTabsClick)
        } else {
            dashboardViewModel.getFeaturedDiscountsByCourseId(
                this,
                courseModel.id,
                true
            )
        }

        if (showCourseFaq) {
            faqViewModel.getFAQs(
                courseModel.id,
                true,
                this,
                false
            )
        }
        if (showCourseInstructor) {
            facultyViewModel.getFaculties(
                courseModel.id,
                true,
                this,
                false
            )
        }
        if (!AppUtils.isEmptyString(courseModel.courseDemoPdf)) {
            binding.demoPdfButton.setVisibility(View.VISIBLE)
        } else {
            binding.demoPdfButton.setVisibility(View.GONE)
        }
        // A null title keeps the button text from the layout.
        if (courseModel.courseDemoPdfTitle != null) {
            binding.demoPdfButton.setText(courseModel.courseDemoPdfTitle)
        }
        binding.demoPdfButton.setOnClickListener(this::onDemoPdfClick)
        handleLikeButton(
            binding.likeLayout.likeIcon,
            binding.likeLayout.likeCount,
            binding.likeLayout.likeContainer
        )
        if (enableCourseChatEnquiry) {
            addCustomUiBelowDescription()
        }
    }

    /**
     * Uses only the first element to set up the demo; a null or empty list, or a null first
     * element, leaves the player as it is.
     */
    override fun setFolderCourses(data: List<CourseModel?>?, id: Int) {
        if (data != null) {
            data.firstOrNull()?.let {
                setPlayer(it)
            }
        }
    }

    /**
     * Same handling as setFolderCourses: only the first element reaches setPlayer.
     */
    override fun setFolderFilterOneCourses(
        data: List<CourseModel?>?,
        id: Int,
        isAllClicked: Boolean
    ) {
        if (data != null) {
            data.firstOrNull()?.let {
                setPlayer(it)
            }
        }
    }

    /**
     * Same first-element handling as the other folder callbacks.
     */
    override fun setFolderFilterTwoCourses(
        data: List<CourseModel?>?,
        id: Int,
        isAllClicked: Boolean
    ) {
        if (data != null) {
            data.firstOrNull()?.let {
                setPlayer(it)
            }
        }
    }

    /**
     * Same first-element handling as the other folder callbacks.
     */
    override fun setFolderFilterThreeCourses(
        data: List<CourseModel?>?,
        id: Int,
        isAllClicked: Boolean
    ) {
        if (data != null) {
            data.firstOrNull()?.let {
                setPlayer(it)
            }
        }
    }

    /**
     * Same first-element handling as the other folder callbacks.
     */
    override fun setFolderFilterFourCourses(
        data: List<CourseModel?>?,
        id: Int,
        isAllClicked: Boolean
    ) {
        if (data != null) {
            data.firstOrNull()?.let {
                setPlayer(it)
            }
        }
    }

    /**
     * A single fetched course, when non-null, goes straight to setPlayer.
     */
    override fun setFolderCourse(course: CourseModel?) {
        course?.let { setPlayer(it) }
    }

    /**
     * Called through LikeDislikeView. It shows the tinted icon and disables the container so it
     * takes no further clicks. Then it raises the in-memory count and mirrors it into the cached
     * folder list through checkOldCounts.
     */
    override fun setLikeDislike(data: String) {
        binding.likeLayout.likeIcon.setImageResource(2131231577)
        binding.likeLayout.likeIcon.setColorFilter(
            ContextCompat.getColor(
                context,
                2131100184
            ),
            PorterDuff.Mode.SRC_IN
        )
        binding.likeLayout.likeCount.setTextColor(
            ContextCompat.getColor(
                context,
                2131100184
            )
        )

        binding.likeLayout.likeContainer.setEnabled(false)
        binding.likeLayout.likeContainer.setClickable(false)
        val likesCount = courseModel.likesCount

        // Adds one to the stored count, for example '41' becomes '42'; toLong throws if the count
        // is not numeric.
        courseModel.likesCount = (likesCount.toLong() + 1L).toString()
        AppUtils.setLikeCount(binding.likeLayout.likeCount, courseModel)
        Toast.makeText(context, "Course Liked", Toast.LENGTH_SHORT).show()
        checkOldCounts(courseModel)
    }
}
