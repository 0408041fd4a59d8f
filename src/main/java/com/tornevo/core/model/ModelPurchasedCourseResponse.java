package com.tornevo.core.model;

/**
 * The signed-in user's courses.
 */
public class ModelPurchasedCourseResponse extends CourseResponseModel {
}
