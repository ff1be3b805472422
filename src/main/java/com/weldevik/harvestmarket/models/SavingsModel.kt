package com.weldevik.harvestmarket.models

/**
 * The savings screen reads the same card and feed structure as the dashboard.
 */
typealias SavingsModel = DashboardModel
