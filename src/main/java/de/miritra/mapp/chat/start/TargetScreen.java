/*
 * Lists three destination screens plus NONE as a fourth, no-destination choice.
 */
package de.miritra.mapp.chat.start;

public enum TargetScreen {
    PROFILE,
    ROOM_LIST,
    NONE,
    PREPARE_BACKUP;
}
