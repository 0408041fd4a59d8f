package com.tornevo.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The courses whose downloads the user has unchecked, normal courses and folder courses apart.
 */
public class UnCheckedDisabledIdsModel {
    private List<String> normal_courses = new ArrayList<>();
    private List<String> folder_wise_courses = new ArrayList<>();

    public List<String> getNormal_courses() {
        return normal_courses;
    }

    public List<String> getFolder_wise_courses() {
        return folder_wise_courses;
    }
}
