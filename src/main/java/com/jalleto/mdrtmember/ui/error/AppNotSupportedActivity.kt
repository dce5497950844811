/*
 * Shows a fixed screen from the layout activity_app_not_supported; it has no logic of its own.
 */
package com.jalleto.mdrtmember.ui.error

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalleto.mdrtmember.R

class AppNotSupportedActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_not_supported)
    }
}
