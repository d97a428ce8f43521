/*
 * Creates the section header binding for the SOP document list by passing inflater, parent and
 * attachToParent straight to ItemSectionHeaderBinding.inflate.
 */
package de.miritra.mapp.sops

import android.view.LayoutInflater
import android.view.ViewGroup
import de.miritra.mapp.databinding.ItemSectionHeaderBinding

object SopDocumentListAdapterOnCreateViewHolder1 :
    Function3<LayoutInflater, ViewGroup?, Boolean, ItemSectionHeaderBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemSectionHeaderBinding = ItemSectionHeaderBinding.inflate(inflater, parent, attachToParent)
}
