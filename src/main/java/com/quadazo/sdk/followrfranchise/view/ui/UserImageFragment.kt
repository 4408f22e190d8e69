/*
 * Captures a user photo with the camera and uploads it before moving on to the personal-info step.
 * Tapping the image creates a MediaStore entry and launches the camera with that Uri as its
 * output. On a successful result, showImages decodes the Uri into a bitmap, shows it and writes it
 * to a File. The next button uploads that file through UserImageViewModel.uploadUserOwnImage, then
 * navigates forward carrying the user id, order id and subscription read from the arguments. The
 * view model is only created in onActivityCreated, so the click handlers depend on that having
 * run.
 */
package com.quadazo.sdk.followrfranchise.view.ui

import android.app.Activity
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
import com.quadazo.sdk.followrfranchise.viewmodel.UserImageViewModel
import java.io.File

class UserImageFragment : Fragment() {

    private lateinit var viewModel: UserImageViewModel
    private lateinit var fragmentContext : Context
    private lateinit var communicator: Communicator

    /**
     * Set only in showImages after a successful capture, so checkSanity tests isInitialized before
     * the file is read.
     */
    private lateinit var userImageFile : File
    val REQUEST_IMAGE_CAPTURE_USER : Int = 1
    /**
     * Assigned when the camera is launched, before any result comes back, so a non-null value
     * alone does not mean a photo was taken.
     */
    private var userImageUri : Uri? =null
    private lateinit var userImageView : ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.user_image_fragment, container, false)
        // The arguments bundle is required: each of these three reads throws NullPointerException
        // through !! if arguments is null. They are parsed with PersonalInfoFragmentArgs.
        val userId = arguments?.let {PersonalInfoFragmentArgs.fromBundle(
            it
        )}!!.userId

        val orderId = arguments?.let {PersonalInfoFragmentArgs.fromBundle(
            it
        )}!!.orderId

        val subscription = arguments?.let {
            PersonalInfoFragmentArgs.fromBundle(
                it
            )
        }!!.subscription

        userImageView = view.findViewById(R.id.user_image)

        view.findViewById<ImageView>(R.id.user_image).setOnClickListener {
            dispatchTakePictureIntent(REQUEST_IMAGE_CAPTURE_USER)
        }

        view.findViewById<Button>(R.id.user_image_next_button).setOnClickListener {
            if (checkSanity()) {

                communicator.showDialog("Uploading data..")
                // The dialog is hidden on any result. True means the upload succeeded and the ids
                // are forwarded to the next screen, while false shows a connection toast.
                viewModel.uploadUserOwnImage(userImageFile, userId).observe(this, Observer {
                    communicator.hideDialog()
                    if (it) {
                        val navigatePersonal =
                            UserImageFragmentDirections.actionUserImageFragmentToPersonalInfoFragment()
                                .setUserId(userId)
                                .setOrderId(orderId)
                                .setSubscription(subscription)

                        view.findNavController()
                            .navigate(navigatePersonal)
                    } else {
                        Toast.makeText(
                            fragmentContext,
                            "Uploading failed please check your internet connection",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })

            } else {
                Toast.makeText(fragmentContext, "Please provide all the Informations",
                    Toast.LENGTH_SHORT).show()
            }
        }

        return view
    }

    /**
     * Both conditions are needed. The Uri exists from the moment the camera starts, but the file
     * exists only after a RESULT_OK capture, so a cancelled first capture leaves this false.
     */
    fun checkSanity() :Boolean{
        if(userImageUri != null && ::userImageFile.isInitialized){
            return true
        }else{
            return false
        }
    }

    private fun dispatchTakePictureIntent(code: Int) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, "New Picture")
            put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")
        }

        val intent =  Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if(code == REQUEST_IMAGE_CAPTURE_USER){
            // Inserts an empty image row in shared external storage. Passing its Uri as
            // EXTRA_OUTPUT makes the camera write the full-size photo there instead of returning a
            // thumbnail in the result intent.
            userImageUri = fragmentContext.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, userImageUri)
        }
        // The result arrives in onActivityResult with the same request code.
        startActivityForResult(intent,code)
    }

    fun showImages() {

        if(userImageUri != null) {
            val userImageBitmap: Bitmap = MediaStore.Images.Media.getBitmap(
                fragmentContext.contentResolver,
                userImageUri
            )
            userImageView.setImageBitmap(userImageBitmap)

            // This is where userImageFile becomes initialized, which checkSanity relies on.
            userImageFile = getImageFileFromBitmap(userImageBitmap, fragmentContext, "user")

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Cancelled or failed captures are ignored, leaving userImageFile as it was.
        if (resultCode == Activity.RESULT_OK) {
            showImages()

            if (requestCode == REQUEST_IMAGE_CAPTURE_USER) {
                val imageBitmap: Bitmap = MediaStore.Images.Media.getBitmap(
                    fragmentContext.contentResolver,
                    userImageUri
                )
                userImageView.setImageBitmap(imageBitmap)
            }
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(UserImageViewModel::class.java)
        val imageRepository = ImageRepository.getInstance(fragmentContext)
        viewModel.init(imageRepository)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentContext = context
        // The host activity must implement Communicator, otherwise this cast throws
        // ClassCastException.
        communicator = context as Communicator
    }

    companion object {
        fun newInstance() =
            UserImageFragment()
    }
}
