/*
 * Shows one course's detail screen and drives its purchase flow. The screen holds a looping demo
 * video, banner, counts, dates, price and discount, FAQs, faculty, likes and featured discounts.
 * The buy flow passes through plan, subscription, up-sell, e-book or book choices and ends in a
 * payment dialog. onCreateView builds the view binding, and onViewCreated sets up view models,
 * adapters and player controls before requesting the course with this fragment as listener;
 * setView then fills the screen from the CourseModel it receives. The course, the player and the
 * 0/1 book and study-material flags are shared fields that later steps read, and most dialog and
 * payment methods dereference courseModel with !!, so they need setView to have run first.
 */
package com.tornevo.core.fragment

import android.content.Intent
import android.graphics.Paint
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StrikethroughSpan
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
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.OtpView2
import app.callback.BillingView
import app.callback.CloseView
import app.callback.CouponView
import app.callback.DiscountsView
import app.callback.FacultyView
import app.callback.FaqView
import app.callback.LikeDislikeView
import com.tornevo.core.R
import com.tornevo.core.activity.BookOrderDetailActivity
import com.tornevo.core.activity.CourseExploreActivity
import com.tornevo.core.activity.CustomAppCompatActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.adapter.CourseDemoListener
import com.tornevo.core.adapter.CourseDetailsListener
import com.tornevo.core.adapter.FacultyAdapter
import com.tornevo.core.adapter.FaqAdapter
import com.tornevo.core.adapter.FeaturedDiscountAdapter
import com.tornevo.core.adapter.CoursePricingPlansAdapter
import com.tornevo.core.adapter.UpSellAdapter
import com.tornevo.core.model.AppCategoryDataModel
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CoursePricingPlansModel
import com.tornevo.core.model.CourseSubscriptionModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.DialogPaymentModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.FAQDataModel
import com.tornevo.core.model.FacultyDataModel
import com.tornevo.core.model.FeaturedDiscountDataModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.utils.HtmlTextUtils
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FAQViewModel
import com.tornevo.core.viewmodel.FacultyViewModel
import com.tornevo.core.viewmodel.PaymentViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.d_2
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import app.binding.PaymentDialogBinding
import app.binding.UpSellDialogBinding
import databinding.VideoCourseDetailBinding
import dialogbinding.EBookPopupBinding
import config.AppConfig
import helper.PaymentDialogHelper
import helper.PlayBillingHelper
import layoutbinding.LikeLayoutBinding
import app.databinding.pricing.PricingPlansBinding
import logging.Logger

/**
 * Implements many callback interfaces so that view models, adapters, dialogs and the billing
 * helper can all report back to this single instance; each override below is one of those entry
 * points.
 */
