/*
 * Context shortcuts for reading the font scale, getting a LayoutInflater and looking up package
 * info on any API level.
 */
package app.ui

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater

fun Context.getFontScale(): Float = resources.configuration.fontScale

@Suppress("DEPRECATION")
fun Context.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // API 33 and later take the flags wrapped in PackageInfoFlags. Both branches throw
        // NameNotFoundException for an unknown package.
        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        packageManager.getPackageInfo(packageName, flags)
    }

fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)
