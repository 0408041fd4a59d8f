/*
 * Shows a course's detail screen and runs its purchase and demo-request flows. Each onResume asks
 * the course view model for the selected course, which calls back setView. setView fills the demo
 * video or thumbnail, price with struck MRP and discount, up to five features and the instructor
 * list, and stores the CourseModel that every later click handler reads. Tapping buy branches on
 * the course data into an up-sell sheet, an e-book or book choice sheet, or straight to the
 * payment sheet, whose coupon and pay buttons call back into the payment and course view models.
 * The player and any open dialogs are released on pause, stop and destroy.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.UpSellDialogBinding;
import app.callback.CouponView;
import app.callback.OtpView2;

import com.tornevo.core.R;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.adapter.CourseDetailsListener;
import com.tornevo.core.adapter.InstructorAdapter;
import com.tornevo.core.adapter.UpSellAdapter;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import dialogbinding.EBookPopupBinding;
import kotlin.jvm.internal.Intrinsics;
import reporting.ErrorReporter;
import config.AppConfig;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the callback interfaces so the view models can push course data, coupon results, OTP
 * prompts and progress state into this screen. The up-sell adapter receives this fragment and
 * reports checkbox changes through updatePrice.
 */
public class FitAppCourseDetailFragment extends CustomFragment implements OtpView2, CouponView, CourseDetailsListener {
    private Activity courseActivity;
    /**
     * openOTPDialog rebuilds checkOTPDialog on every call, and the OTP view fields below are
     * reassigned to the new dialog's views each time.
     */
    private Dialog requestDialog, checkOTPDialog;
    /**
     * Single progress spinner created in onCreateView, shown by showDialog and closed by
     * dismissDialog.
     */
    private ProgressDialog pDialog;
    private RelativeLayout header_view;
    private ImageView courseLogo, icon1, icon2, icon3, icon4, icon5;
    private TextView name, duration, instructor, price, mrp, description, rupeeMrp, feature1,feature2,feature3,feature4,feature5, discountRange;
    private LinearLayout requestDemo, buyCourse;
    private RecyclerView instructors_recycler;
    private InstructorAdapter instructorAdapter;
    private TextView applyCoupon;
    private EditText couponText;
    /**
     * These coupon views belong to whichever payment sheet was built last, because
     * showBottomPaymentDialog looks them up again on each new sheet; they are null until the first
     * sheet opens.
     */
    private LinearLayout couponLayout, submitCoupon, couponMessageLayout, viewCourse;
    private TextView couponMessage;
    private ImageView couponIcon;
    private EditText phoneNumber;
    private Button submit, cancel;
    private CourseViewModel courseViewModel;
    private PaymentViewModel paymentViewModel;
    /**
     * Self reference handed to view model calls so that they can call back into this fragment.
     */
    private FitAppCourseDetailFragment courseDetailFragment;
    private BottomSheetDialog bottomSheetDialog;
    private PlayerView simpleExoPlayerView;
    private ExoPlayer player;
    /**
     * Set by setView and null until the first course callback, so the buy, demo and payment
     * handlers depend on setView having run.
     */
    private CourseModel courseModel;
    private final String TAG = FitAppCourseDetailFragment.class.getSimpleName();
    /**
     * Flag values 0 or 1 sent to callPaymentApi; they persist across dialogs, so a skip button
     * resets them and a select button or compulsory material sets them to 1.
     */
    private int isStudyMaterialSelected = 0;
    private int isBookSelected=0;
    private TextView pdf,video,test;
    private ImageButton playVideo;
    private ImageView videoThumbnail;

    private TextView otpSubmit,cancelOtpDialog,txtOTPNumber;
    private OtpTextView otpTextView;
    private AppConfig configHelper = AppConfig.instance;
    /**
     * Read once when the fragment is constructed; setView uses it to decide whether the
     * view-course button is shown.
     */
    private boolean viewCourseIfNotPurchased = AppConfig.isViewCourseIfNotPurchased();

    private UpSellDialogBinding upSellBinding;
    /**
     * Maps an up-sell item id to its discount price string. A new empty map is created each time
     * the up-sell sheet opens; updatePrice sums its values and the continue handler saves it as
     * JSON.
     */
    private Map<String, String> upSellSelectedItems;
    private BottomSheetDialog upSellDialog;

