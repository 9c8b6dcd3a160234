/*
 * Stand-in for the in-app billing wrapper, which no registry here serves: only the members the
 * subscription screens call. No billing service is rebuilt: it connects and answers unpaid, so a
 * subscribe never buys anything. Nothing in the app delivers a purchase or prices; only a test's
 * own call may, through the listeners it holds.
 */
package com.aemerse.iap

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

interface BillingClientConnectionListener {
    fun onConnected(status: Boolean, billingResponseCode: Int)
}

interface SubscriptionServiceListener {
    fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo)
    fun onPricesUpdated(iapKeyPrices: Map<String, DataWrappers.SkuDetails>)
    fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo)
}

class DataWrappers {
    data class PurchaseInfo(val sku: String)
    data class SkuDetails(val price: String?, val subscriptionPeriod: String?)
}

class IapConnector(
    context: Context,
    nonConsumableKeys: List<String>,
    consumableKeys: List<String>,
    subscriptionKeys: List<String>,
    key: String?,
    enableLogging: Boolean
) {
    private val handler = Handler(Looper.getMainLooper())
    val subscriptionListeners = mutableListOf<SubscriptionServiceListener>()

    /**
     * Reports a connection (billing response code 0, OK) on the main thread.
     */
    fun addBillingClientConnectionListener(listener: BillingClientConnectionListener) {
        handler.post { listener.onConnected(true, 0) }
    }

    fun addSubscriptionListener(listener: SubscriptionServiceListener) {
        subscriptionListeners.add(listener)
    }

    /**
     * Answers unpaid: there is no store to buy from, so no listener hears of a purchase.
     */
    fun subscribe(activity: Activity, sku: String) {
        Log.w("IapConnector", "subscribe($sku): no billing service, nothing bought")
    }

    fun destroy() {
        handler.removeCallbacksAndMessages(null)
        subscriptionListeners.clear()
    }
}
