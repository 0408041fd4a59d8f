/*
 * Shows the detail of one paid course and lets the user buy it. onCreateView binds the layout,
 * creates a CourseViewModel and a PaymentViewModel scoped to this fragment, and asks the course
 * view model for the selected course with this fragment as the callback; the course arrives in
 * setView. setView parses a YouTube video id from the demo video URL and fills the name,
 * description, counts, price and optional feature lines. showBottomPaymentDialog builds a purchase
 * sheet: a coupon code goes to PaymentViewModel.discount and the answer returns through
 * showCouponMessage, while paying goes to CourseViewModel.callPaymentApi. The dialog listeners
 * read teacherPaidCourseModel and courseDetailFragment, so setView and onCreateView must have run
 * before they fire.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.callback.CouponView;
import app.callback.TeacherCourseView;

import com.tornevo.core.R;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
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

import config.AppConfig;
import in.aabhasjindal.otptextview.OtpTextView;
import reporting.ErrorReporter;

/**
 * Course detail tab for one teacher's paid course. It is the TeacherCourseView and CouponView
 * callback for the view-model calls it makes. onCreateView sets isTeacher from the host activity
 * type and casts getActivity() accordingly.
 */
public class TeacherCourseDetailFragment extends CustomFragment implements TeacherCourseView, CouponView {

    private final AppConfig configHelper = AppConfig.INSTANCE;

    private static final String TAG = "CourseDetailFragment";
    private YouTubePlayerSupportFragmentX youTubePlayerSupportFragmentX;
    private TextView name;
    private TextView video;
    private TextView pdf;
    private TextView test;
    private TextView price;
    private TextView feature1, feature2, feature3, feature4, feature5;
    private TextView description;
    private TextView txtOTPNumber;
    private TextView otpSubmit;
    private TextView cancelOtpDialog;
    private RelativeLayout ytPlayerView;
    private ImageView videoThumbnail;
    private LinearLayout videoLayout;
    private LinearLayout pdfLayout;
    private LinearLayout testLayout;
    private ImageButton playVideo;
    private LinearLayout requestDemo;
    private Button cancel, submit;
    private EditText phoneNumber;
    OtpTextView otpTextView;
    private Dialog requestDialog;
    Dialog checkOTPDialog;
    private ProgressDialog pDialog;
    private CourseActivity courseActivity;
    private TeacherDetailsActivity teacherDetailsActivity;

    /**
     * Course last passed to setView. The demo request, coupon and payment listeners read its id,
     * so they rely on setView having run first.
     */
    TeacherPaidCourseModel teacherPaidCourseModel;

    CourseViewModel courseViewModel;

    /**
     * Set to this in onCreateView. The dialog lambdas and listeners pass it to the view models as
     * the callback.
     */
    TeacherCourseDetailFragment courseDetailFragment;
    private LinearLayout buyCourse;
    private BottomSheetDialog bottomSheetDialog;
    private TextView applyCoupon;
    private LinearLayout couponLayout;
    private EditText couponText;
    private LinearLayout submitCoupon;
    private LinearLayout couponMessageLayout;
    private ImageView couponIcon;
    private TextView couponMessage;
    private PaymentViewModel paymentViewModel;
    private LoginManager loginManager;
    /**
     * Built in setView around the parsed video id and kept for the player initialization.
     */
    YouTubePlayer.OnInitializedListener onInitializedListener;
    /**
     * Decides which of courseActivity and teacherDetailsActivity onCreateView fills; the other
     * stays null.
     */
    boolean isTeacher;

    /**
     * Pass true only when the host is TeacherDetailsActivity and false only when it is
     * CourseActivity. onCreateView resets it from the host activity type.
     */
    public TeacherCourseDetailFragment(boolean isTeacher) {
        this.isTeacher = isTeacher;
    }

    /**
     * Leaves isTeacher false until onCreateView sets it from the host activity type.
     */
    public TeacherCourseDetailFragment() {}

    /**
     * Needs pDialog, which is created in onCreateView. The dialog is made non-cancelable, so only
     * dismissDialog closes it.
     */
    @Override
    public void showDialog() {
        pDialog.show();
        pDialog.setMessage(getResources().getString(R.string.loading));
        pDialog.setCancelable(false);
    }

