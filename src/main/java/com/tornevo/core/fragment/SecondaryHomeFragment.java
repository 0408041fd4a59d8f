/*
 * Builds a home screen of a greeting, an image or card slider, a tile grid and a featured folder
 * course list, and turns taps on them into activity launches. onCreateView creates the binding
 * that onViewCreated and every later method rely on. Tiles come from a JSON config in shared
 * preferences when that config is active, else from a fixed six-tile subset of a built-in
 * catalogue; both paths save the shown tiles under "HOME_TILES". Both kinds of tile tap meet in
 * redirectTileOnClick, and course taps put the chosen course in the folder course view model
 * before a course screen opens.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.BlogActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.CurrentAffairsByteActivity;
import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExternalBookActivity;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MockTestPDFActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.NewBlogActivity;
import com.tornevo.core.activity.NoteActivity;
import com.tornevo.core.activity.OfflineCenterActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.ShortsActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.SyllabusActivity;
import com.tornevo.core.activity.TableActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.ZoomRecordActivity;
import com.tornevo.core.adapter.CardSliderAdapter;
import com.tornevo.core.adapter.CourseActionListener;
import com.tornevo.core.adapter.CourseActionListener2;
import com.tornevo.core.adapter.CourseClickListener3;
import com.tornevo.core.adapter.CourseListener;
import com.tornevo.core.adapter.FolderCourseAdapter;
import com.tornevo.core.adapter.FolderNewCourseAdapter;
import com.tornevo.core.adapter.HomeTileAdapter;
import com.tornevo.core.adapter.SliderImageAdapter;
import com.tornevo.core.adapter.ThemedTilesAdapter;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.Tile;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.GridSpacingItemDecoration;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.google.gson.Gson;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import app.callback.CategoriesDialogView;
import app.callback.CouponView;
import app.callback.CounsellingView;
import app.callback.FeaturedFoldersView;
import app.callback.FeedView;
import app.callback.SliderView3;
import config.AppConfig;
import app.binding.CardSliderBinding;
import app.binding.PaymentDialogBinding;
import databinding.SecondaryHomeBinding;
import display.DimensionUtils;
import indicator.IndicatorAnimation;
import reporting.ErrorReporter;
import settings.SettingsInterfaceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the listener for every adapter and view model callback it sets up, so all replies come
 * back into this one instance. sharedPreferences, context, loginManager and dashboardViewModel are
 * not declared here and come from CustomFragment.
 */
public final class SecondaryHomeFragment extends CustomFragment implements CategoriesDialogView, SliderView3, CounsellingView, FeedView, CourseListener, CourseActionListener, FeaturedFoldersView, CouponView, CourseActionListener2, CourseClickListener3 {
    private final AppConfig configHelper = AppConfig.INSTANCE;
    /**
     * Read once when the fragment is constructed; setSlider uses it to show either the card slider
     * or the auto-cycling image slider, never both.
     */
    private final boolean cardTypeSlider = AppConfig.isCardTypeSlider();
    /**
     * Decides whether the paid courses tap (type "PAID_COURSES" or id 1) opens
     * ExampurStyleCourseActivity or CourseActivity.
     */
    private final boolean exampurStylePaidCourse = AppConfig.isExampurStylePaidCourse();
    /**
     * The five folder course filter keys are written to the "NEW_COURSE_FILTER" preference just
     * before FolderCoursesActivity opens for ids 53, 54, 56, 57 and 59.
     */
    private final String folderCoursesFilterFiveKey = AppConfig.getFolderCoursesFilterFiveKey();
    private final String folderCoursesFilterFourKey = AppConfig.getFolderCoursesFilterFourKey();
    private final String folderCoursesFilterOneKey = AppConfig.getFolderCoursesFilterOneKey();
    private final String folderCoursesFilterThreeKey = AppConfig.getFolderCoursesFilterThreeKey();
    private final String folderCoursesFilterTwoKey = AppConfig.getFolderCoursesFilterTwoKey();
    /**
     * The four paid course filter keys travel as the "filter" extra of a CourseActivity intent for
     * ids 36, 41, 49 and 50.
     */
    private final String paidCoursesFilterFourKey = AppConfig.getPaidCoursesFilterFourKey();
    private final String paidCoursesFilterTwoKey = AppConfig.getPaidCoursesFilterTwoKey();
    private final String paidCoursesFilterThreeKey = AppConfig.getPaidCoursesFilterThreeKey();
    private final String paidCoursesFilterOneKey = AppConfig.getPaidCoursesFilterOneKey();
    /**
     * Chooses the featured course adapter in initFolderCourses and setFeaturedFolderCourses, and
     * in viewDetails whether the explore screen or the detail screen opens.
     */
    private final boolean newUiInFolderCourses = AppConfig.isNewUiInFolderCourses();
    /**
     * Assigned only when onCreateView finds every required view; it is null before that, so
     * nothing may touch it earlier.
     */
    private SecondaryHomeBinding binding;

