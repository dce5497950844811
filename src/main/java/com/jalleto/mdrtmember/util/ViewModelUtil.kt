/*
 * Builds a ViewModelProvider.Factory that ignores the requested class and returns f() cast to it.
 */
package com.jalleto.mdrtmember.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM:ViewModel> viewModelFactory(crossinline f:()->VM) =  object : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(aClass: Class<T>): T = f() as T
}
