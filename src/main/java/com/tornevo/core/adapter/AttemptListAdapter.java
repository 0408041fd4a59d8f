/*
 * Shows one row per entry of listDataHeader, with totalList read at the same position, so the two
 * lists must line up. A section's questions come straight from listDataChild when type is set.
 * When type is null, they are unwrapped from combinedListDataChild's combined models. Each row
 * gets a nested RowAdapter over those questions, whose taps go to the FullSolutionListener.
 * Tapping the header toggles the nested list and records the opened holder in sectionHolder. All
 * fields are public and must be filled in by the owning screen before the list binds; the
 * secondary maps, context-free fields and the fragment reference are not read here.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.fragment.TestAttemptListFragment;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.TestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import app.callback.FullSolutionListener;

/**
 * An attempt's sections, each header with its count of questions out of the section's total; a
 * tap on a header opens or closes its questions, a tap on a question asks for its full solution.
 */
public class AttemptListAdapter extends RecyclerView.Adapter<AttemptSectionHolder> {
    public Context context;
    public List<String> listDataHeader;
    public LinkedHashMap<String, List<TestQuestionModel>> listDataChild;
    public LinkedHashMap<String, List<TestQuestionModel>> listDataChildSecondary;
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> combinedListDataChild;
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> combinedListDataChildSecondary;
    public AttemptType type;
    public FullSolutionListener listener;
    public List<Integer> totalList;
    public TestAttemptListFragment testAttemptListFragment;
    /** The holder whose questions were last opened, or null. */
    public AttemptSectionHolder sectionHolder;

    /**
     * The choice between maps depends only on whether type is null, so the owner must fill
     * whichever map matches how type is set.
     */
    private List<TestQuestionModel> questions(String header) {
        if (type != null) {
            List<TestQuestionModel> list = listDataChild.get(header);
            // A header with no entry gives an empty section rather than a null.
            return list == null ? Collections.emptyList() : list;
        }
        // A fresh list is built on every call in combined mode, so the question objects stay the
        // same but the list does not.
        List<TestQuestionModel> list = new ArrayList<>();
        List<TestQuestionCombinedModel> combined = combinedListDataChild.get(header);
        if (combined != null) for (TestQuestionCombinedModel model : combined) list.add(model.getQuestionModel());
        return list;
    }

    @NonNull
    @Override
    public AttemptSectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AttemptSectionHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull AttemptSectionHolder holder, int position) {
        String header = listDataHeader.get(position);
        List<TestQuestionModel> questions = questions(header);
        // A null total falls back to the question count. For example, 3 questions with no total
        // give 3 out of 3.
        Integer total = totalList.get(position);
        holder.header.setText(context.getString(R.string.attempt_section, header, questions.size(), total == null ? questions.size() : total));
        // The solutions list is an Object-typed copy of the same questions, so the listener can
        // page through the whole section.
        List<Object> solutions = new ArrayList<>(questions);
        holder.sectionList.setAdapter(new RowAdapter<TestQuestionModel>() {
            @Override
            protected List<TestQuestionModel> items() {
                return questions;
            }

            @Override
            protected void bind(RowHolder row, TestQuestionModel question) {
                row.bind(question.getQuestion(), context.getString(R.string.attempt_answer, question.getUserAnswer(), question.getAnswer()), v -> {
                    // The index is the question's place in this section, found with indexOf, which
                    // returns the first equal entry.
                    if (listener != null) listener.OnFullSolutionClick(question, solutions, questions.indexOf(question));
                });
            }
        });
        holder.header.setOnClickListener(v -> {
            // Any state other than VISIBLE counts as closed, so the first tap opens the list.
            boolean open = holder.sectionList.getVisibility() != View.VISIBLE;
            holder.sectionList.setVisibility(open ? View.VISIBLE : View.GONE);
            // Only opening updates sectionHolder; closing a section leaves the last opened holder
            // in place.
            if (open) sectionHolder = holder;
        });
    }

    @Override
    public int getItemCount() {
        // A null header list shows no sections instead of failing.
        return listDataHeader == null ? 0 : listDataHeader.size();
    }
}
