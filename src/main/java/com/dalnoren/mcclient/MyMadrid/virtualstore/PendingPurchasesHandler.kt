/*
 * Writes the user id and then each pending purchase's receipt, one per line, to a temporary text
 * file. It then opens a mail to the configured contact address with that file attached. If
 * creating or writing the file throws, no file is produced and no mail is opened.
 */
package com.dalnoren.mcclient.MyMadrid.virtualstore

import android.content.Context
import android.net.Uri

import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.mailTo
import com.microsoft.mdp.sdk.model.purchases.Purchase

import java.io.File
import java.io.FileWriter

object PendingPurchasesHandler {
    private const val PENDING_PURCHASES_FILE_NAME = "androidPendingPurchases"
    private const val PENDING_PURCHASES_FILE_EXT = ".txt"

    fun sendPendingPurchasesInfoMail(context: Context, purchases: List<Purchase>) {
        val pendingPurchasesFile = buildFileWithPendingPurchases(context, purchases)
        // A null file means file creation or writing threw, so the mail step is skipped without
        // any error being reported.
        if (pendingPurchasesFile != null) {
            val memberServiceEmail = AppConfigurationHandler.getInstance().realMadridContactEmail
            context.mailTo(
                    email = memberServiceEmail,
                    stream = Uri.fromFile(pendingPurchasesFile))
        }
    }

    private fun buildFileWithPendingPurchases(
            context: Context,
            purchases: List<Purchase>): File? = runCatching {
        // createTempFile inserts a generated unique part between the prefix and the suffix, so
        // repeated calls do not overwrite earlier files.
        val file = File.createTempFile(
                PENDING_PURCHASES_FILE_NAME,
                PENDING_PURCHASES_FILE_EXT,
                context.externalCacheDir)

        // use closes the writer even if an append throws, so the content is flushed before the
        // file is returned.
        FileWriter(file).use { out ->
            out.append("UserId: ${AuthDataStore.getUserId(context)}")
            out.append("\n")
            for (purchase in purchases) {
                out.append(purchase.receipt)
                out.append("\n")
            }
        }
        file
    }.getOrNull()
}
