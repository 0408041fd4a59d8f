/*
 * Adds pages of notes to its own list and shows each note as a row of title and category. A tap
 * starts PdfViewerActivity with the note's PDF link under "url" and its title under "title".
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.content.Intent;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.BaseView;
import app.callback.NotesCategoryView;

/**
 * A category's PDF notes; a note opens its PDF.
 */
public class PdfNotesAdapter extends RowAdapter<PDFNotesDynamicListDataModel> {
    private final Activity activity;
    private final NotesCategoryView notesView;
    private final BaseView baseView;
    public final List<PDFNotesDynamicListDataModel> notesList = new ArrayList<>();

    public PdfNotesAdapter(Activity activity, NotesCategoryView notesView, BaseView baseView) {
        this.activity = activity;
        this.notesView = notesView;
        this.baseView = baseView;
    }

    public void addItems(List<PDFNotesDynamicListDataModel> notes) {
        // A range insert keeps the rows already shown in place: with 20 notes present and 10
        // added, rows 20 to 29 are announced as inserted.
        int start = notesList.size();
        notesList.addAll(notes);
        notifyItemRangeInserted(start, notes.size());
    }

    @Override
    protected void bind(RowHolder holder, PDFNotesDynamicListDataModel note) {
        // The title is used twice, as the row's text and as the "title" extra for the viewer.
        holder.bind(note.getTitle(), note.getCategory(), v -> activity.startActivity(new Intent(activity, PdfViewerActivity.class)
                .putExtra("url", note.getPdfLink()).putExtra("title", note.getTitle())));
    }

    @Override
    protected List<PDFNotesDynamicListDataModel> items() {
        return notesList;
    }
}
