/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding, and
 * answers the reverse lookups that data binding asks for. A layout id is first mapped to a small
 * local number through INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder then checks the root
 * view's tag against the one string it expects before constructing the binding. getLayoutId goes
 * the other way, from a root tag string to a layout id, through InnerLayoutIdLookup.
 * convertBrIdToString names variable ids through InnerBrLookup. collectDependencies lists the base
 * adapters mapper as the one other mapper this one depends on.
 */
package com.dorrofen.android.mypharmacy;

import app.databinding.ArticleBaseBindingImpl;
import app.databinding.ArticleCardBinding;
import app.databinding.ArticleItemBindingImpl;
import app.databinding.ArticleListItemBinding;
import app.databinding.CartBinding;
import app.databinding.CartItemBindingImpl;
import app.databinding.CartRowBindingImpl;
import app.databinding.CategoryBaseBindingImpl;
import app.databinding.CategoryBindingImpl;
import app.databinding.CheckoutBindingImpl;
import app.databinding.EditBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.HomeContentBindingImpl;
import app.databinding.ListLoadingBindingImpl;
import app.databinding.LinearItemBindingImpl;
import app.databinding.LocationFormBinding;
import app.databinding.OrderItemBinding;
import app.databinding.OrderSummaryBindingImpl;
import app.databinding.RecyclerFragmentBinding;
import app.databinding.SaveLocationBindingImpl;
import app.databinding.UserFormBindingImpl;
import app.databinding.WallPaperBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrofen.android.mypharmacy_ghoniempharmacy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's layout ids to their generated bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers run from 1 to 22, one per layout. They start at 1 because getDataBinder treats
     * a lookup result of 0 as an unknown layout, so a layout given 0 would never bind.
     */
    private static final int LAYOUT_ARTICLESFRAGMENTHEADER = 1;

    private static final int LAYOUT_ARTICLESLIST = 2;

    private static final int LAYOUT_CARTITEM = 3;

    private static final int LAYOUT_CARTRVITEM = 4;

    private static final int LAYOUT_CATEGORIESRVLISTITEM = 5;

    private static final int LAYOUT_CATEGORYFRAGMENTHEADER = 6;

    private static final int LAYOUT_CATEGORYGRIDITEM = 7;

    private static final int LAYOUT_FRAGMENTARTICLES = 8;

    private static final int LAYOUT_FRAGMENTCART = 9;

    private static final int LAYOUT_FRAGMENTCATEGORY = 10;

    private static final int LAYOUT_FRAGMENTDETAIL = 11;

    private static final int LAYOUT_FRAGMENTEDITUSER = 12;

    private static final int LAYOUT_FRAGMENTHOME = 13;

    private static final int LAYOUT_FRAGMENTLOGIN = 14;

    private static final int LAYOUT_FRAGMENTORDER = 15;

    private static final int LAYOUT_FRAGMENTORDERS = 16;

    private static final int LAYOUT_FRAGMENTORDERSDETAILS = 17;

    private static final int LAYOUT_FRAGMENTSELECTLOCATION = 18;

    private static final int LAYOUT_FRAGMENTUSERDATA = 19;

    private static final int LAYOUT_HOMELIST = 20;

    private static final int LAYOUT_ORDERSRVITEM = 21;

    private static final int LAYOUT_WALLPAPERLIST = 22;

    /**
     * Maps each R.layout id to its local number, and the capacity of 22 matches the entries put
     * below. SparseIntArray.get returns 0 for a missing key, which is what the > 0 test in
     * getDataBinder relies on.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

    static {
        // Each line pairs a layout with its own constant. Adding a layout needs an entry here, a
        // case in getDataBinder and a tag in InnerLayoutIdLookup, or one of the lookups will miss
        // it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.articles_fragment_header, LAYOUT_ARTICLESFRAGMENTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.articles_list, LAYOUT_ARTICLESLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_item, LAYOUT_CARTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_rv_item, LAYOUT_CARTRVITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.categories_rv_list_item, LAYOUT_CATEGORIESRVLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_fragment_header, LAYOUT_CATEGORYFRAGMENTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_grid_item, LAYOUT_CATEGORYGRIDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_articles, LAYOUT_FRAGMENTARTICLES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_user, LAYOUT_FRAGMENTEDITUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders, LAYOUT_FRAGMENTORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders_details, LAYOUT_FRAGMENTORDERSDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_location, LAYOUT_FRAGMENTSELECTLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_data, LAYOUT_FRAGMENTUSERDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_list, LAYOUT_HOMELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.orders_rv_item, LAYOUT_ORDERSRVITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_list, LAYOUT_WALLPAPERLIST);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Each call returns a fresh list holding a new base adapters mapper instance; the capacity
        // of 1 matches its one entry.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Worked case: for R.layout.cart_item the lookup gives 3, the view's tag must equal
        // "layout/cart_item_0", and a CartItemBindingImpl wraps the view. A layout id not put in
        // the static block gives 0 and falls through to the null return without reading the tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known to be one of these layouts, so views of
            // other layouts may carry no tag without causing an exception.
            final Object tag = view.getTag();
            if (tag == null) {
                // For a known layout, a root view without a tag is treated as an error rather than
                // producing a null result.
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag: the layout name with a "_0" suffix, compared with
            // String.equals. A tag of any other type or text reaches the IllegalArgumentException,
            // whose message includes the value received.
            switch (localizedLayoutId) {
                case  LAYOUT_ARTICLESFRAGMENTHEADER: {
                    if ("layout/articles_fragment_header_0".equals(tag)) {
                        // Only this switch decides which binding class wraps which layout; the
                        // class constructed need not share the layout's name.
                        return new ArticleItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for articles_fragment_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ARTICLESLIST: {
                    if ("layout/articles_list_0".equals(tag)) {
                        return new LinearItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for articles_list is invalid. Received: " + tag);
                }
                case  LAYOUT_CARTITEM: {
                    if ("layout/cart_item_0".equals(tag)) {
                        return new CartItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cart_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CARTRVITEM: {
                    if ("layout/cart_rv_item_0".equals(tag)) {
                        return new CartRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cart_rv_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CATEGORIESRVLISTITEM: {
                    if ("layout/categories_rv_list_item_0".equals(tag)) {
                        return new CategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for categories_rv_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CATEGORYFRAGMENTHEADER: {
                    if ("layout/category_fragment_header_0".equals(tag)) {
                        return new EmptyStateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_fragment_header is invalid. Received: " + tag);
                }
                case  LAYOUT_CATEGORYGRIDITEM: {
                    if ("layout/category_grid_item_0".equals(tag)) {
                        return new ArticleCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_grid_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTARTICLES: {
                    if ("layout/fragment_articles_0".equals(tag)) {
                        return new RecyclerFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_articles is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCART: {
                    if ("layout/fragment_cart_0".equals(tag)) {
                        return new CartBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCATEGORY: {
                    if ("layout/fragment_category_0".equals(tag)) {
                        return new CategoryBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDETAIL: {
                    if ("layout/fragment_detail_0".equals(tag)) {
                        return new ArticleBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEDITUSER: {
                    if ("layout/fragment_edit_user_0".equals(tag)) {
                        return new EditBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_user is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new HomeContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOGIN: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new UserFormBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTORDER: {
                    if ("layout/fragment_order_0".equals(tag)) {
                        return new CheckoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTORDERS: {
                    if ("layout/fragment_orders_0".equals(tag)) {
                        return new ListLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTORDERSDETAILS: {
                    if ("layout/fragment_orders_details_0".equals(tag)) {
                        return new OrderSummaryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_orders_details is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSELECTLOCATION: {
                    if ("layout/fragment_select_location_0".equals(tag)) {
                        return new SaveLocationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_location is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUSERDATA: {
                    if ("layout/fragment_user_data_0".equals(tag)) {
                        return new LocationFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_data is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMELIST: {
                    if ("layout/home_list_0".equals(tag)) {
                        return new WallPaperBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ORDERSRVITEM: {
                    if ("layout/orders_rv_item_0".equals(tag)) {
                        return new OrderItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for orders_rv_item is invalid. Received: " + tag);
                }
                case  LAYOUT_WALLPAPERLIST: {
                    if ("layout/wallpaper_list_0".equals(tag)) {
                        return new ArticleListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wallpaper_list is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP. The lookup
        // yields only 1 to 22, each with a case that returns or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before any lookup, so views[0] below is never read out of
        // range.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a known layout, only the first view's tag is checked for null. This variant then
        // returns null whether or not the layout is known.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The layout id for a root tag such as "layout/cart_item_0", or 0 for a tag of no layout here.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag maps straight to 0 without touching the map.
        if (tag == null) {
            return 0;
        }
        Integer id = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw, so a tag with no entry is turned into 0 first.
        return id == null ? 0 : id;
    }

    /**
     * The name of a binding variable id: the ids the bindings' setters notify, 0 being _all.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside 0 to 6, so such ids give null rather
        // than an exception.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holds the seven variable names keyed 0 to 6. Being a nested class, its array is built only
     * when convertBrIdToString first touches it.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(7);

        static {
            // Id 0 is the "_all" entry, and ids 1 to 6 follow the alphabetical order of the names.
            sKeys.put(0, "_all");
            sKeys.put(1, "article");
            sKeys.put(2, "cart");
            sKeys.put(3, "category");
            sKeys.put(4, "clickHandler");
            sKeys.put(5, "order");
            sKeys.put(6, "viewModel");
        }
    }

    /**
     * Inverts INTERNAL_LAYOUT_ID_LOOKUP by tag. Each key is the exact tag getDataBinder expects
     * for the same layout, so a tag read from a root view turns back into its R.layout id. Like
     * InnerBrLookup, it is filled on first use.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

        static {
            sKeys.put("layout/articles_fragment_header_0", R.layout.articles_fragment_header);
            sKeys.put("layout/articles_list_0", R.layout.articles_list);
            sKeys.put("layout/cart_item_0", R.layout.cart_item);
            sKeys.put("layout/cart_rv_item_0", R.layout.cart_rv_item);
            sKeys.put("layout/categories_rv_list_item_0", R.layout.categories_rv_list_item);
            sKeys.put("layout/category_fragment_header_0", R.layout.category_fragment_header);
            sKeys.put("layout/category_grid_item_0", R.layout.category_grid_item);
            sKeys.put("layout/fragment_articles_0", R.layout.fragment_articles);
            sKeys.put("layout/fragment_cart_0", R.layout.fragment_cart);
            sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
            sKeys.put("layout/fragment_detail_0", R.layout.fragment_detail);
            sKeys.put("layout/fragment_edit_user_0", R.layout.fragment_edit_user);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
            sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
            sKeys.put("layout/fragment_orders_0", R.layout.fragment_orders);
            sKeys.put("layout/fragment_orders_details_0", R.layout.fragment_orders_details);
            sKeys.put("layout/fragment_select_location_0", R.layout.fragment_select_location);
            sKeys.put("layout/fragment_user_data_0", R.layout.fragment_user_data);
            sKeys.put("layout/home_list_0", R.layout.home_list);
            sKeys.put("layout/orders_rv_item_0", R.layout.orders_rv_item);
            sKeys.put("layout/wallpaper_list_0", R.layout.wallpaper_list);
        }
    }
}
