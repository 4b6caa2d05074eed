/*
 * Provides a property delegate for fragments that drops its stored value when the fragment's
 * current view lifecycle reaches ON_DESTROY. The delegate watches the fragment's view lifecycle
 * owner stream and moves its own observer to each new owner. The value must therefore be assigned
 * again after each view recreation.
 */
package com.ixtevo.v1.mcore.ui.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> Fragment.viewLifecycle(): ReadWriteProperty<Fragment, T> {

    // Holds a value that is cleared when the fragment's view lifecycle is destroyed
    class ViewLifecycleProperty : ReadWriteProperty<Fragment, T>, LifecycleObserver {
        private var binding: T? = null
        private var viewLifecycleOwner: LifecycleOwner? = null

        init {
            this@viewLifecycle.viewLifecycleOwnerLiveData.observe(this@viewLifecycle, Observer {
                viewLifecycleOwner?.lifecycle?.removeObserver(this)
                it.lifecycle.addObserver(this)
                viewLifecycleOwner = it
            })
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            // Throws NullPointerException if read before any assignment or after the view has been
            // destroyed.
            return binding!!
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            binding = value
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            binding = null
        }

    }

    return ViewLifecycleProperty()
}
