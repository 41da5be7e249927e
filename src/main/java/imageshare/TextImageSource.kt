/*
 * Contract for turning an image URL and a text into an Observable of String.
 */
package imageshare

import io.reactivex.Observable

interface TextImageSource {
    fun renderTextImage(url: String, text: String): Observable<String>
}
