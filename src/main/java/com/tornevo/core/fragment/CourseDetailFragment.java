/*
 * Shows the detail screen for one course and runs the purchase flow that starts from it.
 * onViewCreated asks CourseViewModel for the selected course. The result arrives in setView, which
 * fills in the price, MRP, discount, features and description, and picks a YouTube demo, an
 * ExoPlayer demo or a thumbnail. Buy Now and featured-discount taps go through initiatePayment,
 * which picks an Aadhaar check, a broker dialog or pricing plans. proceedToPayment then picks
 * subscriptions, up-sell, e-book, book or the bottom payment dialog. The choices travel to
 * showBottomPaymentDialog through SharedPreferences keys and the fields isStudyMaterialSelected,
 * isBookSelected and upSellSelectedItems. The same fragment also handles demo requests with OTP
 * verification and the like button, and it releases the video player on pause and destroy and
 * rebuilds it in onResume.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.CustomAppCompatActivity;
import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.adapter.CourseDemoListener;
import com.tornevo.core.adapter.CourseDetailsListener;
import com.tornevo.core.adapter.CoursePricingPlansAdapter;
import com.tornevo.core.adapter.FacultyAdapter;
import com.tornevo.core.adapter.FeaturedDiscountAdapter;
import com.tornevo.core.adapter.UpSellAdapter;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.DemoRequestResponseDataModel;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.LikedCoursesData;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.utils.AppKeys;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.HtmlTextUtils;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FacultyViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.youtube.AnalyticsTracker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.gson.Gson;

import app.callback.BillingView;
import app.callback.CouponView;
import app.callback.DiscountsView;
import app.callback.FacultyView;
import app.callback.LikeDislikeView;
import app.callback.OtpView2;
import databinding.CourseDetailBinding;
import databinding.OtpBinding;
import app.binding.PaymentDialogBinding;
import databinding.RequestDemoBinding;
import app.binding.UpSellDialogBinding;
import dialogbinding.EBookPopupBinding;
import config.AppConfig;
import helper.PaymentDialogHelper;
import helper.PlayBillingHelper;
import layoutbinding.ChatEnquiryBinding;
import layoutbinding.LikeLayoutBinding;
import app.databinding.pricing.PricingPlansBinding;
import reporting.ErrorReporter;

import in.aabhasjindal.otptextview.OtpTextView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The fragment passes itself as the listener to its view models, adapters, PlayBillingHelper and
 * PaymentDialogHelper, so results come back through the overridden callbacks below (setView,
 * setFaculty, setFeaturedDiscounts, setLikeDislike, selectedPlan, updatePrice, showCouponMessage
 * and the billing methods).
 */
public class CourseDetailFragment extends CustomFragment implements OtpView2, CouponView, CourseDemoListener, FacultyView, CourseDetailsListener, DiscountsView, BillingView, LikeDislikeView {
    private static final String TAG = "CourseDetailFragment";
    /**
     * Created in onViewCreated; showDialog shows it with a fixed message and dismissDialog closes
     * it.
     */
    private ProgressDialog pDialog;
    private Dialog requestDialog;
    /**
     * Built only inside openOTPDialog; hideOTPDialog dismisses it without a null check, so it
     * expects openOTPDialog to have run first.
     */
    private Dialog checkOTPDialog;
    /**
     * Replaced by a new dialog each time showUpSellSelectionDialog runs; the proceed button
     * dismisses it before the payment dialog opens.
     */
    private BottomSheetDialog upSellDialog;
    /**
     * Created in onViewCreated and closed through hideDialog from onPause, onStop and onDestroy.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Replaced on every showPricingPlansDialog call; selectedPlan dismisses it before moving on to
     * payment.
     */
    private BottomSheetDialog pricingPlansDialog;
    private PaymentViewModel paymentViewModel;
    private FacultyViewModel facultyViewModel;
    private YouTubePlayerSupportFragmentX youTubePlayerSupportFragmentX;
    /**
     * True while the player is in landscape full screen; setLandscape and setPortrait flip it, and
     * the full-screen button reads it to choose which of the two to call.
     */
    private boolean fullscreen = false;
    private ImageView fullScreenButton;
    /**
     * Built in setView for a YouTube demo and kept so that onResume can initialize the YouTube
     * fragment again with the same video id.
     */
    private YouTubePlayer.OnInitializedListener onInitializedListener;
    /**
     * Holds at most one ExoPlayer: initializePlayer releases the previous one before building a
     * new one, and onPause and onDestroy release it and set it to null.
     */
    private ExoPlayer player;
    private PlayBillingHelper playBillingHelper;
    private CourseModel courseModel;
    private CourseViewModel courseViewModel;
    private SharedPreferences sharedPreferences;
    /**
     * The host activity, captured in onViewCreated; redirectToDetailFragment and nextActivityClick
     * use instanceof checks on it to decide where to navigate.
     */
    private Activity courseActivity;
    /**
     * Maps an up-sell item id to its discount price string. It stays null until the up-sell dialog
     * opens and is reset to an empty map each time that dialog opens. updatePrice sums it, and
     * showBottomPaymentDialog passes it into the payment model.
     */
    private Map<String, String> upSellSelectedItems;
    /**
     * Set to this in onViewCreated so that lambdas can hand the fragment to view model calls as
     * the callback target.
     */
    private CourseDetailFragment courseDetailFragment;
    private List<DemoRequestResponseDataModel> demoCourses;
    private List<String> demoCourseIds = new ArrayList<>();
    private Type type;
    private PaymentDialogBinding paymentsBinding;
    private OtpBinding otpBinding;
    private RequestDemoBinding requestDemoBinding;
    private CourseDetailBinding binding;
    private FacultyAdapter facultyAdapter;
    private UpSellDialogBinding upSellBinding;
    /**
     * Set to 0 or 1 by the e-book popup, or to 1 when study material is compulsory, and read by
     * showBottomPaymentDialog.
     */
    private int isStudyMaterialSelected = 0;
    /**
     * Set to 0 or 1 by the book popup, or to 1 when the book is compulsory;
     * redirectToDetailFragment passes it on as the "isBookSelected" argument.
     */
    private int isBookSelected = 0;
    private AppConfig configHelper = AppConfig.INSTANCE;
    /**
     * These flags are read once, when the fragment is constructed. The hasConfig() test
     * short-circuits, so a missing config makes each flag false without calling getConfig(), and
     * only the exact string "1" turns a flag on.
     */
    private boolean enableFacultyInCourseDetail = AppConfig.hasConfig() && "1".equals(AppConfig.getConfig().getCourse().getENABLE_FACULTY_IN_COURSE_DETAIL());
    /**
     * Also read once at construction, so config changes made while this fragment exists are not
     * picked up.
     */
    private String buyNowText = AppConfig.getBuyNowText();
    private boolean startEndLayout = AppConfig.isStartEndLayout();
    private boolean showPaymentForm = AppConfig.isShowPaymentForm();
    private boolean disableThumbnailInDetails = AppConfig.hasConfig() && "1".equals(AppConfig.getConfig().getCourse().getDISABLE_THUMBNAIL_IN_DETAILS());
    private boolean courseDemoPdfEnabled = AppConfig.hasConfig() && "1".equals(AppConfig.getConfig().getCourse().getCOURSE_DEMO_PDF_ENABLED());
    private boolean showCourseInstructor = AppConfig.isShowCourseInstructor();
    private boolean enableCourseChatEnquiry = AppConfig.isEnableCourseChatEnquiry();
    
    public CourseDetailFragment() {
    }

    /**
     * Adds the chat-enquiry card to the same parent as the featured-discounts list, directly after
     * it. onViewCreated calls this only when enableCourseChatEnquiry is set.
     */
    private void addCustomUiBelowOffers() {
        ViewGroup parent = (ViewGroup) this.binding.featuredDiscounts.getParent();
        // The card is inserted by child index, so it is added only when the list sits inside a
        // LinearLayout; under any other parent nothing is added.
        if (!(parent instanceof LinearLayout)) {
            return;
        }
        ChatEnquiryBinding enquiryBinding = ChatEnquiryBinding.inflate(LayoutInflater.from(this.context), (LinearLayout) parent);

        String userName = this.loginManager.getName();
        // The text is a string resource, then ", ", the logged-in user's name and "?"; an empty
        // name leaves the text ending in ", ?".
        String endText = getResources().getString(2132017695) + ", " + userName + "?";
        ((TextView) enquiryBinding.enquiryText).setText(endText);

        ((LinearLayout) enquiryBinding.enquiryButton).setOnClickListener(v -> {
            // Opens the admin chat marked as a course enquiry rather than a notification, and
            // carries the course title so the chat knows which course it is about.
            Intent intent = new Intent(this.context, AdminUserChatActivity.class);
            intent.putExtra("is_notification", false);
            intent.putExtra("is_course_enquiry", true);
            intent.putExtra("course_title", this.courseModel.getCourseName());
            this.startActivity(intent);
        });

        // indexOfChild returns -1 if the list is not a direct child. That is clamped to 0, so the
        // card then goes in at position 1; with the list at index 3, the card goes in at 4.
        int index = parent.indexOfChild(this.binding.featuredDiscounts);
        if (index < 0) index = 0;
        parent.addView((LinearLayout) enquiryBinding.root, index + 1);
    }
    
