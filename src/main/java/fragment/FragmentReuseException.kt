package fragment

import androidx.fragment.app.Fragment
import android.view.ViewGroup

/**
 * One constructor per failure; each message embeds the fragment's toString.
 */
class FragmentReuseException : FragmentException {
    constructor(f: Fragment, previousFragmentId: String) : super(
        f, "Attempting to reuse fragment $f with previous ID $previousFragmentId"
    )

    constructor(f: Fragment, container: ViewGroup) : super(
        f, "Attempting to use <fragment> tag to add fragment $f to container $container"
    )
}
