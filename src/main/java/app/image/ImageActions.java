package app.image;

/**
 * The model of the static map layout (SimpleDraweeTextBinding): the url of the image it shows.
 */
public interface ImageActions {

    String getUrl();
}
