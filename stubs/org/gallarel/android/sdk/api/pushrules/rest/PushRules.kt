// Stands in for the chat SDK's push rule models (the SDK is in no registry): the server's push
// rules as GetPushRulesResponseJsonAdapter, RuleSetJsonAdapter, PushRuleJsonAdapter and
// PushConditionJsonAdapter read and write them.
package org.gallarel.android.sdk.api.pushrules.rest

/** The rule sets for all devices (global) and for this device. */
data class GetPushRulesResponse(
    @JvmField val global: RuleSet,
    @JvmField val device: RuleSet? = null
)

/** The rules of one set, by kind. */
data class RuleSet(
    @JvmField val content: List<PushRule>? = null,
    @JvmField val override: List<PushRule>? = null,
    @JvmField val room: List<PushRule>? = null,
    @JvmField val sender: List<PushRule>? = null,
    @JvmField val underride: List<PushRule>? = null
)

/** One rule: what to do (actions) when its conditions or pattern match. */
data class PushRule(
    @JvmField val actions: List<Any?>,
    @JvmField val isDefault: Boolean? = null,
    @JvmField val enabled: Boolean,
    @JvmField val ruleId: String,
    @JvmField val conditions: List<PushCondition>? = null,
    @JvmField val pattern: String? = null
)

/** One condition of a rule. */
data class PushCondition(
    @JvmField val kind: String,
    @JvmField val key: String? = null,
    @JvmField val pattern: String? = null,
    @JvmField val `is`: String? = null
)
