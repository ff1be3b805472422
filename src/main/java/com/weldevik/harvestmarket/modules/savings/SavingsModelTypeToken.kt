/*
 * Gson type token that carries the nullable SavingsModel type for generic-aware deserialization.
 */
package com.weldevik.harvestmarket.modules.savings

import com.weldevik.harvestmarket.models.SavingsModel
import com.google.gson.reflect.TypeToken

class SavingsModelTypeToken : TypeToken<SavingsModel?>()
