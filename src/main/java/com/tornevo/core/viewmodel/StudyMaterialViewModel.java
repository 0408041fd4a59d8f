package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;

import java.util.HashMap;
import java.util.Map;

import app.callback.ListDataView;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Study material of one type, or its PDF section, for the signed-in user.
 */
public class StudyMaterialViewModel extends ViewModel {

    private static Map<String, String> query(String type) {
        Map<String, String> query = new HashMap<>();
        query.put("start", "-1");
        query.put("type", type);
        query.put("userid", LoginManager.getInstance().getUserId());
        return query;
    }

    private static Callback<MaterialResponse> into(ListDataView view) {
        return new Callback<MaterialResponse>() {
            @Override
            public void onResponse(Call<MaterialResponse> call, Response<MaterialResponse> response) {
                if (response.isSuccessful() && response.body() != null && !AppUtils.isEmpty(response.body().getData())) {
                    view.setData(response.body().getData());
                } else {
                    view.noData();
                }
            }

            @Override
            public void onFailure(Call<MaterialResponse> call, Throwable t) {
                view.noData();
            }
        };
    }

    public void getStudyMaterialsByType(String type, ListDataView view) {
        ApiClient.getInstance(Appx.context).getApi().getStudyMaterialByType(query(type)).enqueue(into(type, view));
    }

    public void getPDF(String type, ListDataView view) {
        ApiClient.getInstance(Appx.context).getApi().getPdfSection(query(type)).enqueue(into(type, view));
    }

    /**
     * One page of a type's study material, from the given offset; an empty page is handed on as
     * an empty list, so a paged list can tell the end of its pages from no material at all.
     */
    public void getStudyMaterialsByType(String type, String start, ListDataView view) {
        Map<String, String> query = query(type);
        query.put("start", start);
        ApiClient.getInstance(Appx.context).getApi().getStudyMaterialByType(query).enqueue(new Callback<MaterialResponse>() {
            @Override
            public void onResponse(Call<MaterialResponse> call, Response<MaterialResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    view.setData(response.body().getData() == null ? new java.util.ArrayList<>() : response.body().getData());
                } else {
                    view.noData();
                }
            }

            @Override
            public void onFailure(Call<MaterialResponse> call, Throwable t) {
                view.noData();
            }
        });
    }

    private static final String KEPT = "STUDY_MATERIAL_LIST_";

    /**
     * Hands the answer on as into does, after keeping what a type's answer held (nothing when it
     * failed), so the study material tabs know which types have items.
     */
    private static Callback<MaterialResponse> into(String type, ListDataView view) {
        Callback<MaterialResponse> next = into(view);
        return new Callback<MaterialResponse>() {
            @Override
            public void onResponse(Call<MaterialResponse> call, Response<MaterialResponse> response) {
                boolean ok = response.isSuccessful() && response.body() != null && !AppUtils.isEmpty(response.body().getData());
                AppUtils.putJson(KEPT + type, ok ? response.body().getData() : new java.util.ArrayList<>());
                next.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<MaterialResponse> call, Throwable t) {
                next.onFailure(call, t);
            }
        };
    }

    private static boolean isKeptEmpty(int type) {
        java.util.List<?> kept = AppUtils.getJson(KEPT + type, java.util.List.class);
        return AppUtils.isEmpty(kept);
    }

    /**
     * Whether the last answer of the e-books (type 1) held nothing, or none came yet.
     */
    public boolean isEBooksEmpty() {
        return isKeptEmpty(1);
    }

    /**
     * Whether the last answer of the notes (type 2) held nothing, or none came yet.
     */
    public boolean isNotesEmpty() {
        return isKeptEmpty(2);
    }

    /**
     * Whether the last answer of the external books (type 4, the web store) held nothing.
     */
    public boolean isWebStoreEmpty() {
        return isKeptEmpty(4);
    }

    /**
     * Whether none of the e-books, notes and external books has items.
     */
    public boolean isStudyMaterialEmpty() {
        return isEBooksEmpty() && isNotesEmpty() && isWebStoreEmpty();
    }
}
