/*
 * Id, title and image URL of a transfer's source, with the same fields as AccountHeader.Default.
 */
package app.transfers2

import com.torrevik.data.models.Id

data class TransferMetaFrom(val id: Id, val title: String, val imageUrl: String)
