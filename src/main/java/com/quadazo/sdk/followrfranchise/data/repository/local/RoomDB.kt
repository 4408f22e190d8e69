/*
 * Holds one shared Room database for OrderDetails and hands out its OrdersDao.
 */
package com.quadazo.sdk.followrfranchise.data.repository.local

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.quadazo.sdk.followrfranchise.data.model.OrderDetails

@Database(entities = [OrderDetails::class], version = 10)
abstract class RoomDB : RoomDatabase(){

    abstract fun ordersDao(): OrdersDao

    companion object {

        @Volatile
        private var instance: RoomDB? = null

        fun getDatabase(context: Context): RoomDB {
            // The volatile field is checked without the lock, then checked again inside
            // synchronized, so callers that race on first use still build only one database.
            return instance ?: synchronized(this) {
                // The application context keeps no Activity alive. After any version change,
                // tables are dropped and recreated, which loses stored orders.
                instance ?: Room.databaseBuilder(context.applicationContext, RoomDB::class.java, "Database")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
        }
    }

}
