/*
 * Wraps the Google Play in-app billing helper (IabHelper) in a shared singleton. It queries owned
 * purchases and product details, launches purchase flows and consumes purchased items, and reports
 * each outcome to a listener and to BITracker. The constructor starts helper setup asynchronously,
 * and each listener-based operation refuses to run until that setup has succeeded. One shared flag
 * lets only one asynchronous billing call run at a time. A purchase goes from purchaseItem to
 * launchPurchaseFlow, then the activity result forwarded through onActivityResult, payload
 * verification, a receipt from buildReceipt and a consume step, before the listener gets the SDK
 * purchase model; static helpers at the end show an error dialog and mail a temp file of stored
 * pending purchase receipts.
 */
package com.dalnoren.mcclient.MyMadrid.virtualstore;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Inventory;
import com.android.vending.billing.Purchase;
import com.android.vending.billing.SkuDetails;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.ContextExtensionsKt;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles actions related with google play in app purchases
 */
public class VirtualStoreHandler {

	/**
	 * Message constants for BITracker events. Those ending in ": " are prefixes with a value
	 * appended, so LOGGER_SUCCES_CONSUMED_PENDING_SKU + sku gives "SuccessFullyConsumedPendingSku:
	 * " followed by the sku.
	 */
	public static final String LOGGER_RETRIEVED_API_ITEMS = "RetrievedProductsFromPlatform: ";
	public static final String LOGGER_RETRIEVED_STORE_ITEMS = "RetrievedProductsFromStore: ";
	public static final String LOGGER_RETRIEVED_ITEMS_DIFF = "FailedItems: ";
	public static final String LOGGER_SUCCES_CONSUMED_PENDING_SKU = "SuccessFullyConsumedPendingSku: ";
	public static final String LOGGER_OPENING_STORE = "OpeningStoreView";
	public static final String LOGGER_PRODUCT_TAPPED = "SelectedStoreProduct: ";
	public static final String LOGGER_RETRY_API_VALIDATION = "RetryAPIValidationStarted";
	public static final String LOGGER_RETRY_API_VALIDATION_OK = "RetryAPIValidationSuccessful: ";
	public static final String LOGGER_RETRY_API_VALIDATION_KO = "RetryAPIValidationFailed: ";
	public static final String LOGGER_PURCHASE_FLOW_STARTED = "PurchaseFlowStarted";
	public static final String LOGGER_PURCHASE_FLOW_ENDED = "PurchaseFlowEnded";
	public static final String LOGGER_API_VALIDATION_STARTED = "APIValidationStarted";
	public static final String LOGGER_API_VALIDATION_ENDED = "APIValidationEnded";
	public static final String LOGGER_PURCHASE_VALIDATION_OK = "APIValidationSuccessful: ";
	public static final String LOGGER_PURCHASE_VALIDATION_KO = "APIValidationFailed: ";
	/**
	 * Step labels passed as the first BITracker argument to group events by stage. This class logs
	 * setup failures under STEP0, queries under STEP1, and purchase, consume and receipt events
	 * under STEP3.
	 */
	public static final String LOGGER_STEP0 = "0.Init Purchase Handler";
	public static final String LOGGER_STEP1 = "1.OpeningStore";
	public static final String LOGGER_STEP2 = "2.SelectingStoreProduct";
	public static final String LOGGER_STEP3 = "3.StorePurchase";
	public static final String LOGGER_STEP4 = "4.APIValidation";
	public static final String LOGGER_STEP5 = "5.APIRetryValidation";
	
	// (arbitrary) request code for the purchase flow
	private static final int RC_REQUEST = 10001;

	// The helper object
	private IabHelper mHelper;

	/**
	 * Becomes true only when the setup callback reports success. Until then, and for good on this
	 * instance after a failed setup, each operation fails with error 6.
	 */
	private boolean mIsInitialized = false;
	/**
	 * Single guard for in-flight billing calls. Each operation sets it just before calling the
	 * helper and clears it first thing in the callback, and a call made while it is set fails at
	 * once with error 8. If a callback never arrives, such as a purchase result never forwarded
	 * through onActivityResult, it stays set and blocks later calls.
	 */
	private boolean mAsyncInProgress = false;

