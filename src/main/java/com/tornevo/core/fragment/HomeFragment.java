/*
 * Drives the app's home screen. It inflates the layout, greets the user by stored name, builds a
 * six-tile navigation grid, and shows a banner slider fed by the dashboard view model. Tile taps
 * arrive as integer ids through tileOnClick, which maps each id to an activity launch, sometimes
 * with extras or with a filter saved in shared preferences. The view models are created in
 * onCreate, before onCreateView uses them. The context captured in onAttach is cleared in
 * onDetach, so any method that touches context must run while the fragment is attached. Callbacks
 * from the implemented view interfaces either start a screen or show a short "No ..." toast when
 * their list comes back empty.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.CategoriesDialogView;
import app.callback.CounsellingView;
import app.callback.FeedView;
import app.callback.SliderView3;

import com.tornevo.core.R;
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
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.HomeStoreActivity;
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
import com.tornevo.core.activity.SpecialClassActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.SyllabusActivity;
import com.tornevo.core.activity.TableActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.VideoDoubtActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.ZoomRecordActivity;
import com.tornevo.core.adapter.ButtonClickListener;
import com.tornevo.core.adapter.CardSliderAdapter;
import com.tornevo.core.adapter.CourseClickListener3;
import com.tornevo.core.adapter.HomeTileAdapter;
import com.tornevo.core.adapter.SliderImageAdapter;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.YoutubeApiResponseItem;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.GridSpacingItemDecoration;
import com.tornevo.core.utils.LoginManager;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import config.AppConfig;
import display.DimensionUtils;
import indicator.IndicatorAnimation;
import logging.Common;
import settings.SettingsInterfaceImpl;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the callback target for category, slider, counselling and feed results, and as the
 * click listener for home tiles, so view models and adapters report back to this one instance.
 */
public class HomeFragment extends CustomFragment implements CategoriesDialogView, SliderView3, CounsellingView, FeedView, CourseClickListener3 {

    /**
     * Card-style slider; setSlider shows either this or sliderView, as chosen by cardTypeSlider.
     */
    private CardSliderViewPager cardSlider;
    /**
     * Container of cardSlider; setSlider switches this container's visibility, not the pager's.
     */
    private View cardSliderLayout;
    /**
     * Set to this in onCreate and handed to fetchSliderData as the receiving view.
     */
    private HomeFragment homeFragment;
    /**
     * Host context stored in onAttach and set to null in onDetach; used for resources, login data
     * and some intents.
     */
    private Context context;
    public static final String TAG = "HomeFragment";
    View root;
    TextView tv;
    Resources r;
    SliderView sliderView;
    private SharedPreferences sharedpreferences;
    private RecyclerView gridrecycle, featured_recycle;
    Type type;
    private RelativeLayout languageHolder;
    /**
     * Static, so every HomeFragment shares one instance; each onCreateView replaces it through
     * InitSettingsInterface.
     */
    public static SettingsInterface settingsInterface;
    /**
     * totalTiles holds the full tile catalogue; items starts as a copy of it and is then cut to
     * the six tiles shown in the grid.
     */
    private ArrayList<GridModel> items, totalTiles;
    private List<SliderModel> sliderlist;
    private CourseViewModel courseViewModel;
    private DashboardViewModel dashboardViewModel;
    private SettingViewModel settingViewModel;
    private FrameLayout featuredVideoContainer;
    private List<YoutubeApiResponseItem> youtubeApis;
    private AppConfig configHelper = AppConfig.INSTANCE;
    /**
     * Created in onCreateView from the stored context; onResume reads it, which relies on the view
     * having been created first.
     */
    LoginManager loginManager;
    private CounsellingViewModel counsellingViewModel;
    private FeedViewModel feedViewModel;
    /**
     * These config values are read once, when the fragment object is constructed, so a later
     * change in AppConfig is not seen until a new instance is made.
     */
    private boolean cardTypeSlider = AppConfig.isCardTypeSlider();
    private int sliderDelay = AppConfig.getSliderDelay();
    private boolean exampurStylePaidCourse = AppConfig.isExampurStylePaidCourse();
    /**
     * Paid-course filter keys passed as the "filter" extra for tile ids 36, 41, 49 and 50.
     */
    private String paidCoursesFilterOneKey = AppConfig.getPaidCoursesFilterOneKey();
    private String paidCoursesFilterTwoKey = AppConfig.getPaidCoursesFilterTwoKey();
    private String paidCoursesFilterThreeKey = AppConfig.getPaidCoursesFilterThreeKey();
    private String paidCoursesFilterFourKey = AppConfig.getPaidCoursesFilterFourKey();
    /**
     * Folder-course filter keys written to the NEW_COURSE_FILTER preference for tile ids 53, 54,
     * 56, 57 and 59.
     */
    private String folderCoursesFilterOneKey = AppConfig.getFolderCoursesFilterOneKey();
    private String folderCoursesFilterTwoKey = AppConfig.getFolderCoursesFilterTwoKey();
    private String folderCoursesFilterThreeKey = AppConfig.getFolderCoursesFilterThreeKey();
    private String folderCoursesFilterFourKey = AppConfig.getFolderCoursesFilterFourKey();
    private String folderCoursesFilterFiveKey = AppConfig.getFolderCoursesFilterFiveKey();

