/*
 * Holds the views of a loading list screen as final fields set once by the constructor: a header
 * layout with icon and title, a progress bar, and a RecyclerView inside a SwipeRefreshLayout.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.SubscriptionStore;

public final class LoadingListBinding
{
  public final RecyclerView itemList;
  public final ImageView iconView;
  public final TextView titleView;
  public final RelativeLayout rootLayout;
  public final ProgressBar progressBar;
  public final SubscriptionStore toolbar;
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Each argument type appears only once, so the mapping cannot confuse two views of the same
   * kind; for example, the ProgressBar always lands in progressBar.
   */
  public LoadingListBinding(LinearLayout paramLinearLayout, RelativeLayout paramRelativeLayout, ImageView paramImageView, ProgressBar paramProgressBar, RecyclerView paramRecyclerView, SwipeRefreshLayout paramSwipeRefreshLayout, TextView paramTextView, SubscriptionStore paramSubscriptionStore) {
    this.rootLayout = paramRelativeLayout;
    this.iconView = paramImageView;
    this.progressBar = paramProgressBar;
    this.itemList = paramRecyclerView;
    this.refreshLayout = paramSwipeRefreshLayout;
    this.titleView = paramTextView;
    this.toolbar = paramSubscriptionStore;
  }
}
