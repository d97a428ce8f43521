// Stands in for the chat SDK's keys backup creation info (the SDK is in no registry): what
// preparing a keys backup hands on to creating its version on the server (the stand-in has no
// crypto engine, so the version is protected by the password itself).
package org.gallarel.android.sdk.internal.crypto.keysbackup.model

class MegolmBackupCreationInfo(val algorithm: String, val password: String)
