package com.tornevo.core.fragment

import android.content.Intent
import android.net.Uri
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
import app.callback.TestSubjectView
import app.callback.TestTitleView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import com.tornevo.core.activity.AudioActivity
import com.tornevo.core.activity.BlogActivity
import com.tornevo.core.activity.CategorizedCourseActivity
import com.tornevo.core.activity.CategorizedFolderLevelCoursesActivity
import com.tornevo.core.activity.CounsellingActivity
import com.tornevo.core.activity.CourseActivity
import com.tornevo.core.activity.CurrentAffairsActivity
import com.tornevo.core.activity.CurrentAffairsByteActivity
import com.tornevo.core.activity.CurrentAffairsQuizActivity
import com.tornevo.core.activity.DailyQuizActivity
import com.tornevo.core.activity.DoubtActivity
import com.tornevo.core.activity.ExampurStyleCourseActivity
import com.tornevo.core.activity.ExternalBookActivity
import com.tornevo.core.activity.FeedActivity
import com.tornevo.core.activity.FolderCoursesActivity
import com.tornevo.core.activity.FolderFreeCourseActivity
import com.tornevo.core.activity.FolderLevelCoursesActivity
import com.tornevo.core.activity.FreeClassActivity
import com.tornevo.core.activity.JobAlertActivity
import com.tornevo.core.activity.LinkedCourseActivity
import com.tornevo.core.activity.LiveTestTileActivity
import com.tornevo.core.activity.MockTestPDFActivity
import com.tornevo.core.activity.NavigationLiveClassActivity
import com.tornevo.core.activity.NewBlogActivity
import com.tornevo.core.activity.NoteActivity
import com.tornevo.core.activity.OfflineCenterActivity
import com.tornevo.core.activity.PDFNotesDynamicActivity
import com.tornevo.core.activity.PreviousYearsPaperActivity
import com.tornevo.core.activity.QRScannerActivity
import com.tornevo.core.activity.QuickLinksActivity
import com.tornevo.core.activity.QuizTestSeriesActivity
import com.tornevo.core.activity.ShortsActivity
import com.tornevo.core.activity.StockTrackerActivity
import com.tornevo.core.activity.StudyMaterialActivity
import com.tornevo.core.activity.SyllabusActivity
import com.tornevo.core.activity.TableActivity
import com.tornevo.core.activity.TeachersActivity
import com.tornevo.core.activity.TestPassNewActivity
import com.tornevo.core.activity.TestSeriesActivity
import com.tornevo.core.activity.TimeTableVideoActivity
import com.tornevo.core.activity.WebViewActivity
import com.tornevo.core.activity.YoutubeClassActivity2
import com.tornevo.core.activity.ZoneActivity
import com.tornevo.core.activity.ZoomRecordActivity
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseAdapterListener
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.EmbedClickListener
import com.tornevo.core.model.Tile
import com.tornevo.core.utils.AppUtils
import config.AppConfig
import logging.ErrorReporter

/**
 * Home screen fragment that implements many view and listener callbacks; redirectTileOnClick turns
 * a tapped home tile into the screen it launches.
 */
