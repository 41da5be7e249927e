/*
 * Builds Facebook Graph POST requests that upload an image to me/staging_resources. uploadImageUri
 * sends file Uris through uploadImageFile, which opens a read-only descriptor. It wraps content
 * Uris directly and throws for any other scheme. Both methods only build and return the
 * GraphRequest, so the caller must still run it.
 */
package app.imageupload

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor

import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod

import com.facebook.internal.Utility

import java.io.File
import java.io.FileNotFoundException

object ImageUploader {
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun uploadImageUri(accessToken: AccessToken?, imageUri: Uri, callback: GraphRequest.Callback?): GraphRequest {
        val path = imageUri.path
        // The File branch needs a non-null path; otherwise the Uri itself is sent, or a
        // FacebookException is thrown when Utility.isContentUri rejects it.
        if (Utility.isFileUri(imageUri) && path != null) {
            return uploadImageFile(accessToken, File(path), callback)
        } else if (!Utility.isContentUri(imageUri)) {
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        } else {
            // The MIME type is always image/png, whatever the image's real format.
            val resourceWithMimeType = GraphRequest.ParcelableResourceWithMimeType<Uri>(imageUri, "image/png")
            val parameters = Bundle(1)
            // Both upload paths use the same single "file" parameter, so they send the same
            // request shape.
            parameters.putParcelable("file", resourceWithMimeType)
            return GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
        }
    }

    /**
     * ParcelFileDescriptor.open throws FileNotFoundException when the file cannot be opened. The
     * descriptor is given to the request and is not closed here.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun uploadImageFile(accessToken: AccessToken?, file: File?, callback: GraphRequest.Callback?): GraphRequest {
        // Opened read-only
        val descriptor = ParcelFileDescriptor.open(file, 268435456)
        val resourceWithMimeType = GraphRequest.ParcelableResourceWithMimeType<ParcelFileDescriptor>(descriptor, "image/png")
        val parameters = Bundle(1)
        parameters.putParcelable("file", resourceWithMimeType)
        return GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
    }
}
