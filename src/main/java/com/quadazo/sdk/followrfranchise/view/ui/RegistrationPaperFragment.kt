/*
 * Lets the user photograph the front and back of a registration paper with the camera, shows both
 * pictures, uploads them through RegistrationPaperViewModel and then moves on to the insurance
 * paper screen. Tapping an image starts the camera with a MediaStore URI as its output,
 * onActivityResult hands control to showImages, and showImages turns each URI into a displayed
 * bitmap and an upload file. The Next button uploads only once both files exist. onAttach must run
 * first, because fragmentContext and communicator are used by every later step, and the image URIs
 * survive recreation through the saved instance state.
 */
package com.quadazo.sdk.followrfranchise.view.ui

import android.app.Activity.RESULT_OK
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import com.quadazo.sdk.followrfranchise.R
import com.quadazo.sdk.followrfranchise.data.repository.ImageRepository
import com.quadazo.sdk.followrfranchise.util.getImageFileFromBitmap
import com.quadazo.sdk.followrfranchise.viewmodel.RegistrationPaperViewModel
import java.io.File
import java.io.IOException

class RegistrationPaperFragment : Fragment() {
    /**
     * Request codes tell the two sides apart: one is passed to startActivityForResult and comes
     * back unchanged in onActivityResult.
     */
    val REQUEST_IMAGE_CAPTURE_REG_FRONT = 1
    val REQUEST_IMAGE_CAPTURE_REG_BACK = 2

    private lateinit var regFrontImage: ImageView
    private lateinit var regBackImage: ImageView

