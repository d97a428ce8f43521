/*
 * Three chat account states; User holds one as its required chatState.
 */
package de.miritra.mapp.chat.user;

public enum ChatState {
    UNREGISTERED,
    ACTIVATED,
    DEACTIVATED;
}
