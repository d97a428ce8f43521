/*
 * Three fixed constants, ordered NEW, DOWNLOADING, DOWNLOADED by ordinal.
 */
package de.miritra.mapp.news;

public enum DocumentState {
    NEW,
    DOWNLOADING,
    DOWNLOADED
}
