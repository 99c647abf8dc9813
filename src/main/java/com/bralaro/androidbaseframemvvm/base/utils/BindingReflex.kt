/*
 * Creates a ViewBinding by reflection: finds the ViewBinding type argument in the generic
 * superclass chain of the given class and calls that binding's static inflate method.
 */
package com.bralaro.androidbaseframemvvm.base.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object BindingReflex {

    /**
     * Calls inflate(LayoutInflater).
     */
    @Suppress("UNCHECKED_CAST")
    fun <V : ViewBinding> reflexViewBinding(aClass: Class<*>, from: LayoutInflater): V {
        val bindingClass = findBindingClass(aClass)
        val inflate = bindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        return inflate.invoke(null, from) as V
    }

    /**
     * Calls inflate(LayoutInflater, ViewGroup, boolean), so the root gets the container's layout
     * params.
     */
    @Suppress("UNCHECKED_CAST")
    fun <V : ViewBinding> reflexViewBinding(
        aClass: Class<*>,
        from: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ): V {
        val bindingClass = findBindingClass(aClass)
        val inflate = bindingClass.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        return inflate.invoke(null, from, viewGroup, attachToRoot) as V
    }

    private fun findBindingClass(aClass: Class<*>): Class<*> {
        var clazz: Class<*>? = aClass
        while (clazz != null) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                type.actualTypeArguments.forEach {
                    if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) {
                        return it
                    }
                }
            }
            clazz = clazz.superclass
        }
        throw IllegalArgumentException("No ViewBinding type argument in the superclasses of ${aClass.name}")
    }
}
