package com.weldevik.harvestmarket.modules.flyer

import com.google.gson.JsonArray
import com.google.gson.JsonParser

/**
 * Parses tags using GSON
 */
class FragmentFlyerPageGetDatabaseTags(private val page: FragmentFlyerPage,
                                       private val productTagsList:List<String>){
    fun execute(){
        // Clear existing tags list
        page.uniqueTags.clear()

        // Loop through tags, parse them and add them to unique tags
        for(productTags in productTagsList){
            // Gson throws on malformed JSON; only array entries are read, other values are
            // skipped.
            val parsedTagObject = JsonParser.parseString(productTags)
            if(parsedTagObject is JsonArray){
                for(arrayItem in parsedTagObject){
                    val tag = arrayItem.asJsonObject.get("Tag").asString
                    if(!tag.isNullOrEmpty())
                        page.uniqueTags.add(tag)
                }
            }
        }
        // Tags are collected first because the category sort reads uniqueTags.
        page.getDatabaseCategory()
    }
}
