/*
 * Lists faculty by name alone, from its own list that submitList refills.
 */
package com.tornevo.core.adapter;

import com.tornevo.core.model.FacultyDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The faculty of a course, by name.
 */
public class FacultyAdapter extends RowAdapter<FacultyDataModel> {
    private final List<FacultyDataModel> faculty = new ArrayList<>();

    /**
     * Copies the given members in place of the old ones, then redraws all rows; a null list throws
     * from addAll.
     */
    public void submitList(List<FacultyDataModel> list) {
        faculty.clear();
        faculty.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void bind(RowHolder holder, FacultyDataModel member) {
        holder.bind(member.getName(), "", null);
    }

    @Override
    protected List<FacultyDataModel> items() {
        return faculty;
    }
}
