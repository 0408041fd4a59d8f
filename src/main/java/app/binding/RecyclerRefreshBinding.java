/*
 * Holds a refreshable list screen as fields assigned once by the constructor: a RecyclerView
 * inside a SwipeRefreshLayout, a title view and a nested empty-state binding.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import views.EmptyStateBinding;

public final class RecyclerRefreshBinding
{
  public final RecyclerView itemList;
  public final TextView titleView;
  public final SwipeRefreshLayout refreshLayout;
  public final EmptyStateBinding emptyState;

  /**
   * The refresh layout is the last argument, even though it is declared third among the fields.
   */
  public RecyclerRefreshBinding(LinearLayout paramLinearLayout, RecyclerView paramRecyclerView, TextView paramTextView, EmptyStateBinding paramEmptyStateBinding, SwipeRefreshLayout paramSwipeRefreshLayout) {
    this.itemList = paramRecyclerView;
    this.titleView = paramTextView;
    this.emptyState = paramEmptyStateBinding;
    this.refreshLayout = paramSwipeRefreshLayout;
  }
}
