/*
 * Unchecked exception for an invalid fragment reuse. One constructor reports the fragment with its
 * earlier ID, the other reports the container it was added to through a tag. Each builds its own
 * message.
 */
package fragment

import androidx.fragment.app.Fragment
import android.view.ViewGroup

class FragmentReuseException : FragmentException {
    constructor(fragment: Fragment, previousFragmentId: String) : super(
        fragment, "Attempting to reuse fragment $fragment with previous ID $previousFragmentId"
    )

    constructor(fragment: Fragment, container: ViewGroup) : super(
        fragment, "Attempting to use <fragment> tag to add fragment $fragment to container $container"
    )
}
