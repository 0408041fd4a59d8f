package com.tornevo.core.fragment;

import android.view.View;

/**
 * A button of a teacher's course page, by kind: 0 asks for a demo, 1 buys, 2 checks the demo code
 * and 3 closes the code's dialog.
 */
public final class DetailClickListener implements View.OnClickListener {
    private final TeacherCourseDetailFragment fragment;
    private final int kind;

    public DetailClickListener(TeacherCourseDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.openRequestDemoDialog();
                break;
            case 1:
                fragment.showBottomPaymentDialog();
                break;
            case 2:
                fragment.courseViewModel.requestDemoVerification(fragment.courseDetailFragment,
                        fragment.teacherPaidCourseModel.getId(), fragment.otpTextView.getOTP());
                break;
            default:
                fragment.checkOTPDialog.dismiss();
                break;
        }
    }
}
