package com.renrino.todolist.reminders.scheduleplanner.checklist.subscription

/**
 * What the billing connection reports to the splash screen.
 */
sealed class BillingAction {
    /**
     * The purchases found on the account. tempPremium says the counts are fresh and may replace
     * the stored premium state; activeSubs counts purchased subscriptions, consumable purchased
     * one-time products.
     */
    data class ProcessSubscriptionStatus(
        val tempPremium: Boolean,
        val activeSubs: Int,
        val consumable: Int,
        val checkDonation: Boolean
    ) : BillingAction()

    /** One-time (donation) purchases restored from the account. */
    data class RestoreDonationNotification(val premiumCount: Int) : BillingAction()

    /** The billing service could not be reached, so nothing was checked. */
    object BillingClientNotReady : BillingAction()
}
