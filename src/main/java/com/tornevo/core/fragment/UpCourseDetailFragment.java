/*
 * Shows one paid course of a teacher and lets the user request a demo or pay for the course.
 * onCreateView binds the views and hands this fragment to CourseViewModel.getSelectedTeacherCourse
 * as its TeacherCourseView. setView then fills in the name, counts, features, price and either the
 * YouTube demo or a thumbnail. The demo dialog sends a checked phone number to requestDemo. The
 * payment bottom sheet sends coupons to PaymentViewModel.discount, whose reply comes back through
 * showCouponMessage, and its confirm button calls callPaymentApi. The dialogs and models live in
 * shared fields, so setView must have run before a demo request or payment, and the sheet must
 * exist before a coupon reply arrives.
 */
package com.tornevo.core.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.callback.CouponView;
import app.callback.TeacherCourseView;

import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.utils.AppKeys;
import com.tornevo.core.utils.HtmlTextUtils;
import com.tornevo.core.utils.LoginManager;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;

import java.util.Objects;

import in.aabhasjindal.otptextview.OtpTextView;
import logging.Logger;

public class UpCourseDetailFragment extends CustomFragment implements TeacherCourseView, CouponView {

    private RelativeLayout ytPlayerView;
    private ImageView videoThumbnail;
    private FrameLayout imageLayout;
    private TextView name, video, pdf, test, price, feature1, feature2, feature3, feature4, feature5, description;
    private TeacherPaidCourseModel teacherPaidCourseModel;
    private LinearLayout requestDemo, demoVideos, buyCourse, videoLayout, pdfLayout, testLayout;
    private UpTeacherDetailsActivity teacherDetailsActivity;
    private MainActivity courseActivity;
    private CourseViewModel courseViewModel;
    /**
     * Always this fragment. It is passed as the callback to both view models and read by the
     * static accessors.
     */
    private UpCourseDetailFragment courseDetailFragment;
    private CourseModel courseModel;
    private ProgressDialog pDialog;
    private LoginManager loginManager;
    /**
     * Set only by the one-argument constructor. It decides which activity type onCreateView casts
     * the host to and which course id a coupon request carries. A fragment that the system
     * rebuilds through the no-argument constructor starts with false.
     */
    boolean isTeacher = false;
    private Dialog checkOTPDialog, requestDialog;
    private TextView otpSubmit, cancelOtpDialog, txtOTPNumber;
    private OtpTextView otpTextView;
    private Button submit, cancel;
    private YouTubePlayerSupportFragmentX youTubePlayerSupportFragmentX;
    private EditText phoneNumber;
    private TextView applyCoupon;
    private LinearLayout couponLayout;
    private EditText couponText;
    private LinearLayout couponMessageLayout;
    private ImageView couponIcon;
    private TextView couponMessage;
    private LinearLayout submitCoupon;
    private BottomSheetDialog bottomSheetDialog;
    private PaymentViewModel paymentViewModel;
    private ImageButton playVideo;
    private static final String TAG = "CourseDetailFragment";

    /**
     * Kept in a field and replaced on each setView, so the player always starts with the id from
     * the latest course.
     */
    YouTubePlayer.OnInitializedListener onInitializedListener;

    public UpCourseDetailFragment() {}

    public UpCourseDetailFragment(boolean isTeacher) {
        this.isTeacher = isTeacher;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.new_fragment_teacher_course_detail, container, false);
        FragmentManager fragmentManager = getChildFragmentManager();

        // The player lives in the child fragment manager of this fragment's layout. setView relies
        // on it being present.
        youTubePlayerSupportFragmentX = (YouTubePlayerSupportFragmentX) fragmentManager.findFragmentById(R.id.youtube_fragment);
        courseDetailFragment = this;

        pDialog = new ProgressDialog(getActivity());

        // The host must match the flag: MainActivity when false, UpTeacherDetailsActivity when
        // true. Any other host throws ClassCastException here.
        if (!isTeacher) {
            courseActivity = (MainActivity) getActivity();
        } else {
            teacherDetailsActivity = (UpTeacherDetailsActivity) getActivity();
        }

        // Providers scoped to this fragment keep both view models for its own lifetime, across
        // configuration changes, and do not share them with the activity.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);

        ytPlayerView = view.findViewById(R.id.yt_player_view);
        imageLayout = view.findViewById(R.id.ImageLayout);
        // The thumbnail area stays hidden unless setView finds no usable video id.
        imageLayout.setVisibility(View.GONE);
        videoThumbnail = view.findViewById(R.id.thumbnail_course);
        videoThumbnail.setVisibility(View.GONE);
        name = view.findViewById(R.id.name);

