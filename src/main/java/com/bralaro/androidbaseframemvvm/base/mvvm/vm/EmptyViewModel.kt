/*
 * A ViewModel with no state, for screens that need none.
 */
package com.bralaro.androidbaseframemvvm.base.mvvm.vm

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EmptyViewModel @Inject constructor() : ViewModel()
