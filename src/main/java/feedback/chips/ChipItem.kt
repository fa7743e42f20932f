package feedback.chips

/**
 * The entry a chip cloud keeps for each chip it shows, in the chips' order.
 */
class ChipItem
