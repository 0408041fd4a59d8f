// Stand-in for the app's backend: a tiny in-memory HTTP server (JDK httpserver + Gson) for Robolectric tests and the device launcher.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

public final class StubServer {
    private static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();

    /** What a handler sees: method, path (no leading slash), query + form parameters, request headers. */
    record Request(String method, String path, Map<String, String> params, com.sun.net.httpserver.Headers headers) {
        String param(String name) { return params.getOrDefault(name, ""); }
        String header(String name) { String v = headers.getFirst(name); return v == null ? "" : v.trim(); }
    }

    /** What a handler returns: HTTP code, content type, body. */
    record Reply(int code, String contentType, byte[] body) {
        Reply(int code, String contentType, String text) { this(code, contentType, text.getBytes(StandardCharsets.UTF_8)); }
        static Reply json(int code, String status, String message, JsonElement data) {
            JsonObject o = new JsonObject();
            o.addProperty("status", status);
            o.addProperty("message", message);
            if (data != null) o.add("data", data);
            return new Reply(code, "application/json; charset=utf-8", GSON.toJson(o));
        }
        static Reply ok(String message, JsonElement data) { return json(200, "200", message, data); }
        static Reply failed(String message) { return json(200, "failed", message, null); }
        static Reply notFound(String path) { return json(404, "failed", "Not found: " + path, null); }
    }

