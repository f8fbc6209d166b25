/*
 * Shows a dialog with a title, an optional icon, a content title and message and up to two
 * buttons, all taken from resource ids given to the constructor. onCreateView inflates the
 * binding, onViewCreated fills it through initUi unless the fragment is being restored, and
 * onStart sets the window width. A button is shown only when its callback is given, and a click
 * runs the callback and then closes the dialog.
 */
package eu.mitara.kult.feature.kswitch.dialogs.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import eu.mitara.kult.databinding.DialogKswitchBaseBinding

class BaseDialog internal constructor(
	@StringRes private val titleResId : Int,
	@DrawableRes private val iconResId : Int? = null,
	@StringRes private val contentTitleResId : Int,
	@StringRes private val contentMessageResId : Int,
	@StringRes private val cancelResId : Int? = null,
	private val cancelCallback : (() -> Unit)? = null,
	@StringRes private val confirmResId : Int? = null,
	private val confirmCallback : (() -> Unit)? = null,
) : DialogFragment() {

	/** Only for the fragment manager, which rebuilds a shown dialog without its arguments. */
	constructor() : this(0, null, 0, 0)

	/**
	 * Set in onCreateView and read in initUi, so initUi must not run before the view is inflated.
	 */
	private lateinit var binding : DialogKswitchBaseBinding

	override fun onCreateView(
		inflater : LayoutInflater,
		container : ViewGroup?,
		savedInstanceState : Bundle?
	) : View {
		binding = DialogKswitchBaseBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// A dialog that the fragment manager rebuilds, after a rotation or a restore, has lost
		// its callbacks, so it closes.
		if (savedInstanceState != null) {
			dismiss()
			return
		}
		initUi()
	}

	override fun onStart() {
		super.onStart()
		// Dialog takes 85% of the screen width
		val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
		// For a screen 1080 px wide the window is 918 px wide, and its height follows the content.
		dialog!!.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
	}

	private fun initUi() {
		binding.textTitle.setText(titleResId)
		if (iconResId != null) {
			binding.imageIcon.visibility = View.VISIBLE
			binding.imageIcon.setImageResource(iconResId)
		} else {
			// GONE rather than INVISIBLE, so the missing icon takes no space.
			binding.imageIcon.visibility = View.GONE
		}
		binding.textContentTitle.setText(contentTitleResId)
		binding.textContentMessage.setText(contentMessageResId)
		// The label is set even without a callback, but the button then stays hidden.
		if (cancelResId != null) {
			binding.buttonNegative.setText(cancelResId)
		}
		if (cancelCallback != null) {
			binding.buttonNegative.visibility = View.VISIBLE
			binding.buttonNegative.setOnClickListener {
				// The callback runs before dismiss, while the dialog is still attached.
				cancelCallback.invoke()
				dismiss()
			}
		} else {
			binding.buttonNegative.visibility = View.GONE
		}
		if (confirmResId != null) {
			binding.buttonConfirm.setText(confirmResId)
		}
		if (confirmCallback != null) {
			binding.buttonConfirm.visibility = View.VISIBLE
			binding.buttonConfirm.setOnClickListener {
				confirmCallback.invoke()
				dismiss()
			}
		} else {
			binding.buttonConfirm.visibility = View.GONE
		}
	}
}
