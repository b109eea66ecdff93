// Stand-in for the Kotlin Android Extensions views of fragment_sign_up_email (no such plugin in Maven).
package kotlinx.android.synthetic.main.fragment_sign_up_email

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.syrotra.litesdk.R

/**
 * Each of these properties runs a new findViewById on requireView() at every read, with nothing
 * cached, so reading one before the fragment's view exists or after it is destroyed throws
 * IllegalStateException.
 */
val Fragment.ivBack: ImageView
    get() = requireView().findViewById(R.id.ivBack)

val Fragment.tvNext: TextView
    get() = requireView().findViewById(R.id.tvNext)

val Fragment.etEmail: TextInputEditText
    get() = requireView().findViewById(R.id.etEmail)

val Fragment.tilEmail: TextInputLayout
    get() = requireView().findViewById(R.id.tilEmail)

val Fragment.tvDescription: TextView
    get() = requireView().findViewById(R.id.tvDescription)

val Fragment.llProgress: View
    get() = requireView().findViewById(R.id.llProgress)
