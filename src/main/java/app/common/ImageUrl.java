package app.common;

/**
 * The model type of an image given by its URL.
 */
public final class ImageUrl {
}
