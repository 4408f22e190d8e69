/*
 * Captures a photo of the insurance paper and uploads it for a vehicle. A tap on the image starts
 * the camera, and onActivityResult shows the photo and writes a cache file. The next button
 * uploads that file and, on success, navigates on with the order id, subscription and user id from
 * this fragment's arguments. onAttach must run first, since it sets fragmentContext and
 * communicator for every later step; onActivityCreated prepares the view model before any upload.
 */
package com.quadazo.sdk.followrfranchise.view.ui

import android.app.Activity.RESULT_OK
import android.content.ContentValues
import android.content.Context
import android.content.Intent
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
import com.quadazo.sdk.followrfranchise.viewmodel.InsurancePaperViewModel
import java.io.File

class InsurancePaperFragment : Fragment() {
    val REQUEST_IMAGE_CAPTURE_INSURANCE = 1

    private lateinit var insuranceImage: ImageView

    lateinit var viewModel: InsurancePaperViewModel
    private var insuranceImageUri: Uri? = null
    lateinit var fragmentContext: Context
    lateinit var communicator: Communicator
    var insuranceImageFile: File? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.insurance_paper_fragment, container, false)

        // Reads the ids passed from the previous screen; arguments!! throws if the fragment has
        // none.
        val args = InsurancePaperFragmentArgs.fromBundle(arguments!!)
        val vehicleInstanceId = args.vehicleInstanceId
        val orderId = args.orderId
        val userId = args.userId
        val subscriptionType = args.subscription

        insuranceImage = view.findViewById(R.id.insurance_paper_image)
        insuranceImage.setOnClickListener {
            dispatchTakePictureIntent()
        }

        view.findViewById<Button>(R.id.insurance_paper_next_button).setOnClickListener {
            // insuranceImageFile is set only by a successful capture, so without a photo the
            // button just shows a toast.
            if (insuranceImageFile != null) {
                communicator.showDialog("Uploading data .. ")
                // Each press starts its own upload and observer, and the dialog stays up until
                // that LiveData delivers true or false.
                viewModel.uploadInsurancePapers(vehicleInstanceId, insuranceImageFile!!)
                    .observe(this, Observer {
                        communicator.hideDialog()
                        // false leaves the user on this screen to try again, and it is reported as
                        // a connection problem whatever the cause.
                        if (it) {
                            val action =
                                InsurancePaperFragmentDirections.actionInsurancePaperFragmentToConfirmPaymentCycleFragment()
                                    .setOrderId(orderId)
                                    .setSubscription(subscriptionType)
                                    .setUserId(userId)
                            view.findNavController().navigate(action)
                        } else {
                            Toast.makeText(fragmentContext, "Please check your internet connection", Toast.LENGTH_SHORT).show()
                        }
                    })
            } else {
                Toast.makeText(fragmentContext, "You must provide the insurance paper", Toast.LENGTH_SHORT).show()
            }
        }

        return view
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // The camera app may run long enough for this screen to be recreated. Saving the target
        // URI here, and restoring it in onActivityCreated, lets onActivityResult still find the
        // photo.
        savedInstanceState.putParcelable("insuranceImageUri", insuranceImageUri)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(InsurancePaperViewModel::class.java)
        viewModel.init(ImageRepository.getInstance(fragmentContext))

        if (savedInstanceState != null) {
            insuranceImageUri = savedInstanceState.getParcelable("insuranceImageUri")
        }
    }

    private fun dispatchTakePictureIntent() {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")
        // Inserting a media row gives a URI that the camera app writes its full-size photo to,
        // rather than only returning a thumbnail in the result intent.
        insuranceImageUri = fragmentContext.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val intentTakePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intentTakePicture.putExtra(MediaStore.EXTRA_OUTPUT, insuranceImageUri)
        startActivityForResult(intentTakePicture, REQUEST_IMAGE_CAPTURE_INSURANCE)
    }

    // Shows the captured picture and keeps a file copy of it for the upload
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture, another request code or a null URI leaves any earlier photo and
        // file as they were.
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE_CAPTURE_INSURANCE && insuranceImageUri != null) {
            val bitmap = MediaStore.Images.Media.getBitmap(fragmentContext.contentResolver, insuranceImageUri)
            insuranceImage.setImageBitmap(bitmap)
            // The file is always insurance.jpg in the cache dir at JPEG quality 90, so a new photo
            // overwrites the last one.
            insuranceImageFile = getImageFileFromBitmap(bitmap, fragmentContext, "insurance")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentContext = context
        // A host that does not implement Communicator makes this cast throw ClassCastException at
        // attach time.
        communicator = context as Communicator
    }
}
