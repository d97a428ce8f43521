/*
 * Wraps ItemSectionHeaderBinding.inflate in the same three-argument inflater function type that
 * ContactItemBindingInflater implements.
 */
package de.miritra.mapp.contact

import android.view.LayoutInflater
import android.view.ViewGroup
import de.miritra.mapp.databinding.ItemSectionHeaderBinding

object SectionHeaderBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSectionHeaderBinding {
    /**
     * The arguments are passed straight through to the generated inflate, attach flag included.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSectionHeaderBinding =
        ItemSectionHeaderBinding.inflate(inflater, parent, attachToParent)
}
