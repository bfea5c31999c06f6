/*
 * Chooses a configuration key from a build flag: OTA builds get the OTA key and all others get the
 * prod key, each taken from BuildConfig with a built-in default as fallback.
 */
package br.com.lannevio.util

import com.bradebex.mobile.BuildConfig

object ConfigurationHelper {

    @JvmStatic
    val isOta: Boolean
        get() = BuildConfig.OTA

    /**
     * A blank or whitespace-only BuildConfig value falls back to the default, so an empty build
     * field still yields a usable key.
     */
    private val prodConfigurationKey: String
        get() = BuildConfig.CONFIGURATION_KEY_PROD.ifBlank { defaultProdConfigurationKey }

    private val otaConfigurationKey: String
        get() = BuildConfig.CONFIGURATION_KEY_OTA.ifBlank { defaultOtaConfigurationKey }

    private val defaultProdConfigurationKey: String
        get() = "br.com.lannevio.appai"

    /**
     * Gives "br.com.lannevio.appai.ota".
     */
    private val defaultOtaConfigurationKey: String
        get() = defaultProdConfigurationKey.plus(".ota")

    /**
     * BuildConfig.OTA is false, so this currently yields the prod key.
     */
    @JvmStatic
    val configurationKey: String
        get() = if (isOta) otaConfigurationKey else prodConfigurationKey

}
