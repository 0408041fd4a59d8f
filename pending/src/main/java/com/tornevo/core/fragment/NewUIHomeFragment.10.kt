package com.tornevo.core.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.NewUIHomeBinding
import callback.AdapterItemListener
import app.callback.CategoriesDialogView
import app.callback.CounsellingView
import app.callback.CourseView
import callback.CurrentQuizListener
import app.callback.FeaturedCoursesView
import app.callback.FeaturedFoldersView
import app.callback.FeedView
import app.callback.FolderCoursesView
import callback.FolderFilterCoursesView
import app.callback.LiveVideosView
import callback.PaymentOptionsListener
import callback.PlayBillingListener
import app.callback.QuizView
import app.callback.SliderView3
import app.callback.TestPassView
import app.callback.TestSeriesListView
import app.callback.TestimonialsView
import com.tornevo.core.activity.CounsellingActivity
import com.tornevo.core.activity.CustomAppCompatActivity
import com.tornevo.core.activity.DailyQuizActivity
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCourseExploreActivity
import com.tornevo.core.activity.TaskCompleteListener
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.CourseAdapter2
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.EmbedClickListener
import com.tornevo.core.adapter.FolderCourseAdapter
import com.tornevo.core.adapter.FolderNewCourseAdapter
import com.tornevo.core.adapter.IndexesAdapter
import com.tornevo.core.adapter.QuizListAdapter
import com.tornevo.core.adapter.QuizTitleClickListener
import com.tornevo.core.model.CounsellingDataModel
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.QuizTitleModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.utils.Loader
import com.tornevo.core.viewmodel.CounsellingViewModel
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FeedViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel
import com.tornevo.core.viewmodel.QuizMainViewModel
import com.tornevo.core.viewmodel.SettingViewModel
import com.tornevo.core.viewmodel.TestPassViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel
import com.google.android.play.core.review.zzd
import com.google.android.play.core.review.zzi
import com.google.gson.Gson
import helper.AppConfig
import helper.PlayBillingHelper

/**
 * Implements many view and listener interfaces so that `this` can be passed as the callback to
 * each view model, adapter and billing helper below.
 */
