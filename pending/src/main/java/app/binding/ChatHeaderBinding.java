/*
 * Holds the views of a chat header as final fields set once by the constructor: a title, an
 * avatar, a close icon, a text field and a send button.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.SubscriptionStore;

public final class ChatHeaderBinding
{
  public final Button sendButton;
  public final EditText inputField;
  public final ImageView avatarView;
  public final TextView titleView;
  public final ImageView closeIcon;
  public final SubscriptionStore toolbar;

  /**
   * The two ImageViews are told apart only by position: the first becomes avatarView and the last
   * becomes closeIcon.
   */
  public ChatHeaderBinding(LinearLayout paramLinearLayout, TextView paramTextView, EditText paramEditText, Button paramButton, ImageView paramImageView1, SubscriptionStore paramSubscriptionStore, ImageView paramImageView2) {
    this.titleView = paramTextView;
    this.inputField = paramEditText;
    this.sendButton = paramButton;
    this.avatarView = paramImageView1;
    this.toolbar = paramSubscriptionStore;
    this.closeIcon = paramImageView2;
  }
}
