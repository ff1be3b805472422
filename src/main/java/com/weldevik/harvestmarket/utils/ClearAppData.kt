package com.weldevik.harvestmarket.utils

import android.content.Context
import com.weldevik.harvestmarket.storage.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

object ClearAppData {

    /**
     * Empties every table of the local database, generic_products too (MainActivity reloads those
     * from the config). Preferences are left to the caller. Room refuses the main thread, where the
     * callers are, so the wipe runs on IO while the caller waits: what it stores next lands after
     * the wipe.
     */
    fun wipeAllData(context: Context) = runBlocking(Dispatchers.IO) {
        AppDatabase.getDatabase(context).clearAllTables()
    }
}
