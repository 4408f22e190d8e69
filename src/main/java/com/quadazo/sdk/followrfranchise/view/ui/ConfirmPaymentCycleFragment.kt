/*
 * Lets the user choose a subscription billing cycle, shows that cycle's bill amount, and pays it
 * through the SSLCommerz library. onAttach runs first and stores the context and the host's
 * Communicator, which onCreateView and all the callbacks use. Each spinner selection asks the view
 * model for that cycle's amount and caches it in billAmount and billPeriod. The confirm button
 * then creates a bill for that cycle and passes the returned bill id to makePayment. A successful
 * transaction with risk level "0" switches the layout to its paid state and reports the payment
 * through viewModel.postBill.
 */
package com.quadazo.sdk.followrfranchise.view.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import com.quadazo.sdk.followrfranchise.R
import com.quadazo.sdk.followrfranchise.data.model.BillDetails
import com.quadazo.sdk.followrfranchise.data.repository.OrdersRepository
import com.quadazo.sdk.followrfranchise.viewmodel.ConfirmPaymentCycleViewModel
import com.sslcommerz.library.payment.Classes.PayUsingSSLCommerz
import com.sslcommerz.library.payment.Listener.OnPaymentResultListener
import com.sslcommerz.library.payment.Util.JsonModel.TransactionInfo
import com.sslcommerz.library.payment.Util.Model.CustomerFieldModel
import com.sslcommerz.library.payment.Util.Model.MandatoryFieldModel

class ConfirmPaymentCycleFragment : Fragment(){

    companion object{
        fun newInstance():ConfirmPaymentCycleFragment = ConfirmPaymentCycleFragment()
    }

    private val TAG = "payment"

    /**
     * -1 means no amount has been received yet, and the confirm button ignores clicks until an
     * observed amount replaces it. makePayment sends the text form of this value as the charged
     * amount.
     */
    var billAmount:Int = -1
    /**
     * Spinner position of the cycle whose amount was last received. It is 0 until then, which is
     * also the first entry's index.
     */
    var billPeriod:Int = 0
    /**
     * Spinner labels. queryBillAmount receives a label's index, not its text, and billPeriod
     * stores that index, so reordering these changes which cycle is requested.
     */
    var list_of_items = arrayOf("1 Month", "3 Months", "12 Months")

    lateinit var billAmountText: TextView

    private lateinit var spinner: Spinner

    lateinit var viewModel: ConfirmPaymentCycleViewModel
    lateinit var fragmentContext:Context

