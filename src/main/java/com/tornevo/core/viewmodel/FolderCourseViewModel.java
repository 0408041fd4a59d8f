package com.tornevo.core.viewmodel;

import android.util.Base64;

import androidx.lifecycle.ViewModel;

import com.google.gson.reflect.TypeToken;
import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.FolderCourseResponseModel;
import com.tornevo.core.model.FolderLevelCourseResponseModel;
import com.tornevo.core.model.ParentFolderLevelCourseResponseModel;
import com.tornevo.core.model.YoutubeSubsciptionData;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import app.callback.CourseContentsView;
import app.callback.FolderCoursesView;
import app.callback.FolderLevelView;
import app.callback.FreeFolderCoursesView;
import app.callback.MembershipDetailsView;
import app.callback.YoutubeView;
import app.network.ApiClient;
import app.network.ApiService;
import app.runner.Call;
import app.callback.FeaturedFoldersView;
import config.AppConfig;

/**
 * The folder courses: a course whose contents are folders of videos, PDFs and tests, its contents
 * folder by folder, and the YouTube membership that unlocks some of them. The course opened last
 * and the folder courses listed so far are kept in the app preferences.
 */
public class FolderCourseViewModel extends ViewModel {
    /**
     * The YouTube data API's address: the "youtube_api_url" app preference, or
     * R.string.youtube_api_url when that is unset.
     */
    public static final String YOUTUBE_API_URL_SETTING = "youtube_api_url";
    private static final String SELECTED_FOLDER_COURSE = "SELECTED_FOLDER_COURSE";
    private static final String FOLDER_LEVEL_COURSES = "FOLDER_LEVEL_COURSES";
    private static final String NEW_COURSE_FILTER = "NEW_COURSE_FILTER";
    private static final Type COURSES = new TypeToken<List<CourseModel>>() {
    }.getType();

    private Call<YoutubeSubsciptionData> membershipCall;

    private static ApiService api() {
        return ApiClient.getInstance(Appx.context).getApi();
    }

    private static List<CourseModel> courses(List<CourseModel> data) {
        return data == null ? new ArrayList<>() : data;
    }

    public void setSelectedCourse(CourseModel course) {
        AppUtils.putJson(SELECTED_FOLDER_COURSE, course);
    }

    public CourseModel getSelectedCourse() {
        return AppUtils.getJson(SELECTED_FOLDER_COURSE, CourseModel.class);
    }

    /**
     * The folder courses listed so far, an empty list before any.
     */
    public List<CourseModel> getCachedFolderCourses() {
        List<CourseModel> kept = AppUtils.getJson(FOLDER_LEVEL_COURSES, COURSES);
        return kept == null ? new ArrayList<>() : kept;
    }

    /**
     * The page of folder courses from start on, in the category the home tile chose last (all
     * when none). The view is given the page and its size, which moves its next start on; a call
     * that fails gives an empty page.
     */
    public void getFolderCourses(FolderCoursesView view, int start) {
        String filter = AppUtils.getSharedPreferences(Appx.context).getString(NEW_COURSE_FILTER, "");
        api().getCoursesNewV2(String.valueOf(start), filter).enqueue(new RetrofitCallback<>(response -> {
            List<CourseModel> page = courses(response.isSuccessful() && response.body() != null ? response.body().getData() : null);
            List<CourseModel> kept = start == 0 ? new ArrayList<>() : getCachedFolderCourses();
            kept.addAll(page);
            AppUtils.putJson(FOLDER_LEVEL_COURSES, kept);
            view.setFolderCourses(page, page.size());
        }));
    }

    /**
     * A folder level ("" the top one): its sub-folders and folder courses, each course with the
     * user's purchase, and its title; a call that fails is shown as the server being down.
     */
    public void getFolderLevelCourses(FolderLevelView view, String folderId) {
        view.showPleaseWaitDialog();
        api().getFolderCourses(folderId).enqueue(new RetrofitCallback<>(response -> {
            view.dismissPleaseWaitDialog();
            FolderLevelCourseResponseModel body = response.body();
            if (response.isSuccessful() && body != null && body.getData() != null) {
                view.setFolderLevelCourses(body.getData(), body.getTitle());
            } else {
                view.setLayoutForNoResult(Appx.context.getString(R.string.server_down));
            }
        }));
    }

    /**
     * The folder that holds this one ("" the top level) and its title, for the view to show.
     */
    public void getParentFolderLevelCourse(FolderLevelView view, String folderId) {
        view.showPleaseWaitDialog();
        api().getParentFolderCourses(folderId).enqueue(new RetrofitCallback<>(response -> {
            view.dismissPleaseWaitDialog();
            ParentFolderLevelCourseResponseModel body = response.body();
            if (response.isSuccessful() && body != null && body.getParentId() != null) {
                view.setParentFolderLevelCourse(body.getParentId(), body.getTitle());
            } else {
                view.setLayoutForNoResult(Appx.context.getString(R.string.server_down));
            }
        }));
    }

