/*
 * Lists YouTube class topics by exam name; a tap hands the topic to the onOpen consumer the caller
 * supplies.
 */
package com.tornevo.core.adapter;

import com.tornevo.core.model.YoutubeClassExamListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The YouTube classes' topics, by name; one opens its classes.
 */
public class YoutubeClassExamAdapter extends RowAdapter<YoutubeClassExamListModel> {
    private final List<YoutubeClassExamListModel> exams = new ArrayList<>();
    private final Consumer<YoutubeClassExamListModel> onOpen;

    public YoutubeClassExamAdapter(List<? extends YoutubeClassExamListModel> exams, Consumer<YoutubeClassExamListModel> onOpen) {
        // Copies the entries into the adapter's own list, so a list of any subtype is accepted and
        // later changes to the caller's list do not reach the rows.
        this.exams.addAll(exams);
        this.onOpen = onOpen;
    }

    @Override
    protected List<YoutubeClassExamListModel> items() {
        return exams;
    }

    @Override
    protected void bind(RowHolder holder, YoutubeClassExamListModel exam) {
        holder.bind(exam.getExamName(), "", v -> onOpen.accept(exam));
    }
}
