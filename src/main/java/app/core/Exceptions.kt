package app.core

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Reports a caught exception that the app carries on after; it goes to the error log.
 */
fun logException(throwable: Throwable) {
    // The message is the throwable's toString; the throwable goes along for its stack.
    AppLogger.INSTANCE.errorWithThrowable("Exception", throwable.toString(), throwable)
}

fun Context.showToast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, resId, duration).show()
}

/**
 * The region is the fake one set in the developer screen while debug mode is on, else the
 * device's; only mainland China (CN) counts.
 */
fun isChineseRegion(context: Context): Boolean {
    val region = if (DebugSettings.INSTANCE.isDebug) {
        DebugSettings.INSTANCE.fakeRegion
    } else {
        // The first configured locale; an empty country never matches CN.
        context.resources.configuration.locales[0].country
    }
    // Case is ignored, so a fake region "cn" counts too.
    return region.equals("CN", ignoreCase = true)
}

/**
 * The file path behind a picked image: a file Uri gives its own path, a content Uri the path that
 * its provider stores in the DATA column; null when there is none.
 */
fun getPath(context: Context, uri: Uri): String? {
    if (ContentResolver.SCHEME_FILE == uri.scheme) {
        return uri.path
    }
    // A null cursor, no row or a null DATA value all end in null.
    context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            return cursor.getString(0)
        }
    }
    return null
}
