package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.tornevo.core.R;
import com.tornevo.core.fragment.AgeConfirmationListener;
import com.tornevo.core.fragment.ClassCourseFragment;
import com.tornevo.core.fragment.ComboFragment;
import com.tornevo.core.fragment.FinanceMainHomeFragment;
import com.tornevo.core.fragment.LiveClassFragment;
import com.tornevo.core.fragment.PreviousFragment;
import com.tornevo.core.fragment.RecordedUpcomingFragment;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.fragment.FitAppCourseDetailFragment;
import com.tornevo.core.fragment.HomeFragment;
import com.tornevo.core.fragment.MainHomeFragment;
import com.tornevo.core.fragment.MarketFragmentFinance;
import com.tornevo.core.fragment.MyPurchases;
import com.tornevo.core.fragment.NewUIHomeFragment;
import com.tornevo.core.fragment.HomeVideoFragment;
import com.tornevo.core.fragment.HorizontalCoursesHomeFragment;
import com.tornevo.core.fragment.OTTFragment;
import com.tornevo.core.fragment.SeparatePurchasesFragment;
import com.tornevo.core.fragment.SettingFragment;
import com.tornevo.core.fragment.SubscriptionFolderCoursesFragment;
import com.tornevo.core.fragment.StudyPassFragment;
import com.tornevo.core.fragment.SubscriptionCoursesFragment;
import com.tornevo.core.fragment.ToolsFragment;
import com.tornevo.core.fragment.ZoneFragment;
import com.tornevo.core.model.ConfigurationResponseModel;
import com.tornevo.core.utils.AppUtils;

import app.callback.MainActivityView;
import app.network.ApiClient;
import config.AppConfig;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher activity. It loads the app's configuration, then shows the home screen in
 * R.id.content_frame; its menu opens the top-level screens over it.
 */
