/*
 * Shows the user edit form. It inflates the edit layout through data binding and binds a
 * FormViewModel, obtained lazily from Koin, as editViewModel. The BaseFragment getViewModel
 * override returns that same instance.
 */
package com.dorrofen.android.mypharmacy.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.base.BaseViewModel
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import app.databinding.EditBaseBinding
import org.koin.android.ext.android.get
import app.form.FormViewModel

class EditUserFragment : BaseFragment() {
    private lateinit var binding: EditBaseBinding
    val formViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<FormViewModel>() }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_user, container, false)
        binding.editViewModel = formViewModel
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun getViewModel(): BaseViewModel {
        return formViewModel
    }

}
