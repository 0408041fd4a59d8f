// Stand-in for chatkit (com.stfalcon.chatkit): the messages, newest first, with a header above each day's messages; the sender's own go in outgoing rows.
package com.stfalcon.chatkit.messages;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER = 0, INCOMING = 1, OUTCOMING = 2;

    private final String senderId;
    private final MessageHolders holders;
    private final ImageLoader imageLoader;
    private final List<MESSAGE> messages = new ArrayList<>();
    private final List<Object> items = new ArrayList<>();
    private DateFormatter.Formatter dateHeadersFormatter;

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    public void setDateHeadersFormatter(DateFormatter.Formatter formatter) {
        dateHeadersFormatter = formatter;
        refresh();
    }

    /** The newest message, at the bottom. */
    public void addToStart(MESSAGE message, boolean scroll) {
        // The scroll flag is ignored here, whereas chatkit scrolls the list to the newest message
        // when it is true.
        messages.add(0, message);
        refresh();
    }

    /** Older messages, above the rest; reverse when they come oldest first. */
    public void addToEnd(List<MESSAGE> older, boolean reverse) {
        List<MESSAGE> add = new ArrayList<>(older);
        if (reverse) Collections.reverse(add);
        messages.addAll(add);
        refresh();
    }

    public void clear() {
        messages.clear();
        refresh();
    }

    public int getMessagesCount() {
        return messages.size();
    }

    /**
     * Every row is rebuilt and the whole list is redrawn on each change, whereas chatkit's
     * addToStart and addToEnd notify only the rows they insert.
     */
    private void refresh() {
        items.clear();
        for (int i = 0; i < messages.size(); i++) {
            items.add(messages.get(i));
            Date day = messages.get(i).getCreatedAt();
            if (i == messages.size() - 1 || day != null && messages.get(i + 1).getCreatedAt() != null && !DateFormatter.isSameDay(day, messages.get(i + 1).getCreatedAt())) {
                items.add(day);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (!(item instanceof IMessage)) return HEADER;
        IMessage m = (IMessage) item;
        return m.getUser() != null && senderId != null && senderId.equals(m.getUser().getId()) ? OUTCOMING : INCOMING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            TextView header = new TextView(parent.getContext());
            header.setGravity(Gravity.CENTER);
            header.setPadding(0, 16, 0, 16);
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        boolean out = viewType == OUTCOMING;
        View row = LayoutInflater.from(parent.getContext()).inflate(out ? holders.outcomingLayout : holders.incomingLayout, parent, false);
        Class<? extends MessageHolders.BaseMessageViewHolder> type = out ? holders.outcomingHolder : holders.incomingHolder;
        try {
            return type.getConstructor(View.class, Object.class).newInstance(row, out ? holders.outcomingPayload : holders.incomingPayload);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Somehow we couldn't create the ViewHolder for message. Please, report this issue on GitHub with full stacktrace in description.", e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (holder instanceof MessageHolders.BaseMessageViewHolder) {
            MessageHolders.BaseMessageViewHolder<MESSAGE> h = (MessageHolders.BaseMessageViewHolder<MESSAGE>) holder;
            h.imageLoader = imageLoader;
            h.onBind((MESSAGE) item);
        } else {
            Date day = (Date) item;
            ((TextView) holder.itemView).setText(dateHeadersFormatter != null ? dateHeadersFormatter.format(day) : DateFormatter.format(day, "d MMMM yyyy"));
        }
    }
}
