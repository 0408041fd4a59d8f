package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tornevo.core.R;
import com.tornevo.core.fragment.ProductInfoFragment;
import com.tornevo.core.fragment.ProductPincodeCheckoutFragment;
import com.tornevo.core.fragment.StoreFragment;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.StoreOrderModel;

/**
 * The store: with a product ("data") its page, with an order ("order", "originalProduct") its
 * pin-code checkout, else the store's products. Its screens replace one another in
 * R.id.fragment_container, where the product's page opens its checkout.
 */
public class StoreActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            Fragment screen = extras != null && extras.containsKey("data") ? new ProductInfoFragment()
                    : extras != null && extras.containsKey("order") ? new ProductPincodeCheckoutFragment()
                    : new StoreFragment();
            screen.setArguments(extras);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, screen, screen.getClass().getSimpleName()).commit();
        }
    }

    /**
     * Pays for a product order sent to the order's address; the payment declines, so nothing is
     * marked paid.
     */
    public void showBottomPaymentDialog(StoreOrderModel order, int productId, ProductDataItem product) {
        razorPayCheckout(this, new CustomOrderModel());
    }
}
