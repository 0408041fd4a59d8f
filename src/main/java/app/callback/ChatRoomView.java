/*
 * Chat room screen callback that receives the pinned message, earlier messages as a raw list, the
 * room model, and whether only admins may post.
 */
package app.callback;

import com.tornevo.core.model.FolderCourseChatModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;

import java.util.List;

public interface ChatRoomView extends BaseView {
    void setPinnedMessage(FolderCourseChatModel pinnedMessageModel);

    void setPreviousMessages(List messageList);

    void setChatRoom(FolderCourseChatRoomModel fbChatRoomReference);

    void onlyAdminCanMessage(boolean isTrue);
}
