/*
 * The two calls are independent and share no state. Only the notes request turns the view's
 * loading indicator on and off. Both fall back to an empty list, so the view gets the same result
 * from a failure as from an answer with nothing in it.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.PDFNotesDynamicListResponseModel;
import com.tornevo.core.model.PDFNotesDynamicResponseModel;

import java.util.ArrayList;

import app.callback.NotesCategoryView;
import app.network.ApiClient;

/**
 * The PDF notes' categories, and a category's notes twenty at a time.
 */
public class PDFNotesDynamicViewModel extends ViewModel {

    public void getPDFNotesDynamicList(NotesCategoryView view, String category, int start) {
        view.loading(true);
        // getNotes2List takes the start offset first and the category second.
        ApiClient.getInstance(Appx.context).getApi().getNotes2List(start, category).enqueue(new RetrofitCallback<>(response -> {
            // The indicator is cleared before the result is checked, so it is cleared on failure
            // too.
            view.loading(false);
            PDFNotesDynamicListResponseModel body = response.body();
            // A failed call, a missing body or null data each give an empty list here.
            view.setNotes(response.isSuccessful() && body != null && body.getData() != null ? body.getData() : new ArrayList<>());
        }));
    }

    public void getUniqueCategories(NotesCategoryView view) {
        // Unlike the notes list, this request does not show a loading state.
        ApiClient.getInstance(Appx.context).getApi().getNotes2UniqueCategories().enqueue(new RetrofitCallback<>(response -> {
            PDFNotesDynamicResponseModel body = response.body();
            view.setUniqueCategories(response.isSuccessful() && body != null && body.getData() != null ? body.getData() : new ArrayList<>());
        }));
    }
}
