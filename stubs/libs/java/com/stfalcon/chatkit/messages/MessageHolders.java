// Stand-in for chatkit (com.stfalcon.chatkit): which row class and layout show incoming and outgoing messages.
package com.stfalcon.chatkit.messages;

import android.view.View;
import android.widget.TextView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.ViewHolder;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

public class MessageHolders {
    Class<? extends BaseMessageViewHolder> incomingHolder = IncomingTextMessageViewHolder.class;
    /**
     * Both layouts start at 0 here, while chatkit starts with its own incoming and outgoing text
     * layouts.
     */
    int incomingLayout;
    Object incomingPayload;
    Class<? extends BaseMessageViewHolder> outcomingHolder = OutcomingTextMessageViewHolder.class;
    int outcomingLayout;
    Object outcomingPayload;

    public MessageHolders setIncomingTextConfig(Class<? extends BaseMessageViewHolder> holder, int layout, Object payload) {
        incomingHolder = holder;
        incomingLayout = layout;
        incomingPayload = payload;
        return this;
    }

    public MessageHolders setOutcomingTextConfig(Class<? extends BaseMessageViewHolder> holder, int layout, Object payload) {
        outcomingHolder = holder;
        outcomingLayout = layout;
        outcomingPayload = payload;
        return this;
    }

    /** A message's row; payload is what its config gave. */
    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends ViewHolder<MESSAGE> {
        protected Object payload;
        protected ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public ImageLoader getImageLoader() {
            return imageLoader;
        }

        /** The layout's view with chatkit's id name (messageText, messageTime ...), or null. */
        protected <V extends View> V byName(String name) {
            int id = itemView.getResources().getIdentifier(name, "id", itemView.getContext().getPackageName());
            return id == 0 ? null : itemView.findViewById(id);
        }
    }

    /** Shows the message's text in messageText and its time in messageTime. */
    public static class BaseTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        protected TextView text;
        protected TextView time;

        public BaseTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            text = byName("messageText");
            time = byName("messageTime");
        }

        @Override
        public void onBind(MESSAGE message) {
            // Only the text and time are set, and the image loader is never used, so no author
            // avatar is shown, unlike chatkit's incoming rows.
            if (text != null) text.setText(message.getText());
            if (time != null) time.setText(DateFormatter.format(message.getCreatedAt(), "HH:mm"));
        }
    }

    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseTextMessageViewHolder<MESSAGE> {
        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseTextMessageViewHolder<MESSAGE> {
        public OutcomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }
}
