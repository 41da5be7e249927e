/*
 * Routes the results of the camera, gallery, crop and web-image flows to an ImageCaptureCallback,
 * and supplies the file that the camera writes into. createFile returns a lazy Observable. On
 * subscription it makes a temp .jpg, stores its Uri in fileUri and emits the file once. When
 * request code 4 later comes back, onActivityResult passes that stored Uri to onCameraCaptured, so
 * a createFile subscription must come before that result. saveState and restoreState carry fileUri
 * across Activity recreation under a single Bundle key.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.goals4.FileUtils;
import app.imagesearch.ImageSelectorSheet.FileProvider2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.IOException;

public class ImageCaptureHandler implements FileProvider2 {

    /**
     * Only createTempImage and restoreState set this. It is null until one of them runs, and in
     * that case onCameraCaptured receives null.
     */
    private Uri fileUri;

    public interface ImageCaptureCallback {
        void onCameraCaptured(Uri fileUri);
        void onGalleryPicked(Uri fileUri);
        void onCropped(Uri data);
        void onWebImageUrl(String webImageUrl);
    }

    private final ImageCaptureCallback callback;

    public ImageCaptureHandler(ImageCaptureCallback callback) {
        this.callback = callback;
    }

    /**
     * Request codes 1 and 3 pass data.getData(), 2 passes a string extra, and 4 passes the stored
     * fileUri instead of anything from data. Any other code falls through silently. Codes 1, 2 and
     * 3 dereference data, so a null Intent for them throws NullPointerException.
     */
    private void dispatchResult(Context context, int requestCode, Intent data) {
        switch (requestCode) {
            case 4:
                // the camera wrote into the temp file created in createFile
                callback.onCameraCaptured(fileUri);
                break;
            case 1:
                callback.onGalleryPicked(data.getData());
                break;
            case 3:
                callback.onCropped(data.getData());
                break;
            case 2:
                callback.onWebImageUrl(data.getStringExtra("com.torrevik.webImageUrl"));
                break;
        }
    }

    /**
     * Each subscription creates a new file and overwrites fileUri, so only the newest file is
     * reported. An IOException goes to onError instead of escaping.
     */
    private void createTempImage(Context context, ObservableEmitter<File> emitter) {
        try {
            File tempFile = FileUtils.createTempFile(context, "temp_image", ".jpg", true);
            fileUri = Uri.fromFile(tempFile);
            emitter.onNext(tempFile);
            emitter.onComplete();
        } catch (IOException e) {
            emitter.onError(e);
        }
    }

    @Override
    public Observable<File> createFile(Context context) {
        // Observable.create defers createTempImage until subscription, and it runs again for every
        // subscriber.
        return Observable.create(emitter -> createTempImage(context, emitter));
    }

    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as RESULT_CANCELED, is dropped without a callback,
        // and fileUri is left as it was.
        if (resultCode == Activity.RESULT_OK) {
            dispatchResult(context, requestCode, data);
        }
    }

    public void saveState(Bundle saveInstanceState) {
        // A null fileUri is stored as null under the key.
        saveInstanceState.putParcelable("com.torrevik.FileUri", fileUri);
    }

    public void restoreState(Bundle savedInstanceState) {
        // If the key is absent, getParcelable yields null, which clears fileUri.
        fileUri = savedInstanceState.getParcelable("com.torrevik.FileUri");
    }

}
