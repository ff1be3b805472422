package com.weldevik.harvestmarket.models

/**
 * The "appVersion" object of the app-version response, kept in AppPreferences as it came.
 */
class AppVersionModel