    static final class User {
        String id, name, email, phone, password;
        /** The linked YouTube channel's id; empty when none is. */
        String info_1;
        boolean disabled;

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", name);
            o.addProperty("email", email);
            o.addProperty("phone", phone);
            o.addProperty("password", password == null ? "" : password);
            o.addProperty("info_1", info_1 == null ? "" : info_1);
            return o;
        }
    }

    /** In-memory store: users, the app configuration, and any other seed collections (raw JSON). */
    static final class Store {
        private final Map<String, User> users = new LinkedHashMap<>();
        private JsonObject configuration = new JsonObject();
        private final Map<String, JsonElement> collections = new LinkedHashMap<>();

        Store(JsonObject seed) {
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                switch (e.getKey()) {
                    case "users" -> e.getValue().getAsJsonArray().forEach(u -> {
                        User user = GSON.fromJson(u, User.class);
                        users.put(user.id, user);
                    });
                    case "configuration" -> configuration = e.getValue().getAsJsonObject();
                    default -> collections.put(e.getKey(), e.getValue());
                }
            }
        }

        /** The active (not disabled) user with this id, or null. */
        synchronized User user(String id) {
            User u = users.get(id);
            return u == null || u.disabled ? null : u;
        }
        synchronized JsonObject userJson(User u) { return u.toJson(); }
        synchronized void setName(User u, String name) { u.name = name; }
        synchronized void setPassword(User u, String password) { u.password = password; }
        synchronized void disable(User u) { u.disabled = true; }
        synchronized JsonObject configuration() { return configuration.deepCopy(); }
        synchronized JsonElement collection(String name) {
            JsonElement c = collections.get(name);
            return c == null ? null : c.deepCopy();
        }
        /** A copy of a seed list's items that pass the filter (empty when the list is missing). */
        synchronized JsonArray list(String name, Predicate<JsonObject> keep) {
            JsonArray out = new JsonArray();
            JsonElement c = collections.get(name);
            if (c != null && c.isJsonArray()) for (JsonElement e : c.getAsJsonArray()) if (keep.test(e.getAsJsonObject())) out.add(e.deepCopy());
            return out;
        }
        /** The active user's purchase of this item type (null = any) and item id, live (not a copy), or null. */
        synchronized JsonObject purchase(String userId, String typeId, String itemId) {
            if (user(userId) == null) return null;
            JsonElement c = collections.get("purchases");
            if (c == null) return null;
            for (JsonElement e : c.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                if (str(p, "userid").equals(userId) && str(p, "itemid").equals(itemId) && (typeId == null || str(p, "itemtypeid").equals(typeId))) return p;
            }
            return null;
        }
        synchronized boolean owns(String userId, String typeId, String itemId) { return purchase(userId, typeId, itemId) != null; }
        /** ACTIVE -> CANCELLED on the user's purchase of this item; false when there is no active one. */
        synchronized boolean cancel(String userId, String itemId) {
            JsonObject p = purchase(userId, null, itemId);
            if (p == null || !"ACTIVE".equals(str(p, "subscription_status"))) return false;
            p.addProperty("subscription_status", "CANCELLED");
            return true;
        }
        /** The item of a seed list with this id, live (not a copy), or null. */
        synchronized JsonObject item(String name, String id) {
            JsonElement c = collections.get(name);
            if (c != null) for (JsonElement e : c.getAsJsonArray()) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
            return null;
        }
        synchronized void add(String name, JsonObject item) {
            collections.computeIfAbsent(name, k -> new JsonArray()).getAsJsonArray().add(item);
        }
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final Store store;
    /** "METHOD path" -> handler; a trailing "*" segment matches any last path segment. */
    private final Map<String, Function<Request, Reply>> routes = new HashMap<>();

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        routes.put("GET get/configuration", this::configuration);
        routes.put("GET get/get_user_dt", this::getUser);
        routes.put("POST post/changename", this::changeName);
        routes.put("POST post/changesecurity", this::changeSecurity);
        routes.put("POST post/disableUserAccount", this::disableAccount);
        routes.put("GET tools/*", this::tool);
        routes.put("GET get/slider", r -> slides(r, "home"));
        routes.put("GET get/studypass_slider", r -> slides(r, "studypass"));
        routes.put("GET get/coursecategories", r -> Reply.ok("success", store.collection("course_categories")));
        routes.put("GET images/*", this::image);
        routes.put("GET get/courselist", r -> courses(r.header("User-ID"), c -> r.param("exam_id").isEmpty() || r.param("exam_id").equals(str(c, "exam_id"))));
        routes.put("GET get/mycoursev2", this::myCourses);
        routes.put("GET get/courselistsubscription", r -> "1".equals(r.param("folder_wise_course"))
                ? folderCourses(r, c -> "1".equals(str(c, "subscription")))
                : courses(r.header("User-ID"), c -> "1".equals(str(c, "subscription"))));
        routes.put("GET studypass/courses", r -> courses(r.header("User-ID"), c -> str(c, "teacher_id").equals(r.param("bharatstudy_teacher_id"))));
        routes.put("GET get/coursesubcategories_by_exam", r -> subCategories("courses", r.param("exam")));
        routes.put("GET get/getcombo", r -> Reply.ok("success", store.list("combos", c -> true)));
        routes.put("GET get/live_upcoming_course_classv2", r -> Reply.ok("success", store.list("upcoming_classes", c -> str(c, "course_id").equals(r.param("courseid")))));
        routes.put("GET get/get_all_purchases", r -> store.user(r.param("userid")) == null ? Reply.failed("User not found")
                : Reply.ok("success", store.list("purchases", p -> str(p, "userid").equals(r.param("userid")))));
        routes.put("GET purchases/generate-invoice-url", this::invoiceUrl);
        routes.put("GET invoices/*", this::invoice);
        routes.put("POST ytsubscription/cancel-subscription", r -> store.cancel(r.header("User-ID"), r.param("item_id"))
                ? Reply.ok("Subscription cancelled", null) : Reply.failed("No active subscription"));
        routes.put("GET get/gdcoursecategories_by_id", r -> Reply.ok("success", store.list("google_drive_categories", c -> true)));
        routes.put("GET get/google_drive_course_list", r -> Reply.ok("success", store.list("google_drive_courses", c -> true)));
        routes.put("GET get/gdcoursesubcategories_by_exam", r -> subCategories("google_drive_courses", r.param("exam")));
        routes.put("GET get/purchasedtest_series", this::purchasedTestSeries);
        routes.put("GET get/studymaterialbytype", this::studyMaterials);
        routes.put("GET get/pdfsection", this::studyMaterials);
        routes.put("GET get/teacherlistv2", this::studyPasses);
        routes.put("POST post/insertleadsdata", r -> keep("leads", r, "Lead saved", "userid", "itemid", "itemtype", "remarks"));
        routes.put("GET get/teacherlist", r -> Reply.ok("success", withUrls(store.list("instructors", i -> true), "picture")));
        routes.put("GET get/course_by_id", r -> {
            JsonArray found = courseList(r.header("User-ID"), c -> str(c, "id").equals(r.param("id")));
            return found.isEmpty() ? Reply.failed("Course not found") : Reply.ok("success", found);
        });
        routes.put("GET Test_Series/test_series_by_id", r -> {
            JsonArray found = withPaid(withLogos(store.list("test_series", t -> str(t, "id").equals(r.param("id")))), r);
            return found.isEmpty() ? Reply.failed("Test series not found") : Reply.ok("success", found.get(0));
        });
        routes.put("GET get/course_by_teacher_id", r -> courses(r.header("User-ID"), c -> str(c, "teacher_id").equals(r.param("teacher_id"))));
        routes.put("GET get/instructors", this::faculty);
        routes.put("GET get/featured_discounts_by_courseid", r -> Reply.ok("success", store.list("featured_discounts", f -> str(f, "course_id").equals(r.param("courseid")))));
        routes.put("POST post/demo_leads", r -> keep("demo_leads", r, "Lead saved", "userid", "itemid", "itemtype", "lead_type"));
        routes.put("POST post/update_like_count", this::like);
        routes.put("POST post/request_demo", this::requestDemo);
        routes.put("POST post/request_demo_verification", this::verifyDemo);
        routes.put("GET get/discount_coupon", this::coupon);
        routes.put("GET get/verify_pincode", this::pinCode);
        routes.put("POST get/search", this::search);
        routes.put("POST post/emi_request", this::emiRequest);
        // The linked courses (linked_courses names them by id), each with is_paid for the user.
        routes.put("GET get/linked_course_list", r -> {
            java.util.Set<String> linked = new java.util.HashSet<>();
            store.list("linked_courses", l -> true).forEach(l -> linked.add(str(l.getAsJsonObject(), "course_id")));
            return courses(r.header("User-ID"), c -> linked.contains(str(c, "id")));
        });
        routes.put("GET get/courselistnewv2", r -> folderCourses(r, c -> r.param("exam_id").isEmpty() || r.param("exam_id").equals(str(c, "exam_id"))));
        routes.put("GET get/freecourselistnew", r -> folderCourses(r, c -> "0".equals(str(c, "price"))));
        routes.put("GET get/coursenew_by_idv2", r -> folderCourse(r));
        routes.put("GET get/faqs", r -> Reply.ok("success", store.list("faqs", f -> str(f, "item_id").equals(r.param("item_id")))));
        routes.put("POST post/update_profile", this::updateProfile);
        routes.put("GET youtube/v3/channels", this::youtubeChannels);
        routes.put("GET ytsubscription/get-yt-membership-details", this::youtubeMembership);
        routes.put("GET get/folder_contentsv3", this::folderContents);
        routes.put("GET get/fetchVideoDetailsById", r -> {
            JsonArray found = withUrls(store.list("folder_contents", c -> str(c, "id").equals(r.param("video_id"))), "file_link");
            return found.isEmpty() ? Reply.failed("Video not found") : Reply.ok("success", found.get(0));
        });
        routes.put("GET get/test_title_by_id", r -> Reply.ok("success", store.item("test_titles", r.param("test_title_id"))));
        routes.put("GET Test_maker/get_test_series", r -> Reply.ok("success", store.list("test_maker_series", t -> true)));
        routes.put("GET Test_maker/test_section", r -> {
            JsonArray sections = page(store.list("test_maker_sections", t -> str(t, "test_series_id").equals(r.param("test_series_id"))), r, 20);
            sections.forEach(t -> t.getAsJsonObject().remove("questions"));
            return Reply.ok("success", sections);
        });
        routes.put("POST Test_maker/generate_questions", this::generateTest);
        routes.put("GET Workshops/listWorkshops", r -> Reply.ok("success", store.list("workshops", w -> true)));
        routes.put("GET Workshops/getWorkshopById", r -> {
            JsonObject workshop = store.item("workshops", r.param("id"));
            return workshop == null ? Reply.failed("Workshop not found") : Reply.ok("success", workshop);
        });
        routes.put("GET Workshops/listWorkshopSessions", r -> Reply.ok("success", store.list("workshop_sessions", s -> str(s, "workshop_id").equals(r.param("workshopId")))));
        routes.put("GET get/zoomcategory", r -> Reply.ok("success", store.list("offline_centers", c -> true)));
        routes.put("GET get/zoomcategory_courselist", r -> Reply.ok("success", store.list("offline_center_courses", c -> str(c, "center_id").equals(r.param("zoomcategory")))));
        routes.put("GET get/get_stock_companies", r -> Reply.ok("success", store.list("stock_companies", c -> true)));
        routes.put("GET get/folder_courses", this::folderLevel);
        routes.put("GET get/parent_folder_courses", r -> {
            JsonObject folder = store.item("course_folders", r.param("current_folder_id"));
            if (folder == null) return Reply.failed("Folder not found");
            JsonObject parent = store.item("course_folders", str(folder, "parent_id"));
            JsonObject o = new JsonObject();
            o.addProperty("status", "200");
            o.addProperty("parent_id", str(folder, "parent_id"));
            o.addProperty("title", parent == null ? "" : str(parent, "course_name"));
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(o));
        });
        routes.put("GET get/get_sub_folder_courses", r -> Reply.ok("success", store.list("folder_courses", c -> str(c, "parent_course_id").equals(r.param("course_id")))));
        routes.put("GET get/featuredcourselist", r -> Reply.ok("success", page(courseList(r.header("User-ID"), c -> featured("featured_courses", c)), r, 10)));
        routes.put("GET get/featuredcourselistnewv2", r -> folderCourses(r, c -> featured("featured_folder_courses", c)));
        routes.put("GET get/test_series", this::testSeries);
        routes.put("GET get/testseries_subjects", r -> Reply.ok("success", store.list("test_series_subjects", s -> str(s, "testseries_id").equals(r.param("testseries_id")))));
        routes.put("GET testpass/subscription", this::testPassSubscription);
        routes.put("GET get/live_classv2", r -> Reply.ok("success", page(withUrls(store.list("live_classes", l -> true), "thumbnail"), r, 10)));
        routes.put("GET get/quiztitles", this::quizTitles);
        routes.put("GET get/approved_testimonials", r -> Reply.ok("success", page(withUrls(store.list("testimonials", s -> "approved".equals(str(s, "status"))), "image"), r, 10)));
        routes.put("GET get/quiz_test_series", r -> Reply.ok("success", page(store.list("quiz_test_series", q -> true), r, 10)));
        routes.put("GET get/quick_links", r -> Reply.ok("success", page(withUrls(store.list("quick_links", q -> true), "image"), r, 10)));
        routes.put("GET get-sen-nifty-stocks", r -> new Reply(200, "application/json; charset=utf-8", GSON.toJson(store.list("indices", i -> true))));
        routes.put("GET get-top-gainers", r -> Reply.ok("success", movers(1)));
        routes.put("GET get-top-loosers", r -> Reply.ok("success", movers(-1)));
        routes.put("GET get-trending-news", r -> Reply.ok("success", sorted(store.list("trending_news", n -> true), "created_at", -1)));
        routes.put("GET get-commodities", r -> Reply.ok("success", store.list("commodities", c -> true)));
        routes.put("GET get-currencies", r -> Reply.ok("success", store.list("currencies", c -> true)));
        routes.put("GET get-featured-stocks", this::featuredStocks);
        routes.put("GET get-all-shares", this::allShares);
        routes.put("GET get-share-details", this::shareDetails);
        routes.put("GET videos/*", this::video);
        routes.put("GET get/live_course_classv2", r -> Reply.ok("success", sorted(withUrls(withUrls(store.list("course_classes", c -> !"2".equals(str(c, "live_status"))), "file_link"), "thumbnail"), "date_and_time", 1)));
        routes.put("GET get/recorded_upcoming_course_classv2", this::recordedUpcoming);
        routes.put("GET get/examspecialv2", r -> Reply.ok("success", page(withUrls(sorted(store.list("exam_specials", e -> true), "date_and_time", -1), "file_link"), r, 10)));
        routes.put("POST post/update_video_views_watch_time", r -> keep("video_progress", r, "Watch time saved", "user_id", "course_id", "video_id", "ytFlag", "watch_time", "current_position", "folder_wise_course"));
        routes.put("GET get/freeclassmaterialexamslist", r -> Reply.ok("success", store.list("youtube_class_exams", e -> true)));
        routes.put("GET get/youtubeclassstudyapi", r -> Reply.ok("success", store.list("youtube_classes", c -> str(c, "exam_id").equals(r.param("examid")) && "0".equals(str(c, "type")))));
        routes.put("GET get/youtubeclassbyexamandtypev2", this::youtubeClasses);
        routes.put("GET get/shorts", r -> Reply.ok("success", page(withUrls(store.list("shorts", s -> true), "video_url"), r, 10)));
        routes.put("GET get/course_videos", r -> Reply.ok("success", classes(r.param("courseid"), "2")));
        routes.put("GET get/live_upcoming_recorded_course_classv2", this::liveUpcomingRecorded);
        routes.put("POST post/upload_image", this::uploadImage);
        routes.put("GET get/app_categories", r -> Reply.ok("success", page(withUrls(withUrls(store.list("app_categories", c -> true), "banner"), "video"), r, 10)));
        routes.put("GET get/getposts", r -> Reply.ok("success", page(withUrls(withUrls(store.list("posts", p -> str(p, "course_id").equals(r.param("course_id"))), "image_url"), "video_url"), r, 10)));
        routes.put("GET get/blogsv2", r -> Reply.ok("success", page(store.list("blogs", b -> true), r, 10)));
        routes.put("GET get/job_notifications", r -> Reply.ok("success", page(withUrls(store.list("job_notifications", j -> str(j, "category").equals(r.param("category"))), "pdf_link"), r, 10)));
        routes.put("GET get/currentaffairs_daily", this::dailyCurrentAffairs);
        routes.put("GET get/currentaffairs_videos", r -> Reply.ok("success", page(sorted(store.list("current_affairs_videos", v -> true), "date_and_time", -1), r, 10)));
        routes.put("GET get/current_affairs_byte", r -> Reply.ok("success", page(store.list("current_affairs_bytes", b -> r.param("language").isEmpty() || str(b, "language").equals(r.param("language"))), r, 10)));
        routes.put("GET get/quizuniqueexams", r -> Reply.ok("success", quizExams()));
        routes.put("GET get/quiztitlebyid", r -> {
            JsonObject quiz = store.item("course_quiz_titles", r.param("quiz_title_id"));
            return quiz == null ? Reply.failed("Quiz not found") : Reply.ok("success", quiz);
        });
        routes.put("GET get/quiztitlesbycourse", r -> Reply.ok("success", store.list("course_quiz_titles", q -> str(q, "courseid").equals(r.param("courseid")))));
        routes.put("GET get/quizquestion", r -> Reply.ok("success", page(store.list("quiz_questions", q -> str(q, "quizid").equals(r.param("quizid"))), r, 100)));
        routes.put("POST post/quizattempt", this::quizAttempt);
        routes.put("POST Test_Series/report_question_quiz", r -> Reply.ok("Report saved", null));
        routes.put("GET get/notes2_unique_categories", this::notesCategories);
        routes.put("GET get/notes2_list", r -> Reply.ok("success", page(withUrls(store.list("pdf_notes", n -> str(n, "category").equals(r.param("category"))), "pdf_link"), r, 20)));
        routes.put("GET pdfs/*", this::pdf);
        routes.put("GET pincode/*", this::postOffices);
        routes.put("GET get/productlist", r -> Reply.ok("success", page(store.list("products", p -> true), r, 10)));
        routes.put("GET get/getallproductbycatandsubcat", r -> Reply.ok("success", store.list("products", p -> str(p, "category").equals(r.param("category"))
                && (r.param("subcategory").isEmpty() || str(p, "sub_category").equals(r.param("subcategory"))))));
        routes.put("GET get/getallproductcategory", r -> Reply.ok("success", distinct("products", "category", p -> true)));
        routes.put("GET get/getallproductsubcatbycat", r -> Reply.ok("success", distinct("products", "sub_category", p -> str(p, "category").equals(r.param("category")))));
        // The asking user's test attempts (User-ID header); none for an unknown or disabled user.
        routes.put("GET Test_Series/my_test_attempts", r -> store.user(r.header("User-ID")) == null ? Reply.failed("User not found")
                : Reply.ok("success", store.list("test_attempts", a -> str(a, "user_id").equals(r.header("User-ID")))));
        routes.put("GET get/test_series_free", r -> Reply.ok("success", withPaid(withLogos(page(store.list("test_series", t -> "0".equals(str(t, "price"))), r, 10)), r)));
        routes.put("GET get/test_series_live", r -> Reply.ok("success", withPaid(withLogos(page(store.list("live_test_series", t -> true), r, 10)), r)));
        routes.put("GET get/test_titleV2", this::testTitles);
        routes.put("GET get/test_seriesbycourseid", r -> Reply.ok("success", store.list("course_test_series", t -> str(t, "course_id").equals(r.param("courseid"))
                && str(t, "folder_wise_course").equals(r.param("folder_wise_course").isEmpty() ? "0" : r.param("folder_wise_course")))));
        routes.put("GET get/telegram", r -> Reply.ok("success", store.list("telegram_links", t -> str(t, "course_id").equals(r.param("course_id")) && str(t, "item_type").equals(r.param("item_type")))));
        routes.put("POST post/offline_test", this::offlineTest);
        routes.put("GET get/test_pdfs", this::testPdfs);
        routes.put("GET test_omr/check_test_attempts", this::omrAttemptCount);
        routes.put("GET test_omr/test_attempts", r -> Reply.ok("success", sorted(omrAttempts(r.param("user_id"), r.param("test_id")), "attempt_no", 1)));
        routes.put("GET test_omr/sheet", this::omrSheet);
        routes.put("POST test_omr/start_test", this::startOmrTest);
        routes.put("POST test_omr/end_test_attemptv4", this::endOmrTest);
        // The asking user's latest attempt at a subjective test, with the test.
        routes.put("GET get/getsubjectivetestattempt", r -> okWith(store.item("test_subjective", r.param("test_id")), "attempt", subjectiveAttempt(r.param("userid"), r.param("test_id"))));
        routes.put("POST post/postsubjectivetest", this::submitSubjective);
        routes.put("GET uploads/*", this::uploaded);
        // Help requests and request forms as sent, kept with the attached image's address.
        routes.put("POST post/help", r -> kept("help_requests", r, "Your query has been sent", "email", "reason", "phone", "issue", "username", "photo"));
        routes.put("POST post/revisionclass", r -> kept("request_forms", r, "Your request has been submitted", "course_id", "exam", "subject", "topic", "comment", "user_id"));
        routes.put("GET doubt/get_doubt_exams", r -> Reply.ok("success", store.list("doubt_exams", e -> true)));
        routes.put("GET get/getteacherbycourse", r -> Reply.ok("success", store.list("course_teachers", t -> str(t, "course_id").equals(r.param("course_id")) && str(t, "item_type").equals(r.param("item_type")))));
        routes.put("GET doubt/get_doubt_list", this::doubtList);
        routes.put("POST doubt/add_doubt", this::addDoubt);
        routes.put("POST doubt/remove_doubt", r -> removeKept("doubts", r.param("doubt_id"), "Doubt deleted"));
        routes.put("GET doubt/get_doubt_comments", r -> Reply.ok("success", withUrls(withUrls(store.list("doubt_comments", c -> str(c, "doubt_id").equals(r.param("doubt_id")) && !"1".equals(str(c, "deleted"))), "image"), "audio")));
        routes.put("POST doubt/add_doubt_comment", this::addDoubtComment);
        routes.put("POST doubt/remove_doubt_comment", r -> removeKept("doubt_comments", r.param("comment_id"), "Comment deleted"));
        // An attempt's result, scored from the test's answer key; the rank of marks among the test's stored attempts; the
        // test's analysis (its address, then the analysis itself) and its top scorers.
        routes.put("GET Test_Series/test_attempt_with_urls", this::testAttemptResult);
        routes.put("GET Test_Series/test_section", this::testSections);
        routes.put("POST Test_Series/end_test_attemptv4", this::endTestAttempt);
        routes.put("GET get/get_test_rankv2", this::testRank);
        routes.put("GET Test_Series/get_test_analysis_url", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("data", "Test_Series/test_analysis?test_id=" + r.param("test_id") + "&user_id=" + r.param("user_id"));
            absolute(o, "data");
            o.addProperty("status", "200");
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(o));
        });
        routes.put("GET Test_Series/test_analysis", this::testAnalysis);
        routes.put("GET get/get_top_test_scorers", r -> Reply.ok("success", topScorers(scoredAttempts(r.param("test_id")), "score")));
        // A subjective test's checked attempts, ranked by marks, with the users' names.
        routes.put("GET get/get_top_subjective_test_scorers", r -> {
            List<JsonObject> checked = new ArrayList<>();
            store.list("subjective_attempts", a -> str(a, "test_id").equals(r.param("test_id")) && "1".equals(str(a, "result_status"))).forEach(a -> checked.add(a.getAsJsonObject()));
            return Reply.ok("success", topScorers(checked, "marks_obtained"));
        });
        routes.put("GET Test_Series/getSavedQuestions", r -> store.user(r.header("User-ID")) == null ? Reply.failed("User not found") : Reply.ok("success", savedQuestions(r.header("User-ID"))));
        routes.put("POST Test_Series/toggleSaveQuestion", this::toggleSaveQuestion);
        routes.put("POST Test_Series/report_question", r -> {
            if (r.param("question_id").isEmpty() || r.param("issue").isEmpty()) return Reply.failed("Select an issue");
            JsonObject report = new JsonObject();
            report.addProperty("user_id", r.header("User-ID"));
            for (String k : new String[]{"question_id", "issue", "remarks"}) report.addProperty(k, r.param(k));
            store.add("question_reports", report);
            return Reply.ok("Report saved", null);
        });
        routes.put("GET Test_Series/get_test_stats", r -> Reply.ok("success", testStats(r.param("test_id"))));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
    }

    public static StubServer start(int port) {
        Path seed = Path.of(System.getProperty("stub.data", "stubs/server/data.json"));
        try {
            JsonObject json = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
            StubServer s = new StubServer(port, new Store(json));
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException("stub server failed to start (seed " + seed.toAbsolutePath() + ")", e);
        }
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url());
        // HttpServer's dispatcher thread is non-daemon, so the JVM keeps running.
    }

    // ---- endpoints ----

    /** The configuration, with the institute's social links. */
    private Reply configuration(Request r) {
        JsonObject configuration = store.configuration();
        configuration.add("social_links", store.list("social_links", l -> true));
        return Reply.ok("success", configuration);
    }

    private Reply getUser(Request r) {
        User u = store.user(r.param("userid"));
        return u == null ? Reply.failed("User not found") : Reply.ok("success", store.userJson(u));
    }

    private Reply changeName(Request r) {
        User u = store.user(r.param("userid"));
        if (u == null) return Reply.failed("User not found");
        String name = r.param("name").trim();
        if (name.isEmpty()) return Reply.failed("Name cannot be blank");
        store.setName(u, name);
        return Reply.ok("Name Updated Successfully", store.userJson(u));
    }

    private Reply changeSecurity(Request r) {
        User u = store.user(r.param("userid"));
        if (u == null) return Reply.failed("User not found");
        synchronized (store) {
            String stored = u.password == null ? "" : u.password;
            if (!stored.isEmpty() && !stored.equals(r.param("currentpassword"))) return Reply.ok("Incorrect Password", null);
            String next = r.param("newpassword");
            if (next.isEmpty() || !next.equals(r.param("confirmpassword"))) return Reply.ok("Password mismatch", null);
            store.setPassword(u, next);
        }
        return Reply.ok("Password Changed Successfully", null);
    }

    private Reply disableAccount(Request r) {
        User u = store.user(r.header("User-ID"));
        if (u == null) return Reply.failed("User not found");
        store.disable(u);
        return Reply.ok("Account disabled", null);
    }

    private Reply tool(Request r) {
        String name = r.path().substring(r.path().lastIndexOf('/') + 1);
        JsonElement tools = store.collection("tools");
        boolean known = tools != null && tools.isJsonArray() && tools.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(name));
        if (!known) return Reply.notFound(r.path());
        String title = name.substring(0, 1).toUpperCase() + name.substring(1);
        return new Reply(200, "text/html; charset=utf-8",
                "<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>");
    }

    /** The slides of one kind, for a known user, with their image paths made into this server's URLs. */
    private Reply slides(Request r, String kind) {
        if (store.user(r.param("userid")) == null) return Reply.failed("User not found");
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (JsonElement e : store.collection("slides").getAsJsonArray()) {
            JsonObject slide = e.getAsJsonObject();
            if (!kind.equals(slide.get("type").getAsString())) continue;
            slide.addProperty("image", url() + slide.get("image").getAsString());
            out.add(slide);
        }
        return Reply.ok("success", out);
    }

    private Reply image(Request r) {
        Path file = Path.of("stubs/server").resolve(r.path()).normalize();
        if (!file.startsWith(Path.of("stubs/server/images")) || !Files.isRegularFile(file)) return Reply.notFound(r.path());
        try {
            return new Reply(200, "image/png", Files.readAllBytes(file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The courses that pass the filter, each with is_paid for this user. */
    private Reply courses(String userId, Predicate<JsonObject> keep) {
        return Reply.ok("success", courseList(userId, keep));
    }

    private JsonArray courseList(String userId, Predicate<JsonObject> keep) {
        JsonArray out = store.list("courses", keep);
        for (JsonElement e : out) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("is_paid", store.owns(userId, "1", str(c, "id")) ? "1" : "0");
            absolute(c, "course_thumbnail");
            if (str(c, "course_demo_video").contains("/")) absolute(c, "course_demo_video");
            if (c.has("book")) absolute(c.getAsJsonObject("book"), "image");
        }
        return out;
    }

    /** One folder course in full, its demo video too. */
    private Reply folderCourse(Request r) {
        JsonObject c = store.item("folder_courses", r.param("id"));
        if (c == null) return Reply.failed("Course not found");
        JsonObject out = c.deepCopy();
        out.addProperty("is_paid", store.owns(r.param("userid"), "10", r.param("id")) ? "1" : "0");
        absolute(out, "course_thumbnail");
        if (str(out, "course_demo_video").contains("/")) absolute(out, "course_demo_video");
        JsonArray one = new JsonArray();
        one.add(out);
        return Reply.ok("success", one);
    }

    /**
     * A page of ten folder courses from start on that pass the filter, each with is_paid for the
     * user; a list leaves out the demo video, which the course's own page asks for.
     */
    private Reply folderCourses(Request r, Predicate<JsonObject> keep) {
        String userId = r.header("User-ID").isEmpty() ? r.param("userid") : r.header("User-ID");
        int start = r.param("start").isEmpty() ? 0 : Integer.parseInt(r.param("start"));
        JsonArray out = new JsonArray();
        JsonArray all = store.list("folder_courses", keep);
        for (int i = start; i < Math.min(all.size(), start + 10); i++) {
            JsonObject c = all.get(i).getAsJsonObject();
            c.addProperty("is_paid", store.owns(userId, "10", str(c, "id")) ? "1" : "0");
            absolute(c, "course_thumbnail");
            c.remove("course_demo_video");
            out.add(c);
        }
        return Reply.ok("success", out);
    }

    /** A test made from the picked sections of a test maker's series: their questions, kept with a title naming them. */
    private Reply generateTest(Request r) {
        JsonArray picked = JsonParser.parseString(r.param("section_ids").isEmpty() ? "[]" : r.param("section_ids")).getAsJsonArray();
        if (picked.isEmpty()) return Reply.failed("Pick at least one section");
        JsonObject series = store.item("test_maker_series", r.param("test_series_id"));
        JsonArray questions = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonElement id : picked) {
            JsonObject section = store.item("test_maker_sections", id.getAsString());
            if (series == null || section == null || !str(section, "test_series_id").equals(str(series, "id"))) return Reply.failed("Section not found");
            names.add(str(section, "title"));
            questions.addAll(section.getAsJsonArray("questions"));
        }
        JsonObject test = new JsonObject();
        test.addProperty("title", str(series, "title") + ": " + String.join(" + ", names));
        test.addProperty("total_questions", questions.size());
        JsonObject kept = test.deepCopy();
        kept.add("questions", questions);
        store.add("generated_tests", kept);
        return Reply.ok("success", test);
    }

    /** A folder level (parent_id, "" the top one): its folders (is_folder "1"), then its folder courses as a list has them (is_paid for the user), and its title. */
    private Reply folderLevel(Request r) {
        String parentId = r.param("parent_id");
        JsonObject parent = store.item("course_folders", parentId);
        if (!parentId.isEmpty() && parent == null) return Reply.failed("Folder not found");
        JsonArray level = store.list("course_folders", f -> str(f, "parent_id").equals(parentId));
        level.forEach(f -> f.getAsJsonObject().addProperty("is_folder", "1"));
        for (JsonElement e : store.list("folder_courses", c -> str(c, "folder_id").equals(parentId))) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("is_paid", store.owns(r.header("User-ID"), "10", str(c, "id")) ? "1" : "0");
            absolute(c, "course_thumbnail");
            c.remove("course_demo_video");
            level.add(c);
        }
        return okWith(level, "title", new com.google.gson.JsonPrimitive(parent == null ? "" : str(parent, "course_name")));
    }

    private Reply myCourses(Request r) {
        String userId = r.param("userid"), exam = r.param("exam_id");
        if (store.user(userId) == null) return Reply.failed("User not found");
        return courses(userId, c -> store.owns(userId, "1", str(c, "id")) && (exam.isEmpty() || exam.equals(str(c, "exam_id"))));
    }

    /** The distinct sub_exam_category values of one list's items of this exam_category, in seed order. */
    private Reply subCategories(String collection, String exam) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list(collection, c -> str(c, "exam_category").equalsIgnoreCase(exam))) {
            JsonElement sub = e.getAsJsonObject().get("sub_exam_category");
            if (sub != null && !out.contains(sub)) out.add(sub);
        }
        return Reply.ok("success", out);
    }

    private Reply invoiceUrl(Request r) {
        JsonObject p = store.purchase(r.header("User-ID"), null, r.param("purchaseId"));
        if (p == null) return Reply.failed("Purchase not found");
        return Reply.ok("success", new com.google.gson.JsonPrimitive(url() + "invoices/" + str(p, "id")));
    }

    private Reply invoice(Request r) {
        String id = r.path().substring(r.path().lastIndexOf('/') + 1);
        JsonArray found = store.list("purchases", p -> str(p, "id").equals(id));
        if (found.isEmpty()) return Reply.notFound(r.path());
        JsonObject p = found.get(0).getAsJsonObject();
        String title = html(str(p, "title")), amount = html(str(p, "amount"));
        return new Reply(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><title>Invoice " + html(id) + "</title></head><body><h1>Invoice "
                + html(id) + "</h1><p>" + title + "</p><p>Amount: Rs. " + amount + "</p></body></html>");
    }

    private Reply purchasedTestSeries(Request r) {
        String userId = r.param("userid");
        JsonArray out = store.list("test_series", t -> store.owns(userId, "2", str(t, "id")));
        out.forEach(t -> absolute(t.getAsJsonObject(), "logo"));
        return Reply.ok("success", out);
    }

    private Reply studyMaterials(Request r) {
        String userId = r.param("userid");
        JsonArray out = withUrls(store.list("study_materials", m -> str(m, "type").equals(r.param("type"))), "pdf_link");
        for (JsonElement e : out) {
            JsonObject m = e.getAsJsonObject();
            if (store.owns(userId, "3", str(m, "id"))) m.addProperty("purchased_status", "1");
        }
        if (!r.param("start").isEmpty() && !"-1".equals(r.param("start"))) return Reply.ok("success", page(out, r, 20));
        return Reply.ok("success", out);
    }

    private Reply studyPasses(Request r) {
        JsonArray out = store.list("study_passes", p -> true);
        for (JsonElement e : out) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("is_purchased", store.owns(r.header("User-ID"), "4", str(p, "id")) ? "1" : "0");
            absolute(p, "api_url");
        }
        return Reply.ok("success", out);
    }

    /** A course's faculty: the instructor who teaches it. */
    private Reply faculty(Request r) {
        JsonObject course = store.item("courses", r.param("courseid"));
        String teacher = course == null ? "" : str(course, "teacher_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("instructors", i -> str(i, "id").equals(teacher))) {
            JsonObject i = e.getAsJsonObject(), member = new JsonObject();
            member.addProperty("id", str(i, "id"));
            member.addProperty("name", str(i, "name"));
            member.addProperty("image", url() + str(i, "picture"));
            out.add(member);
        }
        return Reply.ok("success", out);
    }

    /** One like a user and course: the course's count goes up by one. */
    private Reply like(Request r) {
        String userId = r.param("user_id"), itemId = r.param("item_id");
        if (store.user(userId) == null) return Reply.failed("User not found");
        synchronized (store) {
            if (!store.list("likes", l -> str(l, "user_id").equals(userId) && str(l, "item_id").equals(itemId)).isEmpty()) return Reply.failed("Already liked");
            JsonObject course = store.item("courses", itemId);
            if (course == null) return Reply.failed("Course not found");
            course.addProperty("likes_count", String.valueOf(Long.parseLong(str(course, "likes_count").isEmpty() ? "0" : str(course, "likes_count")) + 1));
            keep("likes", r, "", "user_id", "item_id", "item_type");
        }
        return Reply.ok("Course Liked", null);
    }

    /** A demo asked for on a ten-digit phone number: a code is made and "sent" (printed). */
    private Reply requestDemo(Request r) {
        if (store.user(r.param("userid")) == null) return Reply.failed("User not found");
        if (!r.param("phone").matches("\\d{10}")) return Reply.failed("Please enter a valid phone number");
        String code = String.format("%04d", new java.security.SecureRandom().nextInt(10000));
        JsonObject demo = new JsonObject();
        for (String k : new String[] {"userid", "itemid", "itemtype", "phone"}) demo.addProperty(k, r.param(k));
        demo.addProperty("code", code);
        store.add("demo_requests", demo);
        System.out.println("stub server: demo code " + code + " sent to " + r.param("phone"));
        return Reply.ok("Code sent to " + r.param("phone"), null);
    }

    private Reply verifyDemo(Request r) {
        boolean right = !store.list("demo_requests", d -> str(d, "userid").equals(r.param("userid")) && str(d, "itemid").equals(r.param("itemid"))
                && str(d, "code").equals(r.param("democode"))).isEmpty();
        return right ? Reply.ok("Demo access granted", null) : Reply.failed("Wrong code");
    }

    /** A coupon applies to the item it was made for. */
    private Reply coupon(Request r) {
        JsonArray found = store.list("coupons", c -> str(c, "code").equalsIgnoreCase(r.param("coupon_code"))
                && str(c, "item_type").equals(r.param("item_type")) && str(c, "item_id").equals(r.param("item_id")));
        if (found.isEmpty()) return Reply.failed("Invalid coupon");
        JsonObject discount = new JsonObject();
        discount.addProperty("coupon_message", str(found.get(0).getAsJsonObject(), "percent") + "% off");
        return Reply.ok("Coupon applied", discount);
    }

    /** Books are delivered to the pin codes of the store's post offices. */
    private Reply pinCode(Request r) {
        JsonArray found = store.list("postoffices", p -> str(p, "Pincode").equals(r.param("pincode")));
        if (found.isEmpty()) return Reply.failed("Delivery is not available to " + r.param("pincode"));
        JsonObject place = found.get(0).getAsJsonObject();
        return Reply.ok("Delivery available to " + str(place, "District") + ", " + str(place, "State"), null);
    }

    /** The courses whose name holds the words, of the teacher asked for when one is. */
    private Reply search(Request r) {
        String words = r.param("search").trim().toLowerCase(), teacher = r.param("teacher_id");
        Predicate<JsonObject> named = c -> !words.isEmpty() && str(c, "course_name").toLowerCase().contains(words)
                && (teacher.isEmpty() || teacher.equals(str(c, "teacher_id")));
        JsonArray found = courseList(r.header("User-ID"), named);
        // Folder courses are found too, each with is_paid for the user.
        for (JsonElement e : store.list("folder_courses", named)) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("is_paid", store.owns(r.header("User-ID"), "10", str(c, "id")) ? "1" : "0");
            absolute(c, "course_thumbnail");
            found.add(c);
        }
        return Reply.ok(found.isEmpty() ? "No results found" : "success", found);
    }

    /** Keeps and prints a user's EMI request for an item; refused for an unknown user or without a phone to call. */
    private Reply emiRequest(Request r) {
        if (store.user(r.param("userid")) == null) return Reply.failed("User not found");
        if (r.param("phone").isBlank()) return Reply.failed("Enter a phone number");
        JsonObject request = new JsonObject();
        for (String k : new String[]{"userid", "itemid", "itemtype", "name", "email", "phone"}) request.addProperty(k, r.param(k));
        store.add("emi_requests", request);
        System.out.println("EMI request: " + request);
        return Reply.ok("EMI request received", null);
    }

    /** A profile update: the name and phone when given, and the linked YouTube channel (info_1, empty unlinks). */
    private Reply updateProfile(Request r) {
        User u = store.user(r.param("userid"));
        if (u == null) return Reply.failed("User not found");
        synchronized (store) {
            if (!r.param("name").isBlank()) u.name = r.param("name").trim();
            if (!r.param("phone").isBlank()) u.phone = r.param("phone").trim();
            u.info_1 = r.param("info_1");
        }
        return Reply.ok("Profile Updated", null);
    }

    /** The YouTube data API's channel list: the channels of the Google account whose bearer token is sent. */
    private Reply youtubeChannels(Request r) {
        // Every parameter of the request is ignored here, including part and mine, and the call
        // lists the seeded channels whose token matches the bearer token; the YouTube Data API's
        // channels.list refuses a call that has no part or no filter such as mine or id.
        String token = r.header("Authorization").replaceFirst("^Bearer\\s+", "");
        // A missing token gets a 401 that carries this server's status and message fields, whereas
        // the YouTube Data API answers 401 with an error object holding code, message and errors.
        if (token.isEmpty()) return Reply.json(401, "failed", "Login Required", null);
        JsonArray items = new JsonArray();
        for (JsonElement e : store.list("youtube_channels", c -> str(c, "token").equals(token))) {
            JsonObject channel = new JsonObject(), snippet = new JsonObject();
            channel.addProperty("id", str(e.getAsJsonObject(), "id"));
            snippet.addProperty("title", str(e.getAsJsonObject(), "title"));
            channel.add("snippet", snippet);
            items.add(channel);
        }
        JsonObject out = new JsonObject();
        // The answer carries only kind and items; the YouTube Data API's channel list also gives
        // etag and pageInfo, and each channel there carries its own kind and etag.
        out.addProperty("kind", "youtube#channelListResponse");
        out.add("items", items);
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(out));
    }

    /** The YouTube channel the user linked on the web and how long the membership has run (months), or none yet. */
    private Reply youtubeMembership(Request r) {
        if (store.user(r.header("User-ID")) == null) return Reply.failed("User not found");
        JsonArray found = store.list("youtube_memberships", m -> str(m, "userid").equals(r.header("User-ID")));
        if (found.isEmpty()) return Reply.ok("No YouTube account linked yet", null);
        JsonObject membership = new JsonObject();
        membership.addProperty("channel_id", str(found.get(0).getAsJsonObject(), "channel_id"));
        membership.addProperty("membership_duration", str(found.get(0).getAsJsonObject(), "membership_duration"));
        return Reply.ok("YouTube account linked", membership);
    }

    /** A topic's (examid) YouTube classes of one type (1 live, 2 upcoming, 0 recorded): all for a start below 0, else a page of ten. */
    private Reply youtubeClasses(Request r) {
        JsonArray found = store.list("youtube_classes", c -> str(c, "exam_id").equals(r.param("examid")) && str(c, "type").equals(r.param("type")));
        return Reply.ok("success", r.param("start").startsWith("-") ? found : page(found, r, 10));
    }

    /** Keeps the request's fields under name. */
    private Reply keep(String name, Request r, String message, String... fields) {
        JsonObject item = new JsonObject();
        for (String k : fields) item.addProperty(k, r.param(k));
        store.add(name, item);
        return Reply.ok(message, null);
    }

    /** Copies with this field made into this server's URL. */
    private JsonArray withUrls(JsonArray items, String field) {
        items.forEach(i -> absolute(i.getAsJsonObject(), field));
        return items;
    }

    /**
     * A page (20 from start; all of them for a start below 0) of a folder course's items under
     * the folder asked for ("-1": the course's top folder); with search, the folder's items whose
     * title holds it.
     */
    private Reply folderContents(Request r) {
        String words = r.param("search").trim().toLowerCase();
        JsonArray items = withUrls(store.list("folder_contents", c -> str(c, "course_id").equals(r.param("course_id"))
                && str(c, "parent_id").equals(r.param("parent_id")) && str(c, "title").toLowerCase().contains(words)), "pdf_link");
        int start = r.param("start").isEmpty() ? 0 : Integer.parseInt(r.param("start"));
        if (start < 0) return Reply.ok("success", items);
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(items.size(), start + 20); i++) page.add(items.get(i));
        return Reply.ok("success", page);
    }

    private Reply video(Request r) {
        Path file = Path.of("stubs/server").resolve(r.path()).normalize();
        if (!file.startsWith(Path.of("stubs/server/videos")) || !Files.isRegularFile(file)) return Reply.notFound(r.path());
        try {
            return new Reply(200, "video/mp4", Files.readAllBytes(file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A course's recorded classes (live_status 2) and upcoming ones (0), each by date. */
    private Reply recordedUpcoming(Request r) {
        JsonObject data = new JsonObject();
        data.add("recorded", sorted(withUrls(store.list("course_classes", c -> str(c, "course_id").equals(r.param("courseid")) && "2".equals(str(c, "live_status"))), "file_link"), "date_and_time", 1));
        JsonArray upcoming = sorted(store.list("course_classes", c -> str(c, "course_id").equals(r.param("courseid")) && "0".equals(str(c, "live_status"))), "date_and_time", 1);
        upcoming.forEach(c -> c.getAsJsonObject().addProperty("date", str(c.getAsJsonObject(), "date_and_time")));
        data.add("upcoming", upcoming);
        return Reply.ok("success", data);
    }

    /** A course's classes of one live_status (1 live, 0 upcoming, 2 recorded) by date, each with its date and address. */
    private JsonArray classes(String courseId, String status) {
        JsonArray out = sorted(withUrls(store.list("course_classes", c -> str(c, "course_id").equals(courseId) && status.equals(str(c, "live_status"))), "file_link"), "date_and_time", 1);
        out.forEach(c -> c.getAsJsonObject().addProperty("date", str(c.getAsJsonObject(), "date_and_time")));
        return out;
    }

    /** A course's classes live now, to come and recorded. */
    private Reply liveUpcomingRecorded(Request r) {
        JsonObject data = new JsonObject();
        data.add("live", classes(r.param("courseid"), "1"));
        data.add("upcoming", classes(r.param("courseid"), "0"));
        data.add("recorded", classes(r.param("courseid"), "2"));
        return Reply.ok("success", data);
    }

    /** Keeps an uploaded image's name and who sent it (the bytes are not kept); answers with the image's address. */
    private Reply uploadImage(Request r) {
        if (r.param("file").isEmpty() || r.param("name").isEmpty()) return Reply.failed("No image");
        JsonObject image = new JsonObject();
        image.addProperty("user_id", r.param("user_id"));
        image.addProperty("name", r.param("name"));
        image.addProperty("path", url() + "uploads/" + r.param("name"));
        image.addProperty("file", r.param("file"));
        store.add("uploaded_images", image);
        JsonObject data = new JsonObject();
        data.addProperty("path", str(image, "path"));
        return Reply.ok("Uploaded", data);
    }

    /**
     * Keeps an offline test series' registration form with the user who sent it; a series that
     * is not an offline one takes no form.
     */
    private Reply offlineTest(Request r) {
        JsonObject series = store.item("test_series", r.param("test_series_id"));
        if (series == null || !"1".equals(str(series, "offline_test"))) return Reply.json(400, "failed", "Not an offline test series", null);
        JsonObject form = new JsonObject();
        form.addProperty("id", String.valueOf(store.list("offline_test_forms", f -> true).size() + 1));
        form.addProperty("user_id", r.header("User-ID"));
        r.params().forEach(form::addProperty);
        store.add("offline_test_forms", form);
        return Reply.ok("Form submitted", form);
    }

    /** The offline test forms kept so far, as the server holds them. */
    public JsonArray offlineTestForms() {
        return store.list("offline_test_forms", f -> true);
    }

    // ---- PDF tests and their OMR attempts ----

    /** A test series' PDF tests (of the subject asked, all for 0) whose title holds the search words, each paper's link on this server, without their keys. */
    private Reply testPdfs(Request r) {
        String seriesId = r.param("testseriesid"), subjectId = r.param("subject_id"), words = r.param("search").trim().toLowerCase();
        JsonArray tests = withUrls(page(store.list("test_pdfs", t -> str(t, "test_series_id").equals(seriesId)
                && (subjectId.isEmpty() || "0".equals(subjectId) || str(t, "subject_id").equals(subjectId))
                && str(t, "title").toLowerCase().contains(words)), r, 50), "pdf_link");
        tests.forEach(t -> t.getAsJsonObject().remove("key"));
        return Reply.ok("success", tests);
    }

    /** The test series marked is_paid "1" where the user has bought them, else "0". */
    private JsonArray withPaid(JsonArray testSeries, Request r) {
        testSeries.forEach(t -> t.getAsJsonObject().addProperty("is_paid", store.owns(r.header("User-ID"), "2", str(t.getAsJsonObject(), "id")) ? "1" : "0"));
        return testSeries;
    }

    /** The user's handed-in OMR attempts of a PDF test. */
    private JsonArray omrAttempts(String userId, String testId) {
        return store.list("omr_attempts", a -> str(a, "user_id").equals(userId) && str(a, "test_id").equals(testId));
    }

    /** How often the user has handed the PDF test in, and how many attempts the test allows (0: no limit). */
    private Reply omrAttemptCount(Request r) {
        JsonObject test = store.item("test_pdfs", r.param("test_id"));
        if (test == null) return Reply.failed("Test not found");
        JsonObject o = new JsonObject();
        o.addProperty("status", "200");
        o.addProperty("message", "success");
        o.addProperty("attempts", omrAttempts(r.param("user_id"), r.param("test_id")).size());
        o.addProperty("max_attempts", str(test, "max_attempts").isEmpty() ? 0 : Integer.parseInt(str(test, "max_attempts")));
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(o));
    }

    /** A PDF test's blank OMR sheet. */
    private Reply omrSheet(Request r) {
        JsonObject test = store.item("test_pdfs", r.param("test_id"));
        if (test == null) return Reply.notFound(r.path());
        JsonObject o = new JsonObject();
        o.addProperty("test_id", str(test, "id"));
        o.addProperty("title", str(test, "title"));
        o.addProperty("completed", false);
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(o));
    }

    /** Keeps that the user starts the PDF test; refuses an unknown test and one whose attempts are used up. */
    private Reply startOmrTest(Request r) {
        JsonObject test = store.item("test_pdfs", r.param("test_id"));
        if (test == null) return Reply.failed("Test not found");
        int max = str(test, "max_attempts").isEmpty() ? 0 : Integer.parseInt(str(test, "max_attempts"));
        if (max > 0 && omrAttempts(r.param("user_id"), r.param("test_id")).size() >= max) return Reply.failed("You have used all the attempts of this test");
        JsonObject start = new JsonObject();
        start.addProperty("user_id", r.param("user_id"));
        start.addProperty("test_id", r.param("test_id"));
        store.add("omr_starts", start);
        return Reply.ok("success", null);
    }

    /** Scores a handed-in OMR sheet against the test's key (a right answer 1 mark, a wrong one -1/4) and keeps it as the user's next attempt. */
    private Reply endOmrTest(Request r) {
        JsonObject test = store.item("test_pdfs", r.param("test_id"));
        if (test == null) return Reply.failed("Test not found");
        JsonArray answers = JsonParser.parseString(r.param("answers").isEmpty() ? "[]" : r.param("answers")).getAsJsonArray();
        int questions = Integer.parseInt(str(test, "questions"));
        if (answers.size() != questions) return Reply.failed("The sheet must have " + questions + " answers");
        JsonArray key = test.has("key") ? test.getAsJsonArray("key") : new JsonArray();
        int correct = 0, wrong = 0;
        for (int i = 0; i < questions; i++) {
            String answer = answers.get(i).getAsString();
            if (answer.isEmpty()) continue;
            if (i < key.size() && answer.equals(key.get(i).getAsString())) correct++;
            else wrong++;
        }
        JsonObject attempt = new JsonObject();
        String id = "o" + System.nanoTime();
        attempt.addProperty("id", id);
        attempt.addProperty("user_id", r.param("user_id"));
        attempt.addProperty("test_id", r.param("test_id"));
        attempt.addProperty("attempt_no", String.valueOf(omrAttempts(r.param("user_id"), r.param("test_id")).size() + 1));
        attempt.addProperty("marks", new java.math.BigDecimal(correct - wrong / 4.0).stripTrailingZeros().toPlainString());
        attempt.addProperty("total_marks", String.valueOf(questions));
        attempt.addProperty("correct", String.valueOf(correct));
        attempt.addProperty("wrong", String.valueOf(wrong));
        attempt.addProperty("skipped", String.valueOf(questions - correct - wrong));
        attempt.addProperty("submitted_at", java.time.LocalDateTime.now().withNano(0).withSecond(0).toString().replace('T', ' '));
        store.add("omr_attempts", attempt);
        JsonObject data = new JsonObject();
        data.addProperty("attempt_id", id);
        return Reply.ok("success", data);
    }

    // ---- subjective tests ----

    /** A success reply whose data comes with one more top-level member. */
    private static Reply okWith(JsonElement data, String key, JsonElement extra) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "200");
        o.addProperty("message", "success");
        o.add("data", data == null ? com.google.gson.JsonNull.INSTANCE : data);
        o.add(key, extra);
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(o));
    }

    /** The subjective tests of the series asked for whose titles hold the search words, papers as full addresses, each with the asking user's latest attempt. */
    private JsonArray subjectiveTests(Request r) {
        String words = r.param("search").trim().toLowerCase();
        JsonArray tests = store.list("test_subjective", t -> str(t, "test_series_id").equals(r.param("testseriesid")) && str(t, "title").toLowerCase().contains(words));
        for (JsonElement e : tests) {
            JsonObject test = e.getAsJsonObject();
            absolute(test, "pdf_url");
            absolute(test, "solutions_pdf");
            test.add("attempt", subjectiveAttempt(r.param("userid"), str(test, "id")));
        }
        return tests;
    }

    /** The user's latest attempt at the subjective test (answer sheet and checked result as full addresses), or JSON null. */
    private JsonElement subjectiveAttempt(String userId, String testId) {
        JsonArray attempts = store.list("subjective_attempts", a -> str(a, "user_id").equals(userId) && str(a, "test_id").equals(testId));
        if (attempts.isEmpty()) return com.google.gson.JsonNull.INSTANCE;
        JsonObject attempt = attempts.get(attempts.size() - 1).getAsJsonObject();
        absolute(attempt, "response_pdf_link");
        absolute(attempt, "result_pdf_link");
        return attempt;
    }

    /** Keeps an answer sheet handed in as the user's latest attempt at the test, not yet checked; refused for an unknown test or without a sheet. */
    private Reply submitSubjective(Request r) {
        if (store.item("test_subjective", r.param("test_id")) == null) return Reply.failed("No such test");
        if (r.param("response_pdf_link").isEmpty()) return Reply.failed("No answer sheet");
        JsonObject attempt = new JsonObject();
        attempt.addProperty("id", "sa" + System.nanoTime());
        for (String k : new String[] {"user_id", "test_id", "response_pdf_link", "remark"}) attempt.addProperty(k, r.param(k));
        attempt.addProperty("attempt_datetime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        attempt.addProperty("result_status", "0");
        store.add("subjective_attempts", attempt);
        return Reply.ok("Answer sheet submitted", null);
    }

    /** A file uploaded to post/upload_image, as it was sent (the latest under that name). */
    private Reply uploaded(Request r) {
        String name = r.path().substring("uploads/".length());
        JsonArray files = store.list("uploaded_images", f -> str(f, "name").equals(name) && !str(f, "file").isEmpty());
        if (files.isEmpty()) return Reply.notFound(r.path());
        byte[] bytes = java.util.Base64.getDecoder().decode(str(files.get(files.size() - 1).getAsJsonObject(), "file"));
        return new Reply(200, name.endsWith(".pdf") ? "application/pdf" : "application/octet-stream", bytes);
    }

    /** Keeps what was sent, as keep does, and says so on the console. */
    private Reply kept(String name, Request r, String message, String... fields) {
        Reply reply = keep(name, r, message, fields);
        JsonArray all = store.list(name, x -> true);
        System.out.println("stub server: " + name + " keeps " + all.get(all.size() - 1));
        return reply;
    }

    /** The items of a collection as the store holds them now. */
    public JsonArray kept(String name) {
        return store.list(name, x -> true);
    }

    /**
     * A course's doubts ("-1": those asked outside a course), everyone's or (user_id other than
     * "-1") one user's, newest first, each with its number of comments.
     */
    private Reply doubtList(Request r) {
        String userId = r.param("user_id");
        JsonArray doubts = sorted(store.list("doubts", d -> str(d, "course_id").equals(r.param("course_id")) && !"1".equals(str(d, "deleted"))
                && ("-1".equals(userId) || userId.isEmpty() || str(d, "user_id").equals(userId))), "datetime", -1);
        for (JsonElement e : doubts) {
            JsonObject d = e.getAsJsonObject();
            d.addProperty("comments", String.valueOf(store.list("doubt_comments", c -> str(c, "doubt_id").equals(str(d, "id")) && !"1".equals(str(c, "deleted"))).size()));
        }
        return Reply.ok("success", withUrls(withUrls(doubts, "image"), "audio"));
    }

    /** Keeps a posted doubt, numbered after the last one and stamped with the time; an empty one is refused. */
    private Reply addDoubt(Request r) {
        if (r.param("doubt").trim().isEmpty()) return Reply.failed("Enter a doubt to post");
        JsonObject d = keepWithId("doubts", r, "doubt", "exam_id", "user_id", "user_name", "course_id", "teacher_id", "teacher_name", "audio", "folder_wise_course");
        d.addProperty("image", r.param("image_url"));
        return Reply.ok("Doubt posted", null);
    }

    /** Keeps a comment on a doubt that exists; an empty one is refused. */
    private Reply addDoubtComment(Request r) {
        JsonObject doubt = store.item("doubts", r.param("doubt_id"));
        if (doubt == null || "1".equals(str(doubt, "deleted"))) return Reply.failed("No such doubt");
        if (r.param("comment").trim().isEmpty()) return Reply.failed("Enter a comment");
        JsonObject c = keepWithId("doubt_comments", r, "doubt_id", "comment", "user_id", "user_name", "audio");
        c.addProperty("image", r.param("image_url"));
        return Reply.ok("Comment posted", null);
    }

    /** Keeps the request's fields as a new item of name, with the next id and the time; a user_name left empty is the user's own. */
    private JsonObject keepWithId(String name, Request r, String... fields) {
        int next = 1;
        for (JsonElement e : store.list(name, i -> true)) next = Math.max(next, Integer.parseInt(str(e.getAsJsonObject(), "id")) + 1);
        JsonObject item = new JsonObject();
        item.addProperty("id", String.valueOf(next));
        for (String k : fields) item.addProperty(k, r.param(k));
        User user = store.user(r.param("user_id"));
        if (r.param("user_name").isEmpty() && user != null) item.addProperty("user_name", user.name);
        item.addProperty("datetime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        item.addProperty("deleted", "0");
        store.add(name, item);
        return item;
    }

    /** Marks a kept item deleted, so lists leave it out. */
    private Reply removeKept(String name, String id, String message) {
        JsonObject item = store.item(name, id);
        if (item == null) return Reply.failed("Not found");
        item.addProperty("deleted", "1");
        return Reply.ok(message, null);
    }

    /** The attempts ranked by the score under that key, highest first, each as its user's name (or the attempt's) and score. */
    private JsonArray topScorers(List<JsonObject> attempts, String scoreKey) {
        JsonArray out = new JsonArray();
        attempts.stream().sorted((a, b) -> Double.compare(Double.parseDouble(str(b, scoreKey)), Double.parseDouble(str(a, scoreKey)))).forEach(a -> {
            JsonObject o = new JsonObject();
            User u = store.user(str(a, "user_id"));
            o.addProperty("name", u != null ? u.name : str(a, "name"));
            o.addProperty("score", str(a, scoreKey));
            out.add(o);
        });
        return out;
    }

    /** The stored attempts (the users' and others') of a test, each with its score from the answer key. */
    private List<JsonObject> scoredAttempts(String testId) {
        List<JsonObject> out = new ArrayList<>();
        for (String list : new String[]{"test_attempts", "other_test_attempts"}) {
            for (JsonElement e : store.list(list, a -> str(a, "test_id").equals(testId))) {
                JsonObject a = e.getAsJsonObject();
                a.addProperty("score", attemptResult(a).get("score").getAsDouble());
                out.add(a);
            }
        }
        return out;
    }

    /** The number (from 1) of the key question's option whose text the user answered; 0 when none (skipped). */
    private static int chosenOption(JsonObject key, String userAnswer) {
        for (int i = 1; !str(key, "option_" + i).isEmpty(); i++) if (!userAnswer.isEmpty() && str(key, "option_" + i).equals(userAnswer)) return i;
        return 0;
    }

    /**
     * Scores an attempt from its test's answer key (test_questions) in the sections it holds: one mark a right option, none
     * for a wrong or skipped one; the seconds spent (test_attempt_times) on right, wrong and skipped questions; each section's share; and each
     * question with its options, the chosen one marked, under "correct", "incorrect" or "unattempted".
     */
    private JsonObject attemptResult(JsonObject attempt) {
        Map<String, String> answered = new HashMap<>();
        attempt.getAsJsonArray("questions").forEach(q -> answered.put(str(q.getAsJsonObject(), "id"), str(q.getAsJsonObject(), "user_answer")));
        JsonObject times = new JsonObject();
        for (JsonElement t : store.list("test_attempt_times", t -> str(t, "attempt_id").equals(str(attempt, "id")))) times = t.getAsJsonObject().getAsJsonObject("times");
        int correct = 0, wrong = 0, skipped = 0, correctTime = 0, wrongTime = 0, skippedTime = 0;
        Map<String, int[]> sections = new LinkedHashMap<>();
        JsonObject lists = new JsonObject();
        for (String kind : new String[]{"correct", "incorrect", "unattempted"}) lists.add(kind, new JsonArray());
        int number = 0;
        // Only the sections the attempt holds a question of count: a test whose sections are picked is scored on those.
        java.util.Set<String> held = new java.util.HashSet<>();
        store.list("test_questions", q -> answered.containsKey(str(q, "id"))).forEach(q -> held.add(str(q.getAsJsonObject(), "section")));
        for (JsonElement e : store.list("test_questions", q -> str(q, "test_id").equals(str(attempt, "test_id")) && held.contains(str(q, "section")))) {
            JsonObject key = e.getAsJsonObject();
            int chosen = chosenOption(key, answered.getOrDefault(str(key, "id"), ""));
            int right = Integer.parseInt(str(key, "answer"));
            int seconds = times.has(str(key, "id")) ? times.get(str(key, "id")).getAsInt() : 0;
            int[] section = sections.computeIfAbsent(str(key, "section"), k -> new int[4]);
            section[3]++;
            String kind;
            if (chosen == 0) { skipped++; skippedTime += seconds; section[2]++; kind = "unattempted"; }
            else if (chosen == right) { correct++; correctTime += seconds; section[0]++; kind = "correct"; }
            else { wrong++; wrongTime += seconds; section[1]++; kind = "incorrect"; }
            JsonObject question = new JsonObject();
            question.addProperty("id", str(key, "id"));
            question.addProperty("question_number", ++number);
            question.addProperty("section", str(key, "section"));
            question.addProperty("question", str(key, "question"));
            question.addProperty("question_text", str(key, "question"));
            question.addProperty("user_answer", chosen == 0 ? "" : str(key, "option_" + chosen));
            question.addProperty("answer", str(key, "answer"));
            question.add("options", options(key, chosen));
            JsonObject combined = new JsonObject();
            combined.add("questionModel", question);
            lists.getAsJsonArray(kind).add(combined);
        }
        JsonObject out = new JsonObject();
        out.addProperty("score", (double) correct);
        out.addProperty("total", correct + wrong + skipped);
        out.addProperty("correct", correct);
        out.addProperty("incorrect", wrong);
        out.addProperty("unattempted", skipped);
        out.addProperty("total_time", correctTime + wrongTime + skippedTime);
        out.addProperty("correct_time", correctTime);
        out.addProperty("wrong_time", wrongTime);
        out.addProperty("unattempted_time", skippedTime);
        JsonArray sectionList = new JsonArray();
        sections.forEach((name, c) -> {
            JsonObject o = new JsonObject();
            o.addProperty("name", name);
            o.addProperty("score", (double) c[0]);
            o.addProperty("total", c[3]);
            o.addProperty("correct", c[0]);
            o.addProperty("incorrect", c[1]);
            o.addProperty("unattempted", c[2]);
            sectionList.add(o);
        });
        out.add("sections", sectionList);
        out.add("lists", lists);
        return out;
    }

    /** The key question's options (option_1, option_2, ...) in the app's form, the one numbered chosen (from 1) marked. */
    private static JsonArray options(JsonObject key, int chosen) {
        JsonArray options = new JsonArray();
        for (int i = 1; !str(key, "option_" + i).isEmpty(); i++) {
            JsonObject option = new JsonObject();
            option.addProperty("option_number", i);
            option.addProperty("option", str(key, "option_" + i));
            option.addProperty("option_text", str(key, "option_" + i));
            option.addProperty("selected", i == chosen);
            options.add(option);
        }
        return options;
    }

    /** A test's record: its result settings where the store has them, else its listing. */
    private JsonObject testRecord(String testId) {
        JsonObject test = store.item("test_result_titles", testId);
        return test != null ? test : store.item("test_titles", testId);
    }

    /**
     * The test's sections in the key's order, each with its questions and their options but not the answer key, and
     * the most sections one may pick (the test's max_sections, else all).
     */
    private Reply testSections(Request r) {
        Map<String, JsonArray> sections = new LinkedHashMap<>();
        for (JsonElement e : store.list("test_questions", q -> str(q, "test_id").equals(r.param("test_title_id")))) {
            JsonObject key = e.getAsJsonObject(), question = new JsonObject();
            for (String k : new String[]{"id", "section", "question"}) question.addProperty(k, str(key, k));
            question.add("options", options(key, 0));
            sections.computeIfAbsent(str(key, "section"), k -> new JsonArray()).add(question);
        }
        JsonArray data = new JsonArray();
        sections.forEach((name, questions) -> {
            JsonObject section = new JsonObject();
            section.addProperty("name", name);
            section.add("questions", questions);
            data.add(section);
        });
        JsonObject test = testRecord(r.param("test_title_id"));
        JsonObject o = new JsonObject();
        o.addProperty("status", "200");
        o.addProperty("message", "success");
        o.add("data", data);
        o.addProperty("max_sections", test == null || str(test, "max_sections").isEmpty() ? data.size() : Integer.parseInt(str(test, "max_sections")));
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(o));
    }

    /**
     * Keeps the asking user's attempt at the test (test_id): each question's answer (the chosen option's text, empty
     * when skipped) and the seconds spent on it; its marks are scored from the key. Answers as the result route does.
     */
    private Reply endTestAttempt(Request r) {
        User user = store.user(r.header("User-ID"));
        JsonObject test = testRecord(r.param("test_id"));
        if (user == null || test == null) return Reply.failed(user == null ? "User not found" : "Test not found");
        JsonObject attempt = new JsonObject(), times = new JsonObject(), kept = new JsonObject();
        String id = "a" + System.nanoTime();
        attempt.addProperty("id", id);
        attempt.addProperty("user_id", user.id);
        attempt.addProperty("test_id", r.param("test_id"));
        attempt.addProperty("title", str(test, "title"));
        JsonArray questions = new JsonArray();
        for (JsonElement e : JsonParser.parseString(r.param("questions")).getAsJsonArray()) {
            JsonObject q = e.getAsJsonObject(), question = new JsonObject();
            for (String k : new String[]{"id", "section", "question", "user_answer"}) question.addProperty(k, str(q, k));
            questions.add(question);
            times.addProperty(str(q, "id"), q.has("time") ? q.get("time").getAsInt() : 0);
        }
        attempt.add("questions", questions);
        kept.addProperty("attempt_id", id);
        kept.add("times", times);
        store.add("test_attempt_times", kept);
        JsonObject result = attemptResult(attempt);
        attempt.addProperty("marks", String.valueOf(result.get("correct").getAsInt()));
        attempt.addProperty("total_marks", String.valueOf(result.get("total").getAsInt()));
        store.add("test_attempts", attempt);
        return testAttemptResult(new Request("GET", "Test_Series/test_attempt_with_urls", Map.of("attempt_id", id), r.headers()));
    }

    /** The asking user's attempt (attempt_id) scored: its overview, its questions by kind, the test, its key as solutions, the user's attempts of the test. */
    private Reply testAttemptResult(Request r) {
        JsonObject attempt = store.item("test_attempts", r.param("attempt_id"));
        if (attempt == null || !str(attempt, "user_id").equals(r.header("User-ID"))) return Reply.failed("Attempt not found");
        JsonObject result = attemptResult(attempt);
        JsonObject data = new JsonObject();
        data.add("lists", result.remove("lists"));
        data.add("overview", result);
        data.addProperty("attempt_id", str(attempt, "id"));
        JsonObject test = testRecord(str(attempt, "test_id"));
        if (test == null) {
            test = new JsonObject();
            test.addProperty("id", str(attempt, "test_id"));
            test.addProperty("title", str(attempt, "title"));
        }
        data.add("test", test);
        data.add("solutions", store.list("test_questions", q -> str(q, "test_id").equals(str(attempt, "test_id"))));
        JsonArray attempts = new JsonArray();
        int n = 0;
        for (JsonElement e : store.list("test_attempts", a -> str(a, "test_id").equals(str(attempt, "test_id")) && str(a, "user_id").equals(r.header("User-ID")))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(e.getAsJsonObject(), "id"));
            o.addProperty("name", "Attempt " + (++n));
            attempts.add(o);
        }
        data.add("attempts", attempts);
        return Reply.ok("success", data);
    }

    /** The rank of marks among the test's stored attempts: one more than the attempts scoring higher; the share scoring lower as the percentile. */
    private Reply testRank(Request r) {
        List<JsonObject> attempts = scoredAttempts(r.param("test_id"));
        double marks = r.param("marks").isEmpty() ? 0 : Double.parseDouble(r.param("marks"));
        long higher = attempts.stream().filter(a -> a.get("score").getAsDouble() > marks).count();
        long lower = attempts.stream().filter(a -> a.get("score").getAsDouble() < marks).count();
        JsonObject o = new JsonObject();
        o.addProperty("rank", higher + 1);
        o.addProperty("total", attempts.size());
        o.addProperty("percentile", attempts.isEmpty() ? "0.00" : String.format(java.util.Locale.US, "%.2f", lower * 100.0 / attempts.size()));
        return Reply.ok("success", o);
    }

    private static String clock(long seconds) { return String.format(java.util.Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60); }

    /** One side of the analysis (the average of the attempts or the topper's): marks, accuracy, counts and times. */
    private JsonObject compareEntry(List<JsonObject> results, int questions, long testSeconds) {
        double n = Math.max(1, results.size());
        double score = 0, correct = 0, wrong = 0, time = 0;
        for (JsonObject a : results) { score += a.get("score").getAsDouble(); correct += a.get("correct").getAsInt(); wrong += a.get("incorrect").getAsInt(); time += a.get("total_time").getAsInt(); }
        JsonObject o = new JsonObject();
        o.addProperty("score", String.format(java.util.Locale.US, "%.2f", score / n));
        o.addProperty("total_score", String.valueOf(questions));
        o.addProperty("accuracy", String.format(java.util.Locale.US, "%.2f%%", correct + wrong == 0 ? 0 : correct * 100 / (correct + wrong)));
        o.addProperty("correct", String.valueOf(correct / n));
        o.addProperty("total_correct", String.valueOf(questions));
        o.addProperty("wrong", String.valueOf(wrong / n));
        o.addProperty("total_wrong", String.valueOf(questions));
        o.addProperty("time_taken", clock(Math.round(time / n)));
        o.addProperty("total_time", clock(testSeconds));
        return o;
    }

    /** A test's analysis from its stored attempts: the average and the topper, the marks in ten buckets, the rank each mark gets. */
    private Reply testAnalysis(Request r) {
        List<JsonObject> results = new ArrayList<>();
        for (JsonObject a : scoredAttempts(r.param("test_id"))) results.add(attemptResult(a));
        int questions = store.list("test_questions", q -> str(q, "test_id").equals(r.param("test_id"))).size();
        JsonObject test = store.item("test_result_titles", r.param("test_id"));
        long testSeconds = test == null || str(test, "time").isEmpty() ? 600 : Long.parseLong(str(test, "time")) * 60;
        JsonObject compare = new JsonObject();
        compare.add("average", compareEntry(results, questions, testSeconds));
        List<JsonObject> topper = new ArrayList<>();
        results.stream().max((a, b) -> Double.compare(a.get("score").getAsDouble(), b.get("score").getAsDouble())).ifPresent(topper::add);
        compare.add("topper", compareEntry(topper, questions, testSeconds));
        JsonArray buckets = new JsonArray();
        for (int i = 1; i <= 10; i++) {
            double from = questions * (i - 1) / 10.0, to = questions * i / 10.0;
            int first = i;
            JsonObject b = new JsonObject();
            b.addProperty("to_marks", (int) Math.ceil(to));
            b.addProperty("count", results.stream().filter(a -> { double s = a.get("score").getAsDouble(); return s > from && s <= to || first == 1 && s == 0; }).count());
            buckets.add(b);
        }
        JsonObject dist = new JsonObject();
        dist.add("data", buckets);
        JsonArray predictor = new JsonArray();
        for (int m = 0; m <= questions; m++) {
            int marks = m;
            JsonObject p = new JsonObject();
            p.addProperty("marks", marks);
            p.addProperty("rank", results.stream().filter(a -> a.get("score").getAsDouble() > marks).count() + 1);
            predictor.add(p);
        }
        JsonObject o = new JsonObject();
        o.add("compare", compare);
        o.add("marks_dist_data", dist);
        o.add("rank_predictor", predictor);
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(o));
    }

    /** The user's saved questions (saved_questions), each as its test's question with its key and solution, and the test's and series' titles. */
    private JsonArray savedQuestions(String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("saved_questions", s -> str(s, "user_id").equals(userId))) {
            JsonObject saved = e.getAsJsonObject();
            JsonObject question = store.item("test_questions", str(saved, "question_id"));
            if (question == null) continue;
            question = question.deepCopy();
            JsonObject test = store.item("test_result_titles", str(question, "test_id"));
            question.addProperty("test_title", test == null ? "" : str(test, "title"));
            JsonObject series = store.item("course_test_series", str(saved, "test_series_id"));
            if (series == null) series = store.item("test_series", str(saved, "test_series_id"));
            question.addProperty("test_series_title", series == null ? "" : str(series, "title"));
            out.add(question);
        }
        return out;
    }

    /** Saves the question (question_id) for the asking user, or unsaves it when it is saved; "saved" says which. */
    private Reply toggleSaveQuestion(Request r) {
        String userId = r.header("User-ID");
        if (store.user(userId) == null) return Reply.failed("User not found");
        if (store.item("test_questions", r.param("question_id")) == null) return Reply.failed("Question not found");
        boolean saved;
        synchronized (store) {
            JsonElement c = store.collections.computeIfAbsent("saved_questions", k -> new JsonArray());
            JsonArray list = c.getAsJsonArray();
            JsonElement found = null;
            for (JsonElement e : list) if (str(e.getAsJsonObject(), "user_id").equals(userId) && str(e.getAsJsonObject(), "question_id").equals(r.param("question_id"))) found = e;
            if (found != null) {
                list.remove(found);
                saved = false;
            } else {
                JsonObject o = new JsonObject();
                o.addProperty("user_id", userId);
                for (String k : new String[]{"question_id", "test_series_id", "test_id"}) o.addProperty(k, r.param(k));
                list.add(o);
                saved = true;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "200");
        o.addProperty("message", saved ? "Question saved" : "Question removed from saved");
        o.addProperty("saved", saved);
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(o));
    }

    /** Per question of the test: the share (whole percent) of stored attempts, the user's and others', that chose its right option. */
    private JsonObject testStats(String testId) {
        JsonObject out = new JsonObject();
        List<JsonObject> attempts = new ArrayList<>();
        for (String name : new String[]{"test_attempts", "other_test_attempts"})
            store.list(name, a -> str(a, "test_id").equals(testId)).forEach(a -> attempts.add(a.getAsJsonObject()));
        for (JsonElement e : store.list("test_questions", q -> str(q, "test_id").equals(testId))) {
            JsonObject key = e.getAsJsonObject();
            String right = str(key, "option_" + str(key, "answer"));
            int total = 0, correct = 0;
            for (JsonObject a : attempts) for (JsonElement q : a.getAsJsonArray("questions")) {
                if (!str(q.getAsJsonObject(), "id").equals(str(key, "id"))) continue;
                total++;
                if (str(q.getAsJsonObject(), "user_answer").equals(right)) correct++;
            }
            JsonObject stat = new JsonObject();
            stat.addProperty("correct_percentage", total == 0 ? 0 : correct * 100 / total);
            stat.addProperty("attempts", total);
            out.add(str(key, "id"), stat);
        }
        return out;
    }

    // ---- plumbing ----

    /** A JSON field as a string ("" when absent or null). */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Makes a relative path in this field into this server's URL. */
    private void absolute(JsonObject o, String key) {
        String v = str(o, key);
        if (!v.isEmpty() && !v.matches("(?i)^[a-z][a-z0-9+.-]*://.*")) o.addProperty(key, url() + v.replaceFirst("^/+", ""));
    }

    private static String html(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }


    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().contains("application/json")) params.putAll(parseJson(body));
            else params.putAll(parseForm(body));
            Request req = new Request(ex.getRequestMethod(), path, params, ex.getRequestHeaders());
            String key = req.method() + " " + path;
            Function<Request, Reply> h = routes.get(key);
            if (h == null && path.contains("/")) h = routes.get(key.substring(0, key.lastIndexOf('/') + 1) + "*");
            reply = h == null ? Reply.notFound(path) : h.apply(req);
        } catch (RuntimeException e) {
            reply = Reply.json(500, "failed", "Stub server error: " + e, null);
        }
        byte[] body = reply.body();
        ex.getResponseHeaders().set("Content-Type", reply.contentType());
        ex.sendResponseHeaders(reply.code(), body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** A JSON object body's top-level fields as strings (nested values as their JSON text); anything else gives none. */
    private static Map<String, String> parseJson(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw.isBlank()) return out;
        JsonElement json;
        try {
            json = JsonParser.parseString(raw);
        } catch (com.google.gson.JsonParseException e) {
            return out;
        }
        if (json.isJsonObject()) for (String k : json.getAsJsonObject().keySet()) out.put(k, str(json.getAsJsonObject(), k));
        return out;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    // ---- the new-UI home ----

    /** Whether the item's id is listed in this list of featured ids. */
    private boolean featured(String list, JsonObject item) {
        return !store.list(list, f -> str(f, "id").equals(str(item, "id"))).isEmpty();
    }

    /** The items from the request's start (0 when none) on, at most size of them. */
    private static JsonArray page(JsonArray items, Request r, int size) {
        int start = r.param("start").isEmpty() ? 0 : Integer.parseInt(r.param("start"));
        JsonArray out = new JsonArray();
        for (int i = start; i < Math.min(items.size(), start + size); i++) out.add(items.get(i));
        return out;
    }

    /** A page of ten test series whose title holds the search words, each with is_paid for the user. */
    private Reply testSeries(Request r) {
        String userId = r.header("User-ID"), words = r.param("search").trim().toLowerCase();
        JsonArray out = page(store.list("test_series", t -> str(t, "title").toLowerCase().contains(words)), r, 10);
        for (JsonElement e : out) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("is_paid", store.owns(userId, "2", str(t, "id")) ? "1" : "0");
            absolute(t, "logo");
        }
        return Reply.ok("success", out);
    }

    /** The user's test pass: is_paid 1 with the pass while one runs to today or later, else is_paid 0. */
    private Reply testPassSubscription(Request r) {
        String userId = r.header("User-ID");
        if (store.user(userId) == null) return Reply.failed("User not found");
        if (r.param("client_api_url").isEmpty()) return Reply.failed("client_api_url is required");
        String today = java.time.LocalDate.now().toString();
        JsonArray passes = store.list("test_pass_subscriptions", s -> str(s, "userid").equals(userId) && str(s, "expiry_date").compareTo(today) >= 0);
        JsonObject out = new JsonObject();
        out.addProperty("is_paid", passes.isEmpty() ? 0 : 1);
        if (!passes.isEmpty()) {
            JsonObject pass = passes.get(0).getAsJsonObject();
            for (String k : new String[] {"test_pass_id", "title", "expiry_date"}) out.addProperty(k, str(pass, k));
        }
        return Reply.ok("success", out);
    }

    /** A page of ten quizzes of the exam asked for (all for none), the latest first, for a known user. */
    private Reply quizTitles(Request r) {
        if (store.user(r.param("userid")) == null) return Reply.failed("User not found");
        String exam = r.param("uniqueexam");
        JsonArray all = store.list("quiz_titles", q -> exam.isEmpty() || exam.equalsIgnoreCase(str(q, "exam")));
        java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
        all.forEach(sorted::add);
        sorted.sort((a, b) -> str(b.getAsJsonObject(), "date_time_start").compareTo(str(a.getAsJsonObject(), "date_time_start")));
        JsonArray latest = new JsonArray();
        sorted.forEach(latest::add);
        return Reply.ok("success", page(latest, r, 10));
    }

    /** Number of a figure such as "+2.54" (0 for none). */
    private static double figure(JsonObject o, String key) {
        try { return Double.parseDouble(str(o, key).replace("+", "").replace(",", "")); } catch (NumberFormatException e) { return 0; }
    }

    /** Items ordered by a text field: 1 ascending, -1 descending. */
    private static JsonArray sorted(JsonArray items, String key, int order) {
        java.util.List<JsonElement> list = new java.util.ArrayList<>();
        items.forEach(list::add);
        list.sort((a, b) -> order * str(a.getAsJsonObject(), key).compareTo(str(b.getAsJsonObject(), key)));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** The day's movers among the shares: sign 1 the gainers, biggest rise first; -1 the losers, biggest fall first. */
    private JsonArray movers(int sign) {
        java.util.List<JsonElement> list = new java.util.ArrayList<>();
        store.list("shares", s -> Math.signum(figure(s, "percent_change")) == sign).forEach(list::add);
        list.sort((a, b) -> Double.compare(sign * figure(b.getAsJsonObject(), "percent_change"), sign * figure(a.getAsJsonObject(), "percent_change")));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** The shares flagged featured, under featured_stocks. */
    private Reply featuredStocks(Request r) {
        JsonObject out = new JsonObject();
        out.add("featured_stocks", store.list("shares", s -> "1".equals(str(s, "featured"))));
        return Reply.ok("success", out);
    }

    /** The shares whose ticker or company name holds the searched text (all for none). */
    private Reply allShares(Request r) {
        String q = r.param("search").trim().toLowerCase(java.util.Locale.ROOT);
        return Reply.ok("success", store.list("shares", s -> str(s, "ticker_id").toLowerCase(java.util.Locale.ROOT).contains(q)
                || str(s, "company_name").toLowerCase(java.util.Locale.ROOT).contains(q)));
    }

    /** The share with the ticker asked for. */
    private Reply shareDetails(Request r) {
        JsonArray found = store.list("shares", s -> str(s, "ticker_id").equalsIgnoreCase(r.param("ticker_id")));
        return found.isEmpty() ? Reply.failed("Share not found") : Reply.ok("success", found.get(0));
    }

    /**
     * The current affairs of the day asked for as start (yyyy-MM-dd), or of all the days of a
     * month (yyyy-MM); "-1" or none asks for the newest day in the store. Each PDF link is made into this server's URL.
     */
    private Reply dailyCurrentAffairs(Request r) {
        String day = r.param("start");
        if (day.isEmpty() || day.equals("-1")) {
            day = "";
            for (JsonElement e : store.list("current_affairs_daily", c -> true)) {
                if (str(e.getAsJsonObject(), "date").compareTo(day) > 0) day = str(e.getAsJsonObject(), "date");
            }
        }
        String chosen = day;
        JsonArray out = store.list("current_affairs_daily", c -> str(c, "date").startsWith(chosen));
        return Reply.ok("success", withUrls(out, "pdf_link"));
    }

    /** The exams of the quizzes, each once, in the order first met. */
    private JsonArray quizExams() {
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        store.list("quiz_titles", q -> true).forEach(q -> {
            String exam = str(q.getAsJsonObject(), "exam");
            if (seen.add(exam)) {
                JsonObject o = new JsonObject();
                o.addProperty("exam", exam);
                out.add(o);
            }
        });
        return out;
    }

    /** Scores a submitted quiz from the answer key: one mark a right option; "0" or none is unattempted. */
    private Reply quizAttempt(Request r) {
        if (store.user(r.param("userid")) == null) return Reply.failed("User not found");
        Map<String, String> chosen = new HashMap<>();
        JsonArray answers = r.param("answer").isEmpty() ? new JsonArray() : com.google.gson.JsonParser.parseString(r.param("answer")).getAsJsonArray();
        answers.forEach(a -> chosen.put(str(a.getAsJsonObject(), "qid"), str(a.getAsJsonObject(), "option")));
        int correct = 0, wrong = 0, unattempted = 0;
        JsonArray questions = store.list("quiz_questions", q -> str(q, "quizid").equals(r.param("quizid")));
        for (JsonElement e : questions) {
            String option = chosen.getOrDefault(str(e.getAsJsonObject(), "id"), "0");
            if (option.isEmpty() || "0".equals(option)) unattempted++;
            else if (option.equals(str(e.getAsJsonObject(), "answer"))) correct++;
            else wrong++;
        }
        JsonObject result = new JsonObject();
        result.addProperty("score", String.valueOf(correct));
        result.addProperty("total", String.valueOf(questions.size()));
        result.addProperty("correct", String.valueOf(correct));
        result.addProperty("wrong", String.valueOf(wrong));
        result.addProperty("unattempted", String.valueOf(unattempted));
        return Reply.ok("success", result);
    }

    /** The PDF notes' categories, each once, in the order they first appear. */
    private Reply notesCategories(Request r) {
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        store.list("pdf_notes", n -> true).forEach(n -> {
            if (seen.add(str(n.getAsJsonObject(), "category"))) {
                JsonObject c = new JsonObject();
                c.addProperty("title", str(n.getAsJsonObject(), "category"));
                out.add(c);
            }
        });
        return Reply.ok("success", out);
    }

    /**
     * The post offices of a pin code from the store's table, in the lookup service's form: an
     * array of one answer, "Success" with its post offices, or "Error" with none.
     */
    private Reply postOffices(Request r) {
        String code = r.path().substring(r.path().lastIndexOf('/') + 1);
        JsonArray offices = store.list("postoffices", p -> str(p, "Pincode").equals(code));
        JsonObject answer = new JsonObject();
        answer.addProperty("Message", offices.isEmpty() ? "No records found" : "Number of pincode(s) found:" + offices.size());
        answer.addProperty("Status", offices.isEmpty() ? "Error" : "Success");
        answer.add("PostOffice", offices.isEmpty() ? com.google.gson.JsonNull.INSTANCE : offices);
        JsonArray out = new JsonArray();
        out.add(answer);
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(out));
    }

    /** A PDF from stubs/server/pdfs. */
    private Reply pdf(Request r) {
        Path file = Path.of("stubs/server").resolve(r.path()).normalize();
        if (!file.startsWith(Path.of("stubs/server/pdfs")) || !Files.isRegularFile(file)) return Reply.notFound(r.path());
        try {
            return new Reply(200, "application/pdf", Files.readAllBytes(file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The distinct values of one field of a collection's items that match, in seed order, each as {field: value}. */
    private JsonArray distinct(String collection, String field, java.util.function.Predicate<JsonObject> match) {
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        store.list(collection, match).forEach(e -> {
            if (seen.add(str(e.getAsJsonObject(), field))) {
                JsonObject item = new JsonObject();
                item.addProperty(field, str(e.getAsJsonObject(), field));
                out.add(item);
            }
        });
        return out;
    }

    // ---- test series lists and their tests ----

    /** The test series with their logos as full addresses. */
    private JsonArray withLogos(JsonArray testSeries) {
        for (JsonElement e : testSeries) absolute(e.getAsJsonObject(), "logo");
        return testSeries;
    }

    /** A page of ten tests of the test series asked for, of its subject when one is asked (not 0), whose title holds the search words. */
    private Reply testTitles(Request r) {
        String seriesId = r.param("testseriesid"), subjectId = r.param("subject_id"), words = r.param("search").trim().toLowerCase();
        return okWith(page(store.list("test_titles", t -> str(t, "test_series_id").equals(seriesId)
                && (subjectId.isEmpty() || "0".equals(subjectId) || subjectId.startsWith("-") || str(t, "subject_id").equals(subjectId))
                && str(t, "title").toLowerCase().contains(words)), r, 10), "test_subjective", subjectiveTests(r));
    }
}
