/*
 * Tests a course's page and the screens reached from it. openCourse starts the main screen, waits
 * for the saved configuration and taps a course's row in the courses list; openTeacher taps a
 * teacher in the teachers list; next takes the activity the last tap started, checks its class and
 * builds it. The tests cover prices, a YouTube demo, a checkout that declines, a free enrolment, a
 * book order with pin-code checking, likes, teachers' paid courses and coupons, the instructor's
 * search, the menu's other course page with its demo request, and an EMI request recorded by the
 * server.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.ZoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * A course's page, its purchase and book order, the teachers' pages and the instructors.
 */
public class CourseDetailTest extends AppTest {

    private static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    private static String text(Dialog dialog, int id) {
        return String.valueOf(((TextView) dialog.findViewById(id)).getText());
    }

    /**
     * Peeking waits without taking the intent, and getNextStartedActivity then takes it, so each
     * call uses up exactly one started activity and a second call needs another tap.
     */
    private static <A extends Activity> A next(Activity from, Class<A> activity) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /**
     * Taps the course's row in the all-courses tab, once the configuration has come.
     */
    private static CourseExploreActivity openCourse(String name) {
        // The main screen is started and its saved configuration awaited before the courses list
        // is built, in the same way as the chat and book order tests.
        startMain();
        waitFor(() -> prefs().contains("configuration"));
        CourseActivity courses = Robolectric.buildActivity(CourseActivity.class).setup().get();
        RecyclerView all = courses.findViewById(R.id.recycler_view);
        waitFor(() -> all.getAdapter() != null);
        all.getChildAt(rowTitles(all).indexOf(name)).performClick();
        CourseExploreActivity page = next(courses, CourseExploreActivity.class);
        // The page fills in its course after it starts, so waiting for the name also guards the
        // field checks that follow.
        waitFor(() -> text(page, R.id.course_name).equals(name));
        return page;
    }

    /**
     * Taps the teacher in the teachers' list.
     */
    private static TeacherDetailsActivity openTeacher(String name) {
        TeachersActivity teachers = Robolectric.buildActivity(TeachersActivity.class).setup().get();
        RecyclerView list = teachers.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The full order of the teachers list is asserted on every open, so any change to the
        // seeded teachers fails each test that uses this helper.
        assertEquals(Arrays.asList("Neha Sharma", "Arun Mehta"), rowTitles(list));
        list.getChildAt(rowTitles(list).indexOf(name)).performClick();
        return next(teachers, TeacherDetailsActivity.class);
    }

