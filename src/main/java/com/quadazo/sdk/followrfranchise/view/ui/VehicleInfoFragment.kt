/*
 * Collects a vehicle's details from a form, checks that every field is filled, and asks the view
 * model to create the vehicle before moving on to the registration paper screen. onAttach stores
 * the host context and casts it to Communicator. onActivityCreated builds the view model and gives
 * it the orders repository. onCreateView reads the user, order and subscription ids from the
 * arguments and wires the click listeners. On the next tap, the form text passes through
 * checkSanity, a progress dialog is shown, and the observed result chooses between navigation and
 * a toast.
 */
package com.quadazo.sdk.followrfranchise.view.ui

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import com.quadazo.sdk.followrfranchise.R
import com.quadazo.sdk.followrfranchise.data.repository.OrdersRepository
import com.quadazo.sdk.followrfranchise.viewmodel.VehicleInfoViewModel
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar

class VehicleInfoFragment : Fragment() {
    /**
     * Lateinit and assigned in onActivityCreated, so the next button's handler relies on that
     * callback having already run.
     */
    lateinit var viewModel: VehicleInfoViewModel
    /**
     * Assigned in onAttach; used for every toast, for the date picker dialog and to obtain the
     * orders repository.
     */
    lateinit var fragmentContext: Context
    /**
     * The host activity itself, cast in onAttach; a host that does not implement Communicator
     * makes that cast throw ClassCastException.
     */
    lateinit var communicator :Communicator

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.vehicle_info_fragment,container,false)

        // The arguments are parsed with PersonalInfoFragmentArgs.fromBundle, once for each of the
        // three ids; with no arguments bundle the result is null.
        val userId: Int? = arguments?.let {
            return@let PersonalInfoFragmentArgs.fromBundle(it).userId
        }

        // Failing here stops the screen from being built without ids; after the check userId is
        // smart-cast to Int for the navigation call.
        if(userId==null)
            throw NullPointerException()


        val orderId: Int? = arguments?.let {
            return@let PersonalInfoFragmentArgs.fromBundle(it).orderId
        }

        if(orderId==null)
            throw NullPointerException()


        val subscription: Int? = arguments?.let {
            return@let PersonalInfoFragmentArgs.fromBundle(it).subscription
        }

        if(subscription==null)
            throw NullPointerException()


        rootView.findViewById<TextInputEditText>(R.id.vehicle_info_build_year).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
            }
        })


        //When date container is clicked
        rootView.findViewById<LinearLayout>(R.id.vehicle_info_fitness_date_container)
            .setOnClickListener(object : View.OnClickListener{
                // Tapping the container around a date field opens the same picker as tapping the
                // field, and the picked date goes into that field.
                override fun onClick(v: View?) {
                    bringDatePicker(rootView.findViewById<TextInputEditText>(R.id.vehicle_info_fitness_date))
                }

            })

        rootView.findViewById<LinearLayout>(R.id.vehicle_info_insurance_date_container)
            .setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    bringDatePicker(rootView.findViewById<TextInputEditText>(R.id.vehicle_info_insurance_date))

                }

            })


        rootView.findViewById<LinearLayout>(R.id.vehicle_info_registration_date_container)
            .setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    bringDatePicker(rootView.findViewById<TextInputEditText>(R.id.vehicle_info_registration_date))

                }

            })

        rootView.findViewById<LinearLayout>(R.id.vehicle_info_taxtoken_date_container)
            .setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    bringDatePicker(rootView.findViewById<TextInputEditText>(R.id.vehicle_info_taxtoken_date))

                }

            })


       //When actual date box is clicked
        rootView.findViewById<TextInputEditText>(R.id.vehicle_info_fitness_date)
            .setOnClickListener(object : View.OnClickListener{
                // The date fields get their own listener as well, so a tap that lands on the field
                // rather than its container still opens the picker.
                override fun onClick(v: View?) {
                    bringDatePicker(rootView.findViewById<TextInputEditText>(R.id.vehicle_info_fitness_date))

                }

            })

        rootView.findViewById<TextInputEditText>(R.id.vehicle_info_insurance_date)
            .setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    bringDatePicker(rootView.findViewById<TextInputEditText>(R.id.vehicle_info_insurance_date))

                }

            })


        rootView.findViewById<TextInputEditText>(R.id.vehicle_info_registration_date)
            .setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    bringDatePicker(rootView.findViewById<TextInputEditText>(R.id.vehicle_info_registration_date))

                }

            })

        rootView.findViewById<TextInputEditText>(R.id.vehicle_info_taxtoken_date)
            .setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    bringDatePicker(rootView.findViewById<TextInputEditText>(R.id.vehicle_info_taxtoken_date))

                }

            })



        // Every tap re-reads all eight fields as plain strings; nothing is cached between taps.
        rootView.findViewById<Button>(R.id.vehicle_info_next_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val modelName = rootView.findViewById<TextInputEditText>(R.id.vehicle_info_model_name).text.toString()
                val displayName = rootView.findViewById<TextInputEditText>(R.id.vehicle_info_car_name).text.toString()
                val buildYear   = rootView.findViewById<TextInputEditText>(R.id.vehicle_info_build_year).text.toString()
                val licenseNo   = rootView.findViewById<TextInputEditText>(R.id.vehicle_info_license_no).text.toString()
                val fitnessDate =rootView.findViewById<TextInputEditText>(R.id.vehicle_info_fitness_date).text.toString()

                val registrationDate =rootView.findViewById<TextInputEditText>(R.id.vehicle_info_registration_date).text.toString()

                val taxTokenDate =rootView.findViewById<TextInputEditText>(R.id.vehicle_info_taxtoken_date).text.toString()
                val insuranceDate = rootView.findViewById<TextInputEditText>(R.id.vehicle_info_insurance_date).text.toString()


                // checkSanity has already shown a toast for the first empty field, so the handler
                // just stops here.
                if(checkSanity(modelName,displayName,buildYear,licenseNo,fitnessDate,registrationDate,taxTokenDate,insuranceDate)==false)
                    return


                // The dialog is shown before the request, and both branches of the observer hide
                // it again.
                communicator.showDialog("Uploading Data .. ")

                // The order id is sent as a string while the user id stays an Int; the result is
                // observed with this fragment as lifecycle owner.
                viewModel.createNewVehicle(modelName,displayName,buildYear,licenseNo,fitnessDate,registrationDate,taxTokenDate,insuranceDate,orderId.toString(),userId)
                    .observe(this@VehicleInfoFragment, Observer {

                        // A null result is read as a duplicate vehicle, which is what the toast in
                        // the else branch reports.
                        if(it!=null)
                        {
                            communicator.hideDialog()
                            var resource_id = it.resource_id
                            var vehicle_instance_id = it.vehicle_instance_id

                            // The ids returned for the new vehicle are forwarded together with the
                            // order, subscription and user ids received in the arguments.
                            val action = VehicleInfoFragmentDirections.actionVehicleInfoFragmentToRegistrationPaperFragment()
                                .setVehicleInstanceId(vehicle_instance_id)
                                .setResourceId(resource_id)
                                .setOrderId(orderId)
                                .setSubscription(subscription)
                                .setUserId(userId)

                            rootView.findNavController().navigate(action)
                        }

                        else
                        {
                            communicator.hideDialog()
                            Toast.makeText(fragmentContext,"This vehicle is already created",Toast.LENGTH_SHORT).show()
                        }

                    })


            }

        })

        return rootView
    }



    /**
     * Checks the fields in form order and returns at the first empty one, so at most one toast
     * appears per tap. Only an exactly empty string fails, so a field holding just a space passes.
     */
    fun checkSanity (
        modelName: String,
        displayName: String,
        buildYear: String,
        licenseNo: String,
        fitnessDate:String,
        regDate:String,
        taxDate:String,
        insuranceDate:String
    ):
            Boolean {

        if(modelName=="")
        {
            Toast.makeText(fragmentContext,"Model name cant be empty",Toast.LENGTH_SHORT).show()
            return false
        }


        if(displayName=="")
        {
            Toast.makeText(fragmentContext,"Display name cant be empty",Toast.LENGTH_SHORT).show()
            return false
        }


        if(buildYear=="")
        {
            Toast.makeText(fragmentContext,"Build year cant be empty",Toast.LENGTH_SHORT).show()
            return false
        }

        if(licenseNo=="")
        {
            Toast.makeText(fragmentContext,"License no cant be empty",Toast.LENGTH_SHORT).show()
            return false
        }


        if(fitnessDate=="")
        {
            Toast.makeText(fragmentContext,"Fitness Date cant be empty",Toast.LENGTH_SHORT).show()
            return false
        }


        if(regDate=="")
        {
            Toast.makeText(fragmentContext,"Registration Date cant be empty",Toast.LENGTH_SHORT).show()
            return false
        }


        if(taxDate=="")
        {
            Toast.makeText(fragmentContext,"Tax Token Date cant be empty",Toast.LENGTH_SHORT).show()
            return false
        }


        if(insuranceDate=="")
        {
            Toast.makeText(fragmentContext,"Insurance Date cant be empty",Toast.LENGTH_SHORT).show()
            return false
        }



        return true
    }



    /**
     * Opens a picker preset to today and writes the chosen date into v as year-month-day without
     * zero padding. For example, a month index of 2 and a day of 5 are written as "<year>-3-5".
     */
    fun bringDatePicker(v : TextView)
    {
        // Get Current Date
        val c: Calendar = Calendar.getInstance()
        // These three values only set where the picker starts; any text already in v is ignored.
        val mYear: Int = c.get(Calendar.YEAR)
        val mMonth: Int = c.get(Calendar.MONTH)
        val mDay: Int = c.get(Calendar.DAY_OF_MONTH)


        // monthOfYear is zero-based
        val datePickerDialog = DatePickerDialog(fragmentContext,
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth -> v.setText("$year-${monthOfYear + 1}-$dayOfMonth") },
            mYear,
            mMonth,
            mDay
        )
        // The dialog is built on fragmentContext, so it needs onAttach to have run first.
        datePickerDialog.show()
    }






    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // is returned after a configuration change.
        viewModel = ViewModelProviders.of(this).get(VehicleInfoViewModel::class.java)
        // init is called again each time this callback runs, and it must happen before the next
        // button calls createNewVehicle.
        viewModel.init(OrdersRepository.getInstance(fragmentContext))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreateView, so the context and communicator are set before any
        // listener can fire.
        fragmentContext = context
        communicator = context as Communicator
    }



}
