package com.quadazo.sdk.followrfranchise.data.model

import androidx.room.TypeConverter

class Converters {

    // Joins the list into one string, each entry followed by a comma
    @TypeConverter
    fun toString(categories: ArrayList<String>?): String {
        var stringList = ""
        if(categories == null) return stringList
        for (s in categories) {
            stringList += "$s,"
        }
        return stringList
    }

    // Stores only the first entry of the list
    @TypeConverter
    fun toString_2(features: ArrayList<Int>?): Int? {
        return features?.get(0)
    }

    // Splits the joined string back into the list
    @TypeConverter
    fun fromString(stringList: String?): ArrayList<String> {
        return ArrayList(stringList.orEmpty().split(",").filter { it.isNotEmpty() })
    }

    // The stored first entry back as a one-entry list
    @TypeConverter
    fun fromString_2(feature: Int?): ArrayList<Int> {
        return if (feature == null) ArrayList() else arrayListOf(feature)
    }
}
