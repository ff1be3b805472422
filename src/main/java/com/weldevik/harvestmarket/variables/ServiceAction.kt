package com.weldevik.harvestmarket.variables

/**
 * Three bare constants, START, RESTART and STOP, with no fields or behaviour.
 */
enum class ServiceAction {
    START,
    RESTART,
    STOP
}
