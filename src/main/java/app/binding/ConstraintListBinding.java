/*
 * Holds a list screen laid out in a ConstraintLayout: a RecyclerView inside a SwipeRefreshLayout,
 * plus nested empty-state and header bindings. The constructor assigns each field once.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import views.EmptyStateBinding;

public final class ConstraintListBinding
{
  public final RecyclerView itemList;
  public final EmptyStateBinding emptyState;
  public final SwipeRefreshLayout refreshLayout;
  /**
   * Holds the whole HeaderBinding, so header views are reached one level down through this field.
   */
  public final HeaderBinding toolbar;

  public ConstraintListBinding(ConstraintLayout paramConstraintLayout, RecyclerView paramRecyclerView, SwipeRefreshLayout paramSwipeRefreshLayout, EmptyStateBinding paramEmptyStateBinding, HeaderBinding paramHeaderBinding) {
    this.itemList = paramRecyclerView;
    this.refreshLayout = paramSwipeRefreshLayout;
    this.emptyState = paramEmptyStateBinding;
    this.toolbar = paramHeaderBinding;
  }
}
