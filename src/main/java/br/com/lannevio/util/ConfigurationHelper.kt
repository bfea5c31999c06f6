package br.com.lannevio.util

object ConfigurationHelper {

    @JvmStatic
    val isOta: Boolean
        get() = false

    private val prodConfigurationKey: String
        get() = "".ifBlank { defaultProdConfigurationKey }

    private val otaConfigurationKey: String
        get() = "".ifBlank { defaultOtaConfigurationKey }

    private val defaultProdConfigurationKey: String
        get() = "br.com.lannevio.appai"

    /**
     * Gives "br.com.lannevio.appai.ota".
     */
    private val defaultOtaConfigurationKey: String
        get() = defaultProdConfigurationKey.plus(".ota")

    /**
     * isOta always returns false, so this currently yields the prod key.
     */
    @JvmStatic
    val configurationKey: String
        get() = if (isOta) otaConfigurationKey else prodConfigurationKey

}
