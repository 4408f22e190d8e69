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
}
