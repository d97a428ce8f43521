/*
 * Declares a checked exception with no message, fields or constructors of its own.
 */
package de.miritra.mapp.news;

public final class VideoIncompleteException extends Exception {

}
