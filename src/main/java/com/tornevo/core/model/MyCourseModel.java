package com.tornevo.core.model;

import java.util.List;

/**
 * The signed-in user's courses of one exam category.
 */
public class MyCourseModel {
    private final String category;
    private final List<CourseModel> courses;

    public MyCourseModel(String category, List<CourseModel> courses) {
        this.category = category;
        this.courses = courses;
    }
}
