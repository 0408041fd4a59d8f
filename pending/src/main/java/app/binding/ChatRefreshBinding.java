/*
 * Holds a pull-to-refresh list screen as final fields assigned once by the constructor: a
 * RecyclerView inside a SwipeRefreshLayout, a nested empty-state binding and a toolbar field.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.common.EmptyStateBinding;
import app.network.SubscriptionStore;

public final class ChatRefreshBinding
{
  public final RecyclerView itemList;
  public final SwipeRefreshLayout refreshLayout;
  public final SubscriptionStore toolbar;
  public final EmptyStateBinding emptyState;

  /**
   * Arguments come in a different order from the fields, with the toolbar and empty state passed
   * before the list and refresh layout.
   */
  public ChatRefreshBinding(LinearLayout paramLinearLayout, SubscriptionStore paramSubscriptionStore, EmptyStateBinding paramEmptyStateBinding, RecyclerView paramRecyclerView, SwipeRefreshLayout paramSwipeRefreshLayout) {
    this.itemList = paramRecyclerView;
    this.refreshLayout = paramSwipeRefreshLayout;
    this.toolbar = paramSubscriptionStore;
    this.emptyState = paramEmptyStateBinding;
  }
}
