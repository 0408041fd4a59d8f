/*
 * Keeps a TabLayout, a DisabledSwipeViewPager and a SubscriptionStore as final fields. The root
 * LinearLayout passed to the constructor is not stored.
 */
package app.binding;

import android.widget.LinearLayout;

import com.tornevo.core.view.DisabledSwipeViewPager;
import com.google.android.material.tabs.TabLayout;

import app.network.SubscriptionStore;

public final class TabPagerBinding3 {
    public final SubscriptionStore content;
    public final TabLayout tabs;
    public final DisabledSwipeViewPager pager;

    public TabPagerBinding3(LinearLayout root, TabLayout tabs, SubscriptionStore content, DisabledSwipeViewPager pager) {
        this.tabs = tabs;
this.content = content;
this.pager = pager;
    }
}