    private PaymentDialogBinding paymentsBinding;
    /**
     * Set only on the themed-config path of setTiles; the fixed-tile path attaches a
     * HomeTileAdapter held in a local variable instead.
     */
    private ThemedTilesAdapter adapter;
    private List<SliderModel> sliderlist;
    /**
     * tileItems is what the fixed grid shows after trimming, while totalTiles keeps the full
     * catalogue; both are recreated on every addAllTiles call.
     */
    private ArrayList<GridModel> tileItems;
    private ArrayList<GridModel> totalTiles;
    private TilesModel tilesModel;
    private FeedViewModel feedViewModel;
    private CounsellingViewModel counsellingViewModel;
    /**
     * Title of the last tapped tile, or an empty string when the tap carried no tile or the tile
     * had no title.
     */
    private String currentTileTitle;
    private SettingViewModel settingViewModel;
    private SettingsInterface settingsInterface;

    private FolderCourseViewModel folderCourseViewModel;
    private FolderNewCourseAdapter newUICourseAdapter;
    private FolderCourseAdapter courseAdapter;

    /**
     * Builds the full catalogue, each entry holding a title, an icon, a background, a zero and the
     * numeric id that redirectTileOnClick tests, then copies it into tileItems. Several titles
     * repeat with different ids, so the id, not the title, decides where a tap leads; for example
     * the "Courses" entries with ids 53 and 59 open folder courses under filter one and filter
     * five.
     */
    private void addAllTiles() {
        this.totalTiles = new ArrayList<>();
        this.tileItems = new ArrayList<>();
        this.totalTiles.add(new GridModel("Courses", R.drawable.ic_courses, R.drawable.bg_courses, 0, 1));
        this.totalTiles.add(new GridModel("Paid Courses", R.drawable.ic_courses, R.drawable.bg_courses, 0, 16));
        this.totalTiles.add(new GridModel("Featured Classes", R.drawable.ic_featured_classes, R.drawable.bg_featured_classes, 0, 3));
        this.totalTiles.add(new GridModel("Free Classes", R.drawable.ic_free_classes, R.drawable.bg_featured_classes, 0, 2));
        this.totalTiles.add(new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.bg_test_series, 0, 4));
        this.totalTiles.add(new GridModel("Daily Quiz", R.drawable.ic_daily_quiz, R.drawable.bg_daily_quiz, 0, 7));
        this.totalTiles.add(new GridModel("Study Material", R.drawable.ic_study_material, R.drawable.bg_study_material, 0, 5));
        this.totalTiles.add(new GridModel("Current Affairs", R.drawable.ic_current_affairs, R.drawable.bg_current_affairs, 0, 6));
        this.totalTiles.add(new GridModel("Job Alerts", R.drawable.ic_job_alerts, R.drawable.bg_job_alerts, 0, 13));
        this.totalTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.bg_previous_year, 0, 11));
        this.totalTiles.add(new GridModel("Notes", R.drawable.ic_notes, R.drawable.bg_notes, 0, 15));
        this.totalTiles.add(new GridModel("Books", R.drawable.ic_books, R.drawable.bg_test_series, 0, 12));
        this.totalTiles.add(new GridModel("Discussion", R.drawable.ic_discussion, R.drawable.bg_discussion, 0, 14));
        this.totalTiles.add(new GridModel("Blog", R.drawable.ic_blog, R.drawable.bg_current_affairs, 0, 10));
        this.totalTiles.add(new GridModel("E-Books", R.drawable.ic_e_books, R.drawable.bg_e_books, 0, 17));
        this.totalTiles.add(new GridModel("QR Code", R.drawable.ic_qr_code, R.drawable.bg_current_affairs, 0, 18));
        this.totalTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.bg_current_affairs, 0, 19));
        this.totalTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.bg_previous_year, 0, 20));
        this.totalTiles.add(new GridModel("My TimeTable", R.drawable.ic_my_timetable, R.drawable.bg_my_timetable, 0, 9));
        this.totalTiles.add(new GridModel("Mock Test PDF", R.drawable.ic_mock_test_pdf, R.drawable.bg_previous_year, 0, 22));
        this.totalTiles.add(new GridModel("Syllabus", R.drawable.ic_syllabus, R.drawable.bg_syllabus, 0, 21));
        this.totalTiles.add(new GridModel("Telegram Group", R.drawable.ic_telegram_group, R.drawable.bg_previous_year, 0, 23));
        this.totalTiles.add(new GridModel("Pen Drive Courses", R.drawable.ic_pen_drive_courses, R.drawable.bg_pen_drive_courses, 0, 24));
        this.totalTiles.add(new GridModel("Google Drive Courses", R.drawable.ic_google_drive_courses, R.drawable.bg_google_drive_courses, 0, 25));
        this.totalTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.bg_teachers, 0, 26));
        this.totalTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.bg_teachers, 0, 27));
        this.totalTiles.add(new GridModel("Timetable", R.drawable.ic_timetable, R.drawable.bg_timetable, 0, 28));
        this.totalTiles.add(new GridModel("Zoom Classes", R.drawable.ic_zoom_classes, R.drawable.ic_zoom_classes, 0, 30));
        this.totalTiles.add(new GridModel("Live Tests", R.drawable.ic_live_tests, R.drawable.bg_daily_quiz, 0, 8));
        this.totalTiles.add(new GridModel("Audio", R.drawable.ic_audio, R.drawable.bg_audio, 0, 33));
        this.totalTiles.add(new GridModel("Telegram", R.drawable.ic_previous_year, R.drawable.ic_previous_year, 0, 34));
        this.totalTiles.add(new GridModel("PDF & Ebooks", R.drawable.ic_pdf_ebooks, R.drawable.bg_pdf_ebooks, 0, 35));
        // Tiles 36, 41, 49 and 50 have empty titles; a tap on them maps to paid course filters one
        // to four.
        this.totalTiles.add(new GridModel("", R.drawable.ic_tile_36, R.drawable.bg_tile_36, 0, 36));
        this.totalTiles.add(new GridModel("", R.drawable.ic_tile_41, R.drawable.bg_tile_41, 0, 41));
        this.totalTiles.add(new GridModel("", R.drawable.ic_tile_49, R.drawable.bg_tile_49, 0, 49));
        this.totalTiles.add(new GridModel("", R.drawable.ic_tile_50, R.drawable.bg_tile_50, 0, 50));
        this.totalTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.bg_current_affairs, 0, 16));
        this.totalTiles.add(new GridModel("External Books", R.drawable.ic_e_books, R.drawable.bg_study_material, 0, 39));
        this.totalTiles.add(new GridModel("Links", R.drawable.ic_links, R.drawable.bg_links, 0, 40));
        this.totalTiles.add(new GridModel("Bytes", R.drawable.ic_current_affairs, R.drawable.bg_bytes, 0, 42));
        this.totalTiles.add(new GridModel("Posts", R.drawable.ic_posts, R.drawable.bg_previous_year, 0, 43));
        this.totalTiles.add(new GridModel("Offline Centres", R.drawable.ic_offline_centres, R.drawable.bg_offline_centres, 0, 44));
        this.totalTiles.add(new GridModel("Counselling", R.drawable.ic_counselling, R.drawable.bg_counselling, 0, 45));
        this.totalTiles.add(new GridModel("REDIRECT", R.drawable.ic_redirect, R.drawable.bg_redirect, 0, 46));
        this.totalTiles.add(new GridModel("Special Class", R.drawable.ic_special_class, R.drawable.bg_special_class, 0, 48));
        this.totalTiles.add(new GridModel("Courses", R.drawable.ic_courses_2, R.drawable.bg_courses_2, 0, 52));
        this.totalTiles.add(new GridModel("Video Doubts", R.drawable.ic_video_doubts, R.drawable.bg_video_doubts, 0, 51));
        this.totalTiles.add(new GridModel("Courses", R.drawable.ic_tile_36, R.drawable.bg_tile_36, 0, 53));
        this.totalTiles.add(new GridModel("Courses", R.drawable.ic_tile_41, R.drawable.bg_tile_41, 0, 54));
        this.totalTiles.add(new GridModel("Courses", R.drawable.ic_tile_49, R.drawable.bg_tile_49, 0, 56));
        this.totalTiles.add(new GridModel("Courses", R.drawable.ic_tile_50, R.drawable.bg_tile_50, 0, 57));
        this.totalTiles.add(new GridModel("Courses", R.drawable.ic_courses_3, R.drawable.bg_courses_3, 0, 59));
        this.totalTiles.add(new GridModel("Folder Level Courses", R.drawable.ic_folder_level_courses, R.drawable.bg_folder_level_courses, 0, 58));
        this.totalTiles.add(new GridModel("Shorts", R.drawable.ic_shorts, R.drawable.bg_shorts, 0, 60));
        // tileItems gets its own list over the same GridModel objects, so setGradleTiles can
        // replace and remove entries without changing totalTiles.
        this.tileItems.addAll(this.totalTiles);
    }

    /**
     * Lays out the built-in grid: the catalogue is rebuilt, the first six slots are overwritten
     * and everything after slot five is dropped. The set calls hit distinct slots, so their order
     * does not matter; the result is Test Series (4), Live Tests (8), Courses (1), PDF & Ebooks
     * (35), Posts (43), Links (40). The catalogue must hold at least six entries or set throws
     * IndexOutOfBoundsException.
     */
    private void setGradleTiles() {
        this.addAllTiles();
        tileItems.set(2, new GridModel("Courses", R.drawable.ic_courses, R.drawable.bg_courses, 0, 1));
        tileItems.set(0, new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.bg_test_series, 0, 4));
        tileItems.set(1, new GridModel("Live Tests", R.drawable.ic_live_tests, R.drawable.bg_daily_quiz, 0, 8));
        tileItems.set(3, new GridModel("PDF & Ebooks", R.drawable.ic_pdf_ebooks, R.drawable.bg_pdf_ebooks, 0, 35));
        tileItems.set(5, new GridModel("Links", R.drawable.ic_links, R.drawable.bg_links, 0, 40));
        tileItems.set(4, new GridModel("Posts", R.drawable.ic_posts, R.drawable.bg_posts, 0, 43));
        // Trimming has to come before initTilesAdapter, which saves and displays whatever
        // tileItems holds at that moment.
        removeRemainingItems();
        initTilesAdapter();
    }

    /**
     * Keeps removing at index six because each removal shifts the next item into that slot; a list
     * of eight loses two items, and a list of six or fewer is left unchanged.
     */
    private void removeRemainingItems() {
        while (this.tileItems.size() > 6) {
            this.tileItems.remove(6);
        }
    }

    /**
     * Lowercases the label with the default locale and prefixes "No ", so "Posts" becomes "No
     * posts".
     */
    private void showNoDataToast(String string2) {
        Toast.makeText(activity, "No " + string2.toLowerCase(Locale.getDefault()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void dismissDialog() {
        dismissPleaseWaitDialog();
    }

    /**
     * Closes the wait dialog through the host activity, which must be a MainActivity and must
     * already be stored in activity by onViewCreated, otherwise the cast or the call throws.
     */
    @Override
    public void hideDialog() {
        ((MainActivity) this.activity).dismissPleaseWaitDialog();
    }

    /**
     * Set from requireActivity in onViewCreated; every method that casts it to MainActivity or
     * passes it to an adapter needs that to have run.
     */
    private Activity activity;

    /**
     * Inflates the layout, then checks each required child in a fixed order. Before each check id
     * is set to that child's resource id, so when a check fails the NullPointerException names the
     * first missing view by its resource name. The binding is created only when every check
     * passes.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A null parent with attachToRoot false returns the view unattached; the fragment manager
        // adds the returned view to its container.
        View view = layoutInflater.inflate(2131558996, null, false);
        int id = 2131362139;
        View cardSliderView = com.bumptech.glide.d_2.g(2131362139, view);
        if (cardSliderView != null) {
            CardSliderBinding cardSliderBinding = CardSliderBinding.bind(cardSliderView);
            id = 2131362358;
            RecyclerView featuredCoursesList = (RecyclerView) com.bumptech.glide.d_2.g(2131362358, view);
            if (featuredCoursesList != null) {
                id = 2131362359;
                TextView featuredCoursesTitle = (TextView) com.bumptech.glide.d_2.g(2131362359, view);
                if (featuredCoursesTitle != null) {
                    id = 2131363059;
                    RelativeLayout hiddenLayout = (RelativeLayout) com.bumptech.glide.d_2.g(2131363059, view);
                    if (hiddenLayout != null) {
                        id = 2131363839;
                        RecyclerView tilesList = (RecyclerView) com.bumptech.glide.d_2.g(2131363839, view);
                        if (tilesList != null) {
                            id = 2131364115;
                            SliderView slider = (SliderView) com.bumptech.glide.d_2.g(2131364115, view);
                            if (slider != null) {
                                id = R.id.zone_title;
                                // required by the layout although the binding keeps no reference to it
                                if (com.bumptech.glide.d_2.g(R.id.zone_title, view) != null) {
                                    id = 2131364748;
                                    TextView greetingText = (TextView) com.bumptech.glide.d_2.g(2131364748, view);
                                    if (greetingText != null) {
                                        // The inflated root itself is the LinearLayout that the
                                        // binding wraps and that is returned.
                                        LinearLayout root = (LinearLayout) view;
                                        binding = new SecondaryHomeBinding(root, cardSliderBinding, featuredCoursesList,
                                                featuredCoursesTitle, hiddenLayout, tilesList, slider, greetingText);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check failed, with id still holding the resource id of the view that
        // was missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    /**
     * Shared by both tap callbacks: themed tiles pass the tile with id -1, and the fixed grid
     * passes no tile with its numeric id. A missing tile, title or type falls back to an empty
     * string, so the equals calls cannot throw, and -1 matches no numeric case. The checks are
     * separate ifs with no else, so every matching block runs and the last one to match decides
     * the intent that is started.
     */
    private void redirectTileOnClick(Tile tile, int id) {
        String title = "";
        String type = "";
        if (tile != null && tile.getTitle() != null) {
            title = tile.getTitle();
        }

        if (tile != null && tile.getType() != null) {
            type = tile.getType();
        }

        currentTileTitle = title;
        // Any exception while building or starting the intent is logged and reported here instead
        // of escaping the click handler.
        try {
            // Stays a bare intent when no block matches, and that bare intent is still handed to
            // startActivity.
            Intent intent = new Intent();
            // Without braces the whole if-else below is the body of this condition, so the style
            // flag is consulted only for "PAID_COURSES" or id 1.
            if (type.equals("PAID_COURSES") || ( id == 1) )
                if (exampurStylePaidCourse) {
                    intent = new Intent(context, ExampurStyleCourseActivity.class);
                }
                else {
                    intent = new Intent(context, CourseActivity.class);
                }
            // Both catalogue entries carrying id 16, "Paid Courses" and one of the "Books" tiles,
            // land on this screen.
            if (type.equals("CATEGORIZED_COURSES") || ( id == 16) )
                intent = new Intent(context, CategorizedCourseActivity.class);
            if (type.equals("FEATURED_CLASSES") || ( id == 3) ) {
                intent = new Intent(context, NavigationLiveClassActivity.class);
                // Taps from the fixed grid carry no tile, so the title handed to
                // AppUtils.formatTitle is empty in that case.
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("FREE_COURSES") || ( id == 2) ) {
                intent = new Intent(context, FreeClassActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("TEST_SERIES") || ( id == 4) ) {
                intent = new Intent(context, TestSeriesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("DAILY_QUIZ") || ( id == 7) ) {
                intent = new Intent(context, DailyQuizActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("STUDY_MATERIAL") || ( id == 5) ) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("CURRENT_AFFAIRS") || ( id == 6) ) {
                intent = new Intent(context, CurrentAffairsActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("JOB_ALERTS") || ( id == 13) ) {
                intent = new Intent(context, JobAlertActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("PREVIOUS_YEAR") || ( id == 11) ) {
                intent = new Intent(context, PreviousYearsPaperActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("SHORTS") || ( id == 60) ) {
                intent = new Intent(context, ShortsActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("NOTES") || ( id == 15) ) {
                intent = new Intent(context, NoteActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            // Plain "BOOKS" opens StudyMaterialActivity with only a title, unlike the book
            // variants further down that add flags.
            if (type.equals("BOOKS") || ( id == 12) ) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            // The discussion screen receives only the isMyDoubt flag set to false, and no title.
            if (type.equals("DISCUSSION") || ( id == 14) ) {
                intent = new Intent(context, DoubtActivity.class);
                intent.putExtra("isMyDoubt", false);
            }
            if (type.equals("BLOG") || ( id == 10) ) {
                intent = new Intent(context, BlogActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            // Same screen as study material and books, told apart only by the isEBook extra.
            if (type.equals("E_BOOKS") || ( id == 17) ) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("isEBook", true);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("ZOOM_CLASSES") || ( id == 30) ) {
                intent = new Intent(context, ZoomRecordActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            // The plain book list sets isBook and onlyBook true and categorizedBook false;
            // "CATEGORIZED_BOOKS" below keeps isBook and swaps the other two.
            if (type.equals("ONLY_BOOKS") || ( id == 19) ) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("isBook", true);
                intent.putExtra("categorizedBook", false);
                intent.putExtra("onlyBook", true);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("PDF_TIMETABLE") || ( id == 28) ) {
                intent = new Intent(context, TableActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("SYLLABUS") || ( id == 21) ) {
                intent = new Intent(context, SyllabusActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("TEACHERS") || ( id == 26) ) {
                intent = new Intent(context, TeachersActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            // The catalogue's "Timetable" tile carries id 28 and so opens TableActivity above;
            // this block is reached by type "TIMETABLE" or id 31.
            if (type.equals("TIMETABLE") || ( id == 31) ) {
                intent = new Intent(context, TimeTableVideoActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("AUDIO") || ( id == 33) ) {
                intent = new Intent(context, AudioActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("PDF_DYNAMIC") || ( id == 35) ) {
                intent = new Intent(context, PDFNotesDynamicActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("EXTERNAL_BOOK") || ( id == 39) ) {
                intent = new Intent(context, ExternalBookActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("QUICK_LINKS") || ( id == 40) ) {
                intent = new Intent(context, QuickLinksActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("CURRENT_AFFAIRS_BYTES") || ( id == 42) ) {
                intent = new Intent(context, CurrentAffairsByteActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("NEW_BLOG") || ( id == 55) ) {
                intent = new Intent(context, NewBlogActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("FOLDER_LEVEL_COURSES") || ( id == 58) ) {
                intent = new Intent(context, FolderLevelCoursesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            // The feed and counselling screens open straight from a tap, with no extras and no
            // data check.
            if (type.equals("FEED") || ( id == 43) ) {
                intent = new Intent(context, FeedActivity.class);
            }
            if (type.equals("COUNSELLING") || ( id == 45) ) {
                intent = new Intent(context, CounsellingActivity.class);
            }
            if (type.equals("FREE_PAID_COURSE") || ( id == 32) ) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("is_paid_free_course", true);
            }
            if (type.equals("QUIZ_SERIES") || ( id == 8) ) {
                intent = new Intent(context, QuizTestSeriesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            // QR scanning and the previous-year-with-exams screen are started without a title
            // extra.
            if (type.equals("QR_CODE") || ( id == 18) )
                intent = new Intent(context, QRScannerActivity.class);
            if (type.equals("PREVIOUS_YEAR_WITH_EXAMS") || ( id == 20) )
                intent = new Intent(context, YoutubeClassActivity2.class);
            if (type.equals("MOCK_TEST_PDF") || ( id == 22) ) {
                intent = new Intent(context, MockTestPDFActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("CATEGORIZED_BOOKS") || ( id == 37) ) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("isBook", true);
                intent.putExtra("categorizedBook", true);
                intent.putExtra("onlyBook", false);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (type.equals("OFFLINE_CENTRES") || ( id == 44) ) {
                intent = new Intent(context, OfflineCenterActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }

            // The stored filter key for this filter number is the only extra; CourseActivity
            // receives no title on these paths.
            if (type.equals("PAID_COURSES_FILTER_ONE") || ( id == 36) ) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("filter", paidCoursesFilterOneKey);
            }
            if (type.equals("PAID_COURSES_FILTER_ONE") || ( id == 36) ) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("filter", paidCoursesFilterOneKey);
            }
            if (type.equals("PAID_COURSES_FILTER_TWO") || ( id == 41) ) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("filter", paidCoursesFilterTwoKey);
            }
            if (type.equals("PAID_COURSES_FILTER_THREE") || ( id == 49) ) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("filter", paidCoursesFilterThreeKey);
            }
            if (type.equals("PAID_COURSES_FILTER_FOUR") || ( id == 50) ) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("filter", paidCoursesFilterFourKey);
            }
            // The folder course filters pass their key through shared preferences rather than the
            // intent; apply writes to disk in the background but updates the in-memory preferences
            // at once, so the key is readable when the next activity starts.
            if (type.equals("FOLDER_COURSES_FILTER_ONE") || ( id == 53) ) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterOneKey).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
            }

            if (type.equals("FOLDER_COURSES_FILTER_TWO") || ( id == 54) ) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterTwoKey).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
            }
            if (type.equals("FOLDER_COURSES_FILTER_THREE") || ( id == 56) ) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterThreeKey).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
            }
            if (type.equals("FOLDER_COURSES_FILTER_FOUR") || ( id == 57) ) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterFourKey).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
            }
            if (type.equals("FOLDER_COURSES_FILTER_FIVE") || ( id == 59) ) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterFiveKey).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
            }

            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SecondaryHomeFragment", "Tile click could not be handled", e);
            // The report call takes no arguments, so the exception details reach only the log line
            // above.
            ErrorReporter.report();
        }
    }

    /**
     * Sets up the fixed grid with two columns and a zero-pixel spacing decoration, saves tileItems
     * as JSON under "HOME_TILES", the same key the themed path writes, and attaches a
     * HomeTileAdapter whose taps come back through tileOnClick(int).
     */
    private void initTilesAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        binding.tilesList.setLayoutManager(gridLayoutManager);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2, DimensionUtils.dpToPx(context, 0));
        binding.tilesList.addItemDecoration(gridSpacingItemDecoration);
        // Tells the list its own size does not depend on adapter content, so it can skip
        // re-measuring itself when items change.
        binding.tilesList.setHasFixedSize(true);
        // Saved before the adapter is attached, so the stored JSON matches exactly the six tiles
        // the grid shows.
        sharedPreferences.edit().putString("HOME_TILES",new Gson().toJson(tileItems)).apply();
        HomeTileAdapter adapter = new HomeTileAdapter(context, tileItems, this);
        binding.tilesList.setAdapter(adapter);
    }

    /**
     * Creates both course adapters with this fragment as every listener but attaches only the one
     * the flag selects, the same one setFeaturedFolderCourses later fills. Cached featured courses
     * in the view model are shown at once; only when that cache is empty does a fetch start, and
     * its reply arrives in setFeaturedFolderCourses.
     */
    private void initFolderCourses() {
        newUICourseAdapter = new FolderNewCourseAdapter(activity, this, true, this, this);
        courseAdapter = new FolderCourseAdapter(this, true, this);
        if (newUiInFolderCourses) {
            binding.featuredCoursesList.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.featuredCoursesList.setAdapter(newUICourseAdapter);
        } else {
            binding.featuredCoursesList.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.featuredCoursesList.setAdapter(courseAdapter);
        }
        if (!AppUtils.isEmptyList(folderCourseViewModel.getFeaturedFolderCourses())) {
            this.setFeaturedFolderCourses(folderCourseViewModel.getFeaturedFolderCourses());
        }
        else {
            folderCourseViewModel.getFeaturedFolderCourses(this);
        }
    }

    /**
     * Runs each time the screen comes back, after onViewCreated has set up binding and the view
     * models. With a non-empty login name the greeting fills the greeting_format string with the
     * hello string and the formatted name; with an empty name it shows the welcome string. The
     * featured courses are then refreshed as in initFolderCourses, from cache or by a new fetch.
     */
    @Override
    public void onResume() {
        super.onResume();
        androidx.fragment.app.a_2.t(sharedPreferences, "NEW_COURSE_FILTER");
        androidx.fragment.app.a_2.t(sharedPreferences, "SELECTED_STUDYPASS");
        if (!AppUtils.isEmptyString(loginManager.getName())) {
            String string2 = AppUtils.getString(R.string.greeting_format);
            binding.greetingText.setText(String.format(string2, getResources().getString(R.string.hello), AppUtils.formatName(loginManager.getName())));
        }
        else{
            binding.greetingText.setText(getResources().getString(R.string.welcome));
        }

        if (!AppUtils.isEmptyList(folderCourseViewModel.getFeaturedFolderCourses())) {
            this.setFeaturedFolderCourses(folderCourseViewModel.getFeaturedFolderCourses());
        }
        else {
            folderCourseViewModel.getFeaturedFolderCourses(this);
        }
    }

    /**
     * Order matters: activity and the four view models, scoped to this fragment, must exist before
     * the setup methods below use them. The slider fetch and a featured course fetch start before
     * initFolderCourses creates the course adapters, so setFeaturedFolderCourses needs those
     * replies to arrive after this method returns. setSlider also runs directly at the end on
     * whatever slider data the dashboard view model already holds.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        activity = requireActivity();

        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        counsellingViewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);

        dashboardViewModel.fetchSliderData(this, false);
        folderCourseViewModel.getFeaturedFolderCourses(this);

        // The hidden layout is set to gone on every view creation, whatever the layout declares.
        binding.hiddenLayout.setVisibility(View.GONE);
        initFolderCourses();
        setTiles();
        setSlider();
        initSettingsInterface();
    }

    /**
     * Shows the section title and gives the list to the adapter the flag selects only when
     * AppUtils.isEmptyList reports it non-empty; otherwise the title is hidden but the adapter
     * keeps its previous list.
     */
    @Override
    public void setFeaturedFolderCourses(List<CourseModel> courses) {
        if (!AppUtils.isEmptyList(courses)) {
            binding.featuredCoursesTitle.setVisibility(View.VISIBLE);
            if (newUiInFolderCourses) {
                newUICourseAdapter.setList(courses);
            }
            else {
                courseAdapter.setList(courses);
            }
        }
        else {
            binding.featuredCoursesTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Gson returns null for a missing "TILES_CONFIG" string, which sends the screen to the
     * built-in grid, as does a config whose isActive is not 1. An active config takes its column
     * count from tileSpan and the adapter theme from theme, both read with Integer.parseInt, so
     * both must be decimal strings; a span of "3" gives three columns and the same count for the
     * spacing decoration. Parse errors are not caught here.
     */
    private void setTiles() {
        tilesModel = new Gson().fromJson(sharedPreferences.getString("TILES_CONFIG", null), TilesModel.class);
        if (tilesModel != null) {
            if(tilesModel.isActive() == 1){
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, Integer.parseInt(tilesModel.getTileSpan()));
                binding.tilesList.setLayoutManager(gridLayoutManager);
                GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(Integer.parseInt(tilesModel.getTileSpan()), DimensionUtils.dpToPx(context, 0));
                binding.tilesList.addItemDecoration(gridSpacingItemDecoration);
                binding.tilesList.setHasFixedSize(true);
                // Like the fixed path, the themed path saves the tiles it shows under "HOME_TILES"
                // before they are displayed.
                sharedPreferences.edit().putString("HOME_TILES",new Gson().toJson(tilesModel.getTiles())).apply();
                ThemedTilesAdapter themedAdapter = new ThemedTilesAdapter(Integer.parseInt(tilesModel.getTheme()), this);
                binding.tilesList.setAdapter(themedAdapter);
                this.adapter = themedAdapter;
                // Tiles reach the themed adapter through its list differ, converted by
                // AppUtils.toArrayList and with no commit callback; their taps return through
                // tileOnClick(Tile).
                themedAdapter.differ.submitList(AppUtils.toArrayList(tilesModel.getTiles()), null);
            }
            else{
                setGradleTiles();
            }
        }
        else{
            setGradleTiles();
        }
    }

    private void initSettingsInterface() {
        settingsInterface = new SettingsInterfaceImpl(28);
    }
    @Override
    public void paymentSuccessful() {
        super.paymentSuccessful();
    }

    /**
     * Reply to a counselling data request: an empty list shows "No counselling", anything else
     * opens CounsellingActivity without passing the list on.
     */
    @Override
    public void setCounsellingData(List<CounsellingDataModel> list) {
        if (AppUtils.isEmptyList(list)) {
            showNoDataToast("Counselling");
        }
        else {
            startActivity(new Intent(context, CounsellingActivity.class));
        }
    }

    /**
     * Shows exactly one of the two sliders according to cardTypeSlider and builds a new adapter
     * from the dashboard view model's current slider data on every call. The image slider gets a
     * worm indicator, white and grey indicator colours and a ten-second scroll time before auto
     * cycling starts.
     */
    @Override
    public void setSlider() {
        binding.slider.setVisibility(cardTypeSlider ? View.GONE : View.VISIBLE);
        binding.cardSlider.rootLayout.setVisibility(cardTypeSlider ? View.VISIBLE : View.GONE);
        sliderlist = dashboardViewModel.getSliderData();
        if (cardTypeSlider) {
            CardSliderAdapter cardSliderAdapter = new CardSliderAdapter(sliderlist);
            binding.cardSlider.viewPager.setAdapter(cardSliderAdapter);
        } else {
            SliderImageAdapter sliderAdapter = new SliderImageAdapter(activity, sliderlist, false);
            binding.slider.setSliderAdapter(sliderAdapter);
            binding.slider.setIndicatorAnimation(IndicatorAnimation.WORM);
            binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            binding.slider.setAutoCycleDirection(2);
            binding.slider.setIndicatorSelectedColor(Color.WHITE);
            binding.slider.setIndicatorUnselectedColor(Color.GRAY);
            binding.slider.setScrollTimeInSec(10);
            binding.slider.startAutoCycle();
        }
    }

    /**
     * Reply to a feed request: an empty list shows "No posts", otherwise FeedActivity opens
     * without the list.
     */
    @Override
    public void setView(List<FeedDataModel> list) {
        if (AppUtils.isEmptyList(list)) {
            showNoDataToast("Posts");
        }
        else{
            startActivity(new Intent(context,FeedActivity.class));
        }
    }

    /**
     * Closes the wait dialog opened through showDialog before applying the coupon result to the
     * payment dialog binding.
     */
    @Override
    public void showCouponMessage(DiscountModel discountmodel, DiscountRequestModel discountrequestmodel) {
        dismissDialog();
        setDiscountView(paymentsBinding, discountmodel, discountrequestmodel);
    }

    @Override
    public void showDialog() {
        showPleaseWaitDialog();
    }

    /**
     * Hands checkout to the host activity, which must be a MainActivity or the cast throws.
     */
    @Override
    public void startPayment(CustomOrderModel customordermodel) {
        ((MainActivity) activity).razorPayCheckout(requireActivity(), customordermodel);
    }

    /**
     * Fixed-grid taps have no tile, so redirectTileOnClick can match by id only and the title
     * stays empty.
     */
    @Override
    public void tileOnClick(int i) {
        redirectTileOnClick(null, i);
    }

    /**
     * The chosen course goes into the folder course view model, not into the intent, before the
     * tab contents screen opens; viewDemo does exactly the same.
     */
    @Override
    public void viewCourse(CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
    }

    @Override
    public void viewDemo(CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
    }

    /**
     * Same hand-off as viewCourse, but the newUiInFolderCourses flag picks the explore screen or
     * the detail screen.
     */
    @Override
    public void viewDetails(CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        if (newUiInFolderCourses)
            startActivity(new Intent(activity, FolderCourseExploreActivity.class));
        else
            startActivity(new Intent(activity, FolderCourseDetailActivity.class));
    }

    @Override
    public void click(FeedDataModel feeddatamodel) {

    }

    public void insertLead(String s) {

    }

    public void noData() {

    }

    @Override
    public void paymentOptions(CourseModel courseModel) {

    }

    @Override
    public void setCategories(List<CourseCategoryItem> list) {

    }

    /**
     * Themed-tile taps pass id -1, which no numeric case uses, so only the tile's type decides the
     * destination.
     */
    @Override
    public void tileOnClick(Tile tile) {
        redirectTileOnClick(tile, -1);
    }
}
