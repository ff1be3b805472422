package com.weldevik.harvestmarket.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat

/**
 * The device's last known location, read once through LocationManager when built.
 */
class LocationTrack(activity: Activity) {

    /**
     * The newest fix among the enabled providers; null without a location permission or a fix.
     */
    val location: Location? = lastKnownLocation(activity)

    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(activity: Activity): Location? {
        val fine = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (fine != PackageManager.PERMISSION_GRANTED && coarse != PackageManager.PERMISSION_GRANTED) return null
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.getProviders(true)
            // With only the coarse permission a provider may refuse (SecurityException); it is skipped.
            .mapNotNull { provider -> runCatching { locationManager.getLastKnownLocation(provider) }.getOrNull() }
            .maxByOrNull { it.time }
    }
}
