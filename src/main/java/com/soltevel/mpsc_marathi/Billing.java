/*
 * Runs the premium purchase and restores premium from earlier purchases. A tap on the buy button
 * opens a billing connection, looks up the single in-app product and launches the store's purchase
 * flow. Results of that flow arrive in the listener built in onCreate. That listener and
 * getPurchaseDetails both pass each purchase to handlePurchase, which acknowledges it when needed,
 * then writes the premium file and sets Options.mIsPremium. Every step answers through a billing
 * callback, so the premium file is the lasting record that ActivateKey checks.
 */
package com.soltevel.mpsc_marathi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Sells premium (no ads, no coin counter) through the store's billing library.
 */
public class Billing extends Activity {
    public static String LOG_TAG = "Billing";
    /**
     * Written in the files dir once premium is bought; ActivateKey checks it.
     */
    public static final String PREMIUM_FILE = "PREMIUM";
    /**
     * The store product id that the query asks for; a purchase must list it before premium is
     * granted.
     */
    public static final String PREMIUM_PRODUCT = "premium_upgrade";

    /**
     * Built in onCreate and ended in onDestroy; startPurchase starts its connection on each tap of
     * the buy button.
     */
    private BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing);

        // Purchases made through launchBillingFlow arrive here. Only an OK code with a non-null
        // list grants anything; a user cancel is silent, and any other code shows a failure toast.
        billingClient = newClient(this, new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (Purchase purchase : purchases) {
                        // billingClient is read when the callback runs, after onCreate has
                        // assigned it.
                        handlePurchase(Billing.this, billingClient, purchase);
                    }
                } else if (result.getResponseCode() != BillingClient.BillingResponseCode.USER_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Purchase failed, try again later", Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.bBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPurchase();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Ends the connection that startPurchase opened before the activity goes away.
        billingClient.endConnection();
        super.onDestroy();
    }

    private void startPurchase() {
        // Each step waits on the callback before it: connect, then query the product, then launch
        // the flow. A failure at either of the first two steps shows the not-available toast.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Log.w(LOG_TAG, "startPurchase: billing setup answered " + result.getResponseCode());
                    showNotAvailable();
                    return;
                }
                // Asks only for PREMIUM_PRODUCT, as a one-time in-app product.
                QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                        .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(PREMIUM_PRODUCT)
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build()))
                        .build();
                billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> details) {
                        // An OK answer with an empty list also ends here, since there is nothing
                        // to sell.
                        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || details.isEmpty()) {
                            showNotAvailable();
                            return;
                        }
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(Collections.singletonList(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(details.get(0)).build()))
                                .build();
                        // Only the first detail is sold, and the outcome arrives in the listener
                        // set in onCreate, not here.
                        billingClient.launchBillingFlow(Billing.this, flowParams);
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only logged; the next tap on buy starts a connection again.
                Log.w(LOG_TAG, "startPurchase: billing service disconnected");
            }
        });
    }

    private void showNotAvailable() {
        // The toast goes through runOnUiThread, so it shows whatever thread the billing callback
        // runs on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "Buying is not available now, try again later", Toast.LENGTH_LONG).show();
            }
        });
    }

    private static BillingClient newClient(Context context, PurchasesUpdatedListener listener) {
        // Every client built here enables pending purchases; handlePurchase later skips those,
        // because their state is not PURCHASED.
        return BillingClient.newBuilder(context).setListener(listener).enablePendingPurchases().build();
    }

    /**
     * Restores premium from the in-app purchases that the store reports; with no store it changes
     * nothing.
     */
    public static void getPurchaseDetails(final Activity activity) {
        // The update listener is empty because this client only queries existing purchases and
        // never launches a flow.
        final BillingClient client = newClient(activity, new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
            }
        });
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Log.w(LOG_TAG, "getPurchaseDetails: billing setup answered " + result.getResponseCode());
                    return;
                }
                // Asks for the in-app purchases the store already holds, and sends each one
                // through handlePurchase, so a restore also acknowledges any purchase not yet
                // acknowledged.
                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
                        // On any other code nothing changes, so an existing premium file stays as
                        // it is.
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            for (Purchase purchase : purchases) {
                                handlePurchase(activity, client, purchase);
                            }
                        }
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.w(LOG_TAG, "getPurchaseDetails: billing service disconnected");
            }
        });
    }

    /**
     * A purchased premium is acknowledged to the store if need be, then written to the premium file.
     */
    private static void handlePurchase(final Context context, BillingClient client, final Purchase purchase) {
        // Pending or other states, and purchases of other products, are ignored, so nothing is
        // written for them.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED
                || !purchase.getProducts().contains(PREMIUM_PRODUCT)) {
            return;
        }
        // An already acknowledged purchase is written straight away, with no second
        // acknowledgement.
        if (purchase.isAcknowledged()) {
            writePremiumFile(context, purchase);
            return;
        }
        // Premium is granted only after the store answers OK to the acknowledgement. On any other
        // answer nothing is written, and the next getPurchaseDetails tries to acknowledge again.
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build(), new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    writePremiumFile(context, purchase);
                }
            }
        });
    }

    private static void writePremiumFile(Context context, Purchase purchase) {
        // MODE_PRIVATE replaces any earlier file. Its content is the purchase token, though
        // ActivateKey only checks that the file exists.
        try (FileOutputStream out = context.openFileOutput(PREMIUM_FILE, Context.MODE_PRIVATE)) {
            out.write(purchase.getPurchaseToken().getBytes());
            // Set only after the write succeeds, so the flag that LocalAds reads agrees with the
            // file.
            Options.mIsPremium = true;
        } catch (IOException e) {
            // A failed write leaves premium off for now; a later getPurchaseDetails can write the
            // file again.
            Log.e(LOG_TAG, "writePremiumFile: " + e);
        }
    }
}
