/*
 * Shows one course's folder contents and its sub-courses in two lists, and answers the view-model
 * callbacks that deliver courses, folders and videos. onViewCreated must run first: it gets the
 * three view models and builds both adapters, then either draws cached courses for the saved
 * filter and refetches one second later, or asks for the folder courses straight away. Each course
 * result goes through setFolderCourses, which takes the first course and asks for the contents of
 * currentFolderId. setCourseContentsV2 uses parentFolderId to tell a first response, which opens
 * the first folder, from a later one, which is drawn. onResume refetches when the shared
 * RefreshFlags values have changed since the last check.
 */
package com.tornevo.core.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.adapter.ContentListener;
import com.tornevo.core.adapter.ContentsAdapter;
import com.tornevo.core.adapter.SubCourseAdapter;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FolderCourseContentsModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.callback.CourseContentsView;
import app.callback.FolderCoursesView;
import app.callback.FragmentCallback;
import app.callback.PopupView;
import app.callback.VideoDetailsLoaderView;
import app.callback.VideoDetailsView;
import app.callback.VideoPositionView;
import config.AppConfig;
import app.binding.ContentsFragmentBinding;
import state.RefreshFlags;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the view-model callback for course, folder and video results, and as the click and
 * position listener handed to ContentsAdapter, so every result lands back in this one instance.
 */
public final class BonusContentsFragment extends CustomFragment implements CourseContentsView, ContentListener, VideoDetailsLoaderView, FolderCoursesView, VideoPositionView {
    private ContentsFragmentBinding binding;
    private ContentsAdapter contentsAdapter;
    private CourseModel currentCourse;
    /**
     * Folder whose contents are requested next; it starts at the text "-1" until a response
     * supplies a real folder id.
     */
    private String currentFolderId;
    private final AppConfig configHelper;
    private String courseId;
    private FolderCourseViewModel folderCourseViewModel;
    private FragmentCallback callback;
    private boolean isFolderCourse;
    /**
     * Null until the first non-empty contents or parent response, which lets setCourseContentsV2
     * tell an initial folder listing from the contents to be drawn; setParentContents resets it to
     * null.
     */
    private String parentFolderId;
    private SubCourseAdapter subCourseAdapter;
    /**
     * Last list drawn by setCourseContentsV2, kept after its played flags were set.
     */
    private List<? extends AllRecordModel> videoListData;
    /**
     * Written only by setVideoPosition, from the adapter's position callback.
     */
    private Integer adapterClickedPosition;
    private VideoRecordViewModel videoRecordViewModel;
    /**
     * Snapshot of the global refresh toggle, compared in onResume to detect a change made
     * elsewhere while this fragment was away.
     */
    private boolean previousRefreshValue;
    /**
     * Read once at construction, so a later change to the config does not affect an existing
     * fragment.
     */
    private final boolean enableRecaptchaOnVideo;
    private VideoQuizViewModel videoQuizViewModel;

    /**
     * Taking the toggle snapshot here means a flip between construction and the first onResume
     * already triggers a refetch.
     */
    public BonusContentsFragment() {
        super();
        this.currentFolderId = "-1";
        this.videoListData = new ArrayList();
        this.adapterClickedPosition = 0;
        this.courseId = "";
        this.configHelper = AppConfig.INSTANCE;
        this.previousRefreshValue = RefreshFlags.refreshToggle;
        this.enableRecaptchaOnVideo = AppConfig.isRecaptchaOnVideoEnabled();
    }

    /**
     * Run from the delayed handler in onViewCreated after cached courses are drawn, so fresh
     * folder courses replace the cache; it ends in an exception if the view model is unset.
     */
    private static final void reloadFolderContents$lambda$1(final BonusContentsFragment fragment) {
        FolderCourseViewModel folderCourseViewModel = fragment.folderCourseViewModel;
        if (folderCourseViewModel == null) {
            f5.i.n("folderCourseViewModel");
            throw null;
        }
        folderCourseViewModel.getFolderCoursesContent(fragment, 0);
    }