    /**
     * The page of free folder courses from start on; a call that fails gives an empty page.
     */
    public void getFolderFreeCourse(int start, FreeFolderCoursesView view) {
        api().getFreeCourseListNew(String.valueOf(start)).enqueue(new RetrofitCallback<CourseResponseModel>(response ->
                view.setFolderFreeCourses(courses(response.isSuccessful() && response.body() != null ? response.body().getData() : null))));
    }

    /**
     * The folder course as the server has it now, for the user; the view is told nothing when
     * the call fails.
     */
    public void getFolderCourseById(FolderCoursesView view, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("userid", LoginManager.getInstance().getUserId());
        api().getCourseNewById(params).enqueue(new RetrofitCallback<FolderCourseResponseModel>(response -> {
            if (response.isSuccessful() && response.body() != null && !courses(response.body().getData()).isEmpty()) {
                view.setFolderCourse(response.body().getData().get(0));
            }
        }));
    }

    /**
     * The channels of the Google account whose access token this is; the view gets them, or
     * nothing when YouTube does not answer.
     */
    public void getYoutubeRecords(String token, YoutubeView view) {
        String url = AppUtils.getSharedPreferences(Appx.context).getString(YOUTUBE_API_URL_SETTING, Appx.context.getString(R.string.youtube_api_url));
        ApiClient.getInstance(Appx.context).getApi().getYoutubeChannels(url + "channels", "Bearer " + token, "snippet", true)
                .enqueue(new RetrofitCallback<>(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        view.youtubeApidata(response.body());
                    }
                }));
    }

    /**
     * Asks the server whether the user has linked a YouTube account on the web; once it has, the
     * view gets the channel id with success "true", or the server's refusal with "false".
     */
    public void getYoutubeMembershipStatus(MembershipDetailsView view) {
        removeYtMembershipListener();
        membershipCall = ApiClient.getInstance(Appx.context).getApi().getYoutubeMembershipDetails();
        membershipCall.enqueue(new RetrofitCallback<>(response -> {
            YoutubeSubsciptionData body = response.body();
            if (response.isSuccessful() && body != null && body.getData() != null && !AppUtils.isEmpty(body.getData().getChannelId())) {
                view.getMembershipDetails(body.getData().getChannelId(), "true", body.getMessage());
            } else if (response.isSuccessful() && body != null && "failed".equals(body.getStatus())) {
                view.getMembershipDetails("", "false", body.getMessage());
            }
        }));
    }

    /**
     * Stops waiting for the membership status; an answer still on its way is dropped.
     */
    public void removeYtMembershipListener() {
        if (membershipCall != null) {
            membershipCall.cancel();
            membershipCall = null;
        }
    }

    /**
     * The user id as the subscription page's token: its UTF-8 bytes in URL-safe Base64.
     */
    public String encrypt(String userId) {
        return Base64.encodeToString(userId.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    @Override
    protected void onCleared() {
        removeYtMembershipListener();
    }

    /**
     * A page of the items of the course's folder (its top when the folder is "-1") from start,
     * or those matching search when one is given.
     */
    public void getFolderCoursesContentsV2(CourseContentsView view, int start, String courseId, String folderId, String search) {
        Map<String, String> options = new HashMap<>();
        options.put("course_id", courseId);
        options.put("parent_id", folderId);
        options.put("start", String.valueOf(start));
        options.put("userid", LoginManager.getInstance().getUserId());
        if (!AppUtils.isBlank(search)) {
            options.put("search", search);
        }
        api().getFolderContentsV3(options).enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                List<AllRecordModel> contents = response.body().getData();
                view.setCourseContentsV2(contents == null ? new ArrayList<>() : contents, folderId);
            } else {
                view.setLayoutForNoResult(AppUtils.getString(com.tornevo.core.R.string.no_internet_connection));
            }
        }));
    }

    /**
     * The courses of a combo folder course.
     */
    public void getSubFolderCourses(String courseId, CourseContentsView view) {
        Map<String, String> options = new HashMap<>();
        options.put("course_id", courseId);
        options.put("userid", LoginManager.getInstance().getUserId());
        api().getSubFolderCourses(options).enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                view.setSubFolderCourse(response.body().getData());
            } else {
                view.setLayoutForNoResult(AppUtils.getString(com.tornevo.core.R.string.no_internet_connection));
            }
        }));
    }

    private static final String FEATURED_FOLDER_COURSES = "FEATURED_FOLDER_COURSES";

    /**
     * The featured folder courses kept from the server, an empty list before any.
     */
    public List<CourseModel> getFeaturedFolderCourses() {
        return courses(AppUtils.getJson(FEATURED_FOLDER_COURSES, COURSES));
    }

    /**
     * The featured folder courses, for the user; they are kept for getFeaturedFolderCourses.
     * Without an answer the view is told nothing and keeps what it shows.
     */
    public void getFeaturedFolderCourses(FeaturedFoldersView view) {
        api().getFeaturedCoursesNewV2().enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                List<CourseModel> courses = courses(response.body().getData());
                AppUtils.putJson(FEATURED_FOLDER_COURSES, courses);
                view.setFeaturedFolderCourses(courses);
            }
        }));
    }

    /**
     * The page from start on of the folder courses of the configuration's first folder filter
     * (an exam id), shown as folder courses; a call that fails gives an empty page.
     */
    public void getFolderFilterOneCourses(FolderCoursesView view, int start) {
        getFolderFilterCourses(AppConfig.getFolderCoursesFilterOneKey(), start, courses -> view.setFolderFilterOneCourses(courses, start, false));
    }

    /**
     * As getFolderFilterOneCourses, for the second folder filter.
     */
    public void getFolderFilterTwoCourses(FolderCoursesView view, int start) {
        getFolderFilterCourses(AppConfig.getFolderCoursesFilterTwoKey(), start, courses -> view.setFolderFilterTwoCourses(courses, start, false));
    }

    /**
     * As getFolderFilterOneCourses, for the third folder filter.
     */
    public void getFolderFilterThreeCourses(FolderCoursesView view, int start) {
        getFolderFilterCourses(AppConfig.getFolderCoursesFilterThreeKey(), start, courses -> view.setFolderFilterThreeCourses(courses, start, false));
    }

    private void getFolderFilterCourses(String filter, int start, Consumer<List<CourseModel>> onPage) {
        api().getCoursesNewV2(String.valueOf(start), filter).enqueue(new RetrofitCallback<>(response ->
                onPage.accept(courses(response.isSuccessful() && response.body() != null ? response.body().getData() : null))));
    }

    private static final String FILTER_COURSES = "FOLDER_FILTER_COURSES_";
    private static final String FOLDER_CONTENT_BONUS = "FOLDER_CONTENT_BONUS";
    private static final String YOUTUBE_MEMBERSHIP = "YOUTUBE_MEMBERSHIP";
    private static final Type RECORDS = new TypeToken<List<AllRecordModel>>() {
    }.getType();

    /**
     * The folder courses last listed for this category filter (the NEW_COURSE_FILTER value, ""
     * for all), an empty list before any.
     */
    public List<CourseModel> getCacheFilterCourses(String filter) {
        return courses(AppUtils.getJson(FILTER_COURSES + filter, COURSES));
    }

    /**
     * The page of folder courses from start on in the category the home chose last (all when
     * none); a first page is kept for getCacheFilterCourses. The view gets the page and its size,
     * or no list (null) when there is no course or no answer.
     */
    public void getFolderCoursesContent(FolderCoursesView view, int start) {
        String filter = AppUtils.getSharedPreferences(Appx.context).getString(NEW_COURSE_FILTER, "");
        api().getCoursesNewV2(String.valueOf(start), filter).enqueue(new RetrofitCallback<>(response -> {
            List<CourseModel> page = courses(response.isSuccessful() && response.body() != null ? response.body().getData() : null);
            if (start == 0) {
                AppUtils.putJson(FILTER_COURSES + filter, page);
            }
            view.setFolderCourses(page.isEmpty() ? null : page, page.size());
        }));
    }

    /**
     * The video home's contents row: the items of the course's folder from start, as
     * getFolderCoursesContentsV2 gives them, kept for getCachedFolderContentBonus.
     */
    public void getFolderCoursesContentsV2onOTT(CourseContentsView view, int start, String courseId, String folderId, String search) {
        Map<String, String> options = new HashMap<>();
        options.put("course_id", courseId);
        options.put("parent_id", folderId);
        options.put("start", String.valueOf(start));
        options.put("userid", LoginManager.getInstance().getUserId());
        if (!AppUtils.isBlank(search)) {
            options.put("search", search);
        }
        api().getFolderContentsV3(options).enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                List<AllRecordModel> contents = response.body().getData() == null ? new ArrayList<>() : response.body().getData();
                AppUtils.putJson(FOLDER_CONTENT_BONUS, contents);
                view.setCourseContentsV2(contents, folderId);
            } else {
                view.setLayoutForNoResult(AppUtils.getString(com.tornevo.core.R.string.no_internet_connection));
            }
        }));
    }

    /**
     * The video home's contents row as last loaded, an empty list before any.
     */
    public List<AllRecordModel> getCachedFolderContentBonus() {
        List<AllRecordModel> kept = AppUtils.getJson(FOLDER_CONTENT_BONUS, RECORDS);
        return kept == null ? new ArrayList<>() : kept;
    }

    /**
     * The user's YouTube membership (its channel and how long it has run): kept under
     * YOUTUBE_MEMBERSHIP and handed to the view, which is told nothing when the call fails.
     */
    public void getYoutubeSubscription(YoutubeView view) {
        api().getYoutubeMembershipDetails().enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                AppUtils.putJson(YOUTUBE_MEMBERSHIP, response.body());
                view.getYoutubeSubscriptionData(response.body());
            }
        }));
    }
}