class NewUIHomeFragment : CustomFragment(),
    CategoriesDialogView,
    SliderView3,
    CourseListener,
    CourseActionListener,
    FeaturedFoldersView,
    CounsellingView,
    FeedView,
    FeaturedCoursesView,
    CourseActionListener2,
    CourseClickListener3,
    CourseView,
    TestimonialsView,
    TestPassView,
    CourseClickListener,
    FolderCoursesView,
    LiveVideosView,
    TestSeriesListView,
    CategoryListener,
    AdapterItemListener,
    EmbedClickListener,
    QuizView,
    PlayBillingListener,
    CurrentQuizListener,
    FolderFilterCoursesView,
    PaymentOptionsListener,
    QuizTitleClickListener {

    private lateinit var activity: Activity
    private lateinit var binding: NewUIHomeBinding
    private lateinit var loader: Loader
    private lateinit var playBillingHelper: PlayBillingHelper
    private lateinit var settingViewModel: SettingViewModel
    private lateinit var feedViewModel: FeedViewModel
    private lateinit var folderCourseViewModel: FolderCourseViewModel
    private lateinit var liveClassesViewModel: NavigationLiveClassViewModel
    private lateinit var testSeriesViewModel: TestSeriesViewModel
    private lateinit var counsellingViewModel: CounsellingViewModel
    private lateinit var courseViewModel: CourseViewModel
    private lateinit var testPassViewModel: TestPassViewModel
    private lateinit var tvSeeAllTestSeries: TextView
    private lateinit var llTestSeries: LinearLayout
    private lateinit var rvTestSeries: RecyclerView
    lateinit var embedsLayout: LinearLayout
    lateinit var embedsRecycler: RecyclerView
    /**
     * Both flags are read once, when the fragment is constructed. A later change in AppConfig only
     * takes effect once the fragment is recreated.
     */
    private var horizontalFolderFilterOneUi: Boolean = AppConfig.isHorizontalFolderFilterOneUi()
    private var newUiInFolderCourses: Boolean = AppConfig.isNewUiInFolderCourses()

    private lateinit var folderCourseAdapter: FolderCourseAdapter
    private lateinit var folderNewCourseAdapter: FolderNewCourseAdapter
    private lateinit var courseAdapter: CourseAdapter2
    private lateinit var quizListAdapter: QuizListAdapter
    private lateinit var quizviewModel : QuizMainViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity = requireActivity()
        counsellingViewModel = ViewModelProvider(this)[CounsellingViewModel::class.java]
        feedViewModel = ViewModelProvider(this)[FeedViewModel::class.java]
        folderCourseViewModel = ViewModelProvider(this)[FolderCourseViewModel::class.java]
        courseViewModel = ViewModelProvider(this)[CourseViewModel::class.java]
        settingViewModel = ViewModelProvider(this)[SettingViewModel::class.java]
        testPassViewModel = ViewModelProvider(this)[TestPassViewModel::class.java]
        liveClassesViewModel = ViewModelProvider(this)[NavigationLiveClassViewModel::class.java]
        testSeriesViewModel = ViewModelProvider(this)[TestSeriesViewModel::class.java]
        quizviewModel = ViewModelProvider(this)[QuizMainViewModel::class.java]
        // The host activity must be a CustomAppCompatActivity, or this cast throws
        // ClassCastException.
        playBillingHelper = PlayBillingHelper(requireActivity() as CustomAppCompatActivity, this)

        llTestSeries = binding.A
        tvSeeAllTestSeries = binding.V
        rvTestSeries = binding.J

        // Results arrive through this fragment's own callbacks, because `this` is passed as the
        // view.
        testSeriesViewModel.fetchAllTestSeries(this, 0, "")
        quizviewModel.getLatestQuiz(0, this)

        quizListAdapter = QuizListAdapter(this, this, this, this, "0", true)
        binding.G.layoutManager = LinearLayoutManager(activity)
        binding.G.adapter =  quizListAdapter

        binding.U.setOnClickListener(HomeClickListener(this, 13))

        loader = Loader(activity)

        checkModel(view)

        binding.c.setOnClickListener(HomeClickListener(this, 15))

        binding.e.setOnClickListener(HomeClickListener(this, 16))

        binding.F.setOnClickListener(HomeClickListener(this, 17))

        testPass()

        binding.h.setOnClickListener(HomeClickListener(this, 18))

        binding.f.setOnClickListener(HomeClickListener(this, 19))

        binding.I.setOnClickListener(HomeClickListener(this, 20))
    }

    override fun paymentOptions(model: CourseModel) {
        // The selected course is stored before either activity is launched, so both branches see
        // the same selection.
        folderCourseViewModel.setSelectedCourse(model)
        if(newUiInFolderCourses) {
            startActivity(Intent(activity, FolderCourseExploreActivity::class.java))
            return
        }
        startActivity(Intent(activity, FolderCourseDetailActivity::class.java))
    }

    override fun paymentSuccessful() {
        super.paymentSuccessful()
    }

    override fun playBillingMessage(message: String) {
        // Billing callbacks can arrive after the fragment is detached. With a null context no
        // toast is shown.
        if(context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun playBillingPaymentStatus(isSuccess: Boolean, message: String) {
        if(context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun quizTitleOnClick(model: QuizTitleModel?) {
        val intent = Intent(requireActivity(), DailyQuizActivity::class.java)
        startActivity(intent)
    }

    // Starts the in-app review flow of the Play Store
    fun rateApp() {
        // Falls back to the activity itself when applicationContext is null.
        val manager = zzd(zzi(activity.applicationContext ?: activity))
        val request = manager.requestReviewFlow()
        // Completion and failure are handled by separate listeners. The codes passed to them
        // select the action inside those listeners.
        request.addOnCompleteListener(TaskCompleteListener(5, manager, this)).addOnFailureListener(TaskFailureListener(this, 1))
    }

    override fun setCounsellingData(data: List<CounsellingDataModel>) {
        // A null or empty list shows a toast and skips navigation.
        if(AppUtils.isEmpty(data)) { showNoDataToast("Counselling"); return }

        startActivity(Intent(getContext(), CounsellingActivity::class.java))
    }

    override fun setCurrentQuizModel(item: QuizTitleModel) {
        // Stored as JSON under a fixed key. apply() writes asynchronously, so an immediate read
        // elsewhere in the same process still sees the new value through the shared preferences
        // object.
        sharedPreferences.edit().putString("CURRENT_QUIZ_MODEL", Gson().toJson(item)).apply()
    }

    override fun setFeaturedFolderCourses(courses: List<CourseModel>?) {
        // The `!!` below relies on AppUtils.isEmpty returning true for null. Null and empty lists
        // both hide the section.
        if(!AppUtils.isEmpty(courses)) {
            binding.k.visibility = View.VISIBLE

            // Only the adapter that matches newUiInFolderCourses receives the list.
            if(newUiInFolderCourses) {
                folderNewCourseAdapter.setList(courses!!)
            } else {
                folderCourseAdapter.setList(courses!!)
            }
        } else {
            binding.k.visibility = View.GONE
        }
    }

    override fun setFeaturedNormalCourses(featuredCourses: List<CourseModel>) {
        // requireActivity() and requireContext() below throw once the fragment is detached, so
        // late callbacks return here.
        if(!isAdded) return

        if(!AppUtils.isEmpty(featuredCourses)) {
            binding.C.visibility = View.VISIBLE
            // A new adapter and layout manager are built on every call, replacing the previous
            // list entirely.
            courseAdapter = CourseAdapter2(requireActivity(), this, featuredCourses, this, false, this)

            binding.D.layoutManager = LinearLayoutManager(requireContext())
            binding.D.adapter = courseAdapter
            return
        }
        binding.C.visibility = View.GONE
    }

    override fun setFolderFilterOneCourses(courses: List<CourseModel>?, filterId: Int, isIndex: Boolean) {
        // Both branches share the same container and list. The last call decides whether it shows
        // indexes or folder courses.
        if(isIndex) {
            if (!AppUtils.isEmpty(courses)) {
                binding.m.visibility = View.VISIBLE
                val indexesAdapter = IndexesAdapter(this)
                // Orientation follows horizontalFolderFilterOneUi, which is fixed when the
                // fragment is constructed.
                if(horizontalFolderFilterOneUi) {
                    binding.n.layoutManager = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
                } else {
                    binding.n.layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
                }
                binding.n.adapter = indexesAdapter
                // The list is copied into a mutable list and assigned directly to the adapter, so
                // notifyDataSetChanged() is needed to redraw it.
                indexesAdapter.items = courses!!.toMutableList()
                indexesAdapter.notifyDataSetChanged()
            } else {
                binding.m.visibility = View.GONE
            }
        } else {
            if (!AppUtils.isEmpty(courses)) {
                binding.m.visibility = View.VISIBLE
                // This local adapter shadows the folderCourseAdapter property. The property used
                // by setFeaturedFolderCourses is left untouched.
                val folderCourseAdapter = FolderCourseAdapter(this, AppConfig.isFolderCourseFlagEnabled(), this)
                if(horizontalFolderFilterOneUi) {
                    binding.n.layoutManager = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
                } else {
                    binding.n.layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
                }
                binding.n.adapter = folderCourseAdapter
                folderCourseAdapter.updateList(courses!!)
            } else {
                binding.m.visibility = View.GONE
            }
        }
    }
}
