/*
 * Room data-access interface for rows of the order_details table, reached through
 * RoomDB.ordersDao(), which supplies Room's generated implementation.
 */
package com.quadazo.sdk.followrfranchise.data.repository.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.quadazo.sdk.followrfranchise.data.model.OrderDetails

@Dao
interface OrdersDao {

    /**
     * REPLACE overwrites a row whose key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addOrder(order: OrderDetails)

    @Update
    fun modifyOrder(order: OrderDetails)

    @Delete
    fun deleteOrder(order: OrderDetails)

    /**
     * These calls are blocking, and RoomDB never allows main-thread queries, so callers must use a
     * background thread.
     */
    @Query("SELECT * FROM order_details")
    fun getAllOrders(): MutableList<OrderDetails>

    @Query("SELECT * FROM order_details where id = :id")
    fun getOrderById(id: Int): OrderDetails

}
