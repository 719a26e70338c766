/*
 * Builds the pharmacy home screen: it inflates a data-bound layout, fills five lists from the view
 * model's LiveData, and shows the store on a map. Taps on list items set a NavigationCommand on
 * the view model, and button taps go through private handlers that run the app/home click
 * listeners. Submitting a search sends the query to the view model. Its results arrive through
 * articleEvents and replace the home sections, and clearing the query brings them back. The map is
 * loaded asynchronously; once it is ready, onMapReady places a store marker whose tap opens a
 * directions dialog.
 */
package com.dorrofen.android.mypharmacy.home

import adapters.AllArticlesAdapter
import adapters.ArticlesListAdapter
import adapters.CarouselItemDecoration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.view.GravityCompat
import androidx.core.view.setMargins
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.DividerItemDecoration
import app.base.BaseFragment
import app.base.NavigationCommand
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MarkerOptions
import com.dorrofen.android.mypharmacy.MainActivity
import com.dorrofen.android.mypharmacy.data.local.Article
import com.dorrofen.android.mypharmacy.data.local.Category
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import app.databinding.HomeContentBinding
import app.home.CallPrimaryClickListener
import app.home.CallSecondaryClickListener
import app.home.HomeClickListener
import app.home.HomeShareClickListener
import app.home.HomeViewModel
import app.home.NavigateDialogListener
import app.home.NavigationClickListener
import app.home.PharmacyNavigateDialogListener
import homescreen.ShowCategoryAction
import app.home.ShowDetailAction
import pharmacy.ui.ClickListener
import pharmacy.ui.ItemListAdapter
import org.koin.android.ext.android.inject
import app.home.bindingadapters.AppConstants
import app.home.bindingadapters.openUrl

class HomeFragment : BaseFragment(), OnMapReadyCallback {

    /**
     * The JVM getter of this property is renamed so that it does not clash with the overriding
     * getViewModel() function just below, which would otherwise compile to the same signature.
     */
    @get:JvmName("getHomeViewModel")
    val viewModel by inject<HomeViewModel>()

    override fun getViewModel() = viewModel

