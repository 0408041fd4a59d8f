package com.tornevo.core.fragment

import android.app.Activity
import android.view.View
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
import app.callback.QuizView
import app.callback.SliderView3
import app.callback.TestPassView
import app.callback.TestSeriesListView
import app.callback.TestSubjectView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import com.tornevo.core.adapter.CardSliderAdapter
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseAdapterListener
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.EmbedClickListener
import com.tornevo.core.adapter.FolderCourseAdapter
import com.tornevo.core.adapter.IndexesAdapter
import com.tornevo.core.adapter.LiveClassAdapter
import com.tornevo.core.adapter.QuizListAdapter
import com.tornevo.core.adapter.SliderImageAdapter
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.NavigationLiveClassDataModel
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.QuizTitleModel
import com.tornevo.core.model.TestPassSubscriptionDataModel
import com.tornevo.core.model.Tile
import com.tornevo.core.model.TilesModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.utils.Loader
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel
import com.google.gson.Gson
import config.AppConfig
import app.binding.NewUIHomeBinding
import reporting.ErrorReporter

class NewUIHomeFragment : CustomFragment(),
    CategoriesDialogView, SliderView3, CourseListener, CourseActionListener, FeaturedFoldersView,
    CouponView, CounsellingView, FeedView, CourseActionListener2, CourseClickListener3,
    FeaturedCoursesView, CourseView, TestimonialsView, CourseClickListener, UserCategoriesView, FolderCoursesView,
    TestPassView, CategoryListener, LiveVideosView, EmbedClickListener, TestSeriesListView, BillingView,
    AdapterItemListener, TestSubjectView, QuizView, CourseAdapterListener {

    // ---------- Lateinit ----------
    private lateinit var binding: NewUIHomeBinding
    private lateinit var courseViewModel: CourseViewModel
    private lateinit var activity: Activity
    private lateinit var quizListAdapter: QuizListAdapter
    private lateinit var testSeriesViewModel: TestSeriesViewModel
    lateinit var embedsRecycler: RecyclerView
    lateinit var liveClassAdapter: LiveClassAdapter
    lateinit var seeMoreEmbeds: TextView

    // ---------- Cold Vars ----------
    private var cardTypeSlider: Boolean = AppConfig.isCardTypeSlider()
    /**
     * Read once when the fragment is created, so config changes apply only to a new instance.
     */
    private var sliderDelay: Int = AppConfig.getSliderDelay()
    private var tilesModel: TilesModel? = null
    private var liveClassesViewModel: NavigationLiveClassViewModel? = null
    private var startIndex = 0

    var loader: Loader? = null
    /**
     * True while the quiz adapter holds a loading placeholder row; the quiz setters clear it.
     */
    private var isLoading = false


    /**
     * status picks the adapter: true uses IndexesAdapter, false uses FolderCourseAdapter. A null
     * or empty list hides the whole section. The layout manager and adapter are replaced on each
     * call.
     */
    override fun setFolderFilterThreeCourses(courses: List<CourseModel>?, id: Int, status: Boolean) {
        if (status) {
            if (!AppUtils.isListEmpty(courses)) {
                binding.folderFilterThreeLayout.visibility = View.VISIBLE
                val indexesAdapter = IndexesAdapter(this)
                binding.folderFilterThreeRecycler.layoutManager = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
                binding.folderFilterThreeRecycler.adapter = indexesAdapter
                indexesAdapter.courseList = courses!!.toMutableList()
                indexesAdapter.notifyDataSetChanged()
            } else {
                binding.folderFilterThreeLayout.visibility = View.GONE
            }
        } else {
            if (!AppUtils.isListEmpty(courses)) {
                binding.folderFilterThreeLayout.visibility = View.VISIBLE
                val folderCourseAdapter = FolderCourseAdapter(this, false, this)
                binding.folderFilterThreeRecycler.layoutManager = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
                binding.folderFilterThreeRecycler.adapter = folderCourseAdapter
                folderCourseAdapter.updateCourses(courses!!)

            } else {
                binding.folderFilterThreeLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Same rules as setFolderFilterThreeCourses, applied to the second filter section.
     */
    override fun setFolderFilterTwoCourses(courses: List<CourseModel>?, id: Int, status: Boolean) {
        if (status) {
            if (!AppUtils.isListEmpty(courses)) {
                binding.folderFilterTwoLayout.visibility = View.VISIBLE
                val indexesAdapter = IndexesAdapter(this)
                binding.folderFilterTwoRecycler.layoutManager = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
                binding.folderFilterTwoRecycler.adapter = indexesAdapter
                indexesAdapter.courseList = courses!!.toMutableList()
                indexesAdapter.notifyDataSetChanged()
            } else {
                binding.folderFilterTwoLayout.visibility = View.GONE
            }
        } else {
            if (!AppUtils.isListEmpty(courses)) {
                binding.folderFilterTwoLayout.visibility = View.VISIBLE
                val folderCourseAdapter = FolderCourseAdapter(this, false, this)
                binding.folderFilterTwoRecycler.layoutManager = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
                binding.folderFilterTwoRecycler.adapter = folderCourseAdapter
                folderCourseAdapter.updateCourses(courses!!)

            } else {
                binding.folderFilterTwoLayout.visibility = View.GONE
            }

        }
    }

    override fun setLatestQuiz(result: List<QuizTitleModel>?) {
        // The empty layout is chosen only when the new result is empty and the adapter holds
        // nothing yet, so an empty later page does not hide quizzes already shown.
        handleLayouts(AppUtils.isListEmpty(result) && quizListAdapter.quizList.size == 0)

        // The loading placeholder row is removed before the new titles are appended, so it never
        // ends up between two pages.
        if(isLoading) {
            quizListAdapter.removeLoadingItem()
            isLoading = false
        }

        result?.let {
            quizListAdapter.addQuizTitles(it)
        }
    }

    override fun setLiveVideos(liveVideos: List<NavigationLiveClassDataModel?>?) {
        try {
            if (liveClassesViewModel!!.isLiveClassPresent()) {
                embedsLayout.visibility = View.VISIBLE
                liveClassAdapter = LiveClassAdapter(getActivity(), liveVideos)
                // startIndex counts every live video received so far. The adapter is rebuilt on
                // each call, so it shows only the latest list.
                startIndex += liveVideos!!.size
                embedsRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                embedsRecycler.adapter = liveClassAdapter
                liveClassAdapter.notifyDataSetChanged()
            } else {
                embedsLayout.visibility = View.GONE
            }
        } catch (ex: Exception) {
            ex.message
            ErrorReporter.report()
            ex.printStackTrace()
        }
    }

    override fun setMyTest() {
        testSeriesViewModel.setMyTestSeries(true)
    }

    override fun setQuizTitles(quizList: List<QuizTitleModel>?) {
        // Same rule as setLatestQuiz: an empty page hides nothing while the adapter already has
        // quizzes.
        handleLayouts(AppUtils.isListEmpty(quizList) && quizListAdapter.quizList.size == 0)

        if(isLoading) {
            quizListAdapter.removeLoadingItem()
            isLoading = false
        }

        quizList?.let {
            quizListAdapter.addQuizTitles(it)
        }
    }

    override fun setSelectedCourse(model: CourseModel?) {
        courseViewModel.setSelectedCourse(model)
    }

    override fun setSelectedTestSeries(model: QuizTestSeriesDataModel?) {
    }

    override fun setSlider() {
        val sliderData = dashboardViewModel.sliderData
        // Exactly one of the two sliders is visible, chosen by cardTypeSlider. This holds even
        // when there is no slider data, in which case the visible one stays unbound.
        binding.imageSlider.visibility = if(cardTypeSlider) View.GONE else View.VISIBLE
        binding.cardSlider.sliderContainer.visibility = if(cardTypeSlider) View.VISIBLE else View.GONE
        if (!AppUtils.isListEmpty(sliderData)) {
            if(cardTypeSlider){
                if (AppUtils.isTablet(context)) {
                    // On tablets the card slider is 30% of the screen height, so a 2000 px screen
                    // gives 600 px.
                    val sixtyPercentHeight = (0.3 * AppUtils.getScreenHeight()).toInt()
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        sixtyPercentHeight
                    )
                    binding.cardSlider.sliderContainer.layoutParams = layoutParams
                }
                val sliderAdapter = CardSliderAdapter(sliderData!!)
                binding.cardSlider.sliderPager.adapter = sliderAdapter
            } else {
                val adapter = SliderImageAdapter(activity, sliderData, false)
                binding.imageSlider.setSliderAdapter(adapter)
                binding.imageSlider.setIndicatorAnimation(L3.f_2.WORM)
                binding.imageSlider.setSliderTransformAnimation(com.smarteist.autoimageslider.b_2.SIMPLETRANSFORMATION)
                binding.imageSlider.setAutoCycleDirection(2)
                binding.imageSlider.setIndicatorSelectedColor(-1)
                binding.imageSlider.setIndicatorUnselectedColor(-7829368)
                // sliderDelay is used as seconds between automatic page turns.
                binding.imageSlider.setScrollTimeInSec(sliderDelay)
                binding.imageSlider.startAutoCycle()
            }
        }
    }

    override fun setTestPassSubscriptions(subscriptions: TestPassSubscriptionDataModel?) {
        subscriptions?.let {
            // The full subscription payload is stored on every call, paid or not, before the tiles
            // are rebuilt.
            sharedPreferences.edit().putString("TESTPASS_SUBSCRIPTION_LIST", Gson().toJson(it)).apply()
            // A paid subscription reloads the tiles from the stored TILES_CONFIG, so tiles dropped
            // on an earlier unpaid call come back. This needs that config to have been saved,
            // because Gson returns null for a null string.
            if(it.is_paid() == 1) {
                sharedPreferences.edit().putBoolean("TESTPASS_SUBSCRIPTION", true).apply()
                val model = Gson().fromJson(tilesSharedPreferences.getString("TILES_CONFIG", null), TilesModel::class.java)
                setTiles(model!!)
            } else {
                tilesModel?.let { currentModel ->
                    (currentModel.tiles as MutableList<Tile>).removeIf { i: Tile -> i.icon() == 9 }
                }
                // Requires tilesModel to be set already. removeIf edits that same list in place,
                // so every later read of tilesModel no longer has the icon 9 tiles.
                setTiles(tilesModel!!)
            }
        }
    }
}
