/*
 * Stores one order as a row of the Room table order_details, with its integer and string lists
 * turned into columns through Converters and its address embedded into the same row.
 */
package com.quadazo.sdk.followrfranchise.data.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(tableName = "order_details")
class OrderDetails() {
    @PrimaryKey
    var id : Int = -1
    var bill_id : Int = -1
    var user_name : String = "User name"
    var user_phone : String? = "Phone"
    var user_image : String? = ""
    /**
     * Fields marked Ignore live only on the object and are never written to or read back from the
     * table.
     */
    @Ignore
    var user_national_id_front : String = ""
    @Ignore
    var user_national_id_back : String = ""
    var user_id : Int = -1
    var package_name : String = ""
    @Ignore
    var installation_date : String? = ""
    var status : Int = -1
    @TypeConverters(Converters::class)
    var feature_list : ArrayList<Int> = ArrayList()
    @Embedded
    var address : Address = Address("","","")
    @TypeConverters(Converters::class)
    var hardware_list : ArrayList<String> = ArrayList()
}
