/*
 * Stand-in for Google Mobile Ads, which no registry here serves. No ad network is reached: a
 * banner shows nothing.
 */
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        val BANNER = AdSize(320, 50)
    }
}

class LoadAdError(val code: Int, val message: String)

class AdView(context: Context) : FrameLayout(context) {
    var adSize: AdSize? = null
    var adUnitId: String? = null

    fun loadAd(request: AdRequest) {}
}
