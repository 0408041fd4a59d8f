package app.databinding.pricing;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;

/**
 * The views of the sheet of a course's pricing plans.
 */
public final class PricingPlansBinding {
    public final View root;
    public final RecyclerView plansList;

    private PricingPlansBinding(View root) {
        this.root = root;
        plansList = root.findViewById(R.id.plans_list);
    }

    public static PricingPlansBinding inflate(LayoutInflater inflater) {
        return new PricingPlansBinding(inflater.inflate(R.layout.dialog_pricing_plans, null, false));
    }
}