    /**
     * This is set only in onCreateView, and the click handlers at the end of the class read it.
     * Calling them before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeContentBinding

    companion object {
        const val INITIAL_TAB = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        binding.apply {
            viewModel = this@HomeFragment.viewModel
            // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
            lifecycleOwner = this@HomeFragment
        }

        // needed so that onOptionsItemSelected receives the home button
        setHasOptionsMenu(true)


        // Throws if the fragment is not hosted by an AppCompatActivity, or if there is no
        // activity. The action bar itself may be null, so both calls are null-safe.
        with((activity as AppCompatActivity?)!!.supportActionBar) {
            this?.show()
            // The up arrow shown here arrives as android.R.id.home, which onOptionsItemSelected
            // turns into opening the drawer.
            this?.setDisplayHomeAsUpEnabled(true)
        }

        // This feeds offersRecyclerView from previewPageArticles. latestOffersController below
        // feeds newsRecyclerView from previewArticles, with the same click behaviour.
        val articlesController = ArticlesListAdapter(
            ClickListener { article: Article ->
                viewModel.navigationCommand.value = NavigationCommand.NavigateAction(ShowDetailAction(article))
            }
        )

        val latestOffersController = ArticlesListAdapter(
            ClickListener { article: Article ->
                viewModel.navigationCommand.value = NavigationCommand.NavigateAction(ShowDetailAction(article))
            }
        )

        val categoriesController = ItemListAdapter(
            ClickListener { category: Category ->
                viewModel.navigationCommand.value = NavigationCommand.NavigateAction(ShowCategoryAction(category.name!!, category))
            },
            1
        )

        val allArticlesController = AllArticlesAdapter(
            ClickListener { article: Article ->
                viewModel.navigationCommand.value = NavigationCommand.NavigateAction(ShowDetailAction(article))
            }
        )

        val doctorArticlesController = ItemListAdapter(
            ClickListener { article: Article ->
                viewModel.navigationCommand.value = NavigationCommand.NavigateAction(ShowDetailAction(article))
            },
            2
        )

        binding.landlineButton.setOnClickListener { viewModel.onLandlineCallButtonClicked() }
        binding.callButton.setOnClickListener { viewModel.onMobileCallButtonClicked() }
        binding.latestOffersButton.setOnClickListener { viewModel.onLatestOffersButtonClicked() }
        binding.whatsappButton.setOnClickListener { viewModel.onWhatsappShareButtonClicked() }

        // News list
        binding.newsRecyclerView.apply {
            // Snaps to one item per fling. A new helper is needed for each RecyclerView, because
            // attaching throws if the view already has a fling listener.
            PagerSnapHelper().attachToRecyclerView(this)
            adapter = latestOffersController
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(CarouselItemDecoration(context))
            startAutoScroll()
        }


        // Offers Carousel
        binding.offersRecyclerView.apply {
            PagerSnapHelper().attachToRecyclerView(this)
            adapter = articlesController
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(CarouselItemDecoration(context))
            startAutoScroll()
        }

        // All doctors specialities
        binding.categoriesList.apply {
            adapter = categoriesController
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        // search results
        binding.searchResultList.apply {
            adapter = allArticlesController
            // Two columns. Overriding checkLayoutParams sets the margins of every child's params
            // to 8 pixels on all four sides each time they are checked, and then accepts them.
            layoutManager = object : GridLayoutManager(context, 2){
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    lp.setMargins(8)
                    return true
                }
            }
        }


        binding.searchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    // Only a fully cleared query restores the home sections. Typing never
                    // searches; a search starts only on submit.
                    if (newText == "") {
                        binding.doctorRecyclerView.visibility = View.GONE
                        binding.locationLabel.visibility = View.GONE
                        binding.emptySearchView.visibility = View.GONE
                        binding.mainLayout.visibility = View.VISIBLE
                    }
                    // Returning false leaves the default SearchView handling in place.
                    return false
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    viewModel.onSearchQueryTextSubmit(query)
                    // false: the search view also hides the keyboard
                    return false
                }
            }
        )

        // Doctors list
        binding.doctorRecyclerView.apply {
            adapter = doctorArticlesController
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        // subscribe to list of doctors live data
        viewModel.articleEvents.observe(viewLifecycleOwner, Observer{ list ->
            list?.let {
                // The same adapter also receives the search results, so each submit replaces the
                // previous results.
                doctorArticlesController.submitList(it)
                // The results replace the home sections until the query is cleared.
                binding.mainLayout.visibility = View.GONE
                // The label is shown whether or not the search found anything.
                binding.locationLabel.visibility = View.VISIBLE
                // For an empty result the list is hidden and the empty view is shown, and for a
                // non-empty one the reverse; the two are never visible together.
                binding.doctorRecyclerView.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                binding.emptySearchView.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            }
        })

        binding.cameraButton.setOnClickListener { viewModel.onCameraButtonClicked() }
        binding.rateButton.setOnClickListener { viewModel.onRateButtonClicked() }
        binding.firstAidAlt.setOnClickListener { viewModel.onFirstAidButtonClicked() }
        binding.phoneListButton.setOnClickListener { viewModel.onPhoneListButtonClicked() }
        binding.askButton.setOnClickListener { viewModel.onConsultButtonClicked() }
        binding.firstAidButton.setOnClickListener { viewModel.onEmergencyAidButtonClicked() }
        binding.facebookButton.setOnClickListener { viewModel.onFacebookShareButtonClicked() }
        binding.ownerLogo.setOnClickListener { viewModel.onOwnerLogoClicked() }
        // All articles, and the latest items category
        binding.previewButton.setOnClickListener(HomeClickListener(this, 0))
        // The second argument selects the listener's behaviour and is not explained here.
        binding.pagedArticlesButton.setOnClickListener(HomeShareClickListener(this, 1))
        // All offers, as latestOffersButton shows them
        binding.articlesButton.setOnClickListener(NavigationClickListener(this, 1))

        // subscribe to list of articles live data
        viewModel.previewPageArticles.observe(viewLifecycleOwner, Observer{
            // Null emissions are skipped, so the previous list stays on screen.
            it?.let {
                articlesController.submitList(it)
            }
        })

        // subscribe to list of articles live data
        viewModel.previewArticles.observe(viewLifecycleOwner, Observer{
            it?.let {
                latestOffersController.submitList(it)
            }
        })

        // subscribe to list of categories live data
        viewModel.categories.observe(viewLifecycleOwner, Observer{ list ->
            list?.let {
                // Categories go through submitList like the other lists.
                categoriesController.submitList(list)
            }
        })

        // subscribe to list of articles live data
        viewModel.pagedArticles.observe(viewLifecycleOwner, Observer{list->
            list?.let{
                // Search results, shown in the two-column grid set up above.
                allArticlesController.submitList(list)
            }
        })



        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        // Every observer above is bound to the view's lifecycle, so each new view subscribes again
        // and older subscriptions end with their view.
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Throws ClassCastException if the host is not MainActivity. If the drawer is null,
            // nothing opens but the event is still consumed.
            android.R.id.home -> {
                (activity as MainActivity?)?.drawerLayout?.run {
                    openDrawer(GravityCompat.START)
                }
                true
            }
            else -> false
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Runs only after getMapAsync has delivered the map, so the map is never used before it
        // exists.
        val storeLocation = AppConstants.storeLocation

        // Centres on the store at zoom level 16 in a single step, without animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(storeLocation, 16f))

        val markerOptions = MarkerOptions()
        markerOptions.position(storeLocation)
        markerOptions.title(getString(R.string.pharmacy_name))
        googleMap.addMarker(markerOptions)

        // Runs each time the marker is tapped and opens the directions dialog.
        googleMap.setOnMarkerClickListener {
            viewModel.onMapMarkerClicked()

            // Returning false keeps the map's default marker behaviour: the camera centres on the
            // marker and its info window opens.
            false
        }

    }

    // The buttons' handlers called above. Each runs the app/home listener that holds its work; the
    // listeners need this fragment and the clicked view, so the handlers live here.
    private fun HomeViewModel.onLandlineCallButtonClicked() = CallSecondaryClickListener().onClick(binding.landlineButton)
    /**
     * These are extension functions on HomeViewModel, so the viewModel.on…() calls in onCreateView
     * resolve here. If HomeViewModel declared a member with the same name, Kotlin would call that
     * member instead.
     */
    private fun HomeViewModel.onMobileCallButtonClicked() = CallPrimaryClickListener().onClick(binding.callButton)
    /**
     * Builds the same listener as articlesButton in onCreateView, so both buttons behave the same.
     */
    private fun HomeViewModel.onLatestOffersButtonClicked() = NavigationClickListener(this@HomeFragment, 1).onClick(binding.latestOffersButton)
    private fun HomeViewModel.onWhatsappShareButtonClicked() = HomeShareClickListener(this@HomeFragment, 2).onClick(binding.whatsappButton)
    private fun HomeViewModel.onConsultButtonClicked() = NavigationClickListener(this@HomeFragment, 2).onClick(binding.askButton)
    private fun HomeViewModel.onCameraButtonClicked() = HomeShareClickListener(this@HomeFragment, 0).onClick(binding.cameraButton)
    private fun HomeViewModel.onFacebookShareButtonClicked() = HomeClickListener(this@HomeFragment, 1).onClick(binding.facebookButton)
    private fun HomeViewModel.onOwnerLogoClicked() = NavigationClickListener(this@HomeFragment, 0).onClick(binding.ownerLogo)
    private fun HomeViewModel.onPhoneListButtonClicked() = HomeClickListener(this@HomeFragment, 2).onClick(binding.phoneListButton)
    /**
     * Uses the same listener and argument as onEmergencyAidButtonClicked below, so firstAidAlt and
     * firstAidButton do the same thing.
     */
    private fun HomeViewModel.onFirstAidButtonClicked() = HomeClickListener(this@HomeFragment, 3).onClick(binding.firstAidAlt)
    private fun HomeViewModel.onEmergencyAidButtonClicked() = HomeClickListener(this@HomeFragment, 3).onClick(binding.firstAidButton)

    // Rating the app opens its store page, the one the update card opens.
    private fun HomeViewModel.onRateButtonClicked() =
        openUrl(context, "https://play.google.com/store/apps/details?id=com.example.storeapp", null, null)

    // The store marker offers directions: navigation to the store, or the store on the map.
    internal fun HomeViewModel.onMapMarkerClicked() {
        // requireContext throws IllegalStateException if the marker is tapped while the fragment
        // is detached. Each button's listener receives this fragment so that it can act on it.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.directions_title)
            .setPositiveButton(R.string.directions_navigate, NavigateDialogListener(this@HomeFragment))
            .setNegativeButton(R.string.directions_show_map, PharmacyNavigateDialogListener(this@HomeFragment))
            .show()
    }
}
