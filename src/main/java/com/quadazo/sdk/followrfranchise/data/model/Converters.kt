package com.quadazo.sdk.followrfranchise.data.model

import androidx.room.TypeConverter

class Converters {

    // Joins the list into one string, each entry followed by a comma
    @TypeConverter
    fun toString(categories: ArrayList<String>?): String {
        var stringList = ""
        // A null list is stored as an empty string, not null.
        if(categories == null) return stringList
        for (s in categories) {
            stringList += "$s,"
        }
        return stringList
    }

    // Joins every entry of the list into one string, each followed by a comma
    @TypeConverter
    fun featuresToString(features: ArrayList<Int>?): String? {
        // Example: [1, 2] becomes "1,2,"; a null list stays null.
        return features?.joinToString("") { "$it," }
    }

    // Splits the joined string back into the list
    @TypeConverter
    fun fromString(stringList: String?): ArrayList<String> {
        // Dropping empty pieces removes the trailing comma; null gives an empty list.
        return ArrayList(stringList.orEmpty().split(",").filter { it.isNotEmpty() })
    }

    // Splits the joined string back into the list of features
    @TypeConverter
    fun featuresFromString(feature: String?): ArrayList<Int> {
        // A non-numeric entry makes toInt throw.
        return ArrayList(fromString(feature).map { it.toInt() })
    }
}
