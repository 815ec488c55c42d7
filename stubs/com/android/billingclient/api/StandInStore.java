// Stand-in for Play Billing: the store's side, in memory per application: the product catalogue
// (what the Play Console would hold) and the purchases owned. Purchases come back unpaid (pending)
// unless a test's own call sets paid.
package com.android.billingclient.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class StandInStore {
    /**
     * Everything here lives in process memory only, keyed weakly by the application context, so it
     * goes with the process; Google Play keeps purchases on its servers.
     */
    private static final Map<Context, StandInStore> STORES = new WeakHashMap<>();

    private final Map<String, SkuDetails> catalogue = new LinkedHashMap<>();
    private final List<Purchase> owned = new ArrayList<>();
    private boolean paid = false;

    private StandInStore() {
    }

    public static synchronized StandInStore of(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        StandInStore store = STORES.get(app);
        if (store == null) {
            store = new StandInStore();
            STORES.put(app, store);
        }
        return store;
    }

    /** Lists a product, given as its details' JSON (productId, type, title, price, ...). */
    public synchronized void addProduct(String skuDetailsJson) throws JSONException {
        SkuDetails details = new SkuDetails(skuDetailsJson);
        catalogue.put(details.getSku(), details);
    }

    /** Whether the purchase flows from now on come back paid. */
    public synchronized void setPaid(boolean paid) {
        this.paid = paid;
    }

    synchronized List<SkuDetails> details(List<String> skus, String type) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : skus) {
            SkuDetails details = catalogue.get(sku);
            if (details != null && details.getType().equals(type)) {
                found.add(details);
            }
        }
        return found;
    }

    synchronized List<Purchase> owned(String type) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : owned) {
            SkuDetails details = catalogue.get(purchase.getSkus().get(0));
            if (details != null && details.getType().equals(type)) {
                found.add(purchase);
            }
        }
        return found;
    }

    /** The purchase a flow for sku ends with, or null with result[0] set to why not. */
    synchronized Purchase buy(String packageName, String sku, int[] result) throws JSONException {
        if (!catalogue.containsKey(sku)) {
            result[0] = BillingClient.BillingResponseCode.ITEM_UNAVAILABLE;
            return null;
        }
        for (Purchase purchase : owned) {
            if (purchase.getSkus().get(0).equals(sku)) {
                result[0] = BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED;
                return null;
            }
        }
        JSONObject json = new JSONObject()
                .put("packageName", packageName)
                .put("productId", sku)
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", paid ? 0 : 4)
                .put("purchaseToken", UUID.randomUUID().toString())
                .put("quantity", 1)
                .put("acknowledged", false);
        if (paid) {
            json.put("orderId", "GPA." + UUID.randomUUID());
        }
        // No real signature is made here, unlike Google Play, which signs each purchase's JSON.
        Purchase purchase = new Purchase(json.toString(), "");
        owned.add(purchase);
        result[0] = BillingClient.BillingResponseCode.OK;
        return purchase;
    }

    /** Consumes a paid purchase; a pending one or an unknown token is not owned. */
    synchronized boolean consume(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    return false;
                }
                owned.remove(purchase);
                return true;
            }
        }
        return false;
    }
}