    @Override
    public void updateVideoView(String videoId, int views) {
        VideoRecordViewModel videoRecordViewModel = this.videoRecordViewModel;
        if (videoRecordViewModel == null) {
            f5.i.n("videoRecordViewModel");
            throw null;
        }
        videoRecordViewModel.updateVideoViews(this, videoId, views);
    }

    /**
     * Empty on purpose of the code shown: onViewCreated wraps it as the adapter's cover click
     * action, so cover taps have no effect.
     */
    public final void onCourseCoverClick() {
    }

    public final FragmentCallback getCallback() {
        return this.callback;
    }

    public final void setCallback(final FragmentCallback fragmentCallback) {
        this.callback = fragmentCallback;
    }

    @Override
    public void getHlsLinks(final String id, final PopupView listener) {
        f5.i.f((Object)id, "id");
        f5.i.f((Object)listener, "listener");
        VideoRecordViewModel videoRecordViewModel = this.videoRecordViewModel;
        if (videoRecordViewModel == null) {
            f5.i.n("videoRecordViewModel");
            throw null;
        }
        videoRecordViewModel.getHlsLinks(id, listener, this);
    }

    public final boolean getPreviousRefreshValue() {
        return this.previousRefreshValue;
    }

    @Override
    public void getVideoDetailsById(final VideoDetailsView listener, final String courseId, final String ytFlag, final String videoId, final String folderWiseCourse) {
        f5.i.f((Object)listener, "listener");
        f5.i.f((Object)courseId, "courseId");
        f5.i.f((Object)ytFlag, "ytFlag");
        f5.i.f((Object)videoId, "videoId");
        f5.i.f((Object)folderWiseCourse, "folderWiseCourse");
        VideoRecordViewModel videoRecordViewModel = this.videoRecordViewModel;
        if (videoRecordViewModel == null) {
            f5.i.n("videoRecordViewModel");
            throw null;
        }
        videoRecordViewModel.getVideoDetailsById(listener, courseId, ytFlag, videoId, true);
    }

    /**
     * Parses the paid flag as an integer, so "1" and "01" both give "1" and any other number gives
     * "0"; text that is not a number makes parseInt throw NumberFormatException, and an unset
     * course ends in an exception.
     */
    public final String isPurchased() {
        final CourseModel currentCourse = this.currentCourse;
        if (currentCourse != null) {
            final String isPaid = currentCourse.getIsPaid();
            f5.i.e((Object)isPaid, "getIsPaid(...)");
            if (Integer.parseInt(isPaid) == 1) {
                return "1";
            }
            return "0";
        }
        else {
            f5.i.n("currentCourse");
            throw null;
        }
    }

