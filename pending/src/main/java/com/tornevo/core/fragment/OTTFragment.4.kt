package com.tornevo.core.fragment

import android.content.Intent
import android.net.Uri
import app.callback.CategoriesDialogView
import app.callback.CounsellingView
import app.callback.CouponView
import app.callback.CourseContentsView
import app.callback.CourseView
import app.callback.FeaturedCoursesView
import app.callback.FeaturedFoldersView
import app.callback.FeedView
import app.callback.FolderCoursesView
import app.callback.LiveVideosView
import app.callback.LoadingListView
import app.callback.SliderView3
import app.callback.TestPassView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import app.callback.VideoDetailsLoaderView
import app.callback.VideoPositionView
import app.callback.YoutubeView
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
import com.tornevo.core.adapter.ContentListener
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.SubscriptionListener
import com.tornevo.core.adapter.TileClickListener
import com.tornevo.core.model.Tile
import com.tornevo.core.utils.AppUtils
import config.AppConfig
import logging.ErrorReporter

class OTTFragment : CustomFragment(),CategoriesDialogView, SliderView3, CourseListener, CourseActionListener,
        FeaturedFoldersView, CouponView, CounsellingView, FeedView,
        CourseActionListener2, CourseClickListener3, FeaturedCoursesView,
        CourseView, TestimonialsView, CourseClickListener,
        UserCategoriesView, TestPassView, CategoryListener, FolderCoursesView,
        CourseContentsView, ContentListener, VideoDetailsLoaderView, VideoPositionView, TileClickListener,
        LoadingListView, SubscriptionListener, YoutubeView, LiveVideosView {
    /**
     * This holds the title of the most recently tapped tile. It stays null until the first tap and
     * becomes "" for a tile without a title.
     */
    private var currentTileTitle: String? = null

    // Records the tapped tile's title and opens the screen or link that matches its type or code.
    private fun redirectTileOnClick(tile: Tile?, code: Int) {
        // A null tile, or a null field, becomes an empty string here. With an empty type no type
        // check can match, so only code picks the screen, and the title extras carry formatTitle
        // applied to "".
        val title = tile?.title ?: ""
        val type = tile?.type ?: ""
        val link = tile?.link ?: ""
        // This is set before the try, so the title is kept even when building or launching the
        // intent fails.
        this.currentTileTitle = title
        try {
            // Every check below is a separate if, not else-if, so a tile can match several blocks
            // and the last match wins. For example, type "PAID_COURSES" with code 16 first builds
            // a course intent, then the CategorizedCourseActivity block replaces it. A replaced
            // intent loses its extras, but a preference write made by an earlier matching block
            // stays in place. If no block matches, this bare Intent names no component and no
            // action, so no activity resolves for it and startActivity throws into the catch.
            var intent = Intent()
            if (type == "PAID_COURSES" || code == 1) {
                // The style flag is read on every tap, so a config change takes effect on the next
                // tap without a restart.
                if (AppConfig.isStyledCourseScreenEnabled()) {
                    intent = Intent(context, ExampurStyleCourseActivity::class.java)
                } else {
                    intent = Intent(context, CourseActivity::class.java)
                }

            }

            if (type == "CATEGORIZED_COURSES" || code == 16) {
                intent = Intent(context, CategorizedCourseActivity::class.java)
            }

            if (type == "FEATURED_CLASSES" || code == 3) {
                intent = Intent(context, NavigationLiveClassActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "FREE_COURSES" || code == 2) {
                intent = Intent(context, FreeClassActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "TEST_SERIES" || code == 4) {
                intent = Intent(context, TestSeriesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "DAILY_QUIZ" || code == 7) {
                intent = Intent(context, DailyQuizActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }


            if (type == "STUDY_MATERIAL" || code == 5) {
                intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "CURRENT_AFFAIRS" || code == 6) {
                intent = Intent(context, CurrentAffairsActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "JOB_ALERTS" || code == 13) {
                intent = Intent(context, JobAlertActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "PREVIOUS_YEAR" || code == 11) {
                intent = Intent(context, PreviousYearsPaperActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "SHORTS" || code == 60) {
                intent = Intent(context, ShortsActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "NOTES" || code == 15) {
                intent = Intent(context, NoteActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "BOOKS" || code == 12) {
                intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            // The doubt screen opens with isMyDoubt false and gets no title extra.
            if (type == "DISCUSSION" || code == 14) {
                intent = Intent(context, DoubtActivity::class.java)
                intent.putExtra("isMyDoubt",  false)
            }


            if (type == "BLOG" || code == 10) {
                intent = Intent(context, BlogActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            // STUDY_MATERIAL, BOOKS, E_BOOKS, ONLY_BOOKS and CATEGORIZED_BOOKS all open
            // StudyMaterialActivity. Only the boolean extras tell them apart, and STUDY_MATERIAL
            // and BOOKS send none, so those two open the screen the same way.
            if (type == "E_BOOKS" || code == 17) {
                intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("isEBook",  true)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "ZOOM_CLASSES" || code == 30) {
                intent = Intent(context, ZoomRecordActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            // ONLY_BOOKS and CATEGORIZED_BOOKS set the same three flags with categorizedBook and
            // onlyBook reversed, so keep the two blocks in step.
            if (type == "ONLY_BOOKS" || code == 19) {
                intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("isBook",  true)
                intent.putExtra("categorizedBook",  false)
                intent.putExtra("onlyBook",  true)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "PDF_TIMETABLE" || code == 28) {
                intent = Intent(context, TableActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "SYLLABUS" || code == 21) {
                intent = Intent(context, SyllabusActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "TEACHERS" || code == 26) {
                intent = Intent(context, TeachersActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "TIMETABLE" || code == 31) {
                intent = Intent(context, TimeTableVideoActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "AUDIO" || code == 33) {
                intent = Intent(context, AudioActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "PDF_DYNAMIC" || code == 35) {
                intent = Intent(context, PDFNotesDynamicActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "EXTERNAL_BOOK" || code == 39) {
                intent = Intent(context, ExternalBookActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "QUICK_LINKS" || code == 40) {
                intent = Intent(context, QuickLinksActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "CURRENT_AFFAIRS_BYTES" || code == 42) {
                intent = Intent(context, CurrentAffairsByteActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "NEW_BLOG" || code == 55) {
                intent = Intent(context, NewBlogActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            // This uses the same categorized flag as the folder filters, but it writes nothing to
            // NEW_COURSE_FILTER.
            if (type == "FOLDER_LEVEL_COURSES" || code == 58) {
                intent = if (AppConfig.isCategorizedFolderLevelCourses()) {
                    Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                } else {
                    Intent(context, FolderLevelCoursesActivity::class.java)
                }
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            // FEED, COUNSELLING, QR_CODE and PREVIOUS_YEAR_WITH_EXAMS start their screens with no
            // title extra.
            if (type == "FEED" || code == 43) {
                intent = Intent(context, FeedActivity::class.java)
            }

            if (type == "COUNSELLING" || code == 45) {
                intent = Intent(context, CounsellingActivity::class.java)
            }

            // CourseActivity is told apart from a plain paid-course launch only by
            // is_paid_free_course, and no title is passed.
            if (type == "FREE_PAID_COURSE" || code == 32) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("is_paid_free_course",  true)
            }

            if (type == "QUIZ_SERIES" || code == 8) {
                intent = Intent(context, QuizTestSeriesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "QR_CODE" || code == 18) {
                intent = Intent(context, QRScannerActivity::class.java)
            }

            if (type == "PREVIOUS_YEAR_WITH_EXAMS" || code == 20) {
                intent = Intent(context, YoutubeClassActivity2::class.java)
            }

            if (type == "MOCK_TEST_PDF" || code == 22) {
                intent = Intent(context, MockTestPDFActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "CATEGORIZED_BOOKS" || code == 37) {
                intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("isBook",  true)
                intent.putExtra("categorizedBook",  true)
                intent.putExtra("onlyBook",  false)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "OFFLINE_CENTRES" || code == 44) {
                intent = Intent(context, OfflineCenterActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            // The filter value is read from AppConfig at tap time and travels as the filter extra,
            // not through preferences.
            if (type == "PAID_COURSES_FILTER_ONE" || code == 36) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter",  AppConfig.getPaidCoursesFilterOne())
            }

            if (type == "PAID_COURSES_FILTER_ONE" || code == 36) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter",  AppConfig.getPaidCoursesFilterOne())
            }

            // This is the same pattern with the second configured filter.
            if (type == "PAID_COURSES_FILTER_TWO" || code == 41) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter",  AppConfig.getPaidCoursesFilterTwo())
            }

            // This is the same pattern with the third configured filter.
            if (type == "PAID_COURSES_FILTER_THREE" || code == 49) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter",  AppConfig.getPaidCoursesFilterThree())
            }

            // This is the same pattern with the fourth configured filter.
            if (type == "PAID_COURSES_FILTER_FOUR" || code == 50) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter",  AppConfig.getPaidCoursesFilterFour())
            }

            // The folder id takes precedence over the exam id. A configured folder id opens a
            // folder-level screen, chosen by the categorized flag. Otherwise the exam id is used
            // with FolderCoursesActivity, even when it is empty too.
            if (type == "FOLDER_COURSES_FILTER_ONE" || code == 53) {
                var folderId = ""
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderCoursesFilterOneFolderId())) {
                    folderId = AppConfig.getFolderCoursesFilterOneFolderId()
                    if(AppConfig.isCategorizedFolderLevelCourses()){
                        intent = Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        intent = Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    folderId = AppConfig.getFolderCoursesFilterOneExamId()
                    intent = Intent(context, FolderCoursesActivity::class.java)
                }

                // The chosen id goes into NEW_COURSE_FILTER before startActivity runs. apply()
                // updates the in-memory preferences at once while the disk write is still pending,
                // so the screen launched below already reads the new value.
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderId).apply()
                // This tile type alone falls back to "Courses" when the tile has no title. Other
                // blocks format the empty string as it is.
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            // This follows the same rule as filter one but reads the filter-two ids. All folder
            // filters share the NEW_COURSE_FILTER key, so the last filter tapped overwrites the
            // value left by any earlier one.
            if (type == "FOLDER_COURSES_FILTER_TWO" || code == 54) {
                var folderId = ""
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderCoursesFilterTwoFolderId())) {
                    folderId = AppConfig.getFolderCoursesFilterTwoFolderId()
                    if(AppConfig.isCategorizedFolderLevelCourses()){
                        intent = Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        intent = Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    folderId = AppConfig.getFolderCoursesFilterTwoExamId()
                    intent = Intent(context, FolderCoursesActivity::class.java)
                }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderId).apply()
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            // This is the same folder-before-exam rule with the filter-three ids, stored under the
            // same shared key.
            if (type == "FOLDER_COURSES_FILTER_THREE" || code == 56) {
                var folderId = ""
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderCoursesFilterThreeFolderId())) {
                    folderId = AppConfig.getFolderCoursesFilterThreeFolderId()
                    if(AppConfig.isCategorizedFolderLevelCourses()){
                        intent = Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        intent = Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    folderId = AppConfig.getFolderCoursesFilterThreeExamId()
                    intent = Intent(context, FolderCoursesActivity::class.java)
                }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderId).apply()
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            // This is the same rule with the filter-four ids.
            if (type == "FOLDER_COURSES_FILTER_FOUR" || code == 57) {
                var folderId = ""
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderCoursesFilterFourFolderId())) {
                    folderId = AppConfig.getFolderCoursesFilterFourFolderId()
                    if(AppConfig.isCategorizedFolderLevelCourses()){
                        intent = Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        intent = Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    folderId = AppConfig.getFolderCoursesFilterFourExamId()
                    intent = Intent(context, FolderCoursesActivity::class.java)
                }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderId).apply()
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            // This is the same rule with the filter-five ids.
            if (type == "FOLDER_COURSES_FILTER_FIVE" || code == 59) {
                var folderId = ""
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderCoursesFilterFiveFolderId())) {
                    folderId = AppConfig.getFolderCoursesFilterFiveFolderId()
                    if(AppConfig.isCategorizedFolderLevelCourses()){
                        intent = Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        intent = Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    folderId = AppConfig.getFolderCoursesFilterFiveExamId()
                    intent = Intent(context, FolderCoursesActivity::class.java)
                }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderId).apply()
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            // This is the same rule with the filter-six ids.
            if (type == "FOLDER_COURSES_FILTER_SIX" || code == 64) {
                var folderId = ""
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderCoursesFilterSixFolderId())) {
                    folderId = AppConfig.getFolderCoursesFilterSixFolderId()
                    if(AppConfig.isCategorizedFolderLevelCourses()){
                        intent = Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        intent = Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    folderId = AppConfig.getFolderCoursesFilterSixExamId()
                    intent = Intent(context, FolderCoursesActivity::class.java)
                }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderId).apply()
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            // This is the same rule with the filter-seven ids.
            if (type == "FOLDER_COURSES_FILTER_SEVEN" || code == 65) {
                var folderId = ""
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderCoursesFilterSevenFolderId())) {
                    folderId = AppConfig.getFolderCoursesFilterSevenFolderId()
                    if(AppConfig.isCategorizedFolderLevelCourses()){
                        intent = Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        intent = Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    folderId = AppConfig.getFolderCoursesFilterSevenExamId()
                    intent = Intent(context, FolderCoursesActivity::class.java)
                }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderId).apply()
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            // This is the same rule with the filter-eight ids.
            if (type == "FOLDER_COURSES_FILTER_EIGHT" || code == 66) {
                var folderId = ""
                if (!AppUtils.isNullOrEmpty(AppConfig.getFolderCoursesFilterEightFolderId())) {
                    folderId = AppConfig.getFolderCoursesFilterEightFolderId()
                    if(AppConfig.isCategorizedFolderLevelCourses()){
                        intent = Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                    } else {
                        intent = Intent(context, FolderLevelCoursesActivity::class.java)
                    }
                } else {
                    folderId = AppConfig.getFolderCoursesFilterEightExamId()
                    intent = Intent(context, FolderCoursesActivity::class.java)
                }

                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderId).apply()
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }


            // Only code 52 leads here, because no type string maps to this block. It opens
            // FolderCoursesActivity without writing NEW_COURSE_FILTER.
            if (code == 52) {
                intent = Intent(context, FolderCoursesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "CURRENT_AFFAIRS_QUIZ" || code == 61) {
                intent = Intent(context, CurrentAffairsQuizActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "FOLDER_FREE_COURSE" || code == 62) {
                intent = Intent(context, FolderFreeCourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "LINKED_COURSES" || code == 63) {
                intent = Intent(context, LinkedCourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            // The URL is fixed here, so the tile's own link is ignored for this type.
            if (type == "MARKET_NEWS" || code == 67) {
                intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("url", "https://news.example/")
            }

            if (type == "STOCK_TRACKER" || code == 68) {
                intent = Intent(context, StockTrackerActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "MY_ZONE" || code == 69) {
                intent = Intent(context, ZoneActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            // When links open externally, whichever app handles ACTION_VIEW for the link opens it.
            // An empty link yields an empty Uri; if nothing handles it, startActivity throws into
            // the catch.
            if (type == "WEB_VIEW_LINK"|| code == 70) {
                if (AppConfig.isWebLinkOpenedExternally()) {
                    val cleaned = if (AppUtils.isNullOrEmpty(link)) "" else link
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse(cleaned))
                } else {
                    intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("title", AppUtils.formatTitle(title))
                    // The in-app branch hands the link over as the url extra, with "" when the
                    // tile has none.
                    intent.putExtra("url", if (AppUtils.isNullOrEmpty(link)) "" else link)
                }
            }

            if (type == "MY_ZONE" || code == 69) {
                intent = Intent(context, ZoneActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            // This block can be reached only by type, because it has no numeric code. The filter
            // is the tile's own examId, which may be null, instead of a value from AppConfig.
            if (type == "PAID_COURSES_FILTER") {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter",  tile?.examId)
            }

            // This is the per-tile form of the folder filters: the ids come from the tile itself
            // instead of AppConfig, with the same folder-before-exam precedence and the same
            // NEW_COURSE_FILTER key.
            if (type == "FOLDER_COURSES_FILTER" || code == 72) {
                if (!AppUtils.isNull(tile)) {
                    var f = ""
                    if (!AppUtils.isNullOrEmpty(tile!!.folderId)) {
                        f = tile.folderId!!
                        if (AppConfig.isCategorizedFolderLevelCourses()) {
                            intent = Intent(context, CategorizedFolderLevelCoursesActivity::class.java)
                        } else {
                            intent = Intent(context, FolderLevelCoursesActivity::class.java)
                        }
                    } else {
                        f = tile.examId ?: ""
                        intent = Intent(context, FolderCoursesActivity::class.java)
                    }
                    sharedPreferences.edit().putString("NEW_COURSE_FILTER", f).apply()
                    intent.putExtra("title", AppUtils.formatTitle(title))
                } else {
                    intent = Intent(context, FolderCoursesActivity::class.java)
                    sharedPreferences.edit().putString("NEW_COURSE_FILTER",  tile?.examId ?: "")
                        .apply()
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            // The flag is written before the launch so it is already visible when
            // TestPassNewActivity starts. Nothing in this method sets it back to false.
            if (type == "TEST_PASS" || code == 71) {
                sharedPreferences.edit().putBoolean("TEST_PASS_FLOW_ON", true).apply()
                intent = Intent(context, TestPassNewActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            // This is the single launch point. Whatever intent the last matching block built is
            // what starts.
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any exception from building or starting the intent is reported here and not
            // rethrown, so a failed tap leaves the user on the current screen.
            ErrorReporter.report()
        }
    }

}
