/*
 * Three document states; their ordinals follow this declaration order.
 */
package de.miritra.mapp.sops;

public enum DocumentState {
    NEW,
    DOWNLOADING,
    DOWNLOADED;
}
