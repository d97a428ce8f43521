/*
 * Declares eight fixed constants whose ordinals follow the declaration order.
 */
package de.miritra.mapp.navigationmore;

public enum NavigationMoreItem {
    CONTACTS,
    DOCUMENTS,
    DOCTORS_NOTE,
    SUPPORT,
    SETTINGS,
    TERMS_OF_USE,
    LEGAL_NOTICE,
    PRIVACY_POLICY;
}
