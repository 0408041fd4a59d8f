/*
 * Shows the questions of a test attempt grouped under section headers, in one of two modes chosen
 * by whether an AttemptType was given. The five-argument constructor supplies a type and
 * TestQuestionModel maps, while the four-argument one leaves type null and supplies
 * TestQuestionCombinedModel maps. onViewCreated finds the RecyclerView, PrepareList filters the
 * supplied maps into header, total and child collections, and setAdapter hands those collections
 * to a new AttemptListAdapter. Both methods branch on type the same way. onResume scrolls back to
 * the top and hides the adapter's section list.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.FullSolutionListener;

import com.tornevo.core.adapter.AttemptListAdapter;
import com.tornevo.core.adapter.AttemptSectionHolder;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.TestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TestAttemptListFragment extends CustomFragment {
    AttemptListAdapter listAdapter;
    LinkedHashMap<String, List<TestQuestionModel>> listDataChild;
    LinkedHashMap<String, List<TestQuestionModel>> listDataChildSecondary;
    LinkedHashMap<String, List<TestQuestionCombinedModel>> combinedListDataChild;
    LinkedHashMap<String, List<TestQuestionCombinedModel>> combinedListDataChildSecondary;
    /**
     * Holds the kept headers in map iteration order; totalList runs parallel to it, with entry i
     * holding the tempList value for header i.
     */
    List<String> listDataHeader;
    RecyclerView expListView;
    private TestAttemptListFragment testAttemptListFragment;
    private List<Integer> totalList;
    private FullSolutionListener listener;
    private AttemptType type;
    /**
     * A copy of the caller's map, so later changes by the caller are not seen; passing null throws
     * at construction.
     */
    private LinkedHashMap<String, Integer> tempList;
    LinkedHashMap<String, List<TestQuestionCombinedModel>> combinedAttemptResponses;
    LinkedHashMap<String, List<TestQuestionModel>> attemptResponses;
    LinkedHashMap<String, List<TestQuestionModel>> attemptSecondaryResponse;
    LinkedHashMap<String, List<TestQuestionCombinedModel>> combinedAttemptSecondaryResponse;

    public TestAttemptListFragment(LinkedHashMap<String, List<TestQuestionModel>> attemptResponses, LinkedHashMap<String, List<TestQuestionModel>> attemptSecondaryResponse, AttemptType type, FullSolutionListener listener, LinkedHashMap<String, Integer> tempList) {
        this.type = type;
        this.attemptResponses = attemptResponses;
        this.attemptSecondaryResponse = attemptSecondaryResponse;
        this.listener = listener;
        this.tempList = new LinkedHashMap<>(tempList);
    }
    /**
     * Leaves every field null, so PrepareList takes the combined branch, finds both combined maps
     * null and returns with empty collections, and the adapter shows nothing.
     */
    public TestAttemptListFragment(){

    }
    /**
     * type stays null here, which selects combined mode in PrepareList and setAdapter.
     */
    public TestAttemptListFragment(LinkedHashMap<String, List<TestQuestionCombinedModel>> attemptResponses, LinkedHashMap<String, List<TestQuestionCombinedModel>> attemptSecondaryResponse, FullSolutionListener listener, LinkedHashMap<String, Integer> tempList) {
        this.combinedAttemptResponses = attemptResponses;
        this.combinedAttemptSecondaryResponse = attemptSecondaryResponse;
        this.listener = listener;
        this.tempList = new LinkedHashMap<>(tempList);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(2131559017, viewGroup, false);
    }

    public void PrepareList() {
        this.listDataHeader = new ArrayList<>();
        this.totalList = new ArrayList<>();
        this.listDataChild = new LinkedHashMap<>();
        this.listDataChildSecondary = new LinkedHashMap<>();
        this.combinedListDataChild = new LinkedHashMap<>();
        this.combinedListDataChildSecondary = new LinkedHashMap<>();

        if (this.type != null) {
            if (this.attemptResponses != null) {
                for (Map.Entry<String, List<TestQuestionModel>> entry : this.attemptResponses.entrySet()) {
                    // Sections with a null key or an empty list are dropped and get no header or
                    // total, while a null list value throws. Example: {"A":[q1,q2],"B":[]} with
                    // tempList {"A":25} gives headers ["A"] and totals [25].
                    if (entry.getKey() != null && entry.getValue().size() != 0) {
                        listDataHeader.add(entry.getKey());
                        listDataChild.put(entry.getKey(), entry.getValue());
                        // A header missing from tempList adds a null total instead of failing.
                        totalList.add(tempList.get(entry.getKey()));
                    }
                }
            }
            // Secondary sections add no header or total; they only fill the secondary child map,
            // under the same filter.
            if (this.attemptSecondaryResponse == null)
                return;
            for (Map.Entry<String, List<TestQuestionModel>> entry : this.attemptSecondaryResponse.entrySet()) {
                if (entry.getKey() != null && entry.getValue().size() != 0) {
                    listDataChildSecondary.put(entry.getKey(), entry.getValue());
                }
            }
        } else {
            if (this.combinedAttemptResponses != null) {
                for (Map.Entry<String, List<TestQuestionCombinedModel>> entry : this.combinedAttemptResponses.entrySet()) {
                    if (entry.getKey() != null && entry.getValue().size() != 0) {
                        listDataHeader.add(entry.getKey());
                        combinedListDataChild.put(entry.getKey(), entry.getValue());
                        totalList.add(tempList.get(entry.getKey()));
                    }
                }
            }
            if (this.combinedAttemptSecondaryResponse == null)
                return;
            for (Map.Entry<String, List<TestQuestionCombinedModel>> entry : this.combinedAttemptSecondaryResponse.entrySet()) {
                if (entry.getKey() != null && entry.getValue().size() != 0) {
                    combinedListDataChildSecondary.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * Reads the flag from the inherited sharedPreferences; it is false when the key was never
     * stored.
     */
    public boolean getChangeSolutionLanguage() {
        return this.sharedPreferences.getBoolean("CHANGE_SOLUTION_LANGUAGE", false);
    }

    public void setAdapter() {
        if (this.type != null) {
            // The adapter gets references to the collections, not copies, so PrepareList must run
            // first; a later call would build new collections that the adapter never sees.
            AttemptListAdapter adapter = new AttemptListAdapter();
            adapter.context = getContext();
            adapter.listDataHeader = this.listDataHeader;
            adapter.listDataChild = this.listDataChild;
            adapter.listDataChildSecondary = this.listDataChildSecondary;
            adapter.type = this.type;
            adapter.listener = this.listener;
            adapter.totalList = this.totalList;
            adapter.testAttemptListFragment = this.testAttemptListFragment;
            this.listAdapter = adapter;
        } else {
            AttemptListAdapter adapter = new AttemptListAdapter();
            adapter.context = getContext();
            adapter.listDataHeader = this.listDataHeader;
            adapter.combinedListDataChild = this.combinedListDataChild;
            adapter.combinedListDataChildSecondary = this.combinedListDataChildSecondary;
            adapter.listener = this.listener;
            adapter.totalList = this.totalList;
            adapter.testAttemptListFragment = this.testAttemptListFragment;
            this.listAdapter = adapter;
        }
        // Needs expListView, which onViewCreated sets before calling this.
        this.expListView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.expListView.setAdapter(this.listAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.expListView != null) {
            this.expListView.smoothScrollToPosition(0);
            // The cast relies on setAdapter having installed an AttemptListAdapter; a null
            // sectionHolder skips the section list.
            AttemptSectionHolder sectionHolder = ((AttemptListAdapter)this.expListView.getAdapter()).sectionHolder;
            if (sectionHolder != null) {
                RecyclerView sectionList = sectionHolder.sectionList;
                sectionList.smoothScrollToPosition(0);
                // 8 is View.GONE, so the section list is collapsed on every resume.
                sectionList.setVisibility(8);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Stored before setAdapter, which passes it to the adapter.
        this.testAttemptListFragment = this;
        this.expListView = view.findViewById(2131363168);
        PrepareList();
        setAdapter();
    }
}
