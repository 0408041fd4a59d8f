package app.binding;

import android.widget.RelativeLayout;

import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

/**
 * View binding holding a chat message list and its input.
 */
public final class ChatBinding {
    public final MessageInput messageInput;
    public final MessagesList messagesList;

    /**
     * The root is not kept. Both views are stored as passed, with no null check here.
     */
    public ChatBinding(RelativeLayout rootLayout, MessageInput messageInput, MessagesList messagesList) {
        this.messageInput = messageInput;
        this.messagesList = messagesList;
    }
}
