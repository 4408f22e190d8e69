/*
 * Lists orders in a RecyclerView and opens AddCustomerActivity from an add button. onAttach runs
 * before onCreateView, so it sets up the host Communicator, the view model and the adapter first,
 * shows a loading dialog and starts the fetch. onCreateView then builds the list with that
 * adapter. When the view model's orders LiveData emits, the dialog is hidden and the adapter gets
 * the new list.
 */
package com.quadazo.sdk.followrfranchise.view.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quadazo.sdk.followrfranchise.R
import com.quadazo.sdk.followrfranchise.data.repository.OrdersRepository
import com.quadazo.sdk.followrfranchise.view.adapter.OrdersAdapter
import com.quadazo.sdk.followrfranchise.viewmodel.OrdersListViewModel

class OrdersListFragment : Fragment() {
    private lateinit var viewModel: OrdersListViewModel
    private lateinit var fragmentContext: Context
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: OrdersAdapter
    /**
     * Set in onAttach from the host activity; used to show and hide the loading dialog.
     */
    private lateinit var communicator : Communicator

    companion object {
        fun newInstance() = OrdersListFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.orders_list_fragment, container, false)
        linearLayoutManager = LinearLayoutManager(context)
        val ordersListRecycler = view.findViewById<RecyclerView>(R.id.recycler_orders)
        ordersListRecycler.layoutManager = linearLayoutManager
        // The adapter here is the one built in onAttach; since onAttach runs first, this lateinit
        // read is already set.
        view.findViewById<RecyclerView>(R.id.recycler_orders)
            .adapter = adapter
        view.findViewById<Button>(R.id.orders_list_add_button).setOnClickListener {
            val addCustomerIntent = Intent(activity, AddCustomerActivity::class.java)
            startActivity(addCustomerIntent)
        }

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement Communicator, otherwise this cast throws
        // ClassCastException.
        communicator = context as Communicator
        fragmentContext = context
        communicator.showDialog("Loading ..")
        viewModel = ViewModelProviders.of(this)
                .get(OrdersListViewModel::class.java)
        // The view model gets its repository here, before fetchOrders is called.
        viewModel.init(OrdersRepository.getInstance(fragmentContext))
        viewModel.fetchOrders()
        adapter = OrdersAdapter(context)
        // The observer is tied to this fragment's lifecycle. Each emission closes the dialog and
        // hands the list to the adapter.
        viewModel.getOrdersLiveData().observe(this, Observer {
            communicator.hideDialog()
            Log.d("aaa", "found orders list $it")
            adapter.setOrders(it)
        })
    }

}
