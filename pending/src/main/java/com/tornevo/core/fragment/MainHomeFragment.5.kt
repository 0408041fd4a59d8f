package com.tornevo.core.fragment

import android.content.Intent
import android.net.Uri

import com.tornevo.core.activity.AudioActivity
import com.tornevo.core.activity.BlogActivity
import com.tornevo.core.activity.BookMarkTestActivity
import com.tornevo.core.activity.BottomMyCourseActivity
import com.tornevo.core.activity.CategorizedCourseActivity
import com.tornevo.core.activity.CategorizedFolderLevelCoursesActivity
import com.tornevo.core.activity.CounsellingActivity
import com.tornevo.core.activity.CourseActivity
import com.tornevo.core.activity.CreateTestActivity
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
import com.tornevo.core.activity.WorkshopActivity
import com.tornevo.core.activity.YoutubeClassActivity2
import com.tornevo.core.activity.ZoneActivity
import com.tornevo.core.activity.ZoomRecordActivity
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.EmbedClickListener
import com.tornevo.core.model.Tile
import com.tornevo.core.utils.AppUtils
import app.callback.AdapterItemListener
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
import app.callback.TestSeriesListView
import app.callback.TestSubjectView
import app.callback.TestTitleView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import reporting.ErrorReporter
import config.AppConfig

/**
 * Home screen fragment that implements many view and listener callbacks. redirectTileOnClick maps
 * a tapped home tile to the screen it opens.
 */