    /**
     * Builds the source for a non-YouTube demo video. Every HTTP request carries the Referer
     * header from AppConfig. DefaultDataSource wraps the HTTP factory, so file, asset and content
     * URIs are also handled. ProgressiveMediaSource plays a single media file and does not read
     * adaptive streaming manifests.
     */
    private MediaSource buildMediaSource(Uri uri) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", AppConfig.getReferer());

        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        httpDataSourceFactory.setDefaultRequestProperties(headers);

        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(getContext(), httpDataSourceFactory);
        return new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));
    }

    /**
     * Ignores the passed inflater and container and inflates with no parent, so the root's XML
     * layout_ attributes are not turned into layout params. Each child view is looked up in a
     * fixed order, and the first one that is absent ends the block and is reported by resource
     * name.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = this.getLayoutInflater().inflate(2131558886, null, false);
        // Updated before every lookup, so when a lookup comes back null it still holds the id that
        // failed and the exception below can name it.
        int missingId;
        // Binds every required child view; the first one that is missing is reported below.
        lookup:
        {
            missingId = 2131362023;
            // Some views are only checked for presence and are not passed into the binding; the
            // screen still fails to build without them.
            if ((ScrollView) com.bumptech.glide.d_2.g(missingId, view) == null) break lookup;
            missingId = 2131362093;
            LinearLayout buyNowLayout = (LinearLayout) com.bumptech.glide.d_2.g(missingId, view);
            if (buyNowLayout == null) break lookup;
            missingId = 2131362098;
            TextView buyNowLabel = (TextView) com.bumptech.glide.d_2.g(missingId, view);
            if (buyNowLabel == null) break lookup;
            missingId = 2131362339;
            LinearLayout installmentLayout = (LinearLayout) com.bumptech.glide.d_2.g(missingId, view);
            if (installmentLayout == null) break lookup;
            missingId = 2131362426;
            if ((LinearLayout) com.bumptech.glide.d_2.g(missingId, view) == null) break lookup;
            missingId = 2131362430;
            TextView descriptionText = (TextView) com.bumptech.glide.d_2.g(missingId, view);
            if (descriptionText == null) break lookup;
            missingId = 2131362432;
            WebView descriptionWebView = (WebView) com.bumptech.glide.d_2.g(missingId, view);
            if (descriptionWebView == null) break lookup;
            missingId = 2131362467;
            TextView discountPercent = (TextView) com.bumptech.glide.d_2.g(missingId, view);
            if (discountPercent == null) break lookup;
            missingId = 2131362565;
            TextView endDate = (TextView) com.bumptech.glide.d_2.g(missingId, view);
            if (endDate == null) break lookup;
            missingId = 2131362657;
            LinearLayout facultyLayout = (LinearLayout) com.bumptech.glide.d_2.g(missingId, view);
            if (facultyLayout == null) break lookup;
            missingId = 2131362659;
            RecyclerView facultyList = (RecyclerView) com.bumptech.glide.d_2.g(missingId, view);
            if (facultyList == null) break lookup;
            missingId = 2131362669;
            TextView feature1 = (TextView) com.bumptech.glide.d_2.g(missingId, view);
            if (feature1 == null) break lookup;
            missingId = 2131362672;
            TextView feature2 = (TextView) com.bumptech.glide.d_2.g(missingId, view);
            if (feature2 == null) break lookup;
            missingId = 2131362675;
            TextView feature3 = (TextView) com.bumptech.glide.d_2.g(missingId, view);
            if (feature3 == null) break lookup;
            missingId = 2131362678;
            TextView feature4 = (TextView) com.bumptech.glide.d_2.g(missingId, view);
            if (feature4 == null) break lookup;
            missingId = 2131362679;
            TextView feature5 = (TextView) com.bumptech.glide.d_2.g(missingId, view);
            if (feature5 == null) break lookup;
            missingId = 2131362798;
            LinearLayout freePurchaseLayout = (LinearLayout) com.bumptech.glide.d_2.g(missingId, view);
            if (freePurchaseLayout == null) break lookup;
            missingId = 2131362941;
            FrameLayout thumbnailLayout = (FrameLayout) com.bumptech.glide.d_2.g(missingId, view);
            if (thumbnailLayout == null) break lookup;
            missingId = 2131363079;
            View likeView = com.bumptech.glide.d_2.g(missingId, view);
            if (likeView == null) break lookup;
            // The like row is an included layout, so its view is wrapped in its own binding, which
            // setLikeDislike and handleLikeButton read.
            LikeLayoutBinding likeLayout = LikeLayoutBinding.bind(likeView);
            missingId = 2131363304;
            TextView mrp = (TextView) com.bumptech.glide.d_2.g(missingId, view);
            if (mrp == null) break lookup;
            missingId = 2131363346;
            TextView courseName = (TextView) com.bumptech.glide.d_2.g(missingId, view);
            if (courseName == null) break lookup;
            missingId = 2131363473;
            RecyclerView featuredDiscounts = (RecyclerView) com.bumptech.glide.d_2.g(missingId, view);
            if (featuredDiscounts == null) break lookup;
            missingId = 2131363590;
            if ((TextView) com.bumptech.glide.d_2.g(missingId, view) == null) break lookup;
            missingId = 2131363595;
            if ((LinearLayout) com.bumptech.glide.d_2.g(missingId, view) == null) break lookup;
            missingId = 2131363612;
            LinearLayout paymentFormLayout = (LinearLayout) com.bumptech.glide.d_2.g(missingId, view);
            if (paymentFormLayout == null) break lookup;
            missingId = 2131363628;
            ImageButton imageButton = (ImageButton) com.bumptech.glide.d_2.g(missingId, view);
            if (imageButton == null) break lookup;
            missingId = 2131363638;
            RelativeLayout playerLayout = (RelativeLayout) com.bumptech.glide.d_2.g(missingId, view);
            if (playerLayout == null) break lookup;
            missingId = 2131363639;
            PlayerView playerView = (PlayerView) com.bumptech.glide.d_2.g(missingId, view);
            if (playerView == null) break lookup;
            missingId = 2131363691;
            TextView price = (TextView) com.bumptech.glide.d_2.g(missingId, view);
            if (price == null) break lookup;
            missingId = 2131363694;
            ImageView imageView = (ImageView) com.bumptech.glide.d_2.g(missingId, view);
            if (imageView == null) break lookup;
            missingId = 2131363695;
            ConstraintLayout purchaseLayout = (ConstraintLayout) com.bumptech.glide.d_2.g(missingId, view);
            if (purchaseLayout == null) break lookup;
            missingId = 2131363886;
            LinearLayout requestDemoLayout = (LinearLayout) com.bumptech.glide.d_2.g(missingId, view);
            if (requestDemoLayout == null) break lookup;
            missingId = 2131363887;
            LinearLayout emiLayout = (LinearLayout) com.bumptech.glide.d_2.g(missingId, view);
            if (emiLayout == null) break lookup;
            missingId = 2131363931;
            if ((TextView) com.bumptech.glide.d_2.g(missingId, view) == null) break lookup;
            missingId = 2131363932;
            TextView mrpLabel = (TextView) com.bumptech.glide.d_2.g(missingId, view);
            if (mrpLabel == null) break lookup;
            missingId = 2131364095;
            LinearLayout demoPdfLayout = (LinearLayout) com.bumptech.glide.d_2.g(missingId, view);
            if (demoPdfLayout == null) break lookup;
            missingId = 2131364188;
            LinearLayout startEndDateLayout = (LinearLayout) com.bumptech.glide.d_2.g(missingId, view);
            if (startEndDateLayout == null) break lookup;
            missingId = 2131364189;
            TextView startDate = (TextView) com.bumptech.glide.d_2.g(missingId, view);
            if (startDate == null) break lookup;
            missingId = 2131364331;
            if ((TextView) com.bumptech.glide.d_2.g(missingId, view) == null) break lookup;
            missingId = 2131364349;
            if ((LinearLayout) com.bumptech.glide.d_2.g(missingId, view) == null) break lookup;
            missingId = 2131364507;
            ImageView thumbnail = (ImageView) com.bumptech.glide.d_2.g(missingId, view);
            if (thumbnail == null) break lookup;
            missingId = 2131364768;
            if ((TextView) com.bumptech.glide.d_2.g(missingId, view) == null) break lookup;
            missingId = 2131364772;
            if ((LinearLayout) com.bumptech.glide.d_2.g(missingId, view) == null) break lookup;
            missingId = 2131364801;
            LinearLayout openCourseLayout = (LinearLayout) com.bumptech.glide.d_2.g(missingId, view);
            if (openCourseLayout == null) break lookup;
            missingId = 2131364850;
            RelativeLayout youtubeLayout = (RelativeLayout) com.bumptech.glide.d_2.g(missingId, view);
            if (youtubeLayout == null) break lookup;

            // The layout's root has to be a LinearLayout, because the binding is built around it.
            LinearLayout root = (LinearLayout) view;
            this.binding = new CourseDetailBinding(root, buyNowLayout, buyNowLabel, installmentLayout, descriptionText,
                    descriptionWebView, discountPercent, endDate, facultyLayout, facultyList, feature1, feature2,
                    feature3, feature4, feature5, freePurchaseLayout, thumbnailLayout, likeLayout, mrp, courseName,
                    featuredDiscounts, paymentFormLayout, imageButton, playerLayout, playerView, price, imageView,
                    purchaseLayout, requestDemoLayout, emiLayout, mrpLabel, demoPdfLayout, startEndDateLayout,
                    startDate, thumbnail, openCourseLayout, youtubeLayout);
            return root;
        }
        // getResourceName gives the full package:type/entry name, which makes the exception
        // message point to the exact view the layout lacks.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Keeps the cached course list in step with a new like. It finds the first course whose id
     * equals the liked course's id, increases its likesCount by one and writes the whole list back
     * as JSON under ALL_COURSE_LIST. A likesCount of "41" is stored as "42". With no matching id,
     * nothing is written.
     */
    private void checkOldCounts(CourseModel courseModel) {
        // The list is cast to ArrayList, so getAllCourse has to return that type here.
        ArrayList<CourseModel> allCourses = (ArrayList<CourseModel>) this.courseViewModel.getAllCourse();
        CourseModel courses = null;
        for (CourseModel course : allCourses) {
            if (course.getId().equals(courseModel.getId())) {
                courses = course;
                break;
            }
        }
        if (courses != null) {
            // The count is parsed as a long, so a non-numeric likesCount throws
            // NumberFormatException before anything is saved.
            long count = Long.parseLong(courses.getLikesCount());
            courses.setLikesCount(Long.toString(++count));
            this.sharedPreferences.edit().putString("ALL_COURSE_LIST", new Gson().toJson(allCourses)).apply();
        }
    }

    public void getLikeCoursesList() {
    }

    /**
     * Shows and sets up the like control. The button is shown and the count is filled in only when
     * the user is logged in. The course counts as liked when its id appears in the dashboard view
     * model's list of liked courses. A liked course gets the filled icon, a tint on the icon and
     * count, and a disabled button. It reads this.courseModel, so it must be called after setView.
     */
    private void handleLikeButton(ImageView imageView, TextView likeCountView, LinearLayout likeButton) {
        if (AppConfig.isLoggedIn()) {
            likeButton.setVisibility(View.VISIBLE);
            AppUtils.setLikeCount(likeCountView, this.courseModel);

            LikedCoursesData filteredCourses = null;
            for (LikedCoursesData videos : this.dashboardViewModel.getUserLikedCourses()) {
                if (videos.getItemId().equals(courseModel.getId())) {
                    filteredCourses = videos;
                    break;
                }
            }

            // Only the presence of a matching entry matters; the matched object itself is not read
            // beyond this test.
            boolean isLiked = (filteredCourses != null);
            if (isLiked) {
                imageView.setImageResource(2131231577);
                imageView.setColorFilter(ContextCompat.getColor(this.context, 2131100184), PorterDuff.Mode.SRC_IN);
                likeCountView.setTextColor(ContextCompat.getColor(this.context, 2131100184));
                likeButton.setEnabled(false);
                likeButton.setClickable(false);
            } else {
                imageView.setImageResource(2131231578);
            }
        }

        // setOnClickListener makes the view clickable again, so for an already-liked course it is
        // the setEnabled(false) above that stops the click from firing. The tap sends the course
        // id with "1", and the result comes back through setLikeDislike.
        likeButton.setOnClickListener(v -> {
            this.dashboardViewModel.getUpdateLikeCount(this, courseModel.getId(), "1");
        });
    }

    /**
     * Plays a non-YouTube demo. Any existing player is released first, so no more than one decoder
     * is held. setPlayWhenReady(true) is set before prepare, so playback starts as soon as enough
     * is buffered. A fresh player starts at position zero, so a demo that is rebuilt after onPause
     * restarts from the beginning.
     */
    private void initializePlayer(String urlString) {
        ErrorReporter.logPlaybackStart();
        if (player != null) {
            player.release();
        }
        player = new ExoPlayer.Builder(getContext()).build();

        binding.playerView.setPlayer(player);

        // Uri.parse does not check the URL; a malformed address shows up only as a playback error
        // from the player.
        Uri uri = Uri.parse(urlString);
        MediaSource mediaSource = buildMediaSource(uri);

        player.setPlayWhenReady(true);
        binding.playerView.setUseController(true);
        player.setMediaSource(mediaSource, false);
        player.prepare();
        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    /**
     * Starts the purchase flow. The checks run in a fixed order and the first one that applies
     * wins: global payment switch, then the course's Aadhaar requirement, then broker mode, then
     * pricing plans. A course with an empty plan list goes straight to proceedToPayment with "-1",
     * the value used when the course has no plans.
     */
    private void initiatePayment() {
        if (AppConfig.isPaymentDisabled()) {
            Toast.makeText(this.context, "This option isn't available", Toast.LENGTH_SHORT).show();
            return;
        }

        // The Aadhaar branch is taken only when the course's flag is exactly "1" and the app-wide
        // Aadhaar setting is off; otherwise the remaining branches decide.
        if (!AppUtils.isEmpty(this.courseModel.getIsAadharMandatory()) && this.courseModel.getIsAadharMandatory().equals("1") && !AppConfig.isAadhaarEnabled()) {
            checkForAadhaarVerification(this.courseModel);
        } else if (AppConfig.isBrokerEnabled()) {
            showBrokerDialog(this.courseModel);
        } else if (AppUtils.isEmptyList(this.courseModel.getPricingPlans())) {
            proceedToPayment("-1");
        } else {
            showPricingPlansDialog();
        }
    }

    // A bare YouTube video id is 11 characters long.
    private boolean isCourseDemoAYoutubeVideo(String url) {
        // Any value of exactly 11 characters counts as a YouTube id. A full watch URL is longer,
        // so it goes to the ExoPlayer path instead.
        return url.length() == 11;
    }

    /**
     * Sends the current course to the host's nextActivity when the host is a CourseActivity or a
     * MainActivity; for any other host a click does nothing.
     */
    private void nextActivityClick(View v) {
        Activity activity = this.courseActivity;
        if (activity instanceof CourseActivity) {
            ((CourseActivity) activity).nextActivity(this.courseModel);
        } else if (activity instanceof MainActivity) {
            ((MainActivity) activity).nextActivity(this.courseModel);
        }
    }

    /**
     * Chooses the purchase step after a price plan is settled. The plan id is handed over under
     * COURSE_SELECTED_PRICE_PLAN_ID, which showBottomPaymentDialog reads back with "" as its
     * default. Only the first branch that matches runs, in this order: subscriptions, up-sell
     * items, e-book course, book course, then plain payment. A course with both up-sell items and
     * an e-book therefore shows only the up-sell dialog.
     */
    private void proceedToPayment(String pricePlanId) {
        androidx.fragment.app.a_2.u(this.sharedPreferences, "COURSE_SELECTED_PRICE_PLAN_ID", pricePlanId);
        if (!AppUtils.isEmptyList(courseModel.getSubscriptions())) {
            // When a subscription is picked, its dialog closes and the chosen list is saved as
            // JSON under COURSE_SELECTED_SUBSCRIPTION_MODEL before the payment dialog opens.
            showSubscriptionsDialog(courseModel, list -> {
                subcriptionsDialog.dismiss();
                sharedPreferences.edit().putString("COURSE_SELECTED_SUBSCRIPTION_MODEL", new Gson().toJson(list)).apply();
                showBottomPaymentDialog();
            });
        } else if (!AppUtils.isEmptyList(courseModel.getUpSellModelList())) {
            showUpSellSelectionDialog(this.courseModel);
        } else if (AppUtils.isEbookCourse(courseModel)) {
            // Compulsory study material skips the e-book popup and sends the payment with study
            // material marked as selected.
            if (courseModel.getStudyMaterialCompulsory() != null && courseModel.getStudyMaterialCompulsory().equals("1")) {
                this.isStudyMaterialSelected = 1;
                showBottomPaymentDialog();
                return;
            }
            showEBookSelectionPopup(courseModel);
        } else if (AppUtils.isBookCourse(courseModel)) {
            // A compulsory book skips both the popup and the payment dialog; the flow goes to the
            // book order screen with isBookSelected set to 1.
            if (courseModel.getBookCompulsory() != null && courseModel.getBookCompulsory().equals("1")) {
                isBookSelected = 1;
                redirectToDetailFragment();
                return;
            }

            showNormalBookSelectionPopup(courseModel);

        } else {
            showBottomPaymentDialog();
        }
    }

    /**
     * Opens BookOrderDetailFragment in the host activity with the course details as arguments. The
     * course id is passed as an int, so an id that is not numeric throws NumberFormatException.
     * Only the four listed host types get an "activity" argument and a fragment change; with any
     * other host the fragment is built but never shown.
     */
    private void redirectToDetailFragment() {
        Bundle args = new Bundle();
        args.putInt("id", Integer.parseInt(courseModel.getId()));
        args.putInt("itemType", 1);
        args.putInt("isBookSelected", isBookSelected);
        args.putString("courseName", courseModel.getCourseName());
        // The amount comes from AppUtils.getCourseAmount, not straight from the price field, so
        // whatever adjustment that helper makes also reaches the book order screen.
        args.putString("amount", AppUtils.getCourseAmount(courseModel));
        args.putSerializable("courseModel", courseModel);

        if (courseActivity instanceof CourseActivity)
            args.putString("activity", "CourseActivity");
        else if (courseActivity instanceof ExampurStyleCourseActivity) {
            args.putString("activity", "ExampurStyleCourseActivity");
        } else if (courseActivity instanceof CourseDetailActivity) {
            args.putString("activity", "CourseDetailActivity");
        } else if (courseActivity instanceof CategorizedCourseActivity) {
            args.putString("activity", "CategorizedCourseActivity");
        }

        BookOrderDetailFragment bookOrderDetailFragment = new BookOrderDetailFragment();
        bookOrderDetailFragment.setArguments(args);
        if (courseActivity instanceof CourseActivity)
            ((CourseActivity) courseActivity).moveToNextFragment(bookOrderDetailFragment);
        else if (courseActivity instanceof ExampurStyleCourseActivity) {
            ((ExampurStyleCourseActivity) courseActivity).moveToNextFragment(bookOrderDetailFragment);
        } else if (courseActivity instanceof CourseDetailActivity) {
            ((CourseDetailActivity) courseActivity).moveToNextFragment(bookOrderDetailFragment);
        } else if (courseActivity instanceof CategorizedCourseActivity) {
            ((CategorizedCourseActivity) courseActivity).moveToNextFragment(bookOrderDetailFragment);
        }
    }

    /**
     * Switches the demo player to full screen. The host must be a CustomAppCompatActivity because
     * of the casts. It hides the action bar, sets immersive sticky flags and asks for sensor
     * landscape, so either landscape direction is allowed. The player and its container are
     * stretched to MATCH_PARENT.
     */
    private void setLandscape() {
        this.fullScreenButton.setImageDrawable(ContextCompat.getDrawable(this.getContext(), 2131231206));
        if (((CustomAppCompatActivity) this.getActivity()).getSupportActionBar() != null) {
            ((CustomAppCompatActivity) this.getActivity()).getSupportActionBar().hide();
        }
        this.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        // Fixed-height resize scales the video to the full height and lets the width follow, which
        // fills a landscape screen.
        this.binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.playerView.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        binding.playerView.setLayoutParams(params);

        // The container's params are changed in place, so requestLayout is needed for the new
        // height to take effect.
        ViewGroup.LayoutParams layoutParams = binding.playerLayout.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.playerLayout.requestLayout();

        this.fullscreen = true;
    }

    /**
     * Undoes setLandscape. The action bar and system bars come back, the orientation is left to
     * the system, and both the player and its container get the fixed height from the same
     * dimension resource, so they stay the same size.
     */
    private void setPortrait() {
        this.fullScreenButton.setImageDrawable(ContextCompat.getDrawable(this.getContext(), 2131231205));
        if (((CustomAppCompatActivity) this.getActivity()).getSupportActionBar() != null) {
            ((CustomAppCompatActivity) this.getActivity()).getSupportActionBar().show();
        }
        this.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        this.binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.playerView.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = getResources().getDimensionPixelSize(2131166067);
        binding.playerView.setLayoutParams(params);

        ViewGroup.LayoutParams layoutParams = binding.playerLayout.getLayoutParams();
        layoutParams.height = getResources().getDimensionPixelSize(2131166067);
        binding.playerLayout.requestLayout();

        this.fullscreen = false;
    }

    /**
     * Builds a new up-sell bottom sheet each time it runs. upSellSelectedItems is reset to an
     * empty map, so choices from an earlier opening are dropped. The total starts at the course
     * price, and the adapter then calls updatePrice as items are toggled.
     */
    private void showUpSellSelectionDialog(CourseModel courseModel) {
        this.upSellBinding = UpSellDialogBinding.inflate(getLayoutInflater());

        // The adapter gets its own empty ArrayMap, separate from upSellSelectedItems; the total is
        // driven only by the map the fragment keeps.
        UpSellAdapter upSellAdapter = new UpSellAdapter(this, courseModel, new ArrayMap<>());
        this.upSellDialog = new BottomSheetDialog(this.context, 2132083175);
        this.upSellDialog.setContentView(this.upSellBinding.root);
        this.upSellDialog.setCanceledOnTouchOutside(true);

        this.upSellSelectedItems = new ArrayMap<>();

        androidx.fragment.app.a_2.w(this.upSellBinding.upSellList);
        this.upSellBinding.upSellList.setAdapter(upSellAdapter);

        List<CourseUpSellModel> list = courseModel.getUpSellModelList();

        upSellAdapter.differ.submitList(list, null);

        this.upSellBinding.totalPrice.setText("Total Price : \u20b9 " + courseModel.getPrice());

        // Proceed saves the selected items as JSON under COURSE_UPSELL_ITEMS.
        // showBottomPaymentDialog also receives the same map directly through the payment model.
        this.upSellBinding.proceedButton.setOnClickListener(view -> {
            if (this.upSellDialog.isShowing())
                this.upSellDialog.dismiss();

            this.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(this.upSellSelectedItems)).apply();
            showBottomPaymentDialog();
        });

        if (!this.upSellDialog.isShowing())
            this.upSellDialog.show();
    }

    /**
     * Called when Aadhaar verification succeeds. With the app-wide Aadhaar setting off, it
     * continues like initiatePayment without the Aadhaar step: broker, then plans or direct
     * payment. With the setting on, it stores the course as selected and opens MyCourseActivity
     * with the course id, test series id and paid flag.
     */
    @Override
    public void aadhaarVerified(CourseModel courseModel) {
        super.aadhaarVerified(courseModel);
        if (!AppConfig.isAadhaarEnabled()) {
            if (AppConfig.isBrokerEnabled()) {
                showBrokerDialog(courseModel);
            } else if (AppUtils.isEmptyList(courseModel.getPricingPlans())) {
                proceedToPayment("-1");
            } else {
                showPricingPlansDialog();
            }
        } else {
            this.courseViewModel.setSelectedCourse(courseModel);
            Intent intent = new Intent(this.context, MyCourseActivity.class);
            intent.putExtra("courseid", courseModel.getId());
            intent.putExtra("testid", courseModel.getTest_series_id());
            intent.putExtra("isPurchased", courseModel.getIsPaid());
            startActivity(intent);
        }
    }

    /**
     * Resumes the purchase from the plan step, skipping the payment switch, Aadhaar and broker
     * checks that initiatePayment would run.
     */
    @Override
    public void continuePaymentFlow() {
        super.continuePaymentFlow();
        if (AppUtils.isEmptyList(this.courseModel.getPricingPlans())) proceedToPayment("-1");
        else showPricingPlansDialog();
    }

    /**
     * Saves the tapped featured discount as JSON under SELECTED_DISCOUNT_MODEL before starting the
     * payment flow, so later steps can read it. Courses with payment disabled stop here with a
     * message instead.
     */
    @Override
    public void discountOnClick(FeaturedDiscountDataModel featuredDiscountData) {
        if (AppUtils.isPaymentDisabled(courseModel)) {
            Toast.makeText(this.context, "Payment is disabled for this Course", Toast.LENGTH_SHORT).show();
            return;
        }
        sharedPreferences.edit().putString("SELECTED_DISCOUNT_MODEL", new Gson().toJson(featuredDiscountData)).apply();
        initiatePayment();
    }

    @Override
    public void dismissDialog() {
        if (this.pDialog != null && this.pDialog.isShowing()) this.pDialog.dismiss();
    }

    public void hideDialog() {
        if (this.bottomSheetDialog != null && this.bottomSheetDialog.isShowing())
            this.bottomSheetDialog.dismiss();
    }

    /**
     * Closes the OTP dialog; see the field note on checkOTPDialog for why openOTPDialog must come
     * first.
     */
    @Override
    public void hideOTPDialog() {
        checkOTPDialog.dismiss();
    }

    /**
     * Clears CURRENT_INSTRUCTOR to an empty string, closes the bottom sheet and releases the
     * player, so nothing is held after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.getSharedPreferences(this.getActivity()).edit().putString("CURRENT_INSTRUCTOR", "").apply();
        this.hideDialog();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * The player is released rather than paused and set to null, so onResume builds a new one and
     * a non-YouTube demo starts again from the beginning.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.release();
            player = null;
        }
        this.hideDialog();
    }

    /**
     * Restarts the demo after a pause or stop. YouTube demos initialize again with the listener
     * kept from setView. Other demos go through initializePlayer, which releases any player
     * setView already built. The discount model in paymentViewModel is reset on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The null and empty checks mean a course without a demo video starts no playback here.
        if (this.courseModel != null && this.courseModel.getCourseDemoVideo() != null && !this.courseModel.getCourseDemoVideo().isEmpty()) {
            if (isCourseDemoAYoutubeVideo(this.courseModel.getCourseDemoVideo())) {
                this.youTubePlayerSupportFragmentX.initialize(AppKeys.YOUTUBE_API_KEY, onInitializedListener);
            } else {
                initializePlayer(this.courseModel.getCourseDemoVideo());
            }
        }
        paymentViewModel.resetDiscountModel();
    }

    /**
     * For a YouTube demo, the YouTube fragment's onDestroy is called directly when the fragment
     * stops, and onResume initializes it again. Non-YouTube demos are handled in onPause instead.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (this.courseModel != null && this.courseModel.getCourseDemoVideo() != null && !this.courseModel.getCourseDemoVideo().isEmpty() && isCourseDemoAYoutubeVideo(this.courseModel.getCourseDemoVideo())) {
            this.youTubePlayerSupportFragmentX.onDestroy();
        }
        this.hideDialog();
    }

    /**
     * Sets up the screen. The order matters: dialogs, the host activity, view models and adapters
     * are created before getSelectedCourse is called. The code after that call reads
     * this.courseModel, so the course must already be set by setView when it returns. Listeners
     * for buy now, EMI, demo PDF and the dates are set last.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The YouTube player is a child fragment found by id. setView, onResume and onStop use it
        // only when the demo is an 11-character YouTube id.
        this.youTubePlayerSupportFragmentX = (YouTubePlayerSupportFragmentX) getChildFragmentManager().findFragmentById(2131364902);
        this.courseDetailFragment = this;
        this.pDialog = new ProgressDialog(getActivity());
        this.bottomSheetDialog = new BottomSheetDialog(getActivity());
        ((CustomAppCompatActivity) (courseActivity = this.getActivity())).dismissPleaseWaitDialog();
        // All three view models are scoped to this fragment through ViewModelProvider(this), so
        // their state goes away with the fragment.
        this.courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        this.paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        this.facultyViewModel = new ViewModelProvider(this).get(FacultyViewModel.class);

        this.facultyAdapter = new FacultyAdapter();

        // The billing helper gets the host activity and this fragment as its BillingView, so
        // billing results arrive in playBillingMessage and playBillingPaymentStatus.
        playBillingHelper = new PlayBillingHelper((CustomAppCompatActivity)this.requireActivity(),this);

        // The full-screen button is looked up inside the player view, as part of its controller
        // layout, not in the fragment's own layout.
        this.fullScreenButton = this.binding.playerView.findViewById(2131362613);

        // The faculty section starts hidden unless the config flag is on; setFaculty may change
        // this when the list arrives.
        this.binding.facultyLayout.setVisibility(this.enableFacultyInCourseDetail ? View.VISIBLE : View.GONE);
        androidx.fragment.app.a_2.s(RecyclerView.HORIZONTAL, false, this.binding.facultyList);
        this.binding.facultyList.setAdapter(this.facultyAdapter);

        fullScreenButton.setOnClickListener(v -> {
            if (this.fullscreen) {
                setPortrait();
            } else {
                setLandscape();
            }
        });

        this.sharedPreferences = AppUtils.getSharedPreferences(this.getContext());

        // The course arrives through the setView callback; every line after this dereferences
        // this.courseModel and needs it set.
        this.courseViewModel.getSelectedCourse(this.courseDetailFragment);

        this.binding.requestDemoLayout.setOnClickListener(view1 -> this.openRequestDemoDialog());

        "0".equals(String.valueOf(this.courseModel.getIsPaid()));

        this.binding.buyNowLabel.setText(this.buyNowText);
        this.binding.buyNowLayout.setEnabled(true);
        // Buy Now does nothing past a message when payment is disabled for the course. Otherwise
        // it logs a BUY_NOW_CLICKED_COURSE event and starts initiatePayment.
        this.binding.buyNowLayout.setOnClickListener(v -> {
            if (AppUtils.isPaymentDisabled(this.courseModel)) {
                Toast.makeText(this.context, "Payment is disabled for this Course", Toast.LENGTH_SHORT).show();
                return;
            }
            AnalyticsTracker analyticsTracker = null;
            // A tracker is used only when three string resources are all non-empty; if any is
            // empty, the event bundle is built but not sent.
            if (!AppUtils.isEmpty(AppUtils.getString(2132017693))
                    && !AppUtils.isEmpty(AppUtils.getString(2132017703))
                    && !AppUtils.isEmpty(AppUtils.getString(2132017694))) {
                analyticsTracker = AnalyticsTracker.getInstance(Appx.context);
            }
            Bundle eventData = new Bundle();
            eventData.putString("id", this.courseModel.getId());
            eventData.putString("type", "Course");
            eventData.putString("title", this.courseModel.getCourseName());
            
            if (analyticsTracker != null) {
                analyticsTracker.logEvent(eventData, "BUY_NOW_CLICKED_COURSE");
            }
            this.initiatePayment();
        });
        this.binding.requestDemoLayout.setOnClickListener(view1 -> this.openRequestDemoDialog());
        this.binding.emiLayout.setOnClickListener(view1 -> {
            Intent intent = new Intent(this.getActivity(), EmiActivity.class);
            intent.putExtra("itemId", this.courseModel.getId());
            startActivity(intent);
        });
        // The demo PDF opens in the in-app PDF viewer, using the course's demo PDF URL as given.
        this.binding.demoPdfLayout.setOnClickListener(view1 -> {
            Intent intent = new Intent(this.getContext(), PdfViewerActivity.class);
            intent.putExtra("url", this.courseModel.getCourseDemoPdf());
            this.getActivity().startActivity(intent);
        });

        this.binding.startEndDateLayout.setVisibility(this.startEndLayout ? View.VISIBLE : View.GONE);
        // A date is shown only when the value contains "-" and holds at least one run of four
        // digits, dash, two digits, dash, two digits. A value with a dash but no such run leaves
        // the view as the layout set it. The loop sets the same text once per match, so several
        // matches give the same result.
        Pattern pDatePattern = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");
        if (!AppUtils.isEmpty(this.courseModel.getStartDate()) && this.courseModel.getStartDate().contains("-")) {
            Matcher pDatePatternMatcher = pDatePattern.matcher(this.courseModel.getStartDate());
            while (pDatePatternMatcher.find()) {
                this.binding.startDate.setVisibility(View.VISIBLE);
                this.binding.startDate.setText(AppUtils.getString(2132018608) + AppUtils.formatDate(this.courseModel.getStartDate()));
            }
        } else {
            this.binding.startDate.setVisibility(View.GONE);
        }

        if (!AppUtils.isEmpty(this.courseModel.getEndDate()) && this.courseModel.getEndDate().contains("-")) {
            Matcher pDatePatternMatcher = pDatePattern.matcher(this.courseModel.getEndDate());
            while (pDatePatternMatcher.find()) {
                this.binding.endDate.setVisibility(View.VISIBLE);
                this.binding.endDate.setText(AppUtils.getString(2132017572) + AppUtils.formatDate(this.courseModel.getEndDate()));
            }
        } else {
            this.binding.endDate.setVisibility(View.GONE);
        }

        // The payment-form row follows a config flag read at construction, not the course.
        this.binding.paymentFormLayout.setVisibility(this.showPaymentForm ? View.VISIBLE : View.GONE);

        // The like views are cast from the included binding to their widget types before being
        // handed to handleLikeButton.
        handleLikeButton((ImageView) binding.likeLayout.likeIcon, (TextView) binding.likeLayout.likeCount, (LinearLayout) binding.likeLayout.likeButton);

        if (this.enableCourseChatEnquiry) {
            addCustomUiBelowOffers();
        }
    }

    /**
     * Builds the OTP verification dialog with the same lookup-and-report pattern as onCreateView.
     * The dialog cannot be cancelled, so only the Cancel button or hideOTPDialog closes it. Verify
     * sends the course id, the typed OTP and the host activity to requestDemoVerification.
     */
    @Override
    public void openOTPDialog() {
        View view = this.getLayoutInflater().inflate(2131558756, null, false);
        int missingId;
        lookup:
        {
            missingId = 2131362122;
            TextView cancelButton = (TextView) com.bumptech.glide.d_2.g(missingId, view);
            if (cancelButton == null) break lookup;
            missingId = 2131363132;
            if ((LinearLayout) com.bumptech.glide.d_2.g(missingId, view) == null) break lookup;
            missingId = 2131363542;
            TextView verifyButton = (TextView) com.bumptech.glide.d_2.g(missingId, view);
            if (verifyButton == null) break lookup;
            missingId = 2131363543;
            OtpTextView otpView = (OtpTextView) com.bumptech.glide.d_2.g(missingId, view);
            if (otpView == null) break lookup;
            missingId = 2131364524;
            if ((TextView) com.bumptech.glide.d_2.g(missingId, view) == null) break lookup;
            missingId = 2131364679;
            TextView title = (TextView) com.bumptech.glide.d_2.g(missingId, view);
            if (title == null) break lookup;

            this.otpBinding = new OtpBinding((LinearLayout) view, cancelButton, verifyButton, otpView, title);
            this.checkOTPDialog = new Dialog(this.courseActivity);
            // Window features have to be requested before setContentView, which is why this comes
            // first.
            this.checkOTPDialog.requestWindowFeature(1);
            androidx.fragment.app.a_2.q(0, this.checkOTPDialog.getWindow());
            this.checkOTPDialog.setContentView((View) this.otpBinding.root);
            this.checkOTPDialog.setCancelable(false);
            this.otpBinding.title.setText(this.getResources().getString(2132018254));
            this.checkOTPDialog.show();
            this.otpBinding.verifyButton.setOnClickListener(view1 -> this.courseViewModel.requestDemoVerification(this.courseDetailFragment, this.courseModel.getId(), this.otpBinding.otpView.getOTP(), this.courseActivity));
            this.otpBinding.cancelButton.setOnClickListener(view1 -> this.checkOTPDialog.dismiss());
            return;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the demo-request dialog with the same lookup pattern. On submit, the first phone
     * check shows one message. A second check returning exactly 10 closes the dialog and sends the
     * course id and the raw phone text to requestDemo. Any other result shows a second message and
     * keeps the dialog open.
     */
    public void openRequestDemoDialog() {
        View view = this.getLayoutInflater().inflate(2131558761, null, false);
        int missingId;
        lookup:
        {
            missingId = 2131362126;
            Button cancelButton = (Button) com.bumptech.glide.d_2.g(missingId, view);
            if (cancelButton == null) break lookup;
            missingId = 2131363467;
            EditText phoneNumber = (EditText) com.bumptech.glide.d_2.g(missingId, view);
            if (phoneNumber == null) break lookup;
            missingId = 2131364250;
            Button submitButton = (Button) com.bumptech.glide.d_2.g(missingId, view);
            if (submitButton == null) break lookup;

            this.requestDemoBinding = new RequestDemoBinding((LinearLayout) view, cancelButton, phoneNumber, submitButton);
            this.requestDialog = new Dialog(this.courseActivity);
            this.requestDialog.requestWindowFeature(1);
            androidx.fragment.app.a_2.q(0, this.requestDialog.getWindow());
            this.requestDialog.setContentView((View) this.requestDemoBinding.root);
            this.requestDialog.show();
            this.requestDemoBinding.cancelButton.setOnClickListener(view1 -> this.requestDialog.dismiss());
            this.requestDemoBinding.submitButton.setOnClickListener(view1 -> {
                if (androidx.fragment.app.a_2.B(requestDemoBinding.phoneNumber)) {
                    Toast.makeText(this.courseActivity, this.courseActivity.getResources().getString(2132018340), Toast.LENGTH_LONG).show();
                } else if (androidx.fragment.app.a_2.b(requestDemoBinding.phoneNumber) == 10) {
                    this.requestDialog.dismiss();
                    this.courseViewModel.requestDemo(this.courseDetailFragment, this.courseModel.getId(), this.requestDemoBinding.phoneNumber.getText().toString());
                } else {
                    Toast.makeText(this.courseActivity, this.courseActivity.getResources().getString(2132018326), Toast.LENGTH_LONG).show();
                }
            });
            return;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The context check skips the toast once the fragment no longer has a context.
     */
    @Override
    public void playBillingMessage(String message) {
        if (this.context != null) {
            android.widget.Toast.makeText(this.context, message, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the order id is shown; the status flag is not read here.
     */
    @Override
    public void playBillingPaymentStatus(boolean status, String orderId) {
        if (this.context != null) {
            android.widget.Toast.makeText(this.context, orderId, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by the pricing-plans adapter. It closes the plans sheet, saves the chosen plan as
     * JSON under COURSE_SELECTED_PRICE_PLAN_MODEL and continues with that plan's id, which
     * proceedToPayment passes on.
     */
    @Override
    public void selectedPlan(CourseModel courseModel, CoursePricingPlansModel coursePricingPlansModel) {
        if (this.pricingPlansDialog != null && this.pricingPlansDialog.isShowing())
            this.pricingPlansDialog.dismiss();
        this.sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(coursePricingPlansModel)).apply();
        proceedToPayment(coursePricingPlansModel.getId());
    }

    /**
     * An empty or null list hides the faculty section even when the config flag showed it in
     * onViewCreated.
     */
    @Override
    public void setFaculty(List<FacultyDataModel> facultyList) {
        if (AppUtils.isEmptyList(facultyList)) {
            this.binding.facultyLayout.setVisibility(View.GONE);
        } else {
            this.binding.facultyLayout.setVisibility(View.VISIBLE);
            this.facultyAdapter.submitList(facultyList);
        }
    }

    /**
     * A new adapter is made for each list received. Since setView hides the list before asking for
     * discounts, the list appears again only when a non-empty result arrives.
     */
    @Override
    public void setFeaturedDiscounts(List<FeaturedDiscountDataModel> list) {
        if (!AppUtils.isEmptyList(list)) {
            this.binding.featuredDiscounts.setVisibility(View.VISIBLE);
            FeaturedDiscountAdapter featuredDiscountAdapter = new FeaturedDiscountAdapter(this, list);
            androidx.fragment.app.a_2.s(RecyclerView.HORIZONTAL, false, this.binding.featuredDiscounts);
            this.binding.featuredDiscounts.setAdapter(featuredDiscountAdapter);
        } else {
            this.binding.featuredDiscounts.setVisibility(View.GONE);
        }
    }

    /**
     * Called after a like succeeds. It sets the liked look and disables the button before the null
     * check, so the visuals change even without a course. With a course, likesCount goes up by one
     * in memory and on screen ("41" becomes "42"), a fixed toast is shown and checkOldCounts
     * updates the cached list the same way.
     */
    @Override
    public void setLikeDislike(String message) {
        ((ImageView) this.binding.likeLayout.likeIcon).setImageResource(2131231577);
        ((ImageView) this.binding.likeLayout.likeIcon).setColorFilter(ContextCompat.getColor(this.context, 2131100184), PorterDuff.Mode.SRC_IN);
        ((TextView) this.binding.likeLayout.likeCount).setTextColor(ContextCompat.getColor(this.context, 2131100184));

        ((LinearLayout) this.binding.likeLayout.likeButton).setEnabled(false);
        ((LinearLayout) this.binding.likeLayout.likeButton).setClickable(false);

        if (this.courseModel == null) {
            return;
        }
        this.courseModel.setLikesCount(String.valueOf(Long.parseLong(this.courseModel.getLikesCount()) + 1));
        AppUtils.setLikeCount((TextView) this.binding.likeLayout.likeCount, this.courseModel);

        Toast.makeText(this.context, "Course Liked", Toast.LENGTH_SHORT).show();
        checkOldCounts(this.courseModel);
    }

    /**
     * Fills the screen from the selected course. It records a demo lead for unpurchased courses
     * and asks for faculty and featured discounts. It picks the demo media and shows or hides the
     * purchase, MRP and free-purchase blocks. Several blocks set buyNowLayout, so the last one
     * that runs decides what the user sees.
     */
    @Override
    public void setView(CourseModel courseModel) {
        this.courseModel = courseModel;
        // getIsPaid() is called with equals on it, so a null paid flag throws here; elsewhere the
        // comparison is written the other way round.
        if (courseModel.getIsPaid().equals("0")) {
            this.dashboardViewModel.postDemoLeads(courseModel.getId(), "1", "1");
        }
        if (this.enableFacultyInCourseDetail && this.showCourseInstructor)
            this.facultyViewModel.getFaculties(courseModel.getId(), false, this, false);
        // Three cases. With no demo, only the thumbnail shows, or the fixed drawable when
        // thumbnails are disabled by config. With an 11-character value, the YouTube player is
        // used. Anything else goes to ExoPlayer.
        if (AppUtils.isEmpty(courseModel.getCourseDemoVideo())) {
            this.binding.youtubeLayout.setVisibility(View.GONE);
            this.binding.playerLayout.setVisibility(View.GONE);
            this.binding.thumbnailLayout.setVisibility(View.VISIBLE);
            if (this.disableThumbnailInDetails) {
                Glide.with(this.binding.root.getContext()).load(2131230872).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.binding.thumbnail);
            } else {
                Glide.with(this.binding.root.getContext()).load(courseModel.getCourseThumbnail()).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.binding.thumbnail);
            }
        } else if (isCourseDemoAYoutubeVideo(courseModel.getCourseDemoVideo())) {
            this.binding.playerLayout.setVisibility(View.GONE);
            this.binding.youtubeLayout.setVisibility(View.VISIBLE);
            // Since this branch needs exactly 11 characters, a plain id such as AbCdEfGhIjK has no
            // "=" or "/". Each substring then starts at index 0, so the whole value is used as the
            // video id.
            String videoId = courseModel.getCourseDemoVideo().substring(courseModel.getCourseDemoVideo().lastIndexOf("=") + 1);
            if (videoId.length() == courseModel.getCourseDemoVideo().length() || videoId.isEmpty())
                videoId = courseModel.getCourseDemoVideo().substring(courseModel.getCourseDemoVideo().lastIndexOf("/") + 1);
            onInitializedListener = new YoutubeInitListener(this, videoId);
            this.youTubePlayerSupportFragmentX.initialize(AppKeys.YOUTUBE_API_KEY, onInitializedListener);
        } else {
            this.binding.youtubeLayout.setVisibility(View.GONE);
            this.binding.playerLayout.setVisibility(View.VISIBLE);
            initializePlayer(courseModel.getCourseDemoVideo());
        }
        // The demo PDF shows only for an unpurchased course with a non-empty PDF value and the
        // config flag on. The paid check runs first, but the PDF getter is not checked for null.
        if ("0".equals(courseModel.getIsPaid()) && !courseModel.getCourseDemoPdf().isEmpty() && this.courseDemoPdfEnabled) {

            this.binding.demoPdfLayout.setVisibility(View.VISIBLE);
        } else {
            this.binding.demoPdfLayout.setVisibility(View.GONE);
        }
        // The installment option follows the course's showEmiPay value, shown only for 1. Tapping
        // it saves the whole course as JSON under COURSE_INSTALLMENT_MODEL before opening
        // CourseInstallmentActivity.
        this.binding.installmentLayout.setVisibility(courseModel.getShowEmiPay() == 1 ? View.VISIBLE : View.GONE);
        this.binding.installmentLayout.setOnClickListener(view -> {
            this.sharedPreferences.edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(courseModel)).apply();
            startActivity(new Intent(this.courseActivity, CourseInstallmentActivity.class));
        });
        // A purchased course hides the purchase and demo-PDF rows and shows Open Course instead.
        // That button forwards to nextActivity for three host types and then finishes the host in
        // every case.
        if ("1".equals(courseModel.getIsPaid())) {
            this.binding.purchaseLayout.setVisibility(View.GONE);
            this.binding.buyNowLayout.setVisibility(View.GONE);
            this.binding.demoPdfLayout.setVisibility(View.GONE);
            this.binding.openCourseLayout.setVisibility(View.VISIBLE);
            this.binding.openCourseLayout.setOnClickListener(view -> {
                Activity current = this.getActivity();
                if (current instanceof CourseActivity) {

                    ((CourseActivity) current).nextActivity(courseModel);
                } else if (current instanceof MainActivity) {
                    ((MainActivity) current).nextActivity(courseModel);
                } else if (current instanceof ExampurStyleCourseActivity) {

                    ((ExampurStyleCourseActivity) current).nextActivity(courseModel);
                }
                current.finish();
            });
        } else {
            this.binding.purchaseLayout.setVisibility(View.VISIBLE);
            this.binding.buyNowLayout.setVisibility(View.VISIBLE);
            this.binding.openCourseLayout.setVisibility(View.GONE);
        }
        this.binding.courseName.setText(courseModel.getCourseName());

        // The description is handed to HtmlTextUtils together with both the text view and the web
        // view, so the helper decides which of the two shows it.
        HtmlTextUtils.setHtmlText(courseModel.getCourseDescription(), this.binding.descriptionText, 500, this.binding.descriptionWebView);
        this.binding.price.setText("" + AppUtils.getFormattedPrice(courseModel.getPrice(), courseModel.getPriceWithoutGst(), true));
        // The MRP block shows only when both values parse as integers and MRP is greater than
        // price, with both above zero. MRP "1000" and price "800" show a struck-through 1000 and
        // AppUtils' discount text. Decimal values such as "999.50" throw NumberFormatException
        // here.
        if (courseModel.getMrp() != null && !courseModel.getMrp().isEmpty() && !courseModel.getPrice().isEmpty() && (Integer.parseInt(courseModel.getMrp()) > Integer.parseInt(courseModel.getPrice()) && Integer.parseInt(courseModel.getMrp()) > 0 && Integer.parseInt(courseModel.getPrice()) > 0) && !courseModel.getMrp().equals(courseModel.getPrice())) {
            if (courseModel.getPrice().equals("-3")) {
                this.binding.buyNowLayout.setVisibility(View.GONE);
            } else {
                this.binding.buyNowLayout.setVisibility(View.VISIBLE);
            }
            this.binding.mrp.setVisibility(View.VISIBLE);
            this.binding.mrpLabel.setVisibility(View.VISIBLE);
            this.binding.discountPercent.setVisibility(View.VISIBLE);
            StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
            // The text is set as SPANNABLE so getText can be cast to Spannable; the strike span
            // then covers the whole MRP string.
            this.binding.mrp.setText(courseModel.getMrp(), TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) this.binding.mrp.getText();
            spannable.setSpan(STRIKE_THROUGH_SPAN, 0, courseModel.getMrp().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.binding.discountPercent.setText(AppUtils.getDiscountPercent(courseModel.getMrp(), courseModel.getPrice()));
        } else {
            this.binding.mrp.setVisibility(View.GONE);
            this.binding.mrpLabel.setVisibility(View.GONE);
            this.binding.discountPercent.setVisibility(View.GONE);
        }

        // This runs last among the buyNowLayout updates, so it decides the final state. Buy Now is
        // hidden and the free-purchase row shown only when the price is "-10" and the course is
        // unpaid; otherwise Buy Now is made visible.
        if ("-10".equals(courseModel.getPrice()) && "0".equals(courseModel.getIsPaid())) {
            this.binding.freePurchaseLayout.setVisibility(View.VISIBLE);
            this.binding.buyNowLayout.setVisibility(View.GONE);
        } else {
            this.binding.freePurchaseLayout.setVisibility(View.GONE);
            this.binding.buyNowLayout.setVisibility(View.VISIBLE);
        }
        // A free purchase first sends a purchase notification built from the course fields, then
        // calls initiateFreePurchase with the course's key from PurchaseType.
        this.binding.freePurchaseLayout.setOnClickListener(view -> {
            AppUtils.sendPurchaseNotification(context, new PurchaseNotificationModel(courseModel.getCourseName(), courseModel.getId(), courseModel.getCourseThumbnail(), courseModel.getPrice(), courseModel.getPriceWithoutGst(), courseModel.getMrp(), courseModel.getTest_series_id(), PurchaseType.Course, courseModel.getEnableInternationPricing(), courseModel.getFolderWiseCourse(),courseModel.getCurrency()));
            this.initiateFreePurchase(courseModel, courseModel.getId(), String.valueOf(PurchaseType.Course.getKey()));
        });
        this.binding.feature1.setText(courseModel.getCourseFeature1());
        this.binding.feature2.setText(courseModel.getCourseFeature2());
        this.binding.feature3.setText(courseModel.getCourseFeature3());
        this.binding.feature4.setText(courseModel.getCourseFeature4());
        this.binding.feature5.setText(courseModel.getCourseFeature5());
        this.binding.feature1.setSelected(true);
        this.binding.feature2.setSelected(true);
        this.binding.feature3.setSelected(true);
        this.binding.feature4.setSelected(true);
        this.binding.feature5.setSelected(true);


        // The demo-request row is hidden whatever its click listener, and discounts stay hidden
        // until getFeaturedDiscountsByCourseId returns a non-empty list to setFeaturedDiscounts.
        this.binding.requestDemoLayout.setVisibility(View.GONE);
        this.binding.featuredDiscounts.setVisibility(View.GONE);

        this.dashboardViewModel.getFeaturedDiscountsByCourseId(this, courseModel.getId(), Boolean.FALSE);
    }

    /**
     * Builds the payment model from the course and the choices made so far, then opens the payment
     * dialog. A price of "EMI - 499" becomes "499". The plan id is read back with "" as its
     * default, a missing uhsPrice becomes "0", and a missing book model gives empty book price and
     * kicker. The new binding is kept in paymentsBinding because showDialog and showCouponMessage
     * update it later.
     */
    public void showBottomPaymentDialog() {
        DialogPaymentModel paymentModel = new DialogPaymentModel(this.courseModel.getId(),
                PurchaseType.Course, 
                this.courseModel.getCourseName(),
                this.courseModel.getCourseThumbnail(),
                this.courseModel.getPrice().replace("EMI - ", ""),
                this.courseModel.getPriceWithoutGst(),
                this.courseModel.getMrp(),
                this.courseModel.getPriceKicker(),
                this.isStudyMaterialSelected,
                this.isBookSelected,
                this.courseModel.getTest_series_id(),
                this.upSellSelectedItems,
                "",
                null,
                false,
                null,
                null,
                sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""),
                this.courseModel.getUhsPrice() != null ? this.courseModel.getUhsPrice() : "0",
                0,
                this.courseModel.getTestPassCompulsory(),
                this.courseModel.getDisableDiscountCode(),
                this.courseModel.getBookModel() == null || AppUtils.isEmpty(this.courseModel.getBookModel().getPrice()) ? "" : this.courseModel.getBookModel().getPrice(),
                this.courseModel.getBookModel() != null && !AppUtils.isEmpty(this.courseModel.getBookModel().getPriceKicker()) ? this.courseModel.getBookModel().getPriceKicker() : "",
                this.courseModel.getEnableInternationPricing(),
                this.courseModel.getCurrency(),
                this.courseModel.getFolderWiseCourse());
        this.paymentsBinding = PaymentDialogBinding.inflate(this.getLayoutInflater());
        // This fragment is passed as two of the helper's listener parameters, so coupon and
        // progress callbacks come back to showCouponMessage, showDialog and dismissDialog.
        new PaymentDialogHelper(this.context,playBillingHelper).showPaymentDialog(this.paymentsBinding, paymentModel, this.customPaymentViewModel, this, this, null);
    }

    /**
     * Closes the progress dialog, then shows the coupon result inside the payment dialog binding
     * kept by showBottomPaymentDialog.
     */
    @Override
    public void showCouponMessage(DiscountModel discountModel, DiscountRequestModel discountRequestModel) {
        this.dismissDialog();
        this.setDiscountView(this.paymentsBinding, discountModel, discountRequestModel);
    }

    /**
     * Uses paymentsBinding, so it expects the payment dialog to have been opened. The pay button
     * is hidden and the progress row shown until a result arrives.
     */
    @Override
    public void showDialog() {
        this.pDialog.show();
        this.pDialog.setMessage(this.getResources().getString(2132018356));
        this.pDialog.setCancelable(false);
        this.paymentsBinding.progressLayout.setVisibility(View.VISIBLE);
        this.paymentsBinding.payButton.setVisibility(View.GONE);
    }

    /**
     * Offers optional study material before payment. The course's study material must be present
     * because its title, prices and image are read at once. The original price is struck through
     * with a paint flag. Skip and Add both close the sheet and open payment, with
     * isStudyMaterialSelected set to 0 or 1.
     */
    public void showEBookSelectionPopup(CourseModel courseModel) {
        EBookPopupBinding ebookPopupBinding = EBookPopupBinding.inflate(this.getLayoutInflater());
        BottomSheetDialog studyMaterialDialog = new BottomSheetDialog(requireContext(), 2132083175);
        studyMaterialDialog.setContentView((RelativeLayout) ebookPopupBinding.root);
        studyMaterialDialog.setCanceledOnTouchOutside(true);

        String productName = courseModel.getStudyMaterial().getTitle();
        ((TextView) ebookPopupBinding.title).setText(productName);

        String originalPrice = courseModel.getStudyMaterial().getPrice();
        ((TextView) ebookPopupBinding.price).setText(originalPrice);
        ((TextView) ebookPopupBinding.price).setPaintFlags(((TextView) ebookPopupBinding.price).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        String discountPrice = courseModel.getStudyMaterial().getDiscountPrice();
        ((TextView) ebookPopupBinding.discountPrice).setText(discountPrice);

        // The same drawable serves as placeholder and error image, so a missing or failed image
        // still leaves the popup looking filled.
        Glide.with(this).load(courseModel.getStudyMaterial().getImage())
                .placeholder(this.getResources().getDrawable(2131232201,
                        requireActivity().getTheme())
                ).error(this.getResources().getDrawable(2131232201, requireActivity
                        ().getTheme()))
                .into((ImageView) ebookPopupBinding.image);

        ((Button) ebookPopupBinding.skipButton).setOnClickListener(v -> {
            studyMaterialDialog.dismiss();
            this.isStudyMaterialSelected = 0;
            showBottomPaymentDialog();
        });

        ((Button) ebookPopupBinding.addButton).setOnClickListener(v -> {
            studyMaterialDialog.dismiss();
            this.isStudyMaterialSelected = 1;
            showBottomPaymentDialog();
        });

        if (!studyMaterialDialog.isShowing()) {
            studyMaterialDialog.show();
        }
    }

    /**
     * Offers an optional book, reusing the e-book popup layout with the discount price and note
     * hidden. Both priceDetail and the hidden note get AppUtils' book price text. Add sets
     * isBookSelected to 1 and goes to the book order screen; Skip sets it to 0 and goes to the
     * payment dialog.
     */
    public void showNormalBookSelectionPopup(CourseModel courseModel) {
        EBookPopupBinding bookPopupBinding = EBookPopupBinding.inflate(this.getLayoutInflater());
        BottomSheetDialog bookSelectionDialog = new BottomSheetDialog(requireContext(), 2132083175);
        bookSelectionDialog.setContentView((RelativeLayout) bookPopupBinding.root);
        bookSelectionDialog.setCanceledOnTouchOutside(true);

        String productName = courseModel.getBookModel().getTitle();
        ((TextView) bookPopupBinding.title).setText(productName);

        String originalPrice = courseModel.getBookModel().getPrice();
        ((TextView) bookPopupBinding.price).setText(originalPrice);
        ((TextView) bookPopupBinding.discountPrice).setVisibility(View.GONE);

        ((TextView) bookPopupBinding.priceNote).setVisibility(View.GONE);
        String paymentRetailPrice = AppUtils.getBookPriceText(this.context, courseModel);
        ((TextView) bookPopupBinding.priceDetail).setText(paymentRetailPrice);
        ((TextView) bookPopupBinding.priceNote).setText(AppUtils.getBookPriceText(this.context, courseModel));

        Glide.with(this).load(courseModel.getBookModel().getImage())
                .placeholder(this.getResources().getDrawable(2131232201,
                        requireActivity().getTheme())
                ).error(this.getResources().getDrawable(2131232201, requireActivity
                        ().getTheme()))
                .into((ImageView) bookPopupBinding.image);

        ((Button) bookPopupBinding.skipButton).setOnClickListener(v -> {
            this.isBookSelected = 0;
            bookSelectionDialog.dismiss();
            showBottomPaymentDialog();
        });

        ((Button) bookPopupBinding.addButton).setOnClickListener(v -> {
            this.isBookSelected = 1;
            bookSelectionDialog.dismiss();
            redirectToDetailFragment();
        });

        if (!bookSelectionDialog.isShowing()) {
            bookSelectionDialog.show();
        }
    }

    /**
     * Lists the course's pricing plans in a new bottom sheet; choosing one calls selectedPlan. The
     * local binding shadows the fragment's own binding field inside this method.
     */
    public void showPricingPlansDialog() {
        CoursePricingPlansAdapter pricingPlansAdapter = new CoursePricingPlansAdapter(this.courseModel, this);
        this.pricingPlansDialog = new BottomSheetDialog(this.getActivity(), 2132083175);
        PricingPlansBinding binding = PricingPlansBinding.inflate(this.getLayoutInflater());
        this.pricingPlansDialog.setContentView((LinearLayout) binding.root);
        RecyclerView plansList = (RecyclerView) binding.plansList;
        plansList.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        plansList.setAdapter(pricingPlansAdapter);
        if (!this.pricingPlansDialog.isShowing()) this.pricingPlansDialog.show();
    }

    /**
     * Called by the up-sell adapter on each toggle. The chosen id is added or removed, then the
     * total is summed again from the course price plus every selected price, so repeated toggles
     * cannot drift. Price 500 with items of 100 and 50 gives 650; removing the 50 gives 600.
     * Prices must be whole numbers for parseInt, and upSellSelectedItems must already exist from
     * the dialog.
     */
    @Override
    public void updatePrice(CourseUpSellModel upSellModel, boolean isIncrease, CourseModel courseModel) {
        if (isIncrease) {
            // put replaces any entry with the same id, so selecting an item twice counts it once.
            this.upSellSelectedItems.put(upSellModel.getId(), upSellModel.getDiscountPrice());
            int price = Integer.parseInt(courseModel.getPrice());
            for (String amount : this.upSellSelectedItems.values()) {
                price += Integer.parseInt(amount);
            }
            androidx.fragment.app.a_2.x("Total Price : \u20b9 ", price, this.upSellBinding.totalPrice);
        } else {
            this.upSellSelectedItems.remove(upSellModel.getId());
            int price = Integer.parseInt(courseModel.getPrice());
            for (String amount : this.upSellSelectedItems.values()) {
                price += Integer.parseInt(amount);
            }
            androidx.fragment.app.a_2.x("Total Price : \u20b9 ", price, this.upSellBinding.totalPrice);
        }
    }
}
