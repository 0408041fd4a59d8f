/*
 * Stateless static helpers: text and phone checks built on AppUtils, float rounding, a reflective
 * module loader, and two readers that turn SQLite cursors into lists of dependency or index data.
 * readIndexInfo opens and closes its own cursor, while readWorkDependencies reads the caller's
 * cursor from its current row onward and leaves it open.
 */
package app.databinding.pricing;

import android.database.Cursor;

import com.tornevo.core.utils.AppUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Pattern;

import p5.B_2;
import p5.F_2;
import p5.K_2;

public abstract class CommonUtils {

    /**
     * Links the completer and the future to each other before registering the callback on
     * deferred. completer.a ends up as the label string only when registration returns normally.
     * An Exception thrown while registering goes to future.b.m, and the future is still returned.
     */
    public static w.j_2 toListenableFuture(F_2 deferred) {
        w.h_2 completer = new w.h_2();
        completer.c = new w.k_2();
        w.j_2 future = new w.j_2(completer);
        completer.b = future;
        completer.a = u0.a_2.class;
        try {
            deferred.o(new X.i(4, completer, deferred));
            completer.a = "Deferred.asListenableFuture";
        } catch (Exception e) {
            future.b.m(e);
        }
        return future;
    }

    public static final long convertTime(long value, o5.c_2 sourceUnit, o5.c_2 targetUnit) {
        f5.i.f(sourceUnit, "sourceUnit");
        f5.i.f(targetUnit, "targetUnit");
        return targetUnit.a.convert(value, sourceUnit.a);
    }

    // Rounds toward negative infinity for values above -16384.
    public static int floatToInt(float f) {
        // Worked example: -2.5 becomes 16381.5, the cast truncates it to 16381, and subtracting
        // 16384 gives -3. For 2.5 the same steps give 16386 and then 2.
        return (int) (f + 16384.0d) - 16384;
    }

    public static boolean isNotBlankAndValid(String str) {
        f5.i.f(str, "s");
        return !AppUtils.isEmpty(str) && AppUtils.isValid(str);
    }

    public static boolean isNotBlank(String str) {
        f5.i.f(str, "s");
        return !AppUtils.isEmpty(str);
    }

    public static boolean isPhoneNumber(String str) {
        f5.i.f(str, "s");
        return isPhoneNumberCheck(str, false);
    }

    /**
     * With skipValidation true, only emptiness is checked. Otherwise the pattern needs ten digits
     * starting with 6 to 9. These may be preceded by a single 0, or by 91, which may follow a plus
     * sign or up to two zeros and may be followed by a hyphen with spaces around it. "+91 -
     * 9876543210" and "09876543210" match, but "5876543210" does not. The pattern is compiled on
     * every call.
     */
    public static boolean isPhoneNumberCheck(String str, boolean skipValidation) {
        f5.i.f(str, "s");
        if(skipValidation){
            return !AppUtils.isEmpty(str);
        }
        return !AppUtils.isEmpty(str) && Pattern.compile("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$").matcher(str).matches();
    }

    public static boolean hasText(String str) {
        f5.i.f(str, "s");
        return !AppUtils.isEmpty(str);
    }

    /**
     * The class is resolved by name and built through its no-argument constructor. A missing class
     * becomes IllegalArgumentException. The four reflective failures go through
     * throwInstantiationError, which always throws, so the return after each call only ends the
     * branch and never runs.
     */
    public static void loadGlideModule(String className) {
        Class<?> clazz;
        Object module;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(clazz, e);
            return;
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
            return;
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
            return;
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
            return;
        }

