/*
 * Holds the views of a chat list screen as fields that callers read directly: two side panels, a
 * conversation list, a search results list, a header with avatar and title, and a nested
 * empty-state binding. The constructor fills every field once.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.common.EmptyStateBinding;
import app.network.SubscriptionStore;

public final class ChatListBinding
{
  public final RecyclerView conversationList;
  /**
   * Holds a nested binding rather than a single view, so the empty state's own views are reached
   * through this object.
   */
  public final EmptyStateBinding emptyState;
  public final FrameLayout leftPanel;
  public final FrameLayout rightPanel;
  public final RecyclerView searchResults;
  public final RelativeLayout header;
  public final TextView titleView;
  public final ImageView avatar;
  public final SubscriptionStore toolbar;

  /**
   * Repeated types map by position: the first FrameLayout is leftPanel and the second is
   * rightPanel; the first RecyclerView is conversationList and the second is searchResults.
   */
  public ChatListBinding(LinearLayout paramLinearLayout, FrameLayout paramFrameLayout1, FrameLayout paramFrameLayout2, RecyclerView paramRecyclerView1, RecyclerView paramRecyclerView2, EmptyStateBinding paramEmptyStateBinding, RelativeLayout paramRelativeLayout, ImageView paramImageView, TextView paramTextView, SubscriptionStore paramSubscriptionStore) {
    this.leftPanel = paramFrameLayout1;
    this.rightPanel = paramFrameLayout2;
    this.conversationList = paramRecyclerView1;
    this.searchResults = paramRecyclerView2;
    this.emptyState = paramEmptyStateBinding;
    this.header = paramRelativeLayout;
    this.avatar = paramImageView;
    this.titleView = paramTextView;
    this.toolbar = paramSubscriptionStore;
  }
}
