package com.tornevo.core.utils;

import android.view.View;
import android.widget.ImageView;

import com.tornevo.core.R;
import com.tornevo.core.model.AUUIChatModel;
import com.stfalcon.chatkit.commons.ImageLoader;

import app.callback.ChatItemListener;

/**
 * What a chat row shows besides its text: the text only when there is one, the image loaded by
 * the list's image loader, and for a voice note its row, whose tap goes to the chat's listener.
 */
final class AdminChatMessageRow {
    private AdminChatMessageRow() {
    }

    static void bind(View row, AUUIChatModel message, Object payload, ImageLoader imageLoader) {
        row.findViewById(R.id.messageText).setVisibility(AppUtils.isTextEmpty(message.getText()) ? View.GONE : View.VISIBLE);
        ImageView image = row.findViewById(R.id.image);
        boolean hasImage = !AppUtils.isTextEmpty(message.getImage());
        image.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        if (hasImage && imageLoader != null) {
            imageLoader.loadImage(image, message.getImage(), null);
        }
        View audio = row.findViewById(R.id.audio_layout);
        boolean isAudio = "audio".equalsIgnoreCase(message.getType()) && !AppUtils.isTextEmpty(message.getUrl());
        audio.setVisibility(isAudio ? View.VISIBLE : View.GONE);
        audio.setOnClickListener(isAudio && payload instanceof ChatItemListener ? v -> ((ChatItemListener) payload).onChatClick(v, message) : null);
    }
}
