package com.tornevo.core.adapter;

import com.tornevo.core.model.QuizTitleModel;

/**
 * Told which quiz was tapped, and whether its list is still loading (the screen hides its content
 * until it is not).
 */
public interface QuizTitleClickListener {
    void quizTitleOnClick(QuizTitleModel model);

    void handleLayouts(boolean isLoading);
}
