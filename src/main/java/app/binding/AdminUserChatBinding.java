/*
 * Holds views of the admin chat screen that a caller has already found and passes in. Unlike a
 * binding that inflates its layout, its constructor is public and does no lookup, so each field is
 * exactly what the caller supplied, null included.
 */
package app.binding;

import android.widget.RelativeLayout;

import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

import pl.droidsonroids.gif.GifImageView;

/**
 * The views of fragment_admin_user_chat: the messages, the input, and the voice note's button,
 * recording row and animation.
 */
public final class AdminUserChatBinding {
    public final RelativeLayout root;
    public final MessageInput messageInput;
    public final MessagesList messagesList;
    public final RecordButton recordButton;
    public final RecordView recordView;
    public final GifImageView recordingGif;

    /**
     * No argument is checked, so a null passed here only shows up when the screen later uses that
     * field.
     */
    public AdminUserChatBinding(RelativeLayout root, MessageInput messageInput, MessagesList messagesList, RecordButton recordButton,
                                RecordView recordView, GifImageView recordingGif) {
        this.root = root;
        this.messageInput = messageInput;
        this.messagesList = messagesList;
        this.recordButton = recordButton;
        this.recordView = recordView;
        this.recordingGif = recordingGif;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
