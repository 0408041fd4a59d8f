package app.databinding.pricing;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;

/**
 * The views of the sheet of a course's pricing plans. The list is also plansRecycler and
 * recyclerView; the root is also rootLayout.
 */
public final class PricingPlansBinding {
    public final View root;
    public final View rootLayout;
    public final RecyclerView plansList;
    public final RecyclerView plansRecycler;
    public final RecyclerView recyclerView;
    public final View rootView;

    private PricingPlansBinding(View root) {
        this.root = rootLayout = root;
        plansList = plansRecycler = recyclerView = root.findViewById(R.id.plans_list);
        rootView = root;
    }

    public View getRoot() {
        return root;
    }

    public static PricingPlansBinding inflate(LayoutInflater inflater) {
        return new PricingPlansBinding(inflater.inflate(R.layout.dialog_pricing_plans, null, false));
    }
}