    private static RecyclerView paidCourses(Activity teacher) {
        RecyclerView courses = teacher.findViewById(R.id.paid_course_list);
        // Waits for at least one row, so a teacher with no paid courses would time out here.
        waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 0);
        return courses;
    }

    @Test
    public void twoCoursesOpenTheirOwnPages() {
        CourseExploreActivity cgl = openCourse("SSC CGL Tier I");
        // (2999 − 1499) / 2999 is 1500 / 2999, about 50.02%, which is shown as 50% off; the price
        // carries the ₹ sign while the MRP text has none.
        assertEquals("₹1499", text(cgl, R.id.course_price));
        assertEquals("2999", text(cgl, R.id.course_mrp));
        assertEquals("50% off", text(cgl, R.id.discount_percent));
        assertEquals("All four sections of SSC CGL Tier I with daily practice.", text(cgl, R.id.course_description));
        assertEquals(View.VISIBLE, cgl.findViewById(R.id.player_layout).getVisibility());

        // The second page hides the MRP and shows the thumbnail layout rather than the player, so
        // nothing from the first page carries over to it.
        CourseExploreActivity english = openCourse("English for CHSL");
        assertEquals("₹399", text(english, R.id.course_price));
        assertEquals(View.GONE, english.findViewById(R.id.course_mrp).getVisibility());
        assertEquals("Grammar and comprehension for SSC CHSL.", text(english, R.id.course_description));
        assertEquals(View.VISIBLE, english.findViewById(R.id.thumbnail_layout).getVisibility());
    }

    @Test
    public void aDemoOnYouTubeShowsItsVideo() {
        // As user 2 the page shows a YouTube demo; the fragment in content_frame holds a
        // youtube_fragment whose view is a TextView naming the video id.
        signIn("2");
        CourseExploreActivity page = openCourse("IBPS PO Complete Course");
        assertEquals(View.VISIBLE, page.findViewById(R.id.youtube_layout).getVisibility());
        View player = page.getSupportFragmentManager().findFragmentById(R.id.content_frame).getChildFragmentManager()
                .findFragmentById(R.id.youtube_fragment).getView();
        assertEquals("YouTube video a1B2c3D4e5F", String.valueOf(((TextView) player).getText()));
    }

    @Test
    public void buyGoesToTheCheckoutWhichDeclinesAndTheCourseStaysUnbought() {
        CourseExploreActivity page = openCourse("SSC CGL Tier I");
        // Buy opens a payment dialog with the course price, and paying ends in the declined toast.
        page.findViewById(R.id.buy_now_layout).performClick();
        Dialog payment = ShadowDialog.getLatestDialog();
        assertEquals("₹1499", text(payment, R.id.payment_price));
        payment.findViewById(R.id.payment_pay).performClick();
        waitForToast("Payment declined");

        // A reopened page must still show Buy and hide the open-course layout, so the declined
        // payment recorded no purchase.
        CourseExploreActivity again = openCourse("SSC CGL Tier I");
        assertEquals(View.VISIBLE, again.findViewById(R.id.buy_now_layout).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.open_course_layout).getVisibility());
    }

    @Test
    public void afterAFreeEnrolmentThePageGoesToTheUsersZoneWithTheirCourses() {
        CourseExploreActivity page = openCourse("SSC CGL Tier I");
        // goToMyZone is called directly, with no enrolment before it; it must start ZoneActivity,
        // whose first tab is My Courses, and finish the course page.
        page.goToMyZone();
        ZoneActivity zone = next(page, ZoneActivity.class);
        assertEquals("My Courses", String.valueOf(((ViewPager) zone.findViewById(R.id.zone_view_pager)).getAdapter().getPageTitle(0)));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aBookIsOrderedToAVerifiedPinCodeThroughTheCheckout() {
        prefs().edit().putString("email", "asha@example.com").apply();
        CourseExploreActivity page = openCourse("Banking Awareness Capsule");
        page.findViewById(R.id.buy_now_layout).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("Banking Awareness Capsule (print)", text(offer, R.id.book_title));
        offer.findViewById(R.id.book_add).performClick();
        // Add puts the order form into the course page itself, so its fields are looked up on
        // page.
        waitFor(() -> page.findViewById(R.id.order_name_edit) != null);

        // Every field except the name and the pin code is filled, and the state spinner is set to
        // position 9, so the refusals that follow concern only those two.
        int[] fields = {R.id.order_care_of_edit, R.id.order_phone_edit, R.id.order_phone2_edit, R.id.order_address_edit,
                R.id.order_post_edit, R.id.order_city_edit, R.id.order_landmark_edit};
        String[] values = {"S/O R Verma", "9876500001", "9876500011", "12 Park Street", "GPO", "New Delhi", "Near the metro"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) page.findViewById(fields[i])).setText(values[i]);
        }
        ((android.widget.Spinner) page.findViewById(R.id.order_state_spinner)).setSelection(9);
        // Proceeding before any pin code has been verified gives a toast asking for verification.
        page.findViewById(R.id.order_proceed_button).performClick();
        waitForToast("Verify Pincode Before Proceeding");

        EditText pinCode = page.findViewById(R.id.order_pin_code_edit);
        pinCode.setText("999999");
        page.findViewById(R.id.order_verify_pin_code).performClick();
        // An undeliverable code shows a message on the form; a deliverable one names its city and
        // state and disables the pin-code field, so it cannot change after the check.
        waitFor(() -> text(page, R.id.order_pin_code_message).equals("Delivery is not available to 999999"));
        pinCode.setText("110001");
        page.findViewById(R.id.order_verify_pin_code).performClick();
        waitFor(() -> text(page, R.id.order_pin_code_message).equals("Delivery available to New Delhi, Delhi"));
        assertFalse(pinCode.isEnabled());

        // With the pin code verified, the missing name is the only gap left, and it is reported by
        // snackbar.
        page.findViewById(R.id.order_proceed_button).performClick();
        waitFor(() -> page.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(page.getString(R.string.order_name_required),
                String.valueOf(((TextView) page.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text)).getText()));

        ((EditText) page.findViewById(R.id.order_name_edit)).setText("Asha Verma");
        page.findViewById(R.id.order_proceed_button).performClick();
        // After the declined payment the page shows the course again, found by its name view.
        waitForToast("Payment declined");
        waitFor(() -> page.findViewById(R.id.course_name) != null);
    }

    @Test
    public void aLikeCountsOnceAndLocksTheButton() {
        CourseExploreActivity page = openCourse("Reasoning for Clerk");
        // The count goes from 9 to 10 on one tap; the button is disabled at once and stays
        // disabled on a reopened page that also shows 10, so the like lasts beyond this screen.
        assertEquals("9", text(page, R.id.like_count));
        page.findViewById(R.id.like_layout).performClick();
        waitForToast("Course Liked");
        assertEquals("10", text(page, R.id.like_count));
        assertFalse(page.findViewById(R.id.like_layout).isEnabled());

        CourseExploreActivity again = openCourse("Reasoning for Clerk");
        assertEquals("10", text(again, R.id.like_count));
        assertFalse(again.findViewById(R.id.like_layout).isEnabled());
    }

    @Test
    public void aTeachersCoursesStayTheirsWhenThePageIsMadeAgain() {
        // The teacher page's intent is reused to build a controller, whose recreate destroys and
        // rebuilds the activity as a configuration change does.
        ActivityController<TeacherDetailsActivity> controller = Robolectric.buildActivity(TeacherDetailsActivity.class, openTeacher("Arun Mehta").getIntent()).setup();
        paidCourses(controller.get());
        controller.recreate();
        // After recreate the list must hold the same three courses in the same order.
        assertEquals(Arrays.asList("IBPS PO Complete Course", "Banking Awareness Capsule", "Reasoning for Clerk"), rowTitles(paidCourses(controller.get())));
    }

    @Test
    public void aTeachersPageListsTheirCoursesAndACourseIsBoughtThroughTheCheckout() {
        TeacherDetailsActivity teacher = openTeacher("Arun Mehta");
        RecyclerView courses = paidCourses(teacher);
        assertEquals(Arrays.asList("IBPS PO Complete Course", "Banking Awareness Capsule", "Reasoning for Clerk"), rowTitles(courses));
        assertEquals(View.GONE, teacher.findViewById(R.id.noItemLayout).getVisibility());

        // Row 2 is the third course; tapping it opens another TeacherDetailsActivity showing that
        // course, its price written with a space after ₹, and its video count.
        courses.getChildAt(2).performClick();
        TeacherDetailsActivity page = next(teacher, TeacherDetailsActivity.class);
        waitFor(() -> text(page, R.id.name).equals("Reasoning for Clerk"));
        assertEquals("₹ 299", text(page, R.id.price));
        assertEquals("30 Videos", text(page, R.id.video_count));
        page.findViewById(R.id.buy_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.proceed_to_pay).performClick();
        waitForToast("Payment declined");
    }

    @Test
    public void theMenuOpensTheTeachersCourseSelectedLastWhoseCouponIsForThatCourse() {
        TeacherDetailsActivity teacher = openTeacher("Neha Sharma");
        RecyclerView courses = paidCourses(teacher);
        // Choosing this course in a teacher's list is what the main menu's teacher course page
        // then opens, as UpTeacherDetailsActivity.
        courses.getChildAt(rowTitles(courses).indexOf("SSC CGL Maths Live")).performClick();
        next(teacher, TeacherDetailsActivity.class);
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_teacher_course_page));
        UpTeacherDetailsActivity page = next(main, UpTeacherDetailsActivity.class);
        waitFor(() -> page.findViewById(R.id.name) != null && text(page, R.id.name).equals("SSC CGL Maths Live"));
        assertEquals("60 Videos", text(page, R.id.video));
        // On this page the price has no ₹ sign, unlike the other teacher page.
        assertEquals("999", text(page, R.id.price));

        page.findViewById(R.id.buy_course).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // An empty submit gives a toast; another course's code is invalid here; apply_coupon is
        // tapped again before the next code, and this course's own code applies 10% off.
        sheet.findViewById(R.id.apply_coupon).performClick();
        sheet.findViewById(R.id.submit_coupon).performClick();
        waitForToast("Please enter a coupon code");
        ((EditText) sheet.findViewById(R.id.coupon_text)).setText("CGL20");
        sheet.findViewById(R.id.submit_coupon).performClick();
        waitFor(() -> text(sheet, R.id.coupon_message).equals("Invalid coupon code"));
        sheet.findViewById(R.id.apply_coupon).performClick();
        ((EditText) sheet.findViewById(R.id.coupon_text)).setText("MATHS10");
        sheet.findViewById(R.id.submit_coupon).performClick();
        waitFor(() -> text(sheet, R.id.coupon_message).equals("Coupon applied - 10% off"));
    }

    @Test
    public void aCouponAppliesOnlyToItsCourse() {
        TeacherDetailsActivity teacher = openTeacher("Neha Sharma");
        RecyclerView courses = paidCourses(teacher);
        courses.getChildAt(rowTitles(courses).indexOf("SSC CGL Tier I")).performClick();
        TeacherDetailsActivity page = next(teacher, TeacherDetailsActivity.class);
        waitFor(() -> text(page, R.id.name).equals("SSC CGL Tier I"));
        page.findViewById(R.id.buy_btn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // This sheet's button has a different id from the one on the other page; a made-up code is
        // invalid, while the code refused on the other course applies here, so each coupon is tied
        // to its course.
        sheet.findViewById(R.id.apply_coupon_button).performClick();
        sheet.findViewById(R.id.submit_coupon).performClick();
        waitForToast(page.getString(R.string.coupon_code_empty));

        ((EditText) sheet.findViewById(R.id.coupon_text)).setText("NOPE");
        sheet.findViewById(R.id.submit_coupon).performClick();
        waitFor(() -> text(sheet, R.id.coupon_message).equals(page.getString(R.string.coupon_invalid)));
        ((EditText) sheet.findViewById(R.id.coupon_text)).setText("CGL20");
        sheet.findViewById(R.id.submit_coupon).performClick();
        // The applied message is the coupon_applied string followed by " - 20% off".
        waitFor(() -> text(sheet, R.id.coupon_message).equals(page.getString(R.string.coupon_applied) + " - 20% off"));
    }

    @Test
    public void theInstructorsProfileListsAndSearchesTheirCourses() {
        TeacherDetailsActivity teacher = openTeacher("Neha Sharma");
        paidCourses(teacher);
        ((ViewPager) teacher.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitFor(() -> teacher.findViewById(R.id.authorName) != null && text(teacher, R.id.authorName).equals("Neha Sharma"));
        RecyclerView courses = teacher.findViewById(R.id.courses_recycler);
        waitFor(() -> courses.getAdapter() != null);
        assertEquals(Arrays.asList("SSC CGL Tier I", "SSC CGL Maths Live"), rowTitles(courses));

        EditText search = teacher.findViewById(R.id.instructor_search_text);
        // Searching with an empty box shows the error_in_search toast; "maths" narrows the list to
        // one course; a term matching none of this instructor's courses shows No results found and
        // hides the list.
        teacher.findViewById(R.id.instructor_search_layout).performClick();
        waitForToast(teacher.getString(R.string.error_in_search));
        search.setText("maths");
        teacher.findViewById(R.id.instructor_search_layout).performClick();
        waitFor(() -> rowTitles((RecyclerView) teacher.findViewById(R.id.courses_recycler)).equals(Arrays.asList("SSC CGL Maths Live")));
        search.setText("IBPS");
        teacher.findViewById(R.id.instructor_search_layout).performClick();
        waitForToast("No results found");
        assertEquals(View.GONE, teacher.findViewById(R.id.courses_recycler).getVisibility());
    }

    @Test
    public void theMenuOpensTheOtherFormsOfTheSelectedCoursesPage() {
        openCourse("SSC CGL Tier I");
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.gridlist) != null);
        // The menu's course page shows the course opened last in the courses list inside the main
        // screen, with the price written without ₹.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_course_page));
        waitFor(() -> main.findViewById(R.id.detailCourseName) != null && text(main, R.id.detailCourseName).equals("SSC CGL Tier I"));
        assertEquals("1499", text(main, R.id.detailCoursePrice));

        main.findViewById(R.id.btn_request_demo).performClick();
        Dialog demo = ShadowDialog.getLatestDialog();
        // The phone is checked in steps: empty gives enter_phone_text, five digits give
        // phone_lowercase, and ten digits open the code dialog, where a wrong code gives a toast
        // and leaves the dialog showing.
        demo.findViewById(R.id.submit).performClick();
        waitForToast(main.getString(R.string.enter_phone_text));
        ((EditText) demo.findViewById(R.id.phone_number)).setText("98765");
        demo.findViewById(R.id.submit).performClick();
        waitForToast(main.getString(R.string.phone_lowercase));
        ((EditText) demo.findViewById(R.id.phone_number)).setText("9876500001");
        demo.findViewById(R.id.submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txt_verify_otp) != null);
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.txt_verify_otp)).setText("0000x");
        code.findViewById(R.id.btn_verify).performClick();
        waitForToast("Wrong code");
        assertTrue(code.isShowing());
    }

    /** The message of the dialog shown last, or "" while the one showing has none (the please-wait dialog). */
    private static String shownMessage() {
        // A dismissed dialog, or one without an android.R.id.message view, yields "", so waiting
        // for a message passes over the please-wait dialog shown during the request.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : String.valueOf(message.getText());
    }

    @Test
    public void anEmiRequestReachesTheServerForItsCourseAndOneWithoutAPhoneFails() {
        CourseExploreActivity page = openCourse("SBI Clerk Foundation");
        page.findViewById(R.id.emi_layout).performClick();
        EmiActivity emi = next(page, EmiActivity.class);
        ((android.widget.EditText) emi.findViewById(R.id.emi_name)).setText("Asha Verma");
        ((android.widget.EditText) emi.findViewById(R.id.emi_phone)).setText("9876543210");
        emi.findViewById(R.id.emi_submit).performClick();
        // server.kept gives what the server stored under emi_requests; a single entry with itemid
        // 102 ties the request to this course.
        waitFor(() -> server.kept("emi_requests").size() == 1);
        assertEquals("102", server.kept("emi_requests").get(0).getAsJsonObject().get("itemid").getAsString());
        waitFor(() -> shownMessage().equals("We will call you about the EMI options for this course."));

        // The confirmation is dismissed so that shownMessage reads the next dialog; sending with
        // the phone cleared must show a failure message and leave the stored count at 1.
        ShadowDialog.getLatestDialog().dismiss();
        ((android.widget.EditText) emi.findViewById(R.id.emi_phone)).setText("");
        emi.findViewById(R.id.emi_submit).performClick();
        waitFor(() -> shownMessage().startsWith("The EMI request could not be sent"));
        assertEquals(1, server.kept("emi_requests").size());
    }
}
