/*
 * Backs an image-source selector sheet: the constructor turns the Builder's flags into observable
 * booleans for data binding, and each click handler closes the sheet, gets the hosting
 * BaseActivity through the sheet and starts an activity for result. Request codes tell the sources
 * apart: 1 for a document or gallery pick, 2 for web search, 3 for the camera and 4 for cropping a
 * file the sheet supplies. The file path runs the sheet's file request on a background scheduler,
 * then launches the cropper on the activity's main executor.
 */
package app.imagesearch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;

import com.torrevik.imagesearch.WebImageSearchActivity;

import io.reactivex.schedulers.Schedulers;

import java.io.File;

import activitybase.BaseActivity;

import app.goals4.FileUtils;
import app.goals4.ImageSourceIntents;
import app.soltevio.model.ImagePickerCallbacks;

public class ImagePickerViewModel implements ImagePickerCallbacks {

  private final ImageSelectorSheet sheet;
  private final ObservableBoolean fileOption;
  private final ObservableBoolean cameraOption;
  private final ObservableBoolean galleryOption;
  private final ObservableBoolean cropEnabled;
  /**
   * Unlike the flags this is not observable; it is read only when the web search handler runs, so
   * a later setSearchQuery applies from the next click on.
   */
  private String searchQuery;

  /**
   * Copies each Builder value once, so changes made to the Builder after build do not reach this
   * instance.
   */
  ImagePickerViewModel(Builder builder) {
    sheet = builder.sheet;
    cameraOption = new ObservableBoolean(builder.cameraOption);
    galleryOption = new ObservableBoolean(builder.galleryOption);
    fileOption = new ObservableBoolean(builder.fileOption);
    cropEnabled = new ObservableBoolean(builder.cropEnabled);
    searchQuery = builder.searchQuery;
  }

  public ObservableBoolean getFileOption() {
    return fileOption;
  }

  public ObservableBoolean getCameraOption() {
    return cameraOption;
  }

  public ObservableBoolean getGalleryOption() {
    return galleryOption;
  }

  public ObservableBoolean getCropEnabled() {
    return cropEnabled;
  }

  /**
   * A null file starts nothing; otherwise the file is turned into a Uri through the sheet's
   * context and passed to the crop intent under request code 4.
   */
  private void launchCropper(BaseActivity activity, File file) throws Exception {
    if (file != null) {
      Intent result = ImageSourceIntents.cropIntent(FileUtils.getUriForFile(
          sheet.getContext(), file));
      activity.startActivityForResult(result, 4);
    }
  }

  @Override
  public void onTakePhotoClick(View view) {
    // The sheet is dismissed before the activity check, so it closes even when no activity is
    // found and nothing is launched.
    sheet.dismiss();
    BaseActivity activity = (BaseActivity) sheet.getActivity().get();
    if (activity == null) {
      return;
    }

    Intent result = ImageSourceIntents.cameraIntent(activity);
    // The camera is started only when some installed activity can handle the intent; otherwise the
    // click ends with no feedback.
    if (result.resolveActivity(activity.getPackageManager()) != null) {
      activity.startActivityForResult(result, 3);
    }
  }

  @Override
  public void onPickClick(View view) {
    sheet.dismiss();
    BaseActivity activity = (BaseActivity) sheet.getActivity().get();
    if (activity == null) {
      return;
    }

    Intent result;
    // isJpeg picks the document intent over the gallery intent; either way the result comes back
    // under request code 1.
    if (sheet.isJpeg()) {
      result = ImageSourceIntents.documentIntent(activity);
    } else {
      result = ImageSourceIntents.galleryIntent(activity);
    }
    if (result.resolveActivity(activity.getPackageManager()) != null) {
      activity.startActivityForResult(result, 1);
    }
  }

  @Override
  public void onWebSearchClick(View view) {
    sheet.dismiss();
    BaseActivity activity = (BaseActivity) sheet.getActivity().get();
    if (activity == null) {
      return;
    }

    Intent result = WebImageSearchActivity.createIntent(activity, searchQuery);
    ActivityCompat.startActivityForResult(activity, result, 2, null);
  }

  @Override
  @SuppressLint("CheckResult")
  public void onFileClick(View view) {
    sheet.dismiss();
    BaseActivity activity = (BaseActivity) sheet.getActivity().get();
    if (activity == null) {
      return;
    }

    // requestFile is subscribed on the io scheduler, and its result is moved to the activity's
    // main executor because launchCropper starts an activity.
    sheet.requestFile().subscribeOn(Schedulers.io())
        .observeOn(Schedulers.from(ContextCompat.getMainExecutor(activity)))
        .subscribe(file -> launchCropper(activity, file), error -> { });
  }

  /**
   * Setting the observable notifies bound views when the value changes; the file and crop flags
   * have no such setter after construction.
   */
  public void setCameraOption(boolean cameraOption) {
    this.cameraOption.set(cameraOption);
  }

  public void setGalleryOption(boolean galleryOption) {
    this.galleryOption.set(galleryOption);
  }

  public void setSearchQuery(String searchQuery) {
    this.searchQuery = searchQuery;
  }

  /**
   * Every flag defaults to false and the query to null unless its setter is called; each setter
   * returns the Builder so calls can be chained before build.
   */
  public static class Builder {

    private final ImageSelectorSheet sheet;
    private String searchQuery;
    private boolean fileOption;
    private boolean cameraOption;
    private boolean galleryOption;
    private boolean cropEnabled;

    public Builder(ImageSelectorSheet sheet) {
      this.sheet = sheet;
    }

    public ImagePickerViewModel build() {
      return new ImagePickerViewModel(this);
    }

    public Builder setFileOption(boolean fileOption) {
      this.fileOption = fileOption;
      return this;
    }

    public Builder setCameraOption(boolean cameraOption) {
      this.cameraOption = cameraOption;
      return this;
    }

    public Builder setGalleryOption(boolean galleryOption) {
      this.galleryOption = galleryOption;
      return this;
    }

    public Builder setSearchQuery(String searchQuery) {
      this.searchQuery = searchQuery;
      return this;
    }

    public Builder setCropEnabled(boolean cropEnabled) {
      this.cropEnabled = cropEnabled;
      return this;
    }
  }
}
