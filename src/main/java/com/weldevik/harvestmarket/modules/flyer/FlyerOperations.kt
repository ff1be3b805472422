package com.weldevik.harvestmarket.modules.flyer

object FlyerOperations {
    /**
     * Moves every category named by a tag (ignoring case) out of categories and returns them in
     * the tags' order, so tagged categories can lead the list. Categories no tag names stay where
     * they were; with no match the result is empty and categories is unchanged.
     */
    fun sortCategoryFlyer(categories: ArrayList<String>, tags: ArrayList<String>): ArrayList<String> {
        val sortedCategories = ArrayList<String>()
        for (tag in tags) {
            val category = categories.firstOrNull { it.equals(tag, true) } ?: continue
            categories.remove(category)
            sortedCategories.add(category)
        }
        return sortedCategories
    }
}
