package com.tornevo.core.viewmodel;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.tornevo.core.Appx;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.AddDoubtCommentModel;
import com.tornevo.core.model.AddDoubtModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.utils.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import app.callback.DoubtsView;
import app.network.ApiClient;
import app.network.ApiService;

/**
 * The doubts of a course (everyone's or the user's own), its exams and teachers, posting and
 * deleting doubts, and a doubt's comments.
 */
public class CustomDoubtsViewModel extends ViewModel {
    private static ApiService api() {
        return ApiClient.getInstance(Appx.context).getApi();
    }

    /**
     * The exams, shown to the view and kept under DOUBT_EXAMS for the comments screen.
     */
    public void getDoubtExams(DoubtsView view) {
        api().getDoubtExams("-1").enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                AppUtils.getSharedPreferences(Appx.context).edit().putString("DOUBT_EXAMS", new Gson().toJson(response.body().getData())).apply();
                view.setDoubtExams(response.body().getData());
            }
        }));
    }

    /**
     * The teachers of the course (itemType "10" for a folder course, "1" otherwise).
     */
    public void getTeachers(DoubtsView view, int courseId, String itemType) {
        Map<String, String> params = new HashMap<>();
        params.put("course_id", String.valueOf(courseId));
        params.put("item_type", itemType);
        api().getTeacherByCourse(params).enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) view.setTeachers(response.body().getData());
        }));
    }

    /**
     * The course's doubts; userId "-1" gives everyone's.
     */
    public void getDoubtList(DoubtsView view, String userId, String courseId) {
        api().getDoubtList("-1", userId, courseId).enqueue(new RetrofitCallback<>(response ->
                view.setDoubtList(response.isSuccessful() && response.body() != null ? response.body().getData() : null)));
    }

    public void addNewDoubt(DoubtsView view, AddDoubtModel doubt, boolean isFolder) {
        view.showPleaseWaitDialog();
        api().addDoubt(doubt.getDoubt(), doubt.getExamId(), doubt.getUserId(), doubt.getUserName(), doubt.getCourseId(),
                doubt.getTeacherId(), doubt.getImageUrl(), doubt.getTeacherName(), doubt.getAudio(), isFolder ? "1" : "0")
                .enqueue(new RetrofitCallback<>(response -> {
                    view.dismissPleaseWaitDialog();
                    if (response.isSuccessful()) view.doubtAddedSuccessfully(true);
                }));
    }

    /**
     * Tells the view false (no error) once the server has deleted the doubt.
     */
    public void removeDoubt(DoubtsView view, String doubtId) {
        api().removeDoubt(doubtId).enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful()) view.doubtDeletedSuccessfully(false);
        }));
    }

    /**
     * Sends the picked audio to the server and hands its address to the view as the doubt's
     * audio; an unreadable file gives an empty address.
     */
    public void uploadAudioByApi(DoubtsView view, String id, Uri uri) {
        try (InputStream in = Appx.context.getContentResolver().openInputStream(uri)) {
            CourseInteractiveViewModel.upload(in, "audio-" + System.currentTimeMillis() + ".mp3", Appx.context,
                    path -> view.addDoubts("", path));
        } catch (IOException | SecurityException e) {
            view.addDoubts("", "");
        }
    }

    public void setSelectedRecordVideo(AllRecordModel record) {
        AppUtils.putJson("SELECTED_RECORD_VIDEO", record);
    }

    public void getDoubtComments(DoubtsView view, String doubtId) {
        api().getDoubtComments("-1", doubtId).enqueue(new RetrofitCallback<>(response ->
                view.setDoubtComments(response.isSuccessful() && response.body() != null ? response.body().getData() : null)));
    }

    public void addNewDoubtComment(DoubtsView view, AddDoubtCommentModel comment) {
        api().addDoubtComment(comment.getDoubtId(), comment.getComment(), comment.getUserId(), comment.getUserName(),
                comment.getImageUrl(), comment.getAudio()).enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful()) view.doubtAddedSuccessfully(true);
        }));
    }

    /**
     * Tells the view true once the server has deleted the comment.
     */
    public void removeDoubtComment(DoubtsView view, String commentId) {
        api().removeDoubtComment(commentId).enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful()) view.doubtDeletedSuccessfully(true);
        }));
    }
}
