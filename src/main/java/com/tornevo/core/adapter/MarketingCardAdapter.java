/*
 * Lists offer notifications as rows with the title and the price formatted through R.string.price,
 * and adds a Cancel button that passes the notification to the listener's deleteItem. The list
 * comes from the caller and is read live, so removing an entry and announcing it is the caller's
 * job.
 */
package com.tornevo.core.adapter;

import android.view.View;

import com.tornevo.core.R;
import com.tornevo.core.model.MarketingNotification;

import java.util.List;

/**
 * Offer cards of courses the user has not bought, with their prices; a card's Cancel dismisses it.
 */
public class MarketingCardAdapter extends RowAdapter<MarketingNotification> {
    private final CourseClickListener listener;
    private final List<MarketingNotification> notifications;

    public MarketingCardAdapter(CourseClickListener listener, List<MarketingNotification> notifications) {
        this.listener = listener;
        this.notifications = notifications;
    }

    @Override
    protected void bind(RowHolder holder, MarketingNotification notification) {
        holder.bind(notification.getTitle(), holder.itemView.getContext().getString(R.string.price, notification.getPrice()), null);
        // RowHolder.bind hides both buttons, so the Cancel button has to be shown after that call;
        // in the other order it would stay hidden.
        holder.action.setVisibility(View.VISIBLE);
        holder.action.setText(android.R.string.cancel);
        holder.action.setOnClickListener(v -> listener.deleteItem(notification));
    }

    @Override
    protected List<MarketingNotification> items() {
        return notifications;
    }
}
