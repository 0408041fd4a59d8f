/*
 * Shows an image or card slider above a paged list of study-pass teachers, all inside a nested
 * scroll view. onViewCreated sets up the adapter, asks dashboardViewModel for slider data and the
 * first page, and shows any cached list straight away. The view model answers through setSlider
 * and setStudyPassList. Scrolling to the very bottom calls addData, which appends a null
 * placeholder, sets isLoading and requests the page at offset start. setStudyPassList then removes
 * that placeholder and hands the new rows to the adapter. isLoading and emptyList together stop
 * paging while a request is pending or after an empty reply.
 */
package com.tornevo.core.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnScrollChangedListener
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.SliderView2
import app.callback.SliderView3
import app.callback.StudyPassListView
import com.tornevo.core.R
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.adapter.CardSliderAdapter
import com.tornevo.core.adapter.SliderImageAdapter
import com.tornevo.core.adapter.StudyPassTeachersAdapter
import com.tornevo.core.model.CourseCategoryItem
import com.tornevo.core.model.SliderModel
import com.tornevo.core.model.StudyPassDataModel
import com.tornevo.core.utils.AppUtils
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView
import config.AppConfig
import app.binding.CardSliderBinding
import app.binding.StudyPassBinding

/**
 * The three callback interfaces let the view model push slider and list data back into this
 * fragment.
 */
class StudyPassFragment : CustomFragment(), SliderView2, StudyPassListView, SliderView3 {

    private lateinit var binding: StudyPassBinding
    /**
     * Set by addData and cleared when a page arrives; while it is true, scrolling requests
     * nothing.
     */
    private var isLoading = false
    /**
     * Set when a reply comes back empty while rows are already shown; from then on scrolling never
     * requests another page.
     */
    private var emptyList = false
    private lateinit var studyPassTeachersAdapter: StudyPassTeachersAdapter
    private val configHelper = AppConfig
    /**
     * Read once, when the fragment is constructed; both setSlider overloads use it to choose
     * between the card pager and the auto-cycling image slider.
     */
    private val cardTypeSlider = AppConfig.isCardTypeSlider()
    private val sliderDelay = AppConfig.getSliderDelay()
    /**
     * Offset passed to getStackList; it stays 0 until the first addData, and setStudyPassList
     * clears existing rows only while it is 0.
     */
    private var start = 0
    /**
     * Kept in a field so the same listener instance can be handed to the remove call in
     * onDestroyView.
     */
    private val scrollChangedListener = OnScrollChangedListener { this.onScrollChanged() }

    private fun addData() {
        // The first paging call uses the size minus one and later calls use the full size; e.g.
        // with 10 rows the first addData requests offset 9, and a later one with 20 rows requests
        // 20.
        if (start == 0) {
            start = studyPassTeachersAdapter.items.size - 1
        } else {
            start = studyPassTeachersAdapter.items.size
        }
        // A null entry acts as the loading placeholder at the end of the list
        studyPassTeachersAdapter.items.add(null)
        // The placeholder must be in place before the request, because setStudyPassList removes
        // the last item when the reply arrives.
        studyPassTeachersAdapter.notifyItemInserted(studyPassTeachersAdapter.items.size - 1)
        this.isLoading = true
        dashboardViewModel.getStackList(this, this.start)
    }

