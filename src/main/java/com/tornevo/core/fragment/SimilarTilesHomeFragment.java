/*
 * Builds a home screen with a greeting, an image slider that is either a card pager or an
 * auto-cycling slider, and a three-column grid of six fixed tiles. onCreateView checks every
 * required child view, then creates the binding and the DashboardViewModel. onViewCreated sets up
 * shared preferences, login data, the settings view model and the tile lists. It then runs
 * setSlider, generateList, populateTiles and setUpAdapter, where each of the last three reads what
 * the one before filled. The slider is first drawn from JSON cached in shared preferences, and
 * fetchSliderData is then called with this fragment as the callback. The greeting is rebuilt from
 * the stored user name on every onResume.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardSliderBinding;
import app.binding.SimilarTilesHomeBinding;
import app.callback.CategoriesDialogView;
import app.callback.SliderView3;
import config.AppConfig;
import settings.SettingsInterfaceImpl;
import display.DimensionUtils;

import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.adapter.CardSliderAdapter;
import com.tornevo.core.adapter.HomeTileAdapter;
import com.tornevo.core.adapter.SliderImageAdapter;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.GridSpacingItemDecoration;
import com.tornevo.core.utils.LoginManager;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.bumptech.glide.d_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SimilarTilesHomeFragment extends CustomFragment implements CategoriesDialogView, SliderView3 {
    public static final String TAG = "SimilarTilesHomeFragment";
    /**
     * Holds this same instance, set in onViewCreated, and is passed to fetchSliderData as the
     * callback.
     */
    private SimilarTilesHomeFragment similarTilesHomeFragment;
    /**
     * Set in onAttach and cleared in onDetach, so updateGreeting, switchLanguage and setUpAdapter
     * only work while the fragment is attached.
     */
    private Context context;

    private SimilarTilesHomeBinding binding;
    private SharedPreferences sharedPreferences;
    /**
     * Gson needs this captured type for List<SliderModel>, because the list's element type is
     * erased at runtime.
     */
    private Type type;

    private LoginManager loginManager;
    private SettingViewModel settingViewModel;
    private DashboardViewModel dashboardViewModel;
    private HomeTileAdapter adapter;
    private List<GridModel> homeTiles;
    private List<String> similarHomeTileNames;
    private List<Integer> similarHomeTileDrawables;
    private List<Integer> similarHomeTileBg;
    private List<SliderModel> sliderList;
    private AppConfig configHelper = AppConfig.INSTANCE;
    /**
     * Fixed per instance: true shows the card slider and hides the image slider container, and
     * false does the reverse.
     */
    private final boolean cardTypeSlider = AppConfig.isCardTypeSlider();

    /**
     * Static, so one value is shared by every instance of this fragment.
     */
    public static SettingsInterface settingsInterface;


    /**
     * Replaces the shared static settingsInterface with a new SettingsInterfaceImpl built from 17.
     */
    public void InitSettingsInterface() {
        settingsInterface = new SettingsInterfaceImpl(17);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for later lookups of resources, preferences and the host activity; onDetach clears
        // it.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against container without attaching it; the root must be a LinearLayout for the
        // binding.
        View view = inflater.inflate(2131559322, container, false);
        // Id reported when a required child view is missing
        int missingId = 2131362139;
        View cardSliderView = d_2.g(2131362139, view);
        if (cardSliderView != null) {
            CardSliderBinding cardSlider = CardSliderBinding.bind(cardSliderView);
            missingId = 2131362861;
            RecyclerView tilesRecycler = (RecyclerView) d_2.g(2131362861, view);
            if (tilesRecycler != null) {
                missingId = 2131363059;
                RelativeLayout languageButton = (RelativeLayout) d_2.g(2131363059, view);
                if (languageButton != null) {
                    missingId = 2131363450;
                    LinearLayout sliderContainer = (LinearLayout) d_2.g(2131363450, view);
                    if (sliderContainer != null) {
                        missingId = 2131364115;
                        SliderView sliderView = (SliderView) d_2.g(2131364115, view);
                        if (sliderView != null) {
                            missingId = R.id.zone_title;
                            // The title view is only checked for presence; the binding does not
                            // keep it.
                            if ((TextView) d_2.g(R.id.zone_title, view) != null) {
                                missingId = 2131364744;
                                TextView greetingText = (TextView) d_2.g(2131364744, view);
                                if (greetingText != null) {
                                    binding = new SimilarTilesHomeBinding((LinearLayout) view, cardSlider, tilesRecycler,
                                            languageButton, sliderContainer, sliderView, greetingText);
                                    // Created here rather than in onViewCreated and scoped to this
                                    // fragment, so it already exists when onViewCreated calls
                                    // fetchSliderData.
                                    dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);

                                    return binding.rootLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        similarTilesHomeFragment = this;
        sharedPreferences = AppUtils.getSharedPreferences(context);
        loginManager = new LoginManager(context);
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);

        // Initialize lists
        homeTiles = new ArrayList<>();
        similarHomeTileNames = new ArrayList<>();
        similarHomeTileDrawables = new ArrayList<>();
        similarHomeTileBg = new ArrayList<>();

        // The language button starts as GONE, and a GONE view receives no clicks until it is made
        // visible.
        binding.languageButton.setVisibility(View.GONE);

        binding.languageButton.setOnClickListener(v -> switchLanguage(v));

        // setSlider only reads preferences and the binding. generateList must come before
        // populateTiles, which indexes the three lists, and populateTiles fills homeTiles before
        // setUpAdapter passes it to the adapter.
        setSlider();
        generateList();
        populateTiles();
        setUpAdapter();

        // Fetch slider data
        dashboardViewModel.fetchSliderData(similarTilesHomeFragment, false);
    }

    /**
     * Fills three parallel lists by position: index i of names, icons and backgrounds describes
     * the same tile, so all three must keep six entries in the same order.
     */
    private void generateList() {
        similarHomeTileNames.add("Live");
        similarHomeTileNames.add("1 on 1");
        similarHomeTileNames.add("Pre Recorded");
        similarHomeTileNames.add("Diet & Workout Chart");
        similarHomeTileNames.add("Yoga");
        similarHomeTileNames.add("HIIT & Functional");

        similarHomeTileDrawables.add(R.drawable.bolt_white);
        similarHomeTileDrawables.add(R.drawable.user);
        similarHomeTileDrawables.add(R.drawable.play_white);
        similarHomeTileDrawables.add(R.drawable.trending_plus_white);
        similarHomeTileDrawables.add(R.drawable.heart_white);
        similarHomeTileDrawables.add(R.drawable.dumbbell_white);

        similarHomeTileBg.add(R.drawable.bg_red_dark);
        similarHomeTileBg.add(R.drawable.bg_yellow_dark);
        similarHomeTileBg.add(R.drawable.bg_teal_dark);
        similarHomeTileBg.add(R.drawable.bg_purple_dark);
        similarHomeTileBg.add(R.drawable.bg_blue_dark);
        similarHomeTileBg.add(R.drawable.bg_green_dark);
    }

    private void setUpAdapter() {
        // Three columns, so the six tiles form two rows of three.
        binding.tilesRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.tilesRecycler.addItemDecoration(
                new GridSpacingItemDecoration(3, DimensionUtils.dpToPx(context, 0)));
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself.
        binding.tilesRecycler.setHasFixedSize(true);
        // Receives homeTiles after it has been filled, together with the fragment's context; the
        // third argument is null.
        adapter = new HomeTileAdapter(getContext(), homeTiles, null);
        binding.tilesRecycler.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Update UI components on resume
        updateGreeting();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Cleared before super so the fragment keeps no activity reference after detach; any
        // context-based call after this point would hit null.
        context = null;
        super.onDetach();
    }

    private void updateGreeting() {

        // For example, a stored name "xYZ" becomes "Xyz" and is shown after the
        // hi_user_exclamation string, followed by " !". A null or empty name shows the plain
        // hi_user string instead.
        if (loginManager.getName() != null && !loginManager.getName().isEmpty()
                && loginManager.getName().length() > 0) {
            String userName = loginManager.getName();
            userName = userName.substring(0, 1).toUpperCase() + userName.substring(1).toLowerCase();
            binding.greetingText
                    .setText(context.getResources().getString(R.string.hi_user_exclamation) + " " + userName + " !");
        } else {
            binding.greetingText.setText(context.getResources().getString(R.string.hi_user));
        }
    }

    private void switchLanguage(View v) {
        // Toggles only between en and hi; any other stored language is left unchanged, although
        // the activity still restarts.
        if ("en".equals(settingViewModel.getLanguage()))
            settingViewModel.setLanguage("hi");
        else if ("hi".equals(settingViewModel.getLanguage()))
            settingViewModel.setLanguage("en");

        // Restart activity
        Intent intent = ((Activity) context).getIntent();
        // The intent is read before finishing, and the activity is then relaunched with that same
        // intent.
        requireActivity().finish();
        getActivity().startActivity(intent);
    }

    private void populateTiles() {
        // For example, i = 2 produces the "Pre Recorded" tile with play_white on bg_teal_dark and
        // 2 as its last argument. The loop is bounded by the names list, so the other two lists
        // need at least as many entries.
        for (int i = 0; i < similarHomeTileNames.size(); i++)
            homeTiles.add(new GridModel(similarHomeTileNames.get(i), similarHomeTileDrawables.get(i), similarHomeTileBg.get(i), 0, i));
    }

    @Override
    public void setSlider() {
        // The anonymous TypeToken subclass captures the full generic type List<SliderModel>.
        type = (new TypeToken<List<SliderModel>>() {
        }.getType());
        // Reads the JSON saved under SLIDER_LIST. A missing key gives null, which Gson returns as
        // a null list, so no slider adapter is set.
        sliderList = (new Gson()).fromJson(sharedPreferences.getString("SLIDER_LIST", null), type);
        // Visibility is set before the null check, so the chosen slider area shows even when no
        // cached data exists.
        binding.sliderContainer.setVisibility(this.cardTypeSlider ? View.GONE : View.VISIBLE);
        binding.cardSlider.rootLayout.setVisibility(this.cardTypeSlider ? View.VISIBLE : View.GONE);

        if (sliderList != null) {
            if (this.cardTypeSlider) {
                CardSliderAdapter adapter = new CardSliderAdapter(this.sliderList);
                binding.cardSlider.viewPager.setAdapter(adapter);
            } else {
                SliderImageAdapter sliderAdapter = new SliderImageAdapter(getActivity(), sliderList, false);

                binding.sliderView.setSliderAdapter(sliderAdapter);
                binding.sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
                binding.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                binding.sliderView.setAutoCycleDirection(2);
                binding.sliderView.setIndicatorSelectedColor(Color.WHITE);
                binding.sliderView.setIndicatorUnselectedColor(Color.GRAY);
                // The image slider advances every 10 seconds once startAutoCycle runs.
                binding.sliderView.setScrollTimeInSec(10);
                binding.sliderView.startAutoCycle();
            }

        }
    }

    @Override
    public void setCategories(List<CourseCategoryItem> pCategories) {

    }

    /**
     * Casts the host to MainActivity; any other host activity throws ClassCastException here.
     */
    @Override
    public void hideDialog() {
        ((MainActivity) getActivity()).dismissPleaseWaitDialog();
    }
}
