/*
 * Inflates the view_empty_state_list layout and wraps its list, refresh layout and three text
 * views in one object. inflate checks each required view by id in a fixed order and builds the
 * binding only when all five are present. Otherwise it throws, naming the first id that came back
 * null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;

public final class ListEmptyStateBinding
{
  public final RecyclerView itemList;
  public final TextView actionView;
  public final TextView titleView;
  public final TextView messageView;
  public final LinearLayout rootView;
  public final SwipeRefreshLayout refreshLayout;

  public ListEmptyStateBinding(LinearLayout paramLinearLayout1, RecyclerView paramRecyclerView, TextView paramTextView1, TextView paramTextView2, SwipeRefreshLayout paramSwipeRefreshLayout, TextView paramTextView3) {
    this.rootView = paramLinearLayout1;
    this.itemList = paramRecyclerView;
    this.titleView = paramTextView1;
    this.messageView = paramTextView2;
    this.refreshLayout = paramSwipeRefreshLayout;
    this.actionView = paramTextView3;
  }

  /**
   * Inflated with no parent and not attached, so the caller decides where the returned root goes.
   * The root must be a LinearLayout or the final cast fails.
   */
  public static ListEmptyStateBinding inflate(LayoutInflater paramLayoutInflater) {
    View rootView = paramLayoutInflater.inflate(R.layout.view_empty_state_list, null, false);
    // n always holds the id currently being checked, which is why it is reassigned before each
    // lookup.
    int n = R.id.itemList;
    RecyclerView itemList = (RecyclerView)com.bumptech.glide.d_2.g(n, rootView);
    if (itemList != null) {
      n = R.id.titleView;
      TextView titleView = (TextView)com.bumptech.glide.d_2.g(n, rootView);
      if (titleView != null) {
        n = R.id.messageView;
        TextView messageView = (TextView)com.bumptech.glide.d_2.g(n, rootView);
        if (messageView != null) {
          n = R.id.refreshLayout;
          SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)com.bumptech.glide.d_2.g(n, rootView);
          if (refreshLayout != null) {
            n = R.id.actionView;
            TextView actionView = (TextView)com.bumptech.glide.d_2.g(n, rootView);
            if (actionView != null) {
              return new ListEmptyStateBinding((LinearLayout)rootView, itemList, titleView, messageView, refreshLayout, actionView);
            }
          } 
        } 
      } 
    } 
    // Reached only when a lookup returned null, and n still holds that id. For example, a null
    // titleView produces a message naming the resource of R.id.titleView.
    String str = rootView.getResources().getResourceName(n);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
}
