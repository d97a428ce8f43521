package app.room;

/**
 * The name some first-commit callers give to News2's shared instances: they are the same merged
 * functions, so each name here is the News2 instance of that case.
 */
public final class ChatMapper2 {
    /** Fails with NoImageSourceException when no app can give an image (News2 kind 6). */
    public static final News2 NO_IMAGE_SOURCE_MAPPER = News2.IMAGE_SOURCES;

    private ChatMapper2() {
    }
}
