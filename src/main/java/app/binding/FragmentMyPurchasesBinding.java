/*
 * Wraps an already-inflated purchases layout. bind hands the root to the private constructor,
 * which casts it and finds each child by id once, keeping the results in final fields. Callers
 * then reach the tab strip, the pager, the list and the empty and no-network blocks through these
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.R;

/**
 * The views of fragment_my_purchases: the purchases list, or tabs of them.
 */
public final class FragmentMyPurchasesBinding {
    public final LinearLayout root;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final LinearLayout purchasesLayout;
    public final RecyclerView purchasesList;
    public final TextView noPurchasesText;
    public final LinearLayout noNetworkLayout;

    private FragmentMyPurchasesBinding(View root) {
        // The cast throws ClassCastException when the given root is not a LinearLayout, so bind
        // accepts only a root of that type.
        this.root = (LinearLayout) root;
        // findViewById searches the root and its descendants and returns null for an id it doesn't
        // find, so any id missing from the given tree leaves its field null instead of failing
        // here.
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        purchasesLayout = root.findViewById(R.id.purchases_layout);
        purchasesList = root.findViewById(R.id.purchases_list);
        noPurchasesText = root.findViewById(R.id.no_purchases_text);
        noNetworkLayout = root.findViewById(R.id.no_network_layout);
    }

    public static FragmentMyPurchasesBinding bind(View root) {
        return new FragmentMyPurchasesBinding(root);
    }
}
