/*
 * Builds the home screen of the course app: a greeting, an image or card slider, a list of course
 * categories, an instructor list and a horizontal strip of special classes, plus a YouTube search
 * with a randomly chosen stored API key. In onCreate the view models start fetching with this
 * fragment as the callback, and results return through the implemented interfaces (setCategories,
 * setCourses, setInstructors, getSpecialClasses and others). onCreateView then binds the views and
 * draws whatever the view models and shared preferences already hold. Courses can only be drawn
 * once categories are known, so setCategories and setCourses wait for each other. Categories,
 * sliders and API keys fall back to JSON cached in shared preferences.
 */
package com.tornevo.core.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.CategoriesDialogView;
import app.callback.ClickView;
import app.callback.CourseView;
import app.callback.InstructorsView;
import app.callback.SliderView3;
import app.callback.SpecialClassesView;
import config.AppConfig;
import reporting.ErrorReporter;
import app.network.ApiService;
import app.network.ApiClient;
import settings.SettingsInterfaceImpl;

import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.adapter.CardSliderAdapter;
import com.tornevo.core.adapter.CourseCategoryAdapter;
import com.tornevo.core.adapter.InstructorAdapter;
import com.tornevo.core.adapter.SliderImageAdapter;
import com.tornevo.core.adapter.SpecialClassAdapter;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.LiveUpcomingRecordedModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.UpcomingLiveModel;
import com.tornevo.core.model.YoutubeApiResponseItem;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.tornevo.core.viewmodel.SpecialClassViewModel;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Implements six callback interfaces so view models and adapters can call back into this one
 * object; it is passed as "this" to the fetches and to CourseCategoryAdapter.
 */
public class HorizontalCoursesHomeFragment extends CustomFragment implements CategoriesDialogView, CourseView, InstructorsView, SpecialClassesView, ClickView, SliderView3 {

    public static final String TAG = "HorizontalCoursesHomeFragment";

    private Context context;

    private TextView instructor;

    private RelativeLayout languageHolder;

    private RecyclerView coursesRecycler, instructorRecycler;

    Type type;

    private Resources resources;

    private SharedPreferences sharedpreferences;

    private List<SliderModel> sliderlist;
    SliderView sliderView;
    private View cardSliderLayout;
    private CardSliderViewPager cardSlider;
    /**
     * Read once when the fragment is constructed; setSlider uses it to show either the card slider
     * or the auto-cycling image slider, never both.
     */
    private final boolean cardTypeSlider = AppConfig.isCardTypeSlider();

    private Runnable runnable = null;
    private Handler handler = new Handler();
    private boolean isAutoSliderRunning = false;
    private boolean isDragged = false;
    private boolean sliderTimer = true;
    private int currentPage = 0;

    private CourseCategoryAdapter mAdapter;
    private InstructorAdapter instructorAdapter;
    private Dialog dialog;

    private CourseViewModel courseViewModel;
    private DashboardViewModel dashboardViewModel;
    private SettingViewModel settingViewModel;
    private SpecialClassAdapter specialClassAdapter;
    /**
     * Static, so it is shared by every instance of this fragment; InitSettingsInterface replaces
     * it each time a view is created, and the most recent view creation wins.
     */
    public static SettingsInterface settingsInterface;
    private SpecialClassViewModel specialClassViewModel;

    private List<CourseCategoryItem> categories;
    private RecyclerView specialClassRecycler;
    private InstructorAdapter upTeacherAdapter;
    View root;

    private TextView specialClassHeading;
    /**
     * Self-reference handed to SpecialClassAdapter so the adapter can call back into this
     * fragment; assigned in onCreate, before any view exists.
     */
    private HorizontalCoursesHomeFragment horizontalCoursesHomeFragment;

