package com.tornevo.core.fragment;

import android.view.View;

/**
 * A button of the demo code's dialog on a teacher's course page: 0 checks the code, 1 closes the
 * dialog.
 */
public final class OtpDialogClickListener implements View.OnClickListener {
    private final UpCourseDetailFragment fragment;
    private final int kind;

    public OtpDialogClickListener(UpCourseDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            UpCourseDetailFragment.getCourseViewModel(fragment).requestDemoVerification(UpCourseDetailFragment.getCourseDetailFragment(fragment),
                    UpCourseDetailFragment.getCourseModel(fragment).getId(), UpCourseDetailFragment.getOtpTextView(fragment).getOTP());
        } else {
            UpCourseDetailFragment.getCheckOTPDialog(fragment).dismiss();
        }
    }
}
