package content;

/**
 * The source a {@link composer.attachment.SourceProvider} hands out. Callers only pass it on.
 */
public interface ContentSource {
}