public class MainActivity extends CustomAppCompatActivity implements MainActivityView, AgeConfirmationListener {
    /**
     * The institute's Facebook page, by its address and by its id; this build names none.
     */
    public static String FACEBOOK_URL = "";
    public static String FACEBOOK_PAGE_ID = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            callHomeApi();
        }
    }

    /**
     * Keeps the configuration the server sends, then shows the home screen. Without an answer the
     * configuration kept from an earlier start stands.
     */
    public void callHomeApi() {
        showPleaseWaitDialog();
        ApiClient.getInstance(this).getApi().getConfiguration().enqueue(new Callback<ConfigurationResponseModel>() {
            @Override
            public void onResponse(Call<ConfigurationResponseModel> call, Response<ConfigurationResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    AppConfig.setConfig(response.body().getData());
                }
                showHome();
            }

            @Override
            public void onFailure(Call<ConfigurationResponseModel> call, Throwable t) {
                showHome();
            }
        });
    }

    /**
     * Loads the configuration and the home again, after a purchase that changes what they show.
     */
    public void callHomeApi(boolean refresh) {
        callHomeApi();
    }

    /**
     * Shows the YouTube membership's months under the title; none when the count is 0.
     */
    public void setBadgeUi(int count) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(count > 0 ? getString(R.string.membership_months, count) : null);
        }
    }

    private void showHome() {
        dismissPleaseWaitDialog();
        if (!isFinishing()) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new HomeFragment(), HomeFragment.TAG)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        for (int classNumber : getResources().getIntArray(R.array.classes)) {
            menu.add(R.id.menu_classes, Menu.NONE, classNumber, getString(R.string.class_number, classNumber));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (item.getGroupId() == R.id.menu_classes) {
            moveToNextFragment(new ClassCourseFragment(item.getOrder()));
        } else if (id == R.id.menu_settings) {
            moveToNextFragment(new SettingFragment());
        } else if (id == R.id.menu_tools) {
            moveToNextFragment(new ToolsFragment());
        } else if (id == R.id.menu_my_purchases) {
            moveToNextFragment(new MyPurchases());
        } else if (id == R.id.menu_purchases) {
            moveToNextFragment(new SeparatePurchasesFragment());
        } else if (id == R.id.menu_zone) {
            moveToNextFragment(new ZoneFragment());
        } else if (id == R.id.menu_combos) {
            moveToNextFragment(new ComboFragment());
        } else if (id == R.id.menu_course_categories) {
            startActivity(new Intent(this, CategorizedCourseActivity.class));
        } else if (id == R.id.menu_free_courses) {
            startActivity(new Intent(this, CourseActivity.class).putExtra("is_paid_free_course", true));
        } else if (id == R.id.menu_google_drive) {
            startActivity(new Intent(this, GoogleDriveCourseActivity.class));
        } else if (id == R.id.menu_teachers) {
            startActivity(new Intent(this, TeachersActivity.class));
        } else if (id == R.id.menu_course_page) {
            moveToNextFragment(new FitAppCourseDetailFragment());
        } else if (id == R.id.menu_teacher_course_page) {
            startActivity(new Intent(this, UpTeacherDetailsActivity.class));
        } else if (id == R.id.menu_folder_courses) {
            startActivity(new Intent(this, FolderCoursesActivity.class));
        } else if (id == R.id.menu_free_folder_courses) {
            startActivity(new Intent(this, FolderFreeCourseActivity.class));
        } else if (id == R.id.menu_subscription_folder_courses) {
            moveToNextFragment(new SubscriptionFolderCoursesFragment());
        } else if (id == R.id.menu_youtube_membership) {
            startActivity(new Intent(this, YoutubeMembershipActivity.class));
        } else if (id == R.id.menu_study_pass) {
            moveToNextFragment(new StudyPassFragment());
        } else if (id == R.id.menu_subscription_courses) {
            moveToNextFragment(new SubscriptionCoursesFragment());
        } else if (id == R.id.menu_new_ui_home) {
            moveToNextFragment(new NewUIHomeFragment());
        } else if (id == R.id.menu_main_home) {
            moveToNextFragment(new MainHomeFragment());
        } else if (id == R.id.menu_ott_home) {
            moveToNextFragment(new OTTFragment());
        } else if (id == R.id.menu_finance_home) {
            moveToNextFragment(new FinanceMainHomeFragment());
        } else if (id == R.id.menu_market) {
            moveToNextFragment(new MarketFragmentFinance());
        } else if (id == R.id.menu_home_video) {
            moveToNextFragment(new HomeVideoFragment());
        } else if (id == R.id.menu_horizontal_courses_home) {
            moveToNextFragment(new HorizontalCoursesHomeFragment());
        } else if (id == R.id.menu_secondary_home) {
            moveToNextFragment(new com.tornevo.core.fragment.SecondaryHomeFragment());
        } else if (id == R.id.menu_similar_tiles_home) {
            moveToNextFragment(new com.tornevo.core.fragment.SimilarTilesHomeFragment());
        } else if (id == R.id.menu_video_course_home) {
            moveToNextFragment(new com.tornevo.core.fragment.VideoCourseHomeFragment());
        } else if (id == R.id.menu_live_classes) {
            moveToNextFragment(new LiveClassFragment());
        } else if (id == R.id.menu_recorded_classes) {
            CourseModel course = AppUtils.getJson("SELECTED_COURSE", CourseModel.class);
            Bundle args = new Bundle();
            args.putString("courseid", course == null ? "" : course.getId());
            args.putString("isPurchased", course == null ? "0" : course.getIsPaid());
            RecordedUpcomingFragment recorded = new RecordedUpcomingFragment();
            recorded.setArguments(args);
            moveToNextFragment(recorded);
        } else if (id == R.id.menu_exam_specials) {
            moveToNextFragment(new PreviousFragment());
        } else if (id == R.id.menu_youtube_classes) {
            startActivity(new Intent(this, YoutubeClassActivity2.class));
        } else if (id == R.id.menu_youtube_free_content) {
            startActivity(new Intent(this, YoutubeClassActivity.class));
        } else if (id == R.id.menu_shorts) {
            startActivity(new Intent(this, ShortsActivity.class));
        } else if (id == R.id.menu_video_course) {
            moveToNextFragment(new com.tornevo.core.fragment.VideoCourseDetailFragment());
        } else if (id == R.id.menu_videos) {
            com.tornevo.core.model.CourseModel course = AppUtils.getJson("SELECTED_COURSE", com.tornevo.core.model.CourseModel.class);
            Bundle args = new Bundle();
            args.putString("courseid", course == null ? "" : course.getId());
            args.putString("isPurchased", course == null ? "0" : course.getIsPaid());
            com.tornevo.core.fragment.VideosFragment videos = new com.tornevo.core.fragment.VideosFragment();
            videos.setArguments(args);
            moveToNextFragment(videos);
        } else if (id == R.id.menu_special_classes) {
            startActivity(new Intent(this, SpecialClassActivity.class));
        } else if (id == R.id.menu_recorded_special_classes) {
            startActivity(new Intent(this, SpecialClassActivity.class).putExtra("recorded", true));
        } else if (id == R.id.menu_course_live_interactive) {
            moveToNextFragment(new com.tornevo.core.fragment.CourseLiveInteractiveFragment());
        } else if (id == R.id.menu_job_alerts) {
            startActivity(new Intent(this, JobAlertActivity.class).putExtra("title", getString(R.string.job_alerts)));
        } else if (id == R.id.menu_blogs) {
            startActivity(new Intent(this, NewBlogActivity.class));
        } else if (id == R.id.menu_current_affairs) {
            startActivity(new Intent(this, CurrentAffairsActivity.class).putExtra("title", getString(R.string.current_affairs)));
        } else if (id == R.id.menu_bytes) {
            startActivity(new Intent(this, CurrentAffairsByteActivity.class));
        } else if (id == R.id.menu_course_quizzes) {
            com.tornevo.core.model.CourseModel course = AppUtils.getJson("SELECTED_COURSE", com.tornevo.core.model.CourseModel.class);
            Bundle args = new Bundle();
            args.putString("courseid", course == null ? "" : course.getId());
            args.putString("isPurchased", course == null ? "0" : course.getIsPaid());
            com.tornevo.core.fragment.CourseQuizFragment quizzes = new com.tornevo.core.fragment.CourseQuizFragment();
            quizzes.setArguments(args);
            moveToNextFragment(quizzes);
        } else if (id == R.id.menu_combined_study) {
            moveToNextFragment(new com.tornevo.core.fragment.CombinedStudyFragment());
        } else if (id == R.id.menu_study_material) {
            startActivity(new Intent(this, StudyMaterialActivity.class).putExtra("title", getString(R.string.study_material)));
        } else if (id == R.id.menu_only_books) {
            startActivity(new Intent(this, StudyMaterialActivity.class).putExtra("isBook", true).putExtra("categorizedBook", false).putExtra("onlyBook", true));
        } else if (id == R.id.menu_categorized_books) {
            startActivity(new Intent(this, StudyMaterialActivity.class).putExtra("isBook", true).putExtra("categorizedBook", true).putExtra("onlyBook", false));
        } else if (id == R.id.menu_home_store) {
            startActivity(new Intent(this, HomeStoreActivity.class));
        } else if (id == R.id.menu_product_pincode_checkout) {
            // The pin-code checkout of the store's first product, from the page the store kept.
            java.util.List<com.tornevo.core.model.ProductDataItem> products = AppUtils.getJson("STORE_PRODUCTS",
                    new com.google.gson.reflect.TypeToken<java.util.List<com.tornevo.core.model.ProductDataItem>>() {}.getType());
            if (products == null || products.isEmpty()) {
                android.widget.Toast.makeText(this, R.string.store_empty, android.widget.Toast.LENGTH_SHORT).show();
                return true;
            }
            com.tornevo.core.model.ProductDataItem order = new com.tornevo.core.model.ProductDataItem();
            order.setId(products.get(0).getId());
            order.setPrice(products.get(0).getPrice());
            order.setStatus("1");
            startActivity(new Intent(this, StoreActivity.class).putExtra("order", order).putExtra("originalProduct", products.get(0)));
        } else if (id == R.id.menu_my_attempts) {
            moveToNextFragment(new com.tornevo.core.fragment.TestMyAttemptsFragment());
        } else if (id == R.id.menu_live_tests) {
            startActivity(new Intent(this, LiveTestTileActivity.class));
        } else if (id == R.id.menu_course_test_series) {
            com.tornevo.core.model.CourseModel course = AppUtils.getJson("SELECTED_COURSE", com.tornevo.core.model.CourseModel.class);
            Bundle args = new Bundle();
            args.putString("courseid", course == null ? "" : course.getId());
            args.putString("isPurchased", course == null ? "0" : course.getIsPaid());
            args.putBoolean("isFolderCourse", course != null && "1".equals(course.getFolderWiseCourse()));
            com.tornevo.core.fragment.CourseTestSeriesFragment testSeries = new com.tornevo.core.fragment.CourseTestSeriesFragment();
            testSeries.setArguments(args);
            moveToNextFragment(testSeries);
        } else if (id == R.id.menu_ctet) {
            moveToNextFragment(new com.tornevo.core.fragment.CtetFragment());
        } else if (id == R.id.menu_mock_test_pdf) {
            // As the home's Mock Test PDF tile opens it: the PDF tests of the test series picked last.
            startActivity(new Intent(this, MockTestPDFActivity.class).putExtra("title", getString(R.string.mock_test_pdf)));
        } else if (id == R.id.menu_subjective_tests) {
            // The subjective tests of the test series opened last (one with its prices: a course's
            // test series row carries none).
            com.tornevo.core.model.TestSeriesModel series = new androidx.lifecycle.ViewModelProvider(this).get(com.tornevo.core.viewmodel.TestSeriesViewModel.class).getSelectedTestSeries();
            if (series == null || series.getPrice() == null || series.getOfferPrice() == null) {
                android.widget.Toast.makeText(this, R.string.pick_test_series_first, android.widget.Toast.LENGTH_SHORT).show();
                return true;
            }
            moveToNextFragment(new com.tornevo.core.fragment.NewTestSubjectiveFragment().newInstance(series.isPaid(), null, true));
        } else if (id == R.id.menu_help) {
            moveToNextFragment(new com.tornevo.core.fragment.HelpFragment());
        } else if (id == R.id.menu_request_form) {
            com.tornevo.core.model.CourseModel course = AppUtils.getJson("SELECTED_COURSE", com.tornevo.core.model.CourseModel.class);
            Bundle args = new Bundle();
            args.putString("courseid", course == null ? "" : course.getId());
            com.tornevo.core.fragment.RequestFormFragment requestForm = new com.tornevo.core.fragment.RequestFormFragment();
            requestForm.setArguments(args);
            moveToNextFragment(requestForm);
        } else if (id == R.id.menu_downloads) {
            startActivity(new Intent(this, DownloadsActivity.class));
        } else if (id == R.id.menu_live_doubts) {
            com.tornevo.core.model.CourseModel course = AppUtils.getJson("SELECTED_COURSE", com.tornevo.core.model.CourseModel.class);
            Intent intent = new Intent(this, CourseLiveDoubtsActivity.class);
            if (course != null) intent.putExtra("isPurchased", course.getIsPaid());
            startActivity(intent);
        } else if (id == R.id.menu_discussion) {
            startActivity(new Intent(this, DoubtActivity.class).putExtra("isMyDoubt", false));
        } else if (id == R.id.menu_my_doubts) {
            startActivity(new Intent(this, DoubtActivity.class).putExtra("isMyDoubt", true));
        } else if (id == R.id.menu_saved_questions) {
            new androidx.lifecycle.ViewModelProvider(this).get(com.tornevo.core.viewmodel.TestResultViewModel.class).getSavedQuestions(new SavedQuestionsOpener(this));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Starts the app again from this screen, so that a new language takes effect.
     */
    @Override
    public void moveToMainActivity() {
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * The user is 18 or above: kept, so the OTT home does not ask again.
     */
    @Override
    public void onAgeConfirmed(AlertDialog dialog) {
        AppUtils.getSharedPreferences(this).edit().putString("CHECK_18_PLUS", "true").apply();
    }

    /**
     * The user is under 18: the question closes and so does the OTT home that asked it.
     */
    @Override
    public void onAgeDeclined(AlertDialog dialog) {
        dialog.dismiss();
        getSupportFragmentManager().popBackStack();
    }

    /**
     * All the courses, in their tabs, those of the category asked for in All Courses.
     */
    public void showAllCourses(String category) {
        startActivity(new Intent(this, CourseActivity.class).putExtra("filter", category));
    }
}
