// Stands in for the chat SDK's InteractiveAuthenticationFlow (the SDK is in no registry): one flow
// of authentication stages in a RegistrationFlowResponse or MatrixError; the adapters only name it.
package org.gallarel.android.sdk.internal.auth.data

class InteractiveAuthenticationFlow
