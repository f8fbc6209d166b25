/*
 * Shows a dialog with a title, an editable text and confirm and cancel buttons, and hands the
 * entered text to the confirm callback. The constructor supplies the labels, starting text and
 * callbacks, which initUi applies once the view exists. Either button runs its callback and then
 * closes the dialog.
 */
package eu.mitara.kult.feature.kswitch.dialogs.edit_text

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import eu.mitara.kult.databinding.DialogKswitchEditTextBinding

/**
 * A button label left null keeps the text from the layout, and a missing cancelCallback just
 * closes the dialog.
 */
class EditTextDialog(
    val titleResId: Int,
    val defaultText: String? = null,
    val confirmButtonResId: Int? = null,
    val cancelButtonResId: Int? = null,
    val cancelCallback: (() -> Unit)? = null,
    val confirmCallback: (String) -> Unit) : DialogFragment() {

    /** Only for the fragment manager, which rebuilds a shown dialog without its arguments. */
    constructor() : this(0, confirmCallback = {})

    private lateinit var binding: DialogKswitchEditTextBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogKswitchEditTextBinding.inflate(inflater, container, false)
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
    }

    private fun initUi() {
        binding.textTitle.setText(titleResId)
        binding.textEdit.setText(defaultText ?: "")
        if(confirmButtonResId != null) binding.buttonConfirm.setText(confirmButtonResId)
        if(cancelButtonResId != null) binding.buttonCancel.setText(cancelButtonResId)
        binding.buttonCancel.setOnClickListener {
            cancelCallback?.invoke()
            dismiss()
        }
        binding.buttonConfirm.setOnClickListener {
            // A null editable is passed on as an empty string.
            confirmCallback(binding.textEdit.text?.toString() ?: "")
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Sets the width to 85% of the screen, so 1080 px gives 918, and lets the height wrap its
        // content.
        val width = (resources.displayMetrics.widthPixels*0.85).toInt()
        dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

    }
}
