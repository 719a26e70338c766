/*
 * Launch activity that fades its splash view in over two seconds, then starts MainActivity and
 * finishes itself so Back does not return to the splash.
 */
package com.dorrofen.android.mypharmacy

import android.os.Bundle
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R

class SplashScreen : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_splash_screen)
    val splashView = findViewById<View>(R.id.splash_view)!!
    // INITIAL_INDEX is 0, so the view starts fully transparent before fading to alpha 1f.
    splashView.alpha =

        INITIAL_INDEX.toFloat()
    splashView.animate().setDuration(2000).alpha(1f).withEndAction(
      { startActivity(Intent(this, MainActivity::class.java)); finish() }  )
  }

  companion object {
    const val INITIAL_INDEX = 0
  }
}
