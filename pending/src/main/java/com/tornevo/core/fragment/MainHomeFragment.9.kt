package com.tornevo.core.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.AdapterItemListener
import app.callback.BillingView
import app.callback.CategoriesDialogView
import app.callback.CounsellingView
import app.callback.CouponView
import app.callback.CourseView
import app.callback.FeaturedCoursesView
import app.callback.FeaturedFoldersView
import app.callback.FeedView
import app.callback.FolderCoursesView
import app.callback.LiveVideosView
import app.callback.SliderView3
import app.callback.TestPassView
import app.callback.TestSubjectView
import app.callback.TestTitleView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import collections.CollectionUtils
import com.tornevo.core.activity.CounsellingActivity
import com.tornevo.core.adapter.CardSliderAdapter
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseAdapter2
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.EmbedClickListener
import com.tornevo.core.adapter.FolderCourseAdapter
import com.tornevo.core.adapter.FolderNewCourseAdapter
import com.tornevo.core.adapter.IndexesAdapter
import com.tornevo.core.adapter.LiveClassAdapter
import com.tornevo.core.adapter.SliderImageAdapter
import com.tornevo.core.model.CounsellingDataModel
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.NavigationLiveClassDataModel
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.utils.Loader
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel
import com.smarteist.autoimageslider.SliderAnimations
import config.AppConfig
import app.binding.FragmentHomeBinding
import indicator.IndicatorAnimation
import logging.ErrorReporter

/**
 * Home screen host. Each callback fills one section and hides it when its data is null or empty,
 * so a section's visibility always follows the latest data delivered for it.
 */
class MainHomeFragment : CustomFragment(), CategoriesDialogView, SliderView3, CourseListener, CourseActionListener, FeaturedFoldersView, CouponView, CounsellingView, FeedView, CourseActionListener2, CourseClickListener3, FeaturedCoursesView, CourseView, TestimonialsView, CourseClickListener, UserCategoriesView, FolderCoursesView, TestPassView, CategoryListener, LiveVideosView, AdapterItemListener, EmbedClickListener, TestTitleView, TestSubjectView, BillingView {

    private lateinit var binding : FragmentHomeBinding

    var loader: Loader? = null
    private lateinit var activity: Activity

    private lateinit var courseViewModel : CourseViewModel
    private lateinit var testSeriesViewModel: TestSeriesViewModel
    private var liveClassesViewModel: NavigationLiveClassViewModel? = null

    private lateinit var folderCourseAdapter: FolderCourseAdapter
    private lateinit var folderNewCourseAdapter: FolderNewCourseAdapter
    private lateinit var courseAdapter: CourseAdapter2

    lateinit var liveClassAdapter: LiveClassAdapter

    lateinit var embedsLayout: LinearLayout
    lateinit var embedsRecycler: RecyclerView
    lateinit var seeMoreEmbeds: TextView

    lateinit var folderFilterFourLayout: LinearLayout
    lateinit var folderFilterFourRecycler: RecyclerView
    lateinit var folderFilterFourTitle: TextView
    lateinit var seeAllFolderFilterFour: TextView

    private var startIndex = 0

    /**
     * These config values are read once, when the fragment is constructed. A config change made
     * afterwards does not reach this instance.
     */
    private var cardTypeSlider = AppConfig.isCardTypeSlider()

    private var sliderDelay = AppConfig.getSliderDelay()

    private var horizontalFolderFilterOneUi = AppConfig.isHorizontalFolderFilterOneUi()

    private var newUiInFolderCourses = AppConfig.isNewUiInFolderCourses()

    override fun setSlider() {
        val sliderModelList = dashboardViewModel.getSliderData()

        // Exactly one slider type is made visible. This happens before the data check, so the
        // chosen slider stays visible, without an adapter, even when there are no slides.
        binding.cardSlider.container.visibility = if (cardTypeSlider) View.VISIBLE else View.GONE // card slider
        binding.imageSlider.visibility = if (cardTypeSlider) View.GONE else View.VISIBLE
        if (!AppUtils.isNullOrEmpty(sliderModelList)) {
            if (cardTypeSlider) {
                if(AppUtils.isTablet(context)) {
                    // On tablets the card slider height is 30% of the screen width, e.g. 1200 px
                    // wide gives 360 px. The new params carry only width and height, replacing any
                    // margins or weight set in the layout.
                    val height = (AppUtils.screenWidth() * 0.3).toInt()
                    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                    binding.cardSlider.container.layoutParams = params
                }
                // The non-null assertion relies on the isNullOrEmpty check above.
                val cardSliderAdapter = CardSliderAdapter(sliderModelList!!)
                binding.cardSlider.slider.adapter = cardSliderAdapter
            } else {
                val sliderImageAdapter = SliderImageAdapter(activity, sliderModelList, false)
                binding.imageSlider.setSliderAdapter(sliderImageAdapter)
                binding.imageSlider.setIndicatorAnimation(IndicatorAnimation.WORM)
                binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                binding.imageSlider.autoCycleDirection = 2
                binding.imageSlider.indicatorSelectedColor = Color.WHITE
                binding.imageSlider.indicatorUnselectedColor = Color.GRAY
                // Auto-scroll interval comes from AppConfig, read when the fragment was
                // constructed.
                binding.imageSlider.scrollTimeInSec = sliderDelay
                binding.imageSlider.startAutoCycle()
            }
        }
    }

