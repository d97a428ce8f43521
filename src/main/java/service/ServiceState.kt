/*
 * Lists the states a service can be in; only Running carries data, an afterPause flag.
 */
package service

sealed class ServiceState {
    object StoppedState : ServiceState()
    data class Running(val afterPause: Boolean) : ServiceState()
    object PausedState : ServiceState()
    object IdleState : ServiceState()
    object ReadyState : ServiceState()
    object FailedState : ServiceState()
    object DoneState : ServiceState()
}
