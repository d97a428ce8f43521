package converters;

/**
 * Room type converter for DocumentState, read back from its constant name. DocumentDao does that
 * mapping inline and only holds an instance.
 */
public final class DocumentStateConverter {
}
