/*
 * Shows the list returned by studyPassViewModel.getPurchasedTeachersList, or an empty-state panel
 * when that list is empty. onCreateView builds the binding, and onViewCreated creates the view
 * model and adapter and then makes the request. The reply arrives through
 * setPurchasedTeachersList, which switches between the list and the empty state.
 */
package com.tornevo.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.PurchasedTeachersView
import com.tornevo.core.R
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.adapter.StudyPassTeachersAdapter
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.StudyPassDataModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.StudyPassViewModel
import app.binding.StudyPassPurchasesBinding
import views.EmptyStateBinding

class StudyPassPurchasesFragment : CustomFragment(), PurchasedTeachersView {

    private lateinit var adapter: StudyPassTeachersAdapter
    private lateinit var binding: StudyPassPurchasesBinding
    private lateinit var studyPassViewModel: StudyPassViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the root is cast to LinearLayout when the binding is built.
        val inflate = inflater.inflate(R.layout.study_pass_purchases, null, false)
        var id = R.id.emptyState
        // id always holds the last id checked, so the thrown exception names the resource that was
        // missing.
        val findChildViewById: View? = com.bumptech.glide.d_2.g(id, inflate)
        if (findChildViewById != null) {
            val bind = EmptyStateBinding.bind(findChildViewById)
            id = R.id.purchasedList
            val recyclerView = com.bumptech.glide.d_2.g(id, inflate) as RecyclerView?
            if (recyclerView != null) {
                id = R.id.purchasesTitle
                if ((com.bumptech.glide.d_2.g(id, inflate) as TextView?) != null) {
                    this.binding = StudyPassPurchasesBinding(inflate as LinearLayout, recyclerView, bind)
                    return binding.getRoot()
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment through ViewModelProvider(this), so the instance lives as long
        // as the fragment's ViewModelStore.
        this.studyPassViewModel = ViewModelProvider(this).get(StudyPassViewModel::class.java)

        adapter = StudyPassTeachersAdapter((requireActivity() as MainActivity), true)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this.requireContext()))
        binding.recyclerView.setAdapter(this.adapter)
        // Requested only after the adapter is attached, because the callback writes straight into
        // adapter.setItems.
        studyPassViewModel.getPurchasedTeachersList(this)
    }


    override fun setPurchasedTeachersList(teachers: List<StudyPassDataModel>) {
        // A null or empty list switches to the empty state and shows its fixed text.
        if (!AppUtils.isNullOrEmpty(teachers)) {
            binding.recyclerView.setVisibility(View.VISIBLE)
            binding.emptyState.emptyLayout.setVisibility(View.GONE)
            adapter.setItems(teachers)
            return
        }
        binding.recyclerView.setVisibility(View.GONE)
        binding.emptyState.emptyLayout.setVisibility(View.VISIBLE)
        binding.emptyState.emptyText.setText("No Purchases")
    }

    override fun setPurchasedCourses(courses: List<CourseModel>) {
    }
}
