/*
 * Base RecyclerView adapter that holds a Moxy child delegate; subclasses reach it through
 * getDelegate(), which registers it under parentDelegate with childId on the first call.
 */
package com.fenroto.hafeed.presentation.ui.adapter

import android.support.v7.widget.RecyclerView
import com.arellomobile.mvp.MvpDelegate

abstract class MvpRecyclerAdapter<T: RecyclerView.ViewHolder>(
        private val parentDelegate: MvpDelegate<*>,
        private val childId: String
) : RecyclerView.Adapter<T>() {

    private var ownDelegate: MvpDelegate<MvpRecyclerAdapter<T>>? = null

    // Created on first use and attached to the parent delegate under childId
    protected fun getDelegate(): MvpDelegate<*> {
        if (ownDelegate == null) {
            ownDelegate = MvpDelegate(this)
            ownDelegate!!.setParentDelegate(parentDelegate, childId)
        }
        return ownDelegate!!
    }

}
