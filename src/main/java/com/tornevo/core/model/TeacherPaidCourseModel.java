package com.tornevo.core.model;

/**
 * A teacher's paid course, with the counts of what it holds (a course's, as every course has).
 */
public class TeacherPaidCourseModel extends CourseModel {
}
