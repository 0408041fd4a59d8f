/*
 * One class implements many unrelated callback, loader and stream interfaces. kind records which
 * role an instance plays, and payload holds the object that role works on. Each constructor fixes
 * kind and usually fills payload. Each method casts payload to the type its role needs, so calling
 * a method outside the instance's role fails, typically with ClassCastException. Only build, p and
 * toString switch on kind; the other methods rely on the cast alone.
 */
package app.databinding.pricing;

import G1.A_2;
import G1.C_2;
import G1.D_2;
import G1.w_2;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.app.E_2;
import androidx.appcompat.app.N_2;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.widget.TintTypedArray;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase_Impl;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.facebook.FacebookException;
import com.facebook.internal.O_2;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import j$.util.Optional;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

public final class TypedHolder implements
        A2.m_2, C6.f_2, C6.e_2, C6.k_2, F3.c_2, G1.q_2, C_2, I2.a_2,
        J1.k_2, com.bumptech.glide.load.data.g_2, N.c_2, P1.k_2, androidx.appcompat.app.d_2,
        androidx.appcompat.view.menu.m_2, MenuItemHoverListener, R.s_2 {
    // Selects which of the combined behaviours this instance provides.
    public final int kind;
    /**
     * Assigned only by constructors within this class; each method reads it back as the type its
     * role expects.
     */
    public Object payload;

    /**
     * payload stays null and flag is not stored.
     */
    public TypedHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public TypedHolder(WorkDatabase_Impl db) {
        this.kind = 0;
        this.payload = db;
        new Y0.b_2(db, 3);
    }

    /**
     * Only the intent is kept; o reads it back once the operation completes.
     */
    public TypedHolder(int requestCode, int resultCode, Intent intent) {
        this.kind = 1;
        this.payload = intent;
    }

    /**
     * With no core threads and a SynchronousQueue, each task goes straight to an idle thread or to
     * a new one, with no practical cap on thread count. Idle threads end after 60 seconds.
     */
    public TypedHolder(B5.a_2 threadFactory) {
        this.kind = 6;
        this.payload = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue(), threadFactory);
    }

    /**
     * Kind 7 gets the deque that obtainPooledItem and recyclePooledItem share. Kind 10 gets the
     * A_2 that build uses, and kind 13 gets the B2.e_2 that build's default case casts to. Every
     * other kind gets a B4.a_2.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.payload = new ArrayDeque();
                return;
            case 10:
                this.payload = new A_2(7);
                return;
            case 13:
                this.payload = new B2.e_2();
                return;
            default:
                this.payload = new B4.a_2();
                return;
        }
    }

    /**
     * acquireUnstableContentProviderClient returns null when no provider serves the uri, which is
     * why close and i both check for null.
     */
    public TypedHolder(Context context, Uri uri) {
        this.kind = 19;
        this.payload = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public static TypedHolder obtainCollectionItem(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        return new TypedHolder(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected), 22);
    }

    /**
     * Argument order is payload first, then kind, unlike the int-first constructors.
     */
    public TypedHolder(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public TypedHolder(e5.l_2 produceNewData) {
        this.kind = 23;
        f5.i.f(produceNewData, "produceNewData");
        this.payload = (f5.j_2) produceNewData;
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void close() {
        ContentProviderClient client = (ContentProviderClient) this.payload;
        if (client != null) {
            client.release();
        }
    }

    /**
     * A null result from the wrapped converter becomes an empty Optional.
     */
    @Override
    public Object d(Object data) {
        z5.D_2 body = (z5.D_2) data;
        return Optional.ofNullable(((C6.k_2) payload).d(body));
    }

    /**
     * Reads two bytes as a big-endian value. Java evaluates the left operand first, so bytes 0xFF
     * then 0xD8 give 0xFFD8. The end of the stream surfaces as the exception from h.
     */
    @Override
    public int e() throws IOException {
        return h() << 8 | h();
    }

    /**
     * Kind 11 asks the registry for the Uri-to-InputStream loader and wraps it with the Resources
     * payload. Any kind other than 10, 11 and 12 falls to the default case and must hold a B2.e_2.
     */
    @Override
    public G1.p_2 build(w_2 registry) {
        switch (kind) {
            case 10: {
                A_2 factory = (A_2) payload;
                return new G1.c_2(factory, 1);
            }
            case 11: {
                G1.p_2 innerLoader = registry.c(Uri.class, InputStream.class);
                Resources resources = (Resources) payload;
                return new G1.b_2(resources, innerLoader);
            }
            case 12:
                return new D_2(this);
            default: {
                B2.e_2 onResume = (B2.e_2) payload;
                return new H1.a_2(onResume);
            }
        }
    }

    /**
     * Uses the fixed selection "query = ?", so selectionArgs needs exactly one value. A missing
     * client and a RemoteException both yield null, which callers must handle.
     */
    @Override
    public Cursor i(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) this.payload;
        if (client != null) {
            try {
                return client.query(uri, projection, "query = ?", selectionArgs, null, null);
            } catch (RemoteException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public Type f() {
        return (Type) payload;
    }

    @Override
    public Context g() {
        return ((E_2)payload).w();
    }

    @Override
    public com.bumptech.glide.load.data.e_2 k(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) payload, uri, 0);
    }

    /**
     * Returns the callback at once; it is completed later through the B2.e_2 handed to call.s.
     */
    @Override
    public Object j(C6.v_2 call) {
        C6.h_2 callback = new C6.h_2(call);
        call.s(new B2.e_2(callback,3));
        return callback;
    }

    /**
     * The drawable is read before the styled-attribute array is recycled, because the array must
     * not be used after recycle.
     */
    @Override
    public Drawable l() {
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(((E_2)payload).w(), null, new int[]{2130969351});
        Drawable drawable = a.getDrawable(0);
        a.recycle();
        return drawable;
    }

    /**
     * A() runs before z is read here and in a and n. z can still be null afterwards, so each of
     * them checks it.
     */
    @Override
    public void m(int m) {
        E_2 holder = (E_2) payload;
        holder.A();
        androidx.appcompat.app.c_2 c = holder.z;
        if (c != null) {
            c.q(m);
        }
    }

    @Override
    public boolean a(){
        E_2 holder = (E_2) payload;
        holder.A();
        androidx.appcompat.app.c_2 c = holder.z;
        // True only when bit value 4 is set in d(): 6 gives true, 3 gives false.
        return c != null && (c.d() & 4) != 0;
    }

    @Override
    public void n(j.g_2 g, int m) {
        E_2 holder = (E_2) payload;
        holder.A();
        androidx.appcompat.app.c_2 c = holder.z;
        if (c != null) {
            c.s(g);
            c.q(m);
        }
    }

    /**
     * On success, the pending controller references are cleared in memory, and the now-null t is
     * then written to preferences. A2.B_2.j is skipped when u2.a_2.a already contains A2.B_2, and
     * any throwable from it is passed to u2.a_2.a rather than propagated.
     */
    @Override
    public void o(A2.w_2 controller, FacebookException e) {
        if(e==null){
            // on complete
            Intent intent = (Intent) payload;
            controller.getClass();
            if (!u2.a_2.a.contains(A2.B_2.class)) {
                try {
                    A2.B_2.j(intent);
                } catch (Throwable th) {
                    u2.a_2.a(th, A2.B_2.class);
                }
            }
            controller.m = null;
            A2.w_2.t = null;
            O_2.f();
            SharedPreferences sharedPreferences = c2.o_2.i_2.getSharedPreferences("com.facebook.LikeActionController.CONTROLLER_STORE_KEY", 0);
            sharedPreferences.edit().putString("PENDING_CONTROLLER_KEY", A2.w_2.t).apply();
        }else{
            com.facebook.internal.E_2 e2 = A2.w_2.o;
            HashSet hashSet = c2.o_2.a;
        }
    }

    @Override
    public void onFailure(C6.c_2 call, Throwable t) {
        C6.g_2.o((C6.h_2) payload, t);
    }

    @Override
    public boolean onMenuItemSelected(androidx.appcompat.view.menu.o_2 o2, MenuItem menuItem) {
        return false;
    }

    /**
     * Cancels every pending hover callback, then finds the hovered menu in menuBuilder.i by
     * identity; unknown menus are ignored. The callback receives the following entry, or null when
     * the menu is last. It is posted 200 ms ahead with the menu as its token, so onItemHoverExit
     * can cancel just that menu's callbacks.
     */
    @Override
    public void onItemHoverEnter(androidx.appcompat.view.menu.o_2 o2, MenuItem menuItem) {
        androidx.appcompat.view.menu.i menuBuilder = (androidx.appcompat.view.menu.i) payload;
        menuBuilder.g.removeCallbacksAndMessages(null);
        ArrayList arrayList = menuBuilder.i;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i < size) {
                if (o2 == ((androidx.appcompat.view.menu.h_2) arrayList.get(i)).b) {
                    break;
                } else {
                    i++;
                }
            } else {
                i = -1;
                break;
            }
        }
        if (i == -1) {
            return;
        }
        int i2 = i + 1;
        androidx.appcompat.view.menu.h_2 next = i2 < arrayList.size() ? (androidx.appcompat.view.menu.h_2) arrayList.get(i2) : null;
        androidx.appcompat.view.menu.g_2 handler = new androidx.appcompat.view.menu.g_2(this, next, menuItem, o2, 0);
        long uptimeMillis = SystemClock.uptimeMillis() + 200;
        menuBuilder.g.postAtTime(handler, o2, uptimeMillis);
    }

    @Override
    public void onItemHoverExit(androidx.appcompat.view.menu.o_2 o2, MenuItem menuItem) {
        androidx.appcompat.view.menu.i menuBuilder = (androidx.appcompat.view.menu.i) payload;
        menuBuilder.g.removeCallbacksAndMessages(o2);
    }

    /**
     * While the overflow menu is showing, the panel is reported closed. Otherwise it is reported
     * opened only if onPreparePanel accepts it.
     */
    @Override
    public void onMenuModeChange(androidx.appcompat.view.menu.o_2 o2) {
        N_2 toolbarHolder = ((N_2) payload);
        boolean isOverflowMenuShowing = toolbarHolder.a.isOverflowMenuShowing();
        androidx.appcompat.app.B_2 callback = toolbarHolder.b;
        if (isOverflowMenuShowing) {
            callback.onPanelClosed(108, o2);
        } else if (callback.onPreparePanel(0, null, o2)) {
            callback.onMenuOpened(108, o2);
        }
    }

    /**
     * Success is judged by response.a.c(); any other response reaches the callback as an
     * HttpException built from that response.
     */
    @Override
    public void onResponse(C6.c_2 call, C6.Q_2 response) {
        C6.h_2 callback = (C6.h_2) payload;
        if (response.a.c()) {
             Object body = response.b;
             C6.g_2.n(callback,body);
        } else {
             C6.g_2.p(callback,new HttpException(response));
        }
    }

    /**
     * Moves to the next page with smooth scrolling, for example from item 2 to 3, but only while
     * user input is enabled. The target comes from the view argument, while the page change goes
     * to pagerHolder.d. The action is reported as handled even when nothing moves.
     */
    @Override
    public boolean c(View view) {
        int m = ((ViewPager2)view).getCurrentItem() + 1;
        androidx.viewpager2.widget.n_2 pagerHolder = (androidx.viewpager2.widget.n_2) payload;
        ViewPager2 viewPager2 = pagerHolder.d;
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItemInternal(m, true);
        }
        return true;
    }

    /**
     * Kind 15 opens an in-memory byte array. Every other kind treats payload as a Uri and opens it
     * read-only, and a missing file surfaces as FileNotFoundException.
     */
    @Override
    public PdfDocument p(Context context, PdfiumCore pdfiumCore, String password) throws FileNotFoundException {
        switch (kind) {
            case 15:
                return pdfiumCore.i(password, (byte[]) payload);
            default:
                return pdfiumCore.h(context.getContentResolver().openFileDescriptor((Uri) payload, "r"), password);
        }
    }

    @Override
    public Set q() {
        // Gathers each descendant's non-null request manager; the HashSet drops any duplicates.
        Set descendantRequestManagerFragments = ((SupportRequestManagerFragment)payload).getDescendantRequestManagerFragments();
        HashSet rFs = new HashSet(descendantRequestManagerFragments.size());
        for(Object descendantRequestManagerFragment : descendantRequestManagerFragments) {
            if (((SupportRequestManagerFragment) descendantRequestManagerFragment).getRequestManager() != null) {
                rFs.add(((SupportRequestManagerFragment) descendantRequestManagerFragment).getRequestManager());
            }
        }
        return rFs;
    }

    /**
     * Polls under the deque's lock and creates a new item when the pool is empty, so callers
     * always get an item.
     */
    public E1.b_2 obtainPooledItem() {
        E1.b_2 item;
        synchronized (((ArrayDeque) payload)) {
            item = (E1.b_2) ((ArrayDeque) payload).poll();
        }
        if (item == null) {
            return new E1.b_2();
        }
        return item;
    }

    /**
     * Keeps calling skip until the count is used up. When skip makes no progress, one byte is read
     * to tell a stall from the end of the stream: a byte counts as skipped, and -1 stops the loop.
     * The result is the number of bytes actually passed: asking for 10 when 4 are skipped and the
     * stream then ends gives 4. Negative requests give 0.
     */
    @Override
    public long skip(long j) throws IOException {
        if (j < 0) {
            return 0;
        }
        long size = j;
        while (size > 0) {
            InputStream inputStream = (InputStream) payload;
            long length = inputStream.skip(size);
            if (length <= 0) {
                if (inputStream.read() != -1) {
                    size--;
                } else {
                    break;
                }
            } else {
                size -= length;
            }
        }
        return j - size;
    }

    /**
     * The buffer is rewound to position 0 on each call, so every reader starts from the beginning.
     */
    @Override
    public Object b() {
        ByteBuffer byteBuffer = (ByteBuffer) payload;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    /**
     * The item is dropped once the pool holds 10. The size check and the offer sit under the same
     * lock as obtainPooledItem.
     */
    public void recyclePooledItem(E1.b_2 item) {
        synchronized (((ArrayDeque) payload)) {
            if (((ArrayDeque) payload).size() < 10) {
                ((ArrayDeque) payload).offer(item);
            }
        }
    }

    /**
     * read gives 0 to 255 or -1, so callers get a value in byte range or an EndOfFileException.
     */
    @Override
    public short h() throws IOException {
        int read = ((InputStream)payload).read();
        if (read != -1) {
            return (short) read;
        }
        throw new DefaultImageHeaderParser$Reader$EndOfFileException();
    }

    /**
     * Kind 20 also prints the wrapped fragment.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 20:
                return super.toString() + "{fragment=" + ((SupportRequestManagerFragment)payload) + "}";
            default:
                return super.toString();
        }
    }
}