    @Override
    public void dismissDialog() {
        // Guarded so the call does nothing when pDialog is absent or already hidden.
        // showCouponMessage calls it on every coupon result.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Closes the purchase sheet only if one was built and is still showing. onPause, onStop and
     * onDestroy call it, so the sheet does not outlive the visible screen.
     */
    public void hideDialog() {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing())
            bottomSheetDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any discount from an earlier coupon each time the screen returns.
        // paymentViewModel is created in onCreateView, which runs before this.
        paymentViewModel.resetDiscountModel();
    }

    @Override
    public void onStop() {
        super.onStop();
        hideDialog();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_course_detail_tab, container, false);

        // The player is a child fragment declared in the layout, so it can only be looked up after
        // inflation.
        youTubePlayerSupportFragmentX = (YouTubePlayerSupportFragmentX) getChildFragmentManager().findFragmentById(
                R.id.youtube_fragment);
        courseDetailFragment = this;
        pDialog = new ProgressDialog(getActivity());

        // Overrides any value the constructor set, so the host type alone decides. Each cast below
        // matches the type just checked.
        isTeacher = getActivity() instanceof TeacherDetailsActivity;
        if (!isTeacher) {
            courseActivity = (CourseActivity) getActivity();
        } else {
            teacherDetailsActivity = (TeacherDetailsActivity) getActivity();
        }

        // Both view models are scoped to this fragment, so each instance gets its own pair and
        // drops them with it.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);

        ytPlayerView = v.findViewById(R.id.ytplayer_container);

        videoThumbnail = v.findViewById(R.id.videoThumbnail);
        // Stays hidden until setView gets an empty id and falls back to the thumbnail.
        videoThumbnail.setVisibility(View.GONE);

        name = v.findViewById(R.id.name);
        video = v.findViewById(R.id.video_count);
        pdf = v.findViewById(R.id.pdf_count);
        test = v.findViewById(R.id.test_count);
        price = v.findViewById(R.id.price);
        feature1 = v.findViewById(R.id.text1);
        feature2 = v.findViewById(R.id.text2);
        feature3 = v.findViewById(R.id.text3);
        feature4 = v.findViewById(R.id.text4);
        feature5 = v.findViewById(R.id.text5);

        // Feature lines start hidden; setView shows only those with non-empty text.
        feature1.setVisibility(View.GONE);
        feature2.setVisibility(View.GONE);
        feature3.setVisibility(View.GONE);
        feature4.setVisibility(View.GONE);
        feature5.setVisibility(View.GONE);

        requestDemo = v.findViewById(R.id.request_demo);
        // Clicks go to DetailClickListener with code 0; the buy button below gets code 1.
        requestDemo.setOnClickListener(new DetailClickListener(this, 0));

        description = v.findViewById(R.id.description);
        buyCourse = v.findViewById(R.id.buy_btn);
        videoLayout = v.findViewById(R.id.videoLayout);
        pdfLayout = v.findViewById(R.id.pdfLayout);
        testLayout = v.findViewById(R.id.testLayout);

        // The result comes back through setView, which writes to the views bound above.
        courseViewModel.getSelectedTeacherCourse(this);
        loginManager = new LoginManager(getContext());
        playVideo = v.findViewById(R.id.play_video);
        buyCourse.setOnClickListener(new DetailClickListener(this, 1));

