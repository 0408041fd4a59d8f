/*
 * Receives pinned admin messages and live chat messages as raw lists.
 */
package app.callback;

import java.util.List;

public interface LiveChatView {
    void setAdminPinnedMessages(List chats);

    void setLiveChat(List chats);
}
