/*
 * Lets the user pick a picture from bundled room images, the camera or the system gallery, copies
 * it into the app's cached media folder and reports the new file's URI. Taps in the adapter and
 * results from PickImageDialog both end in onImageSelected. It receives a function that opens the
 * chosen source as a stream, dismisses the dialog, writes the file on an IO coroutine and then
 * calls imageSelectedCallback on the main thread. The remove button instead calls clearCallback
 * and closes the dialog.
 */
package eu.mitara.kult.feature.kswitch.dialogs.image_gallery

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.vansuita.pickimage.bean.PickResult
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.enums.EPickType
import eu.mitara.kult.databinding.DialogKswitchImageGalleryBinding
import eu.mitara.kult.utility.ImageFileUtils
import java.io.File
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ImageGalleryDialog(
    private val clearCallback: () -> Unit,
    val imageSelectedCallback: (Uri) -> Unit,
) : DialogFragment() {

    /** Only for the fragment manager, which rebuilds a shown dialog without its arguments. */
    constructor() : this({}, {})

    /**
     * Both lateinit fields are only set once onCreateView and initUi have run, and initUi is
     * skipped for a restored dialog.
     */
    private lateinit var binding: DialogKswitchImageGalleryBinding
    private lateinit var adapter: ImageGalleryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogKswitchImageGalleryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog that the fragment manager rebuilds, after a rotation or a restore, has lost
        // its callbacks, so it closes.
        if (savedInstanceState != null) {
            dismiss()
            return
        }

        initUi()
        loadData()
    }

    private fun initUi() {
        adapter = ImageGalleryAdapter { image ->
            onImageSelected { context ->
                context.resources.assets.open(image.androidAsset)
            }
        }
        binding.list.adapter = adapter

        binding.buttonOpenCamera.setOnClickListener { onOpenCameraClicked() }
        binding.buttonOpenGallery.setOnClickListener { onOpenGalleryClicked() }
        binding.buttonRemoveImage.setOnClickListener {
            clearCallback.invoke()
            dismiss()
        }
    }

    private fun loadData() {
        adapter.submitList(listOf(
            AssetImage("rooms_gallery/img_gallery_living_1.jpg"),
            AssetImage("rooms_gallery/img_gallery_living_2.jpg"),
            AssetImage("rooms_gallery/img_gallery_living_3.jpg"),
            AssetImage("rooms_gallery/img_gallery_kitchen_1.jpg"),
            AssetImage("rooms_gallery/img_gallery_kitchen_2.jpg"),
            AssetImage("rooms_gallery/img_gallery_bedroom_1.jpg"),
            AssetImage("rooms_gallery/img_gallery_bedroom_2.jpg"),
            AssetImage("rooms_gallery/img_gallery_bathroom_1.jpg"),
            AssetImage("rooms_gallery/img_gallery_bathroom_2.jpg"),
            AssetImage("rooms_gallery/img_gallery_stairs_1.jpg"),
            AssetImage("rooms_gallery/img_gallery_garden_1.jpg"),
        ))
    }

    override fun onStart() {
        super.onStart()

        // The window is sized relative to the screen; for a 1080 by 2400 pixel display this gives
        // 1026 by 2040 pixels.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.85).toInt()
        dialog!!.window?.setLayout(width, height)
    }

    private fun onOpenCameraClicked() {
        pickImage(EPickType.CAMERA)
    }

    private fun onOpenGalleryClicked() {
        pickImage(EPickType.GALLERY)
    }

    private fun pickImage(type: EPickType) {
        PickImageDialog.build(
            PickSetup()
                .setSystemDialog(true)
                .setPickTypes(type)
        )
            .setOnPickResult { result: PickResult ->
                onImageSelected { context ->
                    context.contentResolver.openInputStream(result.uri)
                }
            }
            .show(childFragmentManager)
    }

    private fun onImageSelected(inputStreamFactory: (Context) -> InputStream?) {
        // Read before dismissing: once the dialog is detached its context is null, and the image
        // would be neither written nor reported.
        val context = context ?: return
        dismiss()
        // This scope belongs to no lifecycle, so the dialog's dismissal does not cancel the write.
        CoroutineScope(Dispatchers.IO).launch {
            // A random UUID names each file, so repeated picks do not overwrite one another.
            val takenPhoto = TakenPhoto(UUID.randomUUID().toString())
            val basePath = ImageFileUtils.getCachedMediaImagesBasePath(context).path

            val file = takenPhoto.getFile(basePath = basePath)
            ImageFileUtils.compressAndWriteJpegFile(context, file, inputStreamFactory)

            Timber.d("New photo taken with id ${takenPhoto.uuid} saved on ${file.path}")

            // The callback runs on the main thread, only after the write call has returned.
            withContext(Dispatchers.Main) {
                imageSelectedCallback(Uri.fromFile(file))
            }
        }
    }

    private data class TakenPhoto(val uuid: String) {
        /**
         * The result is a path of the form basePath/uuid.jpg.
         */
        fun getFile(basePath: String) = File(basePath, "$uuid.jpg")
    }

    data class AssetImage(
        private val assetPath: String,
    ) {
        val assetUri: Uri = Uri.parse("file:///android_asset/$assetPath")
        val androidAsset: String = assetPath
    }
}
