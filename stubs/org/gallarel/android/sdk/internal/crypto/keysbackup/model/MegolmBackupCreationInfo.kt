// Stands in for the chat SDK's keys backup creation info (the SDK is in no registry): what
// preparing a keys backup hands on to creating its version on the server.
package org.gallarel.android.sdk.internal.crypto.keysbackup.model

class MegolmBackupCreationInfo
