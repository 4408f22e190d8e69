/*
 * Lists orders in a RecyclerView, one orders_row each, showing the user's name, package and
 * address, and opens the order-details screen when a row is tapped. setOrders replaces the whole
 * list. The click listener set in onBindViewHolder sends that row's order id, installation date,
 * hardware list and two image flags as navigation arguments.
 */
package com.quadazo.sdk.followrfranchise.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.quadazo.sdk.followrfranchise.R
import com.quadazo.sdk.followrfranchise.data.model.OrderDetails
import com.quadazo.sdk.followrfranchise.view.ui.OrdersListFragmentDirections

class OrdersAdapter(private val context: Context) : RecyclerView.Adapter<OrdersAdapter.OrderViewHolder>() {

    private var orders: List<OrderDetails> = emptyList()

    /**
     * Swaps in the new list and redraws every row, with no per-item change notices.
     */
    fun setOrders(list: List<OrderDetails>) {
        orders = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        return OrderViewHolder(LayoutInflater.from(context).inflate(R.layout.orders_row, parent, false))
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = orders[position]
        holder.name.text = order.user_name
        holder.packageName.text = order.package_name
        // For example, street "Road 5", house "12" and region "North" show as "Road 5 , 12 ,
        // North".
        holder.address.text = "${order.address.street} , ${order.address.house} , ${order.address.region}"
        holder.itemView.setOnClickListener {
            // The hardware list becomes one string: items GPS and Relay give "GPS, Relay".
            // hasUserImage is false for a null or empty user_image, while the national ID flag
            // checks only for emptiness.
            val action = OrdersListFragmentDirections.actionOrdersListFragmentToOrderDetailsFragment()
                .setOrderId(order.id)
                .setInstallationDate(order.installation_date)
                .setHardwareList(order.hardware_list.joinToString(", "))
                .setHasUserImage(!order.user_image.isNullOrEmpty())
                .setHasUserNationalIdFront(order.user_national_id_front.isNotEmpty())
            it.findNavController().navigate(action)
        }
    }

    override fun getItemCount(): Int = orders.size

    class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.orders_row_name)
        val packageName: TextView = view.findViewById(R.id.orders_row_package)
        val address: TextView = view.findViewById(R.id.orders_row_address)
    }
}