    lateinit var viewModel: RegistrationPaperViewModel
    /**
     * Content URIs of the MediaStore rows the camera writes into; each stays null until a capture
     * for that side starts, and is reset to null when that capture is cancelled.
     */
    private var regfImageUri: Uri? = null
    private var regbImageUri: Uri? = null
    lateinit var fragmentContext: Context
    /**
     * Set in onAttach by casting the host, so a host that does not implement Communicator throws
     * ClassCastException there.
     */
    lateinit var communicator: Communicator
    /**
     * Produced by showImages from the captured bitmaps; the Next button requires both to be
     * non-null.
     */
    var regfImageFile: File? = null
    var regbImageFile: File? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.registration_paper_fragment, container, false)

        // Each !! throws NullPointerException if the arguments bundle or that argument is missing.
        val vehicleInstanceId =
            RegistrationPaperFragmentArgs.fromBundle(arguments!!).vehicleInstanceId!!
        val vehicleResourceId =
            RegistrationPaperFragmentArgs.fromBundle(arguments!!).resourceId!!
        val orderId = RegistrationPaperFragmentArgs.fromBundle(arguments!!).orderId!!
        val userId = RegistrationPaperFragmentArgs.fromBundle(arguments!!).userId!!
        val subscriptionType =
            RegistrationPaperFragmentArgs.fromBundle(arguments!!).subscription!!

        regFrontImage = view.findViewById(R.id.registration_paper_front_image)
        regBackImage = view.findViewById(R.id.registration_paper_back_image)


        val regPaperButton = view.findViewById<Button>(R.id.registration_paper_next_button)
        regPaperButton.setOnClickListener {
            // Both sides must have been captured; otherwise only a toast is shown and nothing is
            // uploaded.
            if (regfImageFile != null && regbImageFile != null) {
                communicator.showDialog("Uploading data .. ")
                // The returned LiveData is observed with this fragment as lifecycle owner, and its
                // Boolean decides between navigating and reporting a failure.
                viewModel.uploadVehicleRegPapers(
                    vehicleInstanceId,
                    regfImageFile!!,
                    regbImageFile!!
                ).observe(this, Observer { it ->

                    if (it) {
                        communicator.hideDialog()
                        // The vehicle, order, subscription and user IDs are forwarded so the
                        // insurance screen works on the same order.
                        val action =
                            RegistrationPaperFragmentDirections.actionRegistrationPaperFragmentToInsurancePaperFragment()
                                .setVehicleInstanceId(vehicleInstanceId)
                                .setOrderId(orderId)
                                .setSubscription(subscriptionType)
                                .setUserId(userId)
                        view.findNavController().navigate(action)
                    } else {
                        communicator.hideDialog()
                        // A false result is reported to the user as a connection problem, and they
                        // stay on this screen to retry.
                        Toast.makeText(fragmentContext, "Please check your internet connection", Toast.LENGTH_SHORT).show()
                    }
                })

            } else {
                Toast.makeText(
                    fragmentContext,
                    "You must provide both sides of the registration paper",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Tapping either picture starts a new capture for that side, replacing any earlier picture
        // once it succeeds.
        val regFrontImage = view.findViewById<ImageView>(R.id.registration_paper_front_image)
        regFrontImage.setOnClickListener {
            dispatchTakePictureIntent(REQUEST_IMAGE_CAPTURE_REG_FRONT)
        }
        val regBackImage = view.findViewById<ImageView>(R.id.registration_paper_back_image)
        regBackImage.setOnClickListener {
            dispatchTakePictureIntent(REQUEST_IMAGE_CAPTURE_REG_BACK)

        }

        return view
    }

    /**
     * The URIs are saved because the host may be recreated while the camera is open, and the
     * result must still find the row the camera wrote into.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putParcelable("regfImageUri", regfImageUri)
        savedInstanceState.putParcelable("regbImageUri", regbImageUri)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is initialised with the shared ImageRepository instance before any upload
        // can be requested.
        viewModel = ViewModelProviders.of(this).get(RegistrationPaperViewModel::class.java)

        val imageRepository = ImageRepository.getInstance(fragmentContext)
        viewModel.init(imageRepository)

        // Restoring here makes the URIs available again before onActivityResult delivers a pending
        // camera result.
        if (savedInstanceState != null) {
            regfImageUri = savedInstanceState.getParcelable("regfImageUri")
            regbImageUri = savedInstanceState.getParcelable("regbImageUri")
        }
    }


    /**
     * Inserts an empty image row, then passes its URI as EXTRA_OUTPUT so the camera writes the
     * full-size photo there instead of returning a thumbnail in the result intent.
     */
    private fun dispatchTakePictureIntent(requestCode: Int) {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")
        val intentTakePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (requestCode == REQUEST_IMAGE_CAPTURE_REG_FRONT) {
            regfImageUri = fragmentContext.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
            intentTakePicture.putExtra(MediaStore.EXTRA_OUTPUT, regfImageUri)
        } else if (requestCode == REQUEST_IMAGE_CAPTURE_REG_BACK) {
            regbImageUri = fragmentContext.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
            intentTakePicture.putExtra(MediaStore.EXTRA_OUTPUT, regbImageUri)
        }
        // The request code comes back in onActivityResult and selects which side to refresh.
        startActivityForResult(intentTakePicture, requestCode)
    }


    // Shows the captured pictures and keeps file copies of them for the upload
    @Throws(IOException::class)
    fun showImages() {
        // Both sides are decoded on every call, so after a front capture the back is also re-read
        // and its file rewritten, as long as its URI is set. The names nidfront and nidback keep
        // the two files apart.
        if (regfImageUri != null) {
            val bitmap =
                MediaStore.Images.Media.getBitmap(fragmentContext.contentResolver, regfImageUri)

            regFrontImage.setImageBitmap(bitmap)

            regfImageFile = getImageFileFromBitmap(bitmap, fragmentContext, "nidfront")
        }
        if (regbImageUri != null) {
            val bitmap =
                MediaStore.Images.Media.getBitmap(fragmentContext.contentResolver, regbImageUri)

            regBackImage.setImageBitmap(bitmap)

            regbImageFile = getImageFileFromBitmap(bitmap, fragmentContext, "nidback")
        }
    }

    /**
     * On RESULT_OK, showImages refreshes both images and files, and then the side named by
     * requestCode is decoded again and shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            showImages()
            if (requestCode == REQUEST_IMAGE_CAPTURE_REG_FRONT) {
                val bitmap =
                    MediaStore.Images.Media.getBitmap(
                        fragmentContext.contentResolver,
                        regfImageUri
                    )
                regFrontImage.setImageBitmap(bitmap)

            } else if (requestCode == REQUEST_IMAGE_CAPTURE_REG_BACK) {
                val bitmap =
                    MediaStore.Images.Media.getBitmap(
                        fragmentContext.contentResolver,
                        regbImageUri
                    )
                regBackImage.setImageBitmap(bitmap)
            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE_REG_FRONT) {
            // the cancelled capture left an empty picture: keep showing what was taken before
            regfImageUri = null
        } else if (requestCode == REQUEST_IMAGE_CAPTURE_REG_BACK) {
            // Clearing the URI stops showImages from decoding the empty row, while regbImageFile
            // keeps any earlier picture for upload.
            regbImageUri = null
        }
    }

    /**
     * onAttach runs before onCreateView and onActivityCreated, so the context and communicator are
     * ready for them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentContext = context
        communicator = context as Communicator
    }
}
