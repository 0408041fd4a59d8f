/*
 * Groups the views of a chat input screen built from third-party widgets: a chatkit MessageInput
 * and MessagesList, a record_view RecordButton with its RecordView, a GifImageView, and a nested
 * ContentHolderBinding. The constructor stores each one once in a final field.
 */
package app.binding;

import android.widget.RelativeLayout;

import app.runner.ContentHolderBinding;

import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

import pl.droidsonroids.gif.GifImageView;

public final class ChatInputBinding
{
  public final MessageInput messageInput;
  public final MessagesList messagesList;
  public final GifImageView gifView;
  public final RecordButton recordButton;
  public final RecordView recordView;
  public final ContentHolderBinding contentHolder;

  /**
   * Every stored argument has a distinct type, so the constructor copies them straight across and
   * argument order cannot mix them up.
   */
  public ChatInputBinding(RelativeLayout paramRelativeLayout, MessageInput paramMessageInput, MessagesList paramMessagesList, RecordButton paramRecordButton, RecordView paramRecordView, GifImageView paramGifImageView, ContentHolderBinding paramContentHolderBinding) {
    this.messageInput = paramMessageInput;
    this.messagesList = paramMessagesList;
    this.recordButton = paramRecordButton;
    this.recordView = paramRecordView;
    this.gifView = paramGifImageView;
    this.contentHolder = paramContentHolderBinding;
  }
}
