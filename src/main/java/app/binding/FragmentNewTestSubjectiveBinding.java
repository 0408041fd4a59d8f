/*
 * Inflates and binds the subjective-test screen of a test series. inflate builds the view tree
 * from the layout, adds it to a parent if asked, and passes the tree's root to the private
 * constructor. The constructor finds twenty child views by id and keeps them in final fields.
 * Callers then read the refresh, scroll, header, search, list, empty, no-connection and buy-bar
 * views through those fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;

/**
 * The views of fragment_new_test_subjective: a test series' subjective tests, its buy bar.
 */
public final class FragmentNewTestSubjectiveBinding {
    public final LinearLayout root;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final NestedScrollView scrollView;
    public final ImageView logoImage;
    public final TextView titleText;
    public final Button shareButton;
    public final LinearLayout searchLayout;
    public final EditText searchText;
    public final Button searchButton;
    public final RecyclerView recyclerView;
    public final TextView noDataLayout;
    public final TextView noConnectionLayout;
    public final FrameLayout frameLayout;
    public final LinearLayout buyLayout;
    public final TextView feature1;
    public final TextView feature2;
    public final TextView feature3;
    public final TextView offerPriceText;
    public final TextView priceText;
    public final LinearLayout buyNowLayout;
    public final TextView buyNowLabel;

    private FragmentNewTestSubjectiveBinding(View root) {
        // Casts the inflated root. If the layout's top element is not a LinearLayout, inflate
        // throws ClassCastException here.
        this.root = (LinearLayout) root;
        // Each lookup returns null when the id is missing from the tree, and the assignment casts
        // the result to the field's type. An id placed on a view of another class therefore fails
        // with ClassCastException while binding, not later when the field is used.
        swipeRefreshLayout = root.findViewById(R.id.subjective_swipe_refresh);
        scrollView = root.findViewById(R.id.subjective_scroll_view);
        logoImage = root.findViewById(R.id.subjective_logo);
        titleText = root.findViewById(R.id.subjective_series_title);
        shareButton = root.findViewById(R.id.subjective_share);
        searchLayout = root.findViewById(R.id.subjective_search_layout);
        searchText = root.findViewById(R.id.subjective_search_text);
        searchButton = root.findViewById(R.id.subjective_search_button);
        recyclerView = root.findViewById(R.id.subjective_recycler);
        // Both empty-state fields are typed TextView, so their ids must sit on text views in the
        // layout even though the fields are named as layouts.
        noDataLayout = root.findViewById(R.id.subjective_no_data);
        noConnectionLayout = root.findViewById(R.id.subjective_no_connection);
        frameLayout = root.findViewById(R.id.subjective_frame);
        buyLayout = root.findViewById(R.id.subjective_buy_layout);
        feature1 = root.findViewById(R.id.subjective_feature_1);
        feature2 = root.findViewById(R.id.subjective_feature_2);
        feature3 = root.findViewById(R.id.subjective_feature_3);
        offerPriceText = root.findViewById(R.id.subjective_offer_price);
        priceText = root.findViewById(R.id.subjective_price);
        buyNowLayout = root.findViewById(R.id.subjective_buy_now);
        buyNowLabel = root.findViewById(R.id.subjective_buy_now_label);
    }

    public static FragmentNewTestSubjectiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching is requested, so the parent only
        // supplies layout params for the root. The method adds the view itself below.
        View view = inflater.inflate(R.layout.fragment_new_test_subjective, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        // When it is false, parent may be null, and then the root gets no layout params from it.
        if (attachToParent) {
            parent.addView(view);
        }
        // The binding is built from the inflated view, not from parent, so its fields refer to the
        // new subtree whether or not it was attached.
        return new FragmentNewTestSubjectiveBinding(view);
    }
}
