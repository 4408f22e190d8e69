/*
 * Shows one order's details and routes the user to the next step of activating it. onAttach stores
 * the host context and a Communicator. onCreateView reads the navigation arguments, shows a
 * loading dialog, and chains three view model fetches through LiveData: order details start a bill
 * fetch by bill id, and a non-null bill starts a vehicle paper fetch by vehicle instance id. Each
 * observer copies values into this fragment's fields, and updateView writes them into the layout.
 * The button handlers read those same fields to dial the customer, save an installation date, or
 * pick one of six navigation targets.
 */
package com.quadazo.sdk.followrfranchise.view.ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import com.quadazo.sdk.followrfranchise.R
import com.quadazo.sdk.followrfranchise.data.repository.OrdersRepository
import com.quadazo.sdk.followrfranchise.viewmodel.OrderDetailsViewModel
import java.util.Calendar

class OrderDetailsFragment : Fragment() {


    /**
     * The instance built here carries no arguments, so onCreateView would throw
     * NullPointerException when it reads them.
     */
    companion object {
        fun newInstance() = OrderDetailsFragment()
    }

    private lateinit var viewModel: OrderDetailsViewModel
    private lateinit var fragmentContext: Context
    private lateinit var communicator: Communicator
    /**
     * These fields hold -1 or an empty string until an observer fills them. While resourceId is
     * still -1, the activate button treats the user as unregistered.
     */
    private var orderId = -1
    private var userId = -1
    private var resourceId = -1
    private var subscriptionId = -1
    private var vehicleInstanceId = -1
    /**
     * Both paper fields stay empty until the vehicle paper observer runs, so an early tap on
     * activate leads to an upload screen.
     */
    private var registrationPaperFront = ""
    private var insurancePaper = ""
    private var billId = -1
    private var packageName = ""
    private var address = ""
    private var userName = ""
    private var userPhone = ""
    private var status = -1
    /**
     * Amounts are kept as display strings that already carry the " tk" suffix.
     */
    private var dueAmount = ""
    private var billAmount = ""
    private var paidAmount = ""


