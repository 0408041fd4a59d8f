package com.tornevo.core.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseNotificationModel;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class AppUtils {
    public static final String PREFERENCES = "classroom_prefs";
    /**
     * An Indian mobile number: ten digits from 6 to 9 first, after an optional "+91", "91", "091",
     * "0091" (a hyphen may follow it) or a single 0.
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$");

    /**
     * The app preferences.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * The value kept as JSON under key in the app preferences, or null when none is.
     */
    public static <T> T getJson(String key, Type type) {
        String json = getSharedPreferences(Appx.context).getString(key, null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    /**
     * Keeps value as JSON under key in the app preferences.
     */
    public static void putJson(String key, Object value) {
        getSharedPreferences(Appx.context).edit().putString(key, new Gson().toJson(value)).apply();
    }

    public static String getString(int resId) {
        return Appx.context.getString(resId);
    }

    public static String getStringRes(int resId) {
        return getString(resId);
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrEmpty(String value) {
        return isEmpty(value);
    }

    /**
     * Also true for text made only of white space.
     */
    public static boolean isEmptyString(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyList(List<?> list) {
        return isEmpty(list);
    }

    public static boolean isListEmpty(List<?> list) {
        return isEmpty(list);
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return isEmpty(list);
    }

    /**
     * Only says whether the device reports an active network, not whether the server answers.
     */
    public static boolean isInternetConnected(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isInternetConnected(Appx.context);
    }

    public static boolean isTablet() {
        return Appx.context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Capitalised: "aBC" becomes "Abc".
     */
    public static String formatName(String name) {
        return name.isEmpty() ? name : name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
    }

    public static void openTelegramGroup(Context context, String link) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_app_for_link, Toast.LENGTH_SHORT).show();
        }
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static ArrayAdapter<String> createSpinnerAdapter(Context context, List<String> items, int itemLayout, int dropDownLayout) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, itemLayout, items);
        adapter.setDropDownViewResource(dropDownLayout);
        return adapter;
    }

    public static boolean isPhoneNumber(String number) {
        return !isEmpty(number) && PHONE_NUMBER.matcher(number).matches();
    }

    public static boolean isValidEmail(String email) {
        return !isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Whether the course comes with study material, an e-book, to add.
     */
    public static boolean isEbookCourse(CourseModel course) {
        return course.getStudyMaterial() != null;
    }

    /**
     * Whether the course comes with a printed book to order.
     */
    public static boolean isBookCourse(CourseModel course) {
        return course.getBookModel() != null;
    }

    /**
     * What the course costs, without the "EMI - " that an installment course's price starts with.
     */
    public static String getCourseAmount(CourseModel course) {
        return course.getPrice().replace("EMI - ", "");
    }

    /**
     * What the course's printed book adds to its price.
     */
    public static String getBookPriceText(Context context, CourseModel course) {
        return context.getString(R.string.book_price_text, course.getBookModel().getPrice());
    }

    /**
     * Whether the course cannot be bought in the app.
     */
    public static boolean isPaymentDisabled(CourseModel course) {
        return "1".equals(course.getDisablePayment());
    }

    public static void setLikeCount(TextView view, CourseModel course) {
        view.setText(isEmpty(course.getLikesCount()) ? "0" : course.getLikesCount());
    }

    /**
     * "₹499"; with the price before tax asked for and known, "₹499 (₹423 + GST)".
     */
    public static String getFormattedPrice(String price, String priceWithoutGst, boolean withoutGst) {
        String text = Appx.context.getString(R.string.price, price);
        if (withoutGst && !isEmpty(priceWithoutGst) && !priceWithoutGst.equals(price)) {
            text += " (" + Appx.context.getString(R.string.price, priceWithoutGst) + " + GST)";
        }
        return text;
    }

    /**
     * The share of the MRP taken off, rounded: MRP "999" and price "499" give "50% off".
     */
    public static String getDiscountPercent(String mrp, String price) {
        int full = Integer.parseInt(mrp);
        return Math.round((full - Integer.parseInt(price)) * 100f / full) + "% off";
    }

    /**
     * A date given as "2025-01-31" (a time may follow) as "31 Jan 2025"; anything else as given.
     */
    public static String formatDate(String date) {
        try {
            return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Shows the first lines of a long text; a tap shows the whole of it.
     */
    public static void makeTextViewResizable(TextView view, int maxLines, String expandText, boolean viewMore) {
        view.setMaxLines(maxLines);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setOnClickListener(v -> view.setMaxLines(Integer.MAX_VALUE));
    }

    /**
     * Tells the user, in a notification, of an item they have bought.
     */
    public static void sendPurchaseNotification(Context context, PurchaseNotificationModel purchase) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("purchases", context.getString(R.string.purchases),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(purchase.getTitle().hashCode(), new NotificationCompat.Builder(context, "purchases")
                .setSmallIcon(R.drawable.ic_courses).setContentTitle(context.getString(R.string.purchased))
                .setContentText(purchase.getTitle()).build());
    }

    /**
     * The currency a course's prices are shown in: its own, or the rupee.
     */
    public static String getCoursePriceLabel(Context context, CourseModel course) {
        return isEmpty(course.getCurrency()) ? "\u20B9" : course.getCurrency();
    }

    /**
     * The price a page shows: the price before GST when asked for and known, else the price.
     */
    public static String getUIPrice(String price, String priceWithoutGst, boolean withoutGst) {
        return withoutGst && !isEmpty(priceWithoutGst) ? priceWithoutGst : price;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A switch the server sends as "1" for on.
     */
    public static boolean isEnabledFlag(String flag) {
        return "1".equals(flag);
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static SharedPreferences getSharedPrefs(Context context) {
        return getSharedPreferences(context);
    }

    public static String getStringResource(int resId) {
        return getString(resId);
    }

    /**
     * The address of the web test pages, on the app's server.
     */
    public static String getTestBaseUrl() {
        return app.network.ApiClient.getBaseUrl(Appx.context) + "test/";
    }

    /**
     * The pattern a server date is written in: with seconds, with minutes, or a day only.
     */
    public static String getDateFormatPattern(String date) {
        if (date != null && date.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
            return "yyyy-MM-dd HH:mm:ss";
        }
        if (date != null && date.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) {
            return "yyyy-MM-dd HH:mm";
        }
        return "yyyy-MM-dd";
    }

    /**
     * The date in milliseconds, or 0 when it does not read in the format.
     */
    public static long toTimeMillis(String date, java.text.SimpleDateFormat format) {
        try {
            java.util.Date parsed = format.parse(date);
            return parsed == null ? 0 : parsed.getTime();
        } catch (java.text.ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * A screen's title as a tile or a section gives it: trimmed, its spaces single.
     */
    public static String formatTitle(String title) {
        return title == null ? "" : title.trim().replaceAll("\\s+", " ");
    }

    public static int getScreenHeight() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static void copyToClipboard(Context context, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", text));
        Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shares the text, or the app's store page when there is none.
     */
    public static void shareApp(Context context, String text) {
        String shared = isEmptyString(text) ? "https://play.google.com/store/apps/details?id=" + context.getPackageName() : text;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shared);
        context.startActivity(Intent.createChooser(send, context.getString(R.string.share)));
    }

    /**
     * Opens the dialer, for the institute's helpline.
     */
    public static void openContactPage(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_DIAL));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_app_for_link, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Whether the user's test pass subscriptions can be asked for: only for a signed-in user.
     */
    public static boolean shouldFetchTestPassSubscription() {
        return !isEmpty(LoginManager.getInstance().getUserId());
    }

    public static <T> java.util.ArrayList<T> toArrayList(List<T> list) {
        return list == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(list);
    }

    /**
     * Lists the institute's social links; the one tapped opens.
     */
    public static void openSocialLinks(Context context, List<com.tornevo.core.model.SocialLinksModel> links) {
        if (isEmpty(links)) {
            Toast.makeText(context, R.string.no_app_for_link, Toast.LENGTH_SHORT).show();
            return;
        }
        String[] names = new String[links.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = links.get(i).getName();
        }
        new androidx.appcompat.app.AlertDialog.Builder(context).setTitle(R.string.social_links)
                .setItems(names, (dialog, which) -> openTelegramGroup(context, links.get(which).getLink())).show();
    }

    public static int getScreenWidth() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Shares the institute's social links, a line each.
     */
    public static void shareSocialLinks(Context context, List<com.tornevo.core.model.SocialLinksModel> links) {
        StringBuilder text = new StringBuilder();
        if (links != null) {
            for (com.tornevo.core.model.SocialLinksModel link : links) {
                text.append(link.getName()).append(": ").append(link.getLink()).append('\n');
            }
        }
        shareApp(context, text.toString().trim());
    }

    /**
     * Opens the institute's address in a maps app.
     */
    public static void openMap(Context context) {
        openTelegramGroup(context, "geo:0,0?q=" + Uri.encode(context.getString(R.string.app_name)));
    }

    /**
     * Whether a topic's YouTube classes hold a recorded one (type "0").
     */
    public static boolean hasRecordedContent(List<? extends com.tornevo.core.model.FreeClassModel> classes) {
        if (classes != null) {
            for (com.tornevo.core.model.FreeClassModel freeClass : classes) {
                if ("0".equals(freeClass.getType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A price as shown on a page: "499" as "₹499".
     */
    public static String getPriceText(String price) {
        return Appx.context.getString(R.string.price, price);
    }

    public static long roundPrice(double price) {
        return Math.round(price);
    }

    public static boolean isTextEmpty(String value) {
        return isEmpty(value);
    }

    /**
     * The text, or "" for null.
     */
    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Shows the picture at url in the image view.
     */
    public static void loadImage(Context context, android.widget.ImageView imageView, String url) {
        com.bumptech.glide.Glide.with(context).load(url).into(imageView);
    }

    /**
     * A progressive source for the video at uri, over HTTP or from local storage.
     */
    public static com.google.android.exoplayer2.source.ProgressiveMediaSource createMediaSource(Context context, Uri uri) {
        com.google.android.exoplayer2.upstream.DefaultDataSource.Factory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSource.Factory(context);
        return new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(uri));
    }

    /**
     * Whether any part of the view shows on the screen.
     */
    public static boolean isViewVisible(android.view.View view) {
        return view.isShown() && view.getLocalVisibleRect(new android.graphics.Rect());
    }

    /**
     * Whether the link is a YouTube page (youtube.com or youtu.be).
     */
    public static boolean isYoutubeLink(String url) {
        return url != null && (url.contains("youtube.com") || url.contains("youtu.be"));
    }

    /**
     * Opens a WhatsApp link with whatever app handles it.
     */
    public static void openWhatsApp(android.content.Context context, String url) {
        context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    /**
     * Whether a server date is still to come; a date that does not read is not.
     */
    public static boolean isUpcoming(String date) {
        return toTimeMillis(date, new SimpleDateFormat(getDateFormatPattern(date), Locale.ENGLISH)) > System.currentTimeMillis();
    }

    public static boolean isEmptyText(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The app's string of the given id. */
    public static String getStringById(int resId) {
        return getString(resId);
    }

    /** Whether the device reports an active network. */
    public static boolean isNetworkAvailable(Context context) {
        return isInternetConnected(context);
    }

    /** The saving of price against mrp, in percent: "22% off" for 450 and 349. */
    public static String getDiscountText(String mrp, String price) {
        int full = Integer.parseInt(mrp);
        return (full - Integer.parseInt(price)) * 100 / full + "% off";
    }

    /**
     * Whether a list should be fetched again before it is drawn: while the device has a network.
     */
    public static boolean isRefreshRequired() {
        return isNetworkAvailable();
    }

    /**
     * Whether the text is an email address.
     */
    public static boolean isValid(String email) {
        return isValidEmail(email);
    }

    /** Whether purchases go by the stack (a kept "1"); not so until set. */
    public static boolean isStackPurchase() {
        return "1".equals(getSharedPreferences(Appx.context).getString("IS_STACK_PURCHASE", "0"));
    }

    /** Where the web test-attempt pages are: the server's address. */
    public static String getTestAttemptBaseUrl() {
        return app.network.ApiClient.getBaseUrl(Appx.context);
    }

    /** Whether the device reports an active network. */
    public static boolean isOnline(Context context) {
        return isInternetConnected(context);
    }

    /** Opens a test's solution PDF (the second when the first is empty) in the PDF viewer, or says there is none. */
    public static void openSolutionPdf(Context context, String pdf, String pdf2, String title, String saveFlag) {
        String url = !isNullOrEmpty(pdf) ? pdf : pdf2;
        if (isNullOrEmpty(url)) {
            Toast.makeText(context, R.string.no_solution_pdf, Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(new Intent(context, com.tornevo.core.activity.PdfViewerActivity.class)
                .putExtra("url", url).putExtra("title", title).putExtra("save_flag", saveFlag));
    }

    /** Offers the text to the apps that share. */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /** The time of the date in the format, 0 when it is missing or not in that format. */
    public static long parseDateToMillis(String date, SimpleDateFormat format) {
        try {
            return date == null ? 0 : format.parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** An end date as the server writes it: trimmed, "" for none. */
    public static String getDefaultEndDateTime(String endDateTime) {
        return endDateTime == null ? "" : endDateTime.trim();
    }

    /** Whether two dates are written the same, case aside. */
    public static boolean matchesDateTime(String first, String second) {
        return first != null && first.trim().equalsIgnoreCase(second);
    }

    /** The name of a picked file: its display name, or the last part of its path. */
    public static String getFileName(android.content.ContentResolver resolver, Uri uri) {
        if (uri == null) return null;
        if ("content".equals(uri.getScheme())) {
            try (android.database.Cursor cursor = resolver.query(uri, new String[]{android.provider.OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return uri.getLastPathSegment();
    }

    /**
     * The app's server address.
     */
    public static String getAppBaseUrl() {
        return app.network.ApiClient.getBaseUrl(Appx.context);
    }

    /**
     * Opens the institute's WhatsApp link among its social links; says so when there is none.
     */
    public static void openWhatsappSupport(Context context, List<com.tornevo.core.model.SocialLinksModel> links) {
        openSocialLink(context, links, "whatsapp");
    }

    /**
     * Opens the Telegram link given, else the institute's Telegram link among its social links.
     */
    public static void openTelegramSupport(Context context, String link) {
        if (link != null && !link.isEmpty()) openTelegramGroup(context, link);
        else openSocialLink(context, config.AppConfig.getConfig() == null ? null : config.AppConfig.getConfig().getSocialLinks(), "telegram");
    }

    /**
     * Dials the institute's phone link among its social links; says so when there is none.
     */
    public static void openCallSupport(Context context, List<com.tornevo.core.model.SocialLinksModel> links) {
        openSocialLink(context, links, "call");
    }

    private static void openSocialLink(Context context, List<com.tornevo.core.model.SocialLinksModel> links, String name) {
        for (com.tornevo.core.model.SocialLinksModel link : links == null ? new java.util.ArrayList<com.tornevo.core.model.SocialLinksModel>() : links) {
            if (link.getName() != null && link.getName().toLowerCase(Locale.ROOT).contains(name) && link.getLink() != null) {
                openTelegramGroup(context, link.getLink());
                return;
            }
        }
        Toast.makeText(context, R.string.no_app_for_link, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the keyboard from the activity's focused view.
     */
    public static void hideKeyboard(android.app.Activity activity) {
        android.view.View focused = activity == null ? null : activity.getCurrentFocus();
        if (focused != null) {
            ((android.view.inputmethod.InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * Deletes the file, or the folder with all it holds.
     */
    public static void deleteRecursive(java.io.File file) {
        java.io.File[] children = file.listFiles();
        if (children != null) for (java.io.File child : children) deleteRecursive(child);
        file.delete();
    }

    public static boolean hasCameraPermission(android.app.Activity activity) {
        return androidx.core.content.ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public static void requestCameraPermission(androidx.activity.result.ActivityResultLauncher<? super String> launcher) {
        launcher.launch(android.Manifest.permission.CAMERA);
    }

    /**
     * Reading pictures and audio: from Android 13 the media permission, before it the storage one.
     */
    public static boolean hasStoragePermission(android.app.Activity activity) {
        return androidx.core.content.ContextCompat.checkSelfPermission(activity, storagePermission()) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public static void requestStoragePermission(androidx.activity.result.ActivityResultLauncher<? super String> launcher) {
        launcher.launch(storagePermission());
    }

    public static boolean hasReadStoragePermission(android.app.Activity activity) {
        return hasStoragePermission(activity);
    }

    public static void requestPermission(androidx.activity.result.ActivityResultLauncher<? super String> launcher) {
        requestStoragePermission(launcher);
    }

    private static String storagePermission() {
        return Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : android.Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * An empty JPEG file in the app's pictures folder, named by the time, for the camera to fill.
     */
    public static java.io.File createImageFile(Context context) throws java.io.IOException {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new java.util.Date());
        return java.io.File.createTempFile("JPEG_" + stamp + "_", ".jpg", context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES));
    }

    /**
     * The bitmap as JPEG, in Base64.
     */
    public static String toBase64(android.graphics.Bitmap bitmap) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 70, out);
        return android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.DEFAULT);
    }

    public static String bitmapToBase64(android.graphics.Bitmap bitmap) {
        return toBase64(bitmap);
    }

    public static boolean isNullOrEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** Rounded to two decimals: 66.666 gives 66.67. */
    public static double roundTwo(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /**
     * Whether the link is a YouTube video's, under the name the test solutions call.
     */
    public static boolean isYoutubeUrl(String url) {
        return isYoutubeLink(url);
    }

    /**
     * The video id of a YouTube link (youtu.be/ID, watch?v=ID, embed/ID, shorts/ID); the link
     * itself when it has none of these forms.
     */
    public static String getYoutubeVideoId(String url) {
        if (url == null) {
            return "";
        }
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("(?:youtu\\.be/|[?&]v=|/embed/|/shorts/)([A-Za-z0-9_-]{6,})").matcher(url);
        return m.find() ? m.group(1) : url;
    }

    public static String extractVideoId(String url) {
        return getYoutubeVideoId(url);
    }

    /**
     * A page that shows the HTML text (a question or a solution) at a readable size.
     */
    public static String getHtmlContent(String html) {
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />"
                + "<style>body { font-size: 16px; color: #000000; padding: 8px; margin: 0; }</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
    }

    /**
     * Text with formulas for a MathView: "math-tex" spans and $..$ are kept as written, line
     * breaks become HTML breaks.
     */
    public static String getFormattedText(String text) {
        return text == null ? "" : text.replace("\n", "<br/>");
    }

    public static String formatMath(String text) {
        return getFormattedText(text);
    }
}
