/*
 * Handles the Firebase App Indexing update broadcast by queuing AppIndexingUpdateService work; any
 * other action or a null intent is ignored.
 */
package com.torrevik.integrations.firebase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class QAppIndexingUpdateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null && "com.google.firebase.appindexing.UPDATE_INDEX" == intent.action) {
            AppIndexingUpdateService.enqueueWork(context)
        }
    }
}
