package ui.listener;

/**
 * Common parent type of the listeners in this package.
 */
public interface BaseListener {
}
