/*
 * Wraps one backing object of varying type behind a large set of callback, loader, digest and
 * content-info interfaces, with an integer kind telling which type that object is. Each interface
 * method casts target to the single type it needs, so an instance should only be called through
 * methods that match the object it was built with; a mismatch surfaces as a ClassCastException.
 * The constructor that takes only a kind creates a fresh backing object for that kind, the others
 * store a given object or a wrapped clip. build, onFailure and onResponse branch on kind. The
 * class also holds two root checks: one looks for named files in known directories, the other for
 * installed packages.
 */
package app.support.adapter;

import app.resource.ResourceEncoder;
import app.resource.ResultListener;

import app.handlers.BatchRunner;
import app.handlers.BindingCallback;
import app.handlers.ItemBinder;
import app.handlers.ListBinder;
import app.handlers.RequestState;
import app.handlers.StreamBinder;
import app.handlers.TextBinder;
import app.handlers.ViewBinder;

import app.runner.ApiCall;
import app.runner.ApiResponse;
import app.runner.CallAwaiter;
import app.runner.CallFactory;
import app.runner.CallHolder;
import app.runner.ContentHolderBinding;
import app.runner.NonNullReturn;
import app.runner.PageChangeListener;

import app.loader.AssetFetcher;
import app.loader.DataFetcherFactory;
import app.loader.DataLoader;
import app.loader.FetcherBuilder;
import app.loader.FragmentClickListener2;
import app.loader.LoadRequest;
import app.loader.LoaderFactory;

import app.zoom.TextWatcherAdapter;

import app.contentinfo.ContentInfoHelper;
import app.contentinfo.ContentInfoListener;
import app.contentinfo.ContentInfoWrapper;
import app.contentinfo.ExtrasSetter;

import app.provider.HandlerApi26;
import app.provider.HandlerEntry;
import app.provider.HandlerLegacy;
import app.provider.LifecycleHolder;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.viewpager2.widget.ViewPager2;

import app.actions.ActionListener;

import app.binding.BindingHolder;

import app.compat.ContentInfoImpl;

import app.sources.CombinedSource;
import app.sources.LeftSource;
import app.sources.PairState;

import app.tasks.RightSource;
import app.tasks.Task;
import app.tasks.TaskGroup;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.tornevo.core.activity.CustomAppCompatActivity;
import com.tornevo.core.adapter.LiveClassAdapter;
import com.tornevo.core.model.ModelTimeRemainingLiveClassData;
import com.tornevo.core.model.ModelTimeRemainingLiveClassResponse;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import app.toggle.ToggleState;

import app.rootcheck.RootPaths;

import app.listeners.ItemSelectedListener;

import app.looper.MainHandler;

import app.executor.ExecutorHolder;

import app.result.PickCallback;
import app.result.PickResult;

import app.logging.Logger;

import app.checks.Checks;

import app.pdf.FragmentActionTask;

import app.reporting.ErrorReporter;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.KotlinNullPointerException;

import app.collect.CollectorWrapper;

import app.arrays.PrimitiveArrays;

import retrofit2.HttpException;

import app.stream.DataFlow;

import app.chars.CharBuffers;

import app.flow.FlowHolder;
import app.flow.FlowOwner;

import app.coroutines.ContinuationHandle;

import app.pool.PoolItem;

import app.routes.ConnectionRoute;

import app.continuation.ResultContinuation;

import app.encoders.EncoderEntry;

import app.results.Failure;

import app.completion.CancelHandler;

/**
 * Dispatch never checks kind before casting, except in the three switch methods, so the caller
 * must pair each method with the matching backing object.
 */
public class MultiTypeHolder implements BatchRunner, BindingHolder, CallFactory, CallHolder, FragmentClickListener2, LoaderFactory, FetcherBuilder, ActionListener, ResultListener, ContentInfoListener, FlowOwner, MenuPresenter.Callback, ExtrasSetter, LifecycleHolder, FragmentActionTask, PickCallback {
    public static MultiTypeHolder instance;
    /**
     * Final and set by every constructor; it picks the backing object in the kind-only constructor
     * and the branch taken in build, onFailure and onResponse.
     */
    public final int kind;
    // Backing object; its type depends on kind.
    public Object target;

