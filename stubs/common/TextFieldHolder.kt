// Stand-in for a text-field wrapper library class: keeps the EditText it wraps.
package common

import android.widget.EditText

class TextFieldHolder(@JvmField val text: EditText)
