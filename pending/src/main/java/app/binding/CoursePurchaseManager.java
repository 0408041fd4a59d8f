/*
 * Wraps one untyped target whose kind depends on which constructor or factory made the instance,
 * and runs a billing flow when that target is a PlayBillingHelper. onBillingResult first dismisses
 * the helper's wait dialog. For results -3 and -1 it shows fixed messages, and for any other
 * nonzero result it shows the result's own text. For 0 it queries details for course_one and
 * course_two, then calls handlePending if the helper's pending flag is set, then queries inapp
 * purchases. Both products have type inapp, so the type set is {inapp} with size 1, and the
 * same-type check passes.
 */
package app.binding;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Button;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.o_2;
import com.android.billingclient.api.q_2;
import com.android.billingclient.api.s_2;
import com.tornevo.core.fragment.RefreshListener;
import com.facebook.internal.P_2;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import billing.PlayBillingHelper;
import converter.JsonConverterFactory;
import panel.PanelBinding;
import query.ProductQueryBuilder;
import range.IndexRange;
import signing.PackageTokenContents;
import signing.SignatureReaderApi28;
import source.DataSource;
import tasks.TimeoutTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

// Holds a billing helper, a package token, a service client or a button, depending on how it was built.
public final class CoursePurchaseManager {
    /**
     * Holds a Button, a PackageTokenContents, whatever PanelBinding.build returns, an IndexRange
     * or any Object, depending on construction. onBillingResult casts it to PlayBillingHelper, so
     * any other kind throws ClassCastException, and a null target throws NullPointerException at
     * the first helper access.
     */
    public Object target;

    /**
     * The first Button is ignored. Only button2 becomes the target.
     */
    public CoursePurchaseManager(Button button, Button button2) { this.target = button2; }

    /**
     * Uses SignatureReaderApi28 when SDK_INT is 28 or higher, and P_2(12).a otherwise. Returns
     * null in three cases: NameNotFoundException is swallowed and leaves signatures null, the
     * reader itself returns null, or PackageTokenContents.create throws IOException. Otherwise the
     * token is wrapped through the Object constructor.
     */
    public static CoursePurchaseManager fromPackage(String packageName, PackageManager packageManager) { ArrayList signatures = null; try { if (Build.VERSION.SDK_INT >= 28) { signatures = new SignatureReaderApi28().read(packageName, packageManager); } else { signatures = new P_2(12).a(packageName, packageManager); } } catch (PackageManager.NameNotFoundException e) { } if (signatures != null) { try { return new CoursePurchaseManager(PackageTokenContents.create(packageName, signatures)); } catch (IOException e) { return null; } } return null; }

    /**
     * Gson is made lenient, so the converter accepts JSON that strict parsing would reject.
     * converterFactories is reached through a raw ArrayList cast, which throws ClassCastException
     * if it holds another List type. The built result replaces the null target left by the
     * no-argument constructor.
     */
    public static CoursePurchaseManager fromUrl(String url) { CoursePurchaseManager manager = new CoursePurchaseManager(); Gson gson = new GsonBuilder().setLenient().create(); String baseUrl = com.google.common.base.a_2.k(url, "/"); PanelBinding builder = new PanelBinding(); builder.baseUrl(baseUrl); JsonConverterFactory converterFactory = JsonConverterFactory.create(gson); ((ArrayList) builder.converterFactories).add(converterFactory); manager.target = builder.build(); return manager; }

    // On a successful connection, queries the course products and then the existing purchases.
    public final void onBillingResult(e_2 billingResult) { PlayBillingHelper helper = (PlayBillingHelper) this.target; helper.activity.dismissPleaseWaitDialog(); switch (billingResult.a) { case -3: { helper.billingView.playBillingMessage("Service Timeout"); return; } case -1: { helper.billingView.playBillingMessage("Service Disconnected"); return; } case 0: { ProductQueryBuilder queryBuilder = new ProductQueryBuilder(23); i productBuilder = new i(); productBuilder.a = "course_one"; productBuilder.b = "inapp"; j_2 firstProduct = productBuilder.a(); i productBuilder2 = new i(); productBuilder2.a = "course_two"; productBuilder2.b = "inapp"; j_2 secondProduct = productBuilder2.a(); ImmutableList products = ImmutableList.of(firstProduct, secondProduct); if (products == null || products.isEmpty()) { throw new IllegalArgumentException("Product list cannot be empty."); } HashSet productTypes = new HashSet(); Iterator<j_2> it = ((List<j_2>) products).iterator(); while (true) { if (!it.hasNext()) { if (productTypes.size() > 1) { throw new IllegalArgumentException("All products should be of the same product type."); } queryBuilder.productList = zzai.zzj(products); k_2 queryParams = new k_2(queryBuilder); RefreshListener refreshListener = new RefreshListener(helper, 25); a_2 billingClient = helper.billingClient; if (!billingClient.a()) { e_2 notReadyResult = s_2.j; billingClient.f(q_2.a(2, 7, notReadyResult)); refreshListener.onProductDetailsResponse(notReadyResult, new ArrayList<>()); } else if (!billingClient.p) { zzb.zzk("BillingClient", "Querying product details is not supported."); e_2 unsupportedResult = s_2.o; billingClient.f(q_2.a(20, 7, unsupportedResult)); refreshListener.onProductDetailsResponse(unsupportedResult, new ArrayList<>()); } else if (billingClient.e(new l_2(billingClient, queryParams, refreshListener, 1), 30000L, new TimeoutTask(16, billingClient, refreshListener, false), billingClient.b()) == null) { e_2 failedResult = billingClient.d(); billingClient.f(q_2.a(25, 7, failedResult)); refreshListener.onProductDetailsResponse(failedResult, new ArrayList<>()); } if (helper.pending) { helper.handlePending(); } a_2 billingClient2 = helper.billingClient; if (!billingClient2.a()) { e_2 notReadyResult2 = s_2.j; billingClient2.f(q_2.a(2, 9, notReadyResult2)); helper.onQueryPurchasesResponse(notReadyResult2, zzai.zzk()); return; } if (TextUtils.isEmpty("inapp")) { zzb.zzk("BillingClient", "Please provide a valid product type."); e_2 invalidTypeResult = s_2.e; billingClient2.f(q_2.a(50, 9, invalidTypeResult)); helper.onQueryPurchasesResponse(invalidTypeResult, zzai.zzk()); return; } if (billingClient2.e(new o_2(billingClient2, helper), 30000L, new TimeoutTask(15, billingClient2, helper, false), billingClient2.b()) == null) { e_2 failedResult2 = billingClient2.d(); billingClient2.f(q_2.a(25, 9, failedResult2)); helper.onQueryPurchasesResponse(failedResult2, zzai.zzk()); return; } return; } j_2 product = it.next(); if (!"play_pass_subs".equals(product.b)) { productTypes.add(product.b); } } } default: { String debugMessage = billingResult.b; helper.billingView.playBillingMessage(debugMessage); return; } } }
    /**
     * onBillingResult needs an instance built here around a PlayBillingHelper.
     */
    public CoursePurchaseManager(Object obj) { this.target = obj; }
    /**
     * The source argument is ignored. The target is always a new IndexRange(0, 1).
     */
    public CoursePurchaseManager(DataSource source) { this.target = new IndexRange(0, 1); }
    /**
     * Leaves target null. fromUrl uses this constructor and assigns target afterward.
     */
    public CoursePurchaseManager() { }
}
