/*
 * Multipurpose helper whose three untyped slots (preferences, holder and extra) take different
 * roles depending on how the object was built, with each method casting them to the types it
 * expects, so a method must only be called on an instance prepared for its role. With kind 12 it
 * manages push topic subscriptions: topic lists are kept as JSON in SharedPreferences under
 * FIREBASE_SLUGS and SUBSCRIBED_FIREBASE_SLUGS, and the subscribe, unsubscribe and course-sync
 * methods keep those lists in step with FirebaseMessaging requests. With any other kind it builds
 * the API client and hands itself to AuthHeaderInterceptor for the device context. Other methods
 * serve image decoding, custom tabs sessions, a view binding and a cache of download observers
 * held through weak references, with holder used as the lock.
 */
package app.network;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.apibuilder.PanelBinding;
import app.bitmap.BitmapHolder;
import app.bitmap.BufferedImageStream;
import app.bitmap.ImageSource;
import app.browsertabs.TabsCallback;
import app.browsertabs.TabsCallbackStub;
import app.browsertabs.TabsServiceConnection;
import app.browsertabs.TabsSession;
import app.collections.CollectionSizes;
import app.collections.CollectionUtils;
import app.converters.JsonConverterFactory;
import app.downloads.DownloadItem;
import app.downloadstore.DownloadListeners;
import app.events.ItemSelectedListener;
import app.executors.TaskRunner;
import app.gifs.GifImageDrawable;
import app.http.HttpClient;
import app.http.HttpClientBuilder;
import app.httpextras.SecondaryInterceptor;
import app.imageload.DecodeOptions;
import app.imageload.HeaderParser;
import app.listeners.DownloadObserver;
import app.logging.ErrorReporter;
import app.netconfig.ClientConfig;
import app.pools.ArrayPool;
import app.pools.BitmapPool;
import app.resources.ResourceHolder;
import app.runner.ContentHolderBinding;
import app.runtime.Intrinsics;
import app.storage.LocalStorage;
import app.tabsservice.TabsService;
import app.tabsservice.TabsServiceProxy;
import app.text.StringSearch;
import app.transcode.BitmapConverter;
import app.transcoders.GifConverter;
import app.transcoders.ResourceConverter;
import app.typetokens.GroupChatListType;
import app.typetokens.SlugListType;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;
import com.tornevo.core.utils.TlsSocketFactory;
import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.j_2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

public final class SubscriptionStore implements ImageSource, ResourceConverter {
    public static SubscriptionStore instance;
    public Object extra;
    public Object holder;
    public Object preferences;

    /**
     * kind selects the role: 12 makes a topic store and every other value makes an API client. The
     * caller's context is kept only in the API-client case, and then only as its application
     * context.
     */
    public SubscriptionStore(Context context, int kind) {
        switch (kind) {
            case 12:
                // Topic store backed by the app preferences
                Intrinsics.checkNotNullParameter(context, "context");
                SharedPreferences appPreferences = context.getSharedPreferences("classroom_prefs", 0);
                Intrinsics.checkNotNullExpressionValue(appPreferences, "getAppPreferences(...)");
                this.preferences = appPreferences;
                this.holder = LoginManager.getInstance();
                // extra receives the Gson Type for a list of slugs, which the slug-list reads
                // below pass to fromJson.
                Type type = new SlugListType().getType();
                Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                this.extra = type;
                break;
            default:
                // API client
                this.extra = context.getApplicationContext();
                this.preferences = buildApi("https://api.classroom.example/");
                break;
        }
    }

    /**
     * Used by bind and by callers that supply all three slots directly; the values are stored as
     * given, without checks.
     */
    public SubscriptionStore(Object preferences, Object holder, Object extra) {
        this.preferences = preferences;
        this.holder = holder;
        this.extra = extra;
    }

    public SubscriptionStore() {
    }