        return v;
    }

    public void openRequestDemoDialog() {

        // A new dialog and new field references are created on each call, with courseActivity as
        // the context.
        requestDialog = new Dialog(courseActivity);
        requestDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestDialog.setContentView(R.layout.dialog_request_demo);

        phoneNumber = requestDialog.findViewById(R.id.phone_number);
        submit = requestDialog.findViewById(R.id.submit);
        cancel = requestDialog.findViewById(R.id.cancel);

        requestDialog.show();

        cancel.setOnClickListener(view -> requestDialog.dismiss());
        submit.setOnClickListener(view -> {
            // Empty input gets its own message before the length check, so the user sees which
            // rule failed.
            if (phoneNumber.getText().toString().isEmpty()) {
                Toast.makeText(courseActivity, courseActivity.getResources().getString(R.string.please_enter_phone_number),
                        Toast.LENGTH_LONG).show();
                return;
            }
            // only 10-digit phone numbers are accepted
            if (phoneNumber.getText().toString().length() == 10) {
                // The length counts characters, so "0123456789" is sent together with the course
                // id, while "01234" falls through to the 10-digit toast. The dialog closes before
                // the request goes out.
                requestDialog.dismiss();
                courseViewModel.requestDemo(courseDetailFragment, teacherPaidCourseModel.getId(),
                        phoneNumber.getText().toString());
                return;
            }
            Toast.makeText(courseActivity, courseActivity.getResources().getString(R.string.please_enter_10_digit_number),
                    Toast.LENGTH_LONG).show();
        });

    }

    @Override
    public void setView(TeacherPaidCourseModel model) {

        // Stored first, so the dialog listeners can read the course id.
        teacherPaidCourseModel = model;

        // Takes the text after the last '='. For example, "watch?v=abc123" gives "abc123".
        String id = model.getCourseDemoVideo().substring(model.getCourseDemoVideo().lastIndexOf("=") + 1);
        // With no '=', lastIndexOf returns -1 and substring(0) gives the whole string, so equal
        // length detects that case. A trailing '=' gives an empty id. Either way the id is then
        // taken after the last '/', so "video/abc123" gives "abc123".
        if (id.length() == model.getCourseDemoVideo().length() || id.isEmpty()) {
            id = model.getCourseDemoVideo().substring(model.getCourseDemoVideo().lastIndexOf("/") + 1);
        }
        // An empty id, for example from a URL ending in '/', hides the player container and loads
        // the course thumbnail with Glide instead.
        if (id != null && !id.isEmpty()) {
        } else {
            ytPlayerView.setVisibility(View.GONE);
            videoThumbnail.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(model.getCourseThumbnail()).into(videoThumbnail);
        }
        // The player is initialized in both branches, with the id carried by the listener.
        onInitializedListener = new YoutubeInitListener(this, id);
        youTubePlayerSupportFragmentX.initialize(AppKeys.YOUTUBE_API_KEY, onInitializedListener);

        model.getCourseDemoVideo();
        ErrorReporter.log();

        name.setText(model.getCourseName());
        boolean flag = HtmlTextUtils.isPlainText;
        HtmlTextUtils.setHtmlText(model.getCourseDescription(), description, 500, null);

        // Counts are shown exactly as the model returns them, followed by a fixed English label.
        video.setText(model.getVideoCount() + " Videos");
        pdf.setText(model.getPdfCount() + " Course PDF");
        test.setText(model.getTestCount() + " Tests");

        // Shows the rs string resource, a space, then the model's price as given.
        price.setText(getActivity().getResources().getString(R.string.rs) + " " + model.getPrice());

        // Each feature line is shown only when its text is non-null and non-empty; otherwise it
        // keeps the GONE set in onCreateView. A later call never hides a line that an earlier call
        // showed.
        if (model.getCourseFeature1() != null && !model.getCourseFeature1().isEmpty()) {
            feature1.setVisibility(View.VISIBLE);
            feature1.setText(model.getCourseFeature1());
        }
        if (model.getCourseFeature2() != null && !model.getCourseFeature2().isEmpty()) {
            feature2.setVisibility(View.VISIBLE);
            feature2.setText(model.getCourseFeature2());
        }
        if (model.getCourseFeature3() != null && !model.getCourseFeature3().isEmpty()) {
            feature3.setVisibility(View.VISIBLE);
            feature3.setText(model.getCourseFeature3());
        }
        if (model.getCourseFeature4() != null && !model.getCourseFeature4().isEmpty()) {
            feature4.setVisibility(View.VISIBLE);
            feature4.setText(model.getCourseFeature4());
        }
        if (model.getCourseFeature5() != null && !model.getCourseFeature5().isEmpty()) {
            feature5.setVisibility(View.VISIBLE);
            feature5.setText(model.getCourseFeature5());
        }

        // Counts arrive as strings and are parsed here. A null or non-numeric count throws
        // NumberFormatException. "0" hides the row and "3" shows it.
        if (Integer.parseInt(model.getPdfCount()) > 0) {
            pdfLayout.setVisibility(View.VISIBLE);
        } else {
            pdfLayout.setVisibility(View.GONE);
        }

        if (Integer.parseInt(model.getVideoCount()) > 0) {
            videoLayout.setVisibility(View.VISIBLE);
        } else {
            videoLayout.setVisibility(View.GONE);
        }

        if (Integer.parseInt(model.getTestCount()) > 0) {
            testLayout.setVisibility(View.VISIBLE);
        } else {
            testLayout.setVisibility(View.GONE);
        }

        // Hidden after every load, whatever the course data holds.
        requestDemo.setVisibility(View.GONE);
    }

    public void showBottomPaymentDialog() {

        // Reset before the sheet is built, so a coupon applied in an earlier sheet does not carry
        // over.
        paymentViewModel.resetDiscountModel();

        // Each call creates a new sheet and rebinds the fields that showCouponMessage writes to.
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(R.layout.bottom_dialog_user_purchase);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        applyCoupon = bottomSheetDialog.findViewById(R.id.apply_coupon_button);
        couponLayout = bottomSheetDialog.findViewById(R.id.couponLayout);
        couponText = bottomSheetDialog.findViewById(R.id.coupon_text);
        submitCoupon = bottomSheetDialog.findViewById(R.id.submit_coupon);
        couponMessageLayout = bottomSheetDialog.findViewById(R.id.couponMessageLayout);
        couponIcon = bottomSheetDialog.findViewById(R.id.img_coupon);
        couponMessage = bottomSheetDialog.findViewById(R.id.coupon_message);

        // The coupon button appears only when the payment view model reports discounts as enabled.
        // Tapping it reveals the code field.
        if (paymentViewModel.isDiscountEnabled()) {
            applyCoupon.setVisibility(View.VISIBLE);
        } else {
            applyCoupon.setVisibility(View.GONE);
        }

        applyCoupon.setOnClickListener(view -> couponLayout.setVisibility(View.VISIBLE));

        submitCoupon.setOnClickListener(view -> {
            if (couponText.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.coupon_code_empty),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // Sends the code, an empty string, "1" and the course id. The answer arrives in
            // showCouponMessage.
            paymentViewModel.discount(courseDetailFragment,
                    new DiscountRequestModel(couponText.getText().toString(), "", "1", teacherPaidCourseModel.getId()));
        });

        // This local shadows the field of the same name. It is the sheet's pay button, not the
        // detail screen's buy button.
        LinearLayout buyCourse = bottomSheetDialog.findViewById(R.id.proceed_to_pay);
        buyCourse.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
            // The sheet closes before payment starts, using the stored course and three zero
            // arguments.
            courseViewModel.callPaymentApi(courseDetailFragment, teacherPaidCourseModel, 0, 0, 0);
        });

        // Shows the sheet only if it is not already on screen.
        if (!bottomSheetDialog.isShowing())
            bottomSheetDialog.show();

    }

    @Override
    public void openOTPDialog() {

        checkOTPDialog = new Dialog(courseActivity);
        checkOTPDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        checkOTPDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        checkOTPDialog.setContentView(R.layout.dialog_check_otp);
        // Non-cancelable, so only the two buttons close the dialog. Their clicks go to
        // DetailClickListener with codes 2 and 3.
        checkOTPDialog.setCancelable(false);
        otpSubmit = checkOTPDialog.findViewById(R.id.otpSubmit);
        otpTextView = checkOTPDialog.findViewById(R.id.otpView);
        cancelOtpDialog = checkOTPDialog.findViewById(R.id.cancelOtpDialog);

        txtOTPNumber = checkOTPDialog.findViewById(R.id.otpTextInfo);
        txtOTPNumber.setText(getResources().getString(R.string.your_otp_has_been_sent));

        checkOTPDialog.show();

        otpSubmit.setOnClickListener(new DetailClickListener(this, 2));
        cancelOtpDialog.setOnClickListener(new DetailClickListener(this, 3));
    }

    @Override
    public void showCouponMessage(DiscountModel discountModel, DiscountRequestModel discountRequestModel) {
        dismissDialog();
        // A null model means the coupon was rejected: the entry field is hidden and a red cross
        // with the invalid message is shown. Otherwise a green tick appears, with the applied text
        // joined by " - " to the coupon's own message. Both branches write to the views of the
        // most recently built sheet.
        if (discountModel == null) {
            couponLayout.setVisibility(View.GONE);
            couponMessageLayout.setVisibility(View.VISIBLE);
            couponIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cross));
            couponMessage.setTextColor(getActivity().getResources().getColor(R.color.discountRed));
            couponMessage.setText(getActivity().getResources().getString(R.string.coupon_invalid));
        } else {
            couponLayout.setVisibility(View.GONE);
            couponMessageLayout.setVisibility(View.VISIBLE);
            couponIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.tick));
            couponMessage.setTextColor(getActivity().getResources().getColor(R.color.discountGreen));
            couponMessage.setText(getResources().getString(R.string.coupon_applied) + " - " + discountModel.getCouponMessage());
        }
    }

    @Override
    public void hideOTPDialog() {
        // Closing the OTP dialog also finishes the host activity, which ends the screen.
        checkOTPDialog.dismiss();
        getActivity().finish();
    }
}