	/**
	 * Context given at construction, used for the user id payload, the client id and receipt
	 * building; the shared instance keeps it for its lifetime.
	 */
	private Context mContext;

	/**
	 * Shared instance: init replaces it on each call, while getInstance creates one only when none
	 * exists.
	 */
	private static VirtualStoreHandler mInstance;

	/**
	 * Creates a fresh handler, which starts a new billing setup and reports its outcome to
	 * listener; any previous instance is simply replaced.
	 */
	public static void init(Context ctx, VirtualStoreSetupListener listener) {
		mInstance = new VirtualStoreHandler(ctx, listener);
	}

	/**
	 * The ctx argument is used only when no instance exists yet, in which case the handler is
	 * built with no setup listener.
	 */
	public static VirtualStoreHandler getInstance(Context ctx) {
		// Call to init recomended on Main Activity but init here just in case
		// there is some lost reference somewhere
		if (mInstance == null) {
			mInstance = new VirtualStoreHandler(ctx, null);
		}

		return mInstance;
	}

	/**
	 * @param ctx
	 * @param listener
	 *            called when initialization is finished
	 */
	private VirtualStoreHandler(Context ctx,
			final VirtualStoreSetupListener listener) {

		// Public key is got in part
		String parts[] = { ctx.getString(R.string.k1),
				ctx.getString(R.string.k2),
				ctx.getString(R.string.k3),
				ctx.getString(R.string.k4) };

		// The public key handed to IabHelper is the four string resources joined in this order.
		String base64EncodedPublicKey = parts[0] + parts[1] + parts[2]
				+ parts[3];

		mHelper = new IabHelper(ctx, base64EncodedPublicKey);
		mContext = ctx;

		// Setup runs asynchronously, so operations fail with error 6 until this callback has fired
		// with success.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				mIsInitialized = result.isSuccess();

				if (listener != null) {
					listener.onSetupFinished(result.isSuccess());
				}

				// Only failures are tracked, with the message derived from the helper's response
				// code.
				if (!mIsInitialized) {
					BITracker.trackPurchaseErrorEvent(LOGGER_STEP0,
							VirtualStoreException
									.getVirtualStoreExceptionMessage(result
											.getResponse()), null);

				}
			}

		});

	}

	/**
	 * Gets purchased items and consume them if needed
	 * 
	 * @param listener
	 */
	public void consumeItemsIfNeeded(
			final VirtualStoreConsumeListener listener) {

		// With a null listener nothing happens, not even the inventory query. Otherwise the guards
		// run in this order: busy (8), not set up (6), no helper (9); the other operations below
		// use the same order.
		if (listener != null) {
			if (mAsyncInProgress) {
				listener.onError(new VirtualStoreException(8));
				return;
			}

			if (!mIsInitialized) {
				listener.onError(new VirtualStoreException(6));
				return;
			}

			if (mHelper == null) {
				listener.onError(new VirtualStoreException(9));
				return;
			}

			mAsyncInProgress = true;
			// Queries every owned purchase, then consumes them all in one batch.
			mHelper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
				@Override
				public void onQueryInventoryFinished(IabResult result,
						Inventory inventory) {

					// Cleared here and set again for the nested consumeAsync, which goes straight
					// to the helper and so is not checked against the guard.
					mAsyncInProgress = false;
					if (mHelper == null) {
						listener.onError(new VirtualStoreException(9));
						return;
					}

					// Three outcomes: a failed query reports its response code, an empty inventory
					// ends with no listener call at all, and otherwise all purchases are consumed.
					if (result.isFailure()) {
						BITracker
								.trackPurchaseErrorEvent(
										LOGGER_STEP3,
										VirtualStoreException
												.getVirtualStoreExceptionMessage(result
														.getResponse()), null);
						listener.onError(new VirtualStoreException(result
								.getResponse()));
					} else if (inventory.getAllPurchases() == null
							|| inventory.getAllPurchases().isEmpty()) {
						// No pending purchases
					} else {
						// Consume all pending items
						mAsyncInProgress = true;
						mHelper.consumeAsync(
								inventory.getAllPurchases(),
								new IabHelper.OnConsumeMultiFinishedListener() {

									@Override
									public void onConsumeMultiFinished(
											List<Purchase> purchases,
											List<IabResult> results) {
										mAsyncInProgress = false;
										boolean error = false;
										// Any single failed consume turns the whole batch into
										// error 10, even if other items were consumed.
										for (IabResult result : results) {
											if (result.isFailure()) {
												error = true;
											}
										}

										if (!error) {
											// Each consumed sku is tracked with its order id; null
											// entries are skipped.
											for (Purchase purchase : purchases) {
												if (purchase != null)
													BITracker
															.trackPurchaseInfoEvent(
																	LOGGER_STEP3,
																	LOGGER_SUCCES_CONSUMED_PENDING_SKU
																			+ purchase
																					.getSku(),
																	purchase.getOrderId(),
																	null);
											}

											listener.onConsumed(purchases);
										} else {
											BITracker
													.trackPurchaseErrorEvent(
															LOGGER_STEP3,
															VirtualStoreException
																	.getVirtualStoreExceptionMessage(10),
															null);

											listener.onError(new VirtualStoreException(10));
										}

									}
								});
					}
				}
			});
		}
	}

	/**
	 * Fetches the purchases the user currently owns, without product details, and passes them to
	 * onResponse; guards as in consumeItemsIfNeeded.
	 */
	public void getInventory(
			final VirtualStoreResponseListener<List<Purchase>> listener) {
		if (listener != null) {
			if (mAsyncInProgress) {
				listener.onError(new VirtualStoreException(8));
				return;
			}

			if (!mIsInitialized) {
				listener.onError(new VirtualStoreException(6));
				return;
			}

			if (mHelper == null) {
				listener.onError(new VirtualStoreException(9));
				return;
			}

			mAsyncInProgress = true;
			mHelper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {

				@Override
				public void onQueryInventoryFinished(IabResult result,
						Inventory inv) {

					mAsyncInProgress = false;
					if (mHelper == null) {
						listener.onError(new VirtualStoreException(9));
					} else if (result.isFailure()) {

						BITracker
								.trackPurchaseErrorEvent(
										LOGGER_STEP1,
										VirtualStoreException
												.getVirtualStoreExceptionMessage(result
														.getResponse()), null);
						listener.onError(new VirtualStoreException(result
								.getResponse()));
					} else {
						// All items purchased
						BITracker.trackPurchaseInfoEvent(LOGGER_STEP1,
								result.getMessage(), null);
						listener.onResponse(inv.getAllPurchases());
					}
				}
			});
		}
	}

	/**
	 * @param activity
	 * @param sku
	 * @param isSuscription
	 *            true to purchase a subscription, false for an in-app item
	 * @param listener
	 */
	public void purchaseItem(final Activity activity, final String sku,
			boolean isSuscription, final String uuid,
			final VirtualStorePurchaseListener listener) {

		if (listener != null) {
			if (mAsyncInProgress) {
				listener.onError(new VirtualStoreException(8));
				return;
			}

			if (!mIsInitialized) {
				listener.onError(new VirtualStoreException(6));
				return;
			}

			if (mHelper == null) {
				listener.onError(new VirtualStoreException(9));
				return;
			}

			// The signed-in user id is sent as the developer payload, and verifyDeveloperPayload
			// compares it again when the purchase returns.
			String payload = AuthDataStore.INSTANCE.getUserId(mContext);

			IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {

				@Override
				public void onIabPurchaseFinished(final IabResult result,
						final Purchase purchase) {
					// Cleared before anything else so the consumeItem call below passes its busy
					// guard; otherwise that call would fail with error 8.
					mAsyncInProgress = false;
					if (mHelper == null) {
						listener.onError(new VirtualStoreException(9));

					} else if (result.isCanceled()) {
						// This branch is tested before isFailure, so a user cancel goes to
						// onCanceled rather than onError; both the cancel message and the flow end
						// are tracked.
						BITracker.trackPurchaseInfoEvent(LOGGER_STEP3,
								result.getMessage(), uuid);
						BITracker.trackPurchaseInfoEvent(LOGGER_STEP3,
								LOGGER_PURCHASE_FLOW_ENDED, uuid);
						listener.onCanceled();
					} else if ((result.isFailure())) {
						BITracker
								.trackPurchaseErrorEvent(
										LOGGER_STEP3,
										VirtualStoreException
												.getVirtualStoreExceptionMessage(result
														.getResponse()), null);
						listener.onError(new VirtualStoreException(result
								.getResponse()));
					} else if (purchase != null
							&& verifyDeveloperPayload(purchase)) {

						// The SDK purchase carries the sku, the JSON receipt and the client id,
						// and reaches the listener only after the Play purchase is consumed.
						final com.microsoft.mdp.sdk.model.purchases.Purchase mdpPurchase = new com.microsoft.mdp.sdk.model.purchases.Purchase();
						mdpPurchase.setIdProduct(purchase.getSku());
						mdpPurchase.setReceipt(buildReceipt(mContext,
								purchase, uuid));
						mdpPurchase.setIdClient(ContextExtensionsKt
								.getClientId(mContext));

						// If consumption fails, the listener gets the consume error and no SDK
						// purchase.
						consumeItem(purchase, uuid,
								new VirtualStoreConsumeListener() {

									@Override
									public void onError(
											VirtualStoreException ex) {
										BITracker
												.trackPurchaseErrorEvent(
														LOGGER_STEP3,
														ex.getMessage(),
														purchase.getOrderId(),
														uuid,
														Utils.getRootStackTrace(ex));
										BITracker
												.trackPurchaseInfoEvent(
														LOGGER_STEP3,
														LOGGER_PURCHASE_FLOW_ENDED,
														purchase.getOrderId(),
														uuid);

										listener.onError(ex);

									}

									@Override
									public void onConsumed(
											List<Purchase> purchases) {
										BITracker
												.trackPurchaseInfoEvent(
														LOGGER_STEP3,
														result.getMessage(),
														purchase.getOrderId(),
														uuid);
										BITracker
												.trackPurchaseInfoEvent(
														LOGGER_STEP3,
														LOGGER_PURCHASE_FLOW_ENDED,
														purchase.getOrderId(),
														uuid);

										// The Play order id is passed as the external purchase id.
										listener.onPurchaseFinished(
												mdpPurchase,
												purchase.getOrderId());

									}
								});

					} else {
						// Reached when the result succeeded but the purchase is null or its
						// payload does not match the current user id; the error is built from the
						// result's response code.
						BITracker
								.trackPurchaseErrorEvent(
										LOGGER_STEP3,
										VirtualStoreException
												.getVirtualStoreExceptionMessage(result
														.getResponse()), null);
						listener.onError(new VirtualStoreException(result
								.getResponse()));
					}
				}
			};

			// Start purchase flow
			mAsyncInProgress = true;
			BITracker.trackPurchaseInfoEvent(LOGGER_STEP3,
					LOGGER_PURCHASE_FLOW_STARTED, uuid);
			// The item type is "subs" or "inapp". RC_REQUEST tags the activity result, which
			// onActivityResult must forward to the helper for this flow to finish.
			mHelper.launchPurchaseFlow(activity, sku,
					isSuscription ? "subs" : "inapp", RC_REQUEST,
					purchaseFinishedListener, payload);
		}
	}

	/**
	 * Consumes the given purchases in one batch, with the same guards. The success path passes the
	 * list from the helper callback, whose parameter shadows this argument.
	 */
	public void consumeItems(final List<Purchase> purchases,
			final VirtualStoreConsumeListener listener) {

		if (listener != null) {
			if (mAsyncInProgress) {
				listener.onError(new VirtualStoreException(8));
				return;
			}

			if (!mIsInitialized) {
				listener.onError(new VirtualStoreException(6));
				return;
			}

			if (mHelper == null) {
				listener.onError(new VirtualStoreException(9));
				return;
			}

			// Consume all pending items
			mAsyncInProgress = true;
			mHelper.consumeAsync(purchases, new IabHelper.OnConsumeMultiFinishedListener() {

				@Override
				public void onConsumeMultiFinished(List<Purchase> purchases,
						List<IabResult> results) {
					mAsyncInProgress = false;
					boolean error = false;
					// One failed result turns the whole batch into error 10; no per-item outcome
					// reaches the listener.
					for (IabResult result : results) {
						if (result.isFailure())
							error = true;
					}

					if (!error) {
						listener.onConsumed(purchases);
					} else {
						BITracker.trackPurchaseErrorEvent(LOGGER_STEP3,
								VirtualStoreException
										.getVirtualStoreExceptionMessage(10),
								null);

						listener.onError(new VirtualStoreException(10));
					}

				}
			});
		}
	}

	/**
	 * Queries product details for skus (the true flag asks the helper for details) and returns
	 * them keyed by sku.
	 */
	public void getPurchasesInfo(final List<String> skus, final String uuid,
			final VirtualStoreResponseListener<Map<String, SkuDetails>> listener) {
		if (listener != null) {
			if (mAsyncInProgress) {
				listener.onError(new VirtualStoreException(8));
				return;
			}

			if (!mIsInitialized) {
				listener.onError(new VirtualStoreException(6));
				return;
			}

			if (mHelper == null) {
				listener.onError(new VirtualStoreException(9));
				return;
			}

			mAsyncInProgress = true;
			mHelper.queryInventoryAsync(true, skus,
					new IabHelper.QueryInventoryFinishedListener() {

						@Override
						public void onQueryInventoryFinished(IabResult result,
								Inventory inv) {
							mAsyncInProgress = false;
							if (mHelper == null) {
								listener.onError(new VirtualStoreException(9));
							} else if (result.isFailure()) {
								BITracker
										.trackPurchaseErrorEvent(
												LOGGER_STEP1,
												VirtualStoreException
														.getVirtualStoreExceptionMessage(result
																.getResponse()),
												null);
								listener.onError(new VirtualStoreException(
										result.getResponse()));
							} else {

								Map<String, SkuDetails> items = new HashMap<String, SkuDetails>();
								// The map gets one key per requested sku, so duplicates collapse:
								// skus [a, b, a] give a map with keys a and b.
								for (String sku : skus) {
									SkuDetails skuDetail = inv
											.getSkuDetails(sku);
									items.put(sku, skuDetail);
								}

								BITracker.trackPurchaseInfoEvent(LOGGER_STEP1,
										result.getMessage(), uuid);
								listener.onResponse(items);
							}
						}
					});
		}
	}

	/**
	 * Consumes one purchase and reports it as a one-element list; purchaseItem calls it from its
	 * callback right after clearing the busy flag.
	 */
	public void consumeItem(final Purchase purchase, final String uuid,
			final VirtualStoreConsumeListener listener) {
		if (listener != null) {
			if (mAsyncInProgress) {
				listener.onError(new VirtualStoreException(8));
				return;
			}

			if (!mIsInitialized) {
				listener.onError(new VirtualStoreException(6));
				return;
			}

			if (mHelper == null) {
				listener.onError(new VirtualStoreException(9));
				return;
			}

			mAsyncInProgress = true;
			mHelper.consumeAsync(
					purchase,
					new IabHelper.OnConsumeFinishedListener() {

						@Override
						public void onConsumeFinished(Purchase purchase,
								IabResult result) {
							mAsyncInProgress = false;
							// Failure and success are both tracked with the purchase's order id
							// and uuid.
							if (result.isFailure()) {

								BITracker
										.trackPurchaseErrorEvent(
												LOGGER_STEP3,
												VirtualStoreException
														.getVirtualStoreExceptionMessage(result
																.getResponse()),
												purchase.getOrderId(), uuid);

								listener.onError(new VirtualStoreException(
										result.getResponse()));
							} else {

								BITracker.trackPurchaseInfoEvent(LOGGER_STEP3,
										result.getMessage(),
										purchase.getOrderId(), uuid);
								listener.onConsumed(Collections
										.singletonList(purchase));
							}

						}
					});
		}
	}

	/** Verifies the developer payload of a purchase. */
	private boolean verifyDeveloperPayload(Purchase p) {
		// True only when p is non-null and its payload equals the user id stored now, so a user
		// change between launch and result fails the check.
		return p != null
				&& AuthDataStore.INSTANCE.getUserId(mContext).equals(
						p.getDeveloperPayload());
	}

	/**
	 * Must be called from the host activity's onActivityResult. It returns true only when the
	 * helper handled this result, so false means the activity should handle it itself.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		return (mHelper != null && mHelper.handleActivityResult(requestCode,
				resultCode, data));
	}

	/**
	 * Disposes the helper, but the singleton stays in place, so getInstance keeps returning this
	 * instance.
	 */
	public void finishVirtualStoreHandler() {
		if (mHelper != null)
			mHelper.dispose();
	}

	/**
	 * Builds a JSON receipt from a fixed RESPONSE_CODE 0 plus the purchase's raw JSON and
	 * signature, e.g.
	 * {"RESPONSE_CODE":0,"INAPP_PURCHASE_DATA":"...","INAPP_DATA_SIGNATURE":"..."}. If a put
	 * throws, the error is tracked and the object as filled so far is returned.
	 */
	public static String buildReceipt(Context ctx, Purchase purchase,
			String uuid) {
		JSONObject mdpReceipt = new JSONObject();
		try {
			mdpReceipt.put("RESPONSE_CODE", 0);
			mdpReceipt.put("INAPP_PURCHASE_DATA", purchase.getOriginalJson());
			mdpReceipt.put("INAPP_DATA_SIGNATURE", purchase.getSignature());

		} catch (JSONException e) {
			BITracker.trackPurchaseErrorEvent(LOGGER_STEP3,
					"Receipt build error", purchase.getOrderId(), uuid,
					Utils.getRootStackTrace(e));
		}

		return mdpReceipt.toString();
	}

	/**
	 * The mail is started only after the user taps OK on the dialog.
	 */
	public static void showPurchaseErrorDialogAndSendMail(final Context ctx) {
		Utils.showDialog(ctx, Utils.getResource(ctx, "PurchaseError"),
				Utils.getResource(ctx, "OK"), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						sendPendingPurchasesInfoMail(ctx);
					}
				});
	}

	/**
	 * Builds a mail intent to the configured contact address, with empty subject and body and the
	 * pending purchases file attached.
	 */
	public static void sendPendingPurchasesInfoMail(final Context ctx) {
		final Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("message/rfc822");
		emailIntent.putExtra(
				Intent.EXTRA_EMAIL,
				new String[] { AppConfigurationHandler.getInstance()
						.getRealMadridContactEmail() });
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
		emailIntent.putExtra(Intent.EXTRA_TEXT, "");

		File txtFile = buildFileWithPendingPurchases(ctx);

		// Nothing is started when the file could not be created.
		if (txtFile != null) {
			emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(txtFile));
			ctx.startActivity(emailIntent);
		}

	}

	/**
	 * Returns null only when createTempFile itself threw; a write failure after creation still
	 * returns the file. createTempFile adds a unique part to the prefix, so each call makes a new
	 * file.
	 */
	private static File buildFileWithPendingPurchases(Context c) {

		File txtFile = null;
		try {
			String fileName = "androidPendingPurchases";

			txtFile = File.createTempFile(fileName, ".txt",
					 c.getExternalCacheDir());

			// Write user id at start of file, then one receipt per line
			FileWriter fw = new FileWriter(txtFile);
			fw.append("UserId: " + AuthDataStore.INSTANCE.getUserId(c));
			fw.append("\n");
			// Receipts come from the pending purchases stored by SettingsHandler.
			List<com.microsoft.mdp.sdk.model.purchases.Purchase> pendingPurchases = SettingsHandler
					.getPendingPurchases(c);
			for (com.microsoft.mdp.sdk.model.purchases.Purchase purchase : pendingPurchases) {
				fw.append(purchase.getReceipt());
				fw.append("\n");
			}

			fw.flush();
			fw.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		return txtFile;
	}

	/**
	 * Thin wrapper over BITracker.trackPurchaseInfoEvent for callers outside this class.
	 */
	public static void trackInfoEvent(final Context ctx, String logger,
			String message, String uuid) {
		BITracker.trackPurchaseInfoEvent(logger, message, uuid);
	}

	public static void trackInfoEvent(final Context ctx, String logger,
			String message, String uuid, String purchaseId) {
		// BITracker takes purchaseId before uuid, the reverse of this method's parameter order.
		BITracker.trackPurchaseInfoEvent(logger, message, purchaseId, uuid);
	}
}