        video = view.findViewById(R.id.video);
        pdf = view.findViewById(R.id.pdf);
        test = view.findViewById(R.id.test);
        price = view.findViewById(R.id.price);
        feature1 = view.findViewById(R.id.feature1);
        feature2 = view.findViewById(R.id.feature2);
        feature3 = view.findViewById(R.id.feature3);
        feature4 = view.findViewById(R.id.feature4);
        feature5 = view.findViewById(R.id.feature5);

        // default
        feature1.setVisibility(View.GONE);
        feature2.setVisibility(View.GONE);
        feature3.setVisibility(View.GONE);
        feature4.setVisibility(View.GONE);
        feature5.setVisibility(View.GONE);

        requestDemo = view.findViewById(R.id.request_demo);
        demoVideos = view.findViewById(R.id.demo_videos);

        requestDemo.setOnClickListener(this::requestDemoClicked);

        description = view.findViewById(R.id.description);
        buyCourse = view.findViewById(R.id.buy_course);
        videoLayout = view.findViewById(R.id.video_layout);
        pdfLayout = view.findViewById(R.id.pdf_layout);
        testLayout = view.findViewById(R.id.test_layout);

        // The course is requested only after every view used by setView has been bound. Moving
        // this call up could deliver the course before those fields are set.
        courseViewModel.getSelectedTeacherCourse(this);
        loginManager = LoginManager.getInstance();

        playVideo = view.findViewById(R.id.ib_playVideo);