    /**
     * Static entry point that forwards to the private toggleLanguage, so code outside the class
     * can trigger the switch for a given fragment.
     */
    public static void onLanguageToggleClick(HomeFragment fragment, View view) {
        fragment.toggleLanguage(view);
    }

    /**
     * Builds the full catalogue of 55 tiles in display order, then copies it into items. Each
     * GridModel's last argument is the id that tileOnClick switches on. Some ids appear in more
     * than one entry; for example, 16 is used for "Paid Courses" and for a later "Books", so both
     * open the same screen. Callers must create items and totalTiles first, because this method
     * only appends.
     */
    private void addAllTiles() {
        totalTiles.add(new GridModel("Courses", R.drawable.ic_courses, R.drawable.bg_courses, 0, 1));
        totalTiles.add(new GridModel("Paid Courses", R.drawable.ic_courses, R.drawable.bg_courses, 0, 16));
        totalTiles.add(new GridModel("Featured Classes", R.drawable.ic_featured_classes, R.drawable.bg_featured_classes, 0, 3));
        totalTiles.add(new GridModel("Free Classes", R.drawable.ic_free_classes, R.drawable.bg_featured_classes, 0, 2));
        totalTiles.add(new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.bg_test_series, 0, 4));
        totalTiles.add(new GridModel("Daily Quiz", R.drawable.ic_daily_quiz, R.drawable.bg_daily_quiz, 0, 7));
        totalTiles.add(new GridModel("Study Material", R.drawable.ic_study_material, R.drawable.bg_study_material, 0, 5));
        totalTiles.add(new GridModel("Current Affairs", R.drawable.ic_current_affairs, R.drawable.bg_current_affairs, 0, 6));
        totalTiles.add(new GridModel("Job Alerts", R.drawable.ic_job_alerts, R.drawable.bg_job_alerts, 0, 13));
        totalTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.bg_previous_year, 0, 11));
        totalTiles.add(new GridModel("Notes", R.drawable.ic_notes, R.drawable.bg_notes, 0, 15));
        totalTiles.add(new GridModel("Books", R.drawable.ic_books, R.drawable.bg_test_series, 0, 12));
        totalTiles.add(new GridModel("Discussion", R.drawable.ic_discussion, R.drawable.bg_discussion, 0, 14));
        totalTiles.add(new GridModel("Blog", R.drawable.ic_blog, R.drawable.bg_current_affairs, 0, 10));
        totalTiles.add(new GridModel("E-Books", R.drawable.ic_e_books, R.drawable.bg_e_books, 0, 17));
        totalTiles.add(new GridModel("QR Code", R.drawable.ic_qr_code, R.drawable.bg_current_affairs, 0, 18));
        totalTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.bg_current_affairs, 0, 19));
        totalTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.bg_previous_year, 0, 20));
        totalTiles.add(new GridModel("My TimeTable", R.drawable.ic_my_timetable, R.drawable.bg_my_timetable, 0, 9));
        totalTiles.add(new GridModel("Mock Test PDF", R.drawable.ic_mock_test_pdf, R.drawable.bg_previous_year, 0, 22));
        totalTiles.add(new GridModel("Syllabus", R.drawable.ic_syllabus, R.drawable.bg_syllabus, 0, 21));
        totalTiles.add(new GridModel("Telegram Group", R.drawable.ic_telegram_group, R.drawable.bg_previous_year, 0, 23));
        totalTiles.add(new GridModel("Pen Drive Courses", R.drawable.ic_pen_drive_courses, R.drawable.bg_pen_drive_courses, 0, 24));
        totalTiles.add(new GridModel("Google Drive Courses", R.drawable.ic_google_drive_courses, R.drawable.bg_google_drive_courses, 0, 25));
        totalTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.bg_teachers, 0, 26));
        totalTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.bg_teachers, 0, 27));
        totalTiles.add(new GridModel("Timetable", R.drawable.ic_timetable, R.drawable.bg_timetable, 0, 28));
        totalTiles.add(new GridModel("Zoom Classes", R.drawable.ic_zoom_classes, R.drawable.ic_zoom_classes, 0, 30));
        totalTiles.add(new GridModel("Live Tests", R.drawable.ic_live_tests, R.drawable.bg_daily_quiz, 0, 8));
        totalTiles.add(new GridModel("Audio", R.drawable.ic_audio, R.drawable.bg_audio, 0, 33));
        totalTiles.add(new GridModel("Telegram", R.drawable.ic_previous_year, R.drawable.ic_previous_year, 0, 34));
        totalTiles.add(new GridModel("PDF & Ebooks", R.drawable.ic_pdf_ebooks, R.drawable.bg_pdf_ebooks, 0, 35));
        // Tiles 36, 41, 49 and 50 have empty labels and are identified by their artwork alone;
        // each opens CourseActivity with one of the paid-course filter keys.
        totalTiles.add(new GridModel("", R.drawable.ic_tile_36, R.drawable.bg_tile_36, 0, 36));
        totalTiles.add(new GridModel("", R.drawable.ic_tile_41, R.drawable.bg_tile_41, 0, 41));
        totalTiles.add(new GridModel("", R.drawable.ic_tile_49, R.drawable.bg_tile_49, 0, 49));
        totalTiles.add(new GridModel("", R.drawable.ic_tile_50, R.drawable.bg_tile_50, 0, 50));
        totalTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.bg_current_affairs, 0, 16));
        totalTiles.add(new GridModel("External Books", R.drawable.ic_e_books, R.drawable.bg_study_material, 0, 39));
        totalTiles.add(new GridModel("Links", R.drawable.ic_links, R.drawable.bg_links, 0, 40));
        totalTiles.add(new GridModel("Bytes", R.drawable.ic_current_affairs, R.drawable.bg_bytes, 0, 42));
        totalTiles.add(new GridModel("Posts", R.drawable.ic_posts, R.drawable.bg_previous_year, 0, 43));
        totalTiles.add(new GridModel("Offline Centres", R.drawable.ic_offline_centres, R.drawable.bg_offline_centres, 0, 44));
        totalTiles.add(new GridModel("Counselling", R.drawable.ic_counselling, R.drawable.bg_counselling, 0, 45));
        totalTiles.add(new GridModel("REDIRECT", R.drawable.ic_redirect, R.drawable.bg_redirect, 0, 46));
        totalTiles.add(new GridModel("Special Class", R.drawable.ic_special_class, R.drawable.bg_special_class, 0, 48));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_courses_2, R.drawable.bg_courses_2, 0, 52));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_tile_36, R.drawable.bg_tile_36, 0, 53));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_tile_41, R.drawable.bg_tile_41, 0, 54));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_tile_49, R.drawable.bg_tile_49, 0, 56));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_tile_50, R.drawable.bg_tile_50, 0, 57));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_courses_3, R.drawable.bg_courses_3, 0, 59));
        totalTiles.add(new GridModel("Video Doubts", R.drawable.ic_video_doubts, R.drawable.bg_video_doubts, 0, 51));
        totalTiles.add(new GridModel("Blogs", R.drawable.ic_blogs, R.drawable.bg_blogs, 0, 55));
        totalTiles.add(new GridModel("Folder Level Courses", R.drawable.ic_folder_level_courses, R.drawable.bg_folder_level_courses, 0, 58));
        totalTiles.add(new GridModel("Shorts", R.drawable.ic_shorts, R.drawable.bg_shorts, 0, 60));
        // items gets its own list holding the same GridModel references, so trimming items later
        // leaves totalTiles intact.
        items.addAll(totalTiles);
    }

    /**
     * Wires the tile grid with two columns, zero spacing, and an adapter bound to items with this
     * fragment as click listener. It must run after items is trimmed, because the list saved under
     * HOME_TILES is items as it stands at this call, which is six tiles in the current flow.
     */
    private void initComponent(View view) {
        gridrecycle = view.findViewById(R.id.gridlist);
        // With six tiles and two columns, the grid shows three rows.
        gridrecycle.setLayoutManager(new GridLayoutManager(getContext(), 2));
        gridrecycle.addItemDecoration(new GridSpacingItemDecoration(2, DimensionUtils.dpToPx(context, 0)));
        // Fixed size tells RecyclerView that item changes won't resize the list itself, so it can
        // skip relaying out its parent.
        gridrecycle.setHasFixedSize(true);
        // Serialises the visible tiles to JSON, so any code that reads HOME_TILES from the same
        // preferences sees the current set.
        sharedpreferences.edit().putString("HOME_TILES", new Gson().toJson(items)).apply();
        HomeTileAdapter adapter = new HomeTileAdapter(getContext(), items, this);
        gridrecycle.setAdapter(adapter);
        // Only the view is looked up here; this class attaches no layout manager or adapter to it.
        featured_recycle = view.findViewById(R.id.featured_recycle);
    }

    /**
     * Shows the generic welcome string when no name is stored. Otherwise it fills the
     * greeting_format resource with the hello string and the name as AppUtils.formatName returns
     * it.
     */
    private void updateWelcomeText() {
        if (loginManager.getName() == null || loginManager.getName().isEmpty() || loginManager.getName().length() <= 0) {
            tv.setText(r.getString(R.string.welcome));
            return;
        }
        tv.setText(String.format(AppUtils.getString(R.string.greeting_format), r.getString(R.string.hello),
                AppUtils.formatName(loginManager.getName())));
    }

    /**
     * Flips the language between "en" and "hi"; any other stored language is left unchanged, but
     * the activity still restarts. The host is finished and started again with its own intent, so
     * the screen is rebuilt from scratch after the setting changes. Requires the fragment to be
     * attached, because context is cast to Activity and requireActivity throws otherwise.
     */
    private void toggleLanguage(View v) {
        if ("en".equals(settingViewModel.getLanguage())) {
            settingViewModel.setLanguage("hi");
        } else if ("hi".equals(settingViewModel.getLanguage())) {
            settingViewModel.setLanguage("en");
        }
        // Taken before finish so the relaunch carries the same action and extras the host was
        // started with.
        Intent intent = ((Activity) context).getIntent();
        requireActivity().finish();
        getActivity().startActivity(intent);
    }

    /**
     * Deletes index 6 repeatedly until six entries remain. A list of 55 loses 49 entries; a list
     * of six or fewer is left as is.
     */
    private void removeRemainingItems() {
        while (items.size() > 6) {
            items.remove(6);
        }
    }

    /**
     * Builds the message from the lower-cased type, so "Counselling" yields "No counselling";
     * contentType must be non-null.
     */
    private void showNoDataToast(String contentType) {
        Toast.makeText(getActivity(), "No " + contentType.toLowerCase(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates a new SettingsInterfaceImpl and stores it in the shared static field, overwriting
     * any earlier instance.
     */
    public void InitSettingsInterface() {
        settingsInterface = new SettingsInterfaceImpl(12);
    }

    /**
     * Assumes the host activity is MainActivity. Any other host makes the cast throw
     * ClassCastException, and a detached fragment gets null from getActivity here.
     */
    @Override
    public void hideDialog() {
        ((MainActivity) getActivity()).dismissPleaseWaitDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so onCreateView and the click handlers can reach resources and start activities
        // through the host.
        this.context = context;
    }

    /**
     * Loads preferences, creates the five view models scoped to this fragment, and starts the
     * category fetch. The view models survive configuration changes along with the fragment. This
     * runs before onCreateView, which relies on dashboardViewModel being set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedpreferences = AppUtils.getSharedPreferences(requireActivity());
        youtubeApis = new ArrayList<>();
        homeFragment = this;
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        counsellingViewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        courseViewModel.fetchCategories();
    }

    /**
     * Builds the view in a fixed order: look up views, set the greeting, build and trim the tiles,
     * bind the grid, then request slider data. The tile steps must keep this order. items.set
     * needs the full 55-tile list so that indices 0 to 5 exist, and trimming must come before
     * initComponent so only six tiles are bound and saved.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_home, container, false);
        r = context.getResources();
        loginManager = new LoginManager(context);
        tv = root.findViewById(R.id.textHome);
        sliderView = root.findViewById(R.id.imageSlider);
        cardSliderLayout = root.findViewById(R.id.relLayCardSlider);
        cardSlider = cardSliderLayout.findViewById(R.id.cardSlider);
        featuredVideoContainer = root.findViewById(R.id.featuredVideoContainer);
        languageHolder = root.findViewById(R.id.languageHolder);

        // welcome text
        if (loginManager.getName() == null || loginManager.getName().isEmpty() || loginManager.getName().length() <= 0) {
            tv.setText(r.getString(R.string.welcome));
        } else {
            String name = loginManager.getName();
            // Upper-cases the first character and lower-cases the rest, so "sAMPLE" becomes
            // "Sample". A one-character name works because substring(1) returns an empty string,
            // and an empty name cannot reach this line.
            name = name.substring(0, 1).toUpperCase().concat(name.substring(1).toLowerCase());
            // Html.fromHtml decodes any markup or entities in the name; %s then turns the result
            // into plain text, so formatting tags are dropped.
            tv.setText(String.format("%s, %s!", r.getString(R.string.hello), Html.fromHtml(name)));
        }
        // The language switch is hidden, so the click listener set below cannot be reached by a
        // tap while this stays GONE.
        languageHolder.setVisibility(View.GONE);

        items = new ArrayList<>();
        totalTiles = new ArrayList<>();
        addAllTiles();

        featuredVideoContainer.setVisibility(View.GONE);
        // Replaces the first six catalogue entries with the home set, in this order: Test Series,
        // Live Tests, Courses, PDF & Ebooks, Posts, Links. Setting the indices out of order gives
        // the same result, because each index is written exactly once.
        items.set(2, new GridModel("Courses", R.drawable.ic_courses, R.drawable.bg_courses, 0, 1));
        items.set(0, new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.bg_test_series, 0, 4));
        items.set(1, new GridModel("Live Tests", R.drawable.ic_live_tests, R.drawable.bg_daily_quiz, 0, 8));
        items.set(3, new GridModel("PDF & Ebooks", R.drawable.ic_pdf_ebooks, R.drawable.bg_pdf_ebooks, 0, 35));
        items.set(5, new GridModel("Links", R.drawable.ic_links, R.drawable.bg_links, 0, 40));
        // This Posts tile uses bg_posts, unlike the catalogue entry with id 43, which uses
        // bg_previous_year.
        items.set(4, new GridModel("Posts", R.drawable.ic_posts, R.drawable.bg_posts, 0, 43));

        // Drops every catalogue tile after index 5, leaving only the six set above.
        removeRemainingItems();

        initComponent(root);
        // Asks the dashboard view model for slider data, passing this fragment as the receiving
        // view; setSlider is the method that reads the result.
        dashboardViewModel.fetchSliderData(homeFragment, false);
        InitSettingsInterface();
        languageHolder.setOnClickListener(new ButtonClickListener(this, 21));
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Clears the stored host, so this fragment no longer references it after detach; any later
        // use of context throws a NullPointerException.
        context = null;
        super.onDetach();
    }

    /**
     * Refreshes the greeting each time the screen returns to the foreground, so a name stored
     * while another screen was open shows up.
     */
    @Override
    public void onResume() {
        super.onResume();
        androidx.fragment.app.a_2.t(sharedPreferences, "SELECTED_STUDYPASS");
        // Uses the same logic as updateWelcomeText.
        if (loginManager.getName() == null || loginManager.getName().isEmpty() || loginManager.getName().length() <= 0) {
            tv.setText(r.getString(R.string.welcome));
        } else {
            tv.setText(String.format(AppUtils.getString(R.string.greeting_format), r.getString(R.string.hello), AppUtils.formatName(loginManager.getName())));
        }
    }

    /**
     * Loads the API item list stored in preferences as JSON; the TypeToken supplies the generic
     * List type Gson needs, which a plain class literal cannot carry.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Type type = new TypeToken<List<YoutubeApiResponseItem>>() {
        }.getType();
        youtubeApis = new ArrayList<>();
        // When the key is missing, getString returns null and Gson gives null, so the next line
        // substitutes an empty list and the loop below runs zero times.
        youtubeApis = new Gson().fromJson(sharedpreferences.getString("YOUTUBE_API_LIST", null), type);
        if (youtubeApis == null) youtubeApis = new ArrayList<>();
        Common.error();
        for (int i = 0; i < youtubeApis.size(); i++) {
            youtubeApis.get(i).getAPIKEY();
            Common.error();
        }
    }

    @Override
    public void setCategories(List<CourseCategoryItem> categoryItems) {
    }

    /**
     * Opens the counselling screen only when data is non-empty, and otherwise shows "No
     * counselling". The data itself is not passed to the activity.
     */
    @Override
    public void setCounsellingData(List<CounsellingDataModel> data) {
        if (AppUtils.isEmpty(data)) {
            showNoDataToast("Counselling");
            return;
        }
        startActivity(new Intent(getContext(), CounsellingActivity.class));
    }

    /**
     * Reads slider items from the view model and fills whichever slider cardTypeSlider selects.
     * Visibility is set before the null check, so the chosen container shows even when there is no
     * data to fill it.
     */
    @Override
    public void setSlider() {
        sliderlist = dashboardViewModel.getSliderData();
        sliderView.setVisibility(cardTypeSlider ? View.GONE : View.VISIBLE);
        cardSliderLayout.setVisibility(cardTypeSlider ? View.VISIBLE : View.GONE);
        if (sliderlist == null) return;
        if (cardTypeSlider) {
            CardSliderAdapter adapter = new CardSliderAdapter(sliderlist);
            cardSlider.setAdapter(adapter);
        } else {
            // The image slider auto-cycles through the items and waits sliderDelay seconds on
            // each; white and gray dots mark the current slide and the others.
            SliderImageAdapter sliderImageAdapter = new SliderImageAdapter(getActivity(), sliderlist, false);
            sliderView.setSliderAdapter(sliderImageAdapter);
            sliderView.setIndicatorAnimation(IndicatorAnimation.WORM);
            sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            sliderView.setAutoCycleDirection(2);
            sliderView.setIndicatorSelectedColor(Color.WHITE);
            sliderView.setIndicatorUnselectedColor(Color.GRAY);
            sliderView.setScrollTimeInSec(sliderDelay);
            sliderView.startAutoCycle();
        }
    }

    /**
     * Follows the same pattern as setCounsellingData: empty data shows "No posts", and otherwise
     * FeedActivity opens without the data passed along.
     */
    @Override
    public void setView(List<FeedDataModel> data) {
        if (AppUtils.isEmpty(data)) {
            showNoDataToast("Posts");
            return;
        }
        // Uses the stored context, which is null once onDetach has run.
        startActivity(new Intent(context, FeedActivity.class));
    }

    /**
     * Empty; calls here change nothing.
     */
    public void noData() {
    }

    @Override
    public void click(FeedDataModel pos) {
    }

    /**
     * Routes a tile id, the last GridModel argument, to its screen. Ids with no case, such as 29,
     * 38 or 47, do nothing; ids 5 and 12 share a screen, as do 9 and 31.
     */
    @Override
    public void tileOnClick(int pos) {
        switch (pos) {
            case 1:
                // Declared inside case 1 but scoped to the whole switch block; later cases may use
                // it only after assigning it, because case 1's assignment does not run for them.
                Intent intent;
                // The flag read from AppConfig picks which of two course screens the Courses tile
                // opens.
                if (exampurStylePaidCourse) {
                    intent = new Intent(getContext(), ExampurStyleCourseActivity.class);
                } else {
                    intent = new Intent(getContext(), CourseActivity.class);
                }
                startActivity(intent);
                break;
            case 2:
                startActivity(new Intent(getContext(), FreeClassActivity.class));
                break;
            case 3:
                startActivity(new Intent(getContext(), NavigationLiveClassActivity.class));
                break;
            case 4:
                startActivity(new Intent(getContext(), TestSeriesActivity.class));
                break;
            case 5:
            case 12:
                startActivity(new Intent(getContext(), StudyMaterialActivity.class));
                break;
            case 6:
                startActivity(new Intent(getContext(), CurrentAffairsActivity.class));
                break;
            case 7:
                startActivity(new Intent(getContext(), DailyQuizActivity.class));
                break;
            case 8:
                startActivity(new Intent(getContext(), QuizTestSeriesActivity.class));
                break;
            case 9:
            case 31:
                startActivity(new Intent(getContext(), TimeTableVideoActivity.class));
                break;
            case 10:
                startActivity(new Intent(getContext(), BlogActivity.class));
                break;
            case 11:
                startActivity(new Intent(getContext(), PreviousYearsPaperActivity.class));
                break;
            case 13:
                startActivity(new Intent(getContext(), JobAlertActivity.class));
                break;
            case 14:
                intent = new Intent(getContext(), DoubtActivity.class);
                intent.putExtra("isMyDoubt", false);
                startActivity(intent);
                break;
            case 15:
                startActivity(new Intent(getContext(), NoteActivity.class));
                break;
            case 16:
                startActivity(new Intent(getContext(), CategorizedCourseActivity.class));
                break;
            case 17:
                // StudyMaterialActivity opens in different modes depending on its extras: isEBook
                // here, and the book flags in cases 19 and 37.
                intent = new Intent(getContext(), StudyMaterialActivity.class);
                intent.putExtra("isEBook", true);
                startActivity(intent);
                break;
            case 18:
                startActivity(new Intent(getContext(), QRScannerActivity.class));
                break;
            case 19:
                intent = new Intent(getContext(), StudyMaterialActivity.class);
                intent.putExtra("isBook", true);
                // Cases 19 and 37 set the same three keys, with opposite categorizedBook and
                // onlyBook values.
                intent.putExtra("categorizedBook", false);
                intent.putExtra("onlyBook", true);
                startActivity(intent);
                break;
            case 20:
                startActivity(new Intent(getContext(), YoutubeClassActivity2.class));
                break;
            case 21:
                startActivity(new Intent(getContext(), SyllabusActivity.class));
                break;
            case 22:
                startActivity(new Intent(getContext(), MockTestPDFActivity.class));
                break;
            case 23:
                AppUtils.openTelegramGroup(context, "");
                break;
            case 24:
                startActivity(new Intent(getContext(), HomeStoreActivity.class));
                break;
            case 25:
                startActivity(new Intent(getContext(), GoogleDriveCourseActivity.class));
                break;
            case 26:
                startActivity(new Intent(getContext(), TeachersActivity.class));
                break;
            case 27:
                intent = new Intent(getContext(), TestSeriesActivity.class);
                intent.putExtra("CTET", true);
                startActivity(intent);
                break;
            case 28:
                startActivity(new Intent(getContext(), TableActivity.class));
                break;
            case 30:
                startActivity(new Intent(getContext(), ZoomRecordActivity.class));
                break;
            case 32:
                intent = new Intent(getContext(), CourseActivity.class);
                intent.putExtra("is_paid_free_course", true);
                startActivity(intent);
                break;
            case 33:
                startActivity(new Intent(getContext(), AudioActivity.class));
                break;
            case 34:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                startActivity(intent);
                break;
            case 35:
                startActivity(new Intent(getContext(), PDFNotesDynamicActivity.class));
                break;
            case 36:
                intent = new Intent(getContext(), CourseActivity.class);
                // Cases 36, 41, 49 and 50 differ only in which paid filter key goes into the
                // extra.
                intent.putExtra("filter", paidCoursesFilterOneKey);
                startActivity(intent);
                break;
            case 37:
                intent = new Intent(getContext(), StudyMaterialActivity.class);
                intent.putExtra("isBook", true);
                intent.putExtra("categorizedBook", true);
                intent.putExtra("onlyBook", false);
                startActivity(intent);
                break;
            case 39:
                startActivity(new Intent(getContext(), ExternalBookActivity.class));
                break;
            case 40:
                startActivity(new Intent(getContext(), QuickLinksActivity.class));
                break;
            case 41:
                intent = new Intent(getContext(), CourseActivity.class);
                intent.putExtra("filter", paidCoursesFilterTwoKey);
                startActivity(intent);
                break;
            case 42:
                startActivity(new Intent(getContext(), CurrentAffairsByteActivity.class));
                break;
            case 43:
                startActivity(new Intent(getContext(), FeedActivity.class));
                break;
            case 44:
                startActivity(new Intent(getContext(), OfflineCenterActivity.class));
                break;
            case 45:
                startActivity(new Intent(getContext(), CounsellingActivity.class));
                break;
            case 46:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                intent.putExtra("url", "");
                startActivity(intent);
                break;
            case 48:
                startActivity(new Intent(getContext(), SpecialClassActivity.class));
                break;
            case 49:
                intent = new Intent(getContext(), CourseActivity.class);
                intent.putExtra("filter", paidCoursesFilterThreeKey);
                startActivity(intent);
                break;
            case 50:
                intent = new Intent(getContext(), CourseActivity.class);
                intent.putExtra("filter", paidCoursesFilterFourKey);
                startActivity(intent);
                break;
            case 51:
                startActivity(new Intent(getContext(), VideoDoubtActivity.class));
                break;
            case 52:
                // This plain entry does not write NEW_COURSE_FILTER, so a value saved by an
                // earlier filtered tap stays in preferences.
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;
            case 53:
                // apply() updates the in-memory preferences at once and writes to disk later, so a
                // read of the same preferences after this call already sees the new filter.
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterOneKey).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;
            case 54:
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterTwoKey).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;
            case 55:
                startActivity(new Intent(getContext(), NewBlogActivity.class));
                break;
            case 56:
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterThreeKey).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;
            case 57:
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterFourKey).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;
            case 58:
                startActivity(new Intent(getContext(), FolderLevelCoursesActivity.class));
                break;
            case 59:
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterFiveKey).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;
            case 60:
                startActivity(new Intent(getContext(), ShortsActivity.class));
                break;
        }
    }

    /**
     * Empty; a lead result passed here is not used.
     */
    public void insertLead(String result) {
    }

}
