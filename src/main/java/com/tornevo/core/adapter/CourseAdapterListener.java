package com.tornevo.core.adapter;

import com.tornevo.core.model.QuizTitleModel;

/**
 * Told which quiz of a quiz list was tapped.
 */
public interface CourseAdapterListener {
    void quizTitleOnClick(QuizTitleModel model);
}