class MainHomeFragment : CustomFragment(), CategoriesDialogView, SliderView3, CourseListener, CourseActionListener,
    FeaturedFoldersView, CouponView, CounsellingView, FeedView, CourseActionListener2,
    CourseClickListener3, FeaturedCoursesView, CourseView, TestimonialsView, CourseClickListener,
    UserCategoriesView, FolderCoursesView, TestPassView, CategoryListener, LiveVideosView,
    AdapterItemListener, EmbedClickListener, TestTitleView, TestSubjectView,
    BillingView {
    /**
     * Set at the start of each tile tap, before routing, so it holds the tapped title even when no
     * screen opens.
     */
    private var currentTileTitle: String? = null
    /**
     * Filter keys are read from AppConfig once, when the fragment is created. Tile routing uses
     * these copies rather than fresh config reads.
     */
    private var folderCoursesFilterOneKey: String? =  AppConfig.getFolderCoursesFilterOneKey()
    private var folderCoursesFilterTwoKey: String? =  AppConfig.getFolderCoursesFilterTwoKey()
    private var folderCoursesFilterThreeKey: String? =  AppConfig.getFolderCoursesFilterThreeKey()
    private var folderCoursesFilterFourKey: String? =  AppConfig.getFolderCoursesFilterFourKey()
    private var folderCoursesFilterFolderOneKey: String? =  AppConfig.getFolderCoursesFilterFolderOneKey()
    private var folderCoursesFilterFolderTwoKey: String? =  AppConfig.getFolderCoursesFilterFolderTwoKey()
    private var folderCoursesFilterFolderThreeKey: String? =  AppConfig.getFolderCoursesFilterFolderThreeKey()
    private var folderCoursesFilterFolderFourKey: String? =  AppConfig.getFolderCoursesFilterFolderFourKey()
    private var folderCoursesFilterFolderFiveKey: String? =  AppConfig.getFolderCoursesFilterFolderFiveKey()

    /**
     * Each FOLDER_COURSES_FILTER_N branch reads only its own pair: this key and the folder key
     * with the same number.
     */
    private var folderCoursesFilterFiveKey: String? =  AppConfig.getFolderCoursesFilterFiveKey()
    private var folderCoursesFilterSixKey: String? =  AppConfig.getFolderCoursesFilterSixKey()
    private var folderCoursesFilterSevenKey: String? =  AppConfig.getFolderCoursesFilterSevenKey()
    private var folderCoursesFilterEightKey: String? =  AppConfig.getFolderCoursesFilterEightKey()
    /**
     * Read once at creation, unlike isExampurStyleCourse() and isExternalBrowserEnabled(), which
     * are read on every tap.
     */
    private var categorizedFolderUi : Boolean =  AppConfig.isCategorizedFolderUi()

    private var folderCoursesFilterFolderSixKey: String? =  AppConfig.getFolderCoursesFilterFolderSixKey()
    private var folderCoursesFilterFolderSevenKey: String? =  AppConfig.getFolderCoursesFilterFolderSevenKey()
    private var folderCoursesFilterFolderEightKey: String? =  AppConfig.getFolderCoursesFilterFolderEightKey()

    // Opens the screen for a tapped home tile, matched by its type or by the item id.
    // Later matches override earlier ones; the last chosen intent is started.
    private fun redirectTileOnClick(tile: Tile?, item_id: Int) {
        // A null tile gives an empty title, type and link, so no type branch can match and routing
        // rests on item_id alone. For the same reason the "FOLDER_COURSES_FILTER" branch can
        // dereference tile without a null check, since that type only comes from a non-null tile.
        val title = tile?.title ?: ""
        // Types are matched by exact, case-sensitive string equality.
        val type = tile?.type ?: ""
        val link = tile?.link ?: ""
        currentTileTitle = title
        try {
            // This Intent has no component and stays as is when neither the type nor item_id
            // matches any branch. startActivity then throws, the catch below reports it, and the
            // tap shows nothing.
            var intent = Intent()
            // Every check below is a separate if, not else-if, so one tile can match several
            // branches and the last match sets the intent. For example, type "PAID_COURSES" with
            // item_id 4 opens TestSeriesActivity. Side effects of earlier matches, such as the
            // preference writes, still happen.
            if (type == "PAID_COURSES" || item_id == 1) {
                // Checked on every tap, so a change in this config takes effect without recreating
                // the fragment.
                if(AppConfig.isExampurStyleCourse()){
                    intent = Intent(context,ExampurStyleCourseActivity::class.java)
                }else {
                    intent = Intent(context, CourseActivity::class.java)
                }
            }
            // This screen gets no title extra.
            if (type == "CATEGORIZED_COURSES" || item_id == 16) intent = Intent(context, CategorizedCourseActivity::class.java)
            if (type == "FEATURED_CLASSES" || item_id == 3) {
                intent = Intent(context, NavigationLiveClassActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "FREE_COURSES" || item_id == 2) {
                intent = Intent(context, FreeClassActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "TEST_SERIES" || item_id == 4) {
                intent = Intent(context, TestSeriesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "DAILY_QUIZ" || item_id == 7) {
                intent = Intent(context, DailyQuizActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "STUDY_MATERIAL" || item_id == 5) {
                // putString with null removes the key. commit() writes synchronously, so the
                // cleared selection is in place before the next screen starts and reads it.
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "CURRENT_AFFAIRS" || item_id == 6) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, CurrentAffairsActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "JOB_ALERTS" || item_id == 13) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, JobAlertActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "PREVIOUS_YEAR" || item_id == 11) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, PreviousYearsPaperActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "SHORTS" || item_id == 60) {
                intent = Intent(context, ShortsActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "NOTES" || item_id == 15) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, NoteActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "BOOKS" || item_id == 12) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "DISCUSSION" || item_id == 14) {
                intent = Intent(context, DoubtActivity::class.java)
                // DISCUSSION and MY_DOUBT share DoubtActivity; this flag is the only difference
                // between them, together with is_notification on the latter.
                intent.putExtra("isMyDoubt", false)
            }
            if (type == "BLOG" || item_id == 10) {
                intent = Intent(context, BlogActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "E_BOOKS" || item_id == 17) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, StudyMaterialActivity::class.java)
                // Same StudyMaterialActivity as STUDY_MATERIAL and BOOKS; only the extras change
                // between these tiles.
                intent.putExtra("isEBook", true)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "ZOOM_CLASSES" || item_id == 30) {
                intent = Intent(context, ZoomRecordActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "ONLY_BOOKS" || item_id == 19) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, StudyMaterialActivity::class.java)
                // ONLY_BOOKS and CATEGORIZED_BOOKS both set isBook to true but swap the values of
                // categorizedBook and onlyBook.
                intent.putExtra("isBook", true)
                intent.putExtra("categorizedBook", false)
                intent.putExtra("onlyBook", true)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "PDF_TIMETABLE" || item_id == 28) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, TableActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "SYLLABUS" || item_id == 21) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, SyllabusActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "TEACHERS" || item_id == 26) {
                intent = Intent(context, TeachersActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "TIMETABLE" || item_id == 31) {
                intent = Intent(context, TimeTableVideoActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "AUDIO" || item_id == 33) {
                intent = Intent(context, AudioActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "PDF_DYNAMIC" || item_id == 35) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, PDFNotesDynamicActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "EXTERNAL_BOOK" || item_id == 39) {
                intent = Intent(context, ExternalBookActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "QUICK_LINKS" || item_id == 40) {
                intent = Intent(context, QuickLinksActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "CURRENT_AFFAIRS_BYTES" || item_id == 42) {
                intent = Intent(context, CurrentAffairsByteActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "NEW_BLOG" || item_id == 55) {
                intent = Intent(context, NewBlogActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "FOLDER_LEVEL_COURSES" || item_id == 58) {
                // Uses the flag read at construction, not a fresh config read.
                if(categorizedFolderUi){
                    intent = Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                }else{
                    intent = Intent(context, FolderLevelCoursesActivity::class.java)
                }

                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            // FEED and COUNSELLING get no title extra.
            if (type == "FEED" || item_id == 43) intent = Intent(context, FeedActivity::class.java)
            if (type == "COUNSELLING" || item_id == 45) intent = Intent(context, CounsellingActivity::class.java)
            if (type == "FREE_PAID_COURSE" || item_id == 32) {
                // Reuses CourseActivity; only this flag, and the missing title extra, set it apart
                // from PAID_COURSES.
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("is_paid_free_course", true)
            }
            if (type == "QUIZ_SERIES" || item_id == 8) {
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", null).commit()
                sharedPreferences.edit().putString("SELECTED_COURSE", null).commit()
                intent = Intent(context, QuizTestSeriesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "QR_CODE" || item_id == 18) intent = Intent(context, QRScannerActivity::class.java)
            if (type == "PREVIOUS_YEAR_WITH_EXAMS" || item_id == 20) intent = Intent(context, YoutubeClassActivity2::class.java)
            if (type == "MOCK_TEST_PDF" || item_id == 22) {
                intent = Intent(context, MockTestPDFActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            // Unlike the other book tiles, this one leaves SELECTED_FOLDER_COURSE and
            // SELECTED_COURSE as they were.
            if (type == "CATEGORIZED_BOOKS" || item_id == 37) {
                intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("isBook", true)
                intent.putExtra("categorizedBook", true)
                intent.putExtra("onlyBook", false)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "OFFLINE_CENTRES" || item_id == 44) {
                intent = Intent(context, OfflineCenterActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "PAID_COURSES_FILTER_ONE" || item_id == 36) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                // The filter value is read from AppConfig on each tap, unlike the folder filter
                // keys held in fields.
                intent.putExtra("filter", AppConfig.getPaidCoursesFilterOne())
            }
            if (type == "PAID_COURSES_FILTER_ONE" || item_id == 36) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter", AppConfig.getPaidCoursesFilterOne())
            }
            if (type == "PAID_COURSES_FILTER_TWO" || item_id == 41) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter", AppConfig.getPaidCoursesFilterTwo())
            }
            if (type == "PAID_COURSES_FILTER_THREE" || item_id == 49) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter", AppConfig.getPaidCoursesFilterThree())
            }
            if (type == "PAID_COURSES_FILTER_FOUR" || item_id == 50) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter", AppConfig.getPaidCoursesFilterFour())
            }

            if (type == "FOLDER_COURSES_FILTER_ONE" || item_id == 53) {
                // The folder key takes precedence over the plain filter key of the same number.
                // Both are the copies read at construction, so a config change needs a new
                // fragment to take effect.
                val filterKey: String? =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderOneKey)) folderCoursesFilterFolderOneKey
                    else folderCoursesFilterOneKey

                // The same emptiness check that picked filterKey decides the screen. A non-empty
                // folder key opens a folder-level view, chosen by categorizedFolderUi; otherwise
                // FolderCoursesActivity opens with the plain key. If both keys are empty, the
                // plain key is still stored unchanged.
                intent =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderOneKey)) {
                        if (categorizedFolderUi) {
                            Intent(
                                context,
                                CategorizedFolderLevelCoursesActivity::class.java
                            )
                        } else {
                            Intent(
                                context,
                                FolderLevelCoursesActivity::class.java
                            )
                        }
                    } else {
                        Intent(
                            context,
                            FolderCoursesActivity::class.java
                        )
                    }

                // apply() changes the in-memory value at once, so the screen started below reads
                // it even before the disk write finishes. A null key removes the entry.
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterKey).apply()

                // A tile without a title falls back to a "Courses" heading here. Most other
                // branches pass the formatted title as it is, even when empty.
                if (AppUtils.isEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_TWO" || item_id == 54) {
                val filterKey: String? =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderTwoKey)) folderCoursesFilterFolderTwoKey
                    else folderCoursesFilterTwoKey

                intent =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderTwoKey)) {
                        if (categorizedFolderUi) {
                            Intent(
                                context,
                                CategorizedFolderLevelCoursesActivity::class.java
                            )
                        } else {
                            Intent(
                                context,
                                FolderLevelCoursesActivity::class.java
                            )
                        }
                    } else {
                        Intent(
                            context,
                            FolderCoursesActivity::class.java
                        )
                    }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterKey).apply()

                if (AppUtils.isEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }
            if (type == "FOLDER_COURSES_FILTER_THREE" || item_id == 56) {
                val filterKey: String? =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderThreeKey)) folderCoursesFilterFolderThreeKey
                    else folderCoursesFilterThreeKey

                intent =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderThreeKey)) {
                        if (categorizedFolderUi) {
                            Intent(
                                context,
                                CategorizedFolderLevelCoursesActivity::class.java
                            )
                        } else {
                            Intent(
                                context,
                                FolderLevelCoursesActivity::class.java
                            )
                        }
                    } else {
                        Intent(
                            context,
                            FolderCoursesActivity::class.java
                        )
                    }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterKey).apply()

                if (AppUtils.isEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_FOUR" || item_id == 57) {
                val filterKey: String? =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderFourKey)) folderCoursesFilterFolderFourKey
                    else folderCoursesFilterFourKey

                intent =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderFourKey)) {
                        if (categorizedFolderUi) {
                            Intent(
                                context,
                                CategorizedFolderLevelCoursesActivity::class.java
                            )
                        } else {
                            Intent(
                                context,
                                FolderLevelCoursesActivity::class.java
                            )
                        }
                    } else {
                        Intent(
                            context,
                            FolderCoursesActivity::class.java
                        )
                    }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterKey).apply()

                if (AppUtils.isEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_FIVE" || item_id == 59) {
                val filterKey: String? =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderFiveKey)) folderCoursesFilterFolderFiveKey
                    else folderCoursesFilterFiveKey

                intent =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderFiveKey)) {
                        if (categorizedFolderUi) {
                            Intent(
                                context,
                                CategorizedFolderLevelCoursesActivity::class.java
                            )
                        } else {
                            Intent(
                                context,
                                FolderLevelCoursesActivity::class.java
                            )
                        }
                    } else {
                        Intent(
                            context,
                            FolderCoursesActivity::class.java
                        )
                    }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterKey).apply()

                if (AppUtils.isEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_SIX" || item_id == 64) {
                val filterKey: String? =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderSixKey)) folderCoursesFilterFolderSixKey
                    else folderCoursesFilterSixKey

                intent =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderSixKey)) {
                        if (categorizedFolderUi) {
                            Intent(
                                context,
                                CategorizedFolderLevelCoursesActivity::class.java
                            )
                        } else {
                            Intent(
                                context,
                                FolderLevelCoursesActivity::class.java
                            )
                        }
                    } else {
                        Intent(
                            context,
                            FolderCoursesActivity::class.java
                        )
                    }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterKey).apply()

                if (AppUtils.isEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_SEVEN" || item_id == 65) {
                val filterKey: String? =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderSevenKey)) folderCoursesFilterFolderSevenKey
                    else folderCoursesFilterSevenKey

                intent =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderSevenKey)) {
                        if (categorizedFolderUi) {
                            Intent(
                                context,
                                CategorizedFolderLevelCoursesActivity::class.java
                            )
                        } else {
                            Intent(
                                context,
                                FolderLevelCoursesActivity::class.java
                            )
                        }
                    } else {
                        Intent(
                            context,
                            FolderCoursesActivity::class.java
                        )
                    }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterKey).apply()

                if (AppUtils.isEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_EIGHT" || item_id == 66) {
                val filterKey: String? =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderEightKey)) folderCoursesFilterFolderEightKey
                    else folderCoursesFilterEightKey

                intent =
                    if (!AppUtils.isEmpty(folderCoursesFilterFolderEightKey)) {
                        if (categorizedFolderUi) {
                            Intent(
                                context,
                                CategorizedFolderLevelCoursesActivity::class.java
                            )
                        } else {
                            Intent(
                                context,
                                FolderLevelCoursesActivity::class.java
                            )
                        }
                    } else {
                        Intent(
                            context,
                            FolderCoursesActivity::class.java
                        )
                    }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterKey).apply()

                if (AppUtils.isEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            // Matched by item_id only; no type string routes here.
            if (item_id == 52) {
                intent = Intent(context, FolderCoursesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "CURRENT_AFFAIRS_QUIZ" || item_id == 61) {
                intent = Intent(context, CurrentAffairsQuizActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "FOLDER_FREE_COURSE" || item_id == 62) {
                intent = Intent(context, FolderFreeCourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "LINKED_COURSES" || item_id == 63) {
                intent = Intent(context, LinkedCourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "MARKET_NEWS" || item_id == 67) {
                intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                // The address is fixed here; the tile's own link is not used for this type.
                intent.putExtra("url", "https://marketnews.example/")
            }
            if (type == "STOCK_TRACKER" || item_id == 68) {
                intent = Intent(context, StockTrackerActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "MY_ZONE" || item_id == 69) {
                intent = Intent(context, ZoneActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "CREATE_TEST" || item_id == 74) {
                intent = Intent(context, CreateTestActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "MY_COURSES" || item_id == 77) {
                intent = Intent(context, BottomMyCourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "WEB_VIEW_LINK" || item_id == 70) {
                if (AppConfig.isExternalBrowserEnabled()) {
                    // With the external browser on, the link goes to whatever app handles
                    // ACTION_VIEW. An empty link gives an empty Uri. If no app accepts it,
                    // startActivity throws into the catch below.
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse(if (AppUtils.isEmpty(link)) "" else link))
                } else {
                    intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("title", AppUtils.formatTitle(title))
                    // An empty or missing link is passed as an empty url string rather than null.
                    intent.putExtra("url", if (AppUtils.isEmpty(link)) "" else link)
                }
            }

            if(type=="MY_ZONE" || item_id==69){
                intent = Intent(context, ZoneActivity::class.java)
                intent.putExtra("title",AppUtils.formatTitle(title))
            }
            // Matched by type only. The filter comes from the tile's examId, which may be null.
            if (type == "PAID_COURSES_FILTER") {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter", tile?.examId)
            }
            if (type == "FOLDER_COURSES_FILTER") {
                // The folder id wins over the exam id. For folderId "f" and examId "e", "f" is
                // stored and a folder-level screen opens. An empty folderId stores the exam id, or
                // "" when that is null, and opens FolderCoursesActivity.
                val filterKey: String = if (!AppUtils.isEmpty(tile!!.folderId)) tile.folderId!! else tile.examId ?: ""
                intent =
                    if (!AppUtils.isEmpty(tile.folderId)) {
                        // Same categorizedFolderUi switch as the numbered folder filter branches.
                        if (categorizedFolderUi) Intent(
                            context,
                            CategorizedFolderLevelCoursesActivity::class.java
                        )
                        else Intent(context, FolderLevelCoursesActivity::class.java)
                    } else Intent(context, FolderCoursesActivity::class.java)
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", filterKey).apply()
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if(type == "TEST_PASS" || item_id == 71){
                // Set before the screen opens and left true afterwards; nothing in this method
                // resets it.
                sharedPreferences.edit().putBoolean("TEST_PASS_FLOW_ON",true).apply()
                intent = Intent(context,TestPassNewActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "LIVE_TEST" || item_id == 73) {
                intent = Intent(context, LiveTestTileActivity::class.java)
                intent.putExtra("is_notification", false)
            }
            if (type == "WORKSHOP" || item_id == 75) {
                intent = Intent(context, WorkshopActivity::class.java)
                intent.putExtra("is_notification", false)
            }
            if (type == "MY_DOUBT" || item_id == 76) {
                intent = Intent(context, DoubtActivity::class.java)
                intent.putExtra("isMyDoubt", true)
                intent.putExtra("is_notification", false)
            }

            if (type == "SAVED_TEST" || item_id == 78) {
                // No title extra is passed to this screen.
                intent = Intent(context, BookMarkTestActivity::class.java)
            }

            // Only one activity starts per tap: the one from the last matching branch.
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any exception from the preference writes, the intent building or startActivity ends
            // up here. It is reported without the exception object, and the tap has no other
            // visible effect.
            ErrorReporter.report()
        }
    }

}
