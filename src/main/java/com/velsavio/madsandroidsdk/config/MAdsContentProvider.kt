/*
 * Uses the content provider's creation during app startup as a hook to register an ActivityTracker
 * on the Application. It serves no data: getType, insert and query return null, and update and
 * delete report zero rows.
 */
package com.velsavio.madsandroidsdk.config

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log

class MAdsContentProvider : ContentProvider() {

    /**
     * One tracker per provider instance, registered once from onCreate.
     */
    private val activityTracker = ActivityTracker()

    override fun onCreate(): Boolean {
        context?.applicationContext?.let {
            // Lifecycle callbacks can only be registered on an Application, so if the application
            // context is null or of another type the tracker is never attached.
            if (it is Application) {
                it.registerActivityLifecycleCallbacks(activityTracker)
                Log.d("MAdsSDK", "MAds SDK - Setting Activity Lifecycle Listener")
            }
        }

        // Returns true even when registration was skipped, so the provider always reports that it
        // loaded.
        return true
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }
}
