package de.miritra.mapp.core;

/**
 * Declares no members of its own; everything comes from f3.a_2.
 */
public final class MainGlideModule extends f3.a_2 {
}