class VideoCourseDetailFragment : CustomFragment(),
    OtpView2,
    CouponView,
    FaqView,
    FacultyView,
    CourseDemoListener,
    CourseDetailsListener,
    CloseView,
    DiscountsView,
    BillingView,
    LikeDislikeView {

    /**
     * Set in setView and null until then, which is why onResume and setLikeDislike check it before
     * use.
     */
    private var courseModel: CourseModel? = null
    /**
     * Replaced on every initHomeVideo call, which releases the previous instance first; set back
     * to null only by releasePlayer.
     */
    private var player: ExoPlayer? = null

    private lateinit var binding : VideoCourseDetailBinding
    private lateinit var activity : CustomAppCompatActivity

    private lateinit var facultyViewModel : FacultyViewModel
    private lateinit var faqViewModel: FAQViewModel
    private lateinit var courseViewModel: CourseViewModel

    private lateinit var facultyAdapter : FacultyAdapter
    private lateinit var faqAdapter : FaqAdapter

    private val configHelper: AppConfig = AppConfig.instance

    private lateinit var paymentsBinding : PaymentDialogBinding
    private lateinit var upSellBinding : UpSellDialogBinding

    private lateinit var playBillingHelper : PlayBillingHelper // Google Billing

    /**
     * A 0/1 flag passed into DialogPaymentModel: 1 for a compulsory book or when the user adds the
     * book, 0 when the user skips it.
     */
    private var isBookSelected: Int = 0
    /**
     * A 0/1 flag passed into DialogPaymentModel: 1 when study material is compulsory or added in
     * the e-book popup, 0 when skipped.
     */
    private var isStudyMaterialSelected = 0

    /**
     * Holds this same instance; used as the ViewModel owner, the Glide scope and the listener
     * handed to view-model calls.
     */
    private lateinit var videoCourseDetailFragment : VideoCourseDetailFragment

    /**
     * These four settings are read from AppConfig once, when the fragment object is constructed,
     * and kept in vals for the life of the instance.
     */
    private val buyNowText = AppConfig.getBuyNowText()
    private val startEndLayout = AppConfig.isStartEndLayout()
    private val showCourseFaq = AppConfig.isCourseFaqEnabled()
    private val showCourseInstructor = AppConfig.isShowCourseInstructor()

    private lateinit var selectedAppCategory : AppCategoryDataModel
    /**
     * The volume a newly built player starts with, captured in initHomeVideo before any muting so
     * that unmuting can restore it.
     */
    private var playerOriginalVolume: Float = 0f
    private lateinit var pricingPlansDialog : BottomSheetDialog
    private lateinit var upSellDialog : BottomSheetDialog
    /**
     * Maps an up-sell item id to its discount price string; created as an ArrayMap in
     * onViewCreated and cleared each time the up-sell dialog opens.
     */
    private lateinit var upSellSelectedItems: MutableMap<String, String>
    /**
     * Receives a chosen pricing plan. pricingPlansDialog is lateinit and set only by
     * showPricingPlansDialog, so that dialog must have been built first. The whole plan is stored
     * as JSON under COURSE_SELECTED_PRICE_PLAN_MODEL, and only its id is passed on to
     * proceedToPayment.
     */
    override fun selectedPlan(courseModel: CourseModel, pricePlanModel: CoursePricingPlansModel) {
        if (pricingPlansDialog.isShowing) { pricingPlansDialog.dismiss() }
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", Gson().toJson(pricePlanModel)).apply()
        proceedToPayment(pricePlanModel.id)
    }

    /**
     * Inflates without attaching to the container, since the fragment framework attaches the
     * returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.video_course_detail, container, false)
        // Every child view is required; the first one that is missing is reported by its id
        var missingId = 2131362023
        // The do/while(false) body runs exactly once; it exists only so that break@lookup can jump
        // past the return to the throw below.
        lookup@ do {
            (d_2.g(2131362023, rootView) as RelativeLayout?) ?: break@lookup
            missingId = 2131362326
            val banner = (d_2.g(2131362326, rootView) as ImageView?) ?: break@lookup
            missingId = 2131362327
            val buyButton = (d_2.g(2131362327, rootView) as Button?) ?: break@lookup
            missingId = 2131362328
            val courseDescription = (d_2.g(2131362328, rootView) as TextView?) ?: break@lookup
            missingId = 2131362329
            val priceText = (d_2.g(2131362329, rootView) as TextView?) ?: break@lookup
            missingId = 2131362330
            val videoCard = (d_2.g(2131362330, rootView) as CardView?) ?: break@lookup
            missingId = 2131362331
            val playOverlay = (d_2.g(2131362331, rootView) as ImageView?) ?: break@lookup
            missingId = 2131362431
            val descriptionLayout = (d_2.g(2131362431, rootView) as LinearLayout?) ?: break@lookup
            missingId = 2131362432
            val descriptionWebView = (d_2.g(2131362432, rootView) as WebView?) ?: break@lookup
            missingId = 2131362467
            val discountText = (d_2.g(2131362467, rootView) as TextView?) ?: break@lookup
            missingId = 2131362513
            val pdfCount = (d_2.g(2131362513, rootView) as TextView?) ?: break@lookup
            missingId = 2131362514
            val materialCount = (d_2.g(2131362514, rootView) as TextView?) ?: break@lookup
            missingId = 2131362565
            val endDate = (d_2.g(2131362565, rootView) as TextView?) ?: break@lookup
            missingId = 2131362657
            val facultyLayout = (d_2.g(2131362657, rootView) as LinearLayout?) ?: break@lookup
            missingId = 2131362659
            val facultyRecycler = (d_2.g(2131362659, rootView) as RecyclerView?) ?: break@lookup
            missingId = 2131362663
            val faqLayout = (d_2.g(2131362663, rootView) as LinearLayout?) ?: break@lookup
            missingId = 2131362665
            val faqRecycler = (d_2.g(2131362665, rootView) as RecyclerView?) ?: break@lookup
            missingId = 2131362694
            val infoLayout = (d_2.g(2131362694, rootView) as LinearLayout?) ?: break@lookup
            missingId = 2131362798
            val enrollFreeButton = (d_2.g(2131362798, rootView) as Button?) ?: break@lookup
            missingId = 2131363039
            val requestAccessButton = (d_2.g(2131363039, rootView) as Button?) ?: break@lookup
            missingId = 2131363079
            val likeView = (d_2.g(2131363079, rootView) as View?) ?: break@lookup
            // The like view gets its own LikeLayoutBinding, so its icon, label and container are
            // reached later through binding.likeLayout.
            val likeLayout = LikeLayoutBinding.bind(likeView)
            missingId = 2131363136
            val videoCount = (d_2.g(2131363136, rootView) as TextView?) ?: break@lookup
            missingId = 2131363304
            val mrpText = (d_2.g(2131363304, rootView) as TextView?) ?: break@lookup
            missingId = 2131363473
            val featuredDiscounts = (d_2.g(2131363473, rootView) as RecyclerView?) ?: break@lookup
            missingId = 2131363963
            val scrollView = (d_2.g(2131363963, rootView) as NestedScrollView?) ?: break@lookup
            missingId = 2131364103
            val playerView = (d_2.g(2131364103, rootView) as PlayerView?) ?: break@lookup
            missingId = 2131364188
            val dateLayout = (d_2.g(2131364188, rootView) as LinearLayout?) ?: break@lookup
            missingId = 2131364189
            val startDate = (d_2.g(2131364189, rootView) as TextView?) ?: break@lookup
            missingId = 2131364458
            val testCount = (d_2.g(2131364458, rootView) as TextView?) ?: break@lookup
            missingId = 2131364835
            val muteButton = (d_2.g(2131364835, rootView) as ImageView?) ?: break@lookup
            // The root itself must be a RelativeLayout; the cast throws otherwise.
            val rootLayout = rootView as RelativeLayout
            // The arguments are positional, so their order must match the VideoCourseDetailBinding
            // constructor exactly.
            binding = VideoCourseDetailBinding(rootLayout,
                banner, buyButton, courseDescription, priceText, videoCard,
                playOverlay, descriptionLayout, descriptionWebView, discountText, pdfCount,
                materialCount, endDate, facultyLayout, facultyRecycler, faqLayout,
                faqRecycler, infoLayout, enrollFreeButton, requestAccessButton, likeLayout,
                videoCount, mrpText, featuredDiscounts, scrollView, playerView,
                dateLayout, startDate, testCount, muteButton)
            return rootLayout
        } while (false)
        // Reached only after a break; getResourceName turns the numeric id into its resource name
        // for the message.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    /**
     * Releasing here frees the player as soon as the views it renders into are gone, rather than
     * waiting for the fragment itself to be destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        releasePlayer()
    }

    /**
     * When a player already exists and the course is known, a fresh player is built for the demo
     * video, since initHomeVideo releases the old one. With no player, because none was built yet
     * or it was released, only the player view is hidden.
     */
    override fun onResume() {
        super.onResume()
        if (player != null && courseModel != null) {
            initHomeVideo(courseModel!!.courseDemoVideo)
        } else {
            binding.playerView.visibility = View.GONE
        }
    }

    /**
     * Stopping here and again in onStop halts playback as soon as the screen stops being in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        if (player != null) {
            player!!.stop()
        }
    }

    override fun onStop() {
        super.onStop()
        if (player != null) {
            player!!.stop()
        }
    }

    /**
     * The view models, the up-sell map, the adapters and the click listeners are all set up before
     * the course request on the last line, so the callbacks that follow it find them in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoCourseDetailFragment = this
        activity = requireActivity() as CustomAppCompatActivity
        // Passing the fragment as owner scopes these view models to this fragment rather than to
        // its activity.
        courseViewModel = ViewModelProvider(videoCourseDetailFragment).get(CourseViewModel::class.java)
        faqViewModel = ViewModelProvider(videoCourseDetailFragment).get(FAQViewModel::class.java)
        facultyViewModel = ViewModelProvider(videoCourseDetailFragment).get(FacultyViewModel::class.java)
        paymentViewModel = ViewModelProvider(videoCourseDetailFragment).get(PaymentViewModel::class.java)
        upSellSelectedItems = ArrayMap()
        // The category argument is read if present; any exception while reading or casting it is
        // ignored and the field stays unset.
        try {
            selectedAppCategory = requireArguments().getSerializable("appCategoryModel") as AppCategoryDataModel
        } catch (_: Exception) {}

        // The start/end date row follows the AppConfig flag, while the info row is hidden in every
        // case.
        binding.dateLayout.visibility = if (startEndLayout) View.VISIBLE else View.GONE
        binding.infoLayout.visibility = View.GONE

        // The billing helper gets this fragment as its BillingView, so it can report back through
        // playBillingMessage and playBillingPaymentStatus.
        playBillingHelper = PlayBillingHelper(requireActivity() as CustomAppCompatActivity, this)

        initAdapters()

        // Tapping the overlay starts playback and hides the overlay; it needs a player to exist,
        // as player is dereferenced with !!.
        binding.playOverlay.setOnClickListener { overlay ->
            player!!.playWhenReady = true
            overlay.visibility = View.GONE
        }
        // Toggles against the stored VIDEO_MUTE value rather than the button's current icon.
        binding.muteButton.setOnClickListener {
            if (cachedMuteData) { setMute(false) }
            else { setMute(true) }
        }
        // Play the demo video only while it is on screen and the user has not paused it
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            if (AppUtils.isViewVisible(binding.playerView) && !homeVideoIsPaused()) {
                playPlayer()
            } else {
                pausePlayer()
            }
        })
        // The pause button pauses and passes IS_VIDEO_PAUSED with true to a_2.v. homeVideoIsPaused
        // reads that same key, and the scroll listener consults it before playing.
        binding.playerView.findViewById<ImageButton>(R.id.btn_play_pause).setOnClickListener {
            pausePlayer()
            androidx.fragment.app.a_2.v(sharedPreferences, "IS_VIDEO_PAUSED", true)
        }
        // The play button resumes and passes IS_VIDEO_PAUSED with false, so scrolling may start
        // the video again.
        binding.playerView.findViewById<ImageButton>(R.id.btn_play_now).setOnClickListener {
            playPlayer()
            androidx.fragment.app.a_2.v(sharedPreferences, "IS_VIDEO_PAUSED", false)
        }
        // Issued last, with this fragment as the listener, after every adapter and listener above
        // exists.
        courseViewModel.getSelectedCourse(videoCourseDetailFragment)
    }

    /**
     * Faculty scrolls horizontally and FAQs vertically. Both adapters must exist before setFaculty
     * or setFAQs is called, as they are lateinit.
     */
    private fun initAdapters() {
        facultyAdapter = FacultyAdapter()
        binding.facultyRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.facultyRecycler.adapter = facultyAdapter

        faqAdapter = FaqAdapter()
        binding.faqRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.faqRecycler.adapter = faqAdapter
    }

    /**
     * Defaults to false, so a video the user never paused counts as playable.
     */
    private fun homeVideoIsPaused(): Boolean {
        return sharedPreferences.getBoolean("IS_VIDEO_PAUSED", false)
    }

    /**
     * An empty link hides the video card and returns early, leaving any existing player untouched.
     */
    private fun initHomeVideo(link: String) {
        try {
            if (AppUtils.isEmptyString(link)) {
                binding.videoCard.visibility = View.GONE
                return
            } else {
                binding.videoCard.visibility = View.VISIBLE
            }
            Logger.log()
            // Releasing first keeps one live player at a time, since every call below builds a new
            // ExoPlayer.
            player?.release()
            val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
            val loadControlBuilder = DefaultLoadControl.Builder()
            // In ExoPlayer's DefaultAllocator, true trims memory on reset and 65536 is the size in
            // bytes of each allocation.
            loadControlBuilder.setAllocator(DefaultAllocator(true, 65536))
            // In ExoPlayer's argument order: 60 s minimum buffer, 120 s maximum, 2.5 s buffered
            // before playback starts and 5 s before it resumes after a rebuffer.
            loadControlBuilder.setBufferDurationsMs(60000, 120000, 2500, 5000)
            val loadControl = loadControlBuilder.build()
            player = ExoPlayer.Builder(context).setBandwidthMeter(bandwidthMeter).setLoadControl(loadControl).build()
            binding.playerView.player = player

            val videoSource: ProgressiveMediaSource = AppUtils.createMediaSource(context, Uri.parse(link))
            player!!.setMediaSource(videoSource)
            binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            // Built paused; playback starts only from the overlay, the play button or the scroll
            // listener.
            player!!.playWhenReady = false
            // REPEAT_MODE_ALL loops the demo video endlessly.
            player!!.repeatMode = Player.REPEAT_MODE_ALL
            // Captured before setMute, so a later unmute restores this value rather than 0.
            playerOriginalVolume = player!!.volume
            // Applies the stored mute choice to the new player and its icon.
            setMute(cachedMuteData)
        } catch (e: Exception) {
            binding.videoCard.visibility = View.GONE
            e.toString()
            Logger.log()
        }
    }

    /**
     * Starts MainActivity; nothing here finishes the current activity.
     */
    override fun close() {
        startActivity(Intent(activity, MainActivity::class.java))
    }

    fun getLikeCoursesList() {

    }

    override fun hideOTPDialog() {}

    override fun openOTPDialog() {}

    /**
     * Nulls the field after release so that the play, pause and mute helpers see no player.
     */
    private fun releasePlayer() {
        if (player != null) {
            player!!.release()
            player = null
        }
    }

    /**
     * Only clears playWhenReady, so the player keeps its position and resumes from there.
     */
    private fun pausePlayer() {
        if (player != null) {
            player!!.playWhenReady = false
        }
    }

    private fun playPlayer() {
        if (player != null) {
            player!!.playWhenReady = true
        }
    }

    /**
     * Requires courseModel to be set. An empty thumbnail hides the banner; otherwise
     * AppUtils.loadImage fills it.
     */
    private fun setBanner() {
        if (AppUtils.isEmptyString(courseModel!!.courseThumbnail)) {
            binding.banner.visibility = View.GONE
        } else {
            AppUtils.loadImage(context, binding.banner, courseModel!!.courseThumbnail)
        }
    }

    /**
     * Read fresh from preferences on every access; false when the value was never stored.
     */
    private val cachedMuteData: Boolean
        get() = sharedPreferences.getBoolean("VIDEO_MUTE", false)

    /**
     * With no player, nothing changes at all, including the icon and the stored value. Muting sets
     * volume 0, and unmuting restores playerOriginalVolume; the choice is then passed under
     * VIDEO_MUTE to a_2.v.
     */
    private fun setMute(isMute: Boolean) {
        if (player != null) {
            if (isMute) {
                Glide.with(videoCourseDetailFragment).load(R.drawable.ic_volume_off).into(binding.muteButton)
                player!!.volume = 0f
            } else {
                Glide.with(videoCourseDetailFragment).load(R.drawable.ic_volume_up).into(binding.muteButton)
                player!!.volume = playerOriginalVolume
            }
            androidx.fragment.app.a_2.v(sharedPreferences, "VIDEO_MUTE", isMute)
        }
    }

    /**
     * An empty list hides the FAQ section. Otherwise the models are appended to the adapter's
     * items list, so entries from an earlier call stay in it.
     */
    override fun setFAQs(faqModels: List<FAQDataModel>) {
        if (AppUtils.isEmptyList(faqModels)) binding.faqLayout.visibility = View.GONE
        else {
            binding.faqLayout.visibility = View.VISIBLE
            faqAdapter.items.addAll(faqModels)
        }
    }

    /**
     * Unlike the FAQs, submitList replaces the faculty list instead of adding to it.
     */
    override fun setFaculty(facultyModels: List<FacultyDataModel>) {
        if (AppUtils.isEmptyList(facultyModels)) binding.facultyLayout.visibility = View.GONE
        else {
            binding.facultyLayout.visibility = View.VISIBLE
            facultyAdapter.submitList(facultyModels)
        }
    }

    /**
     * Picks exactly one pre-payment step in priority order: subscriptions, then up-sell items,
     * then e-book, then book, otherwise straight to the payment dialog. For example, a course with
     * both subscriptions and up-sell items only ever shows the subscription dialog. selectedPlanId
     * is "-1" when the course has no pricing plans.
     */
    private fun proceedToPayment(selectedPlanId: String) {
        // The plan id goes to a_2.u under COURSE_SELECTED_PRICE_PLAN_ID, the key that
        // showBottomPaymentDialog later reads.
        androidx.fragment.app.a_2.u(sharedPreferences, "COURSE_SELECTED_PRICE_PLAN_ID", selectedPlanId)
        if (!AppUtils.isEmptyList(courseModel!!.subscriptions)) {
            // The chosen subscription is stored as JSON before the payment dialog opens.
            showSubscriptionsDialog(courseModel) { subscriptionModel: CourseSubscriptionModel ->
                subcriptionsDialog.dismiss()
                sharedPreferences.edit().putString("COURSE_SELECTED_SUBSCRIPTION_MODEL", Gson().toJson(subscriptionModel)).apply()
                showBottomPaymentDialog()
            }
        } else if (!AppUtils.isEmptyList(courseModel!!.upSellModelList)) {
            showUpSellSelectionDialog(courseModel!!)
        } else if (AppUtils.isEbookCourse(courseModel)) {
            // Only the exact string "1" makes study material compulsory; null or any other value
            // shows the choice popup instead.
            if (courseModel!!.studyMaterialCompulsory != null && courseModel!!.studyMaterialCompulsory == "1") {
                isStudyMaterialSelected = 1
                showBottomPaymentDialog()
            } else {
                showEBookSelectionPopup(courseModel!!)
            }
        } else if (AppUtils.isBookCourse(courseModel)) {
            // The course is handed to the view model before either the book order screen or the
            // book popup opens.
            courseViewModel.setSelectedCourse(courseModel)
            // A compulsory book skips the payment dialog here and opens BookOrderDetailActivity
            // with the course and frompaid "1".
            if (courseModel!!.bookCompulsory != null && courseModel!!.bookCompulsory == "1") {
                isBookSelected = 1
                val args = Bundle()
                args.putSerializable("courseModel", courseModel)
                args.putString("frompaid", "1")
                val intent = Intent(requireContext(), BookOrderDetailActivity::class.java)
                intent.putExtras(args)
                startActivity(intent)
            } else {
                showNormalBookSelectionPopup(courseModel!!)
            }
        } else {
            showBottomPaymentDialog()
        }
    }

    /**
     * Builds the payment metadata from the course and this fragment's state. The "EMI - " prefix
     * is stripped from the price, so "EMI - 4999" becomes "4999". The two 0/1 flags and the
     * up-sell map go in as they stand, and the plan id falls back to "" when none was stored. Book
     * price and book kicker become "" when the course has no book or the value is empty.
     */
    fun showBottomPaymentDialog() {
        val metaInfo = DialogPaymentModel(courseModel!!.id, PurchaseType.Course, courseModel!!.courseName, courseModel!!.courseThumbnail,
            courseModel!!.price.replace("EMI - ", ""), courseModel!!.priceWithoutGst, courseModel!!.mrp, courseModel!!.priceKicker,
            isStudyMaterialSelected, isBookSelected, courseModel!!.test_series_id, upSellSelectedItems, "",
            null, false, null, null, sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""), courseModel!!.uhsPrice, 0,
            courseModel!!.testPassCompulsory, courseModel!!.disableDiscountCode, if (courseModel!!.bookModel == null || AppUtils.isEmptyString(courseModel!!.bookModel.price)) "" else courseModel!!.bookModel.price,
            if (courseModel!!.bookModel == null || AppUtils.isEmptyString(courseModel!!.bookModel.priceKicker)) "" else courseModel!!.bookModel.priceKicker,
            courseModel!!.enableInternationPricing, courseModel!!.currency, courseModel!!.folderWiseCourse)
        // A new binding is inflated for each dialog. showDialog and showCouponMessage work on
        // whichever binding was inflated last, so a payment dialog must have been shown before
        // they run.
        paymentsBinding = PaymentDialogBinding.inflate(layoutInflater)
        PaymentDialogHelper(context, playBillingHelper).showPaymentDialog(paymentsBinding, metaInfo, customPaymentViewModel, this, this, null)
    }

    /**
     * Stores the course first, because setBanner and the later handlers read the field rather than
     * the parameter.
     */
    override fun setView(courseModel: CourseModel) {
        this.courseModel = courseModel
        initHomeVideo(courseModel.courseDemoVideo)
        setBanner()
        // For a course whose isPaid is "0", postDemoLeads is called with its id.
        if (courseModel.isPaid == "0") dashboardViewModel.postDemoLeads(courseModel.id, "1", "1")
        // FAQs and faculty are requested only when their AppConfig flags are on; otherwise their
        // sections keep their layout's visibility.
        if (showCourseFaq)
            faqViewModel.getFAQs(courseModel.id, false, videoCourseDetailFragment, false)
        if (showCourseInstructor)
            facultyViewModel.getFaculties(courseModel.id, false, videoCourseDetailFragment, false)

        binding.videoCount.text = courseModel.videoCount
        binding.pdfCount.text = courseModel.pdfCount
        binding.materialCount.text = courseModel.pdfCount
        binding.testCount.text = courseModel.testCount
        // An empty date becomes empty text; the row itself is not hidden here.
        binding.startDate.text = if (!AppUtils.isEmptyString(courseModel.startDate)) "Starts on " + AppUtils.formatDate(courseModel.startDate) else ""
        binding.endDate.text = if (!AppUtils.isEmptyString(courseModel.endDate)) "Ends on " + AppUtils.formatDate(courseModel.endDate) else ""

        // Both values parse leniently: null, blank or non-numeric text becomes 0.0, which the
        // check below treats as no discount.
        val mrpValue = courseModel.mrp?.trim()?.toDoubleOrNull() ?: 0.0
        val priceValue = courseModel.price?.replace("EMI - ", "")?.trim()?.toDoubleOrNull() ?: 0.0
        // MRP and discount are hidden when either value is missing or not positive, when MRP is
        // not above the price, or when the raw strings are equal. For example, mrp "1000" with
        // price "1000" hides both, while mrp "1000" with price "EMI - 750" shows them.
        if (AppUtils.isEmptyString(courseModel.mrp) || courseModel.price.isEmpty() || mrpValue <= priceValue || mrpValue <= 0.0 || priceValue <= 0.0 || courseModel.mrp == courseModel.price) {
            binding.mrpText.visibility = View.GONE
            binding.discountText.visibility = View.GONE
        } else {
            binding.mrpText.visibility = View.VISIBLE
            binding.discountText.visibility = View.VISIBLE

            val strikeThroughSpan = StrikethroughSpan()
            binding.mrpText.setText(courseModel.mrp, TextView.BufferType.SPANNABLE)
            val spannable = SpannableString.valueOf(binding.mrpText.text)
            // The span covers the MRP text from its first character to its last.
            spannable.setSpan(strikeThroughSpan, 0, courseModel.mrp.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The saving as a rounded percentage of MRP: (1000 − 750) × 100 / 1000 = 25, shown as
            // "25% off".
            binding.discountText.text = "${Math.round((mrpValue - priceValue) * 100 / mrpValue)}% off"
        }

        // A price of "-10" on a course with isPaid "0" shows only the free-enroll button; "-15"
        // shows only the request-access button; any other price shows the price text and the buy
        // button.
        if ("-10" == courseModel.price && "0" == courseModel.isPaid) {
            binding.enrollFreeButton.visibility = View.VISIBLE
            binding.buyButton.visibility = View.GONE
            binding.priceText.visibility = View.GONE
            binding.requestAccessButton.visibility = View.GONE
        } else if ("-15" == courseModel.price) {
            binding.enrollFreeButton.visibility = View.GONE
            binding.buyButton.visibility = View.GONE
            binding.priceText.visibility = View.GONE
            binding.requestAccessButton.visibility = View.VISIBLE

            // An accessRequested value of "1" shows the button already disabled with the requested
            // label. Otherwise a click switches it to that state at once, before the request is
            // sent.
            if ("1" == courseModel.accessRequested) {
                binding.requestAccessButton.text = AppUtils.getStringResource(R.string.access_requested)
                binding.requestAccessButton.background = requireActivity().resources.getDrawable(R.drawable.bg_video_later_btn)
                binding.requestAccessButton.isEnabled = false

            } else {
                binding.requestAccessButton.text = AppUtils.getStringResource(R.string.request_to_access_)
                binding.requestAccessButton.setBackground(requireActivity().resources.getDrawable(R.drawable.bg_white_rounded_home_header))
                binding.requestAccessButton.isEnabled = true
                binding.requestAccessButton.setOnClickListener {
                    binding.requestAccessButton.text = AppUtils.getStringResource(R.string.access_requested)
                    binding.requestAccessButton.background = requireActivity().resources.getDrawable(2131232169)
                    binding.requestAccessButton.isEnabled = false
                    courseViewModel.itemAccessRequests(videoCourseDetailFragment, courseModel)
                }
            }

        } else {
            binding.enrollFreeButton.visibility = View.GONE
            binding.priceText.visibility = View.VISIBLE
            binding.buyButton.visibility = View.VISIBLE
            binding.requestAccessButton.visibility = View.GONE
        }


        // An empty description hides the whole description section.
        if (AppUtils.isEmptyString(courseModel.courseDescription)) binding.descriptionLayout.visibility = View.GONE
        else {
            binding.descriptionLayout.visibility = View.VISIBLE
            HtmlTextUtils.setHtmlText(courseModel.courseDescription, binding.courseDescription, 500, binding.descriptionWebView)
        }

        // The like layout's parts are cast to their concrete widget types before being passed in.
        handleLikeButton(binding.likeLayout.icon as ImageView, binding.likeLayout.label as TextView, courseModel, binding.likeLayout.container as LinearLayout)

        // The buy button is re-enabled and its label reset on every setView call.
        binding.priceText.text = AppUtils.getPriceText(courseModel.price)
        binding.buyButton.text = buyNowText
        binding.buyButton.isEnabled = true

        // The click handler uses the courseModel captured from setView's parameter, not the field.
        // A course with payment disabled only gets a toast; a course with no pricing plans goes
        // straight to proceedToPayment with "-1".
        binding.buyButton.setOnClickListener {
            if (AppUtils.isPaymentDisabled(courseModel)) {
                Toast.makeText(context, "Payment is disabled for this Course", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (AppUtils.isEmptyList(courseModel.pricingPlans)) proceedToPayment("-1")
            else showPricingPlansDialog()
        }
        // Sends a purchase notification first, then starts the free purchase with the course id
        // and the Course purchase type key as a string.
        binding.enrollFreeButton.setOnClickListener {
            val type = PurchaseType.Course
            AppUtils.sendPurchaseNotification(context, PurchaseNotificationModel(courseModel.courseName, courseModel.id,
                courseModel.courseThumbnail, courseModel.price, courseModel.priceWithoutGst, courseModel.mrp,
                courseModel.test_series_id, type, courseModel.enableInternationPricing, courseModel.folderWiseCourse,
                courseModel.currency))
            initiateFreePurchase(courseModel, courseModel.id, type.key.toString())
        }

        // Hidden until setFeaturedDiscounts receives a non-empty list.
        binding.featuredDiscounts.visibility = View.GONE
        dashboardViewModel.getFeaturedDiscountsByCourseId(this, courseModel.id, false)
    }

    /**
     * When course likes are enabled, the button shows the like count and is disabled and tinted if
     * the course id appears as an itemId in the user's liked list; that list must be non-null
     * then, as it is dereferenced with !!. The click listener is attached even when likes are
     * disabled, and it passes this fragment and the course id to getUpdateLikeCount.
     */
    private fun handleLikeButton(imageView: ImageView, countTV: TextView , course_categories: CourseModel, btn_like: LinearLayout) {
        if (AppConfig.isCourseLikeEnabled()) {
            btn_like.visibility = View.VISIBLE
            AppUtils.setLikeCount(binding.likeLayout.label as TextView, course_categories)
            var isLiked = false
            val likedCoursesData = dashboardViewModel.userLikedCourses
            for (course in likedCoursesData!!) {
                if (course.itemId == course_categories.id) { isLiked = true; break }
            }

            if (isLiked) {
                imageView.setImageResource(R.drawable.ic_liked)
                btn_like.isEnabled = false
                btn_like.isClickable = false
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                countTV.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            } else {
                imageView.setImageResource(R.drawable.ic_like)
            }
        }

        btn_like.setOnClickListener {
            dashboardViewModel.getUpdateLikeCount(this, course_categories.id, "1")
        }
    }

    /**
     * Recomputes the total from scratch on each change: the integer course price plus every
     * selected up-sell discount price. For example, price "999" with items "199" and "50" selected
     * gives 1248. Selecting the same id again overwrites its map entry, so it counts once. Prices
     * must be whole-number strings for toInt.
     */
    override fun updatePrice(model: CourseUpSellModel, isSelected: Boolean, courseModel: CourseModel) {
        if (isSelected) {
            upSellSelectedItems[model.id] = model.discountPrice
            var totalPrice = courseModel.price.toInt()
            for (price in upSellSelectedItems.values) totalPrice += price.toInt()
            upSellBinding.totalPrice.text = "Total Price : ₹ $totalPrice"
        } else {
            upSellSelectedItems.remove(model.id)
            var totalPrice = courseModel.price.toInt()
            for (price in upSellSelectedItems.values) totalPrice += price.toInt()
            upSellBinding.totalPrice.text = "Total Price : ₹ $totalPrice"
        }
    }

    /**
     * Clears earlier selections, so each opening starts from the base price, which is shown as the
     * raw price string. Proceed stores the selection map as JSON under COURSE_UPSELL_ITEMS before
     * opening the payment dialog.
     */
    private fun showUpSellSelectionDialog(course: CourseModel) {
        upSellBinding = UpSellDialogBinding.inflate(layoutInflater)
        upSellSelectedItems.clear()
        val adapter = UpSellAdapter(this, course, ArrayMap())
        upSellDialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        upSellDialog.setContentView(upSellBinding.rootView)
        upSellDialog.setCanceledOnTouchOutside(true)
        upSellBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        upSellBinding.recyclerView.adapter = adapter
        adapter.differ.submitList(course.upSellModelList, null)
        upSellBinding.totalPrice.text = "Total Price : ₹ " + course.price
        upSellBinding.proceedButton.setOnClickListener {
            if (upSellDialog.isShowing) upSellDialog.dismiss()
            sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", Gson().toJson(upSellSelectedItems)).apply()
            showBottomPaymentDialog()
        }
        if (!upSellDialog.isShowing) upSellDialog.show()
    }

    /**
     * Creates a new dialog on every call and assigns it to the field that selectedPlan dismisses;
     * the adapter gets this fragment so it can report the chosen plan back.
     */
    fun showPricingPlansDialog() {
        val adapter  = CoursePricingPlansAdapter(courseModel!!, this)
        pricingPlansDialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val binding = PricingPlansBinding.inflate(layoutInflater)
        pricingPlansDialog.setContentView(binding.rootView as LinearLayout)
        val plansList = binding.recyclerView as RecyclerView
        plansList.layoutManager = LinearLayoutManager(activity)
        plansList.adapter = adapter
        if (!pricingPlansDialog.isShowing) { pricingPlansDialog.show() }
    }

    /**
     * Uses the same null-checked lookup pattern as onCreateView, here for the price-kicker
     * dialog's views.
     */
    private fun showPriceKickerDialog() {
        val view = layoutInflater.inflate(2131558703, null, false)
        var missingId = 2131362122
        lookup@ do {
            val closeButton = (d_2.g(2131362122, view) as Button?) ?: break@lookup
            missingId = 2131362871
            (d_2.g(2131362871, view) as FrameLayout?) ?: break@lookup
            missingId = 2131363536
            val coursePriceText = (d_2.g(2131363536, view) as TextView?) ?: break@lookup
            missingId = 2131363703
            val proceedButton = (d_2.g(2131363703, view) as Button?) ?: break@lookup
            missingId = 2131363704
            val kickerPriceText = (d_2.g(2131363704, view) as TextView?) ?: break@lookup
            missingId = 2131364585
            val totalPriceText = (d_2.g(2131364585, view) as TextView?) ?: break@lookup
            val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
            dialog.setContentView(view as RelativeLayout)
            dialog.setCanceledOnTouchOutside(true)
            val coursePrice = courseModel!!.price.toDouble()
            // The kicker is a percentage of the course price
            val kickerPrice = AppUtils.roundPrice(courseModel!!.priceKicker.toDouble() / 100.0 * coursePrice).toString()
            coursePriceText.text = "₹ " + courseModel!!.price.toDouble()
            kickerPriceText.text = "₹ " + kickerPrice
            // The total adds the kicker text, parsed back to a number, to the course price.
            totalPriceText.text = "₹ " + (kickerPrice.toDouble() + courseModel!!.price.toDouble())
            closeButton.setOnClickListener { dialog.dismiss() }
            // Proceed opens the payment dialog first and then dismisses this one.
            proceedButton.setOnClickListener {
                showBottomPaymentDialog()
                dialog.dismiss()
            }
            if (!dialog.isShowing) dialog.show()
            return
        } while (false)
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The icon, colours and disabled state are applied before the null check, so they change even
     * without a course. With a course, the count goes up by one: "41" becomes "42", and a null
     * count becomes "1".
     */
    override fun setLikeDislike(data: String) {
        (binding.likeLayout.icon as ImageView).setImageResource(R.drawable.ic_liked)
        (binding.likeLayout.icon as ImageView).setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
        (binding.likeLayout.label as TextView).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        (binding.likeLayout.container as LinearLayout).isEnabled = false
        (binding.likeLayout.container as LinearLayout).isClickable = false
        if (courseModel == null) return
        courseModel!!.likesCount = ((courseModel!!.likesCount?.toLong() ?: 0L) + 1).toString()
        AppUtils.setLikeCount(binding.likeLayout.label as TextView, courseModel)
        Toast.makeText(context, "Course Liked",Toast.LENGTH_SHORT).show()
        checkOldCounts(courseModel!!)
    }

    /**
     * Keeps the view model's selected course in step when it has the same id, and saves it as JSON
     * under SELECTED_COURSE.
     */
    private fun checkOldCounts(courseData: CourseModel) {
        val selectedCourse = courseViewModel.selectedCourseModel
        if (selectedCourse.id == courseData.id) {
            selectedCourse.likesCount = ((selectedCourse.likesCount?.toLong() ?: 0L) + 1).toString()
            sharedPreferences.edit().putString("SELECTED_COURSE", Gson().toJson(selectedCourse)).apply()
        }
    }

    /**
     * Depends on paymentsBinding from an earlier showBottomPaymentDialog call.
     */
    override fun showCouponMessage(model: DiscountModel?, discountRequestModel: DiscountRequestModel?) {
        dismissDialog()
        setDiscountView(paymentsBinding, model, discountRequestModel)
    }

    /**
     * Each non-empty list gets a new horizontal adapter that replaces any earlier one.
     */
    override fun setFeaturedDiscounts(list: List<FeaturedDiscountDataModel>?) {
        if (AppUtils.isEmptyList(list)) binding.featuredDiscounts.visibility = View.GONE
        else {
            binding.featuredDiscounts.visibility = View.VISIBLE
            val featuredDiscountAdapter = FeaturedDiscountAdapter(this, list!!)
            binding.featuredDiscounts.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.featuredDiscounts.adapter = featuredDiscountAdapter
        }
    }

    /**
     * Saves the tapped discount as JSON under SELECTED_DISCOUNT_MODEL, then takes the same path as
     * the buy button. Payment-disabled courses only get a toast.
     */
    override fun discountOnClick(discountDataModel: FeaturedDiscountDataModel) {
        if (AppUtils.isPaymentDisabled(courseModel)) { Toast.makeText(context, "Payment is disabled for this Course", Toast.LENGTH_SHORT).show(); return }
        sharedPreferences.edit().putString("SELECTED_DISCOUNT_MODEL", Gson().toJson(discountDataModel)).apply()
        if (AppUtils.isEmptyList(courseModel!!.pricingPlans)) proceedToPayment("-1")
        else showPricingPlansDialog()
    }

    /**
     * Switches the payment dialog to its progress view, so paymentsBinding must already be
     * inflated.
     */
    override fun showDialog() {
        showPleaseWaitDialog()
        paymentsBinding.progressLayout.visibility = View.VISIBLE
        paymentsBinding.contentLayout.visibility = View.GONE
    }

    override fun dismissDialog() {
        dismissPleaseWaitDialog()
    }

    /**
     * The list price is struck through with a paint flag, and the discounted price is shown beside
     * it. Skip sets the study-material flag to 0 and Add sets it to 1; both then open the payment
     * dialog.
     */
    fun showEBookSelectionPopup(courseModel: CourseModel) {
        val binding = EBookPopupBinding.inflate(layoutInflater)
        val bDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        bDialog.setContentView(binding.rootView as RelativeLayout)
        bDialog.setCanceledOnTouchOutside(true)
        (binding.title as TextView).text = courseModel.studyMaterial.title
        val priceView = binding.price as TextView
        priceView.text = courseModel.studyMaterial.price
        priceView.paintFlags = priceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        (binding.discountPrice as TextView).text = courseModel.studyMaterial.discountPrice
        Glide.with(this).load(courseModel.studyMaterial.image)
            .placeholder(resources.getDrawable(R.drawable.ic_thumbnail_test, requireActivity().theme))
            .error(resources.getDrawable(R.drawable.ic_thumbnail_test, requireActivity().theme))
            .into(binding.image as ImageView)

        (binding.skipButton as Button).setOnClickListener {
            bDialog.dismiss()
            isStudyMaterialSelected = 0
            showBottomPaymentDialog()
        }
        (binding.addButton as Button).setOnClickListener {
            bDialog.dismiss()
            isStudyMaterialSelected = 1
            showBottomPaymentDialog()
        }
        if (!bDialog.isShowing)
            bDialog.show()
    }

    /**
     * Reuses the e-book popup layout with the discount price hidden. Skip sets the book flag to 0
     * and opens the payment dialog. Add sets it to 1 and opens BookOrderDetailActivity instead of
     * the payment dialog.
     */
    fun showNormalBookSelectionPopup(courseModel: CourseModel) {
        val binding = EBookPopupBinding.inflate(layoutInflater)
        val bDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        bDialog.setContentView(binding.rootView as RelativeLayout)
        bDialog.setCanceledOnTouchOutside(true)
        (binding.title as TextView).text = courseModel.bookModel.title
        (binding.price as TextView).text = courseModel.bookModel.price
        (binding.discountPrice as TextView).visibility = View.GONE
        val bookPriceNote = binding.bookPriceNote as TextView
        // The note is given the same book price text as the price view but stays hidden.
        bookPriceNote.visibility = View.GONE
        (binding.bookPrice as TextView).text = AppUtils.getBookPriceText(context, courseModel)
        bookPriceNote.text = AppUtils.getBookPriceText(context, courseModel)
        Glide.with(this).load(courseModel.bookModel.image)
            .placeholder(resources.getDrawable(R.drawable.ic_thumbnail_test, requireActivity().theme))
            .error(resources.getDrawable(R.drawable.ic_thumbnail_test, requireActivity().theme))
            .into(binding.image as ImageView)

        (binding.skipButton as Button).setOnClickListener {
            isBookSelected = 0
            bDialog.dismiss()
            showBottomPaymentDialog()
        }
        (binding.addButton as Button).setOnClickListener {
            isBookSelected = 1
            bDialog.dismiss()
            dismissPleaseWaitDialog()
            val args = Bundle()
            args.putSerializable("courseModel", courseModel)
            args.putString("frompaid", "1")
            val intent = Intent(requireContext(), BookOrderDetailActivity::class.java)
            intent.putExtras(args)
            startActivity(intent)
        }
        if (!bDialog.isShowing)
            bDialog.show()
    }

    /**
     * Billing messages are shown as a short toast.
     */
    override fun playBillingMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Both outcomes are reported only through a toast showing the message.
     */
    override fun playBillingPaymentStatus(isSuccessful: Boolean, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The host activity must be a CourseExploreActivity, since the cast throws otherwise.
     */
    override fun addedFreePurchase() {
        super.addedFreePurchase()
        (activity as CourseExploreActivity).goToMyZone()
    }}
