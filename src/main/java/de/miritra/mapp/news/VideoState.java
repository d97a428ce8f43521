/*
 * Enumerates four constants: NO_VIDEO, METERED_DOWNLOAD, DOWNLOAD and AVAILABLE.
 */
package de.miritra.mapp.news;

public enum VideoState {
    NO_VIDEO, METERED_DOWNLOAD, DOWNLOAD, AVAILABLE
}
