package app.articles

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.dorrofen.android.mypharmacy.data.local.Article
import com.dorrofen.android.mypharmacy.data.local.Category
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ApiClient {
    private val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * The shop server's address, ending in "/": the JVM setting pharmacy.api.url (runs and tests
     * point it at a shop server on this machine), else the shop's own address.
     */
    val baseUrl: String = System.getProperty("pharmacy.api.url", "https://pharmacy-api.example/")

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    /** The shop server's endpoints (one shared instance, ArticlesApiHolder.articlesApiService). */
    fun getArticlesApiService(): ArticlesApi = ArticlesApiHolder.articlesApiService

    // --- دوال لمعالجة البيانات (Helper Functions) ---
    // هذه الدوال هي التي تحول JSON إلى كائنات Kotlin (Parser)

    fun parseCategories(jsonArray: JSONArray): ArrayList<Category> {
        val list = ArrayList<Category>()
        for (i in 0 until jsonArray.length()) {
            // getJSONObject, getInt and getString throw JSONException on a missing key or wrong
            // type, which aborts the whole list; children keeps the nodes array unparsed.
            val obj = jsonArray.getJSONObject(i)
            list.add(Category(
                id = obj.getInt("id"),
                title = obj.getString("text"), // تأكد أن المفتاح يطابق ما يرسله PHP
                photo = obj.getString("image"),
                children = obj.getJSONArray("nodes")
            ))
        }
        return list
    }

    fun parseArticles(jsonObject: JSONObject): ArrayList<Article> {
        val jsonArray = jsonObject.getJSONArray("articles")
        val list = ArrayList<Article>()

        for (i in 0 until jsonArray.length()) {
            val jObject = jsonArray.getJSONObject(i)

            list.add(
                Article(
                    articleId = java.util.UUID.randomUUID().toString(),
                    id = jObject.getInt("id"),
                    typeId = jObject.getString("type"),
                    title = jObject.getString("title"),
                    details = jObject.getString("details"),
                    img_url = jObject.getString("img_url"),
                    price = jObject.getDouble("price"),
                    oldPrice = jObject.getDouble("offer_price"),
                    offType = jObject.getString("offer_title"),
                    seller = jObject.getString("seller") ?: ""
                )
            )
        }
        return list
    }
}
