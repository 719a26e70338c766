package app.articles

import app.base.BaseViewModel

/**
 * View model of the articles list: the list itself comes in the screen's arguments, so the model
 * only carries the screen's navigation ([navigationCommand], a tap opens the article's detail).
 */
class ArticlesViewModel : BaseViewModel()