    /**
     * Checks the toolbar layout by looking up two child views. missingId follows the ID currently
     * being checked, so the exception names the first one absent. On success the toolbar fills
     * both preferences and holder, and the ImageView goes in extra.
     */
    public static SubscriptionStore bind(View view) {
        Toolbar toolbar = (Toolbar) view;
        int missingId = 2131364546;
        if (((TextView) com.bumptech.glide.d_2.g(2131364546, view)) != null) {
            missingId = 2131364634;
            ImageView imageView = (ImageView) com.bumptech.glide.d_2.g(2131364634, view);
            if (imageView != null) {
                return new SubscriptionStore(toolbar, toolbar, imageView);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The connection keeps the application context. A non-empty package name restricts the intent
     * to that package, while a null or empty one leaves the choice of provider to the system. The
     * result is bindService's return value, which is false when nothing could be bound.
     */
    public static boolean bindCustomTabsService(Context context, String str, TabsServiceConnection connection) {
        connection.context = context.getApplicationContext();
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        if (!TextUtils.isEmpty(str)) {
            intent.setPackage(str);
        }
        return context.bindService(intent, connection, 33);
    }

    /**
     * preferences must hold the bound tabs service here; a RemoteException from the liveness check
     * is reported as not ready.
     */
    public boolean isCustomTabsReady() {
        try {
            return ((TabsServiceProxy) ((TabsService) this.preferences)).isAlive();
        } catch (RemoteException unused) {
            return false;
        }
    }

    @Override
    public ResourceHolder transform(ResourceHolder drawableResource, DecodeOptions options) {
        Drawable drawable = (Drawable) drawableResource.get();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            BitmapHolder bitmapHolder = BitmapHolder.obtain((BitmapPool) this.preferences, bitmap);
            return ((BitmapConverter) this.holder).transform(bitmapHolder, options);
        } else if (drawable instanceof GifImageDrawable) {
            return ((GifConverter) this.extra).transform(drawableResource, options);
        } else {
            return null;
        }
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        // The descriptor in extra is rewound before each decode so that repeated calls read the
        // file from its start; no padding rect is requested.
        return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder) this.extra).rewindAndGet().getFileDescriptor(), null, options);
    }

    @Override
    public void stopBuffering() {
    }

    /**
     * Produces the API binding for baseUrl from an HTTP client with the TLS socket factory,
     * AuthHeaderInterceptor, three timeouts of 10 and SecondaryInterceptor, plus a lenient Gson
     * converter so that slightly malformed JSON responses still parse.
     */
    public ContentHolderBinding buildApi(String baseUrl) {
        SecondaryInterceptor secondaryInterceptor = new SecondaryInterceptor(0);
        try {
            // The factory is created only while holder is empty, so repeated buildApi calls reuse
            // one factory; a creation failure is only printed.
            if (((TlsSocketFactory) this.holder) == null) {
                this.holder = new TlsSocketFactory();
            }
        } catch (KeyStoreException | KeyManagementException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        HttpClientBuilder clientBuilder = new HttpClientBuilder();
        clientBuilder.applyConfig(ClientConfig.get());
        TlsSocketFactory socketFactory = (TlsSocketFactory) this.holder;
        // The factory's first trust manager is passed as the X509TrustManager, so it has to be an
        // X509 one.
        clientBuilder.sslSocketFactory(socketFactory, (X509TrustManager) socketFactory.trustManagers[0]);
        // AuthHeaderInterceptor is placed ahead of SecondaryInterceptor in the list and receives
        // this object so that it can read the Context from extra.
        clientBuilder.interceptors.add(new AuthHeaderInterceptor(this));
        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(10L);
        clientBuilder.readTimeout(10L);
        clientBuilder.writeTimeout(10L);
        clientBuilder.interceptors.add(secondaryInterceptor);
        HttpClient client = new HttpClient(clientBuilder);
        Gson gson = new GsonBuilder().setLenient().create();
        PanelBinding panelBinding = new PanelBinding();
        panelBinding.baseUrl(baseUrl);
        JsonConverterFactory converterFactory = JsonConverterFactory.create(gson);
        ArrayList converterFactories = (ArrayList) panelBinding.converterFactories;
        converterFactories.add(converterFactory);
        panelBinding.client = client;
        return panelBinding.build();
    }

    @Override
    public ImageHeaderParser$ImageType getImageType() throws IOException {
        ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.extra;
        ArrayPool arrayPool = (ArrayPool) this.preferences;
        ArrayList parsers = (ArrayList) this.holder;
        int size = parsers.size();
        for (int index = 0; index < size; index++) {
            HeaderParser parser = (HeaderParser) parsers.get(index);
            BufferedImageStream stream = null;
            ImageHeaderParser$ImageType type;
            try {
                stream = new BufferedImageStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                type = parser.getType(stream);
            } catch (Throwable th) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException unused) {
                    }
                }
                rewinder.rewindAndGet();
                throw th;
            }
            try {
                stream.close();
            } catch (IOException unused) {
            }
            rewinder.rewindAndGet();
            if (type != ImageHeaderParser$ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation() throws IOException {
        ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.extra;
        ArrayPool arrayPool = (ArrayPool) this.preferences;
        ArrayList parsers = (ArrayList) this.holder;
        int size = parsers.size();
        for (int index = 0; index < size; index++) {
            HeaderParser parser = (HeaderParser) parsers.get(index);
            BufferedImageStream stream = null;
            int orientation;
            try {
                stream = new BufferedImageStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                orientation = parser.getOrientation(stream, arrayPool);
            } catch (Throwable th) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException unused) {
                    }
                }
                rewinder.rewindAndGet();
                throw th;
            }
            try {
                stream.close();
            } catch (IOException unused) {
            }
            rewinder.rewindAndGet();
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Drops cache entries whose observer has been garbage collected. It holds the same lock as the
     * download methods, so they cannot change the map while it is being iterated.
     */
    public void pruneCache() {
        synchronized (this.holder) {
            Iterator iterator = ((LinkedHashMap) this.extra).entrySet().iterator();
            while (iterator.hasNext()) {
                if (((WeakReference) ((Map.Entry) iterator.next()).getValue()).get() == null) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Empties the observer cache under the shared lock. Observers still referenced elsewhere stay
     * alive, but later lookups through getOrCreateListener create new ones.
     */
    public void clearCache() {
        synchronized (this.holder) {
            ((LinkedHashMap) this.extra).clear();
        }
    }

    public void runOnExecutor(Runnable runnable) {
        ((TaskRunner) this.preferences).execute(runnable);
    }

    /**
     * Parses the all-topics list stored under FIREBASE_SLUGS with the list Type from extra. When
     * isListEmpty reports that list empty, a fresh ArrayList is returned instead, so callers can
     * add to the result.
     */
    public List getFirebaseSlugs() {
        List list = (List) new Gson().fromJson(((SharedPreferences) this.preferences).getString("FIREBASE_SLUGS", null), (Type) this.extra);
        return AppUtils.isListEmpty(list) ? new ArrayList() : list;
    }

    /**
     * Same as getFirebaseSlugs, but for SUBSCRIBED_FIREBASE_SLUGS, the topics a subscribe request
     * was sent for.
     */
    public List getSubscribedSlugs() {
        List list = (List) new Gson().fromJson(((SharedPreferences) this.preferences).getString("SUBSCRIBED_FIREBASE_SLUGS", null), (Type) this.extra);
        return AppUtils.isListEmpty(list) ? new ArrayList() : list;
    }

    /**
     * Creates the LocalStorage lazily on the first call and returns that same instance afterwards.
     */
    public LocalStorage getStorage() {
        if (((LocalStorage) this.preferences) == null) {
            this.preferences = new LocalStorage();
        }
        return (LocalStorage) this.preferences;
    }

    /**
     * Reads the group chat topics stored under COURSE_GROUP_CHAT and passes them to
     * unsubscribeTopics. They are parsed with their own list Type rather than the one in extra,
     * and an empty list leaves everything untouched.
     */
    public void restoreCourseGroupChats() {
        Type type = new GroupChatListType().getType();
        Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
        List list = (List) new Gson().fromJson(((SharedPreferences) this.preferences).getString("COURSE_GROUP_CHAT", null), type);
        if (!AppUtils.isListEmpty(list)) {
            Intrinsics.checkNotNull(list);
            unsubscribeTopics(list);
        }
    }

    /**
     * Subscribes again to every topic saved under key, for example after syncCourseTopics has
     * stored a new list there; nothing happens when that list is empty.
     */
    public void resubscribe(String key) {
        List list = (List) new Gson().fromJson(((SharedPreferences) this.preferences).getString(key, null), (Type) this.extra);
        if (!AppUtils.isListEmpty(list)) {
            Intrinsics.checkNotNull(list);
            subscribeTopics(key, CollectionUtils.toArrayList((Collection) list));
        }
    }

    /**
     * Opens a custom tabs session on the service in preferences. With a pending intent, it is
     * passed as the session ID extra through newSessionWithExtras; without one, plain newSession
     * is used. A refused session or a RemoteException gives null, and on success the session
     * carries the component name from holder.
     */
    public TabsSession startSession(TabsCallback sessionCallback, PendingIntent sessionIdPendingIntent) {
        TabsCallbackStub callbackStub = new TabsCallbackStub(sessionCallback);
        TabsService service = (TabsService) this.preferences;
        try {
            boolean created = true;
            if (sessionIdPendingIntent != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionIdPendingIntent);
                created = ((TabsServiceProxy) service).newSessionWithExtras(callbackStub, bundle);
            } else if (!((TabsServiceProxy) service).newSession(callbackStub)) {
                created = false;
            }
            if (created) {
                return new TabsSession(service, callbackStub, (ComponentName) this.holder, sessionIdPendingIntent);
            }
            return null;
        } catch (RemoteException unused) {
            return null;
        }
    }

    /**
     * Subscribes to the single catch-all topic for non-paid courses or test series; any other
     * itemType subscribes to nothing.
     */
    public void subscribeNonPaid(String itemType) {
        "Subscribing to Non Paid Item ".concat(itemType);
        ErrorReporter.report();
        ArrayList topics = new ArrayList();
        if (itemType.equals("COURSE")) {
            topics.add("com.example.classroom-np-course-all");
            subscribeTopics("-np-course-all", topics);
        } else if (itemType.equals("TEST_SERIES")) {
            topics.add("com.example.classroom-np-test-series-all");
            subscribeTopics("-np-test-series-all", topics);
        }
    }

    /**
     * Replaces the topic list saved under key with topics derived from courses, unsubscribing from
     * old topics that are no longer needed. Each course yields a slug topic and a room topic built
     * from slug and id; for example, slug math with id 7 gives the prefix plus math and the prefix
     * plus math-room_7.
     */
    public void syncCourseTopics(String key, List courses) {
        Intrinsics.checkNotNullParameter(courses, "courses");
        ArrayList topics = new ArrayList();
        for (CourseModel course : (List<CourseModel>) courses) {
            topics.add("com.example.classroom-" + course.getCourseSlug());
            topics.add("com.example.classroom-" + course.getCourseSlug() + "-room_" + course.getId());
        }
        Gson gson = new Gson();
        SharedPreferences prefs = (SharedPreferences) this.preferences;
        ArrayList topicToUnsubscribe = (ArrayList) gson.fromJson(prefs.getString(key, null), (Type) this.extra);
        if (!AppUtils.isListEmpty(topicToUnsubscribe)) {
            ArrayList staleTopics = new ArrayList();
            ArrayList topicsToRemove = new ArrayList();
            // With no courses at all, every old topic is stale, room topics included.
            if (AppUtils.isListEmpty(topics)) {
                Intrinsics.checkNotNull(topicToUnsubscribe);
                staleTopics.addAll(topicToUnsubscribe);
            } else {
                Intrinsics.checkNotNull(topicToUnsubscribe);
                Iterator oldIterator = topicToUnsubscribe.iterator();
                Intrinsics.checkNotNullExpressionValue(oldIterator, "iterator(...)");
                while (oldIterator.hasNext()) {
                    String str = (String) oldIterator.next();
                    // An old topic missing from the new list counts as stale unless it contains
                    // room. Room topics are therefore removed only through the substring match
                    // below.
                    if (!topics.contains(str) && !StringSearch.contains(str, "room", false)) {
                        staleTopics.add(str);
                    }
                }
            }
            if (staleTopics.size() > 0) {
                Iterator staleIterator = staleTopics.iterator();
                Intrinsics.checkNotNullExpressionValue(staleIterator, "iterator(...)");
                while (staleIterator.hasNext()) {
                    String stale = (String) staleIterator.next();
                    // Every old topic that contains a stale topic as a substring is queued, so a
                    // stale course topic takes its room topics with it. For example, with an old
                    // list of math, math-room_7, bio and bio-room_5 and new courses holding only
                    // math id 7, bio is stale, and both bio and bio-room_5 are unsubscribed.
                    ArrayList matches = new ArrayList();
                    Iterator candidateIterator = topicToUnsubscribe.iterator();
                    while (candidateIterator.hasNext()) {
                        Object candidate = candidateIterator.next();
                        if (StringSearch.contains((String) candidate, stale, false)) {
                            matches.add(candidate);
                        }
                    }
                    ArrayList results = new ArrayList(CollectionSizes.sizeOrDefault(matches, 10));
                    for (String match : (ArrayList<String>) matches) {
                        results.add(Boolean.valueOf(topicsToRemove.add(match)));
                    }
                }
            }
            // Runs only when a previous list existed, and always before the new list is saved.
            unsubscribeTopics(topicsToRemove);
        }
        // The new list is stored even when empty, and resubscribe then requests all of it. Topics
        // already subscribed are requested again but are not duplicated in the stored lists.
        prefs.edit().putString(key, new Gson().toJson(topics)).apply();
        resubscribe(key);
    }

    /**
     * Sends a subscribe request for each topic and adds it to both stored lists without
     * duplicates, then saves both lists. An empty topics list returns without touching
     * preferences.
     */
    public void subscribeTopics(String key, ArrayList topics) {
        List firebaseSlugList = getFirebaseSlugs();
        List subscribedTopicList = getSubscribedSlugs();
        int emptyFlag = AppUtils.isListEmpty(topics) ? 1 : 0;
        if (emptyFlag == 0) {
            ErrorReporter.report();
            Iterator it = topics.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                ErrorReporter.report();
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                j_2 subscribeContinuation = new j_2(str, 0);
                // The request is chained on the messaging instance's task, and failures go to a
                // listener built from the topic. The lists below are updated without waiting for
                // the result, so they record requested rather than confirmed subscriptions.
                messaging.i.onSuccessTask(subscribeContinuation).addOnFailureListener(new com.google.firebase.perf.config.b_2(str, 1));
                Intrinsics.checkNotNull(subscribedTopicList);
                if (!subscribedTopicList.contains(str)) {
                    subscribedTopicList.add(str);
                    ErrorReporter.report();
                } else {
                    ErrorReporter.report();
                }
                Intrinsics.checkNotNull(firebaseSlugList);
                if (!firebaseSlugList.contains(str)) {
                    firebaseSlugList.add(str);
                }
                ErrorReporter.report();
            }
            SharedPreferences prefs = (SharedPreferences) this.preferences;
            prefs.edit().putString("FIREBASE_SLUGS", new Gson().toJson(firebaseSlugList)).apply();
            prefs.edit().putString("SUBSCRIBED_FIREBASE_SLUGS", new Gson().toJson(subscribedTopicList)).apply();
            Intrinsics.checkNotNull(firebaseSlugList);
            firebaseSlugList.size();
            Intrinsics.checkNotNull(subscribedTopicList);
            subscribedTopicList.size();
            ErrorReporter.report();
        }
    }

    /**
     * Sends an unsubscribe request only for topics that appear in both the all-topics list and the
     * subscribed list. Both stored keys are then overwritten with null, whatever the in-memory
     * lists now hold.
     */
    public void unsubscribeAll() {
        List firebaseSlugList = getFirebaseSlugs();
        List subscribedTopicList = getSubscribedSlugs();
        ArrayList topicsToRemove = new ArrayList();
        Intrinsics.checkNotNull(firebaseSlugList);
        Iterator it = CollectionUtils.toList((Iterable) firebaseSlugList).iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            ErrorReporter.report();
            Intrinsics.checkNotNull(subscribedTopicList);
            if (subscribedTopicList.contains(str)) {
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                j_2 unsubscribeContinuation = new j_2(str, 1);
                messaging.i.onSuccessTask(unsubscribeContinuation);
                subscribedTopicList.remove(str);
            }
            topicsToRemove.add(str);
            ErrorReporter.report();
        }
        if (!AppUtils.isListEmpty(topicsToRemove)) {
            firebaseSlugList.removeAll(topicsToRemove);
        }
        SharedPreferences prefs = (SharedPreferences) this.preferences;
        prefs.edit().putString("FIREBASE_SLUGS", null).apply();
        prefs.edit().putString("SUBSCRIBED_FIREBASE_SLUGS", null).apply();
    }

    /**
     * Maps itemType to the same catch-all topic as subscribeNonPaid. Any other type gives an empty
     * list, which unsubscribeTopics ignores.
     */
    public void unsubscribeNonPaid(String itemType) {
        "Unsubscribing to Non Paid Item ".concat(itemType);
        ErrorReporter.report();
        ArrayList topics = new ArrayList();
        if (itemType.equals("COURSE")) {
            topics.add("com.example.classroom-np-course-all");
        } else if (itemType.equals("TEST_SERIES")) {
            topics.add("com.example.classroom-np-test-series-all");
        }
        unsubscribeTopics(topics);
    }

    /**
     * Only topics marked as subscribed get an unsubscribe request, but every given topic leaves
     * the all-topics list, and both lists are saved afterwards. For example, given topics a and b
     * with only a subscribed, one request is sent, for a, and both a and b leave FIREBASE_SLUGS.
     */
    public void unsubscribeTopics(List topics) {
        if (!AppUtils.isListEmpty(topics)) {
            List firebaseSlugList = getFirebaseSlugs();
            List subscribedTopicList = getSubscribedSlugs();
            Iterator it = topics.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                ErrorReporter.report();
                Intrinsics.checkNotNull(subscribedTopicList);
                if (subscribedTopicList.contains(str)) {
                    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                    j_2 unsubscribeContinuation = new j_2(str, 1);
                    // As with subscribing, the topic leaves the subscribed list at once, without
                    // waiting for the request to finish.
                    messaging.i.onSuccessTask(unsubscribeContinuation);
                    subscribedTopicList.remove(str);
                }
                Intrinsics.checkNotNull(firebaseSlugList);
                firebaseSlugList.remove(str);
                ErrorReporter.report();
            }
            SharedPreferences prefs = (SharedPreferences) this.preferences;
            prefs.edit().putString("FIREBASE_SLUGS", new Gson().toJson(firebaseSlugList)).apply();
            prefs.edit().putString("SUBSCRIBED_FIREBASE_SLUGS", new Gson().toJson(subscribedTopicList)).apply();
        }
    }

    /**
     * Notifies the observer for downloadId, first creating and caching one if none is alive, and
     * passes the download wrapped by the listeners in preferences. getOrCreateListener takes the
     * holder lock again, which Java allows because monitors are reentrant.
     */
    public void updateDownload(int downloadId, DownloadItem download, ItemSelectedListener reason) {
        Intrinsics.checkNotNullParameter(download, "download");
        Intrinsics.checkNotNullParameter(reason, "reason");
        synchronized (this.holder) {
            getOrCreateListener(downloadId, reason).update(((DownloadListeners) this.preferences).wrap(downloadId, download), download, reason);
        }
    }

    /**
     * Works like updateDownload but never creates an observer: when no live observer is cached for
     * downloadId, the update is dropped.
     */
    public void updateExistingDownload(int downloadId, DownloadItem download, ItemSelectedListener reason) {
        Intrinsics.checkNotNullParameter(download, "download");
        Intrinsics.checkNotNullParameter(reason, "reason");
        synchronized (this.holder) {
            WeakReference weakReference = (WeakReference) ((LinkedHashMap) this.extra).get(downloadId);
            DownloadObserver observer = null;
            if (weakReference != null) {
                observer = (DownloadObserver) weakReference.get();
            }
            if (observer != null) {
                observer.update(((DownloadListeners) this.preferences).wrap(downloadId, download), download, reason);
            }
        }
    }

    /**
     * The cache in extra maps boxed download IDs to weak references, so an observer can be
     * collected once nothing else holds it, and a cleared entry counts as missing here. A new
     * observer is first primed from the stored record for the ID, with no download object, and
     * then cached.
     */
    public DownloadObserver getOrCreateListener(int downloadId, ItemSelectedListener reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        DownloadObserver observer;
        synchronized (this.holder) {
            WeakReference weakReference = (WeakReference) ((LinkedHashMap) this.extra).get(downloadId);
            observer = null;
            if (weakReference != null) {
                observer = (DownloadObserver) weakReference.get();
            }
            if (observer == null) {
                observer = new DownloadObserver();
                observer.update(((DownloadListeners) this.preferences).store.find(downloadId), null, reason);
                ((LinkedHashMap) this.extra).put(downloadId, new WeakReference(observer));
            }
        }
        return observer;
    }

}