    @SuppressLint("SimpleDateFormat")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.order_details_fragment, container, false)

        // Each argument read throws NullPointerException when the fragment has no arguments
        // bundle, so the fragment must be opened through a navigation action that supplies them.
        orderId = arguments?.let { OrderDetailsFragmentArgs.fromBundle(it).orderId }
            ?: throw NullPointerException()
        val hasUserImage = arguments?.let { OrderDetailsFragmentArgs.fromBundle(it).hasUserImage }
            ?: throw NullPointerException()

        val hasUserNidImage =
            arguments?.let { OrderDetailsFragmentArgs.fromBundle(it).hasUserNationalIdFront }
                ?: throw NullPointerException()

        val hardwareList = arguments?.let { OrderDetailsFragmentArgs.fromBundle(it).hardwareList }
            ?: throw NullPointerException()
        val installationDate = arguments?.let { OrderDetailsFragmentArgs.fromBundle(it).installationDate }
            ?: throw NullPointerException()

        // An empty installationDate leaves the scheduling text as the layout defines it.
        if (installationDate!=""){
            rootView.findViewById<TextView>(R.id.order_details_scheduling).text = "Scheduled date : $installationDate"
        }

        rootView.findViewById<TextView>(R.id.order_details_sensors).text = hardwareList


        // The order observer hides this dialog only on a null result. Otherwise the dialog stays
        // up until the bill observer fires.
        communicator.showDialog("Loading ... ")

        // This depends on onAttach, which Android calls before onCreateView, having set
        // fragmentContext and communicator.
        viewModel = ViewModelProviders.of(this).get(OrderDetailsViewModel::class.java)
        val repository = OrdersRepository.getInstance(fragmentContext)
        // The repository must be passed to init before getorderDetails starts the first fetch.
        viewModel.init(repository)
        viewModel.getorderDetails(orderId)

        // Observing with viewLifecycleOwner ties these callbacks to the fragment's view, which is
        // what the rootView captured here belongs to.
        viewModel.orderDetailsLiveData.observe(viewLifecycleOwner, Observer { orderDetails ->
            if (orderDetails != null) {
                billId = orderDetails.bill_id
                userId = orderDetails.user_id
                userName = orderDetails.user_name
                // A missing phone is stored as the "nai" sentinel, which the call button checks
                // before dialing.
                userPhone = orderDetails.user_phone ?: "nai"
                packageName = orderDetails.package_name
                // For example, street "Road 5", house "12" and region "North" become "Road 5 , 12
                // , North".
                address =
                    orderDetails.address.street + " , " + orderDetails.address.house + " , " + orderDetails.address.region
                status = orderDetails.status

                // updateView runs before the bill arrives, so the amount fields show whatever they
                // held before, at first empty strings.
                viewModel.fetchBillDetails(billId)
                updateView(rootView)
            } else {
                communicator.hideDialog()
            }
        })

        viewModel.billDetailsLiveData.observe(viewLifecycleOwner, Observer { billDetails ->
            communicator.hideDialog()
            if (billDetails != null) {
                dueAmount = "${billDetails.due_amount} tk"
                billAmount = "${billDetails.bill_amount} tk"
                // The paid amount is the total minus the due amount. For example, bill 1500 and
                // due 500 give "1000 tk".
                paidAmount = "${billDetails.bill_amount - billDetails.due_amount} tk"

                // The navigation actions need these three ids. subscriptionId stays -1 until this
                // line runs.
                vehicleInstanceId = billDetails.vehicle_instance_id
                resourceId = billDetails.resource_id
                subscriptionId = billDetails.subscription

                updateView(rootView)

                // The paper fetch is started only after a non-null bill, because it needs that
                // bill's vehicle instance id.
                viewModel.fetchVehiclePaperDetails(vehicleInstanceId)
            }

        })

        // A null result leaves both paper fields as they were.
        viewModel.vehiclePaperInfoLiveData.observe(viewLifecycleOwner, Observer { vehiclePaperDetails ->
            if(vehiclePaperDetails!=null){
                registrationPaperFront = vehiclePaperDetails.registration_paper_front
                insurancePaper = vehiclePaperDetails.insurance_paper
            }
        })



        rootView.findViewById<Button>(R.id.order_details_schedule_button).setOnClickListener {
            bringDatePicker(rootView.findViewById<TextView>(R.id.order_details_scheduling))

        }

        // ACTION_DIAL opens the dialer with the number filled in. It does not place the call.
        rootView.findViewById<Button>(R.id.order_details_call_button).setOnClickListener {
            if(userPhone=="nai"){
                Toast.makeText(fragmentContext,"Phone number not available",Toast.LENGTH_SHORT).show()
            }else{
                var intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", userPhone, null))
                startActivity(intent)
            }



        }

        rootView.findViewById<Button>(R.id.order_details_activate_button).setOnClickListener {
            // The activate button checks in this order: registration, then user image, then
            // national id image. On the registered branch it checks the registration paper, then
            // the insurance paper. For example, an unregistered user with a user image but no id
            // image goes to the personal info screen.
            if(resourceId==-1){
                // user is not registerd
                if(hasUserImage){
                    //user has uploaded user image
                    if(hasUserNidImage){
                        //user has uploaded both all documents
                        navigateToVehicleInfoFragment(rootView)

                    }else{
                        //user has not uploaded nid image
                        navigateToNidImageFragment(rootView)
                    }
                }else{
                    //user has not uploaded any documents
                    navigateToUserImageFragment(rootView)
                }
            }else{
                //user is already registerd
                if(registrationPaperFront==""||registrationPaperFront==null){
                    //reg paper is not uploaded yet
                    navigateToRegPaperFragment(rootView)
                }else{

                    // When both papers are present, the flow moves on to payment confirmation.
                    if(insurancePaper==""||insurancePaper==null){
                        //reg paper is uploaded but insurance paper has not been uploaded yet
                        navigateToInsurancePaperFragment(rootView)
                    }else{
                        //all docs are available, need to check payment as well
                        navigateToPaymentDetailsFragment(rootView)
                    }
                }
            }
        }


        return rootView
    }

    /**
     * updateView rewrites every displayed field from the current field values. Because of that, it
     * can be called again after each fetch without losing data.
     */
    fun updateView(view: View) {

        view.findViewById<TextView>(R.id.order_details_package).text = packageName
        view.findViewById<TextView>(R.id.order_details_name).text = "Installation for $userName"
        view.findViewById<TextView>(R.id.order_details_address).text = address
        view.findViewById<TextView>(R.id.topbar_title).text = "Order Id : $orderId   "

        view.findViewById<TextView>(R.id.order_details_due).text = dueAmount
        view.findViewById<TextView>(R.id.order_details_total).text = billAmount
        view.findViewById<TextView>(R.id.order_details_paid).text = paidAmount

        // A status outside 1 to 5, including the initial -1, leaves the work status text
        // unchanged.
        when (status) {
            1 -> view.findViewById<TextView>(R.id.order_details_work_status).text = "Pending"

            2 -> view.findViewById<TextView>(R.id.order_details_work_status).text =
                "Franchise Assigned"

            3 -> view.findViewById<TextView>(R.id.order_details_work_status).text =
                "Installation Complete"

            4 -> view.findViewById<TextView>(R.id.order_details_work_status).text =
                "Installation Date Fixed"

            5 -> view.findViewById<TextView>(R.id.order_details_work_status).text =
                "Device Receieved"
        }

    }


    /**
     * Each navigate method passes orderId, userId and subscriptionId. Any of these is still -1 if
     * its fetch has not finished.
     */
    fun navigateToUserImageFragment(rootView: View) {
        val action = OrderDetailsFragmentDirections.actionOrderDetailsFragmentToUserImageFragment()
            .setUserId(userId)
            .setOrderId(orderId)
            .setSubscription(subscriptionId)
        rootView.findNavController().navigate(action)
    }

    fun navigateToNidImageFragment(rootView: View) {
        val action =
            OrderDetailsFragmentDirections.actionOrderDetailsFragmentToPersonalInfoFragment()
                .setOrderId(orderId).setUserId(userId).setSubscription(subscriptionId)
        rootView.findNavController().navigate(action)
    }

    fun navigateToVehicleInfoFragment(rootView: View) {
        val action =
            OrderDetailsFragmentDirections.actionOrderDetailsFragmentToVehicleInfoFragment()
                .setOrderId(orderId).setUserId(userId).setSubscription(subscriptionId)
        rootView.findNavController().navigate(action)
    }

    fun navigateToRegPaperFragment(rootView: View) {
        // Only the registration paper action also receives resourceId.
        val action = OrderDetailsFragmentDirections.actionOrderDetailsFragmentToRegistrationPaperFragment()
            .setOrderId(orderId).setResourceId(resourceId).setSubscription(subscriptionId).setVehicleInstanceId(vehicleInstanceId).setUserId(userId)
        rootView.findNavController().navigate(action)
    }

    fun navigateToInsurancePaperFragment(rootView: View) {
        val action = OrderDetailsFragmentDirections.actionOrderDetailsFragmentToInsurancePaperFragment()
            .setOrderId(orderId).setSubscription(subscriptionId).setVehicleInstanceId(vehicleInstanceId).setUserId(userId)
        rootView.findNavController().navigate(action)
    }

    fun navigateToPaymentDetailsFragment(rootView: View) {
        val action =
            OrderDetailsFragmentDirections.actionOrderDetailsFragmentToConfirmPaymentCycleFragment().setOrderId(orderId).setSubscription(subscriptionId).setUserId(userId)
        rootView.findNavController().navigate(action)
    }

    /**
     * bringDatePicker opens a date dialog set to today. The chosen date is shown in v and saved
     * through the view model.
     */
    fun bringDatePicker(v: TextView) {

        //on below line we are getting
        // the instance of our calendar.
        val c = Calendar.getInstance()

        //on below line we are getting
        // our day, month and year.
        val year = c.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, and DatePickerDialog expects zero-based months, so the
        // value is passed through unchanged.
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        var scheduledDate = ""


        val datePickerDialog = DatePickerDialog(
            fragmentContext,
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                v.text = " Scheduled date : $year-${monthOfYear + 1}-$dayOfMonth"
                // The +1 converts the zero-based month, and parts are not zero-padded. For
                // example, the third month's fifth day becomes year-3-5.
                scheduledDate = "$year-${monthOfYear + 1}-$dayOfMonth"
                // The date is saved as soon as it is picked. The shown text has already changed,
                // whatever the update's outcome.
                viewModel.updateInstallationDate(orderId,scheduledDate)
            },
            year,
            month,
            day
        )
        datePickerDialog.show()
    }

    /**
     * ViewModelProviders returns the instance already scoped to this fragment, so this yields the
     * same view model that onCreateView set up.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(OrderDetailsViewModel::class.java)
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement Communicator.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentContext = context
        communicator = (context as Communicator)
    }


}
