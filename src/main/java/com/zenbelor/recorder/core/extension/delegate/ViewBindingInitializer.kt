/*
 * Function object that builds a view binding from the host activity's layout inflater. It calls
 * the inflater again on every invocation.
 */
package com.zenbelor.recorder.core.extension.delegate

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

internal class ViewBindingInitializer<out VB : ViewBinding> (
  private val bindingInflater: (layoutInflater: LayoutInflater) -> VB,
  private val host: AppCompatActivity
) : () -> VB {
  override operator fun invoke(): VB = bindingInflater(host.layoutInflater)
}