    /**
     * Only kind is stored here; target stays null until a caller assigns the public field.
     */
    public MultiTypeHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    private final void handleCallError(ApiCall call, Throwable error) {
    }

    public static void flushAll() {
        for (MultiTypeHolder multiTypeHolder : ErrorReporter.holders) {
            multiTypeHolder.getClass();
            flushAll();
        }
    }

    public static void releaseAll() {
        for (MultiTypeHolder multiTypeHolder : ErrorReporter.holders) {
            multiTypeHolder.getClass();
            releaseAll();
        }
    }

    /**
     * Checks every directory from RootPaths.getPaths for a file with the given name, using
     * File(dir, name).exists(). Scanning continues after a hit, so every match is logged through
     * Logger.logDetected. Returns true if any directory holds the file and false for an empty path
     * list. For example, with two directories where only the second holds the file, the first
     * check fails, the second logs and sets detected, and the result is true.
     */
    public static boolean isBinaryInstalled(String name) {
        boolean detected = false;
        for (String path : RootPaths.getPaths()) {
            String fullPath = com.google.common.base.a_2.k(path, name);
            if (new File(path, name).exists()) {
                new StringBuilder().append(fullPath).append(" binary detected!");
                Logger.logDetected();
                detected = true;
            }
        }
        return detected;
    }

    public static void pauseAll() {
        for (MultiTypeHolder multiTypeHolder : ErrorReporter.holders) {
            multiTypeHolder.getClass();
            pauseAll();
        }
    }

    public static void startAll() {
        for (MultiTypeHolder multiTypeHolder : ErrorReporter.holders) {
            multiTypeHolder.getClass();
            startAll();
        }
    }

    public static void stopAll() {
        for (MultiTypeHolder multiTypeHolder : ErrorReporter.holders) {
            multiTypeHolder.getClass();
            stopAll();
        }
    }

    public static void clearAll() {
        for (MultiTypeHolder multiTypeHolder : ErrorReporter.holders) {
            multiTypeHolder.getClass();
            clearAll();
        }
    }

    public static void refreshAll() {
        for (MultiTypeHolder multiTypeHolder : ErrorReporter.holders) {
            multiTypeHolder.getClass();
            refreshAll();
        }
    }

    public static void closeAll() {
        for (MultiTypeHolder multiTypeHolder : ErrorReporter.holders) {
            multiTypeHolder.getClass();
            closeAll();
        }
    }

    /**
     * Zooming in is allowed only while the current scale is below maxScale, and zooming out
     * (factor below 1) is always allowed. The check uses the scale before this step, so one step
     * can pass the limit: scale 2.9, max 3.0 and factor 1.2 give 3.48, while at scale 3.0 the same
     * factor is refused and 0.8 is still applied.
     */
    public void onScaleChange(float scaleFactor, float focusX, float focusY) {
        TextWatcherAdapter textWatcherAdapter = (TextWatcherAdapter) this.target;
        if (textWatcherAdapter.getScale() < textWatcherAdapter.maxScale || scaleFactor < 1.0f) {
            textWatcherAdapter.matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            textWatcherAdapter.applyMatrix();
        }
    }

    /**
     * Always reports the action as not handled, whatever the view id or action.
     */
    public boolean performAction(int virtualViewId, int action, Bundle bundle) {
        return false;
    }

