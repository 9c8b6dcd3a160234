@file:JvmName("SplashActivityKt")

package aani.brothers.iconchanger

/**
 * Log tag shared by SplashActivity; internal keeps it inside this module.
 */
internal const val TAG = "SplashActivity"
