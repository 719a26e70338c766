/*
 * Shows the tools screen by inflating its layout into the container, with no data binding or view
 * model involved.
 */
package com.dorrofen.android.mypharmacy.tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R

/**
 * A simple [Fragment] subclass.
 */
class ToolsFragment : Fragment() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_tools, container, false)
    }
}
