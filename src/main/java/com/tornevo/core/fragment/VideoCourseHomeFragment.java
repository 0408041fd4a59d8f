/*
 * Builds a course home screen with a greeting, a category banner, an optional looping video, an
 * image or card slider, and a vertical course list. onCreateView binds the views. onViewCreated
 * then sets up the view models, the course adapter and the click and scroll listeners, and uses
 * cached app categories or requests them. setCategoryUI picks the category whose id equals the
 * LoginManager user id, and that category drives the banner, video and slider. Playback lives in
 * the player field plus the "VIDEO_MUTE" and "IS_VIDEO_PAUSED" preference keys that the mute,
 * pause, resume and scroll handlers read. The player is built in initHomeVideo, stopped in onPause
 * and onStop, rebuilt in onResume and released in onDestroyView.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardSliderBinding;
import app.binding.FragmentVideoCourseHomeBinding;
import app.callback.CourseView;
import app.callback.SliderView3;
import app.callback.UserCategoriesView;

import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.adapter.CardSliderAdapter;
import com.tornevo.core.adapter.CourseAdapter3;
import com.tornevo.core.adapter.CourseClickListener2;
import com.tornevo.core.adapter.SliderImageAdapter;
import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.video.VideoSize;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import config.AppConfig;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.text.StringsKt;

public final class VideoCourseHomeFragment extends CustomFragment implements CourseView, Player.Listener, UserCategoriesView, CourseClickListener2, SliderView3 {
    private final AppConfig configHelper = AppConfig.INSTANCE;
    private final String paidCoursesFilterOneKey = AppConfig.getPaidCoursesFilterOneKey();
    /**
     * Read once when the fragment is constructed; setSlider uses it to choose between the card
     * slider and the video card plus image slider.
     */
    private final boolean cardTypeSlider = AppConfig.isCardTypeSlider();
    private List<SliderModel> sliderList;
    private CourseAdapter3 courseAdapter;
    private ExoPlayer player;
    /**
     * Volume captured right after the player is built, before any muting, so unmuting can restore
     * it instead of leaving the player at 0.
     */
    private float playerOriginalVolume;
    private FragmentVideoCourseHomeBinding binding;
    private AppCategoryDataModel selectedAppCategory;
    private CourseViewModel courseViewModel;
    /**
     * Filled from the LoginManager user id, not from a category list, and compared with each
     * category id in setCategoryUI.
     */
    private String selectedAppCategoryID;
    private List<AppCategoryDataModel> appCategoriesList;

    /**
     * Public static forwarders that give other classes access to the private static handlers
     * further down; each passes the fragment instance explicitly.
     */
    public static void onPlayVideoClicked(VideoCourseHomeFragment instance, View view) {
        VideoCourseHomeFragment.onPlayClick(instance, view);
    }

    public static void onPauseVideoClicked(VideoCourseHomeFragment instance, View view) {
        VideoCourseHomeFragment.onPauseClick(instance, view);
    }

    public static void onScrollChanged(VideoCourseHomeFragment instance, NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        VideoCourseHomeFragment.onScrollChange(instance, v, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    public static void onMuteClicked(VideoCourseHomeFragment instance, View view) {
        VideoCourseHomeFragment.onMuteClick(instance, view);
    }

    public static void onResumeVideoClicked(VideoCourseHomeFragment instance, View view) {
        VideoCourseHomeFragment.onResumeClick(instance, view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // View models are created before anything that uses them: setCategoryUI and setCourses
        // both need courseViewModel or dashboardViewModel to be assigned.
        this.dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        this.courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        this.selectedAppCategoryID = AppUtils.orEmpty(LoginManager.getInstance().getUserId());
        // The adapter must exist before fetchAllCourses, because setCourses appends straight into
        // courseAdapter.courseList.
        this.setCoursesAdapter();
        this.appCategoriesList = this.dashboardViewModel.getSavedAppCategoryModel();
        // Cached categories are used at once. Otherwise getAppCategories is given this fragment as
        // callback, and the result comes back through setUserAppCategories.
        if (!AppUtils.isEmptyList(this.appCategoriesList)) {
            setCategoryUI(this.appCategoriesList);
        } else {
            this.dashboardViewModel.getAppCategories(this);
        }

        this.courseViewModel.fetchAllCourses(this);
        this.binding.playButton.setOnClickListener(new FragmentClickListener(this, 0));
        this.binding.muteButton.setOnClickListener(new FragmentClickListener(this, 1));
        this.binding.scrollView.setOnScrollChangeListener(new RefreshListener(this, 0));
        // pause and play buttons of the player controls
        this.binding.playerView.findViewById(2131362622).setOnClickListener(new FragmentClickListener(this, 2));
        this.binding.playerView.findViewById(2131362623).setOnClickListener(new FragmentClickListener(this, 3));

        if (!AppUtils.isNullOrEmpty(this.loginManager.getName())) {
            String userName = this.loginManager.getName();
            // Capitalises only the first letter, so "aLICE" becomes "Alice". A one-letter name
            // gives an empty second substring and stays one upper-case letter.
            String nameInFirstCase = userName.substring(0, 1).toUpperCase(Locale.getDefault()) + userName.substring(1).toLowerCase(Locale.getDefault());
            final String finalText = getResources().getString(R.string.hello);

            // Html.fromHtml turns the name into a Spanned, and String.format's %s then uses its
            // plain text, so any markup in the name is dropped from the greeting.
            this.binding.welcomeText.setText(String.format(AppUtils.getString(R.string.greeting_format), finalText, Html.fromHtml(nameInFirstCase)));
        } else {
            String finalText = getResources().getString(R.string.welcome);

            this.binding.welcomeText.setText(finalText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131559038, container, false);
        // each required child view is looked up in turn; the first missing one is reported
        int missingId = 2131362139;
        View cardSliderView = com.bumptech.glide.d_2.g(2131362139, view);
        if (cardSliderView != null) {
            CardSliderBinding cardSlider = CardSliderBinding.bind(cardSliderView);
            missingId = 2131362903;
            ImageView bannerImage = (ImageView) com.bumptech.glide.d_2.g(2131362903, view);
            if (bannerImage != null) {
                missingId = 2131362905;
                RecyclerView coursesRecycler = (RecyclerView) com.bumptech.glide.d_2.g(2131362905, view);
                if (coursesRecycler != null) {
                    missingId = 2131362906;
                    CardView videoCard = (CardView) com.bumptech.glide.d_2.g(2131362906, view);
                    if (videoCard != null) {
                        missingId = 2131362907;
                        ImageView playButton = (ImageView) com.bumptech.glide.d_2.g(2131362907, view);
                        if (playButton != null) {
                            // The layout root is itself the NestedScrollView, so it is passed to
                            // the binding both as root and as scrollView.
                            NestedScrollView scrollView = (NestedScrollView) view;
                            missingId = 2131364103;
                            PlayerView playerView = (PlayerView) com.bumptech.glide.d_2.g(2131364103, view);
                            if (playerView != null) {
                                missingId = 2131364115;
                                SliderView imageSlider = (SliderView) com.bumptech.glide.d_2.g(2131364115, view);
                                if (imageSlider != null) {
                                    missingId = 2131364835;
                                    ImageView muteButton = (ImageView) com.bumptech.glide.d_2.g(2131364835, view);
                                    if (muteButton != null) {
                                        missingId = 2131364858;
                                        TextView welcomeText = (TextView) com.bumptech.glide.d_2.g(2131364858, view);
                                        if (welcomeText != null) {
                                            this.binding = new FragmentVideoCourseHomeBinding(scrollView, cardSlider, bannerImage,
                                                    coursesRecycler, videoCard, playButton, scrollView, playerView, imageSlider,
                                                    muteButton, welcomeText);
                                            return scrollView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId always holds the ID of the last lookup tried. For example, if the PlayerView
        // is absent, the thrown message names that view's resource entry.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing here and setting player to null lets the later null checks in onPause, onStop
        // and the click handlers skip a player that is gone.
        this.releasePlayer();
    }

    private boolean checkPermission() {
        int result = androidx.core.content.ContextCompat.checkSelfPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE");
        return result == 0;
    }

    /**
     * Both the exam category and the filter key are upper-cased in the default locale, so case
     * differences disappear before StringsKt.contains compares them. filterValue true keeps the items that
     * pass the test and false keeps the rest, so the two modes split any list between them. A null
     * exam category or a null filter key throws here.
     */
    private List<CourseModel> filterCategory(List<? extends CourseModel> courseModelList, boolean filterValue) {
        List<CourseModel> list = new ArrayList<>();
        if (filterValue) {
            for (CourseModel item : courseModelList) {
                String exam = item.getExamCategory();
                Intrinsics.checkNotNullExpressionValue(exam, "getExamCategory(...)");
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                String examUpper = exam.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(examUpper, "toUpperCase(...)");
                String filterKey = this.paidCoursesFilterOneKey;
                Locale keyLocale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(keyLocale, "getDefault(...)");
                String filterKeyUpper = filterKey.toUpperCase(keyLocale);
                Intrinsics.checkNotNullExpressionValue(filterKeyUpper, "toUpperCase(...)");
                if (StringsKt.contains(examUpper, filterKeyUpper, false)) {
                    list.add(item);
                }
            }
        } else {
            for (CourseModel item : courseModelList) {
                String exam = item.getExamCategory();
                Intrinsics.checkNotNullExpressionValue(exam, "getExamCategory(...)");
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                String examUpper = exam.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(examUpper, "toUpperCase(...)");
                String filterKey = this.paidCoursesFilterOneKey;
                Locale keyLocale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(keyLocale, "getDefault(...)");
                String filterKeyUpper = filterKey.toUpperCase(keyLocale);
                Intrinsics.checkNotNullExpressionValue(filterKeyUpper, "toUpperCase(...)");
                if (!StringsKt.contains(examUpper, filterKeyUpper, false)) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * Defaults to unmuted when the "VIDEO_MUTE" key was never written.
     */
    private boolean getCachedMuteData() {
        return this.sharedPreferences.getBoolean("VIDEO_MUTE", false);
    }

    /**
     * Defaults to not paused, so scrolling may start playback until the pause button has been
     * pressed.
     */
    private boolean homeVideoIsPaused() {
        return this.sharedPreferences.getBoolean("IS_VIDEO_PAUSED", false);
    }

    private void initHomeVideo(String videoUrl) {
        try {
            // No video URL means the whole video card is hidden (8 is View.GONE) and no player is
            // built.
            if (AppUtils.isNullOrEmpty(videoUrl)) {
                this.binding.videoCard.setVisibility(8);
                return;
            }

            this.binding.videoCard.setVisibility(0);

            I6.a_2.b();

            // Any earlier player is released before a new one is built, because onResume calls
            // this method again while the old instance still exists.
            if (this.player != null) this.player.release();

            DefaultBandwidthMeter.Builder bandwidthMeterBuilder = new DefaultBandwidthMeter.Builder(this.context);
            DefaultBandwidthMeter bandwidthMeter = bandwidthMeterBuilder.build();

            DefaultLoadControl.Builder loadControlBuilder = new DefaultLoadControl.Builder();
            // Allocates buffer memory in 64 KiB segments and trims the allocator on reset.
            loadControlBuilder.setAllocator(new DefaultAllocator(true, 65536));
            // In ExoPlayer's order these are the minimum and maximum buffer (60 s and 120 s), then
            // the buffer needed to start playback (2.5 s) and to resume after a rebuffer (5 s).
            loadControlBuilder.setBufferDurationsMs(60000, 120000, 2500, 5000);
            loadControlBuilder.setPrioritizeTimeOverSizeThresholds(false);
            // Keeps no back buffer, so seeking backwards means loading again.
            loadControlBuilder.setBackBuffer(0, false);
            DefaultLoadControl loadControl = loadControlBuilder.build();

            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this.context);
            playerBuilder.setBandwidthMeter(bandwidthMeter);
            playerBuilder.setLoadControl(loadControl);

            this.player = playerBuilder.build();

            this.binding.playerView.setPlayer(player);

            Uri uri = Uri.parse(videoUrl);
            ProgressiveMediaSource mediaSource = AppUtils.createMediaSource(this.context, uri);
            this.player.prepare(mediaSource);
            this.binding.playerView.setResizeMode(0);
            // Repeat mode 2 is REPEAT_MODE_ALL, so the single video loops.
            this.player.setRepeatMode(2);

            // The volume is stored before setMute runs. If the order were swapped, a cached mute
            // would store 0 and unmuting could never bring the sound back.
            this.playerOriginalVolume = this.player.getVolume();
            // The video is prepared but does not start; playback begins only through the play
            // button, the resume button or a scroll that finds the player visible.
            this.player.setPlayWhenReady(false);

            this.setMute(this.getCachedMuteData());
        } catch (Exception e) {
            // Any failure while building the player hides the video card instead of leaving an
            // empty player on screen.
            this.binding.videoCard.setVisibility(8);
            e.toString();
            I6.a_2.b();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause and onStop stop the player, and a stopped ExoPlayer must be prepared again, so
        // the player is rebuilt from the selected category's video. A non-null player means
        // initHomeVideo already ran with that category.
        if (this.player != null) {
            this.initHomeVideo(this.selectedAppCategory.getVideo());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.player != null) {
            this.player.stop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.player != null) {
            this.player.stop();
        }
    }

    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    public void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public void onClick(CourseModel courseModel) {
        Intrinsics.checkNotNullParameter(courseModel, "model");
        courseViewModel.setSelectedCourse(courseModel);
        // A course whose isPaid value is exactly "1" opens MyCourseActivity with its ids. Any
        // other value opens CourseExploreActivity with the selected category and the whole course
        // model.
        if (Intrinsics.areEqual(courseModel.getIsPaid(), "1")) {
            Intent intent = new Intent(this.context, MyCourseActivity.class);
            intent.putExtra("courseid", courseModel.getId());
            intent.putExtra("testid", courseModel.getTest_series_id());
            intent.putExtra("isPurchased", "1");
            this.startActivity(intent);
        } else {
            Intent intent = new Intent(this.context, CourseExploreActivity.class);
            intent.putExtra("appCategoryModel", selectedAppCategory);
            intent.putExtra("courseModel", courseModel);
            intent.putExtra("isPurchased", "0");
            this.startActivity(intent);
        }
    }

    /**
     * From here to onVolumeChanged, the Player.Listener callbacks have empty bodies, so player
     * events trigger no work in this fragment.
     */
    @Override
    public void onCues(CueGroup cueGroup) {
    }

    @Override
    @Deprecated
    public void onCues(List cueGroup) {
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {
    }

    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    @Override
    public void onPlayerError(PlaybackException error) {
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    @Deprecated
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
    }

    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
    }

    @Deprecated
    public void onSeekProcessed() {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public void onVolumeChanged(float volume) {
    }

    private static void onPlayClick(VideoCourseHomeFragment fragment, View view) {
        fragment.playPlayer();
        // Hides the clicked view once playback is requested.
        view.setVisibility(8);
    }

    private static void onMuteClick(VideoCourseHomeFragment fragment, View view) {
        // Toggles against the stored flag rather than the current player volume, so the button
        // follows whatever was saved last.
        if (fragment.getCachedMuteData()) fragment.setMute(false);
        else fragment.setMute(true);
    }

    private static void onScrollChange(VideoCourseHomeFragment fragment, NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Runs on every scroll event. Playback continues only while the player view is visible and
        // the user has not paused; otherwise playback is paused without touching the paused flag.
        if (AppUtils.isViewVisible(fragment.binding.playerView) && !fragment.homeVideoIsPaused()) fragment.playPlayer();
        else fragment.pausePlayer();
    }

    private static void onPauseClick(VideoCourseHomeFragment fragment, View view) {
        fragment.pausePlayer();
        // Writes the same key that homeVideoIsPaused reads, so a manual pause holds while
        // scrolling until the resume button is pressed.
        androidx.fragment.app.a_2.v(fragment.sharedPreferences, "IS_VIDEO_PAUSED", true);
    }

    private static void onResumeClick(VideoCourseHomeFragment fragment, View view) {
        fragment.playPlayer();
        androidx.fragment.app.a_2.v(fragment.sharedPreferences, "IS_VIDEO_PAUSED", false);
    }

    private void pausePlayer() {
        // Only the playWhenReady flag changes, so the loaded media and position are kept.
        if (this.player != null) this.player.setPlayWhenReady(false);
    }

    private void playPlayer() {
        if (this.player != null) this.player.setPlayWhenReady(true);
    }

    private void releasePlayer() {
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
    }

    private void setCategoryUI(List<AppCategoryDataModel> appCategoryDataModels) {
        // The loop does not stop at the first match, so if two categories share the id the last
        // one wins.
        for (AppCategoryDataModel appCategory : appCategoryDataModels) {
            if (Intrinsics.areEqual(appCategory.getId(), this.selectedAppCategoryID)) {
                this.selectedAppCategory = appCategory;
                this.courseViewModel.setSelectedAppCategoryModel(appCategory);
            }
        }
        AppUtils.loadImage(this.context, this.binding.bannerImage, this.selectedAppCategory.getBanner());
        // The video card is shown here and then set again by setSlider, so when cardTypeSlider is
        // true the card ends up hidden even with a video URL.
        this.initHomeVideo(this.selectedAppCategory.getVideo());
        // The first setSlider call uses whatever slider data the dashboard view model already
        // holds, before fetchSliderData runs.
        this.setSlider();
        this.dashboardViewModel.fetchSliderData(this, false);
    }

    private void setCoursesAdapter() {
        this.binding.coursesRecycler.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = this.binding.coursesRecycler;
        this.getContext();
        // Orientation 1 is vertical and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        this.binding.coursesRecycler.setHasFixedSize(true);
        this.courseAdapter = new CourseAdapter3(this, this, this);
        this.binding.coursesRecycler.setAdapter(this.courseAdapter);
    }

    /**
     * When no player exists, neither the icon, the volume nor the stored flag changes.
     */
    private void setMute(boolean isMuted) {
        if (this.player != null) {
            if (isMuted) {
                Glide.with(this).load(Integer.valueOf(2131231617)).into(this.binding.muteButton);
                this.player.setVolume(0.0F);
            } else {
                Glide.with(this).load(Integer.valueOf(2131231910)).into(this.binding.muteButton);
                this.player.setVolume(this.playerOriginalVolume);
            }

            // Stores the new state under the key getCachedMuteData reads, so the next player built
            // in initHomeVideo starts with the same mute state.
            androidx.fragment.app.a_2.v(this.sharedPreferences, "VIDEO_MUTE", isMuted);
        }
    }

    @Override
    public void userCategoryUpdated() {
    }

    @Override
    public void setSelectedCourse(CourseModel model) {
    }

    @Override
    public void setCourseSubs(List<CourseModel> model) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void setCourses(List<CourseModel> courseModelList) {
        Intrinsics.checkNotNullParameter(courseModelList, "courseModelList");
        // Appends without clearing, so a second callback adds its courses after the first. Passing
        // false keeps courses whose exam category does not contain the filter key: with a key of
        // "pro", "PRO-A" is dropped and "basic" is kept.
        this.courseAdapter.courseList.addAll(this.filterCategory(courseModelList, false));
        this.courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLayoutForNoConnection() {
    }

    @Override
    public void hideDialog() {
    }

    @Override
    public void setSlider() {
        // Visibility is set even when the list is empty, so the card slider or video card still
        // toggles while no adapter is attached.
        this.sliderList = this.dashboardViewModel.getSliderData();
        this.binding.videoCard.setVisibility(this.cardTypeSlider ? View.GONE : View.VISIBLE);
        this.binding.cardSlider.rootLayout.setVisibility(this.cardTypeSlider ? View.VISIBLE : View.GONE);
        if (!AppUtils.isEmptyList(this.sliderList)) {
            if (this.cardTypeSlider) {
                CardSliderAdapter cardSliderAdapter = new CardSliderAdapter(this.sliderList);
                this.binding.cardSlider.viewPager.setAdapter(cardSliderAdapter);
            } else {
                SliderImageAdapter sliderImageAdapter = new SliderImageAdapter(this.getActivity(), this.sliderList, false);
                this.binding.imageSlider.setSliderAdapter(sliderImageAdapter);
                this.binding.imageSlider.setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType.WORM);
                this.binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                this.binding.imageSlider.setAutoCycleDirection(2);
                this.binding.imageSlider.setIndicatorSelectedColor(-1);
                this.binding.imageSlider.setIndicatorUnselectedColor(-7829368);
                // Each slide stays for 10 seconds before auto-cycling moves on.
                this.binding.imageSlider.setScrollTimeInSec(10);
                this.binding.imageSlider.startAutoCycle();
            }
        }
    }

    @Override
    public void setUserAppCategories(List<AppCategoryDataModel> categories) {
        // An empty or missing category list leaves the screen unchanged; the banner, video and
        // slider are set up only when categories arrive.
        if (!AppUtils.isEmptyList(categories)) this.setCategoryUI(categories);
    }
}
