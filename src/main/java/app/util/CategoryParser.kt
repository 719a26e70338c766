package app.util

import app.articles.ApiClient
import com.dorrofen.android.mypharmacy.data.local.Category
import org.json.JSONArray

/**
 * Parses a category's "nodes" array into its sub-categories (ApiClient.parseCategories).
 */
fun JSONArray.parseCategories(): ArrayList<Category> = ApiClient.parseCategories(this)