    private List<YoutubeApiResponseItem> youtubeApis;
    TextView tv;
    private AppConfig configHelper = AppConfig.INSTANCE;
    /**
     * Overwritten by selectApi with the key it picks from youtubeApis, then sent as the key
     * argument of the search request.
     */
    String YOUTUBE_API_KEY_ = "";
    String FETCH_CHANNEL_ID = "YOUR_CHANNEL_ID";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept until onDetach sets it to null; onCreateView, initComponent and selectApi read it,
        // so they must run while the fragment is attached.
        this.context = context;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set before onCreateView, because setCourses and setSlider read cached JSON from
        // these preferences.
        sharedpreferences = AppUtils.getSharedPreferences(requireActivity());
        youtubeApis = new ArrayList<>();
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        specialClassViewModel = new ViewModelProvider(this).get(SpecialClassViewModel.class);

        // These requests start before any view exists; their answers come back through the
        // callback methods, so setCategories checks that the courses recycler has been bound
        // before drawing.
        courseViewModel.fetchAllCourses(this);
        courseViewModel.fetchCategories(this);
        dashboardViewModel.getInstructors(this, 0);
        horizontalCoursesHomeFragment = this;
        dashboardViewModel.fetchSliderData(this, false);
    }

    LoginManager loginManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_course_home, container, false);
        // Stored in a field because noData, loadingData and the special class callbacks look up
        // the special class recycler from it later, outside onCreateView.
        this.root = root;
        resources = context.getResources();
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        // Gson needs this TypeToken to rebuild a generic List<SliderModel> from the cached JSON in
        // setSlider.
        type = new TypeToken<List<SliderModel>>() {
        }.getType();
        loginManager = new LoginManager(context);
        // Must run before setCourses and setInstructors below, which use the recyclers and the
        // heading that it binds.
        initComponent(root);
        tv = root.findViewById(R.id.greet_tv);
        sliderView = root.findViewById(R.id.imageSlider);
        cardSliderLayout = root.findViewById(R.id.cardSliderLayout);
        cardSlider = cardSliderLayout.findViewById(R.id.slider);
        // The isEmpty and length checks test the same thing. The name is cased as first letter
        // upper and the rest lower, for example "aNNA" becomes "Anna", and a one-letter name keeps
        // just that letter.
        if (loginManager.getName() != null && !loginManager.getName().isEmpty() && loginManager.getName().length() > 0) {

            String st = loginManager.getName();
            String capital = st.substring(0, 1).toUpperCase() + st.substring(1).toLowerCase();

            String greetMsg = resources.getString(R.string.hello_user);
            // The name goes through Html.fromHtml, so markup in it is rendered rather than shown
            // as text. onResume rewrites this text in a different format, "greeting Anna !", and
            // that is the version the user ends up seeing.
            tv.setText(String.format("%s, %s!", greetMsg, Html.fromHtml(capital)));
        } else {
            tv.setText(resources.getString(R.string.hello_guest_tv));
        }
        setSlider();
        InitSettingsInterface();
        // Draws from whatever the view models already hold; a null or empty list hides the section
        // until a callback delivers data.
        setCourses(courseViewModel.getAllCourse());
        setInstructors(dashboardViewModel.getAllInstructors());
        return root;
    }


    private void initComponent(View root) {
        dialog = new Dialog(context);
        instructor = root.findViewById(R.id.instructor);
        specialClassHeading = root.findViewById(R.id.special_class_heading);
        coursesRecycler = root.findViewById(R.id.course_category_recycler);
        instructorRecycler = root.findViewById(R.id.instructor_recycler);
    }

    public void InitSettingsInterface() {
        // Creates a new instance on every call and stores it in the static field, replacing any
        // earlier instance for all fragments.
        settingsInterface = new SettingsInterfaceImpl(26);
    }

    /**
     * Static accessor for another fragment's view model; it returns null if that fragment has not
     * reached onCreate.
     */
    public static DashboardViewModel getDashboardViewModel(HorizontalCoursesHomeFragment fragment) {
        return fragment.dashboardViewModel;
    }

    private boolean checkData(UpcomingLiveModel upcomingLiveModel) {
        // True only when both the live and upcoming lists are empty. The size and isEmpty tests
        // are equivalent, and a null list throws NullPointerException.
        return (upcomingLiveModel.getLive().size() == 0 || upcomingLiveModel.getLive().isEmpty()) && (upcomingLiveModel.getUpcoming().size() == 0 || upcomingLiveModel.getUpcoming().isEmpty());

    }

    private boolean checkData(LiveUpcomingRecordedModel liveUpcomingRecordedModel) {
        // Same test as above, extended to the recorded list: true only when all three lists are
        // empty.
        return (liveUpcomingRecordedModel.getLive().size() == 0 || liveUpcomingRecordedModel.getLive().isEmpty()) && (liveUpcomingRecordedModel.getUpcoming().size() == 0 || liveUpcomingRecordedModel.getUpcoming().isEmpty()) && (liveUpcomingRecordedModel.getRecorded().size() == 0 || liveUpcomingRecordedModel.getRecorded().isEmpty());
    }

    public void noData() {
        // The recycler is looked up from root on each call because initComponent does not bind it.
        specialClassRecycler = root.findViewById(R.id.special_class_recycler);
        specialClassRecycler.setVisibility(View.GONE);
        specialClassHeading.setVisibility(View.GONE);
    }

    /**
     * The second list comes first: getSpecialClasses passes (live, upcoming), so live [A] and
     * upcoming [B, C] give [B, C, A], with upcoming before live.
     */
    private List<LiveVideoModel> combineData(List<LiveVideoModel> list1, List<LiveVideoModel> list2) {

        List<LiveVideoModel> newList = new ArrayList<>();
        newList.addAll(list2);
        newList.addAll(list1);
        return newList;
    }

    /**
     * Order is list2, list1, list3: upcoming, then live, then recorded. For example live [A],
     * upcoming [B], recorded [C] give [B, A, C].
     */
    private List<LiveVideoModel> combineData(List<LiveVideoModel> list1, List<LiveVideoModel> list2, List<LiveVideoModel> list3) {

        List<LiveVideoModel> newList = new ArrayList<>();
        newList.addAll(list2);
        newList.addAll(list1);
        newList.addAll(list3);
        return newList;
    }

    @Override
    public void setCategories(List<CourseCategoryItem> categoryList) {
        // A null or empty list keeps any earlier categories and only dismisses the host's
        // please-wait dialog, which requires the host to be MainActivity and still attached.
        if (categoryList != null && !categoryList.isEmpty()) {
            this.categories = categoryList;
            // The courses may have come first and waited for these categories.
            if (mAdapter == null && coursesRecycler != null) {
                setCourses(courseViewModel.getAllCourse());
            }
        } else {
            ((MainActivity) getActivity()).dismissPleaseWaitDialog();
        }
    }

    @Override
    public void setSelectedCourse(CourseModel model) {
        courseViewModel.setSelectedCourse(model);

    }

    @Override
    public void setSelectedRecordVideo(AllRecordModel model) {
        specialClassViewModel.setSelectedRecordVideo(model);
    }

    @Override
    public void loadingData(boolean isLoading) {
        // While loading, the whole special class section, both heading and list, is hidden; it is
        // shown again once loading ends.
        specialClassRecycler = root.findViewById(R.id.special_class_recycler);
        if (isLoading) {
            specialClassRecycler.setVisibility(View.GONE);
            specialClassHeading.setVisibility(View.GONE);
        } else {
            specialClassRecycler.setVisibility(View.VISIBLE);
            specialClassHeading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Drops any pending callback so the handler cannot run it after the fragment is destroyed.
        if (this.runnable != null)
            handler.removeCallbacks(runnable);
        super.onDestroy();
    }


    @Override
    public void getSpecialClasses(UpcomingLiveModel upcomingLiveModel) {
        if (checkData(upcomingLiveModel)) {
            noData();
        } else {
            specialClassRecycler = root.findViewById(R.id.special_class_recycler);
            specialClassRecycler.setVisibility(View.VISIBLE);
            specialClassHeading.setVisibility(View.VISIBLE);
            // A horizontal list with a PagerSnapHelper settles on one card at a time after each
            // swipe.
            specialClassRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(specialClassRecycler);
            // The true flag and the shared dialog are passed through to the adapter unchanged; the
            // adapter reports clicks back to this fragment.
            specialClassAdapter = new SpecialClassAdapter(getContext(), combineData(upcomingLiveModel.getLive(), upcomingLiveModel.getUpcoming()), dialog, true, horizontalCoursesHomeFragment);
            specialClassRecycler.setAdapter(specialClassAdapter);
        }
    }

    @Override
    public void getSpecialRecordedClasses(LiveUpcomingRecordedModel liveUpcomingRecordedModel) {
        if (checkData(liveUpcomingRecordedModel)) {
            noData();
        } else {
            specialClassRecycler = root.findViewById(R.id.special_class_recycler);
            specialClassRecycler.setVisibility(View.VISIBLE);
            specialClassHeading.setVisibility(View.VISIBLE);
            specialClassRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(specialClassRecycler);
            specialClassAdapter = new SpecialClassAdapter(getContext(), combineData(liveUpcomingRecordedModel.getLive(), liveUpcomingRecordedModel.getUpcoming(), liveUpcomingRecordedModel.getRecorded()), dialog, true, horizontalCoursesHomeFragment);
            specialClassRecycler.setAdapter(specialClassAdapter);
        }
    }

    @Override
    public void setCourseSubs(List<CourseModel> courseList) {
    }

    @Override
    public void setCourses(List<CourseModel> courseList) {
        if (courseList != null && !courseList.isEmpty()) {
            // Categories from the view model take priority. The cached ALL_CATEGORIES_LIST JSON is
            // used only when setCategories has not supplied any.
            if (categories == null) {
                categories = new Gson().fromJson(sharedpreferences.getString("ALL_CATEGORIES_LIST", ""), new TypeToken<List<CourseCategoryItem>>() {
                }.getType());
            }
            // With no categories from either source, nothing is drawn; setCategories later
            // retries, because mAdapter is still null.
            if (categories == null) {
                return;
            }
            courseList.size();
            ErrorReporter.log();

            // A new adapter is built on every call, with this fragment passed for each of its four
            // callback parameters.
            mAdapter = new CourseCategoryAdapter(getContext(), categories, courseList, this, this, this, this);
            coursesRecycler.setVisibility(View.VISIBLE);
            // A vertical list of categories, each holding its own courses from courseList.
            coursesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            coursesRecycler.setHasFixedSize(true);
            coursesRecycler.setAdapter(mAdapter);
        } else {
            coursesRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLayoutForNoConnection() {
    }

    @Override
    public void setInstructors(List<InstructorDataItem> instructorDataItems) {
        if (instructorDataItems != null && !instructorDataItems.isEmpty()) {
            instructorDataItems.size();
            ErrorReporter.log();
            instructorRecycler.setVisibility(View.VISIBLE);
            instructor.setVisibility(View.VISIBLE);
            instructorRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            instructorRecycler.setHasFixedSize(true);
            // Keeps up to 20 off-screen rows bound, so scrolling back does not rebind them.
            instructorRecycler.setItemViewCacheSize(20);
            instructorAdapter = new InstructorAdapter(getContext(), false);
            instructorAdapter.setItems(instructorDataItems);
            instructorRecycler.setAdapter(instructorAdapter);
        } else {
            instructorRecycler.setVisibility(View.GONE);
            instructor.setVisibility(View.GONE);
        }
    }

    public void onClick(View view, CourseCategoryItem item, int position) {
    }

    @Override
    public void onClick(View view, String colorCode, int position) {
        ((MainActivity) requireActivity()).showAllCourses(colorCode);
    }

    @Override
    public void hideDialog() {
        ((MainActivity) getActivity()).dismissPleaseWaitDialog();
    }

    @Override
    public void onDetach() {
        // From here on, code that reads context, such as initComponent or selectApi, gets null.
        context = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the greeting on each resume, so a name change made elsewhere shows up. For
        // example "jOHN" gives "greeting John !", without the comma or Html.fromHtml used in
        // onCreateView.
        if (loginManager.getName() != null && !loginManager.getName().isEmpty() && loginManager.getName().length() > 0) {

            tv.setText(resources.getString(R.string.hello_user) + " " + loginManager.getName().substring(0, 1).toUpperCase() + loginManager.getName().substring(1).toLowerCase() + " !");
        } else {
            tv.setText(resources.getString(R.string.hello_guest_tv));
        }
    }

    @Override
    public void setSlider() {
        // With no SLIDER_LIST key, the default null is passed to Gson, which returns null, and the
        // slider stays empty.
        sliderlist = new Gson().fromJson(sharedpreferences.getString("SLIDER_LIST", null), type);
        // Visibility is set before the null check, so the chosen slider stays on screen even when
        // it has no data.
        sliderView.setVisibility(cardTypeSlider ? View.GONE : View.VISIBLE);
        cardSliderLayout.setVisibility(cardTypeSlider ? View.VISIBLE : View.GONE);
        if (sliderlist != null) {
            if (cardTypeSlider) {
                CardSliderAdapter adapter = new CardSliderAdapter(sliderlist);
                cardSlider.setAdapter(adapter);
            } else {
                SliderImageAdapter adapter = new SliderImageAdapter(getActivity(), sliderlist, false);
                sliderView.setSliderAdapter(adapter);
                sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
                sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                sliderView.setAutoCycleDirection(2);
                sliderView.setIndicatorSelectedColor(Color.WHITE);
                sliderView.setIndicatorUnselectedColor(Color.GRAY);
                // Auto-cycling moves to the next image every 10 seconds.
                sliderView.setScrollTimeInSec(10);
                sliderView.startAutoCycle();
            }
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Type youtubeApiListType = new TypeToken<List<YoutubeApiResponseItem>>() {
        }.getType();
        youtubeApis = new ArrayList<>();
        // Cached key list from YOUTUBE_API_LIST; when it is missing, Gson returns null and the
        // next check swaps in an empty list, so the loop and selectApi never see null.
        youtubeApis = new Gson().fromJson(sharedpreferences.getString("YOUTUBE_API_LIST", null), youtubeApiListType);
        if (youtubeApis == null) {
            youtubeApis = new ArrayList<>();
        }
        ErrorReporter.log();
        for (int i = 0; i < youtubeApis.size(); i++) {
            youtubeApis.get(i).getAPIKEY();
            ErrorReporter.log();
        }
        // Runs once per view creation, so each new view may pick a different key.
        selectApi();
    }

    // Picks one of the stored YouTube API keys at random and requests the channel's latest videos.
    public void selectApi() {
        if (youtubeApis != null && !youtubeApis.isEmpty()) {
            Random random = new Random();
            // nextInt(size) returns 0 to size-1; with 3 stored keys the index is 0, 1 or 2, each
            // equally likely.
            int randomIndex = random.nextInt(youtubeApis.size());
            if (youtubeApis != null) {
                YOUTUBE_API_KEY_ = youtubeApis.get(randomIndex).getAPIKEY();
                String.valueOf(randomIndex);
                ErrorReporter.log();
            }

            ApiService api = ApiClient.getInstance(context).getApi();
            // Asks the YouTube search endpoint for snippet and id parts of the channel's items,
            // newest first, at most 20. enqueue runs the request asynchronously, and the response
            // goes to a CourseRefreshListener built with this fragment.
            api.searchYoutube("snippet,id", YOUTUBE_API_KEY_, FETCH_CHANNEL_ID, "date", 20)
                    .enqueue((retrofit2.Callback) new CourseRefreshListener(this, 4));
        }
    }

}
