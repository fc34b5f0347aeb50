/*
 * Builds an AppCompat AlertDialog behind the DialogPresenter interface. Every setter forwards its
 * arguments to one AlertDialog.Builder and returns this, so calls can be chained. The dialog
 * itself is created from the builder only on first use by showDialog or cancelDialog. Configure
 * first and show afterwards, because setters called once the dialog exists change only the
 * builder.
 */
package com.garmevo.somewearui.internal.util

import android.content.Context
import android.content.DialogInterface
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.garmevo.somewearcore.api.Log
import com.garmevo.uicomponent.util.DialogPresenter

internal class DialogPresenterX<T : Any>(context: Context) : DialogPresenter<T>() {

    companion object : Log()

    private var builder = AlertDialog.Builder(context)

    /**
     * Created once and reused, so repeated showDialog calls reshow the same dialog with the
     * configuration it had when first created.
     */
    private val dialog by lazy { builder.create() }

    override fun showDialog() = dialog.show()

    /**
     * If called before showDialog, this still creates the dialog from the builder and then cancels
     * it.
     */
    override fun cancelDialog() = dialog.cancel()

    override fun setTitle(titleId: Int): DialogPresenter<T> {
        builder.setTitle(titleId)
        return this
    }

    override fun setTitle(titleId: String?): DialogPresenter<T> {
        builder.setTitle(titleId)
        return this
    }

    override fun setMessage(messageId: Int): DialogPresenter<T> {
        builder.setMessage(messageId)
        return this
    }

    override fun setMessage(messageId: String?): DialogPresenter<T> {
        builder.setMessage(messageId)
        return this
    }

    override fun setCancelable(cancelable: Boolean): DialogPresenter<T> {
        builder.setCancelable(cancelable)
        return this
    }

    override fun setNeutralButton(neutralId: Int, action: DialogInterface.OnClickListener): DialogPresenter<T> {
        builder.setNeutralButton(neutralId, action)
        return this
    }

    override fun setNeutralButton(neutralId: String?, action: DialogInterface.OnClickListener): DialogPresenter<T> {
        builder.setNeutralButton(neutralId, action)
        return this
    }

    override fun setPositiveButton(positiveId: Int, action: DialogInterface.OnClickListener): DialogPresenter<T> {
        builder.setPositiveButton(positiveId, action)
        return this
    }

    override fun setPositiveButton(positiveId: String?, action: DialogInterface.OnClickListener): DialogPresenter<T> {
        builder.setPositiveButton(positiveId, action)
        return this
    }

    override fun setNegativeButton(negativeId: Int, action: DialogInterface.OnClickListener): DialogPresenter<T> {
        builder.setNegativeButton(negativeId, action)
        return this
    }

    override fun setNegativeButton(negativeId: String?, action: DialogInterface.OnClickListener): DialogPresenter<T> {
        builder.setNegativeButton(negativeId, action)
        return this
    }

    /**
     * Android treats an initialSelection of -1 as no item checked; the action receives the index
     * of the tapped item.
     */
    override fun setSingleChoiceItems(items: Array<String>, initialSelection: Int, action: DialogInterface.OnClickListener): DialogPresenter<T> {
        builder.setSingleChoiceItems(items, initialSelection, action)
        return this
    }

    override fun setItems(items: Array<String>, action: DialogInterface.OnClickListener): DialogPresenter<T> {
        builder.setItems(items, action)
        return this
    }

    /**
     * Dialog.cancel also dismisses, so this listener fires after cancelDialog as well as after a
     * button closes the dialog.
     */
    override fun setOnDismissListener(action: DialogInterface.OnDismissListener): DialogPresenter<T> {
        builder.setOnDismissListener(action)
        return this
    }

    override fun setView(view: View): DialogPresenter<T> {
        builder.setView(view)
        return this
    }

    /**
     * The layout is inflated when the dialog builds its content, not at this call.
     */
    override fun setView(layoutId: Int): DialogPresenter<T> {
        builder.setView(layoutId)
        return this
    }

}
