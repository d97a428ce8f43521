/*
 * Wraps ItemBoardBinding.inflate as a function value, for code that takes an inflater of type
 * (LayoutInflater, ViewGroup?, Boolean).
 */
package de.miritra.mapp.boards

import android.view.LayoutInflater
import android.view.ViewGroup
import de.miritra.mapp.databinding.ItemBoardBinding

object ItemBoardBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemBoardBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ItemBoardBinding {
        return ItemBoardBinding.inflate(inflater, parent, attachToRoot)
    }
}
