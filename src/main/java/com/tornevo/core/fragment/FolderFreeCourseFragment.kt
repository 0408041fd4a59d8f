/*
 * Shows a paged list of free folder courses in a RecyclerView, using one of two adapters chosen by
 * a config flag read once when the fragment is constructed. onCreateView builds the binding by
 * hand from the inflated layout, and onViewCreated attaches the chosen adapter and requests the
 * first page at offset 0 from the view model. addData appends a null loading row and requests the
 * next page. The view model answers through setFolderFreeCourses, which removes that row and then
 * appends the results or shows the empty state. Item callbacks store the chosen course in the view
 * model before starting the matching activity.
 */
package com.tornevo.core.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tornevo.core.R
import com.tornevo.core.activity.CustomAppCompatActivity
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCourseExploreActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.FolderCourseAdapter
import com.tornevo.core.adapter.FolderNewCourseAdapter
import com.tornevo.core.model.CourseModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.FolderCourseViewModel

import app.binding.FolderFreeCourseBinding
import app.callback.FreeFolderCoursesView
import config.AppConfig
import views.EmptyStateBinding

class FolderFreeCourseFragment : CustomFragment(), FreeFolderCoursesView, CourseActionListener, CourseListener {

    /**
     * Assigned only in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: FolderFreeCourseBinding
    private lateinit var customActivity: CustomAppCompatActivity
    private lateinit var folderCourseViewModel: FolderCourseViewModel
    private lateinit var courseAdapter: FolderCourseAdapter
    /**
     * Only the adapter matching newUiInFolderCourses is ever initialised, and reading the other
     * one throws.
     */
    private lateinit var newUICourseAdapter: FolderNewCourseAdapter
    private var title: String = ""
    /**
     * True from addData until setFolderFreeCourses removes the loading row that addData added.
     */
    var isLoading = false
    private val configHelper = AppConfig.instance
    /**
     * Every branch in this class reads this same stored value, so the adapter that was set up is
     * always the one that is later used.
     */
    private val newUiInFolderCourses = AppConfig.isNewUiInFolderCourses()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558915, null, false)
        // Id reported when a required child view is missing
        var missingId = 2131362358
        // Required children are checked one after another, and missingId always holds the id being
        // checked, so the exception names the first view that was not found.
        val recyclerView = com.bumptech.glide.d_2.g(2131362358, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.upcoming_no_data
            val emptyView = com.bumptech.glide.d_2.g(R.id.upcoming_no_data, view)
            if (emptyView != null) {
                val emptyState = EmptyStateBinding.bind(emptyView)
                val titleText = com.bumptech.glide.d_2.g(R.id.zone_title, view) as TextView?
                if (titleText != null) {
                    // Assumes the layout root is a LinearLayout; any other root type fails with
                    // ClassCastException.
                    val root = view as LinearLayout
                    binding = FolderFreeCourseBinding(root, recyclerView, emptyState, titleText)
                    return root
                }
                missingId = R.id.zone_title
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        folderCourseViewModel = ViewModelProvider(this)[FolderCourseViewModel::class.java]
        customActivity = requireActivity() as CustomAppCompatActivity

        // title is set only through newInstance; an empty title falls back to the fixed text, and
        // the header is then hidden either way.
        if (!AppUtils.isNullOrEmpty(title)) {
            binding.titleText.text = title
        } else {
            binding.titleText.text = "Folder Free Courses"
        }
        binding.titleText.visibility = View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        if(newUiInFolderCourses) {
            newUICourseAdapter = FolderNewCourseAdapter(customActivity, this, false,this,this)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = newUICourseAdapter
        }else{
            courseAdapter = FolderCourseAdapter(this, true,this)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = courseAdapter
        }
        // Requests the first page at offset 0; the result arrives through setFolderFreeCourses.
        folderCourseViewModel.getFolderFreeCourse(0, this)

        binding.recyclerView.addOnScrollListener(androidx.recyclerview.widget.w_2(this, 10))
    }

    override fun setFolderFreeCourses(folderFreeCourses: List<CourseModel>) {
        if(newUiInFolderCourses){
            // An empty result shows the empty state only while the adapter holds no items. An
            // empty page after earlier pages falls through, removes the loading row and appends
            // nothing.
            if (AppUtils.isListEmpty(folderFreeCourses)) {
                if (newUICourseAdapter.items.size == 0) {
                    noData()
                    return
                }
            }
            binding.recyclerView.visibility = View.VISIBLE
            (binding.emptyState.emptyLayout as RelativeLayout).visibility = View.GONE

            // A non-empty list is treated as ending with the null row from addData. With 10
            // courses plus the null there are 11 items: removeAt(10) runs, and then
            // notifyItemRemoved(10) is called because the size is now 10.
            if (newUICourseAdapter.items.size != 0) {
                newUICourseAdapter.items.removeAt(newUICourseAdapter.items.size - 1)
                newUICourseAdapter.notifyItemRemoved(newUICourseAdapter.items.size)
                isLoading = false
            }

            newUICourseAdapter.addItems(folderFreeCourses)
        }else{
            // Same empty and loading-row rules as the new UI branch above.
            if (AppUtils.isListEmpty(folderFreeCourses)) {
                if (courseAdapter.items.size == 0) {
                    noData()
                    return
                }
            }
            binding.recyclerView.visibility = View.VISIBLE
            (binding.emptyState.emptyLayout as RelativeLayout).visibility = View.GONE

            if (courseAdapter.items.size != 0) {
                courseAdapter.items.removeAt(courseAdapter.items.size - 1)
                courseAdapter.notifyItemRemoved(courseAdapter.items.size)
                isLoading = false
            }

            courseAdapter.addItems(folderFreeCourses)
        }
    }

    /**
     * Adds the loading row first, so size - 1 equals the number of real items. With 10 courses,
     * the null goes in at index 10 and the next request uses offset 10.
     */
    fun addData() {
        // A null entry shows the loading row at the end of the list
        if(newUiInFolderCourses){
            newUICourseAdapter.items.add(null)
            newUICourseAdapter.notifyItemInserted(newUICourseAdapter.items.size - 1)
        }else{
            courseAdapter.items.add(null)
            courseAdapter.notifyItemInserted(courseAdapter.items.size - 1)
        }
        // Set before the request so that it stays true until setFolderFreeCourses clears it.
        isLoading = true

        if(newUiInFolderCourses){
            folderCourseViewModel.getFolderFreeCourse(newUICourseAdapter.items.size - 1, this)
        }else{
            folderCourseViewModel.getFolderFreeCourse(courseAdapter.items.size - 1, this)
        }
    }

    /**
     * Hides the list and shows the empty layout with the no_courses text; the casts assume those
     * view types.
     */
    private fun noData() {
        binding.recyclerView.visibility = View.GONE
        (binding.emptyState.emptyLayout as RelativeLayout).visibility = View.VISIBLE
        (binding.emptyState.emptyText as TextView).text = requireContext().resources.getString(R.string.no_courses)
    }

    /**
     * Builds a fresh fragment rather than changing this one; a null title leaves the empty
     * default, so the fallback header text is used.
     */
    fun newInstance(title: String?): FolderFreeCourseFragment {
        val fragment = FolderFreeCourseFragment()
        title?.let {
            fragment.title = it
        }
        return fragment
    }

    /**
     * The course is stored in this fragment's view model before the activity is launched.
     */
    override fun viewCourse(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(Intent(requireContext(), FolderCourseTabContentsActivity::class.java))
    }

    /**
     * Opens the same activity as viewCourse but uses the host activity as the Intent context.
     */
    override fun viewDemo(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(Intent(customActivity, FolderCourseTabContentsActivity::class.java))
    }

    override fun viewDetails(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        // The same flag that chose the adapter also chooses the detail screen.
        if(newUiInFolderCourses){
            startActivity(Intent(requireContext(), FolderCourseExploreActivity::class.java))
        }else{
            startActivity(Intent(requireContext(), FolderCourseDetailActivity::class.java))
        }
    }

    override fun paymentOptions(model: CourseModel) {
        // No-op
    }
}