    override fun setCounsellingData(list: List<CounsellingDataModel>) {
        // An empty list only shows a toast and does not navigate. The list itself is not passed to
        // CounsellingActivity.
        if (AppUtils.isNullOrEmpty(list)) {
            showNoDataToast("Counselling")
            return
        }
        val i = Intent(context, CounsellingActivity::class.java)
        startActivity(i)
    }

    override fun setFeaturedFolderCourses(courses: List<CourseModel>?) {
        if (!AppUtils.isNullOrEmpty(courses)) {
            binding.featuredFolderCoursesLayout.visibility = View.VISIBLE
            // Only the adapter matching newUiInFolderCourses is used here, so that one must be
            // initialised before this callback arrives. The other lateinit adapter may stay unset.
            if (newUiInFolderCourses) {
                folderNewCourseAdapter.updateCourses(courses!!)
            } else {
                folderCourseAdapter.updateCourses(courses!!)
            }
        } else 
            binding.featuredFolderCoursesLayout.visibility = View.GONE
    }

    override fun setFeaturedNormalCourses(featuredCourses: List<CourseModel>) {
        // requireActivity and requireContext throw when the fragment is detached, so late
        // deliveries are dropped.
        if(!isAdded)
            return
        if (!AppUtils.isNullOrEmpty(featuredCourses)) {
            binding.featuredCoursesLayout.visibility = View.VISIBLE
            // A new adapter and layout manager are built on every call, so the list restarts at
            // its first item.
            courseAdapter = CourseAdapter2(requireActivity(), this, featuredCourses, this, false, this)
            binding.featuredCoursesRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.featuredCoursesRecycler.adapter = courseAdapter
        } else
            binding.featuredCoursesLayout.visibility = View.GONE
    }

    /**
     * With pagination the section uses IndexesAdapter, which is given a copy of the list. Without
     * it, FolderCourseAdapter is given the list directly. Either way, a fresh adapter replaces the
     * previous one on each call.
     */
    override fun setFolderFilterFourCourses(courses: List<CourseModel>?, featuredId: Int, enablePagination: Boolean) {
        if(enablePagination) {
            if (!AppUtils.isNullOrEmpty(courses)) {
                // These views are lateinit fields, not binding members, so they must be assigned
                // before this callback runs.
                folderFilterFourLayout.visibility = View.VISIBLE
                val indexesAdapter = IndexesAdapter(this)
                folderFilterFourRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                folderFilterFourRecycler.adapter = indexesAdapter
                indexesAdapter.items = CollectionUtils.copyList(courses!!)
                indexesAdapter.refresh()
            } else {
                folderFilterFourLayout.visibility = View.GONE
            }
        } else {
            if (!AppUtils.isNullOrEmpty(courses)) {
                folderFilterFourLayout.visibility = View.VISIBLE
                // The adapter option is read from AppConfig on every call, unlike the fields set
                // at construction.
                val adapterOption = AppConfig.isFolderAdapterOption()
                val folderCourseAdapter = FolderCourseAdapter(this, adapterOption, this)
                folderFilterFourRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                folderFilterFourRecycler.adapter = folderCourseAdapter
                folderCourseAdapter.setCourses(courses!!)
            } else {
                folderFilterFourLayout.visibility = View.GONE
            }
        }
    }

