package com.tornevo.core.adapter;

/**
 * Courses in a grid; the instructor's page keeps one, unused, beside its list.
 */
public class CourseGridAdapter {
}