class NewUIHomeFragment : CustomFragment(), CategoriesDialogView, SliderView3, CourseListener,
    CourseActionListener, FeaturedFoldersView, CouponView, CounsellingView, FeedView,
    CourseActionListener2, CourseClickListener3, FeaturedCoursesView,
    CourseView, TestimonialsView, CourseClickListener, UserCategoriesView,
    FolderCoursesView, TestPassView, CategoryListener, LiveVideosView, EmbedClickListener,
    TestTitleView, BillingView, AdapterItemListener, TestSubjectView, QuizView,
    CourseAdapterListener {

    /**
     * Set on every tile tap before any screen is chosen, so it holds the tapped title even when
     * the launch then fails.
     */
    private var currentTileTitle: String? = null

    /**
     * All of these fields are read from AppConfig once, when the fragment is constructed, so later
     * config changes are seen only by a new instance.
     */
    private var categorizedFolderUi: Boolean = AppConfig.isCategorizedFolderUi()

    /**
     * Plain filter keys are used only when the folder key with the same number is empty; they
     * always open FolderCoursesActivity.
     */
    private var folderCoursesFilterEightKey: String? = AppConfig.filterEightKey()

    private var folderCoursesFilterFiveKey: String? = AppConfig.filterFiveKey()

    /**
     * A non-empty folderFilter key wins over the plain filter key with the same number and opens a
     * folder-level screen instead.
     */
    private var folderCoursesFilterFolderEightKey: String? = AppConfig.folderFilterEightKey()

    private var folderCoursesFilterFolderFiveKey: String? = AppConfig.folderFilterFiveKey()

    private var folderCoursesFilterFolderFourKey: String? = AppConfig.folderFilterFourKey()

    private var folderCoursesFilterFolderOneKey: String? = AppConfig.folderFilterOneKey()

    private var folderCoursesFilterFolderSevenKey: String? = AppConfig.folderFilterSevenKey()

    private var folderCoursesFilterFolderSixKey: String? = AppConfig.folderFilterSixKey()

    private var folderCoursesFilterFolderThreeKey: String? = AppConfig.folderFilterThreeKey()

    private var folderCoursesFilterFolderTwoKey: String? = AppConfig.folderFilterTwoKey()

    private var folderCoursesFilterFourKey: String? = AppConfig.filterFourKey()

    private var folderCoursesFilterOneKey: String? = AppConfig.filterOneKey()

    private var folderCoursesFilterSevenKey: String? = AppConfig.filterSevenKey()

    private var folderCoursesFilterSixKey: String? = AppConfig.filterSixKey()

    private var folderCoursesFilterThreeKey: String? = AppConfig.filterThreeKey()

    private var folderCoursesFilterTwoKey: String? = AppConfig.filterTwoKey()

    // Opens the screen for the tile's type or the given tile number; later matches override earlier ones.
    private fun redirectTileOnClick(tile: Tile?, i2: Int) {
        // A null tile leaves title, type and link empty, so only the tile number i2 can pick a
        // screen.
        val title = tile?.title ?: ""
        val type = tile?.type ?: ""
        val link =  tile?.link ?: ""
        currentTileTitle = title
        try {
            // Every check below is a separate if rather than else-if, so a type and a number can
            // both match. Every matching block's preference writes still run, and the last match's
            // Intent is the one started. For example, type "PAID_COURSES" with i2 = 4 builds a
            // course Intent first, then the TEST_SERIES block replaces it and TestSeriesActivity
            // opens.
            var nextIntent = Intent()
            // Neither course screen gets a title extra here.
            if (type == "PAID_COURSES" || i2 == 1) {
                nextIntent = if (AppConfig.isExampurStyle()) {
                    Intent(context, ExampurStyleCourseActivity::class.java)
                } else {
                    Intent(context, CourseActivity::class.java)
                }
            }
            if (type == "CATEGORIZED_COURSES" || i2 == 16) {
                nextIntent = Intent(context, CategorizedCourseActivity::class.java)
            }
            if (type == "FEATURED_CLASSES" || i2 == 3) {
                nextIntent = Intent(context, NavigationLiveClassActivity::class.java)
                // The title goes through AppUtils.formatTitle before it becomes the "title" extra,
                // as in every block that passes one.
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "FREE_COURSES" || i2 == 2) {
                nextIntent = Intent(context, FreeClassActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "TEST_SERIES" || i2 == 4) {
                nextIntent = Intent(context, TestSeriesActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "DAILY_QUIZ" || i2 == 7) {
                nextIntent = Intent(context, DailyQuizActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "STUDY_MATERIAL" || i2 == 5) {
                // Putting null removes SELECTED_FOLDER_COURSE and SELECTED_COURSE. commit() writes
                // to disk on the calling thread before the next screen is built, unlike the
                // apply() calls further down.
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, StudyMaterialActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "CURRENT_AFFAIRS" || i2 == 6) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, CurrentAffairsActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "JOB_ALERTS" || i2 == 13) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, JobAlertActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "PREVIOUS_YEAR" || i2 == 11) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, PreviousYearsPaperActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "SHORTS" || i2 == 60) {
                nextIntent = Intent(context, ShortsActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "NOTES" || i2 == 15) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, NoteActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            // BOOKS, E_BOOKS, ONLY_BOOKS and CATEGORIZED_BOOKS all open StudyMaterialActivity.
            // Only the extras tell them apart: none, isEBook, isBook with onlyBook, and isBook
            // with categorizedBook.
            if (type == "BOOKS" || i2 == 12) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, StudyMaterialActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "DISCUSSION" || i2 == 14) {
                // No title extra is passed; isMyDoubt false is the only extra.
                nextIntent = Intent(context, DoubtActivity::class.java)
                nextIntent.putExtra("isMyDoubt", false)
            }
            if (type == "BLOG" || i2 == 10) {
                nextIntent = Intent(context, BlogActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "E_BOOKS" || i2 == 17) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, StudyMaterialActivity::class.java)
                nextIntent.putExtra("isEBook", true)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "ZOOM_CLASSES" || i2 == 30) {
                nextIntent = Intent(context, ZoomRecordActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "ONLY_BOOKS" || i2 == 19) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, StudyMaterialActivity::class.java)
                nextIntent.putExtra("isBook", true)
                nextIntent.putExtra("categorizedBook", false)
                nextIntent.putExtra("onlyBook", true)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "PDF_TIMETABLE" || i2 == 28) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, TableActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "SYLLABUS" || i2 == 21) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, SyllabusActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "TEACHERS" || i2 == 26) {
                nextIntent = Intent(context, TeachersActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "TIMETABLE" || i2 == 31) {
                nextIntent = Intent(context, TimeTableVideoActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "AUDIO" || i2 == 33) {
                nextIntent = Intent(context, AudioActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "PDF_DYNAMIC" || i2 == 35) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, PDFNotesDynamicActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "EXTERNAL_BOOK" || i2 == 39) {
                nextIntent = Intent(context, ExternalBookActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "QUICK_LINKS" || i2 == 40) {
                nextIntent = Intent(context, QuickLinksActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "CURRENT_AFFAIRS_BYTES" || i2 == 42) {
                nextIntent = Intent(context, CurrentAffairsByteActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "NEW_BLOG" || i2 == 55) {
                nextIntent = Intent(context, NewBlogActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "FOLDER_LEVEL_COURSES" || i2 == 58) {
                // categorizedFolderUi picks the categorized or plain folder-level screen; the
                // FOLDER_COURSES_FILTER blocks below use the same choice.
                nextIntent = if (categorizedFolderUi) {
                    Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                } else {
                    Intent(context, FolderLevelCoursesActivity::class.java)
                }
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "FEED" || i2 == 43) {
                nextIntent = Intent(context, FeedActivity::class.java)
            }

            if (type == "COUNSELLING" || i2 == 45) {
                nextIntent = Intent(context, CounsellingActivity::class.java)
            }
            if (type == "FREE_PAID_COURSE" || i2 == 32) {
                // Same screen as plain paid courses, told apart only by is_paid_free_course.
                nextIntent = Intent(context, CourseActivity::class.java)
                nextIntent.putExtra("is_paid_free_course", true)
            }

            if (type == "QUIZ_SERIES" || i2 == 8) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                nextIntent = Intent(context, QuizTestSeriesActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "QR_CODE" || i2 == 18) {
                nextIntent = Intent(context, QRScannerActivity::class.java)
            }
            if (type == "PREVIOUS_YEAR_WITH_EXAMS" || i2 == 20) {
                nextIntent = Intent(context, YoutubeClassActivity2::class.java)
            }
            if (type == "MOCK_TEST_PDF" || i2 == 22) {
                nextIntent = Intent(context, MockTestPDFActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "CATEGORIZED_BOOKS" || i2 == 37) {
                // Unlike the other book types, this block leaves SELECTED_FOLDER_COURSE and
                // SELECTED_COURSE as they are.
                nextIntent = Intent(context, StudyMaterialActivity::class.java)
                nextIntent.putExtra("isBook", true)
                nextIntent.putExtra("categorizedBook", true)
                nextIntent.putExtra("onlyBook", false)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "OFFLINE_CENTRES" || i2 == 44) {
                nextIntent = Intent(context, OfflineCenterActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "PAID_COURSES_FILTER_ONE" || i2 == 36) {
                nextIntent = Intent(context, CourseActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
                // The filter value comes from AppConfig, not from the tile.
                nextIntent.putExtra("filter", AppConfig.paidCoursesFilterOne())
            }
            if (type == "PAID_COURSES_FILTER_ONE" || i2 == 36) {
                nextIntent = Intent(context, CourseActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
                nextIntent.putExtra("filter", AppConfig.paidCoursesFilterOne())
            }
            if (type == "PAID_COURSES_FILTER_TWO" || i2 == 41) {
                nextIntent = Intent(context, CourseActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
                nextIntent.putExtra("filter", AppConfig.paidCoursesFilterTwo())
            }

            if (type == "PAID_COURSES_FILTER_THREE" || i2 == 49) {
                nextIntent = Intent(context, CourseActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
                nextIntent.putExtra("filter", AppConfig.paidCoursesFilterThree())
            }
            if (type == "PAID_COURSES_FILTER_FOUR" || i2 == 50) {
                nextIntent = Intent(context, CourseActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
                nextIntent.putExtra("filter", AppConfig.paidCoursesFilterFour())
            }
            if (type == "FOLDER_COURSES_FILTER_ONE" || i2 == 53) {
                val currentCourseFilter: String?
                if (!AppUtils.isEmptyText(folderCoursesFilterFolderOneKey)) {
                    currentCourseFilter = folderCoursesFilterFolderOneKey
                    nextIntent = if (categorizedFolderUi) {
                        Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    currentCourseFilter = folderCoursesFilterOneKey
                    nextIntent = Intent(context, FolderCoursesActivity::class.java)
                }
                // The chosen key is handed over through NEW_COURSE_FILTER rather than an extra.
                // apply() updates the in-memory value at once and writes to disk later. A null key
                // removes the entry.
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", currentCourseFilter).apply()
                // An empty tile title falls back to "Courses", so these screens always get a
                // title.
                if (AppUtils.isEmptyText(title)) {
                    nextIntent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    nextIntent.putExtra("title", AppUtils.formatTitle(title))
                }
            }
            // Same flow as FOLDER_COURSES_FILTER_ONE, using the second key pair; blocks THREE to
            // EIGHT follow the same pattern with their own pairs.
            if (type == "FOLDER_COURSES_FILTER_TWO" || i2 == 54) {
                val currentCourseFilter2: String?
                if (!AppUtils.isEmptyText(folderCoursesFilterFolderTwoKey)) {
                    currentCourseFilter2 = folderCoursesFilterFolderTwoKey
                    nextIntent = if (categorizedFolderUi) {
                        Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    currentCourseFilter2 = folderCoursesFilterTwoKey
                    nextIntent = Intent(context, FolderCoursesActivity::class.java)
                }
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", currentCourseFilter2).apply()
                if (AppUtils.isEmptyText(title)) {
                    nextIntent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    nextIntent.putExtra("title", AppUtils.formatTitle(title))
                }
            }
            if (type == "FOLDER_COURSES_FILTER_THREE" || i2 == 56) {
                val currentCourseFilter3: String?
                if (!AppUtils.isEmptyText(folderCoursesFilterFolderThreeKey)) {
                    currentCourseFilter3 = folderCoursesFilterFolderThreeKey
                    nextIntent = if (categorizedFolderUi) {
                        Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    currentCourseFilter3 = folderCoursesFilterThreeKey
                    nextIntent = Intent(context, FolderCoursesActivity::class.java)
                }
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", currentCourseFilter3).apply()
                if (AppUtils.isEmptyText(title)) {
                    nextIntent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    nextIntent.putExtra("title", AppUtils.formatTitle(title))
                }
            }
            if (type == "FOLDER_COURSES_FILTER_FOUR" || i2 == 57) {
                val currentCourseFilter4: String?
                if (!AppUtils.isEmptyText(folderCoursesFilterFolderFourKey)) {
                    currentCourseFilter4 = folderCoursesFilterFolderFourKey
                    nextIntent = if (categorizedFolderUi) {
                        Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    currentCourseFilter4 = folderCoursesFilterFourKey
                    nextIntent = Intent(context, FolderCoursesActivity::class.java)
                }
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", currentCourseFilter4).apply()
                if (AppUtils.isEmptyText(title)) {
                    nextIntent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    nextIntent.putExtra("title", AppUtils.formatTitle(title))
                }
            }
            if (type == "FOLDER_COURSES_FILTER_FIVE" || i2 == 59) {
                val currentCourseFilter5: String?
                if (!AppUtils.isEmptyText(folderCoursesFilterFolderFiveKey)) {
                    currentCourseFilter5 = folderCoursesFilterFolderFiveKey
                    nextIntent = if (categorizedFolderUi) {
                        Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    currentCourseFilter5 = folderCoursesFilterFiveKey
                    nextIntent = Intent(context, FolderCoursesActivity::class.java)
                }
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", currentCourseFilter5).apply()
                if (AppUtils.isEmptyText(title)) {
                    nextIntent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    nextIntent.putExtra("title", AppUtils.formatTitle(title))
                }
            }
            if (type == "FOLDER_COURSES_FILTER_SIX" || i2 == 64) {
                val currentCourseFilter6: String?
                if (!AppUtils.isEmptyText(folderCoursesFilterFolderSixKey)) {
                    currentCourseFilter6 = folderCoursesFilterFolderSixKey
                    nextIntent = if (categorizedFolderUi) {
                        Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    currentCourseFilter6 = folderCoursesFilterSixKey
                    nextIntent = Intent(context, FolderCoursesActivity::class.java)
                }
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", currentCourseFilter6).apply()
                if (AppUtils.isEmptyText(title)) {
                    nextIntent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    nextIntent.putExtra("title", AppUtils.formatTitle(title))
                }
            }
            if (type == "FOLDER_COURSES_FILTER_SEVEN" || i2 == 65) {
                val currentCourseFilter7: String?
                if (!AppUtils.isEmptyText(folderCoursesFilterFolderSevenKey)) {
                    currentCourseFilter7 = folderCoursesFilterFolderSevenKey
                    nextIntent = if (categorizedFolderUi) {
                        Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    currentCourseFilter7 = folderCoursesFilterSevenKey
                    nextIntent = Intent(context, FolderCoursesActivity::class.java)
                }
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", currentCourseFilter7).apply()
                if (AppUtils.isEmptyText(title)) {
                    nextIntent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    nextIntent.putExtra("title", AppUtils.formatTitle(title))
                }
            }
            if (type == "FOLDER_COURSES_FILTER_EIGHT" || i2 == 66) {
                val currentCourseFilter8: String?
                if (!AppUtils.isEmptyText(folderCoursesFilterFolderEightKey)) {
                    currentCourseFilter8 = folderCoursesFilterFolderEightKey
                    nextIntent = if (categorizedFolderUi) {
                        Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    currentCourseFilter8 = folderCoursesFilterEightKey
                    nextIntent = Intent(context, FolderCoursesActivity::class.java)
                }
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", currentCourseFilter8).apply()
                if (AppUtils.isEmptyText(title)) {
                    nextIntent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    nextIntent.putExtra("title", AppUtils.formatTitle(title))
                }
            }
            // Tile number 52 has no type string, so only the number can reach this screen.
            if (i2 == 52) {
                nextIntent = Intent(context, FolderCoursesActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "CURRENT_AFFAIRS_QUIZ" || i2 == 61) {
                nextIntent = Intent(context, CurrentAffairsQuizActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "FOLDER_FREE_COURSE" || i2 == 62) {
                nextIntent = Intent(context, FolderFreeCourseActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "LINKED_COURSES" || i2 == 63) {
                nextIntent = Intent(context, LinkedCourseActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "MARKET_NEWS" || i2 == 67) {
                nextIntent = Intent(context, WebViewActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
                // This block uses a fixed URL rather than the tile's link.
                nextIntent.putExtra("url", "https://marketnews.example/")
            }
            if (type == "STOCK_TRACKER" || i2 == 68) {
                nextIntent = Intent(context, StockTrackerActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "MY_ZONE" || i2 == 69) {
                nextIntent = Intent(context, ZoneActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "WEB_VIEW_LINK" || i2 == 70) {
                // When enabled, the link goes to whatever app handles ACTION_VIEW. Otherwise it
                // opens in WebViewActivity as the "url" extra.
                nextIntent = if (AppConfig.isWebViewLinkEnabled()) {
                    Intent(Intent.ACTION_VIEW, Uri.parse(if (AppUtils.isEmptyText(link)) "" else link))
                } else {
                    val intentData = Intent(context, WebViewActivity::class.java)
                    intentData.putExtra("title", AppUtils.formatTitle(title))
                    intentData.putExtra("url", if (AppUtils.isEmptyText(link)) "" else link)
                    intentData
                }
            }
            if (type == "MY_ZONE" || i2 == 69) {
                nextIntent = Intent(context, ZoneActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            // PAID_COURSES_FILTER and FOLDER_COURSES_FILTER have no tile number. They match only
            // by type and take their filter from the tile itself.
            if (type == "PAID_COURSES_FILTER") {
                nextIntent = Intent(context, CourseActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
                // examId is passed as given and may be null when the tile has none.
                nextIntent.putExtra("filter", tile?.examId)
            }
            if (type == "FOLDER_COURSES_FILTER") {
                val currentCourseFilter9: String?
                if (!AppUtils.isEmptyText(tile?.folderId)) {
                    currentCourseFilter9 = tile?.folderId
                    nextIntent = if (categorizedFolderUi) Intent(
                        context,
                        CategorizedFolderLevelCoursesActivity::class.java
                    ) else Intent(
                        context,
                        FolderLevelCoursesActivity::class.java
                    )
                } else {
                    currentCourseFilter9 = tile?.examId ?: ""
                    nextIntent = Intent(context, FolderCoursesActivity::class.java)
                }
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", currentCourseFilter9).apply()
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "TEST_PASS" || i2 == 71) {
                // The flag is set to true before launch and is never cleared here.
                sharedPreferences.edit().putBoolean("TEST_PASS_FLOW_ON",true).apply()
                nextIntent = Intent(context, TestPassNewActivity::class.java)
                nextIntent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "LIVE_TEST" || i2 == 73) {
                nextIntent = Intent(context, LiveTestTileActivity::class.java)
                // Only is_notification false is passed; this screen gets no title.
                nextIntent.putExtra("is_notification", false)
            }
            // If no block matched, nextIntent is still the bare Intent() with no target. The
            // exception startActivity then throws goes to the catch below. A detached fragment has
            // a null context, and the resulting NullPointerException lands there too, as does one
            // from an Intent built with a null context.
            context!!.startActivity(nextIntent)
        } catch (e: java.lang.Exception) {
            // Every failure ends here. The exception object is not passed on, no screen opens, and
            // nothing is shown to the user. Preference writes made before the failure stay in
            // place.
            ErrorReporter.report()
        }
    }
}
