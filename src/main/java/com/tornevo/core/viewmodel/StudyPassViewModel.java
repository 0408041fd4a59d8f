/*
 * Fetches the study passes from the server and gives the view only those marked as bought; the
 * view gets a list on every outcome, empty when nothing usable comes back.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.StudyPassResponse;

import java.util.ArrayList;
import java.util.List;

import app.callback.PurchasedTeachersView;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The study passes, one a teacher.
 */
public class StudyPassViewModel extends ViewModel {

    /**
     * The passes the signed-in user has bought; an empty list without an answer.
     */
    public void getPurchasedTeachersList(PurchasedTeachersView view) {
        ApiClient.getInstance(Appx.context).getApi().getStudyPassTeachers("-1").enqueue(new Callback<StudyPassResponse>() {
            @Override
            public void onResponse(Call<StudyPassResponse> call, Response<StudyPassResponse> response) {
                // Starting empty means a failed status, a null body or null data all reach the
                // view as no passes.
                List<StudyPassDataModel> purchased = new ArrayList<>();
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    for (StudyPassDataModel pass : response.body().getData()) {
                        // Only the exact string "1" counts as bought; "0", null or any other flag
                        // leaves the pass out.
                        if ("1".equals(pass.getIsPurchased())) {
                            purchased.add(pass);
                        }
                    }
                }
                view.setPurchasedTeachersList(purchased);
            }

            @Override
            public void onFailure(Call<StudyPassResponse> call, Throwable t) {
                // A failed call also gives an empty list, so the view cannot tell it from a user
                // with no passes.
                view.setPurchasedTeachersList(new ArrayList<>());
            }
        });
    }
}
