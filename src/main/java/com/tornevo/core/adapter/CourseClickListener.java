package com.tornevo.core.adapter;

import com.tornevo.core.model.MarketingNotification;

/**
 * Told which offer card of a course not bought the user dismissed.
 */
public interface CourseClickListener {
    void deleteItem(MarketingNotification marketingNotification);
}
