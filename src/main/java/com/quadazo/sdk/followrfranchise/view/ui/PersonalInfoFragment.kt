/*
 * Lets the user photograph the front and back of an NID card with the camera, shows both pictures,
 * and uploads them before moving on to the vehicle info screen. onAttach must run first because it
 * sets the context and the Communicator. onActivityCreated then builds the view model and restores
 * any pending image URIs. Each tap on an image starts a capture into a new MediaStore entry, and
 * onActivityResult decodes the result into a bitmap and a local file through showImages. The next
 * button uploads only once both files exist, shows a dialog while it waits, and navigates on
 * success.
 */
package com.quadazo.sdk.followrfranchise.view.ui

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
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
import com.quadazo.sdk.followrfranchise.viewmodel.PersonalInfoViewModel

import java.io.File
import java.io.IOException

class PersonalInfoFragment : Fragment() {

    /**
     * Assigned only inside showImages; checkSanity reads whether it is set, and the next button
     * passes it to the upload.
     */
    private lateinit var nidfImageFile: File
    private lateinit var nidbImageFile: File
    /**
     * Request codes that tell onActivityResult which side of the card a camera result belongs to.
     */
    val REQUEST_IMAGE_CAPTURE_NID_FRONT = 2
    val REQUEST_IMAGE_CAPTURE_NID_BACK = 3
    /**
     * Content URI of the MediaStore entry the camera writes into, kept between launching the
     * capture and handling its result.
     */
    private var nidfImageUri: Uri? = null
    private var nidbImageUri: Uri? = null
    private lateinit var fragmentContext: Context
    private lateinit var viewModel: PersonalInfoViewModel
    private lateinit var communicator: Communicator

    companion object {
        fun newInstance() = PersonalInfoFragment()
    }

