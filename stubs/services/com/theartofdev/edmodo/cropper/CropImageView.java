/*
 * Stand-in for CropImageView of com.theartofdev.edmodo's android-image-cropper, which the registry does not serve
 * (its served successor needs AndroidX versions newer than the rest of this build). It shows the image from a
 * URI, rotates it, and crops the largest centred square (fixed aspect ratio) or, without a fixed ratio, the
 * whole image; an OVAL crop shape keeps only the inscribed oval.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {
    public enum CropShape { RECTANGLE, OVAL }

    public enum Guidelines { OFF, ON_TOUCH, ON }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;
        private final Exception error;

        CropResult(Bitmap bitmap, Exception error) {
            this.bitmap = bitmap;
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Exception getError() {
            return error;
        }
    }

    private Bitmap source;
    private boolean fixedAspectRatio;
    private CropShape cropShape = CropShape.RECTANGLE;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private OnCropImageCompleteListener listener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setImageUriAsync(Uri uri) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // An image that can't be read leaves the view empty, and a crop gives no bitmap.
            }
            Bitmap loaded = bitmap;
            post(() -> show(loaded));
        }).start();
    }

    private void show(Bitmap bitmap) {
        source = bitmap;
        setImageBitmap(bitmap);
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
    }

    public Guidelines getGuidelines() {
        return guidelines;
    }

    /**
     * The value is only stored and returned and no guidelines are ever drawn, unlike the library's
     * view, which draws them over its crop window.
     */
    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
    }

    /**
     * This does nothing here; the library's view shows a progress bar while it loads or crops when
     * this is on.
     */
    public void setShowProgressBar(boolean show) {
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    public void rotateImage(int degrees) {
        if (source == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        show(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
    }

    public void getCroppedImageAsync() {
        Bitmap image = source;
        new Thread(() -> {
            CropResult result;
            try {
                result = new CropResult(crop(image), null);
            } catch (Exception e) {
                result = new CropResult(null, e);
            }
            CropResult done = result;
            post(() -> {
                if (listener != null) listener.onCropImageComplete(this, done);
            });
        }).start();
    }

    private Bitmap crop(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        // There is no movable crop window, so the area is the largest centred square or the whole
        // image, whereas the library crops what the user framed with its window.
        int cropWidth = fixedAspectRatio ? Math.min(width, height) : width;
        int cropHeight = fixedAspectRatio ? Math.min(width, height) : height;
        Bitmap cropped = Bitmap.createBitmap(image, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        if (cropShape != CropShape.OVAL) return cropped;
        Bitmap oval = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(oval);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(0, 0, cropWidth, cropHeight, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return oval;
    }
}
