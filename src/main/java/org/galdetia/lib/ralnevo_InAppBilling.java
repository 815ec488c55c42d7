/*
 * Connects the Google Play Billing client to a command/event bridge. callCommand dispatches string
 * commands, and most of them post their work to the activity's UI thread before touching the
 * BillingClient. A product config (an "items" object of key -> {id, type}) fills lookup maps that
 * every path shares. startServiceConnection builds the client lazily and, once connected, queries
 * owned purchases and product details; those details are cached by config key and must be present
 * before a purchase can launch. Results arrive asynchronously through onPurchasesUpdated, the
 * query listeners and onConsumeResponse, and each is reported through ralnevo.raiseRalneVoEvent
 * under SDK_KEY with one of the SDK_*_KEY event names.
 */
package org.galdetia.lib;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ralnevo.lib.core.ralnevo;
import org.ralnevo.lib.core.ralnevo_plugin;

/**
 * The client is built with this instance as its purchases listener, and consumeAsync is always
 * given this as its callback, so every purchase update and consume result for the client lands in
 * this class.
 */
public class ralnevo_InAppBilling implements ralnevo_plugin, 				// This plugin
												 PurchasesUpdatedListener,
												 ConsumeResponseListener {


	// Tag for log messages
	private static final String TAG = "billing";

	// Plugin name
	public static String SDK_KEY = "iap";

	// Event data keys
	public static String SDK_SUCCESS_KEY 			= "onSuccess";
	/**
	 * Event names passed with SDK_KEY to ralnevo.raiseRalneVoEvent; the success/failure pair below
	 * is used only by refresh, while purchase outcomes use the others.
	 */
	public static String SDK_PRODUCT_SUCCEED_KEY 	= "onProductRequestSuccess";
	public static String SDK_PRODUCT_FAILURE_KEY 	= "onProductRequestFailure";
	public static String SDK_FAILURE_KEY 			= "onFailure";
	public static String SDK_CANCELED_KEY 			= "onCanceled";
	public static String SDK_DELAYED_KEY 			= "onDelay";
	public static String SDK_RESTORED_KEY 			= "onRestored";
	public static String SDK_ERROR_KEY 				= "onError";

	// Billing manager keys
	public static String CONSUMABLE_KEY 		= "consumable";
	/**
	 * Only a "type" equal to CONSUMABLE_KEY marks a SKU consumable in sku_2_consume; any other
	 * string, including this one, maps to false.
	 */
	public static String NON_CONSUMABLE_KEY 	= "non_consumable";

	// Local vars
	private boolean m_IsInitialized = false;							// Is initialized flag
	/**
	 * Created once, on the first startServiceConnection, and reused by later reconnects; it stays
	 * null until the init command has run on the UI thread.
	 */
	private BillingClient billing_client = null;						// Billing client
	/**
	 * Stops a second startConnection while one is pending; it is cleared when setup finishes
	 * (whatever the result) or when the service disconnects.
	 */
	private boolean service_connecting = false;							// Flag - true if the billing client is in the middle of service connecting process
	/**
	 * Set only on an OK setup and cleared on disconnect; purchase, refresh and restore all check
	 * it before using the client.
	 */
	private boolean service_connected = false;							// Flag - true if the billing client connected to the service
	/**
	 * Keeps refresh from issuing overlapping details queries; the details callback clears it
	 * before doing anything else.
	 */
	private boolean is_requesting_products = false;						// Flag - true if the billing client is in the middle of products requesting process

	/**
	 * Rebuilt from each config; callbacks that only have a SKU use it to find the config key
	 * reported as "name" in events.
	 */
	private HashMap<String, String> sku_2_key 					= new HashMap<>();		// Maps sku string to product key in config
	private HashMap<String, String> key_2_sku 					= new HashMap<>();		// Maps product key to sku string in config
	private HashMap<String, Boolean> sku_2_consume 				= new HashMap<>();		// Maps sku string to consumable flag
	/**
	 * Not cleared by updateProductsFromConfig and only ever added to, so details from earlier
	 * queries survive a config reload, and the first details seen for a key are the ones kept.
	 */
	private HashMap<String, SkuDetails> key_2_skudetails 		= new HashMap<>();		// Maps product key to SkuDetails object
	/**
	 * Sent as the SKU list of the details query; a SKU listed under two config keys appears twice
	 * here, while sku_2_key keeps only the last key.
	 */
	private List<String> sku_products 							= new ArrayList<>();	// SKU string list

	// Gets product JSON from SkuDetails object
	private boolean getProductJSON(SkuDetails a_Details, JSONObject a_Result) {
		try {
			a_Result.put("title", a_Details.getTitle());
			a_Result.put("price_locale", a_Details.getPrice());
			// Converts micros to currency units, e.g. 1990000 micros -> 1990000 / 1000000.0f =
			// 1.99.
			a_Result.put("price", a_Details.getPriceAmountMicros() / 1000000.0f);
			a_Result.put("description", a_Details.getDescription());
			a_Result.put("currency", a_Details.getPriceCurrencyCode());

			return true;
		}
		catch (JSONException a_Exeption) {
			// The partly filled result is left as is; every caller skips the product when this
			// returns false.
			Log.d(TAG, "Failed get JSON object from product");

			return false;
		}
	}

	// Gets product from product key
	private boolean getProduct(String a_ProductName, JSONObject a_Result) {
		// False for a key whose details have not arrived yet, even when the key is in the config.
		if (!key_2_skudetails.containsKey(a_ProductName)) {
			return false;
		}

		SkuDetails l_Details = key_2_skudetails.get(a_ProductName);

		return getProductJSON(l_Details, a_Result);
	}

	// Returns plugin name
	public String getName() {
		return SDK_KEY;
	}

	// Returns version
	private String getVersion() {
		// Reported to callers by the "getVersion" command under "version".
		return "3";
	}

	// Initializes
	private boolean initWithConfig(final JSONObject a_Config) {
		final ralnevo_InAppBilling self = this;

		// The work is posted to the UI thread, so true only means it was queued; the result of
		// onInitWithConfig never reaches the caller.
		ralnevo.getActivity().runOnUiThread(new Runnable() {
			public void run() {
				self.onInitWithConfig(a_Config);
			}
		});

		return true;
	}

	// On init with config
	private boolean onInitWithConfig(JSONObject a_Config) {
		// The flag takes the parse result, so after a bad config a later init parses again; the
		// connection is started even when parsing failed.
		if (!m_IsInitialized) {
			m_IsInitialized = updateProductsFromConfig(a_Config);

			// Start service connecting
			startServiceConnection();
		}

		return m_IsInitialized;
	}

	// On purchase
	private boolean onPurchase(String a_ProductName) {
		// A purchase can launch only after a refresh has cached details for this key; otherwise it
		// returns false and raises no event.
		if (
				billing_client != null && 					// Billing client is not null
				service_connected &&							// Service is connected

				key_2_sku.containsKey(a_ProductName) &&			// Config product key mapped
				key_2_skudetails.containsKey(a_ProductName)		// SkuDetails object mapped to config
			) {
			SkuDetails l_ProductDetails = key_2_skudetails.get(a_ProductName);	// Get product details object

			BillingFlowParams l_Params = BillingFlowParams.newBuilder()	// Create purchase params
				.setSkuDetails(l_ProductDetails)						// Set SKU details
				.build();												// Build params

			// Show purchase popup
			billing_client.launchBillingFlow(
				ralnevo.getActivity(),
				l_Params
			);

			// True only means the flow was launched; the outcome comes back through
			// onPurchasesUpdated.
			return true;
		}

		return false;
	}

	// On query purchases finished
	private void onQueryPurchasesFinished(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
		// Have we been disposed of in the meantime? If so, or bad result code, then quit
		if (billing_client == null || billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
			// On a non-OK result no restored event is raised at all, so the caller receives
			// nothing.
			Log.w(TAG, "Billing client was null or result code (" + billingResult.getResponseCode() + ") was bad - quitting");
			return;
		}

		List<Purchase> consumables = new ArrayList<>();
		List<JSONObject> restored_purchases = new ArrayList<>();
		JSONObject restored_purchases_data = new JSONObject();
		try {
			for (final Purchase l_Purchase : list) {
				Log.d(TAG, "Restore purchase: " + l_Purchase.toString());

				// Only the first SKU of each purchase is looked at; purchases whose SKU is not in
				// the config are left out of the event.
				if (!sku_2_key.containsKey(l_Purchase.getSkus().get(0))) {
					continue;
				}

				// Pending not handling!? TODO check and handle if needed

				// Check if product is consumable
				if (sku_2_consume.containsKey(l_Purchase.getSkus().get(0)) &&
					sku_2_consume.get(l_Purchase.getSkus().get(0))) {

					consumables.add(l_Purchase);
				}

				// Get config product key by SKU
				String l_ProductKey = sku_2_key.get(l_Purchase.getSkus().get(0));

				// Need to work with cached product details object
				if (!key_2_skudetails.containsKey(l_ProductKey)) {
					// A purchase is reported only if a refresh has already cached its details, so
					// a restore before the first successful refresh yields an empty data array.
					continue;
				}

				// Get product JSON
				JSONObject l_ProductJSON = new JSONObject();
				if (!getProductJSON(key_2_skudetails.get(l_ProductKey), l_ProductJSON)) {
					continue;
				}

				// Customize the params
				ConsumeParams l_ConsumeParams = ConsumeParams.newBuilder()
						.setPurchaseToken(l_Purchase.getPurchaseToken())
						.build();

				// Consuming item
				billing_client.consumeAsync(l_ConsumeParams, this);

				// Each restored entry has the form {"name": config key, "info": product JSON,
				// "transaction": {...}}.
				JSONObject l_Stub = new JSONObject();
				l_Stub.put("name", l_ProductKey);
				l_Stub.put("info", l_ProductJSON);

				// Adding transaction to payload
				try {
					JSONObject l_Transaction = new JSONObject();
					l_Transaction.put("purchase_data", l_Purchase.getOriginalJson());
					l_Transaction.put("signature", l_Purchase.getSignature());
					l_Transaction.put("token", l_Purchase.getPurchaseToken());
					l_Transaction.put("sku", l_Purchase.getSkus().get(0));
					// Read back from the original purchase JSON; optInt gives 0 when the field is
					// missing.
					l_Transaction.put("purchase_state",
							new JSONObject(l_Purchase.getOriginalJson()).optInt("purchaseState"));
					l_Stub.put("transaction", l_Transaction);
				} catch (JSONException e) {
					// If building the transaction fails, the entry is still added, just without
					// "transaction".
					e.printStackTrace();
				}

				restored_purchases.add(l_Stub);
			}

			// The payload is {"data": [entries...]}; if this put fails, "data" is absent but the
			// event is still raised below.
			restored_purchases_data.put("data", new JSONArray(restored_purchases));

		} catch (JSONException e) {
			e.printStackTrace();
			Log.d(TAG, e.getMessage());
		}

		Log.d(TAG, "Restore event_data: " + restored_purchases_data.toString());
		// Raised even when no purchase matched, so listeners get an empty array rather than
		// silence.
		ralnevo.raiseRalneVoEvent(SDK_KEY, SDK_RESTORED_KEY, restored_purchases_data);
	}

	// Queries purchases
	public void queryPurchases() {
		// Dereferences billing_client without a check; the callers are onRestore, after its
		// null/connected guard, and the setup callback, after an OK setup.
		billing_client.queryPurchasesAsync(
				BillingClient.SkuType.INAPP,
				new PurchasesResponseListener() {
					@Override
					public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
						// Only logs here; onQueryPurchasesFinished repeats the check and bails.
						if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
							Log.w(TAG, "queryPurchasesAsync() got an error response code: " + billingResult.getResponseCode());
						}

						onQueryPurchasesFinished(billingResult, list);
					}
				});
	}

	// On refresh
	private boolean onRefresh(JSONObject a_Config) {
		// A null config (from the setup callback and the timeout retry) keeps the current maps.
		if (a_Config != null) {
			updateProductsFromConfig(a_Config);
		}

		// When not connected, this starts connecting and reports failure with the string
		// error_code "1"; once setup succeeds, the setup callback calls onRefresh itself, so
		// products arrive later as a separate event.
		if (
				billing_client == null || 				// Client is null
				!service_connected							// Service is not connected
			) {
			// Start service connecting
			startServiceConnection();

			final String l_EventName = SDK_PRODUCT_FAILURE_KEY;

			JSONObject l_EventData = new JSONObject();
			try {
				l_EventData.put("error", "Billing client is not connected");
				l_EventData.put("error_code", "1");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			ralnevo.raiseRalneVoEvent(SDK_KEY, l_EventName, l_EventData);

			return false;
		}

		// Is already requesting products
		if (is_requesting_products) {
			// A refresh that arrives while a query is pending is dropped without any event.
			return false;
		}

		// Starting products requesting process
		is_requesting_products = true;

		// Creating products details query
		SkuDetailsParams.Builder l_ProductsDetailsParams = SkuDetailsParams.newBuilder();
		l_ProductsDetailsParams.setSkusList(sku_products).setType(BillingClient.SkuType.INAPP);

		// Querying products
		billing_client.querySkuDetailsAsync(l_ProductsDetailsParams.build(),
				new SkuDetailsResponseListener() {
					@Override
					public void onSkuDetailsResponse(BillingResult billingResult,
													 List<SkuDetails> skuDetailsList) {

						// Finish products requesting process
						ralnevo_InAppBilling.this.is_requesting_products = false;

						// Making event data
						final JSONObject l_EventData = new JSONObject();
						// Starts as failure and switches only on an OK response code.
						String l_EventName = SDK_PRODUCT_FAILURE_KEY;

						// Process the result.
						if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
							Log.d(TAG, "Query products was successful.");

							l_EventName = SDK_PRODUCT_SUCCEED_KEY;

							// Details for SKUs that are no longer in the config (for example after
							// a reload) are ignored.
							for (SkuDetails l_Product : skuDetailsList) {
								if (!ralnevo_InAppBilling.this.sku_2_key.containsKey(l_Product.getSku())) {
									continue;
								}

								// Get product key
								String l_ProductKey = ralnevo_InAppBilling.this.sku_2_key.get(l_Product.getSku());

								// Get product JSON object
								JSONObject l_ProductJSON = new JSONObject();

								// Put product in details map
								if (!ralnevo_InAppBilling.this.key_2_skudetails.containsKey(l_ProductKey)) {
									// First details per key win; a later query for the same key
									// does not replace the cached object.
									ralnevo_InAppBilling.this.key_2_skudetails.put(
										l_ProductKey,
										l_Product
									);
								}

								// A product whose JSON fails is cached above but left out of the
								// event.
								if (!ralnevo_InAppBilling.this.getProductJSON(l_Product, l_ProductJSON)) {
									continue;
								}

								try {
									// The success payload is flat, config key -> product JSON,
									// e.g. {"coins": {"title": ..., "price": 1.99, ...}}.
									l_EventData.put(l_ProductKey, l_ProductJSON);
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
						else {
							Log.e(TAG, "Failed to query products: " + billingResult.getResponseCode());
							l_EventName = SDK_PRODUCT_FAILURE_KEY;

							try {
								l_EventData.put("error", billingResult.getDebugMessage());
								l_EventData.put("error_code", billingResult.getResponseCode());
							} catch (JSONException e) {
								e.printStackTrace();
							}

							// On timeout the connection is ended and a new refresh is tried right
							// away; the flag was cleared at the top of the callback, so the retry
							// is not dropped.
							if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_TIMEOUT) {
								billing_client.endConnection();
								onRefresh(null);
							}
						}

						// On a timeout this failure event is raised after the retry has already
						// started, and the retry raises its own event.
						ralnevo.raiseRalneVoEvent(SDK_KEY, l_EventName, l_EventData);

						Log.d(TAG, "Initial products query finished");
					}
				});

		// Always false, even when a query was started; the outcome is only reported through
		// events.
		return false;
	}

	// On restore
	private boolean onRestore() {
		if (
				billing_client == null || 				// Client is null
				!service_connected							// Service is not connected
			) {
			// Unlike onRefresh, it returns false with no event and no attempt to reconnect.
			return false;
		}

		queryPurchases();

		return true;
	}

	// Purchasing
	private boolean purchase(final String a_ProductName) {
		final ralnevo_InAppBilling self = this;

		ralnevo.getActivity().runOnUiThread(new Runnable() {
			public void run() {
				self.onPurchase(a_ProductName);
			}
		});

		// As with init, true only means the purchase attempt was queued on the UI thread.
		return true;
	}

	// Refresh
	private boolean refresh(final JSONObject a_Config) {
		final ralnevo_InAppBilling self = this;

		ralnevo.getActivity().runOnUiThread(new Runnable() {
			public void run() {
				self.onRefresh(a_Config);
			}
		});

		return true;
	}

	// Restore
	private boolean restore() {
		final ralnevo_InAppBilling self = this;

		ralnevo.getActivity().runOnUiThread(new Runnable() {
			public void run() {
				self.onRestore();
			}
		});

		return true;
	}

	// Service connecting
	private void startServiceConnection() {
		// Repeated calls while connecting, e.g. several refreshes in a row, are ignored until the
		// listener clears the flag.
		if (!service_connecting) {
			service_connecting = true;
			if (billing_client == null) {
				// Pending purchases are enabled, so onPurchasesUpdated can see purchases that are
				// not yet PURCHASED; its else branch reports them as delayed.
				billing_client = BillingClient.newBuilder(ralnevo.getActivity())
						.enablePendingPurchases()
						.setListener(this)
						.build();
				Log.d(TAG, "Starting billing service.");
			} else {
				Log.d(TAG, "Restarting billing service.");
			}

			// The same client is reused, so a reconnect after a disconnect keeps the listener set
			// at build time.
			billing_client.startConnection(new BillingClientStateListener() {
				@Override
				public void onBillingServiceDisconnected() {
					// Try to restart the connection on the next request to
					// Google Play by calling the startConnection() method.

					ralnevo_InAppBilling.this.service_connected = false;
					// Clearing both flags lets the next onRefresh call startServiceConnection
					// again.
					ralnevo_InAppBilling.this.service_connecting = false;
				}

				@Override
				public void onBillingSetupFinished(BillingResult billingResult) {

					// Update flags
					if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
						// The BillingClient is ready. You can query purchases here.
						ralnevo_InAppBilling.this.service_connected = true;

						// service_connected is set before these calls because onRefresh checks it;
						// otherwise it would start another connection and report failure.
						ralnevo_InAppBilling.this.queryPurchases();

						// Refresh products information
						ralnevo_InAppBilling.this.onRefresh(null);
					}

					// Cleared whatever the result; after a failed setup service_connected stays
					// false, so the next refresh retries the connection.
					ralnevo_InAppBilling.this.service_connecting = false;
				}
			});
		}
	}

	// Updates products from config
	private boolean updateProductsFromConfig(JSONObject a_Config) {
		try {
			// Reset mappings
			sku_2_key.clear();
			key_2_sku.clear();
			sku_products.clear();
			sku_2_consume.clear();

			// Proceed products
			JSONObject l_Products = a_Config.getJSONObject("items");

			Iterator<String> l_Iterator = l_Products.keys();
			while(l_Iterator.hasNext()) {
				String l_Key = l_Iterator.next();
				JSONObject l_Product = l_Products.getJSONObject(l_Key);

				// Last product information
				final String l_SKU 	= l_Product.getString("id");
				final String l_Type = l_Product.getString("type");

				// SKU mapping
				sku_2_key.put(l_SKU, l_Key);

				// Product keys mapping
				key_2_sku.put(l_Key, l_SKU);

				// SKU list
				sku_products.add(l_SKU);

				// Mapping product for consuming
				sku_2_consume.put(l_SKU, l_Type.equals(ralnevo_InAppBilling.CONSUMABLE_KEY));
			}

			return true;
		}
		catch (JSONException a_Exeption) {
			Log.d(TAG, "Configuration error. Error: " + a_Exeption.toString());
			return false;
		}
	}

	// Command processing
	public boolean callCommand(String a_Command, JSONObject a_Params, JSONObject a_Result) {
		// Unknown commands fall through and return true without doing anything; any JSONException
		// from a missing parameter makes the call return false.
		try {
			if (a_Command.equals("init")) {
				// A missing "config" throws, so init returns false and nothing is posted.
				return initWithConfig(a_Params.getJSONObject("config"));
			}
			else if (a_Command.equals("setDebug")) {
				// The value is read only to check that it is present; a missing flag makes the
				// command return false.
				a_Params.getBoolean("debug");
				return true;
			}
			else if (a_Command.equals("purchase")) {
				return purchase(a_Params.getString("name"));
			}
			else if (a_Command.equals("refreshProducts")) {
				// getJSONObject throws when "config" is missing, so a null config never reaches
				// refresh from this path.
				return refresh(a_Params.getJSONObject("config"));
			}
			else if (a_Command.equals("restoreProducts")) {
				return restore();
			}
			else if (a_Command.equals("getProduct")) {
				// Synchronous, unlike the posted commands: a_Result is filled right away from the
				// cached details.
				return getProduct(a_Params.getString("key"), a_Result);
			}
			else if (a_Command.equals("getVersion")) {
				a_Result.put("version", getVersion());
			}

			return true;
		}
		catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}

	// Network connection status changed
	public void onConncectionStatusChanged(boolean a_IsConnected) {

	}

	/* Implementation of PurchasesUpdatedListener */
	@Override
	public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
		// Successful purchase
		if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
			// Only an OK result with a non-null list reaches the per-purchase handling.
			for (Purchase purchase : purchases) {
				if (purchase == null)
					continue;

				// A completed purchase is consumed at once, and a success event with name and
				// transaction is raised without waiting for the consume result.
				if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
					Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

					// Customize the params
					ConsumeParams consumeParams = ConsumeParams.newBuilder()
							.setPurchaseToken(purchase.getPurchaseToken())
							.build();

					// Consuming item
					billing_client.consumeAsync(consumeParams, this);

					JSONObject event_data = new JSONObject();
					JSONObject l_Transaction = new JSONObject();

					// Logging name of the purchased product
					if (sku_2_key.containsKey(purchase.getSkus().get(0))) {
						String l_ProductEntityName = sku_2_key.get(purchase.getSkus().get(0));
						try {
							event_data.put("name", l_ProductEntityName);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					// Adding transaction to payload
					try {
						l_Transaction.put("purchase_data", purchase.getOriginalJson());
						l_Transaction.put("signature", purchase.getSignature());
						l_Transaction.put("token", purchase.getPurchaseToken());
						l_Transaction.put("sku", purchase.getSkus().get(0));
						event_data.put("transaction", l_Transaction);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					Log.d(TAG, "Purchase event_data: " + event_data.toString());

					ralnevo.raiseRalneVoEvent(SDK_KEY, SDK_SUCCESS_KEY, event_data);
				} else {
					// Any state other than PURCHASED is reported as delayed, carrying the name and
					// the token but no transaction.
					Log.d(TAG, "Purchase pending: " + result + ", purchase: " + purchase);
					JSONObject event_data = new JSONObject();

					// Logging name of the purchased product
					try {
						if (sku_2_key.containsKey(purchase.getSkus().get(0))) {
							String l_ProductEntityName = sku_2_key.get(purchase.getSkus().get(0));
							try {
								event_data.put("name", l_ProductEntityName);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

						event_data.put("token", purchase.getPurchaseToken());

					} catch (JSONException e) {
						e.printStackTrace();
					}

					ralnevo.raiseRalneVoEvent(SDK_KEY, SDK_DELAYED_KEY, event_data);
				}
			}
		} else if(result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
			// Cancellation
			Log.d(TAG, "purchase cancelled");
			// Cancellation raises its event even when purchases is null, in which case the payload
			// is empty.
			final String l_EventName = SDK_CANCELED_KEY;

			JSONObject event_data = new JSONObject();

			if (purchases != null) {
				for (Purchase purchase : purchases) {

					// Logging name of the purchased product
					if (sku_2_key.containsKey(purchase.getSkus().get(0))) {
						String l_ProductEntityName = sku_2_key.get(purchase.getSkus().get(0));
						try {
							// put overwrites, so with several matching purchases the name of the
							// last one wins.
							event_data.put("name", l_ProductEntityName);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			}

			ralnevo.raiseRalneVoEvent(SDK_KEY, l_EventName, event_data);
		} else if (result.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
			// Already purchased
			Log.d(TAG, "Purchase already exist");

		} else {
			// Unrecognized error
			Log.d(TAG, "Purchase code: " + result.getResponseCode());
			// Every other response code lands here, apart from ITEM_ALREADY_OWNED, which above is
			// only logged.
			final String l_EventName = SDK_FAILURE_KEY;

			JSONObject event_data = new JSONObject();
			JSONObject event_error = new JSONObject();

			try {
				// The error here is nested as {"error": {"code", "message"}}, unlike the flat
				// "error"/"error_code" of the product failure events.
				event_error.put("code", result.getResponseCode());
				event_error.put("message", result.getDebugMessage());
				event_data.put("error", event_error);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			ralnevo.raiseRalneVoEvent(SDK_KEY, l_EventName, event_data);
		}
	}

	/* Implementation of ConsumeResponseListener */
	@Override
	public void onConsumeResponse(BillingResult billingResult, @NonNull String s) {
		// The consume outcome is only logged; no event is raised for either result.
		if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
			Log.d(TAG, "Consume success: " + s);
		} else {
			Log.d(TAG, "Consume failure: " + billingResult.getResponseCode());
		}
	}

	/**
	 * The lifecycle hooks do nothing; the client is created by the "init" command instead.
	 */
	@Override
	public void init(Activity activity) {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// Returns true for every request code without looking at the intent.
		return true;
	}

	@Override
	public boolean onBackPressed() {
		// Returns false in every case.
		return false;
	}
}
