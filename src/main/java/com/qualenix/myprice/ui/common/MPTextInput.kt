/*
 * A labelled text field that inflates layout_text_field into this LinearLayout, keeps references
 * to its hint view, TextInputLayout and edit text, and applies the MPTextInput XML attributes once
 * in init. The hint attribute goes to a separate text view instead of Material's floating hint.
 * The placeholder fills the empty field, and the label becomes a prefix ending in a colon. text
 * and error read and write straight through to the inner edit text.
 */
package com.qualenix.myprice.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.qualenix.app.R
import com.qualenix.app.databinding.LayoutTextFieldBinding

class MPTextInput(context: Context, attrs: AttributeSet): LinearLayout(context, attrs) {

    var hintTextView: TextView
    var textInputLayout: TextInputLayout
    var textInput: TextInputEditText

    init {
        val binding = LayoutTextFieldBinding.bind(inflate(context, R.layout.layout_text_field, this))
        hintTextView = binding.hintTextView
        textInputLayout = binding.textInputLayout
        textInput = binding.textInput

        // The default style attribute and resource are 0, so only values from the XML attributes
        // or the theme apply.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MPTextInput,
            0,
            0
        ).apply {
            try {
                val hint = getString(R.styleable.MPTextInput_hint)
                hintTextView.text = hint
                // Material's own hint is turned off, so the hint appears only in hintTextView.
                textInputLayout.isHintEnabled = false
                textInputLayout.isExpandedHintEnabled = false
                textInputLayout.placeholderText = getString(R.styleable.MPTextInput_placeholder) ?: ""
                // Hides the whole hint row when the hint is null or blank, so a hint of "  " takes
                // no space.
                binding.hintContainer.visibility = if (hint.isNullOrBlank()) View.GONE else View.VISIBLE

                val label = getString(R.styleable.MPTextInput_label)
                // A label of "Email" shows the prefix "Email:"; with no label the prefix is empty.
                textInputLayout.prefixText = if (label != null) "$label:" else ""


            } finally {
                // The finally block recycles the TypedArray even if reading an attribute throws.
                recycle()
            }
        }

    }

    var text: String
        get() = textInput.text.toString()
        set(newTextValue) { textInput.setText(newTextValue)}

    var error: CharSequence?
        get() = textInput.error
        set(newErrorMessage) { textInput.error = newErrorMessage }
}
