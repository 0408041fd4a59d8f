package com.tornevo.core.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.tornevo.core.R
import com.tornevo.core.activity.BlogActivity
import com.tornevo.core.activity.CounsellingActivity
import com.tornevo.core.activity.FeedActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.activity.NavigationLiveClassActivity
import com.tornevo.core.activity.QuizTestSeriesActivity
import com.tornevo.core.activity.ShortsActivity
import com.tornevo.core.activity.SuperTestActivity
import com.tornevo.core.activity.TestimonialActivity
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.EmbedClickListener
import com.tornevo.core.adapter.FolderCourseAdapter
import com.tornevo.core.adapter.FolderNewCourseAdapter
import com.tornevo.core.adapter.HomeTileAdapter
import com.tornevo.core.model.GridModel
import com.tornevo.core.model.Tile
import com.tornevo.core.model.TilesModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.utils.GridSpacingItemDecoration
import com.tornevo.core.viewmodel.SettingViewModel
import com.tornevo.core.viewmodel.TestPassViewModel
import com.google.gson.Gson
import config.AppConfig
import app.binding.FragmentHomeBinding
import ui.Dimensions

/**
 * Home screen fragment. It implements the view and click callbacks itself, so it is passed as
 * `this` to adapters and view models and receives their results.
 */
