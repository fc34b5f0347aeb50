/*
 * The spinner's closed view and its dropdown rows are both built by nameView. The layout's root
 * must be a TextView, or the cast throws a ClassCastException. A given convertView is reused
 * rather than inflated again.
 */
package com.garmevo.sw.ui.device

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.garmevo.sw.model.entities.Contact

/**
 * The resource spinner's rows: each shows a contact's display name in the given TextView layout.
 */
class CustomSpinnerAdapter(
    context: Context,
    private val layoutResId: Int,
    contacts: List<Contact>,
) : ArrayAdapter<Contact>(context, layoutResId, contacts) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        nameView(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        nameView(position, convertView, parent)

    private fun nameView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new view is inflated only when there is no view to recycle, and it is inflated with no
        // parent.
        val view = (convertView ?: View.inflate(context, layoutResId, null)) as TextView
        // A null item sets null text, which the TextView shows as empty.
        view.text = getItem(position)?.displayName
        return view
    }
}