        buyCourse.setOnClickListener(this::buyClicked);
        return view;
    }

    private void requestDemoClicked(View view) {
        openRequestDemoDialog();
    }

    private void buyClicked(View view) {
        showBottomPaymentDialog();
    }

    public void openRequestDemoDialog() {

        requestDialog = new Dialog(getActivity());
        requestDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(requestDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

        requestDialog.setContentView(R.layout.dailog_request_demo);
        phoneNumber = requestDialog.findViewById(R.id.edt_demo_phone_number);
        submit = requestDialog.findViewById(R.id.btn_submit);
        cancel = requestDialog.findViewById(R.id.btn_cancel);

        requestDialog.show();

        cancel.setOnClickListener(this::requestDemoCancelClicked);
        submit.setOnClickListener(this::requestDemoSubmitClicked);
    }

    private void requestDemoCancelClicked(View view) {
        requestDialog.dismiss();
    }

    private void requestDemoSubmitClicked(View view) {
        // a_2.B is checked first and gives its own message. After that, only an a_2.b result of
        // exactly 10 submits; any other length shows the ten-digit message. The dialog is
        // dismissed before the request, and teacherPaidCourseModel must already be set by setView.
        if (androidx.fragment.app.a_2.B(phoneNumber)) {
            Toast.makeText(getActivity(), getString(R.string.please_enter_number), Toast.LENGTH_LONG).show();
        } else if (androidx.fragment.app.a_2.b(phoneNumber) == 10) {
            requestDialog.dismiss();
            courseViewModel.requestDemo(courseDetailFragment, teacherPaidCourseModel.getId(), phoneNumber.getText().toString());
        } else {
            Toast.makeText(getActivity(), getString(R.string.enter_10digit_number), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void openOTPDialog() {
        // A new dialog is built on every call and stored in checkOTPDialog, which hideOTPDialog
        // and the accessors read.
        checkOTPDialog = new Dialog(getActivity());
        checkOTPDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(checkOTPDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        checkOTPDialog.setContentView(R.layout.custom_dialog_otpscreen);
        // Not cancelable, so back or an outside touch cannot close it. Only the two listeners
        // below, or hideOTPDialog, end it.
        checkOTPDialog.setCancelable(false);
        otpSubmit = checkOTPDialog.findViewById(R.id.txtSubmit);
        otpTextView = checkOTPDialog.findViewById(R.id.otp_view);
        cancelOtpDialog = checkOTPDialog.findViewById(R.id.txtCancel);
        txtOTPNumber = checkOTPDialog.findViewById(R.id.txtOTPNumber);
        txtOTPNumber.setText(getResources().getString(R.string.we_have_sent_otp));
        checkOTPDialog.show();

        // Submit is registered with code 0 and cancel with code 1. The listener gets this fragment
        // and reaches its state through the static accessors.
        otpSubmit.setOnClickListener(new OtpDialogClickListener(this, 0));

        cancelOtpDialog.setOnClickListener(new OtpDialogClickListener(this, 1));
    }

    @Override
    public void dismissDialog() {
        // Guarded so it does nothing when no progress dialog is showing, as when a coupon reply
        // arrives without showDialog.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    public void setView(TeacherPaidCourseModel courseModel) {
        this.teacherPaidCourseModel = courseModel;
        String url;

        // The demo video id is taken after "v=" or, failing that, after the last "/"
        if (courseModel.getCourseDemoVideo() != null) {
            String demoVideo = courseModel.getCourseDemoVideo();
            // Example: "x/watch?v=abc&t=5" gives idStart at the "v=", url "abc&t=5", then idEnd 3
            // and url "abc". Without "v=", url stays the whole string.
            int idStart = demoVideo.indexOf("v=");
            url = idStart < 0 ? demoVideo : demoVideo.substring(idStart + 2);
            int idEnd = url.indexOf("&");
            // The cut at "&" applies only when "v=" was found, so a link without it keeps its "&"
            // for the fallback below.
            if (idStart >= 0 && idEnd >= 0) {
                url = url.substring(0, idEnd);
            }
        } else {
            url = "";
        }

        String id;
        // A url shorter than the link and not empty means a "v=" id was cut out, and it is used.
        // Otherwise the id is what follows the last "/": "x/embed/abc" gives "abc". A link ending
        // in "v=" leaves url empty and falls to that branch too. A null link keeps url, which is
        // "".
        if (courseModel.getCourseDemoVideo() == null
                || (url.length() != courseModel.getCourseDemoVideo().length() && !url.isEmpty())) {
            id = url;
        } else {
            id = courseModel.getCourseDemoVideo().substring(courseModel.getCourseDemoVideo().lastIndexOf("/") + 1);
        }

        // An empty id, from a null link or one ending in "/", swaps the player area for the course
        // thumbnail loaded by Glide.
        if (id == null || id.isEmpty()) {
            ytPlayerView.setVisibility(View.GONE);
            imageLayout.setVisibility(View.VISIBLE);
            videoThumbnail.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(courseModel.getCourseThumbnail()).into(videoThumbnail);
        }

        // The listener gets the extracted id.
        onInitializedListener = new YoutubeInitListener(this, id);
        // The player is initialized even when the id is empty. The listener gets the id, and this
        // fragment as its first argument.
        youTubePlayerSupportFragmentX.initialize(AppKeys.YOUTUBE_API_KEY, onInitializedListener);
        courseModel.getCourseDemoVideo();
        Logger.log();

        name.setText(courseModel.getCourseName());

        HtmlTextUtils.setHtmlText(courseModel.getCourseDescription(), description,
                500, null);

        // The counts arrive as strings and are shown as is. The same strings are parsed below to
        // decide visibility.
        video.setText(courseModel.getVideoCount() + " Videos");
        pdf.setText(courseModel.getPdfCount() + " Course PDF");
        test.setText(courseModel.getTestCount() + " Tests");
        price.setText(courseModel.getPrice());

        // Each feature row was hidden in onCreateView and is shown only for non-null, non-empty
        // text. Nothing here hides a row again.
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

        // A count of "0" or below hides its row. A null or non-numeric count throws
        // NumberFormatException and stops setView here, leaving the rows after it unchanged.
        if (Integer.parseInt(teacherPaidCourseModel.getPdfCount()) > 0) {
            pdfLayout.setVisibility(View.VISIBLE);
        } else {
            pdfLayout.setVisibility(View.GONE);
        }

        if (Integer.parseInt(teacherPaidCourseModel.getVideoCount()) > 0) {
            videoLayout.setVisibility(View.VISIBLE);
        } else {
            videoLayout.setVisibility(View.GONE);
        }

        if (Integer.parseInt(teacherPaidCourseModel.getTestCount()) > 0) {
            testLayout.setVisibility(View.VISIBLE);
        } else {
            testLayout.setVisibility(View.GONE);
        }

        // The request-demo button is hidden once a course is shown, although its click listener
        // stays attached.
        requestDemo.setVisibility(View.GONE);

        if ("0".equals(String.valueOf(teacherPaidCourseModel.getIsPaid()))) {
        } else {
        }
    }

    /**
     * The sheet closes before the payment call. The call passes teacherPaidCourseModel with three
     * zero arguments.
     */
    private void paymentConfirmClicked(View view) {
        bottomSheetDialog.dismiss();
        courseViewModel.callPaymentApi(courseDetailFragment, teacherPaidCourseModel, 0, 0, 0);
    }

    public void showBottomPaymentDialog() {
        // Clears any earlier coupon result before a fresh sheet is built. Every call makes a new
        // sheet and rebinds the coupon fields, so showCouponMessage always updates the latest one.
        paymentViewModel.resetDiscountModel();

        bottomSheetDialog = new BottomSheetDialog(getActivity());

        bottomSheetDialog.setContentView(R.layout.dialog_course_payment);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        applyCoupon = bottomSheetDialog.findViewById(R.id.apply_coupon);
        couponLayout = bottomSheetDialog.findViewById(R.id.coupon_layout);
        couponText = bottomSheetDialog.findViewById(R.id.coupon_text);
        submitCoupon = bottomSheetDialog.findViewById(R.id.submit_coupon);
        couponMessageLayout = bottomSheetDialog.findViewById(R.id.coupon_message_layout);
        couponIcon = bottomSheetDialog.findViewById(R.id.coupon_icon);
        couponMessage = bottomSheetDialog.findViewById(R.id.coupon_message);

        // The coupon link appears only when the view model reports discounts as enabled. Tapping
        // it only reveals the coupon entry row.
        if (paymentViewModel.isDiscountEnabled()) {
            applyCoupon.setVisibility(View.VISIBLE);
        } else {
            applyCoupon.setVisibility(View.GONE);
        }

        applyCoupon.setOnClickListener(view -> couponLayout.setVisibility(View.VISIBLE));

        submitCoupon.setOnClickListener(view -> {
            // Empty input, as judged by a_2.B, only shows a toast. Otherwise the code goes to
            // PaymentViewModel.discount with this fragment as callback. The fixed "" and "1"
            // arguments are sent unchanged.
            if (androidx.fragment.app.a_2.B(couponText)) {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.enter_coupon), Toast.LENGTH_SHORT).show();
            } else {
                // The course id comes from courseModel for non-teacher hosts and from
                // teacherPaidCourseModel for teacher hosts.
                if (!isTeacher) {
                    paymentViewModel.discount(courseDetailFragment, new DiscountRequestModel(couponText.getText().toString(), "", "1", courseModel.getId()));
                } else {
                    paymentViewModel.discount(courseDetailFragment, new DiscountRequestModel(couponText.getText().toString(), "", "1", teacherPaidCourseModel.getId()));
                }
            }
        });

        LinearLayout payConfirm = bottomSheetDialog.findViewById(R.id.payConfirm);

        payConfirm.setOnClickListener(this::paymentConfirmClicked);

        if (!bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
    }

    @Override
    public void showCouponMessage(DiscountModel discountModel, DiscountRequestModel requestModel) {
        // The progress dialog is closed first. Either way the coupon entry row is hidden and the
        // message row shown. A null model means the code was rejected: red with a cancel icon.
        // Otherwise it is green, and the text is built by a_2.y from the label, " - " and the
        // coupon message. The sheet's views must exist, so showBottomPaymentDialog must have run.
        dismissDialog();
        if (discountModel == null) {
            couponLayout.setVisibility(View.GONE);
            couponMessageLayout.setVisibility(View.VISIBLE);
            couponIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_button));
            couponMessage.setTextColor(getActivity().getResources().getColor(R.color.red));
            couponMessage.setText(getActivity().getResources().getString(R.string.invalid_coupon));
        } else {
            couponLayout.setVisibility(View.GONE);
            couponMessageLayout.setVisibility(View.VISIBLE);
            couponIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.okay));
            couponMessage.setTextColor(getActivity().getResources().getColor(R.color.green));
            androidx.fragment.app.a_2.y(getResources().getString(R.string.coupon_code), " - ", discountModel.getCouponMessage(), couponMessage);
        }
    }

    // Accessors used by the OTP dialog listener
    public static CourseModel getCourseModel(UpCourseDetailFragment fragment) {
        // Returns the paid course typed as CourseModel. It is null until setView has run.
        return fragment.teacherPaidCourseModel;
    }

    public static UpCourseDetailFragment getCourseDetailFragment(UpCourseDetailFragment fragment) {
        return fragment.courseDetailFragment;
    }

    public static CourseViewModel getCourseViewModel(UpCourseDetailFragment fragment) {
        return fragment.courseViewModel;
    }

    public static Dialog getCheckOTPDialog(UpCourseDetailFragment fragment) {
        return fragment.checkOTPDialog;
    }

    public static OtpTextView getOtpTextView(UpCourseDetailFragment fragment) {
        return fragment.otpTextView;
    }

    public static ImageButton getPlayVideo(UpCourseDetailFragment fragment) {
        return fragment.playVideo;
    }

    @Override
    public void showDialog() {
        // The dialog is non-cancelable, so it stays up until dismissDialog is called.
        pDialog.show();
        pDialog.setMessage(getResources().getString(R.string.likh_rha_hu));
        pDialog.setCancelable(false);
    }

    public void hideDialog() {
        // Only the payment sheet is closed. The null and showing checks turn repeated calls from
        // onPause, onStop and onDestroy into no-ops, including before any sheet exists.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    @Override
    public void hideOTPDialog() {
        // This also finishes the host activity, so the screen closes after the OTP step.
        // openOTPDialog must have run first, or checkOTPDialog is null.
        checkOTPDialog.dismiss();
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the discount on every resume means a coupon applied before leaving the screen
        // is not carried into a later payment.
        paymentViewModel.resetDiscountModel();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the sheet on pause keeps it from outliving the visible screen. onStop and
        // onDestroy repeat this for paths that skip a visible pause.
        hideDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        hideDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideDialog();
    }
}
