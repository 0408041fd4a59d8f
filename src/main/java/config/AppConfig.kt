package config

import com.google.gson.Gson
import com.tornevo.core.model.ConfigurationModel
import com.tornevo.core.utils.AppUtils

/**
 * The app's configuration from the server, kept in the app preferences so that it holds from one
 * start to the next. Nothing is loaded until the first answer arrives.
 */
object AppConfig {
    private const val KEY = "configuration"

    @JvmStatic
    fun getConfig(): ConfigurationModel? =
        AppUtils.getAppPreferences().getString(KEY, null)?.let { Gson().fromJson(it, ConfigurationModel::class.java) }

    @JvmStatic
    fun setConfig(config: ConfigurationModel) {
        AppUtils.getAppPreferences().edit().putString(KEY, Gson().toJson(config)).apply()
    }

    @JvmStatic
    fun isConfigLoaded(): Boolean = getConfig()?.basic != null

    @JvmStatic
    fun isAadhaarEnabled(): Boolean = "1" == getConfig()?.basic?.getENABLE_AADHAAR()

    @JvmStatic
    fun isAdvancePasswordValidation(): Boolean = "1" == getConfig()?.basic?.getADVANCE_PASSWORD_VALIDATION()
}