    private fun initAdapters() {
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this.context))
        this.studyPassTeachersAdapter = StudyPassTeachersAdapter(requireActivity() as MainActivity, false)
        binding.recyclerView.setAdapter(this.studyPassTeachersAdapter)
    }

    // Loads the next page once the scroll view has reached its bottom
    private fun onScrollChanged() {
        // The last child's bottom minus the visible bottom edge; e.g. bottom 2000, height 800 and
        // scrollY 1200 give 0, and only an exact 0 counts as reaching the end.
        val view = binding.scrollView.getChildAt(binding.scrollView.getChildCount() - 1)
        val diff = view.getBottom() - (binding.scrollView.getHeight() + binding.scrollView.getScrollY())
        if (diff == 0 && !this.isLoading && !this.emptyList) {
            addData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = inflater.inflate(R.layout.study_pass, null, false)
        // id always holds the last id checked, so if a check yields null the exception names that
        // resource; main, textHead and textPass are only checked for presence and are not kept in
        // the binding.
        var id = R.id.cardSlider
        val findChildViewById: View? = com.bumptech.glide.d_2.g(id, inflate)
        if (findChildViewById != null) {
            val bind = CardSliderBinding.bind(findChildViewById)
            id = R.id.main
            if ((com.bumptech.glide.d_2.g(id, inflate) as RelativeLayout?) != null) {
                id = R.id.scrollView
                val scrollView = com.bumptech.glide.d_2.g(id, inflate) as NestedScrollView?
                if (scrollView != null) {
                    id = R.id.sliderContainer
                    val sliderContainer = com.bumptech.glide.d_2.g(id, inflate) as FrameLayout?
                    if (sliderContainer != null) {
                        id = R.id.slider
                        val slider = com.bumptech.glide.d_2.g(id, inflate) as SliderView?
                        if (slider != null) {
                            id = R.id.recyclerView
                            val recyclerView = com.bumptech.glide.d_2.g(id, inflate) as RecyclerView?
                            if (recyclerView != null) {
                                id = R.id.textHead
                                if ((com.bumptech.glide.d_2.g(id, inflate) as TextView?) != null) {
                                    id = R.id.textPass
                                    if ((com.bumptech.glide.d_2.g(id, inflate) as TextView?) != null) {
                                        this.binding = StudyPassBinding(inflate as LinearLayout, bind, scrollView, sliderContainer, slider, recyclerView)
                                        return binding.getRoot()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapters()
        dashboardViewModel.fetchStudyPassSlider(this, false)
        // Cached rows are shown at once, before the fresh request below returns.
        if (!AppUtils.isNullOrEmpty(this.dashboardViewModel.getCachedStackList())) {
            setStudyPassList(this.dashboardViewModel.getCachedStackList() as ArrayList<StudyPassDataModel>)
        }
        // start is still 0 here, so setStudyPassList replaces the adapter's rows with this reply
        // instead of keeping them.
        dashboardViewModel.getStackList(this, this.start)
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(
            scrollChangedListener
        )
    }

    override fun onDestroyView() {
        // The scroll view has left the window by now, so the listener is taken off the window's observer.
        requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        super.onDestroyView()
    }

    override fun setStudyPassCategories(stackCategories: List<CourseCategoryItem>) {
    }

    override fun setStudyPassList(stackList: ArrayList<StudyPassDataModel>) {
        // An empty reply while nothing is shown hides the list and returns without setting
        // emptyList, so paging stays possible.
        if (AppUtils.isNullOrEmpty(stackList)) {
            if (studyPassTeachersAdapter.items.size == 0) {
                binding.recyclerView.setVisibility(View.GONE)
                return
            }
        }
        // Any non-empty adapter has its last item removed, which is taken to be the placeholder;
        // clearing isLoading lets paging resume.
        if (studyPassTeachersAdapter.items.size != 0) {
            // Drop the loading placeholder added by addData()
            this.isLoading = false
            studyPassTeachersAdapter.items.removeAt(studyPassTeachersAdapter.items.size - 1)
            studyPassTeachersAdapter.notifyItemRemoved(studyPassTeachersAdapter.items.size)
        }
        if (!AppUtils.isNullOrEmpty(stackList)) {
            binding.recyclerView.setVisibility(View.VISIBLE)
            // While start is 0 the reply is a first page, so earlier rows, such as cached ones,
            // are cleared first.
            if (this.start == 0) {
                val size = studyPassTeachersAdapter.items.size
                studyPassTeachersAdapter.items.clear()
                studyPassTeachersAdapter.notifyItemRangeRemoved(0, size)
            }
            val url = "https://backend.example/".removeSuffix("/")
            // At most one item is removed: the first whose apiUrl equals the trimmed base and
            // whose picture is non-empty; the break right after remove keeps the iterator from
            // advancing over a modified list, which would throw ConcurrentModificationException.
            val it = stackList.iterator()
            while (it.hasNext()) {
                val dataModel = it.next()
                if ((dataModel.apiUrl == url) && dataModel.picture.isNotEmpty()) {
                    stackList.remove(dataModel)
                    break
                }
            }
            studyPassTeachersAdapter.setItems(stackList)
            return
        }
        // Reached only when the reply is empty and rows were already shown.
        emptyList = true
    }

    override fun setSlider() {
        val arrayList = this.dashboardViewModel.getSliderData()
        // Visibility is set before the data check, so with no data the chosen slider stays visible
        // but empty.
        binding.slider.setVisibility(if (this.cardTypeSlider) View.GONE else View.VISIBLE)
        binding.cardSlider.rootLayout.setVisibility(if (this.cardTypeSlider) View.VISIBLE else View.GONE)
        if (!AppUtils.isNullOrEmpty(arrayList)) {
            if (this.cardTypeSlider) {
                // Card mode returns here and skips the auto-cycle setup below.
                binding.cardSlider.viewPager.adapter = CardSliderAdapter(arrayList!!)
                return
            }
            binding.slider.setSliderAdapter(SliderImageAdapter(getActivity(), arrayList, false))
            binding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM)
            binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
            binding.slider.setAutoCycleDirection(2)
            binding.slider.setIndicatorSelectedColor(Color.WHITE)
            binding.slider.setIndicatorUnselectedColor(Color.GRAY)
            binding.slider.setScrollTimeInSec(this.sliderDelay) //set scroll delay in seconds :
            binding.slider.startAutoCycle()
            return
        }
    }

    override fun setSlider(sliders: List<SliderModel>?) {
        val i: Int
        if (this.cardTypeSlider) {
            i = View.GONE
        } else {
            // 0 is the value of View.VISIBLE.
            i = 0
        }
        // This overload toggles the whole slider container, while setSlider() toggles only the
        // slider view.
        binding.sliderContainer.setVisibility(i)
        binding.cardSlider.rootLayout.setVisibility(if (!this.cardTypeSlider) View.GONE else View.VISIBLE)
        if (!AppUtils.isNullOrEmpty(sliders)) {
            if (this.cardTypeSlider) {
                binding.cardSlider.viewPager.adapter = CardSliderAdapter(sliders!!)
                return
            }
            val baseActivity = getActivity()
            val sliderImageAdapter = SliderImageAdapter(baseActivity, sliders, true)

            binding.slider.setSliderAdapter(sliderImageAdapter)
            binding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM)
            binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
            binding.slider.setAutoCycleDirection(2)
            binding.slider.setIndicatorSelectedColor(Color.WHITE)
            binding.slider.setIndicatorUnselectedColor(Color.GRAY)
            binding.slider.setScrollTimeInSec(10)
            binding.slider.startAutoCycle()
            return
        }
    }

    fun setBaseUrl(baseChild: String) {
    }
}
