package app.ads.support

import android.content.Context
import android.content.res.Configuration
import java.util.Locale
import tw.qrcode.banner.teacapps.barcodescanner.R

/**
 * The languages the app offers; the first, "auto", follows the device.
 */
fun getSupportedLanguages(): Array<String> = arrayOf("auto", "en", "zh-CN", "zh-TW")

fun getSavedLanguage(): String = Preferences.INSTANCE.language

fun saveLanguage(language: String) {
    Preferences.INSTANCE.setLanguage(language)
}

/**
 * Tags use hyphens, so "zh-TW" gives language zh and region TW.
 */
fun toLocale(language: String): Locale = Locale.forLanguageTag(language)

/**
 * A language is named in its own locale, so "zh-TW" shows in Chinese whatever the current
 * language.
 */
fun getLanguageDisplayName(context: Context, language: String): String =
    if (language == "auto") context.getString(R.string.cx_follow_system)
    else toLocale(language).let { it.getDisplayName(it) }

/**
 * Changes only the process default; initialize is what applies it to the resources.
 */
fun setLocale(locale: Locale) {
    Locale.setDefault(locale)
}

/**
 * Applies the default locale to the application's resources, so screens opened from now on show
 * the chosen language.
 */
fun initialize() {
    // Without an application context there is nothing to update.
    val resources = (AdManager.getAppContext() ?: return).resources
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(Locale.getDefault())
    resources.updateConfiguration(configuration, resources.displayMetrics)
}
