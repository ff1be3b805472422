/*
 * Rebuilds the page's category list from the given product categories, dropping empty and blank
 * entries and putting the categories returned by FlyerOperations.sortCategoryFlyer, given the
 * page's tags, first. It then asks the page to build its flyer tabs.
 */
package com.weldevik.harvestmarket.modules.flyer

class FragmentFlyerPageGetDatabaseCategory(
        private val page: FragmentFlyerPage,
        private val productCategoryList: List<String>) {
    fun execute() {
        //Clear existing categories list
        page.uniqueCategory.clear()

        //Set the adapter to null
        page.layoutBinding.vpFlyerPageCategory.adapter = null

        //Skip empty and blank categories
        for (productCategory in productCategoryList) {
            if (productCategory.isNotEmpty() && !productCategory.isBlank()) {
                page.uniqueCategory.add(productCategory)
            }
        }

        // Sort categories
        val sortedCategories = FlyerOperations.sortCategoryFlyer(page.uniqueCategory, page.uniqueTags)

        if (sortedCategories.size > 0) {
            // This copy is needed because uniqueCategory is cleared next. The full original list
            // then goes after the sorted categories.
            val unsorted  = ArrayList<String>()
            unsorted.addAll(page.uniqueCategory)

            page.uniqueCategory.clear()
            page.uniqueCategory.addAll(sortedCategories)
            page.uniqueCategory.addAll(unsorted)
        }

        page.getFlyerTabs()
    }
}