    /**
     * Every media request carries a Referer header from AppConfig. The HTTP factory is wrapped by
     * DefaultDataSource so that non-HTTP URIs can also resolve, and ProgressiveMediaSource plays a
     * single progressive file rather than an adaptive stream.
     */
    private MediaSource buildMediaSource(Uri uri) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Referer", AppConfig.getReferer());
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
        dataSourceFactory.setDefaultRequestProperties(headers);

        DefaultDataSource.Factory defaultDataSourceFactory = new DefaultDataSource.Factory(getContext(), dataSourceFactory);

        return new ProgressiveMediaSource
                .Factory(defaultDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));
    }
    /**
     * Releases any earlier player before building a new one, so the repeated setView calls that
     * each onResume triggers do not leave old players running. Playback starts by itself once
     * prepared, because playWhenReady is set before prepare.
     */
    private void initializePlayer(String url) {
        ErrorReporter.logPlaybackStart();
        if (player != null) {
            player.release();
        }
        player = new ExoPlayer.Builder(getContext()).build();
        simpleExoPlayerView.setPlayer(player);
        MediaSource mediaSource = buildMediaSource(Uri.parse(url));
        player.setPlayWhenReady(true);
        simpleExoPlayerView.setUseController(true);
        // With resetPosition false nothing is reset, but a freshly built player already starts at
        // position zero.
        player.setMediaSource(mediaSource, false);
        player.prepare();
        simpleExoPlayerView.setResizeMode(0);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only binds views and wires the demo and buy buttons. Course data arrives later through
        // setView, after onResume asks for it.
        final View view = inflater.inflate(R.layout.fragment_course_detail_fitapp, container, false);
        courseDetailFragment = this;
        pDialog = new ProgressDialog(getActivity());
        courseActivity = getActivity();
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        header_view = view.findViewById(R.id.header_view);
        name = view.findViewById(R.id.detailCourseName);
        duration = view.findViewById(R.id.detailCourseDuration);
        simpleExoPlayerView = view.findViewById(R.id.detail_exo_player);
        instructors_recycler = view.findViewById(R.id.detailCourseInstructorRecycler);
        instructor = view.findViewById(R.id.detailCourseInstructorNameInsteadRecycler);
        price = view.findViewById(R.id.detailCoursePrice);
        mrp = view.findViewById(R.id.detailCourseMrp);
        description = view.findViewById(R.id.detailCourseDescription);
        rupeeMrp = view.findViewById(R.id.rupeeMrp);
        courseLogo = view.findViewById(R.id.course_logo_imageview);
        discountRange = view.findViewById(R.id.txt_discount_range);

        feature1 = view.findViewById(R.id.detailCourseFeature1);
        feature2 = view.findViewById(R.id.detailCourseFeature2);
        feature3 = view.findViewById(R.id.detailCourseFeature3);
        feature4 = view.findViewById(R.id.detailCourseFeature4);
        feature5 = view.findViewById(R.id.detailCourseFeature5);

        // The features stay hidden until setView finds non-empty text for each one.
        feature1.setVisibility(View.GONE);
        feature2.setVisibility(View.GONE);
        feature3.setVisibility(View.GONE);
        feature4.setVisibility(View.GONE);
        feature5.setVisibility(View.GONE);

        icon1 = view.findViewById(R.id.detailCourseFeatureIcon1);
        icon2 = view.findViewById(R.id.detailCourseFeatureIcon2);
        icon3 = view.findViewById(R.id.detailCourseFeatureIcon3);
        icon4 = view.findViewById(R.id.detailCourseFeatureIcon4);
        icon5 = view.findViewById(R.id.detailCourseFeatureIcon5);

        requestDemo = view.findViewById(R.id.btn_request_demo);
        requestDemo.setOnClickListener(this::handleRequestDemoClick);

        Glide.with(this).load(R.drawable.yellow_tick).into(icon1);
        Glide.with(this).load(R.drawable.yellow_tick).into(icon2);
        Glide.with(this).load(R.drawable.yellow_tick).into(icon3);
        Glide.with(this).load(R.drawable.yellow_tick).into(icon4);
        Glide.with(this).load(R.drawable.yellow_tick).into(icon5);

        buyCourse=view.findViewById(R.id.detailCourseBuyCourseBottomRecycler);
        viewCourse = view.findViewById(R.id.detailViewCourse);
        // The buy click reads courseModel, so it relies on setView having already delivered the
        // course.
        buyCourse.setOnClickListener(this::handleBuyCourseClick);

        return view;
    }

    private void handleRequestDemoClick(View v){
        openRequestDemoDialog();
    }

    /**
     * Routing order: a non-empty up-sell list takes priority over everything else. Otherwise, an
     * e-book course either forces the study material and goes to payment, or offers the e-book
     * sheet. A book course either forces the book and opens the order detail fragment, or offers
     * the book sheet. Any other course goes straight to payment. Example: an e-book course with
     * compulsory "0" opens the e-book sheet, and its skip button reaches payment with
     * isStudyMaterialSelected 0.
     */
    private void handleBuyCourseClick(View v){
            if(!AppUtils.isListEmpty(courseModel.getUpSellModelList())){
                    showUpSellSelectionDialog(courseModel);
            }else{
                if(AppUtils.isEbookCourse(courseModel)){

                    // Only the exact string "1" counts as compulsory; null or any other value
                    // leads to the optional sheet.
                    if (courseModel.getStudyMaterialCompulsory() != null && courseModel.getStudyMaterialCompulsory().equals("1")) {
                        isStudyMaterialSelected = 1;
                        showBottomPaymentDialog();
                    }
                    else{
                        showEBookSelectionPopup(courseModel);
                    }
                }
                else if(AppUtils.isBookCourse(courseModel)){
                    if (courseModel.getBookCompulsory() != null && courseModel.getBookCompulsory().equals("1")) {
                        isBookSelected = 1;
                        // A compulsory book bypasses the payment sheet and opens the book order
                        // detail fragment with isBookSelected 1.
                        redirectToDetailFragment();
                    }
                    else{
                        showNormalBookSelectionPopup(courseModel);
                    }
                }
                else{
                    showBottomPaymentDialog();
                }
            }


    }

    private void handleRequestDemoVerifyClick(View v){
        // Sends the OTP typed into the dialog together with the displayed course id. The dialog
        // stays open until a callback such as hideOTPDialog or the cancel button closes it.
        courseViewModel.requestDemoVerification(courseDetailFragment, courseModel.getId(), otpTextView.getOTP());
    }
    private void handleOtpDialogCancelClick(View v){
        checkOTPDialog.dismiss();
    }

    private void handleRequestDemoCancelClick(View v){
        requestDialog.dismiss();

    }

    private void handleRequestDemoSubmitClick(View v){
        // Validation order: blank input shows the enter-phone toast; an untrimmed length of
        // exactly ten characters dismisses the dialog and submits; any other length shows the
        // second toast and keeps the dialog open. Example: " 98765 43210" is not blank after
        // trimming, but its raw length of 12 fails the check.
        if (phoneNumber.getText().toString().trim().isEmpty()) {
            Toast.makeText(courseActivity, courseActivity.getResources().getString(R.string.enter_phone_text), Toast.LENGTH_LONG).show();
        } else if (phoneNumber.getText().toString().length() == 10) {
            requestDialog.dismiss();
            courseViewModel.requestDemo(courseDetailFragment, courseModel.getId(), phoneNumber.getText().toString());
        } else {
            Toast.makeText(courseActivity, courseActivity.getResources().getString(R.string.phone_lowercase), Toast.LENGTH_LONG).show();
        }
    }

    private void handleViewCourseClick(CourseModel courseModel,View view){
        // Navigation is delegated to whichever of the two host activity types is present; any
        // other host does nothing.
        if (courseActivity instanceof CourseActivity)
            ((CourseActivity) courseActivity).nextActivity(courseModel);
        else if (courseActivity instanceof MainActivity)
            ((MainActivity) courseActivity).nextActivity(courseModel);
    }
    private void handleShowCouponLayoutClick(View v){
        couponLayout.setVisibility(View.VISIBLE);
    }

    private void handleApplyCouponClick(View v){

        // The request is built from the entered code, an empty string, "1" and the course id. The
        // view model's answer comes back through showCouponMessage.
        if (couponText.getText().toString().trim().isEmpty()) {
            Toast.makeText(courseActivity, getActivity().getResources().getString(R.string.empty_value), Toast.LENGTH_SHORT).show();
        } else {
            paymentViewModel.discount(courseDetailFragment, new DiscountRequestModel(couponText.getText().toString(), "", "1", courseModel.getId()));
        }
    }

    private void handlePayCourseClick(View v){
        // The sheet closes before the payment call, and both selection flags are passed to
        // callPaymentApi as they currently stand.
        bottomSheetDialog.dismiss();
        courseViewModel.callPaymentApi(courseDetailFragment, courseModel, 0,isStudyMaterialSelected,isBookSelected);
    }

    private void handleInstallmentPayClick(View v){
        bottomSheetDialog.dismiss();
        // Expects installmentAmount and the course id to be numeric strings.
        // showBottomPaymentDialog shows this button only when the amount is non-empty and neither
        // "-1" nor "0". The coupon text comes from the same sheet, so whatever code is typed there
        // is passed along, whether or not it was applied.
        bharatXViewModel.initiatePayment(this, Long.parseLong(courseModel.getInstallmentAmount()), PurchaseType.Course.getKey(), Integer.parseInt(courseModel.getId()), couponText.getText().toString());
    }

    /**
     * The skip and select handlers of the e-book sheet differ only in the study-material flag they
     * set before opening payment.
     */
    private void handleEBookSkipClick(BottomSheetDialog dialog,View view){
        dialog.dismiss();
        isStudyMaterialSelected = 0;
        showBottomPaymentDialog();
    }

    private void handleEBookSelectedClick(BottomSheetDialog dialog,View view){
        dialog.dismiss();
        isStudyMaterialSelected = 1;
        showBottomPaymentDialog();
    }

    /**
     * Skipping the book leads to the payment sheet with isBookSelected 0, while choosing it opens
     * the book order detail fragment with isBookSelected 1.
     */
    private void handleNormalBookSkipClick(BottomSheetDialog dialog,View view){
        isBookSelected=0;
        dialog.dismiss();
        showBottomPaymentDialog();
    }

    private void handleNormalBookDetailClick(BottomSheetDialog dialog,View view){
        isBookSelected=1;
        dialog.dismiss();
        redirectToDetailFragment();
    }

    private void handleUpSellContinueClick(CourseModel courseModel,View view){
        if(upSellDialog.isShowing())
            upSellDialog.dismiss();
        // Saves the chosen up-sell map as JSON under COURSE_UPSELL_ITEMS before payment opens.
        // With nothing selected, Gson writes the empty object {}.
        sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS",new Gson().toJson(upSellSelectedItems)).apply();
        showBottomPaymentDialog();
    }
    /**
     * The bundle carries the course id as an int, so it must be numeric. It also holds itemType 1,
     * the book flag, the course name, the amount from AppUtils and a string naming the host
     * activity type. With any other host, no activity entry is written and no navigation happens.
     */
    private void redirectToDetailFragment(){
        Bundle bundle = new Bundle();
        bundle.putInt("id", Integer.parseInt(courseModel.getId()));
        bundle.putInt("itemType", 1);
        bundle.putInt("isBookSelected", isBookSelected);
        bundle.putString("courseName", courseModel.getCourseName());
        bundle.putString("amount", AppUtils.getCourseAmount(courseModel));
        if (courseActivity instanceof CourseActivity)
            bundle.putString("activity", "CourseActivity");
        else if (courseActivity instanceof MainActivity)
            bundle.putString("activity", "MainActivity");

        Fragment fragment = new BookOrderDetailFragment();
        fragment.setArguments(bundle);

        if (courseActivity instanceof CourseActivity)
            ((CourseActivity) courseActivity).moveToNextFragment(fragment);
        else if (courseActivity instanceof MainActivity)
            ((MainActivity) courseActivity).moveToNextFragment(fragment);
    }

    private void showUpSellSelectionDialog(final CourseModel courseModel) {

        // Each call rebuilds the binding, adapter, dialog and an empty selection map. Reopening
        // the sheet therefore starts with nothing selected and the total back at the base price.
        upSellBinding = UpSellDialogBinding.inflate(getLayoutInflater());
        UpSellAdapter upSellAdapter = new UpSellAdapter(this,courseModel,new ArrayMap<>());
        upSellDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        upSellDialog.setContentView(upSellBinding.root);
        upSellDialog.setCanceledOnTouchOutside(true);
        upSellSelectedItems=new ArrayMap<>();

        upSellBinding.upSellRecycler.setLayoutManager(new LinearLayoutManager(upSellBinding.upSellRecycler.getContext()));
        upSellBinding.upSellRecycler.setAdapter(upSellAdapter);

        List<CourseUpSellModel> upSellModels = courseModel.getUpSellModelList();
        upSellAdapter.differ.submitList(upSellModels,null);
        // The starting total is the course price alone; updatePrice recomputes it as items are
        // toggled.
        upSellBinding.totalPriceText.setText("Total Price : ₹ "+courseModel.getPrice());
        upSellBinding.continueButton.setOnClickListener(v -> handleUpSellContinueClick(courseModel, v));
        if (!upSellDialog.isShowing())
            upSellDialog.show();
    }

    @Override
    public void dismissDialog() {
        if(pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

    public void hideDialog(){
        if(bottomSheetDialog != null && bottomSheetDialog.isShowing())
            bottomSheetDialog.dismiss();
    }

    @Override
    public void hideOTPDialog() {
        // Besides closing the dialog, this callback finishes the whole host activity. It expects
        // openOTPDialog to have created checkOTPDialog first.
        checkOTPDialog.dismiss();
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the CURRENT_INSTRUCTOR preference, then closes every dialog that may still be
        // showing and frees the player.
        AppUtils.getSharedPreferences(getActivity()).edit().putString("CURRENT_INSTRUCTOR", "").apply();
        hideDialog();
        dismissDialog();
        if (requestDialog != null && requestDialog.isShowing())
            requestDialog.dismiss();
        if (checkOTPDialog != null && checkOTPDialog.isShowing())
            checkOTPDialog.dismiss();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is released on pause and again on stop, and the null check turns the second
        // release into a no-op. On return, onResume refetches the course, and setView builds a new
        // player.
        hideDialog();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refetches the selected course, which calls setView again and rebuilds the
        // player and views. Resetting the discount state keeps a coupon from an earlier visit from
        // carrying over.
        courseViewModel.getSelectedCourse(courseDetailFragment);
        paymentViewModel.resetDiscountModel();
    }

    @Override
    public void onStop() {
        super.onStop();
        hideDialog();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void openOTPDialog() {
        // A new dialog replaces the field on every call. Because it is not cancelable, back
        // presses and outside touches do not close it; only the cancel button or hideOTPDialog
        // does.
        checkOTPDialog = new Dialog(courseActivity);
        checkOTPDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        checkOTPDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        checkOTPDialog.setContentView(R.layout.dialog_verify_phone);
        checkOTPDialog.setCancelable(false);

        otpSubmit = checkOTPDialog.findViewById(R.id.btn_verify);
        otpTextView = checkOTPDialog.findViewById(R.id.txt_verify_otp);
        cancelOtpDialog = checkOTPDialog.findViewById(R.id.btn_cancel_otp_dialog);
        txtOTPNumber = checkOTPDialog.findViewById(R.id.txt_otp_number);
        txtOTPNumber.setText(getResources().getString(R.string.request_sms_otp_text));
        checkOTPDialog.show();

       otpSubmit.setOnClickListener(this::handleRequestDemoVerifyClick);
       cancelOtpDialog.setOnClickListener(this::handleOtpDialogCancelClick);

    }

    public void openRequestDemoDialog() {
        // Phone entry dialog. It remains cancelable, and the submit handler validates the number
        // before calling the view model.
        requestDialog = new Dialog(courseActivity);
        requestDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestDialog.setContentView(R.layout.dialog_request_demo);
        phoneNumber = requestDialog.findViewById(R.id.phone_number);
        submit = requestDialog.findViewById(R.id.submit);
        cancel = requestDialog.findViewById(R.id.cancel);
        requestDialog.show();
        cancel.setOnClickListener(this::handleRequestDemoCancelClick);
        submit.setOnClickListener(this::handleRequestDemoSubmitClick);
    }

    @Override
    public void setView(CourseModel courseModel) {
        // Stored first, because every click handler and the payment sheet read this field.
        this.courseModel = courseModel;
        // The demo video takes priority: with a URL, the player is shown and started; otherwise,
        // the thumbnail image is loaded instead.
        if (AppUtils.isNullOrEmpty(courseModel.getCourseDemoVideo())) {
            simpleExoPlayerView.setVisibility(View.GONE);
            courseLogo.setVisibility(View.VISIBLE);
            Glide.with(this).load(courseModel.getCourseThumbnail()).into(courseLogo);
        } else {
            simpleExoPlayerView.setVisibility(View.VISIBLE);
            courseLogo.setVisibility(View.GONE);
            initializePlayer(courseModel.getCourseDemoVideo());
        }

        name.setText(courseModel.getCourseName());
        duration.setVisibility(View.GONE);

        // The adapter always gets exactly one instructor, built from the course's teacher fields.
        List<InstructorDataItem> items = new ArrayList<>();
        items.add(new InstructorDataItem(courseModel.getTeacherName(), courseModel.getTeacherId(), courseModel.getTeacherImage()));


        instructorAdapter = new InstructorAdapter(getActivity(), true);

        instructorAdapter.setItems(items);

        instructors_recycler.setHasFixedSize(true);
        instructors_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        instructors_recycler.setAdapter(instructorAdapter);

        instructors_recycler.setVisibility(View.VISIBLE);
        instructor.setVisibility(View.VISIBLE);

        if (viewCourseIfNotPurchased)
            viewCourse.setVisibility(View.VISIBLE);
        else
            viewCourse.setVisibility(View.GONE);

        viewCourse.setOnClickListener(v -> handleViewCourseClick(courseModel, v));

        price.setText(courseModel.getPrice());
        // The struck MRP and the discount appear only when both strings are non-empty, both values
        // are positive and the MRP is strictly greater. Both strings must be non-null and parse as
        // integers. Example: MRP "1000" with price "800" shows 1000 struck through plus the
        // AppUtils discount text, while equal values hide all three views.
        if (!courseModel.getMrp().isEmpty() && !courseModel.getPrice().isEmpty() && Integer.parseInt(courseModel.getMrp()) > Integer.parseInt(courseModel.getPrice()) && Integer.parseInt(courseModel.getMrp()) > 0 && Integer.parseInt(courseModel.getPrice()) > 0){
            mrp.setVisibility(View.VISIBLE);
            rupeeMrp.setVisibility(View.VISIBLE);
            discountRange.setVisibility(View.VISIBLE);

            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            // The SPANNABLE buffer type makes getText return a Spannable, so the strike span can
            // be attached across the whole MRP string.
            mrp.setText(courseModel.getMrp(), TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) mrp.getText();
            spannable.setSpan(strikethroughSpan, 0, courseModel.getMrp().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            discountRange.setText(AppUtils.getDiscountPercent(courseModel.getMrp(), courseModel.getPrice()));
        } else {
            mrp.setVisibility(View.GONE);
            rupeeMrp.setVisibility(View.GONE);
            discountRange.setVisibility(View.GONE);
        }

        // Each feature becomes visible only when its text is non-null and non-empty; all five
        // start hidden from onCreateView.
        if (courseModel.getCourseFeature1() != null && !courseModel.getCourseFeature1().isEmpty()) {
            feature1.setVisibility(View.VISIBLE);
            feature1.setText(courseModel.getCourseFeature1());
        }

        if (courseModel.getCourseFeature2() != null && !courseModel.getCourseFeature2().isEmpty()) {
            feature2.setVisibility(View.VISIBLE);
            feature2.setText(courseModel.getCourseFeature2());
        }

        if (courseModel.getCourseFeature3() != null && !courseModel.getCourseFeature3().isEmpty()) {
            feature3.setVisibility(View.VISIBLE);
            feature3.setText(courseModel.getCourseFeature3());
        }

        if (courseModel.getCourseFeature4() != null && !courseModel.getCourseFeature4().isEmpty()) {
            feature4.setVisibility(View.VISIBLE);
            feature4.setText(courseModel.getCourseFeature4());
        }

        if (courseModel.getCourseFeature5() != null && !courseModel.getCourseFeature5().isEmpty()) {
            feature5.setVisibility(View.VISIBLE);
            feature5.setText(courseModel.getCourseFeature5());
        }

        // Only the exact string "1" hides the buy button; any other value, including null, keeps
        // it visible.
        if ("1".equals(courseModel.getIsPaid()))
            buyCourse.setVisibility(View.GONE);
        else
            buyCourse.setVisibility(View.VISIBLE);
    }

    public void showBottomPaymentDialog() {
        // Resets the discount state and builds a new sheet on each call, so an earlier coupon
        // result does not reappear. The coupon fields are rebound to this sheet's views.
        paymentViewModel.resetDiscountModel();
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(R.layout.new_payment_dialog);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        applyCoupon = bottomSheetDialog.findViewById(R.id.btn_apply_coupon);
        couponLayout = bottomSheetDialog.findViewById(R.id.coupon_layout);
        couponText = bottomSheetDialog.findViewById(R.id.txt_coupon_code);
        submitCoupon = bottomSheetDialog.findViewById(R.id.btn_submit_coupon);
        couponMessageLayout = bottomSheetDialog.findViewById(R.id.coupon_message_layout);
        couponIcon = bottomSheetDialog.findViewById(R.id.img_coupon_icon);
        couponMessage = bottomSheetDialog.findViewById(R.id.txt_coupon_message);

        if (paymentViewModel.isDiscountEnabled()) {
            applyCoupon.setVisibility(View.VISIBLE);
        } else {
            applyCoupon.setVisibility(View.GONE);
        }

        applyCoupon.setOnClickListener(this::handleShowCouponLayoutClick);
        submitCoupon.setOnClickListener(this::handleApplyCouponClick);


        LinearLayout bhartpePayLayout = bottomSheetDialog.findViewById(R.id.btn_pay_with_bharatpe);
        LinearLayout installmentPayLayout = bottomSheetDialog.findViewById(R.id.btn_pay_installment);

        String installmentAmount = courseModel.getInstallmentAmount();

        // The instalment option is hidden for a null or empty amount and for the strings "-1" and
        // "0", compared null-safely. For example, "499" shows it.
        installmentPayLayout.setVisibility(AppUtils.isNullOrEmpty(installmentAmount) || Intrinsics.areEqual(installmentAmount, "-1") || Intrinsics.areEqual(installmentAmount, "0") ? View.GONE : View.VISIBLE);

        // The pay button hides when AppConfig reports payment disabled; the instalment button is
        // decided separately above.
        bhartpePayLayout.setVisibility(AppConfig.isPaymentDisabled() ? View.GONE : View.VISIBLE);

        bhartpePayLayout.setOnClickListener(this::handlePayCourseClick);
        installmentPayLayout.setOnClickListener(this::handleInstallmentPayClick);

        if (!bottomSheetDialog.isShowing())
            bottomSheetDialog.show();

    }

    @Override
    public void showCouponMessage(DiscountModel discountModel, DiscountRequestModel discountRequestModel) {
        // Closes the spinner first. A null model shows the red cross with the invalid-coupon text;
        // otherwise, the tick shows with the model's coupon message. Both branches hide the code
        // entry layout.
        dismissDialog();
        if  (discountModel == null) {
            couponLayout.setVisibility(View.GONE);
            couponMessageLayout.setVisibility(View.VISIBLE);
            couponIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_cross));
            couponMessage.setTextColor(getActivity().getResources().getColor(R.color.colorRed));
            couponMessage.setText(getActivity().getResources().getString(R.string.invalid_coupon));
        } else {
            couponLayout.setVisibility(View.GONE);
            couponMessageLayout.setVisibility(View.VISIBLE);
            couponIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_tick));
            couponMessage.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
            couponMessage.setText(getResources().getString(R.string.applied_code) + " - " + discountModel.getCouponMessage());
        }

    }

    @Override
    public void showDialog() {
        // The message is set after show, and the spinner cannot be dismissed by the user, only by
        // dismissDialog.
        pDialog.show();
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);

    }

    @Override
    public void updatePrice(CourseUpSellModel item, boolean isChecked,final CourseModel courseModel) {
        if(isChecked) {
            upSellSelectedItems.put(item.getId(),item.getDiscountPrice());
            int totalPrice = Integer.parseInt(courseModel.getPrice());
            for(String price : upSellSelectedItems.values())
                totalPrice += Integer.parseInt(price);
            upSellBinding.totalPriceText.setText("Total Price : ₹ " + totalPrice);
        }
        else {
            upSellSelectedItems.remove(item.getId());
            int totalPrice = Integer.parseInt(courseModel.getPrice());
            for(String price : upSellSelectedItems.values())
                totalPrice += Integer.parseInt(price);
            upSellBinding.totalPriceText.setText("Total Price : ₹ " + totalPrice);
        }
    }



    public void showEBookSelectionPopup(CourseModel courseModel) {
        final EBookPopupBinding popupBinding = EBookPopupBinding.inflate(getLayoutInflater());
        final BottomSheetDialog eBookDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme);
        eBookDialog.setContentView((RelativeLayout) popupBinding.root);
        eBookDialog.setCanceledOnTouchOutside(true);
        final String title = courseModel.getStudyMaterial().getTitle();
        popupBinding.title.setText(title);
        final String amount = courseModel.getStudyMaterial().getPrice();
        popupBinding.price.setText(amount);
        // The full price is struck through with the discount price shown beside it, unlike the
        // book popup, which hides the discount view.
        popupBinding.price.setPaintFlags(popupBinding.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        final String discount = courseModel.getStudyMaterial().getDiscountPrice();
        popupBinding.discountPrice.setText(discount);
        // The same drawable serves as the placeholder while loading and as the image if loading
        // fails.
        Glide.with(this)
                .load(courseModel.getStudyMaterial().getImage())
                .placeholder(getResources().getDrawable(R.drawable.ic_display_img, requireActivity().getTheme()))
                .error(getResources().getDrawable(R.drawable.ic_display_img, requireActivity().getTheme()))
                .into(popupBinding.image);
        popupBinding.skipButton.setOnClickListener(v -> handleEBookSkipClick(eBookDialog, v));
        popupBinding.selectButton.setOnClickListener(v -> handleEBookSelectedClick(eBookDialog, v));
        if (!eBookDialog.isShowing())
            eBookDialog.show();
    }

    public void showNormalBookSelectionPopup(CourseModel courseModel) {
        final EBookPopupBinding popupBinding = EBookPopupBinding.inflate(getLayoutInflater());
        // Reuses the e-book popup layout. The discount and extra text views are hidden, the price
        // is left unstruck, and the subtitle carries the book price text from AppUtils.
        final BottomSheetDialog normalBookDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        normalBookDialog.setContentView((RelativeLayout) popupBinding.root);
        normalBookDialog.setCanceledOnTouchOutside(true);
        final String title = courseModel.getBookModel().getTitle();
        popupBinding.title.setText(title);
        final String amount = courseModel.getBookModel().getPrice();
        popupBinding.price.setText(amount);
        popupBinding.discountPrice.setVisibility(View.GONE);
        popupBinding.extraText.setVisibility(View.GONE);
        String subtitleString = AppUtils.getBookPriceText(context,courseModel);
        popupBinding.subtitle.setText(subtitleString);
        popupBinding.extraText.setText(AppUtils.getBookPriceText(context,courseModel));
        Glide.with(this)
                .load(courseModel.getBookModel().getImage())
                .placeholder(getResources().getDrawable(R.drawable.ic_display_img, requireActivity().getTheme()))
                .error(getResources().getDrawable(R.drawable.ic_display_img, requireActivity().getTheme()))
                .into(popupBinding.image);

        // Skip goes to the payment sheet and select goes to the order detail fragment; each first
        // closes this sheet.
        popupBinding.skipButton.setOnClickListener(v -> handleNormalBookSkipClick(normalBookDialog, v));
        popupBinding.selectButton.setOnClickListener(v -> handleNormalBookDetailClick(normalBookDialog, v));

        if (!normalBookDialog.isShowing())
            normalBookDialog.show();
    }
}