    @Override
    public boolean isScreenshotEnabled() {
        final int flags = this.requireActivity().getWindow().getAttributes().flags;
        if (!sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false) && (flags & 0x2000) == 0x0) {
            Toast.makeText(this.getActivity(), AppUtils.getStringResource(2132018323), 0).show();
            return true;
        }
        return false;
    }

    // Marks each record as played when its id is in the stored map of played videos.
    private final void isVideoPresent(final List<? extends AllRecordModel> list) {
        final Gson gson = new Gson();
        // Does nothing once the fragment is detached, since requireActivity would throw then.
        if (this.isAdded()) {
            final SharedPreferences preferences = AppUtils.getSharedPreferences(this.requireActivity());
            if (preferences != null) {
                final String string = preferences.getString("FOLDER_PLAYED_VIDEO", "");
                final Type type = new TypeToken<HashMap<String, Object>>() {}.getType();
                HashMap map;
                // A missing or empty stored string gives an empty map, so every record is marked
                // "0".
                if (string != null && string.length() > 0) {
                    map = (HashMap) gson.fromJson(string, type);
                }
                else {
                    map = new HashMap<>();
                }
                for (final AllRecordModel model : list) {
                    final String id = model.getId();
                    // With a stored map {"v7": ...}, a record with id v7 gets "1" and one with id
                    // v8 gets "0"; a JSON null yields a null map and is treated the same as empty.
                    model.setIs_played(map != null && map.containsKey(id) ? "1" : "0");
                }
            }
            else {
                Toast.makeText(this.requireActivity(), "local data is null", 0).show();
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        f5.i.f((Object)layoutInflater, "inflater");
        this.binding = ContentsFragmentBinding.inflate(layoutInflater);
        final LinearLayout root = this.binding.getRoot();
        f5.i.e((Object)root, "getRoot(...)");
        return (View)root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the helper each time the fragment resumes, not just once.
        if (this.enableRecaptchaOnVideo) {
            com.facebook.login.v_2.k(this.requireActivity());
        }
        // Compares values only: one flip since the snapshot (false then true) refetches, but two
        // flips bring the toggle back to the snapshot value and no refetch happens.
        if (RefreshFlags.refreshToggle != this.previousRefreshValue) {
            FolderCourseViewModel folderCourseViewModel = this.folderCourseViewModel;
            if (folderCourseViewModel == null) {
                f5.i.n("folderCourseViewModel");
                throw null;
            }
            folderCourseViewModel.getFolderCoursesContent(this, 0);
            this.previousRefreshValue = RefreshFlags.refreshToggle;
        }
        // A one-shot request: the current folder is reloaded and the flag is cleared, so later
        // resumes skip this step until something sets it again.
        if (RefreshFlags.refreshFolderContents) {
            this.getFolderContents();
            RefreshFlags.refreshFolderContents = false;
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        f5.i.f((Object)view, "view");
        super.onViewCreated(view, bundle);
        // Each provider is scoped to this fragment, so the view models live as long as the
        // fragment does, not the activity.
        this.folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        this.videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        this.videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        final Bundle arguments = this.getArguments();
        String string;
        if (arguments != null) {
            string = arguments.getString("vod_course_id", "");
        }
        else {
            string = null;
        }
        // With no arguments bundle, string is null and String.valueOf turns it into the
        // four-letter text "null", not an empty string.
        this.courseId = String.valueOf(string);
        // requireArguments throws IllegalStateException when the fragment has no arguments, so the
        // boolean read here assumes a bundle was supplied.
        this.isFolderCourse = this.requireArguments().getBoolean("isFolderCourse");
        boolean b;
        // On a new instance currentCourse is still unset, so the adapter starts as not purchased
        // until setFolderCourses sets its isPurchased field.
        final CourseModel currentCourse = this.currentCourse;
        if (currentCourse != null) {
            final String isPaid = currentCourse.getIsPaid();
            f5.i.e((Object)isPaid, "getIsPaid(...)");
            b = Integer.parseInt(isPaid) == 1;
        }
        else {
            b = false;
        }
        final Context context = this.context;
        final Dialog dialog = new Dialog(context);
        final Context context2 = this.context;
        f5.i.e((Object)context2, "context");
        final FragmentActivity requireActivity = this.requireActivity();
        f5.i.e((Object)requireActivity, "requireActivity(...)");
        // Wraps onCourseCoverClick as the cover click action given to the adapter.
        final androidx.activity.G coverClick = new androidx.activity.G(0, this, BonusContentsFragment.class, "onCourseCoverClick", "onCourseCoverClick()V", 0, 2);
        // This fragment is passed in three listener positions, so adapter clicks, position changes
        // and video requests all come back to its methods.
        this.contentsAdapter = new ContentsAdapter(this, dialog, context2, b, this, this, requireActivity, coverClick);
        final ContentsFragmentBinding binding = this.binding;
        if (binding == null) {
            f5.i.n("binding");
            throw null;
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        final ContentsFragmentBinding binding2 = this.binding;
        if (binding2 == null) {
            f5.i.n("binding");
            throw null;
        }
        final ContentsAdapter contentsAdapter = this.contentsAdapter;
        if (contentsAdapter == null) {
            f5.i.n("contentsAdapter");
            throw null;
        }
        binding2.recyclerView.setAdapter(contentsAdapter);
        // Sub-course taps do nothing here, like cover taps.
        this.subCourseAdapter = new SubCourseAdapter(subCourse -> { });
        binding2.subCoursesView.setLayoutManager(new LinearLayoutManager(this.context));
        binding2.subCoursesView.setAdapter(this.subCourseAdapter);
        final ContentsFragmentBinding binding3 = this.binding;
        if (binding3 == null) {
            f5.i.n("binding");
            throw null;
        }
        binding3.recyclerView.setHasFixedSize(true);
        // The saved filter key chooses which cached course list the view model returns.
        final String string2 = sharedPreferences.getString("NEW_COURSE_FILTER", "");
        f5.i.c((Object)string2);
        final FolderCourseViewModel folderCourseViewModel = this.folderCourseViewModel;
        if (folderCourseViewModel == null) {
            f5.i.n("folderCourseViewModel");
            throw null;
        }
        // No cached courses for the filter: fetch folder courses and stop, leaving
        // setFolderCourses to run when the result arrives.
        if (AppUtils.isListEmpty(folderCourseViewModel.getCacheFilterCourses(string2))) {
            final FolderCourseViewModel folderCourseViewModel2 = this.folderCourseViewModel;
            if (folderCourseViewModel2 == null) {
                f5.i.n("folderCourseViewModel");
                throw null;
            }
            folderCourseViewModel2.getFolderCoursesContent(this, 0);
            return;
        }
        final FolderCourseViewModel folderCourseViewModel3 = this.folderCourseViewModel;
        if (folderCourseViewModel3 == null) {
            f5.i.n("folderCourseViewModel");
            throw null;
        }
        final List<CourseModel> cacheFilterCourses = folderCourseViewModel3.getCacheFilterCourses(string2);
        final FolderCourseViewModel folderCourseViewModel4 = this.folderCourseViewModel;
        if (folderCourseViewModel4 == null) {
            f5.i.n("folderCourseViewModel");
            throw null;
        }
        // Draws the cached courses at once; the size argument is passed but not used by
        // setFolderCourses.
        this.setFolderCourses(cacheFilterCourses, folderCourseViewModel4.getCacheFilterCourses(string2).size());
        // Queued on the main looper about 1000 ms later, so a fragment whose view model is unset
        // by then ends in an exception inside the handler.
        new Handler(Looper.getMainLooper()).postDelayed(() -> reloadFolderContents$lambda$1(this), 1000L);
    }

    /**
     * Public entry for a full reload; it asks for the folder courses again, which then flow
     * through setFolderCourses and fetch the current folder's contents.
     */
    public final void refreshContent() {
        final FolderCourseViewModel folderCourseViewModel = this.folderCourseViewModel;
        if (folderCourseViewModel != null) {
            folderCourseViewModel.getFolderCoursesContent(this, 0);
            return;
        }
        f5.i.n("folderCourseViewModel");
        throw null;
    }

    /**
     * Same effect as setCallback but rejects a null callback.
     */
    public final void setApiCallback(final FragmentCallback apiCallback) {
        f5.i.f((Object)apiCallback, "apiCallback");
        this.callback = apiCallback;
    }

    @Override
    public void setCourseContents(final List<FolderCourseContentsModel> contents, final String parentId) {
        f5.i.f((Object)contents, "contents");
        f5.i.f((Object)parentId, "parentId");
    }

    @Override
    public void setCourseContentsV2(final List<? extends AllRecordModel> contents, final String parentId) {
        f5.i.f((Object)contents, "contents");
        f5.i.f((Object)parentId, "parentId");
        if (!AppUtils.isListEmpty(contents)) {
            if (this.parentFolderId == null) {
                // Only the first item's id is used; any other items in this first response are not
                // drawn.
                this.currentFolderId = contents.get(0).getId();
                this.getFolderContents();
            }
            else {
                final ContentsFragmentBinding binding = this.binding;
                if (binding == null) {
                    f5.i.n("binding");
                    throw null;
                }
                binding.recyclerView.setVisibility(0);
                final ContentsFragmentBinding binding2 = this.binding;
                if (binding2 == null) {
                    f5.i.n("binding");
                    throw null;
                }
                ((RelativeLayout) binding2.noData.container).setVisibility(8);
                this.videoListData = contents;
                // Played flags are set on the records before they are copied into the adapter, so
                // the copied list carries them.
                this.isVideoPresent(contents);
                final ContentsAdapter contentsAdapter = this.contentsAdapter;
                if (contentsAdapter == null) {
                    f5.i.n("contentsAdapter");
                    throw null;
                }
                // The adapter gets its own ArrayList holding the same records, so later changes to
                // this list do not change the adapter's list.
                contentsAdapter.contents = new ArrayList<>(contents);
                contentsAdapter.notifyDataSetChanged();
            }
            // Set after both branches, so it is this assignment that moves the next response into
            // the drawing branch.
            this.parentFolderId = contents.get(0).getParentId();
            // With direct access on, the extra view is shown only for a course whose paid flag is
            // exactly "0"; an unset course ends in an exception here.
            if (sharedPreferences.getBoolean("DIRECT_CONTENT_ACCESS", false)) {
                final CourseModel currentCourse = this.currentCourse;
                if (currentCourse == null) {
                    f5.i.n("currentCourse");
                    throw null;
                }
                if (currentCourse.getIsPaid().equals("0")) {
                    final ContentsFragmentBinding binding3 = this.binding;
                    if (binding3 == null) {
                        f5.i.n("binding");
                        throw null;
                    }
                    binding3.directAccessView.setVisibility(0);
                }
            }
        }
        else {
            // An empty response keeps the given parent id and switches to the "No Contents"
            // message with the list hidden.
            this.parentFolderId = parentId;
            final ContentsFragmentBinding binding4 = this.binding;
            if (binding4 == null) {
                f5.i.n("binding");
                throw null;
            }
            ((RelativeLayout) binding4.noData.container).setVisibility(0);
            final ContentsFragmentBinding binding5 = this.binding;
            if (binding5 == null) {
                f5.i.n("binding");
                throw null;
            }
            ((TextView) binding5.noData.message).setText("No Contents");
            final ContentsFragmentBinding binding6 = this.binding;
            if (binding6 == null) {
                f5.i.n("binding");
                throw null;
            }
            binding6.recyclerView.setVisibility(8);
        }
        // The callback runs after both empty and non-empty responses, including the first one that
        // only starts a nested fetch.
        final FragmentCallback callback = this.callback;
        if (callback != null) {
            callback.onContentsLoaded();
        }
    }

    @Override
    public void setFolderCourse(final CourseModel courseModel) {
    }

    @Override
    public void setFolderCourses(final List<? extends CourseModel> list, final int n) {
        if (list != null) {
            this.currentCourse = list.get(0);
            // courseId from the arguments wins; the first course's id is used only when the stored
            // id is empty.
            if (AppUtils.isEmptyString(this.courseId)) {
                final CourseModel currentCourse = this.currentCourse;
                if (currentCourse == null) {
                    f5.i.n("currentCourse");
                    throw null;
                }
                this.courseId = currentCourse.getId();
            }
            final ContentsAdapter contentsAdapter = this.contentsAdapter;
            if (contentsAdapter == null) {
                f5.i.n("contentsAdapter");
                throw null;
            }
            final CourseModel currentCourse2 = this.currentCourse;
            if (currentCourse2 == null) {
                f5.i.n("currentCourse");
                throw null;
            }
            final String isPaid = currentCourse2.getIsPaid();
            f5.i.e((Object)isPaid, "getIsPaid(...)");
            // Same rule as isPurchased: the adapter treats the course as bought only when the paid
            // flag parses to 1.
            contentsAdapter.isPurchased = (Integer.parseInt(isPaid) == 1);
            contentsAdapter.notifyDataSetChanged();
            final ContentsFragmentBinding binding = this.binding;
            if (binding == null) {
                f5.i.n("binding");
                throw null;
            }
            final CourseModel currentCourse3 = this.currentCourse;
            if (currentCourse3 == null) {
                f5.i.n("currentCourse");
                throw null;
            }
            final String courseName = currentCourse3.getCourseName();
            binding.courseTitle.setText((CharSequence)courseName);
            final ContentsFragmentBinding binding2 = this.binding;
            if (binding2 == null) {
                f5.i.n("binding");
                throw null;
            }
            // A new layout manager and the same adapter are set again on each call, on top of the
            // setup in onViewCreated.
            binding2.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
            final ContentsFragmentBinding binding3 = this.binding;
            if (binding3 == null) {
                f5.i.n("binding");
                throw null;
            }
            final ContentsAdapter contentsAdapter2 = this.contentsAdapter;
            if (contentsAdapter2 == null) {
                f5.i.n("contentsAdapter");
                throw null;
            }
            binding3.recyclerView.setAdapter(contentsAdapter2);
            final CourseModel currentCourse4 = this.currentCourse;
            if (currentCourse4 == null) {
                f5.i.n("currentCourse");
                throw null;
            }
            // A free course (paid flag exactly "0") that is a combo hides the list and returns
            // before any contents request, so setCourseContentsV2 never runs for it.
            if (currentCourse4.getIsPaid().equals("0")) {
                final CourseModel currentCourse5 = this.currentCourse;
                if (currentCourse5 == null) {
                    f5.i.n("currentCourse");
                    throw null;
                }
                if (currentCourse5.getIsCombo() == 1) {
                    final ContentsFragmentBinding binding4 = this.binding;
                    if (binding4 == null) {
                        f5.i.n("binding");
                        throw null;
                    }
                    binding4.recyclerView.setVisibility(8);
                    return;
                }
            }
            final ContentsFragmentBinding binding5 = this.binding;
            if (binding5 == null) {
                f5.i.n("binding");
                throw null;
            }
            binding5.recyclerView.setVisibility(0);
            final FolderCourseViewModel folderCourseViewModel = this.folderCourseViewModel;
            if (folderCourseViewModel != null) {
                // Requests the contents of currentFolderId with 0 as the second argument, whereas
                // getFolderContents passes -1.
                folderCourseViewModel.getFolderCoursesContentsV2(this, 0, this.courseId, this.currentFolderId, null);
            }
            else {
                f5.i.n("folderCourseViewModel");
                throw null;
            }
        }
    }

    @Override
    public void setFolderFilterFourCourses(final List<? extends CourseModel> list, final int n, final boolean b) {
    }

    @Override
    public void setFolderFilterOneCourses(final List<? extends CourseModel> list, final int n, final boolean b) {
    }

    @Override
    public void setFolderFilterThreeCourses(final List<? extends CourseModel> list, final int n, final boolean b) {
    }

    @Override
    public void setFolderFilterTwoCourses(final List<? extends CourseModel> list, final int n, final boolean b) {
    }

    @Override
    public void setParentContents(final List<FolderCourseContentsModel> parentContents) {
        f5.i.f((Object)parentContents, "parentContents");
        if (!AppUtils.isListEmpty(parentContents)) {
            this.currentFolderId = parentContents.get(0).getId();
            this.getFolderContents();
        }
        else if (this.parentFolderId != null) {
            this.parentFolderId = null;
        }
    }

    public final void setPreviousRefreshValue(final boolean previousRefreshValue) {
        this.previousRefreshValue = previousRefreshValue;
    }

    @Override
    public void setSelectedRecordVideo(final AllRecordModel allRecordModel) {
        f5.i.f((Object)allRecordModel, "allRecordModel");
        final VideoRecordViewModel videoRecordViewModel = this.videoRecordViewModel;
        if (videoRecordViewModel != null) {
            videoRecordViewModel.setSelectedRecordVideo(allRecordModel);
            return;
        }
        f5.i.n("videoRecordViewModel");
        throw null;
    }

    @Override
    public void setSubFolderCourse(final List<? extends CourseModel> list) {
        if (!AppUtils.isListEmpty(list)) {
            final ContentsFragmentBinding binding = this.binding;
            if (binding == null) {
                f5.i.n("binding");
                throw null;
            }
            binding.subCoursesView.setVisibility(0);
            final ContentsFragmentBinding binding2 = this.binding;
            if (binding2 == null) {
                f5.i.n("binding");
                throw null;
            }
            ((RelativeLayout) binding2.noData.container).setVisibility(8);
            final SubCourseAdapter subCourseAdapter = this.subCourseAdapter;
            if (subCourseAdapter != null) {
                // The list is handed to the adapter's differ, which compares it with the current
                // one; a null second argument means no callback runs when the update is done.
                subCourseAdapter.differ.submitList((List) list, null);
                return;
            }
            f5.i.n("subCourseAdapter");
            throw null;
        }
        final ContentsFragmentBinding binding3 = this.binding;
        if (binding3 == null) {
            f5.i.n("binding");
            throw null;
        }
        binding3.subCoursesView.setVisibility(0);
        final ContentsFragmentBinding binding4 = this.binding;
        if (binding4 == null) {
            f5.i.n("binding");
            throw null;
        }
        ((RelativeLayout) binding4.noData.container).setVisibility(0);
        final ContentsFragmentBinding binding5 = this.binding;
        if (binding5 != null) {
            ((TextView) binding5.noData.message).setText("No Sub Courses");
            return;
        }
        f5.i.n("binding");
        throw null;
    }

    @Override
    public void setVideoPosition(final int n) {
        this.adapterClickedPosition = n;
    }

    /**
     * Reloads the contents of whatever folder currentFolderId names, using the stored courseId.
     */
    private final void getFolderContents() {
        final FolderCourseViewModel folderCourseViewModel = this.folderCourseViewModel;
        if (folderCourseViewModel != null) {
            folderCourseViewModel.getFolderCoursesContentsV2(this, -1, this.courseId, this.currentFolderId, null);
            return;
        }
        f5.i.n("folderCourseViewModel");
        throw null;
    }

    /**
     * Picks "test-results" when the test mode is 3 and "test-attempt" otherwise, then joins base
     * URL, path, series id, test id, UI type, user id and login token into query parameters.
     */
    private final String generateUrl(final TestTitleModel testTitleModel) {
        final VideoQuizViewModel videoQuizViewModel = this.videoQuizViewModel;
        String s;
        if (videoQuizViewModel != null) {
            if (videoQuizViewModel.getTestMode() == 3) {
                s = "test-results";
            }
            else {
                s = "test-attempt";
            }
            final String baseUrl = AppUtils.getTestBaseUrl();
            final String testSeriesId = testTitleModel.getTestSeriesId();
            final String id = testTitleModel.getId();
            final String uiType = testTitleModel.getUiType();
            final String userId = LoginManager.getInstance().getUserId();
            final String token = LoginManager.getInstance().getToken();
            final StringBuilder builder = androidx.fragment.app.a_2.p(baseUrl, s, "?testSeriesId=", testSeriesId, "&testId=");
            androidx.fragment.app.a_2.A(builder, id, "&uiType=", uiType, "&userId=");
            return androidx.fragment.app.a_2.n(builder, userId, "&token=", token, "&baseUrl=https://backend.courses.example/");
        }
        f5.i.n("videoQuizViewModel");
        throw null;
    }
}