class MainHomeFragment : CustomFragment(), CategoriesDialogView,
    SliderView3,
    CourseListener,
    CourseActionListener,
    FeaturedFoldersView,
    CouponView,
    CounsellingView,
    FeedView,
    CourseActionListener2,
    CourseClickListener3,
    FeaturedCoursesView,
    CourseView,
    TestimonialsView,
    CourseClickListener,
    UserCategoriesView,
    FolderCoursesView,
    TestPassView,
    CategoryListener,
    LiveVideosView,
    AdapterItemListener,
    EmbedClickListener, TestTitleView, TestSubjectView, BillingView {

    lateinit var binding: FragmentHomeBinding
    private lateinit var activity: Activity

    private lateinit var folderCourseAdapter: FolderCourseAdapter
    private lateinit var folderNewCourseAdapter: FolderNewCourseAdapter
    /**
     * These AppConfig flags and keys are copied once, when the fragment is constructed. Later
     * changes to AppConfig are not seen by this instance.
     */
    private var horizontalFeaturedFolderCourseOldUi = AppConfig.isHorizontalFeaturedFolderCourseOldUi

    private lateinit var settingViewModel: SettingViewModel

    private var mainTileFilterKey = AppConfig.mainTileFilterKey

    private var secondaryMainTileFilterKey = AppConfig.secondaryMainTileFilterKey

    private var tilesModel: TilesModel? = null

    private lateinit var tileItems: ArrayList<GridModel>

    private var testPassTileAfterPurchase = AppConfig.isTestPassTileAfterPurchase

    private var newUiInFolderCourses = AppConfig.isNewUiInFolderCourses

    private lateinit var testPassViewModel: TestPassViewModel

    private fun loadData() {
        binding.tileShortcut.setOnClickListener {
            (binding.tileLayout.container as LinearLayout).callOnClick()
        }

        // The first enabled option wins, in this order: blog, shorts, feeds, counselling, quiz
        // series, then the activity named by mainTileClassName.
        binding.mainTile.setOnClickListener {
            requireContext().let {
                if (AppConfig.isBlogTileOpen) {
                    val intent = Intent(activity, BlogActivity::class.java)
                    intent.putExtra("title", activity.getString(R.string.blog))
                    startActivity(intent)
                } else {
                    if (AppConfig.isShortsTileOpen) {
                        startActivity(Intent(it, ShortsActivity::class.java))
                    } else if (AppConfig.hasBasicConfig && !AppUtils.isEmptyString(AppConfig.config.basic.OPEN_FEEDS_FROM_MAIN_TILE) && "1" == AppConfig.config.basic.OPEN_FEEDS_FROM_MAIN_TILE) {
                        startActivity(Intent(it, FeedActivity::class.java))
                    } else {
                        if (AppConfig.isCounsellingTileOpen) {
                            startActivity(Intent(it, CounsellingActivity::class.java))
                        } else {
                            if (AppConfig.hasBasicConfig && !AppUtils.isEmptyString(AppConfig.config.basic.OPEN_QUIZ_SERIES_FROM_MAIN_TILE) && "1" == AppConfig.config.basic.OPEN_QUIZ_SERIES_FROM_MAIN_TILE) {
                                startActivity(Intent(it, QuizTestSeriesActivity::class.java))
                            } else {
                                // Before a Folder activity starts, its filter key is stored under
                                // NEW_COURSE_FILTER. apply() writes to disk later, but it updates
                                // the in-memory preferences at once, so the started activity can
                                // already read the key.
                                if (AppConfig.mainTileClassName.contains("Folder")) {
                                    sharedPreferences.edit().putString(
                                        "NEW_COURSE_FILTER", mainTileFilterKey
                                    ).apply()
                                }
                                // The tile opens an activity chosen by class name in the app config
                                val activityClass =
                                    Class.forName("com.tornevo.core.activity." + AppConfig.mainTileClassName)
                                // mainTileClassName must be a simple class name inside
                                // com.tornevo.core.activity. Class.forName throws
                                // ClassNotFoundException for any other value.
                                val intent = Intent(it, activityClass)
                                intent.putExtra("title", AppUtils.getStringRes(R.string.courses))
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
        }

        // The first enabled option wins, in this order: super test, shorts, feeds, live classes,
        // then the activity named by secondaryTileClassName with the store title.
        binding.secondaryTile.setOnClickListener {
            requireContext().let {
                if (AppConfig.hasBasicConfig && !AppUtils.isEmptyString(AppConfig.config.basic.OPEN_SUPER_TEST) && "1" == AppConfig.config.basic.OPEN_SUPER_TEST) {
                    val intent = Intent(activity, SuperTestActivity::class.java)
                    intent.putExtra("title", activity.getString(R.string.super_test))
                    startActivity(intent)
                } else {
                    if (AppConfig.hasBasicConfig && !AppUtils.isEmptyString(AppConfig.config.basic.OPEN_SHORTS_FROM_SECONDRY_TILE) && "1" == AppConfig.config.basic.OPEN_SHORTS_FROM_SECONDRY_TILE) {
                        startActivity(Intent(it, ShortsActivity::class.java))
                    } else if (AppConfig.hasBasicConfig && !AppUtils.isEmptyString(AppConfig.config.basic.OPEN_FEEDS_FROM_SECONDARY_MAIN_TILE) && "1" == AppConfig.config.basic.OPEN_FEEDS_FROM_SECONDARY_MAIN_TILE) {
                        startActivity(Intent(it, FeedActivity::class.java))
                    } else {
                        if (AppConfig.isSecondaryLiveClassTileOpen) {
                            val intent =
                                Intent(activity, NavigationLiveClassActivity::class.java)
                            intent.putExtra("title", activity.getString(R.string.live_classes))
                            startActivity(intent)
                        } else {
                            if (AppConfig.secondaryTileClassName.contains("Folder")) {
                                sharedPreferences.edit().putString(
                                    "NEW_COURSE_FILTER", secondaryMainTileFilterKey
                                ).apply()
                            }
                            val activityClass =
                                Class.forName("com.tornevo.core.activity." + AppConfig.secondaryTileClassName)
                            val intent = Intent(it, activityClass)
                            intent.putExtra("title", AppUtils.getStringRes(R.string.store))
                            startActivity(intent)
                        }
                    }
                }
            }
        }

        binding.testimonialTile.setOnClickListener {
            startActivity(Intent(context, TestimonialActivity::class.java))
        }

        binding.testimonialButton.setOnClickListener {
            startActivity(
                Intent(
                    context, TestimonialActivity::class.java
                )
            )
        }

        // Shows the guide once the content has scrolled far enough up
        binding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            val rect = Rect()
            binding.scrollView.getChildAt(0).getGlobalVisibleRect(rect)
            // rect.top is the content's visible top edge in screen pixels. This listener fires on
            // every scroll step, so the GUIDE_SHOWN flag is checked each time before showGuide is
            // called.
            if (rect.top <= 1300 && !sharedPreferences.getBoolean("GUIDE_SHOWN", false)) {
                showGuide()
            }
        }

        binding.liveClassTile.setOnClickListener {
            val intent = Intent(activity, NavigationLiveClassActivity::class.java)
            intent.putExtra("title", activity.getString(R.string.live_classes))
            startActivity(intent)
        }

        // Switches between English and Hindi and restarts the activity
        binding.languageToggle.setOnClickListener {
            // Any language other than "en" or "hi" is left as it is, but the activity is still
            // restarted.
            if ("en" == settingViewModel.language) {
                settingViewModel.language = "hi"
            } else if ("hi" == settingViewModel.language) {
                settingViewModel.language = "en"
            }
            // The current intent is reused so the restarted activity gets the same extras.
            val intent = (context as Activity).intent
            requireActivity().finish()
            requireActivity().startActivity(intent)
        }
    }

    /**
     * A null or empty url only shows a toast. Otherwise the url is parsed, checked and opened in a
     * matching app, and every failure path ends in a toast.
     */
    private fun checkUrl(url: String?) {
        if (url != null && url.length != 0) {
            try {
                var uri = Uri.parse(url)
                val scheme: CharSequence? = uri.scheme
                if (scheme == null || scheme.length == 0) {
                    // A string with no scheme is treated as http before the scheme check below.
                    uri = uri.buildUpon().scheme("http").build()
                }
                if (uri.scheme != "http" && uri.scheme != "https") {
                    Toast.makeText(
                        activity,
                        "Invalid URL scheme. Only 'http' or 'https' are supported.",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // The browsable category is tried first so that browser-capable handlers are
                // matched. The plain VIEW intent below is the fallback.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                    return
                }
                // Retry without the browsable category
                val fallbackIntent = Intent(Intent.ACTION_VIEW, uri)
                if (fallbackIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(fallbackIntent)
                    return
                }
                Toast.makeText(
                    activity,
                    "No application available to open this URL.",
                    Toast.LENGTH_SHORT
                ).show()
                return
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(activity, "Invalid URL format.", Toast.LENGTH_SHORT).show()
                return
            }
        }
        Toast.makeText(activity, "URL is empty or null.", Toast.LENGTH_SHORT).show()
    }

    private fun getFacebookPageURL(context: Context): String {
        val pm: PackageManager = context.packageManager

        return try {
            val applicationInfo = pm.getPackageInfo("com.facebook.katana", 0)
            if (applicationInfo.versionCode >= 3002850) {
                "fb://facewebmodal/f?href=" + MainActivity.FACEBOOK_URL
            } else {
                "fb://page/" + MainActivity.FACEBOOK_PAGE_ID
            }
        } catch (_: PackageManager.NameNotFoundException) {
            // MainActivity.FACEBOOK_URL must be set here, because the !! throws a
            // NullPointerException when it is null.
            MainActivity.FACEBOOK_URL!!
        }
    }

    private fun initFolderCourses() {
        // Both adapters are always created, but only one is attached. The new UI flag takes
        // precedence over the horizontal old-UI flag.
        this.folderNewCourseAdapter = FolderNewCourseAdapter(activity, this, true, this, this)
        this.folderCourseAdapter = FolderCourseAdapter(this, true, this)

        if (newUiInFolderCourses) {
            binding.folderCoursesRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.folderCoursesRecycler.adapter = folderNewCourseAdapter
        } else if (horizontalFeaturedFolderCourseOldUi) {
            binding.folderCoursesRecycler.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.folderCoursesRecycler.adapter = folderCourseAdapter
        } else {
            binding.folderCoursesRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.folderCoursesRecycler.adapter = folderCourseAdapter
        }
    }

    private fun initTiles() {
        // The tile config is stored as JSON under TILES_CONFIG. Gson returns null for a missing
        // string, and that case falls through to setGradleTiles().
        val jPref = tilesSharedPreferences
        val tilesJson = jPref.getString("TILES_CONFIG", null)
        tilesModel = Gson().fromJson(tilesJson, TilesModel::class.java)

        if (tilesModel != null) {
            // Server tiles are used only when isActive is exactly 1 and the list is not empty. In
            // every other case the build-config tiles are shown.
            if (tilesModel!!.isActive == 1 && !AppUtils.isEmptyList(tilesModel!!.tiles)) {
                // Subscribers always keep the TEST_PASS tile. Without a subscription the tile is
                // removed only when testPassTileAfterPurchase is on, and the removal changes the
                // model's list in place. Gson builds List fields as ArrayList, which is why the
                // cast to MutableList works.
                if (sharedPreferences.getBoolean("TESTPASS_SUBSCRIPTION", false)) {
                    setTiles(tilesModel!!)
                } else if (testPassTileAfterPurchase) {
                    // Without a subscription the test pass tile stays hidden
                    tilesModel?.let {
                        (it.tiles as MutableList<Tile>).removeIf { tile: Tile ->
                            tile.type == "TEST_PASS"
                        }
                    }
                    setTiles(tilesModel!!)
                } else {
                    setTiles(tilesModel!!)
                }
            } else {
                setGradleTiles()
            }
        } else {
            setGradleTiles()
        }

        // The subscription list is requested only for a logged-in user whose cached
        // TESTPASS_SUBSCRIPTION_LIST is empty. The result comes back through this fragment's
        // TestPassView callbacks.
        if (testPassTileAfterPurchase && (AppUtils.isEmptyString(
                sharedPreferences.getString(
                    "TESTPASS_SUBSCRIPTION_LIST", ""
                )
            ) && AppUtils.isLoggedIn())
        ) {
            testPassViewModel.getTestPassSubscription(this)
        }
    }

    private fun initTilesAdapter() {
        // The tiles are laid out in two columns. GridSpacingItemDecoration is given the same
        // column count.
        val gridLayoutManager =
            GridLayoutManager(context, 2)
        binding.tilesRecycler.layoutManager = gridLayoutManager
        val spacing: Int =
            Dimensions.dimensionPx(context, 0)
        // Every call adds one more decoration, so this method is meant to run once per view.
        binding.tilesRecycler.addItemDecoration(GridSpacingItemDecoration(2, spacing))
        binding.tilesRecycler.setHasFixedSize(true)

        // The tile list is cached as JSON under HOME_TILES before the adapter is bound.
        sharedPreferences.edit().putString("HOME_TILES", Gson().toJson(tileItems)).apply()
        binding.tilesRecycler.adapter = HomeTileAdapter(context, tileItems, this)
    }

    private fun hasTestPassTile(list: List<Tile>): Boolean = list.any { it.type == "TEST_PASS" }

}
