/*
 * Declares the abstract data binding for the home screen layout: it holds final references to the
 * layout's views and the bound HomeViewModel. A subclass looks the views up in the inflated
 * layout, passes them to the constructor, and implements setViewModel to store the model and
 * schedule a rebind. Six further view fields are not final and start null. The subclass fills them
 * only after this constructor returns, so anything reading them during construction sees null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dorrofen.android.mypharmacy.home.recyclerview.AutoScrollRecyclerView;

import app.home.HomeViewModel;

public abstract class HomeContentBinding extends ViewDataBinding {

    /**
     * Written through setViewModel and null until then; the subclass checks it for null in every
     * click case and on every bind pass before touching it.
     */
    public HomeViewModel viewModel;

    /**
     * Views arrive in a fixed order that the subclass must match argument by argument. Many share
     * a type, so a swapped pair still compiles but binds the wrong view to the wrong field.
     */
    public HomeContentBinding(
        Object bindingComponent,
        View root,
        Button previewButton,
        Button pagedArticlesButton,
        Button articlesButton,
        Button askButton,
        Button callButton,
        Button cameraButton,
        RecyclerView categoriesList,
        Button doctorList,
        LinearLayout emptySearchView,
        Button facebookButton,
        Button firstAidButton,
        Button dismissUpdateButton,
        ImageView emptyArticlesImage,
        Button landlineButton,
        RecyclerView articlesList,
        TextView articlesLabel,
        TextView titleText,
        ConstraintLayout mainLayout,
        ScrollView scrollContainer,
        FrameLayout nonHuaweiContainer,
        AutoScrollRecyclerView newsRecyclerView,
        ProgressBar loadingIndicator,
        AutoScrollRecyclerView offersRecyclerView,
        ImageView ownerLogo,
        RecyclerView searchResultList,
        SearchView searchView,
        ImageView nextPageImage,
        ImageView previousPageImage,
        Button updateButton,
        MaterialCardView cardView,
        Button whatsappButton
    ) {
        // The 6 passed up is the number of observable slots the subclass registers LiveData in,
        // ids 0 through 5, one per model value it watches.
        super(bindingComponent, root, 6);
        this.previewButton = previewButton;
        this.pagedArticlesButton = pagedArticlesButton;
        this.articlesButton = articlesButton;
        this.askButton = askButton;
        this.callButton = callButton;
        this.cameraButton = cameraButton;
        this.categoriesList = categoriesList;
        this.doctorList = doctorList;
        this.emptySearchView = emptySearchView;
        this.facebookButton = facebookButton;
        this.firstAidButton = firstAidButton;
        this.dismissUpdateButton = dismissUpdateButton;
        this.emptyArticlesImage = emptyArticlesImage;
        this.landlineButton = landlineButton;
        this.articlesList = articlesList;
        this.articlesLabel = articlesLabel;
        this.titleText = titleText;
        this.mainLayout = mainLayout;
        this.scrollContainer = scrollContainer;
        this.nonHuaweiContainer = nonHuaweiContainer;
        this.newsRecyclerView = newsRecyclerView;
        this.loadingIndicator = loadingIndicator;
        this.offersRecyclerView = offersRecyclerView;
        this.ownerLogo = ownerLogo;
        this.searchResultList = searchResultList;
        this.searchView = searchView;
        this.nextPageImage = nextPageImage;
        this.previousPageImage = previousPageImage;
        this.updateButton = updateButton;
        this.cardView = cardView;
        this.whatsappButton = whatsappButton;
    }

    public final Button previewButton;

    public final Button pagedArticlesButton;

    public final Button articlesButton;

    public final Button askButton;

    public final Button callButton;

    public final RecyclerView categoriesList;

    public final Button cameraButton;

    /**
     * Typed as a Button despite its name; the RecyclerView field is the separate
     * doctorRecyclerView.
     */
    public final Button doctorList;

    public final LinearLayout emptySearchView;

    public final Button facebookButton;

    public final Button firstAidButton;

    public final Button dismissUpdateButton;

    public final ImageView emptyArticlesImage;

    public final Button landlineButton;

    public final RecyclerView articlesList;

    public final TextView articlesLabel;

    public final TextView titleText;

    public final ConstraintLayout mainLayout;

    public final ScrollView scrollContainer;

    /**
     * Its visibility comes from a helper the subclass calls only on the all-bindings pass, not
     * from any model value.
     */
    public final FrameLayout nonHuaweiContainer;

    public final AutoScrollRecyclerView newsRecyclerView;

    public final ProgressBar loadingIndicator;

    public final AutoScrollRecyclerView offersRecyclerView;

    public final ImageView ownerLogo;

    public final RecyclerView searchResultList;

    public final SearchView searchView;

    public final ImageView nextPageImage;

    public final ImageView previousPageImage;

    public final Button updateButton;

    /**
     * The subclass shows or hides it from the model's versionUpdate value, and the dismiss
     * button's click turns that value to false.
     */
    public final MaterialCardView cardView;

    public final Button whatsappButton;

    // Views the home screen reaches by id, set by the implementation after construction
    public Button latestOffersButton;

    /**
     * Not final because the subclass assigns it from a mapped slot after the super call returns;
     * latestOffersButton and locationLabel are filled the same way.
     */
    public Button phoneListButton;

    public TextView locationLabel;

    /**
     * Filled with findViewById on the root, so it is null when the inflated layout has no view
     * with that id; the same holds for rateButton and firstAidAlt.
     */
    public RecyclerView doctorRecyclerView;

    public Button rateButton;

    public Button firstAidAlt;

    /**
     * The subclass stores the model, sets its model flag so the next pass rereads every
     * model-derived value, and requests a rebind.
     */
    public abstract void setViewModel(HomeViewModel viewModel);

}