    /**
     * Copies every entry of the given map into the target HashMap. Nulls, boxed scalars, String
     * and their object arrays are copied unchanged. Primitive arrays are replaced by boxed copies:
     * int[]{1, 2} is stored as Integer[]{1, 2}. Any other type throws IllegalArgumentException.
     * Because HashMap iteration order is unspecified, which entries were already copied before the
     * throw can vary.
     */
    public void convertArrayValues(HashMap hashMap) {
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                ((HashMap) this.target).put(key, null);
            } else {
                Class<?> cls = value.getClass();
                // The match is on the exact class, so a Short, Character, char[] or nested map
                // falls through to the throw.
                if (cls == Boolean.class || cls == Byte.class || cls == Integer.class || cls == Long.class || cls == Float.class || cls == Double.class || cls == String.class || cls == Boolean[].class || cls == Byte[].class || cls == Integer[].class || cls == Long[].class || cls == Float[].class || cls == Double[].class || cls == String[].class) {
                    ((HashMap) this.target).put(key, value);
                } else if (cls == boolean[].class) {
                    boolean[] values = (boolean[]) value;
                    PrimitiveArrays primitiveArrays = PrimitiveArrays.INSTANCE;
                    Boolean[] boxed = new Boolean[values.length];
                    for (int i = 0; i < values.length; i++) {
                        boxed[i] = Boolean.valueOf(values[i]);
                    }
                    ((HashMap) this.target).put(key, boxed);
                } else if (cls == byte[].class) {
                    byte[] values = (byte[]) value;
                    PrimitiveArrays primitiveArrays = PrimitiveArrays.INSTANCE;
                    Byte[] boxed = new Byte[values.length];
                    for (int i = 0; i < values.length; i++) {
                        boxed[i] = Byte.valueOf(values[i]);
                    }
                    ((HashMap) this.target).put(key, boxed);
                } else if (cls == int[].class) {
                    int[] values = (int[]) value;
                    PrimitiveArrays primitiveArrays = PrimitiveArrays.INSTANCE;
                    Integer[] boxed = new Integer[values.length];
                    for (int i = 0; i < values.length; i++) {
                        boxed[i] = Integer.valueOf(values[i]);
                    }
                    ((HashMap) this.target).put(key, boxed);
                } else if (cls == long[].class) {
                    long[] values = (long[]) value;
                    PrimitiveArrays primitiveArrays = PrimitiveArrays.INSTANCE;
                    Long[] boxed = new Long[values.length];
                    for (int i = 0; i < values.length; i++) {
                        boxed[i] = Long.valueOf(values[i]);
                    }
                    ((HashMap) this.target).put(key, boxed);
                } else if (cls == float[].class) {
                    float[] values = (float[]) value;
                    PrimitiveArrays primitiveArrays = PrimitiveArrays.INSTANCE;
                    Float[] boxed = new Float[values.length];
                    for (int i = 0; i < values.length; i++) {
                        boxed[i] = Float.valueOf(values[i]);
                    }
                    ((HashMap) this.target).put(key, boxed);
                } else if (cls == double[].class) {
                    double[] values = (double[]) value;
                    PrimitiveArrays primitiveArrays = PrimitiveArrays.INSTANCE;
                    Double[] boxed = new Double[values.length];
                    for (int i = 0; i < values.length; i++) {
                        boxed[i] = Double.valueOf(values[i]);
                    }
                    ((HashMap) this.target).put(key, boxed);
                } else {
                    throw new IllegalArgumentException("Key " + key + "has invalid type " + cls);
                }
            }
        }
    }

    /**
     * Clearing key and value first stops the pooled item from keeping those objects reachable
     * while it waits in the deque. The method is synchronized because the ArrayDeque built for
     * kind 15 is not thread-safe.
     */
    public synchronized void recycle(PoolItem poolItem) {
        poolItem.key = null;
        poolItem.value = null;
        ((ArrayDeque) this.target).offer(poolItem);
    }

    /**
     * Batch type ordinal 2 selects a StreamBinder and every other ordinal a ListBinder. One binder
     * object serves both as the item binder whose task is queued and as the view binder handed to
     * the callback. A TextBinder is built for every batch type. Both tasks go into one TaskGroup,
     * and BindingCallback gets this holder and both binders before the group is executed.
     */
    @Override
    public void startBatch() {
        ItemBinder textAttachBinder;
        ViewBinder listAttachBinder;
        RequestState requestState = (RequestState) this.target;
        if (requestState.batchType.ordinal() != 2) {
            ListBinder listBinder = new ListBinder(requestState, requestState.updateAction, requestState.batchType);
            textAttachBinder = listBinder;
            listAttachBinder = listBinder;
        } else {
            StreamBinder streamBinder = new StreamBinder(requestState, requestState.updateAction);
            textAttachBinder = streamBinder;
            listAttachBinder = streamBinder;
        }
        TextBinder textBinder = new TextBinder(requestState, requestState.updateAction, requestState.batchType);
        TaskGroup taskGroup = new TaskGroup();
        taskGroup.add((Task) textAttachBinder.task);
        taskGroup.add((Task) textBinder.task);
        taskGroup.setCallback(new BindingCallback(this, listAttachBinder, textBinder));
        Task.execute(taskGroup);
    }

    @Override
    public void updateDigest(byte[] bytes, Object obj, MessageDigest messageDigest) {
        // A null obj throws NullPointerException when unboxed below.
        Long value = (Long) obj;
        // The caller's bytes go into the digest before the long, so the digest input is the bytes
        // followed by eight bytes of the value.
        messageDigest.update(bytes);
        // The 8-byte buffer from kind 13 is shared, so the lock stops another thread from
        // rewinding or writing it between putLong and array().
        synchronized (((ByteBuffer) this.target)) {
            ((Buffer) this.target).position(0);
            // array() returns the whole 8-byte backing array in the buffer's default big-endian
            // order, so the value 1 adds seven zero bytes followed by 1.
            messageDigest.update(((ByteBuffer) this.target).putLong(value.longValue()).array());
        }
    }

    @Override
    public DataLoader build(LoadRequest loadRequest) {
        // Kind 8 expects an AssetManager target; every other kind returns a factory that refers
        // back to this holder.
        switch (this.kind) {
            case 8:
                return new AssetFetcher(0, (AssetManager) this.target, this);
            default:
                return new DataFetcherFactory(this);
        }
    }

    @Override
    public boolean perform(View view) {
        // The target index is one less than the passed view's current page, while the page change
        // is applied to the pager read from target.
        int item = ((ViewPager2) view).getCurrentItem() - 1;
        ViewPager2 viewPager2 = ((androidx.viewpager2.widget.n_2) this.target).d;
        // When user input is disabled the page is left as it is, but true is still returned.
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItemInternal(item, true);
        }
        return true;
    }

    @Override
    public Object create() {
        PairState pairState = (PairState) this.target;
        // The left and right halves of the PairState target are cast and combined into one
        // CombinedSource.
        return new CombinedSource((LeftSource) pairState.left, (RightSource) pairState.right);
    }

    @Override
    public ContentInfoWrapper buildInfo() {
        // Builds the platform ContentInfo from the builder in target. setLinkUri, setFlags and
        // setExtras write into the same builder, so they must run before this call for their
        // values to appear.
        return new ContentInfoWrapper(new ContentInfoImpl(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void setListener(Object obj) {
        ((ProxyBillingActivityV2) this.target).zza((PickResult) obj);
    }

    @Override
    public Type getType() {
        return (Type) this.target;
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public DataFlow getData() {
        return ((FlowHolder) this.target).flow;
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, flags);
    }

    @Override
    public Object collectWith(ItemSelectedListener itemSelectedListener, ContinuationHandle continuation) {
        // The listener is wrapped in a CollectorWrapper with a null second argument, and the
        // flow's collect result is returned unchanged, so the caller sees whatever the
        // continuation-based collect returns.
        CollectorWrapper collectorWrapper = new CollectorWrapper(itemSelectedListener, null);
        return ((FlowHolder) this.target).collect(collectorWrapper, continuation);
    }

    @Override
    public Object awaitResult(PageChangeListener pageChangeListener) {
        // Returns the awaiter at once without waiting; the CancelHandler registered on the
        // listener ties the awaiter to the listener's completion.
        CallAwaiter callAwaiter = new CallAwaiter(pageChangeListener);
        pageChangeListener.addCompletion(new CancelHandler(callAwaiter, 3));
        return callAwaiter;
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createFetcher(Uri uri) {
        // The target must be a ContentResolver; the uri is passed on together with it.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 1);
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createAssetFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.j_2(assetManager, path, 0);
    }

    public synchronized void removeRoute(ConnectionRoute route) {
        // A null route is rejected before the set is touched; removing a route that is not present
        // leaves the set unchanged. The lock guards the LinkedHashSet built for kind 7.
        Checks.checkNotNullArgument(route, "route");
        ((LinkedHashSet) this.target).remove(route);
    }

    @Override
    public boolean isEnabled() {
        return ((ToggleState) this.target).enabled;
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        ((androidx.appcompat.app.E_2) this.target).p(menuBuilder);
    }

    @Override
    public void onFailure(ApiCall call, Throwable error) {
        // Only kind 4 acts on a failure, passing the error through the helper and resuming the
        // continuation in target with the result; every other kind ignores failures.
        switch (this.kind) {
            case 4:
                Checks.checkNotNullParameter(call, "call");
                Failure failure = com.bumptech.glide.e_2.c(error);
                ((ResultContinuation) this.target).resumeWith(failure);
                return;
            default:
                return;
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        // The menu-opened notice goes to the window callback only when one is set, and the method
        // returns true either way.
        Window.Callback callback = ((androidx.appcompat.app.E_2) this.target).l.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menuBuilder);
            return true;
        }
        return true;
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        // Kind 4 resumes a continuation; every other kind treats the body as a live-class time
        // response.
        switch (this.kind) {
            case 4:
                Checks.checkNotNullParameter(call, "call");
                // A successful response with a body resumes with that body, and a failed status
                // resumes with an HttpException built from the response.
                if (response.rawResponse.isSuccessful()) {
                    Object body = response.body;
                    // A successful response with no body is turned into a failure naming the
                    // method that was called.
                    if (body == null) {
                        ContentHolderBinding invocation = call.getInvocation();
                        invocation.getClass();
                        // Class.cast of a missing map entry yields null, which is handled next.
                        Object tag = NonNullReturn.class.cast(((Map) invocation.tags).get(NonNullReturn.class));
                        if (tag == null) {
                            Checks.throwNullPointer();
                            throw null;
                        }
                        Method method = ((NonNullReturn) tag).method;
                        Class<?> declaringClass = method.getDeclaringClass();
                        Checks.checkNotNullValue(declaringClass, "method.declaringClass");
                        // For a method load declared on a class Api, the message reads "Response
                        // from Api.load was null but response body type was declared as non-null".
                        body = com.bumptech.glide.e_2.c(new KotlinNullPointerException("Response from " + declaringClass.getName() + '.' + method.getName() + " was null but response body type was declared as non-null"));
                    }
                    ((ResultContinuation) this.target).resumeWith(body);
                    return;
                }
                Failure failure = com.bumptech.glide.e_2.c(new HttpException(response));
                ((ResultContinuation) this.target).resumeWith(failure);
                return;
            default:
                Object obj = response.body;
                String.valueOf((ModelTimeRemainingLiveClassResponse) obj);
                ErrorReporter.report();
                LiveClassAdapter liveClassAdapter = (LiveClassAdapter) this.target;
                // The first data item's time is stored only when the response succeeded, has a
                // body and holds at least one item; every other case stores 300. Either way
                // refreshTimer then runs with false.
                if (response.rawResponse.isSuccessful() && obj != null) {
                    ModelTimeRemainingLiveClassResponse modelTimeRemainingLiveClassResponse = (ModelTimeRemainingLiveClassResponse) obj;
                    if (modelTimeRemainingLiveClassResponse.getData().size() >= 1) {
                        // Integer.parseInt throws NumberFormatException when the time text is not
                        // a plain integer; a time of "120" stores 120.
                        liveClassAdapter.editor.putInt("time", Integer.parseInt(((ModelTimeRemainingLiveClassData) modelTimeRemainingLiveClassResponse.getData().get(0)).getTime()));
                        LiveClassAdapter.refreshTimer(liveClassAdapter, false);
                        return;
                    }
                }
                liveClassAdapter.editor.putInt("time", Integer.parseInt("300"));
                LiveClassAdapter.refreshTimer(liveClassAdapter, false);
                return;
        }
    }

    @Override
    public PdfDocument openDocument(Context context, PdfiumCore pdfiumCore, String password) throws FileNotFoundException {
        // Opens the File held in target with the given mode flag and password; a missing file
        // raises FileNotFoundException from ParcelFileDescriptor.open.
        return pdfiumCore.h(ParcelFileDescriptor.open((File) this.target, 268435456), password);
    }

    public HandlerEntry peekHandler(int id) {
        // Returns null for every id.
        return null;
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    public HandlerEntry lookupHandler(int id) {
        // Returns null for every id.
        return null;
    }

    /**
     * Scans the encoder list of kind 20 in insertion order and returns the first entry whose data
     * class is cls or a supertype of it. Order decides ties: an entry for Object added before one
     * for String makes findEntry(String.class) return the Object encoder. Returns null when
     * nothing matches, and it is synchronized to guard the ArrayList.
     */
    public synchronized ResourceEncoder findEntry(Class cls) {
        int size = ((ArrayList) this.target).size();
        for (int i = 0; i < size; i++) {
            EncoderEntry encoderEntry = (EncoderEntry) ((ArrayList) this.target).get(i);
            if (encoderEntry.dataClass.isAssignableFrom(cls)) {
                return encoderEntry.encoder;
            }
        }
        return null;
    }

    /**
     * Asks the PackageManager about each package name and treats NameNotFoundException as not
     * installed. Every name is checked and logged on a hit, so the result is true if any is
     * installed and false for an empty list.
     */
    public boolean hasRootManagementApp(ArrayList list) {
        PackageManager packageManager = ((CustomAppCompatActivity) this.target).getPackageManager();
        boolean detected = false;
        for (String packageName : (ArrayList<String>) list) {
            try {
                packageManager.getPackageInfo(packageName, 0);
                Logger.logRoot(packageName + " ROOT management app detected!");
                detected = true;
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        return detected;
    }

    /**
     * Stores a caller-supplied backing object, whose type must match what the methods used with
     * this kind cast it to.
     */
    public MultiTypeHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Creates the backing object for the given kind: a LinkedHashSet for 7, a ThreadLocal for 12,
     * an 8-byte buffer for 13 (exactly one long for updateDigest), an ArrayDeque for 15, a HashMap
     * for 16, a main-thread Handler for 18, an API-dependent handler for 19, an ArrayList for 20,
     * and an executor holder for any other kind.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.target = new LinkedHashSet();
                return;
            case 12:
                this.target = new ThreadLocal();
                return;
            case 13:
                this.target = ByteBuffer.allocate(8);
                return;
            case 15:
                char[] chars = CharBuffers.DEFAULT;
                this.target = new ArrayDeque(0);
                return;
            case 16:
                this.target = new HashMap();
                return;
            case 18:
                Looper mainLooper = Looper.getMainLooper();
                // From API 28 an async main-looper handler is created directly. Older releases try
                // the Handler constructor taking a Looper, a Callback and a boolean through
                // reflection, passing true for that boolean.
                if (Build.VERSION.SDK_INT >= 28) {
                    this.target = MainHandler.createAsync(mainLooper);
                    return;
                }
                try {
                    this.target = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    return;
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
                    this.target = new Handler(mainLooper);
                    return;
                } catch (InvocationTargetException e) {
                    // When the constructor itself throws, the cause is rethrown unwrapped:
                    // RuntimeException and Error as they are, and any checked cause wrapped in a
                    // RuntimeException.
                    Throwable cause = e.getCause();
                    if (!(cause instanceof RuntimeException)) {
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        throw new RuntimeException(cause);
                    }
                    throw ((RuntimeException) cause);
                }
            case 19:
                // The handler chosen depends on whether the device runs API 26 or later; both get
                // this holder.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new HandlerApi26(this);
                    return;
                } else {
                    this.target = new HandlerLegacy(this);
                    return;
                }
            case 20:
                this.target = new ArrayList();
                return;
            default:
                // API 24 and later get an ExecutorHolder; earlier releases get a LegacyHolder.
                if (Build.VERSION.SDK_INT >= 24) {
                    this.target = new ExecutorHolder();
                } else {
                    this.target = new LegacyHolder(3);
                }
                return;
        }
    }

    /**
     * kind is fixed at 17, and target holds what ContentInfoHelper.wrapClipData returns for the
     * clip and source; the ContentInfo.Builder methods cast target to that type.
     */
    public MultiTypeHolder(ClipData clipData, int source) {
        this.kind = 17;
        this.target = ContentInfoHelper.wrapClipData(clipData, source);
    }
}
