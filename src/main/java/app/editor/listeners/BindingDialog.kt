/*
 * Shows a full-screen dialog with a transparent background, whose view tree comes from a
 * caller-supplied inflater function. The binding is built lazily, and setContentView(binding.root)
 * in onCreate normally forces it, so later reads reuse the same holder. Cancelling is turned off,
 * but onKeyDown still closes the dialog on back through dismiss.
 */
package app.editor.listeners

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import app.activity.DispatchSupplier
import bindings.BindingHolder

class BindingDialog(context: Context, private val layoutInflater: (LayoutInflater) -> BindingHolder) : Dialog(context) {

    private val context: Context
    /**
     * Inflated once, on first read; onCreate is that first read unless a caller touches binding
     * earlier.
     */
    val binding: BindingHolder by lazy { layoutInflater(LayoutInflater.from(context)) }

    /** The inflater function passed in, read by the lazy binding initializer (DispatchSupplier kind 20). */
    val bindingInflater: (LayoutInflater) -> BindingHolder
        get() = layoutInflater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(DEFAULT_FLAG))
        setContentView(binding.root)
        setCancelable(false)

        val attrs: WindowManager.LayoutParams? = window?.attributes
        attrs?.let { it.width = WindowManager.LayoutParams.MATCH_PARENT }
        attrs?.let { it.height = WindowManager.LayoutParams.MATCH_PARENT }
        // Assigning the attributes back is what makes the window apply the MATCH_PARENT sizes;
        // with a null window nothing is applied.
        window?.attributes = attrs
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //Hide dialog
            dismiss()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val DEFAULT_FLAG = 0x00000000
    }

    init {
        this.context = context
    }

    /** Makes this dialog's binding with inflater. */
    fun inflate(inflater: LayoutInflater): BindingHolder = layoutInflater(inflater)
}
