package com.example.mychipcloud

/**
 * Holder of the chip cloud's select modes. The constants and their order are those of the
 * compiled enum ChipCloud$SelectMode, so both forms read the same values.
 */
class ChipCloud private constructor() {
    enum class SelectMode {
        multi,
        single,
        mandatory,
        close,
        none
    }
}
