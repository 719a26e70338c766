/*
 * Unchecked exception base that keeps the fragment involved alongside the message.
 */
package fragment

import androidx.fragment.app.Fragment

abstract class FragmentException(
    val fragment: Fragment,
    msg: String
) : RuntimeException(msg)
