/*
 * Holds a TabLayout and a ViewPager as final fields set once by the constructor.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding
{
  public final TabLayout tabLayout;
  public final ViewPager viewPager;

  /**
   * The ViewPager comes before the TabLayout among the arguments.
   */
  public TabPagerBinding(LinearLayout paramLinearLayout, ViewPager paramViewPager, TabLayout paramTabLayout) {
    this.viewPager = paramViewPager;
    this.tabLayout = paramTabLayout;
  }
}
