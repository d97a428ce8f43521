/*
 * Exposes one getter that supplies a ContentSource.
 */
package composer.attachment;

import content.ContentSource;

public interface SourceProvider {

    ContentSource getSource();
}