    /**
     * The host activity, cast in onAttach. It shows and hides the progress dialog while an amount
     * is being fetched.
     */
    lateinit var communicator: Communicator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.confirm_payment_cycle_fragment, container, false)

        // Each argument is read from the navigation bundle. The !! makes the fragment throw a
        // NullPointerException if it was opened without arguments.
        val orderId = arguments?.let { ConfirmPaymentCycleFragmentArgs.fromBundle(it).orderId }!!
        val userId = arguments?.let { ConfirmPaymentCycleFragmentArgs.fromBundle(it).userId }!!
        val subscriptionId = arguments?.let { ConfirmPaymentCycleFragmentArgs.fromBundle(it).subscription }!!
        Log.d("aaa", "orderId and subscription is $subscriptionId$orderId" )
        viewModel =ViewModelProviders.of(this).get(ConfirmPaymentCycleViewModel::class.java)
        // fragmentContext is already set here because onAttach runs before onCreateView.
        viewModel.init(subscriptionId,OrdersRepository.getInstance(fragmentContext))


        billAmountText = view.findViewById(R.id.confirm_payment_bill_amount)

        spinner = view.findViewById<Spinner>(R.id.spinner_cycle)
        // The closed spinner and its dropdown rows share the spinner_item layout.
        val adapter = ArrayAdapter<String>(fragmentContext,R.layout.spinner_item, list_of_items)
        adapter.setDropDownViewResource(R.layout.spinner_item)
        spinner.adapter = adapter

        // The spinner also reports its initial selection, so the first cycle's amount is fetched
        // once the view is laid out, without user action.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener,LifecycleOwner{
            override fun getLifecycle(): Lifecycle = TODO("not implemented")

            // position is the index in list_of_items, so picking "3 Months" sends 1.
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                communicator.showDialog("Fetchig Bill")
                viewModel.queryBillAmount(subscriptionId, position)
                    .observe(viewLifecycleOwner, object:Observer<Int>{
                        // A non-null value such as 500 sets billAmount to 500, sets billPeriod to
                        // the selected position and sets the label to "500 Tk". A null value keeps
                        // the previous amount and only shows an error toast. Both branches hide
                        // the dialog opened in onItemSelected.
                        override fun onChanged(it: Int?) {
                            if(it != null){
                                billAmount = it
                                billPeriod = position
                                billAmountText.text = "${it.toString()} Tk"
                                communicator.hideDialog()
                            }
                            else{
                                Toast.makeText(fragmentContext,"Some error occured !",Toast.LENGTH_SHORT).show()
                                communicator.hideDialog()
                            }
                        }

                    })
            }
            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        val paymentConfirmButton = view.findViewById<Button>(R.id.confirm_payment_button)
        val goToOrdersButton = view.findViewById<Button>(R.id.go_to_orders_button)

        // The bill is built from the cached billAmount and billPeriod rather than from the
        // spinner, so it matches the last amount actually received.
        paymentConfirmButton.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // the chosen cycle's amount has not arrived yet
                if (billAmount == -1) return

                // The bill is created for billPeriod along with the order and subscription ids.
                // The constant arguments are passed through unchanged.
                viewModel.createBill(billPeriod, 2, 1, orderId, subscriptionId)
                    .observe(this@ConfirmPaymentCycleFragment, object:Observer<BillDetails>{
                        override fun onChanged(t: BillDetails?) {
                            if (t != null){
                                // The created bill's id is carried into makePayment so that the
                                // success callback can post the payment against it.
                                makePayment(view,orderId,t.id,userId)
                            }
                            else{
                                Toast.makeText(fragmentContext,"Some error Occured please try again later",Toast.LENGTH_SHORT).show() }
                        }

                    })
            }
        })
        // Navigates from this screen to the orders list. The payment success callback is what
        // makes this button visible.
        goToOrdersButton.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val direction = ConfirmPaymentCycleFragmentDirections.actionConfirmPaymentCycleFragmentToOrdersListFragment()
                view.findNavController().navigate(direction)
            }
        })
        return view
    }

    /**
     * Builds the gateway request from billAmount, so an amount must already have been fetched, and
     * then starts the payment. The result arrives later through the listener, which updates the
     * view passed in. orderId only appears in the success message, while billId and userId go to
     * postBill.
     */
    fun makePayment(view:View,orderId: Int,billId:Int,userId:Int) {
        // Store credentials, amount, transaction id, currency, mode and gateway
        val mandatoryFieldModel = MandatoryFieldModel(
            "YOUR_STORE_ID",
            "YOUR_STORE_PASSWORD",
            "$billAmount",
            "112321",
            "BDT",
            "LIVE",
            "bank_list"
        )
        // Customer details sent to the payment gateway
        val customerFieldModel = CustomerFieldModel(
            "Sample Customer",
            "customer@mail.example",
            "address1",
            "address2",
            "dhaka",
            "Customer State",
            "Customer Post Code",
            "Customer Country",
            " Customer Phone",
            "Customer Fax"
        )
        // The library instance is obtained and then given the context, both field models and the
        // result listener in a single setData call.
        val payUsingSSLCommerz = PayUsingSSLCommerz.getInstance()
        payUsingSSLCommerz.setData(
            fragmentContext,
            mandatoryFieldModel,
            customerFieldModel,
            object : OnPaymentResultListener {
                // If payment is success
                @SuppressLint("SetTextI18n")
                override fun transactionSuccess(transactionInfo: TransactionInfo) {
                    Log.d("aaa", transactionInfo.bankTranId)
                    val bankTranId = transactionInfo.bankTranId
                    val amount = transactionInfo.amount
                    val status:String = "Success"
                    // Only risk level "0" counts as a completed payment. Any other value is logged
                    // with its risk title and leaves the screen and the bill unchanged.
                    if (transactionInfo.riskLevel == "0") {
                        Log.d(TAG, "Transaction Successfully completed")
                        // Swaps the confirm button for the orders button and the pending panel for
                        // the done message, so the confirm button is no longer offered.
                        val confirmButton = view.findViewById<Button>(R.id.confirm_payment_button)
                        confirmButton.visibility = View.GONE
                        val goToOrdersButton = view.findViewById<Button>(R.id.go_to_orders_button)
                        goToOrdersButton.visibility = View.VISIBLE

                        view.findViewById<LinearLayout>(R.id.payment_done_message).visibility = View.VISIBLE
                        view.findViewById<LinearLayout>(R.id.payment_not_done_state).visibility = View.GONE

                        view.findViewById<TextView>(R.id.confirm_payment_order_id).text = "Order ID: $orderId"

                        // Records the payment with the bank transaction id, the reported amount
                        // converted to Int, the "Success" status, and the bill and user ids.
                        viewModel.postBill(1,bankTranId,2,amount.toInt(),status,0,billId,userId)

                    } else {
                        Log.d(
                            TAG,
                            "Transaction in risk. Risk Title : " + transactionInfo.riskTitle.toString()
                        )
                    }
                }

                //If payment is failed
                override fun transactionFail(transactionInfo: TransactionInfo) {
                    // A failed transaction only shows a toast, and the confirm button stays
                    // available for another try.
                    Toast.makeText(fragmentContext, "Transaction Failed, please try again! ", Toast.LENGTH_SHORT).show()
                }

                //If error occurred
                override fun error(errorCode: Int) {
                    // Each listed code shows its own toast. Any other code is ignored without a
                    // message.
                    when (errorCode) {
                        2012 -> Toast.makeText(
                            fragmentContext,
                            "Server Error",
                            Toast.LENGTH_SHORT
                        ).show()
                        2013 -> Toast.makeText(
                            fragmentContext,
                            "Network Error",
                            Toast.LENGTH_SHORT
                        ).show()
                        1010 -> Toast.makeText(
                            fragmentContext,
                            "Internet Connection Error",
                            Toast.LENGTH_SHORT
                        ).show()
                        1011 -> Toast.makeText(
                            fragmentContext,
                            "Data Parsing Error",
                            Toast.LENGTH_SHORT
                        ).show()
                        1012 -> Toast.makeText(
                            fragmentContext,
                            "User Input Error",
                            Toast.LENGTH_SHORT
                        ).show()
                        1013 -> Toast.makeText(
                            fragmentContext,
                            "User Cancel The Transaction",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
    }

    /**
     * Fetches the view model again from the same provider. ViewModelProviders returns the instance
     * already created for this fragment, so the state set by init is kept.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel =ViewModelProviders.of(this).get(ConfirmPaymentCycleViewModel::class.java)
    }

    /**
     * Runs before onCreateView, so fragmentContext and communicator are ready for every later use.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentContext = context
        // The host activity must implement Communicator, or this cast throws a ClassCastException
        // when the fragment attaches.
        communicator = context as Communicator
    }


}