        throw new RuntimeException("Expected instanceof GlideModule, but found: "+module);
    }

    public static Z.b_2 createNamedScope(String s, TypedHolder holder){
        Z.a_2 migrations = Z.a_2.a;
        u5.e_2 scope = B_2.b(K_2.b.plus(B_2.c()));
        f5.i.f(s, "name");
        return new Z.b_2(s, holder, migrations, scope);
    }

    public static final List readWorkDependencies(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("id");
        int columnIndex2 = cursor.getColumnIndex("seq");
        int columnIndex3 = cursor.getColumnIndex("from");
        int columnIndex4 = cursor.getColumnIndex("to");
        T4.c_2 entries = new T4.c_2(10);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(columnIndex);
            int seq = cursor.getInt(columnIndex2);
            String from = cursor.getString(columnIndex3);
            f5.i.e(from, "cursor.getString(fromColumnIndex)");
            String to = cursor.getString(columnIndex4);
            f5.i.e(to, "cursor.getString(toColumnIndex)");
            entries.add(new B0.c_2(id, seq, from, to));
        }
        // A list of zero or one entry is returned without sorting. Larger lists are copied into a
        // Comparable array, so every entry must be Comparable. The array is then sorted in natural
        // order before it is wrapped for return.
        T4.c_2 built = S4.m_2.c(entries);
        f5.i.f(built, "<this>");
        int size = built.a();
        if (size <= 1) {
            return S4.l_2.b0(built);
        }
        Object[] array = built.toArray(new Comparable[0]);
        Comparable[] comparableArr = (Comparable[]) array;
        if (comparableArr.length > 1) {
            Arrays.sort(comparableArr);
        }
        return S4.k_2.k(array);
    }

    public static void throwInstantiationError(Class<?> cls, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + cls, e);
    }

    public static final B0.d_2 readIndexInfo(F0.c_2 database, String str, boolean unique) throws IOException {
        Cursor cursor = database.m("PRAGMA index_xinfo(`"+str+"`)");

        try {
            int columnIndex = cursor.getColumnIndex("seqno");
            int columnIndex2 = cursor.getColumnIndex("cid");
            int columnIndex3 = cursor.getColumnIndex("name");
            int columnIndex4 = cursor.getColumnIndex("desc");
            if (columnIndex == -1 || columnIndex2 == -1 || columnIndex3 == -1 || columnIndex4 == -1) {
                cursor.close();
                return null;
            }
            // Both maps are keyed by seqno, so columns and sort orders come out in seqno order and
            // stay aligned by position. Rows (seqno 1, b, desc 1) and (seqno 0, a, desc 0) give
            // columns [a, b] and orders [ASC, DESC].
            TreeMap treeMap = new TreeMap();
            TreeMap treeMap2 = new TreeMap();
            while (cursor.moveToNext()) {
                // Rows with a negative cid are skipped; SQLite reports the rowid and expression
                // columns of an index that way.
                if (cursor.getInt(columnIndex2) >= 0) {
                    int seqno = cursor.getInt(columnIndex);
                    String string = cursor.getString(columnIndex3);
                    String order = cursor.getInt(columnIndex4) > 0 ? "DESC" : "ASC";
                    Integer valueOf = seqno;
                    f5.i.e(string, "columnName");
                    treeMap.put(valueOf, string);
                    treeMap2.put(valueOf, order);
                }
            }
            Collection columnValues = treeMap.values();
            f5.i.e(columnValues, "columnsMap.values");
            List columns = S4.l_2.b0(columnValues);
            Collection orderValues = treeMap2.values();
            f5.i.e(orderValues, "ordersMap.values");
            B0.d_2 result = new B0.d_2(str, unique, columns, S4.l_2.b0(orderValues));
            cursor.close();
            return result;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                l2.d_2.a(cursor, th);
            }
        }
    }

    /**
     * Math.round rounds halves upward, so 2.5 gives 3 and -2.5 gives -2. NaN is rejected here
     * rather than being turned into 0.
     */
    public static int roundFloat(float f) {
        if (!Float.isNaN(f)) {
            return Math.round(f);
        }
        throw new IllegalArgumentException("Cannot round NaN value.");
    }
}
