/*
 * Holds the views of a search page as final fields assigned once by the constructor. These are a
 * search input and button inside a card, a filter row, a result list, an empty-state binding, and
 * text views for title, count, hint, subtitle and footer.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.databinding.common.EmptyStateBinding;
import app.network.SubscriptionStore;

public final class SearchPageBinding
{
  public final Button searchButton;
  public final RecyclerView itemList;
  public final MaterialCardView cardView;
  public final SubscriptionStore toolbar;
  public final EditText searchInput;
  public final EmptyStateBinding emptyState;
  public final LinearLayout filterRow;
  public final TextView footerView;
  public final TextView hintView;
  public final TextView subtitleView;
  public final TextView titleView;
  public final TextView countView;

  /**
   * The five TextViews map by position to titleView, countView, hintView, subtitleView and
   * footerView in that order. Reordering them at a call site sends text to the wrong view without
   * any compile error.
   */
  public SearchPageBinding(LinearLayout paramLinearLayout1, RecyclerView paramRecyclerView, MaterialCardView paramMaterialCardView, EditText paramEditText, TextView paramTextView2, EmptyStateBinding paramEmptyStateBinding, TextView paramTextView3, LinearLayout paramLinearLayout2, Button paramButton, TextView paramTextView4, TextView paramTextView5, SubscriptionStore paramSubscriptionStore, TextView paramTextView6) {
    this.itemList = paramRecyclerView;
    this.cardView = paramMaterialCardView;
    this.searchInput = paramEditText;
    this.titleView = paramTextView2;
    this.emptyState = paramEmptyStateBinding;
    this.countView = paramTextView3;
    this.filterRow = paramLinearLayout2;
    this.searchButton = paramButton;
    this.hintView = paramTextView4;
    this.subtitleView = paramTextView5;
    this.toolbar = paramSubscriptionStore;
    this.footerView = paramTextView6;
  }
}
