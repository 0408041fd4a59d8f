/*
 * Shows a ViewPager2 whose pages come from MyAttemptsViewPager, with a TabLayout kept in step with
 * it. onCreateView checks that both views exist and builds the binding. onViewCreated sets the
 * adapter and then links the tabs, each tab taking its label from the adapter's titles.
 */
package com.tornevo.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.tornevo.core.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.TestMyAttemptsBinding

class TestMyAttemptsFragment : CustomFragment() {

    private lateinit var binding: TestMyAttemptsBinding

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false; the fragment system attaches the returned root itself.
        val view = inflater.inflate(R.layout.test_my_attempts, container, false)
        var id = R.id.viewPager
        val pager = com.bumptech.glide.d_2.g(id, view) as ViewPager2?
        if (pager != null) {
            id = R.id.tabLayout
            val layout = com.bumptech.glide.d_2.g(id, view) as TabLayout?
            if (layout != null) {
                binding = TestMyAttemptsBinding(view as ConstraintLayout, pager, layout)
                return binding.getRoot()
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.viewPager.adapter = MyAttemptsViewPager(requireActivity())

        // attach() throws IllegalStateException if the pager has no adapter, so the adapter must
        // be set first; the mediator then calls configureTab once for each page position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
    }

    private fun configureTab(tab: com.google.android.material.tabs.TabLayout.Tab, position: Int) {
        val adapter = binding.viewPager.adapter as MyAttemptsViewPager
        // titles needs an entry for every page position, or this lookup throws
        // IndexOutOfBoundsException.
        tab.text = adapter.titles[position]
    }

}
