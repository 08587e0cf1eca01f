/*
 * Holds ad settings for each placement, read from JSON by Gson through the keys in @SerializedName
 * and published to observers through a LiveData.
 */
package com.alvolor.sharevoice.speak.languages.audiofiles.sharing.remoteconfig

import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName
import j6.b_2

class RemoteConfiguration(application: Application) {
    lateinit var remoteClient : b_2
    val maxRetries = 10
    /**
     * Holds no value until settings are posted, so observers see nothing before that.
     */
    val settingsLiveData: MutableLiveData<RemoteAdSettings> = MutableLiveData()

    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor and any placement
     * key missing from the JSON keeps an empty RemoteAdDetails.
     */
    @Keep
    data class RemoteAdSettings(
        @SerializedName("app_open") val appOpen: RemoteAdDetails = RemoteAdDetails(),
        @SerializedName("splash_interstitial") val splashInterstitial: RemoteAdDetails = RemoteAdDetails(),
        @SerializedName("MainActivity2") val  mainActivity2Interstitial: RemoteAdDetails= RemoteAdDetails(),
        @SerializedName("splash_native") val splashNative: RemoteAdDetails= RemoteAdDetails(),
        @SerializedName("mainactivity2_native") val mainactivity2Native: RemoteAdDetails= RemoteAdDetails()
    )

    /**
     * When "value" is absent, it stays 1.
     */
    @Keep
    data class RemoteAdDetails(
        @SerializedName("value") val value: Int = 1
    )
}
