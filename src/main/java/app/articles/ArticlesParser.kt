package app.articles

/**
 * The parsers of the shop server's answers are ApiClient's (parseArticles, parseCategories).
 */
typealias ArticlesParser = ApiClient
