/*
 * Receives the chat rooms to list as an untyped List.
 */
package app.callback;

import java.util.List;

public interface ChatRoomsView extends BaseView {
    void setChatRooms(List chatRoomIds);
}
