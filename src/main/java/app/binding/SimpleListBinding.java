/*
 * Holds a plain list screen's RecyclerView and its nested empty-state binding, both set once by
 * the constructor.
 */
package app.binding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import views.EmptyStateBinding;

public final class SimpleListBinding
{
  public final EmptyStateBinding emptyState;
  public final RecyclerView itemList;

  /**
   * The empty-state binding comes before the list in the argument order.
   */
  public SimpleListBinding(RelativeLayout paramRelativeLayout, EmptyStateBinding paramEmptyStateBinding, RecyclerView paramRecyclerView) {
    this.emptyState = paramEmptyStateBinding;
    this.itemList = paramRecyclerView;
  }
}
