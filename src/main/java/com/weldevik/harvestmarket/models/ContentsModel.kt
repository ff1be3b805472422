package com.weldevik.harvestmarket.models

/**
 * A recipe's contents row is an ingredient: name, amount and unit.
 */
typealias ContentsModel = IngredientsModel