    private lateinit var nidFrontImage: ImageView
    private lateinit var nidBackImage: ImageView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.personal_info_fragment, container, false)
        // Each !! throws if the navigation arguments or that value are missing, so the fragment
        // must always be opened with userId, orderId and subscription.
        val userId = PersonalInfoFragmentArgs.fromBundle(arguments!!).userId!!
        val orderId = PersonalInfoFragmentArgs.fromBundle(arguments!!).orderId!!
        val subscriptionId = PersonalInfoFragmentArgs.fromBundle(arguments!!).subscription!!

        nidFrontImage = view.findViewById(R.id.personal_info_nid_front)
        nidBackImage = view.findViewById(R.id.personal_info_nid_back)

        view.findViewById<Button>(R.id.personal_info_next_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(checkSanity()){
                    communicator.showDialog("Uploading data..")
                    // The fragment is the lifecycle owner, so this observer stays active until the
                    // fragment is destroyed. viewModel is only set in onActivityCreated, so a
                    // click relies on that having run.
                    viewModel.uploadUserNidImages(nidfImageFile, nidbImageFile, userId).observe(this@PersonalInfoFragment, object :
                        Observer<Boolean> {
                        override fun onChanged(isUploaded: Boolean?) {
                            // A null emission throws here; the dialog is hidden on both branches
                            // so it never stays open.
                            if (isUploaded!!) {
                                communicator.hideDialog()
                                val action =
                                    PersonalInfoFragmentDirections.actionPersonalInfoFragmentToVehicleInfoFragment()
                                        .setUserId(userId)
                                        .setOrderId(orderId)
                                        .setSubscription(subscriptionId)

                                view.findNavController().navigate(action)
                            } else {
                                communicator.hideDialog()
                                Toast.makeText(fragmentContext,"Uploading failed please check your internet connection", Toast.LENGTH_SHORT).show()
                            }

                        }

                    })
                }else{
                    Toast.makeText(fragmentContext,"Please provide all the Informations", Toast.LENGTH_SHORT).show()
                }
            }

        })

        view.findViewById<ImageView>(R.id.personal_info_nid_front).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                dispatchTakePictureIntent(REQUEST_IMAGE_CAPTURE_NID_FRONT)
            }
        })

        view.findViewById<ImageView>(R.id.personal_info_nid_back).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                dispatchTakePictureIntent(REQUEST_IMAGE_CAPTURE_NID_BACK)
            }
        })

        return view
    }


    /**
     * The URIs are saved because the host can be recreated while the camera is open; the keys must
     * match the ones read in onActivityCreated.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putParcelable("nidfImageURI", nidfImageUri)
        savedInstanceState.putParcelable("nidbImageURI", nidbImageUri)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(PersonalInfoViewModel::class.java)

        val imageRepository: ImageRepository = ImageRepository.getInstance(fragmentContext)
        // init must run before the click handler calls uploadUserNidImages.
        viewModel.init(imageRepository)

        // Only the URIs are restored, not the files. For example, if the front was captured before
        // recreation and the back after it, the next OK result calls showImages, which rebuilds
        // both files from the two restored URIs.
        if(savedInstanceState != null){
            nidfImageUri = savedInstanceState.getParcelable<Parcelable>("nidfImageURI") as Uri?
            nidbImageUri = savedInstanceState.getParcelable<Parcelable>("nidbImageURI") as Uri?
        }

    }

    /**
     * Returns true only once both sides have had at least one successful capture processed by
     * showImages.
     */
    fun checkSanity() : Boolean{
        if(!::nidfImageFile.isInitialized){
            return false
        }

        if(!::nidbImageFile.isInitialized){
            return false
        }

        return true
    }

    /**
     * Take and Capture Image
     */
    private fun dispatchTakePictureIntent(requestCode: Int) {
        // An empty MediaStore row is inserted, and its URI is passed as EXTRA_OUTPUT so the camera
        // writes the full-size picture there; the result Intent's data is never read.
        var values: ContentValues = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")
        var intent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (requestCode == REQUEST_IMAGE_CAPTURE_NID_FRONT) {
            nidfImageUri = fragmentContext?.getContentResolver()?.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
            intent?.putExtra(MediaStore.EXTRA_OUTPUT, nidfImageUri)
        }else if(requestCode == REQUEST_IMAGE_CAPTURE_NID_BACK){
            nidbImageUri = fragmentContext?.getContentResolver()?.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
            intent?.putExtra(MediaStore.EXTRA_OUTPUT, nidbImageUri)
        }

        // Any request code other than the two constants launches the camera without an output URI.
        startActivityForResult(intent, requestCode)
    }

    @Throws(IOException::class)
    fun showImages(){

        // Every non-null URI is decoded on each call, so capturing the back also re-reads the
        // front and rewrites its file.
        if (nidfImageUri != null) {
            val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(fragmentContext.getContentResolver(), nidfImageUri)
            nidFrontImage.setImageBitmap(bitmap)
            // The tag separates the front file from the back one ("nidback" below).
            nidfImageFile = getImageFileFromBitmap(bitmap, fragmentContext, "nidfront")
        }

        if (nidbImageUri != null) {
            var bitmap: Bitmap = MediaStore.Images.Media.getBitmap(
                fragmentContext?.getContentResolver(),
                nidbImageUri
            )
            nidBackImage.setImageBitmap(bitmap)
            nidbImageFile = getImageFileFromBitmap(bitmap, fragmentContext, "nidback")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The IOException declared by showImages is not caught here, so a decoding failure
        // propagates out of this callback.
        if (resultCode == Activity.RESULT_OK) {
            showImages()
            if (requestCode == REQUEST_IMAGE_CAPTURE_NID_FRONT) {
                var bitmap: Bitmap = MediaStore.Images.Media.getBitmap(fragmentContext?.contentResolver, nidfImageUri)
                nidFrontImage.setImageBitmap(bitmap)
            }else if (requestCode == REQUEST_IMAGE_CAPTURE_NID_BACK) {
                var bitmap: Bitmap = MediaStore.Images.Media.getBitmap(fragmentContext?.contentResolver, nidbImageUri)
                nidBackImage.setImageBitmap(bitmap)
            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE_NID_FRONT) {
            // the cancelled capture left an empty picture: keep showing what was taken before
            nidfImageUri = null
        } else if (requestCode == REQUEST_IMAGE_CAPTURE_NID_BACK) {
            // As with the front: showImages now skips the back, but an earlier nidbImageFile stays
            // set, so checkSanity can still pass with the previous picture.
            nidbImageUri = null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentContext = context
         // The host Activity must implement Communicator; otherwise this cast throws
         // ClassCastException.
         communicator = context as Communicator
    }
}