    override fun setFolderFilterOneCourses(courses: List<CourseModel>?, featuredId: Int, enablePagination: Boolean) {
        if(enablePagination) {
            if (!AppUtils.isNullOrEmpty(courses)) {
                binding.folderFilterOneLayout.visibility = View.VISIBLE
                val indexesAdapter = IndexesAdapter(this)
                // Only filter one can be vertical. Filters two, three and four are always
                // horizontal.
                if (horizontalFolderFilterOneUi) {
                    binding.folderFilterOneRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                } else {
                    binding.folderFilterOneRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                }
                binding.folderFilterOneRecycler.adapter = indexesAdapter
                indexesAdapter.items = CollectionUtils.copyList(courses!!)
                indexesAdapter.refresh()
            } else {
                binding.folderFilterOneLayout.visibility = View.GONE
            }
        } else {
            if (!AppUtils.isNullOrEmpty(courses)) {
                binding.folderFilterOneLayout.visibility = View.VISIBLE
                val adapterOption = AppConfig.isFolderAdapterOption()
                val folderCourseAdapter = FolderCourseAdapter(this, adapterOption, this)
                if (horizontalFolderFilterOneUi) {
                    binding.folderFilterOneRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                } else {
                    binding.folderFilterOneRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                }
                binding.folderFilterOneRecycler.adapter = folderCourseAdapter
                folderCourseAdapter.setCourses(courses!!)
            } else {
                binding.folderFilterOneLayout.visibility = View.GONE
            }
        }
    }

    override fun setFolderFilterThreeCourses(courses: List<CourseModel>?, featuredId: Int, enablePagination: Boolean) {
        if(enablePagination) {
            if (!AppUtils.isNullOrEmpty(courses)) {
                binding.folderFilterThreeLayout.visibility = View.VISIBLE
                val indexesAdapter = IndexesAdapter(this)
                binding.folderFilterThreeRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.folderFilterThreeRecycler.adapter = indexesAdapter
                indexesAdapter.items = CollectionUtils.copyList(courses!!)
                indexesAdapter.refresh()
            } else {
                binding.folderFilterThreeLayout.visibility = View.GONE
            }
        } else {
            if (!AppUtils.isNullOrEmpty(courses)) {
                binding.folderFilterThreeLayout.visibility = View.VISIBLE
                val adapterOption = AppConfig.isFolderAdapterOption()
                val folderCourseAdapter = FolderCourseAdapter(this, adapterOption, this)
                binding.folderFilterThreeRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.folderFilterThreeRecycler.adapter = folderCourseAdapter
                folderCourseAdapter.setCourses(courses!!)
            } else {
                binding.folderFilterThreeLayout.visibility = View.GONE
            }
        }
    }

    override fun setFolderFilterTwoCourses(courses: List<CourseModel>?, featuredId: Int, enablePagination: Boolean) {
        if(enablePagination){
            if (!AppUtils.isNullOrEmpty(courses)) {
                binding.folderFilterTwoLayout.visibility = View.VISIBLE
                val indexesAdapter = IndexesAdapter(this)
                binding.folderFilterTwoRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.folderFilterTwoRecycler.adapter = indexesAdapter
                indexesAdapter.items = CollectionUtils.copyList(courses!!)
                indexesAdapter.refresh()
            } else
                binding.folderFilterTwoLayout.visibility = View.GONE
        }else {
            if (!AppUtils.isNullOrEmpty(courses)) {
                binding.folderFilterTwoLayout.visibility = View.VISIBLE
                val adapterOption = AppConfig.isFolderAdapterOption()
                val folderCourseAdapter = FolderCourseAdapter(this, adapterOption, this)
                binding.folderFilterTwoRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.folderFilterTwoRecycler.adapter = folderCourseAdapter
                folderCourseAdapter.setCourses(courses!!)
            } else {
                binding.folderFilterTwoLayout.visibility = View.GONE
            }
        }
    }

    override fun setLiveVideos(liveClasses: List<NavigationLiveClassDataModel>?) {
        try {
            // Visibility follows the view model's isLiveClassPresent, not the size of liveClasses.
            // A null view model or a null list throws here, and the catch below handles it.
            if (liveClassesViewModel!!.isLiveClassPresent()) {
                embedsLayout.visibility = View.VISIBLE
                liveClassAdapter = LiveClassAdapter(getActivity(), liveClasses)
                // startIndex is a running total across calls and is not reset in this class, e.g.
                // batches of 5 then 3 leave it at 8.
                startIndex += liveClasses!!.size
                embedsRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                embedsRecycler.adapter = liveClassAdapter
                liveClassAdapter.refresh()
            } else {
                embedsLayout.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.message
            // Errors are reported and printed but not rethrown, so the rest of the home screen
            // keeps loading.
            ErrorReporter.report()
            e.printStackTrace()
        }
    }

    override fun setSelectedCourse(course: CourseModel?) {
        // The selection is kept in the shared course view model so that screens opened next can
        // read it.
        courseViewModel.setSelectedCourse(course)
    }

    override fun setMyTest() {
        // Passes true to setMyTestSeries on the test series view model.
        testSeriesViewModel.setMyTestSeries(true)
    }

    override fun setSelectedTestSeries(model: QuizTestSeriesDataModel?) {

    }
}
