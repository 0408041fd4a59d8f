/*
 * Holds the views of a chat compose screen as final fields so calling code can reach them
 * directly: a message list, an input row with a text field, a send panel with its button, and two
 * image views. The constructor assigns each field once and nothing reassigns it afterwards.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.network.SubscriptionStore;

public final class ChatComposerBinding
{
  public final ImageView attachIcon;
  public final Button sendButton;
  public final EditText inputField;
  public final LinearLayout sendPanel;
  public final RecyclerView messageList;
  public final RelativeLayout inputRow;
  public final ImageView attachButton;
  public final SubscriptionStore toolbar;

  /**
   * Several arguments share a type, so position decides the mapping: the first ImageView becomes
   * attachIcon and the second becomes attachButton.
   */
  public ChatComposerBinding(LinearLayout paramLinearLayout1, ImageView paramImageView1, RelativeLayout paramRelativeLayout, LinearLayout paramLinearLayout2, RecyclerView paramRecyclerView, Button paramButton, EditText paramEditText, ImageView paramImageView2, SubscriptionStore paramSubscriptionStore) {
    this.attachIcon = paramImageView1;
    this.inputRow = paramRelativeLayout;
    this.sendPanel = paramLinearLayout2;
    this.messageList = paramRecyclerView;
    this.sendButton = paramButton;
    this.inputField = paramEditText;
    this.attachButton = paramImageView2;
    this.toolbar = paramSubscriptionStore;
  }
}
