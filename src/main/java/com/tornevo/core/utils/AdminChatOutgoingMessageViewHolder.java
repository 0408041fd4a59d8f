package com.tornevo.core.utils;

import android.view.View;

import com.tornevo.core.model.AUUIChatModel;
import com.stfalcon.chatkit.messages.MessageHolders;

/**
 * A message of the user's: its text, image or voice note (see AdminChatMessageRow).
 */
public class AdminChatOutgoingMessageViewHolder extends MessageHolders.OutcomingTextMessageViewHolder<AUUIChatModel> {
    public AdminChatOutgoingMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
    }

    @Override
    public void onBind(AUUIChatModel message) {
        super.onBind(message);
        AdminChatMessageRow.bind(itemView, message, payload, imageLoader);
    }
}
